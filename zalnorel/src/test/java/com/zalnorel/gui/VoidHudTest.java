/*
 * Draws the mod's HUD through Main.hud and checks the text and colours it produces for a joined
 * player, and that it draws nothing without a player or while the debug screen shows. Both tests
 * share one game and the static config, so a setting changed in one test stays changed for the
 * other.
 */
package com.zalnorel.gui;

import static com.zalnorel.TestGame.texts;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalnorel.TestGame;
import com.zalnorel.Theme;
import com.zalnorel.ZalnoRel;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Direction;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Job 5: the HUD that the mod attaches, drawn as the game draws it. */
class VoidHudTest {
    private static Minecraft minecraft;

    @BeforeAll
    static void start() throws Exception {
        minecraft = TestGame.start();
    }

    @Test
    void drawsTheLinesThatAreOnAndLightsHeldKeys() {
        // Joining a remote server with latency 42 gives the Ping value "42 ms"; the position and
        // facing give "10 64 -5" and "East".
        minecraft.join(new LocalPlayer(10, 64, -5, Direction.EAST), false, 42);
        Main.key("key.forward").setDown(true);
        GuiGraphicsExtractor graphics = Main.hud();

        // With no mouse presses yet, CPS reads "0 | 0"; the FPS value is the stub's frame limit.
        assertTrue(texts(graphics).containsAll(List.of("FPS", String.valueOf(minecraft.getFps()), "CPS", "0 | 0",
                "Ping", "42 ms", "XYZ", "10 64 -5", "Facing", "East", "W", "A", "S", "D", "LMB", "RMB")));
        // Only the held forward key, W, may use the pressed colour, so exactly one drawn item has
        // it.
        assertEquals(1, graphics.drawn.stream().filter(drawn -> drawn.color() == Theme.PURPLE_PRESSED).count());

        // The flags are read on each draw, so turning FPS off shows on the very next frame.
        ZalnoRel.config.showFps = false;
        assertFalse(texts(Main.hud()).contains("FPS"));

        // A local world hides the Ping line.
        minecraft.join(new LocalPlayer(0, 0, 0, Direction.NORTH), true, 0);
        assertFalse(texts(Main.hud()).contains("Ping"));
    }

    @Test
    void hidesWithoutAPlayerAndUnderTheDebugScreen() {
        // With no player the HUD draws nothing at all.
        minecraft.player = null;
        assertTrue(Main.hud().drawn.isEmpty());

        minecraft.join(new LocalPlayer(0, 0, 0, Direction.NORTH), true, 0);
        minecraft.getDebugOverlay().toggleOverlay();
        assertTrue(Main.hud().drawn.isEmpty());
        // Turns the debug screen back off so later draws in this shared game are not hidden.
        minecraft.getDebugOverlay().toggleOverlay();
    }
}
