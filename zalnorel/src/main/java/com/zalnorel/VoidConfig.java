/*
 * Loads and saves the mod's persistent settings as pretty-printed JSON in the Fabric config
 * directory. load falls back to a fresh default instance when the file is missing, unreadable or
 * empty. save writes every public field back and logs failures instead of throwing, so callers
 * such as the menu can save freely.
 */
package com.zalnorel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Everything the mod remembers between launches, stored in a single JSON file next to the game's
 * other configs.
 */
public class VoidConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("zalnorel.json");

    /** A Preset name, or AUTO to follow the hardware's recommended preset. */
    public String preset = "AUTO";

    public String lastAppliedTier = "";

    public boolean showFps = true;
    public boolean showCps = true;
    public boolean showPing = true;
    public boolean showCoords = true;
    public boolean showKeystrokes = true;

    public boolean smoothZoom = true;
    public double zoomFactor = 4.0;

    public boolean purpleOutline = true;

    public static VoidConfig load() {
        if (Files.exists(FILE)) {
            try (Reader reader = Files.newBufferedReader(FILE)) {
                // Gson returns null for an empty file, which is why the null check falls through
                // to defaults instead of returning null.
                VoidConfig config = GSON.fromJson(reader, VoidConfig.class);
                if (config != null) {
                    return config;
                }
            } catch (IOException | RuntimeException e) {
                ZalnoRel.LOGGER.warn("Could not read {}, using defaults", FILE, e);
            }
        }
        return new VoidConfig();
    }

    public void save() {
        try {
            // Creating the parent first lets the first save succeed even if the config directory
            // does not exist yet.
            Files.createDirectories(FILE.getParent());
            try (Writer writer = Files.newBufferedWriter(FILE)) {
                GSON.toJson(this, writer);
            }
        } catch (IOException e) {
            ZalnoRel.LOGGER.warn("Could not save {}", FILE, e);
        }
    }
}
