// Stand-in for Minecraft's GPU device.
package com.mojang.renderpearl.api.device;

public interface GpuDevice {
    DeviceInfo getDeviceInfo();
}
