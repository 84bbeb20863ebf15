/*
 * Checks that the config file follows the menu and survives bad input: a click on the mod's screen
 * is saved at once, and a broken file loads as the defaults.
 */
package com.zalnorel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalnorel.gui.VoidScreen;

import java.nio.file.Files;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Job 4: the config is saved on every change and loaded at start. */
class VoidConfigTest {
	/**
	 * Both tests share this game, which starts once, so they use the same config folder and file
	 * whichever test runs first.
	 */
	private static Minecraft minecraft;

	@BeforeAll
	static void start() throws Exception {
		minecraft = TestGame.start();
	}

	@Test
	void aChangeMadeOnTheScreenIsWhatTheNextLoadReads() {
		minecraft.gui.setScreen(new VoidScreen(null));
		// Keystrokes is on by default, as the other test shows, so one click turns it off; the
		// test does not save, so the load below shows the click saved the file itself.
		Main.click("Keystrokes");

		assertFalse(VoidConfig.load().showKeystrokes);
	}

	@Test
	void anUnreadableFileGivesTheDefaults() throws Exception {
		// Replaces the mod's file with text that is not valid JSON.
		Files.writeString(FabricLoader.getInstance().getConfigDir().resolve("zalnorel.json"), "{ not json");
		VoidConfig config = VoidConfig.load();

		assertEquals("AUTO", config.preset);
		assertTrue(config.showKeystrokes);
	}
}
