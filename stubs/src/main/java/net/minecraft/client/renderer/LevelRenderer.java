// Stand-in for Minecraft's level renderer: a mixin target only.
package net.minecraft.client.renderer;

public class LevelRenderer {
}
