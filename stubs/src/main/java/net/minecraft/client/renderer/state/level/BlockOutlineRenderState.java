// Stand-in for Minecraft's block outline render state: a mixin target only.
package net.minecraft.client.renderer.state.level;

public class BlockOutlineRenderState {
}
