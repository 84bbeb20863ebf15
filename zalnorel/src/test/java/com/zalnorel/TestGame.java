package com.zalnorel;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.main.Main;

/** Starts the stand-in game with the mod, as Fabric does, in a new game folder under target/. */
public final class TestGame {
	private TestGame() {
	}

	public static Minecraft start() throws Exception {
		Files.createDirectories(Path.of("target"));
		// Each start gets a fresh temp folder under target/, so files one start writes do not
		// carry into the next.
		System.setProperty("game.dir", Files.createTempDirectory(Path.of("target"), "game").toString());

		return Main.start();
	}

	/**
	 * Keeps only text entries, in the order they were drawn.
	 */
	public static List<String> texts(GuiGraphicsExtractor graphics) {
		return graphics.drawn.stream().filter(drawn -> drawn.what().equals("text")).map(GuiGraphicsExtractor.Drawn::text).toList();
	}
}
