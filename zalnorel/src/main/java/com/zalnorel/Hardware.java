/*
 * Gathers a one-time snapshot of the machine and turns it into advice. detect reads the GPU name
 * and type from the render device, plus total RAM, the JVM's heap limit, the processor count and
 * whether an NVIDIA driver file exists. The instance methods classify the GPU and derive a
 * graphics preset and a heap size from that snapshot.
 */
package com.zalnorel;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.renderpearl.api.device.DeviceInfo;
import com.mojang.renderpearl.api.device.DeviceType;
import com.mojang.renderpearl.api.device.GpuDevice;
import com.sun.management.OperatingSystemMXBean;

import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

public record Hardware(
		String gpuName,
		DeviceType gpuType,
		long totalRamMb,
		long maxHeapMb,
		int cores,
		boolean nvidiaInstalled
) {
	public static Hardware detect() {
		String gpuName = "Unknown GPU";
		DeviceType gpuType = DeviceType.OTHER;

		GpuDevice device = RenderSystem.tryGetDevice();
		if (device != null) {
			DeviceInfo info = device.getDeviceInfo();
			gpuName = info.name();
			gpuType = info.type();
		}

		return new Hardware(
				gpuName,
				gpuType,
				detectTotalRamMb(),
				Runtime.getRuntime().maxMemory() / (1024 * 1024),
				Runtime.getRuntime().availableProcessors(),
				detectNvidia()
		);
	}

	/**
	 * Returns 0 when the platform bean is not the extended JDK type, so callers treat the machine
	 * as low-RAM.
	 */
	private static long detectTotalRamMb() {
		if (ManagementFactory.getOperatingSystemMXBean() instanceof OperatingSystemMXBean os) {
			return os.getTotalMemorySize() / (1024 * 1024);
		}

		return 0;
	}

	private static boolean detectNvidia() {
		String root = System.getenv("SystemRoot");
		
		// The check needs the SystemRoot environment variable, so it is false on any system that
		// lacks it.
		return root != null && Files.exists(Path.of(root, "System32", "nvapi64.dll"));
	}

	public boolean isDiscrete() {
		// A type of OTHER falls back to the name heuristic, so an OTHER device named "GeForce RTX
		// 3060" counts as discrete.
		return this.gpuType == DeviceType.DISCRETE || (this.gpuType == DeviceType.OTHER && looksDiscrete());
	}

	private boolean looksDiscrete() {
		String name = this.gpuName.toLowerCase(Locale.ROOT);

		return name.contains("geforce") || name.contains("rtx") || name.contains("gtx")
				|| name.contains("radeon rx") || name.contains("arc a");
	}

	public boolean onIntegratedWhileNvidiaPresent() {
		return this.nvidiaInstalled && !isDiscrete() && !this.gpuName.toLowerCase(Locale.ROOT).contains("nvidia");
	}

	/**
	 * For example, 8192 MB with 4 cores on an integrated GPU is not low-RAM (8192 ≥ 7168), so the
	 * result is BALANCED. 16384 MB on a discrete GPU gives HIGH.
	 */
	public Preset recommendedPreset() {
		boolean lowRam = this.totalRamMb < 7 * 1024;

		if (this.cores <= 2 || (lowRam && !isDiscrete())) {
			return Preset.POTATO;
		}

		if (!isDiscrete()) {
			return Preset.BALANCED;
		}

		return this.totalRamMb >= 12 * 1024 ? Preset.HIGH : Preset.BALANCED;
	}

	public long recommendedHeapMb() {
		if (this.totalRamMb < 7 * 1024) {
			return 2048;
		}

		// Below 7168 MB gives 2048, below 12288 MB gives 3072, and anything larger gives 4096.
		return this.totalRamMb < 12 * 1024 ? 3072 : 4096;
	}

	public String ramLabel() {
		// Rounds to the nearest gigabyte, so 15872 MB becomes 15.5 and then "16 GB RAM".
		return Math.round(this.totalRamMb / 1024.0) + " GB RAM";
	}
}
