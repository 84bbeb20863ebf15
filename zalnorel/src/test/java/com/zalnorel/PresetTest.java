/*
 * Checks that applying the configured preset sets the game's video options, marks the game's
 * graphics preset CUSTOM and writes options.txt as key:value lines.
 */
package com.zalnorel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.CloudStatus;
import net.minecraft.client.GraphicsPreset;
import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

/** Job 3: graphics presets set the game's video options and save them. */
class PresetTest {
	@Test
	void theChosenPresetSetsAndSavesTheOptions() throws Exception {
		Minecraft minecraft = TestGame.start();
		// Mixed case on purpose: the name must still match HIGH.
		ZalnoRel.config.preset = "hIgH";

		assertEquals(Preset.HIGH, ZalnoRel.applyPreset(minecraft));
		assertEquals(16, minecraft.options.renderDistance().get());
		assertEquals(CloudStatus.FANCY, minecraft.options.cloudStatus().get());
		assertEquals(GraphicsPreset.CUSTOM, minecraft.options.graphicsPreset().get());

		// Reads the file back from disk, so this checks what was saved, not just the values in
		// memory.
		List<String> saved = Files.readAllLines(minecraft.gameDirectory.resolve("options.txt"));
		assertTrue(saved.containsAll(List.of("renderDistance:16", "framerateLimit:260", "graphicsPreset:CUSTOM")));
		// An unknown name gives null rather than a default preset.
		assertNull(Preset.byName("ultra"));
	}
}
