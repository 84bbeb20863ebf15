package com.zalnorel.gui;

import com.zalnorel.Hardware;
import com.zalnorel.Preset;
import com.zalnorel.ZalnoRel;
import com.zalnorel.VoidConfig;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** The Void settings screen, opened with the Right Shift key. */
public class VoidScreen extends Screen {

    private static final int BUTTON_WIDTH = 150;
    private static final int BUTTON_HEIGHT = 20;
    private static final String[] PRESET_CYCLE = {"AUTO", "POTATO", "BALANCED", "HIGH"};

    private final Screen parent;
    private String status = "";

    public VoidScreen(Screen parent) {
        super(Component.literal("VOID CLIENT"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        VoidConfig cfg = ZalnoRel.config;

        int left = width / 2 - BUTTON_WIDTH - 5;
        int right = width / 2 + 5;
        int y = height / 6 + 28;

        toggle(left, y, "FPS", () -> cfg.showFps, value -> cfg.showFps = value);
        toggle(right, y, "CPS", () -> cfg.showCps, value -> cfg.showCps = value);
        y += 24;
        toggle(left, y, "Ping", () -> cfg.showPing, value -> cfg.showPing = value);
        toggle(right, y, "Coordinates", () -> cfg.showCoords, value -> cfg.showCoords = value);
        y += 24;
        toggle(left, y, "Keystrokes", () -> cfg.showKeystrokes, value -> cfg.showKeystrokes = value);
        toggle(right, y, "Smooth zoom", () -> cfg.smoothZoom, value -> cfg.smoothZoom = value);
        y += 36;

        addRenderableWidget(new PurpleButton(left, y, BUTTON_WIDTH, BUTTON_HEIGHT,
                presetLabel(), button -> {
            cfg.preset = next(cfg.preset);
            button.setMessage(presetLabel());
            cfg.save();
        }));

        addRenderableWidget(new PurpleButton(right, y, BUTTON_WIDTH, BUTTON_HEIGHT,
                Component.literal("Apply preset now"), button -> {
            Preset applied = ZalnoRel.applyPreset(minecraft);
            status = applied.label + " preset applied";
        }));

        addRenderableWidget(new PurpleButton(width / 2 - 100, this.height - 32, 200, BUTTON_HEIGHT,
                Component.literal("Done"), button -> onClose()));
    }

    /** A toggle button that flips a config flag and persists it immediately. */
    private void toggle(int x, int y, final String name, final Supplier<Boolean> get, final Consumer<Boolean> set) {
        addRenderableWidget(new PurpleButton(x, y, BUTTON_WIDTH, BUTTON_HEIGHT,
                toggleLabel(name, get.get()), button -> {
            boolean next = !get.get();
            set.accept(next);
            button.setMessage(toggleLabel(name, next));
            ZalnoRel.config.save();
        }));
    }

    private static Component toggleLabel(String name, boolean on) {
        return Component.literal(name + ": " + (on ? "ON" : "OFF"));
    }

    private static Component presetLabel() {
        String current = ZalnoRel.config.preset;
        if ("AUTO".equals(current)) {
            return Component.literal("Preset: Auto (" + ZalnoRel.hardware().recommendedPreset().label + ")");
        }
        Preset preset = Preset.byName(current);
        return Component.literal("Preset: " + (preset == null ? current : preset.label));
    }

    private static String next(String current) {
        for (int i = 0; i < PRESET_CYCLE.length; i++) {
            if (PRESET_CYCLE[i].equals(current)) {
                return PRESET_CYCLE[(i + 1) % PRESET_CYCLE.length];
            }
        }
        return PRESET_CYCLE[0];
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        graphics.fillGradient(0, 0, width, height, 0xFF050308, 0xFF1E0B3A);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);

        int centerX = width / 2;
        int titleY = height / 6 - 14;
        graphics.centeredText(font, title, centerX, titleY, 0xFFA78BFA);
        graphics.fill(centerX - 40, titleY + 11, centerX + 40, titleY + 12, 0xFF8B5CF6);

        Hardware hw = ZalnoRel.hardware();
        String specLine = hw.ramLabel() + "  |  " + hw.cores() + " threads  |  Minecraft RAM "
                + hw.maxHeapMb() + " MB";
        graphics.centeredText(font, font.plainSubstrByWidth(hw.gpuName(), width - 20),
                centerX, titleY + 17, 0xFFB9B3C9);
        graphics.centeredText(font, specLine, centerX, titleY + 28, 0xFFB9B3C9);

        graphics.centeredText(font, "Zoom: hold C, scroll to zoom more   |   Menu: Right Shift",
                centerX, this.height - 60, 0xFFB9B3C9);

        if (!status.isEmpty()) {
            graphics.centeredText(font, status, centerX, this.height - 46, 0xFFA78BFA);
        }
    }

    @Override
    public void onClose() {
        ZalnoRel.config.save();
        minecraft.gui.setScreen(parent);
    }
}
