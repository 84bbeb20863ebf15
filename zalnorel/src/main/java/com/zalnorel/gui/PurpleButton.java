/*
 * Draws a button as two stacked fills: the edge colour over the whole box, then black one pixel in
 * from each side, so only a one-pixel border shows, with the label centred on top.
 */
package com.zalnorel.gui;

import com.zalnorel.Theme;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/** A button in the Void colours: a dark panel with a purple edge that brightens while hovered. */
public class PurpleButton extends Button {

    public PurpleButton(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message, onPress);
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        int right = getX() + getWidth();
        int bottom = getY() + getHeight();

        graphics.fill(getX(), getY(), right, bottom, isHovered() ? Theme.PURPLE_BRIGHT : Theme.PURPLE);
        graphics.fill(getX() + 1, getY() + 1, right - 1, bottom - 1, Theme.BLACK_SOLID);
        // Subtracting 8 before halving centres an 8-pixel-tall line, so a 20-high button at y 40
        // puts the text at y 46.
        graphics.centeredText(Minecraft.getInstance().font, getMessage(),
                getX() + getWidth() / 2, getY() + (getHeight() - 8) / 2, Theme.TEXT);
    }
}
