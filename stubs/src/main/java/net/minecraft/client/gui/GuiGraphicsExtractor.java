// Stand-in for Minecraft's GUI drawing: it keeps each thing that it is asked to draw, in order.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    public final List<Drawn> drawn = new ArrayList<>();

    public void fill(int x1, int y1, int x2, int y2, int color) {
        drawn.add(new Drawn("fill", x1, y1, color, (x2 - x1) + "x" + (y2 - y1)));
    }

    public void fillGradient(int x1, int y1, int x2, int y2, int top, int bottom) {
        drawn.add(new Drawn("gradient", x1, y1, top, (x2 - x1) + "x" + (y2 - y1) + String.format(" to %08X", bottom)));
    }

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        drawn.add(new Drawn("text", x, y, color, text));
    }

    public void centeredText(Font font, String text, int x, int y, int color) {
        text(font, text, x - font.width(text) / 2, y, color, true);
    }

    public void centeredText(Font font, Component text, int x, int y, int color) {
        centeredText(font, text.getString(), x, y, color);
    }

    /** One thing drawn: what, where, its colour, and its text or size. */
    public record Drawn(String what, int x, int y, int color, String text) {
        @Override
        public String toString() {
            return String.format("%-8s %4d %4d  %08X  %s", what, x, y, color, text);
        }
    }
}
