// Stand-in for Minecraft's compass directions.
package net.minecraft.core;

import java.util.Locale;

public enum Direction {
    NORTH,
    EAST,
    SOUTH,
    WEST;

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
