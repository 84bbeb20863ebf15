// Stand-in for Minecraft's game renderer: a mixin target only.
package net.minecraft.client.renderer;

public class GameRenderer {
}
