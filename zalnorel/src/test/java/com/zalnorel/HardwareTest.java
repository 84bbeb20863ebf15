/*
 * Checks the hardware advice: client start saves and toasts the recommended preset only once, and
 * thread count, RAM, GPU type and GPU name decide the preset and the heap. The warning about
 * built-in graphics depends on the GPU type and on the final constructor flag. The table tests use
 * a helper that holds the other arguments fixed, so each case changes only GPU, RAM or threads.
 */
package com.zalnorel;

import static com.mojang.renderpearl.api.device.DeviceType.DISCRETE;
import static com.mojang.renderpearl.api.device.DeviceType.INTEGRATED;
import static com.mojang.renderpearl.api.device.DeviceType.OTHER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.renderpearl.api.device.DeviceType;

import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.toasts.SystemToast;

import org.junit.jupiter.api.Test;

/** Job 2: the hardware check at client start, and the rules behind its advice. */
class HardwareTest {
	/**
	 * RAM sizes are in megabytes, so one GB is 1024 here; 7 * GB - 1 is 7167 MB, one below the 7
	 * GB step.
	 */
	private static final long GB = 1024;

	/**
	 * Starting through TestGame has already fired the client-started listener, so the saved config
	 * must name the recommended preset and the first toast must show its label. Firing the event
	 * again must add no toast whose title starts with Void Client.
	 */
	@Test
	void clientStartAppliesTheRecommendedPresetOnce() throws Exception {
		Minecraft minecraft = TestGame.start();
		Preset recommended = ZalnoRel.hardware().recommendedPreset();
		List<SystemToast> toasts = minecraft.gui.toastManager().toasts;

		assertEquals(recommended.name(), VoidConfig.load().lastAppliedTier);
		assertEquals("Void Client: " + recommended.label + " preset", toasts.get(0).title().getString());

		// Counts the toasts so far, so only the ones added by the second firing are checked; if it
		// adds none, the check passes.
		int shown = toasts.size();
		ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(minecraft);
		assertTrue(toasts.subList(shown, toasts.size()).stream().noneMatch(toast -> toast.title().getString().startsWith("Void Client")));
	}

	@Test
	void presetAndHeapFollowThreadsRamAndGpu() {
		// At two threads even a discrete GPU with 16 GB gets POTATO.
		assertEquals(Preset.POTATO, hardware("GPU", DISCRETE, 16 * GB, 2).recommendedPreset());
		// Integrated with 7167 MB is POTATO, but the same RAM on a discrete GPU is BALANCED;
		// discrete reaches HIGH at exactly 12288 MB and stays BALANCED at 12287.
		assertEquals(Preset.POTATO, hardware("GPU", INTEGRATED, 7 * GB - 1, 4).recommendedPreset());
		assertEquals(Preset.BALANCED, hardware("GPU", INTEGRATED, 16 * GB, 4).recommendedPreset());
		assertEquals(Preset.BALANCED, hardware("GPU", DISCRETE, 7 * GB - 1, 4).recommendedPreset());
		assertEquals(Preset.BALANCED, hardware("GPU", DISCRETE, 12 * GB - 1, 4).recommendedPreset());
		assertEquals(Preset.HIGH, hardware("GPU", DISCRETE, 12 * GB, 4).recommendedPreset());
		// A GPU of type OTHER is ranked by its name: the 4070 name reaches HIGH at 12 GB, while a
		// plain name stays BALANCED.
		assertEquals(Preset.HIGH, hardware("NVIDIA GeForce RTX 4070", OTHER, 12 * GB, 4).recommendedPreset());
		assertEquals(Preset.BALANCED, hardware("Some GPU", OTHER, 12 * GB, 4).recommendedPreset());

		// The heap steps by RAM: below 7168 MB gives 2048, 7168 to 12287 gives 3072, and 12288 or
		// more gives 4096.
		assertEquals(2048, hardware("GPU", OTHER, 7 * GB - 1, 4).recommendedHeapMb());
		assertEquals(3072, hardware("GPU", OTHER, 7 * GB, 4).recommendedHeapMb());
		assertEquals(3072, hardware("GPU", OTHER, 12 * GB - 1, 4).recommendedHeapMb());
		assertEquals(4096, hardware("GPU", OTHER, 12 * GB, 4).recommendedHeapMb());
	}

	/**
	 * The warning needs both an integrated type and the final flag set; a discrete card, or a card
	 * of type OTHER, gets none even with the flag set.
	 */
	@Test
	void warnsOfBuiltInGraphicsOnlyWhileNvidiaIsInstalled() {
		assertTrue(new Hardware("Intel UHD 770", INTEGRATED, 16 * GB, 4096, 8, true).onIntegratedWhileNvidiaPresent());
		assertFalse(new Hardware("Intel UHD 770", INTEGRATED, 16 * GB, 4096, 8, false).onIntegratedWhileNvidiaPresent());
		assertFalse(new Hardware("NVIDIA GeForce RTX 4070", DISCRETE, 16 * GB, 4096, 8, true).onIntegratedWhileNvidiaPresent());
		assertFalse(new Hardware("NVIDIA T400", OTHER, 16 * GB, 4096, 8, true).onIntegratedWhileNvidiaPresent());
	}

	/**
	 * Fixes the fourth argument at 4096 and the final flag off, so only GPU, RAM and threads vary.
	 */
	private static Hardware hardware(String gpu, DeviceType type, long ramMb, int threads) {
		return new Hardware(gpu, type, ramMb, 4096, threads, false);
	}
}
