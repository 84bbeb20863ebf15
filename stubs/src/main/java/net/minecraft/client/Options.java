// Stand-in for Minecraft's options: the keys, and the video options that save() writes to options.txt.
package net.minecraft.client;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ParticleStatus;

/**
 * In the game, keyMappings is a fixed array; this stub keeps a growable list so that registering a
 * key can append to it.
 */
public class Options {
    private static final KeyMapping.Category GAMEPLAY = new KeyMapping.Category(Identifier.fromNamespaceAndPath("minecraft", "gameplay"));

    public final KeyMapping keyUp = new KeyMapping("key.forward", 87, GAMEPLAY);
    public final KeyMapping keyLeft = new KeyMapping("key.left", 65, GAMEPLAY);
    public final KeyMapping keyDown = new KeyMapping("key.back", 83, GAMEPLAY);
    public final KeyMapping keyRight = new KeyMapping("key.right", 68, GAMEPLAY);
    public final KeyMapping keyAttack = new KeyMapping("key.attack", 0, GAMEPLAY);
    public final KeyMapping keyUse = new KeyMapping("key.use", 1, GAMEPLAY);
    public final KeyMapping keyJump = new KeyMapping("key.jump", 32, GAMEPLAY);
    public final List<KeyMapping> keyMappings = new ArrayList<>(List.of(keyUp, keyLeft, keyDown, keyRight, keyAttack, keyUse, keyJump));

    private final List<OptionInstance<?>> all = new ArrayList<>();
    private final OptionInstance<Integer> renderDistance = option("renderDistance", 12);
    private final OptionInstance<Integer> simulationDistance = option("simulationDistance", 12);
    private final OptionInstance<Integer> biomeBlendRadius = option("biomeBlendRadius", 2);
    private final OptionInstance<Boolean> ambientOcclusion = option("ambientOcclusion", true);
    private final OptionInstance<CloudStatus> cloudStatus = option("cloudStatus", CloudStatus.FANCY);
    private final OptionInstance<ParticleStatus> particles = option("particles", ParticleStatus.ALL);
    private final OptionInstance<Boolean> entityShadows = option("entityShadows", true);
    private final OptionInstance<Integer> menuBackgroundBlurriness = option("menuBackgroundBlurriness", 5);
    private final OptionInstance<PrioritizeChunkUpdates> prioritizeChunkUpdates = option("prioritizeChunkUpdates", PrioritizeChunkUpdates.NONE);
    private final OptionInstance<Integer> framerateLimit = option("framerateLimit", 120);
    private final OptionInstance<Boolean> enableVsync = option("enableVsync", true);
    private final OptionInstance<GraphicsPreset> graphicsPreset = option("graphicsPreset", GraphicsPreset.FANCY);
    private final OptionInstance<Boolean> reducedDebugInfo = option("reducedDebugInfo", false);
    private final Path file;

    public Options(Path gameDirectory) {
        this.file = gameDirectory.resolve("options.txt");
    }

    private <T> OptionInstance<T> option(String name, T value) {
        OptionInstance<T> option = new OptionInstance<>(name, value);
        all.add(option);
        return option;
    }

    public OptionInstance<Integer> renderDistance() { return renderDistance; }
    public OptionInstance<Integer> simulationDistance() { return simulationDistance; }
    public OptionInstance<Integer> biomeBlendRadius() { return biomeBlendRadius; }
    public OptionInstance<Boolean> ambientOcclusion() { return ambientOcclusion; }
    public OptionInstance<CloudStatus> cloudStatus() { return cloudStatus; }
    public OptionInstance<ParticleStatus> particles() { return particles; }
    public OptionInstance<Boolean> entityShadows() { return entityShadows; }
    public OptionInstance<Integer> menuBackgroundBlurriness() { return menuBackgroundBlurriness; }
    public OptionInstance<PrioritizeChunkUpdates> prioritizeChunkUpdates() { return prioritizeChunkUpdates; }
    public OptionInstance<Integer> framerateLimit() { return framerateLimit; }
    public OptionInstance<Boolean> enableVsync() { return enableVsync; }
    public OptionInstance<GraphicsPreset> graphicsPreset() { return graphicsPreset; }
    public OptionInstance<Boolean> reducedDebugInfo() { return reducedDebugInfo; }

    /** Writes every option as name:value. */
    public void save() {
        try {
            Files.createDirectories(file.getParent());
            // Only the thirteen options made through option() are written: unlike the game, which
            // also saves a line for each key mapping, key bindings never reach this file.
            Files.write(file, all.stream().map(option -> option.name + ":" + option.get()).toList());
        } catch (IOException e) {
            // A failed write throws here, whereas the game's own save catches the error, logs it
            // and lets play go on.
            throw new UncheckedIOException(e);
        }
    }
}
