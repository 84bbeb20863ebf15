// Stand-in for Minecraft's kinds of GPU.
package com.mojang.renderpearl.api.device;

public enum DeviceType {
    DISCRETE,
    INTEGRATED,
    OTHER
}
