/*
 * Draws the HUD overlay each frame as a column of label/value rows in the top-left corner, with a
 * keystroke grid below them. extractRenderState checks each config flag in turn and passes a
 * running y through line(), which paints one row and returns where the next row starts. The y left
 * after the last row places the keystroke block. Click rates come from the shared counters on
 * ZalnoRel. Ping comes from the connection's player-list entry, and -1 means the row is hidden.
 * Nothing is drawn without a player or while the debug screen is open.
 */
package com.zalnorel.gui;

import com.zalnorel.Theme;
import com.zalnorel.ZalnoRel;
import com.zalnorel.VoidConfig;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.LocalPlayer;

/** The in-game overlay: FPS, CPS, ping, coordinates and a WASD/mouse keystroke display. */
public class VoidHud implements HudElement {

    private static final int MARGIN = 4;
    private static final int LINE_HEIGHT = 12;
    /**
     * Side of one square key. A row of three keys spans 3 * 22 + 2 * 2 = 70 pixels, and the mouse
     * and space rows are sized to match that width.
     */
    private static final int KEY_SIZE = 22;
    private static final int GAP = 2;

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        if (player == null || minecraft.getDebugOverlay().showDebugScreen()) {
            return; // hide our overlay while the vanilla debug screen is open
        }

        VoidConfig cfg = ZalnoRel.config;
        Font font = minecraft.font;

