// Stand-in for Minecraft's chunk update setting.
package net.minecraft.client;

public enum PrioritizeChunkUpdates {
    NONE
}
