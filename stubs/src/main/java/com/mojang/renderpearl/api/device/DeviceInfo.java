// Stand-in for Minecraft's GPU description.
package com.mojang.renderpearl.api.device;

public record DeviceInfo(String name, DeviceType type) {
}
