// Stand-in for Minecraft's player: where it stands and where it faces.
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.core.Direction;

public class LocalPlayer {
    /**
     * A new random id for each instance; in the game the id comes from the player's profile.
     */
    private final UUID id = UUID.randomUUID();
    private final int x;
    private final int y;
    private final int z;
    private final Direction facing;

    public LocalPlayer(int x, int y, int z, Direction facing) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.facing = facing;
    }

    public UUID getUUID() { return id; }
    public int getBlockX() { return x; }
    public int getBlockY() { return y; }
    public int getBlockZ() { return z; }
    public Direction getDirection() { return facing; }
}
