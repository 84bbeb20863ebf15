// Stand-in for Minecraft's render system: the GPU is the one that the system properties gpu.name and gpu.type name.
package com.mojang.blaze3d.systems;

import com.mojang.renderpearl.api.device.DeviceInfo;
import com.mojang.renderpearl.api.device.DeviceType;
import com.mojang.renderpearl.api.device.GpuDevice;

public final class RenderSystem {
    private RenderSystem() {
    }

    /** The GPU, or null when the game has no device. */
    public static GpuDevice tryGetDevice() {
        String name = System.getProperty("gpu.name");
        if (name == null) {
            return null;
        }
        DeviceInfo info = new DeviceInfo(name, DeviceType.valueOf(System.getProperty("gpu.type", "OTHER")));
        return () -> info;
    }
}