        // Each enabled row advances y by 13, so rows sit one pixel apart; for example FPS draws at
        // 4 and CPS at 17.
        int y = MARGIN;
        if (cfg.showFps) {
            y = line(graphics, font, y, "FPS", Integer.toString(minecraft.getFps()));
        }
        if (cfg.showCps) {
            y = line(graphics, font, y, "CPS",
                    ZalnoRel.LEFT_CLICKS.perSecond() + " | " + ZalnoRel.RIGHT_CLICKS.perSecond());
        }
        if (cfg.showPing) {
            int ping = ping(minecraft, player);
            // A negative value signals unknown latency, so the row is left out rather than shown
            // empty.
            if (ping >= 0) {
                y = line(graphics, font, y, "Ping", ping + " ms");
            }
        }
        // Coordinates and facing are suppressed whenever the game reports reduced info.
        if (cfg.showCoords && !minecraft.showOnlyReducedInfo()) {
            y = line(graphics, font, y, "XYZ",
                    player.getBlockX() + " " + player.getBlockY() + " " + player.getBlockZ());
            y = line(graphics, font, y, "Facing",
                    capitalize(player.getDirection().getName()));
        }
        if (cfg.showKeystrokes) {
            // The keystroke grid starts GAP pixels below where the next row would have gone.
            keystrokes(graphics, font, minecraft, y + GAP);
        }
    }

    /** A single label/value row on a dark background with an accent bar on the left. */
    private static int line(GuiGraphicsExtractor graphics, Font font, int y, String label, String value) {
        int labelWidth = font.width(label);
        // Width is 3 + label + 4 + value + 4. With a label 18 px wide and a value 12 px wide, that
        // gives 41.
        int boxWidth = 3 + labelWidth + 4 + font.width(value) + 4;

        graphics.fill(MARGIN, y, MARGIN + boxWidth, y + LINE_HEIGHT, Theme.BLACK_PANEL);
        // The 1-pixel accent bar overlays the panel's left edge, so it must be filled after the
        // panel.
        graphics.fill(MARGIN, y, MARGIN + 1, y + LINE_HEIGHT, Theme.PURPLE);

        graphics.text(font, label, MARGIN + 4, y + 2, Theme.PURPLE_BRIGHT, false);
        graphics.text(font, value, MARGIN + 4 + labelWidth + 4, y + 2, Theme.TEXT, false);
        return y + LINE_HEIGHT + 1;
    }

    /** The classic WASD + mouse + space keystroke layout, lit by the player's actual input. */
    private static void keystrokes(GuiGraphicsExtractor graphics, Font font, Minecraft minecraft, int top) {
        int step = KEY_SIZE + GAP;
        // splitWidth is (66 + 4 - 2) / 2 = 34, and RMB gets 70 - 34 - 2 = 34, so the two buttons
        // plus their gap fill the 70-pixel row exactly.
        int splitWidth = (KEY_SIZE * 3 + GAP * 2 - GAP) / 2;
        int row = KEY_SIZE * 3 + GAP * 2;

        key(graphics, font, MARGIN + step, top, KEY_SIZE, KEY_SIZE,
                label(font, minecraft.options.keyUp), minecraft.options.keyUp.isDown());

        key(graphics, font, MARGIN, top + step, KEY_SIZE, KEY_SIZE,
                label(font, minecraft.options.keyLeft), minecraft.options.keyLeft.isDown());
        key(graphics, font, MARGIN + step, top + step, KEY_SIZE, KEY_SIZE,
                label(font, minecraft.options.keyDown), minecraft.options.keyDown.isDown());
        key(graphics, font, MARGIN + step * 2, top + step, KEY_SIZE, KEY_SIZE,
                label(font, minecraft.options.keyRight), minecraft.options.keyRight.isDown());

        int rowTwo = top + step * 2;
        key(graphics, font, MARGIN, rowTwo, splitWidth, KEY_SIZE,
                "LMB", minecraft.options.keyAttack.isDown());
        key(graphics, font, MARGIN + splitWidth + GAP, rowTwo, row - splitWidth - GAP, KEY_SIZE,
                "RMB", minecraft.options.keyUse.isDown());

        int rowThree = rowTwo + step;
        boolean jumping = minecraft.options.keyJump.isDown();
        // The space bar spans the full 70 pixels. A 24-pixel dash sits centred at x = MARGIN + 35,
        // two pixels tall.
        graphics.fill(MARGIN, rowThree, MARGIN + row, rowThree + LINE_HEIGHT,
                jumping ? Theme.PURPLE_PRESSED : Theme.BLACK_PANEL);
        graphics.fill(MARGIN + row / 2 - 12, rowThree + 5, MARGIN + row / 2 + 12, rowThree + 7,
                jumping ? Theme.TEXT : Theme.PURPLE_BRIGHT);
    }

    private static void key(GuiGraphicsExtractor graphics, Font font,
                            int x, int y, int width, int height, String text, boolean down) {
        graphics.fill(x, y, x + width, y + height, down ? Theme.PURPLE_PRESSED : Theme.BLACK_PANEL);
        // Only unpressed keys get a darker 1-pixel bottom edge; pressed keys are a flat fill.
        if (!down) {
            graphics.fill(x, y + height - 1, x + width, y + height, Theme.PURPLE_DEEP);
        }
        // For a 22-pixel key the text's y is (22 - 9) / 2 + 1 = 7 pixels below the key top.
        graphics.centeredText(font, text, x + width / 2, y + (height - 9) / 2 + 1, Theme.TEXT);
    }

    /** The key's label, shortened when it is something verbose like "Left Shift". */
    private static String label(Font font, KeyMapping key) {
        String message = key.getTranslatedKeyMessage().getString();
        // Labels wider than 18 pixels collapse to their first character in upper case, so "Left
        // Shift" becomes "L". An empty message has width 0 and is returned as is.
        return font.width(message) > KEY_SIZE - 4 ? message.substring(0, 1).toUpperCase() : message;
    }

    private static int ping(Minecraft minecraft, LocalPlayer player) {
        if (minecraft.hasSingleplayerServer()) {
            return -1; // a local game has no meaningful latency
        }
        ClientPacketListener connection = minecraft.getConnection();
        if (connection == null) {
            return -1;
        }
        // A player with no entry in the connection's player list yields -1, which hides the ping
        // row.
        PlayerInfo info = connection.getPlayerInfo(player.getUUID());
        return info == null ? -1 : info.getLatency();
    }

    private static String capitalize(String value) {
        // Empty input comes back unchanged; otherwise only the first character is raised, so
        // "north" becomes "North".
        return value.isEmpty() ? value : Character.toUpperCase(value.charAt(0)) + value.substring(1);
    }
}
