// Stand-in for Minecraft's mouse handler: a mixin target only.
package net.minecraft.client;

public class MouseHandler {
}
