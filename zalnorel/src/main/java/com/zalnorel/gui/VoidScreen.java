/*
 * Builds the settings menu: two columns of on/off buttons, a preset row, and a Done button over a
 * gradient background. Each toggle is wired through a getter/setter lambda pair over the shared
 * config; a click flips the value, relabels the button and saves at once. The preset button only
 * cycles the stored choice, while Apply calls ZalnoRel.applyPreset and shows the returned label as
 * a status line. Closing saves once more and returns to the screen that opened this one.
 */
package com.zalnorel.gui;

import com.zalnorel.Hardware;
import com.zalnorel.Preset;
import com.zalnorel.Theme;
import com.zalnorel.ZalnoRel;
import com.zalnorel.VoidConfig;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * The settings menu. Every toggle writes straight through to the config and saves it; Apply
 * preset hands the current preset choice to ZalnoRel.applyPreset.
 */
public class VoidScreen extends Screen {
    private static final int BUTTON_WIDTH = 150;
    private static final int BUTTON_HEIGHT = 20;

    /**
     * Array order is the click order; next() wraps from HIGH back to AUTO.
     */
    private static final String[] PRESET_CYCLE = {"AUTO", "POTATO", "BALANCED", "HIGH"};

    private final Screen parent;
    private String status = "";

    public VoidScreen(Screen parent) {
        super(Component.literal("VOID CLIENT"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // The toggle lambdas capture this instance, so they write to whichever object
        // ZalnoRel.config held when init ran.
        VoidConfig config = ZalnoRel.config;

        // The left column ends 5 px left of centre and the right starts 5 px right; with width
        // 400, left = 200 - 150 - 5 = 45 and right = 205.
        int left = this.width / 2 - BUTTON_WIDTH - 5;
        int right = this.width / 2 + 5;
        int y = this.height / 6 + 28;

        // Toggles, two columns.
        toggle(left, y, "FPS", () -> config.showFps, v -> config.showFps = v);
        toggle(right, y, "CPS", () -> config.showCps, v -> config.showCps = v);
        // A row step of 24 is the 20 px button height plus a 4 px gap.
        y += 24;
        toggle(left, y, "Ping", () -> config.showPing, v -> config.showPing = v);
        toggle(right, y, "Coordinates", () -> config.showCoords, v -> config.showCoords = v);
        y += 24;
        toggle(left, y, "Keystrokes", () -> config.showKeystrokes, v -> config.showKeystrokes = v);
        toggle(right, y, "Smooth zoom", () -> config.smoothZoom, v -> config.smoothZoom = v);
        y += 24;
        toggle(left, y, "Purple outline", () -> config.purpleOutline, v -> config.purpleOutline = v);

        // The wider 36 px step sets the preset row apart from the toggles.
        y += 36;
        this.addRenderableWidget(new PurpleButton(left, y, BUTTON_WIDTH, BUTTON_HEIGHT,
                presetLabel(), b -> {
            // Only the stored choice changes here; nothing is applied to the game until Apply is
            // pressed.
            config.preset = next(config.preset);
            b.setMessage(presetLabel());
            config.save();
        }));
        this.addRenderableWidget(new PurpleButton(right, y, BUTTON_WIDTH, BUTTON_HEIGHT,
                Component.literal("Apply preset now"), b -> {
            // The status line shows the label of the preset actually returned, which matters when
            // the choice is AUTO.
            Preset applied = ZalnoRel.applyPreset(this.minecraft);
            status = applied.label + " preset applied";
        }));

        this.addRenderableWidget(new PurpleButton(this.width / 2 - 100, this.height - 32, 200, BUTTON_HEIGHT,
                Component.literal("Done"), b -> onClose()));
    }

    private void toggle(int x, int y, String label, Supplier<Boolean> get, Consumer<Boolean> set) {
        this.addRenderableWidget(new PurpleButton(x, y, BUTTON_WIDTH, BUTTON_HEIGHT,
                toggleLabel(label, get.get()), b -> {
            // The new value comes from the getter rather than a captured local, so repeated clicks
            // always flip the current config value.
            boolean value = !get.get();
            set.accept(value);
            b.setMessage(toggleLabel(label, value));
            ZalnoRel.config.save();
        }));
    }

    private static Component toggleLabel(String label, boolean on) {
        return Component.literal(label + ": " + (on ? "ON" : "OFF"));
    }

    private static Component presetLabel() {
        String preset = ZalnoRel.config.preset;
        if ("AUTO".equals(preset)) {
            // For AUTO, the label also names the preset the hardware currently recommends.
            return Component.literal("Preset: Auto (" + ZalnoRel.hardware().recommendedPreset().label + ")");
        }
        Preset named = Preset.byName(preset);
        // A name that Preset.byName does not recognise is shown as stored instead of failing.
        return Component.literal("Preset: " + (named == null ? preset : named.label));
    }

    private static String next(String current) {
        for (int i = 0; i < PRESET_CYCLE.length; i++) {
            if (PRESET_CYCLE[i].equals(current)) {
                return PRESET_CYCLE[(i + 1) % PRESET_CYCLE.length];
            }
        }
        // Any value outside the cycle, such as a hand-edited name, restarts at AUTO.
        return PRESET_CYCLE[0];
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {
        g.fillGradient(0, 0, this.width, this.height, Theme.BACKGROUND_TOP, Theme.BACKGROUND_BOTTOM);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {
        // Calling super first means the header and status text are drawn after the widgets.
        super.extractRenderState(g, mouseX, mouseY, partialTick);

        int cx = this.width / 2;
        int headerY = this.height / 6 - 14;
        g.centeredText(this.font, this.title, cx, headerY, Theme.PURPLE_BRIGHT);
        // An 80 px wide, 1 px tall purple underline sits just below the title.
        g.fill(cx - 40, headerY + 11, cx + 40, headerY + 12, Theme.PURPLE);

        // Hardware specs behind the recommended preset.
        Hardware hardware = ZalnoRel.hardware();
        String specs = hardware.ramLabel() + "  |  " + hardware.cores() + " threads  |  Minecraft RAM "
                + hardware.maxHeapMb() + " MB";
        // The GPU name is cut to the screen width minus 20 px so a long name cannot run off either
        // edge.
        g.centeredText(this.font, this.font.plainSubstrByWidth(hardware.gpuName(), this.width - 20),
                cx, headerY + 17, Theme.TEXT_MUTED);
        g.centeredText(this.font, specs, cx, headerY + 28, Theme.TEXT_MUTED);

        g.centeredText(this.font, "Zoom: hold C, scroll to zoom more   |   Menu: Right Shift",
                cx, this.height - 60, Theme.TEXT_MUTED);

        // Blank until Apply has been pressed on this screen instance.
        if (!status.isEmpty()) {
            g.centeredText(this.font, status, cx, this.height - 46, Theme.PURPLE_BRIGHT);
        }
    }

    @Override
    public void onClose() {
        // This saves again even though every toggle already saved, so the preset choice is on disk
        // before leaving.
        ZalnoRel.config.save();
        this.minecraft.gui.setScreen(this.parent);
    }
}
