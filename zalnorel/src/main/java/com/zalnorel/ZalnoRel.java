/*
 * Starts the client side of the mod and holds its shared state. Initialisation loads the config,
 * registers the zoom and menu keys, attaches the HUD before chat, and hooks the end-of-tick and
 * client-started events. On startup it detects hardware, may auto-apply a preset, and shows toasts
 * about heap size and GPU selection. Each tick drives zoom and opens the menu screen.
 */
package com.zalnorel;

import com.zalnorel.gui.VoidHud;
import com.zalnorel.gui.VoidScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.toasts.SystemToast;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ZalnoRel implements ClientModInitializer {
	public static final String MOD_ID = "zalnorel";
	public static final Logger LOGGER = LoggerFactory.getLogger("ZalnoRel");

	/**
	 * These are shared click-rate counters fed through onClick.
	 */
	public static final ClickCounter LEFT_CLICKS = new ClickCounter();
	public static final ClickCounter RIGHT_CLICKS = new ClickCounter();

	/**
	 * This is the margin around the recommended heap within which no RAM toast is shown.
	 */
	private static final long RAM_TOLERANCE_MB = 768;

	public static VoidConfig config = new VoidConfig();

	private static Hardware hardware;
	private static KeyMapping zoomKey;
	private static KeyMapping menuKey;

	@Override
	public void onInitializeClient() {
		// The config loads before any handler is registered, so the tick and started handlers read
		// the loaded values.
		config = VoidConfig.load();

		KeyMapping.Category keyCategory = KeyMapping.Category.register(Identifier.fromNamespaceAndPath(MOD_ID, "main"));
		zoomKey = KeyMappingHelper.registerKeyMapping(new KeyMapping("key." + MOD_ID + ".zoom", 67, keyCategory));
		menuKey = KeyMappingHelper.registerKeyMapping(new KeyMapping("key." + MOD_ID + ".menu", 344, keyCategory));

		HudElementRegistry.attachElementBefore(VanillaHudElements.CHAT, Identifier.fromNamespaceAndPath(MOD_ID, "hud"), new VoidHud());

		ClientTickEvents.END_CLIENT_TICK.register(ZalnoRel::tick);
		ClientLifecycleEvents.CLIENT_STARTED.register(ZalnoRel::started);
	}

	/**
	 * Detection runs on first use if started has not run yet. started always re-detects and
	 * overwrites the cached value.
	 */
	public static Hardware hardware() {
		if (hardware == null) {
			hardware = Hardware.detect();
		}

		return hardware;
	}

	public static void onClick(int button) {
		// Button 0 is counted as left and button 1 as right; any other button is ignored.
		if (button == 0) {
			LEFT_CLICKS.click();
		} else if (button == 1) {
			RIGHT_CLICKS.click();
		}
	}

	public static Preset applyPreset(Minecraft minecraft) {
		// A configured tier name wins. "AUTO" or an unknown name falls back to the hardware
		// recommendation.
		Preset preset = Preset.byName(config.preset);
		if (preset == null) {
			preset = hardware().recommendedPreset();
		}

		preset.apply(minecraft);

		// Recording the tier lets started skip re-applying the same automatic choice on later
		// launches.
		config.lastAppliedTier = preset.name();
		config.save();

		return preset;
	}

	private static void tick(Minecraft minecraft) {
		// Zoom stays active only while the key is held and no screen is open.
		Zoom.setActive(zoomKey.isDown() && minecraft.gui.screen() == null);

		// The loop drains every queued press, so several presses in one tick open at most one
		// screen.
		while (menuKey.consumeClick()) {
			if (minecraft.gui.screen() == null) {
				minecraft.gui.setScreen(new VoidScreen(null));
			}
		}
	}

	private static void started(Minecraft minecraft) {
		hardware = Hardware.detect();

		LOGGER.info("Detected {} ({}), {} MB RAM, {} threads, {} MB heap", hardware.gpuName(), hardware.gpuType(), hardware.totalRamMb(), hardware.cores(), hardware.maxHeapMb());

		if ("AUTO".equals(config.preset)) {
			Preset recommended = hardware.recommendedPreset();

			// The preset is only re-applied when the recommended tier differs from the last one
			// applied, for example after the hardware changes.
			if (!recommended.name().equals(config.lastAppliedTier)) {
				Preset applied = applyPreset(minecraft);

				toast(minecraft, "Void Client: " + applied.label + " preset", "Tuned for this PC. Right Shift = menu");
			}
		}

		long recommendedHeap = hardware.recommendedHeapMb();

		// For example, with 16384 MB of RAM the recommendation is 4096. A heap above 4864 triggers
		// the too-much toast, and one below 3328 triggers the could-use-more toast.
		if (hardware.maxHeapMb() > recommendedHeap + RAM_TOLERANCE_MB) {
			toast(minecraft, "Minecraft has too much RAM", "Set Max memory to " + recommendedHeap + " MB in the launcher");
		} else if (hardware.maxHeapMb() < recommendedHeap - RAM_TOLERANCE_MB) {
			toast(minecraft, "Minecraft could use more RAM", "Set Max memory to " + recommendedHeap + " MB in the launcher");
		}

		if (hardware.onIntegratedWhileNvidiaPresent()) {
			toast(minecraft, "Running on built-in graphics", "Set Java to NVIDIA in Windows Graphics settings");
		}
	}

	private static void toast(Minecraft minecraft, String title, String message) {
		SystemToast.add(minecraft.gui.toastManager(), new SystemToast.SystemToastId(10000L), Component.literal(title), Component.literal(message));
	}
}
