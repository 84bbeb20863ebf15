// Stand-in for Minecraft's graphics presets: applying one makes it the options' preset.
package net.minecraft.client;

public enum GraphicsPreset {
    FAST,
    FANCY,
    CUSTOM;

    public void apply(Minecraft minecraft) {
        minecraft.options.graphicsPreset().set(this);
    }
}
