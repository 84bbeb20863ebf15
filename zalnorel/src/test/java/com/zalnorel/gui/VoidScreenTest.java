/*
 * Drives the mod's settings screen through one shared test game: the menu key opens it, its
 * buttons change ZalnoRel.config, and VoidConfig.load reads the saved file back to prove each
 * button saved. Both tests share the game and that global config, so each one sets the screen it
 * needs first.
 */
package com.zalnorel.gui;

import static com.zalnorel.TestGame.texts;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalnorel.Preset;
import com.zalnorel.TestGame;
import com.zalnorel.VoidConfig;
import com.zalnorel.ZalnoRel;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Job 8: the settings screen that Right Shift opens. */
class VoidScreenTest {
    private static Minecraft minecraft;

    @BeforeAll
    static void start() throws Exception {
        minecraft = TestGame.start();
    }

    @Test
    void rightShiftOpensTheMenuWhoseButtonsSaveAndApply() {
        // The menu key only opens the menu when no screen is showing (see the last check below),
        // so any screen left by an earlier test is cleared.
        minecraft.gui.setScreen(null);
        // The key is held across a single tick because key state is only read when the game ticks.
        Main.key("key.zalnorel.menu").setDown(true);
        Main.tick();
        Main.key("key.zalnorel.menu").setDown(false);
        Screen screen = assertInstanceOf(VoidScreen.class, minecraft.gui.screen());

        assertTrue(Main.click("Ping: ON"));
        // Reloading from disk proves the toggle was saved at once, with no Done needed.
        assertFalse(VoidConfig.load().showPing);
        assertTrue(labels(screen).contains("Ping: OFF"));

        Preset recommended = ZalnoRel.hardware().recommendedPreset();
        String auto = "Preset: Auto (" + recommended.label + ")";
        assertTrue(labels(screen).contains(auto));
        // Starting from Auto, each click moves on by one step and Auto wraps round to Potato, so
        // six clicks end on Balanced, the tier applied next.
        for (String next : List.of("Preset: Potato", "Preset: Balanced", "Preset: High", auto, "Preset: Potato", "Preset: Balanced")) {
            Main.click("Preset");
            assertTrue(labels(screen).contains(next), next);
        }

        Main.click("Apply preset now");
        assertEquals("BALANCED", VoidConfig.load().lastAppliedTier);
        List<String> drawn = texts(Main.screen());
        assertTrue(drawn.contains("Balanced preset applied"));
        // The confirmation text includes the detected core count followed by "threads".
        assertTrue(drawn.stream().anyMatch(text -> text.contains(ZalnoRel.hardware().cores() + " threads")));

        // ULTRA is not one of the cycled presets, and applying it records the recommended tier in
        // memory instead.
        ZalnoRel.config.preset = "ULTRA";
        Main.click("Apply preset now");
        assertEquals(recommended.name(), ZalnoRel.config.lastAppliedTier);
    }

    @Test
    void doneSavesAndReturnsToTheScreenBefore() {
        // The empty anonymous subclass gives Done a distinct parent screen to return to.
        Screen before = new Screen(Component.literal("Options")) {
        };
        minecraft.gui.setScreen(new VoidScreen(before));
        ZalnoRel.config.zoomFactor = 8;
        Main.click("Done");

        assertSame(before, minecraft.gui.screen());
        assertEquals(8, VoidConfig.load().zoomFactor);

        Main.key("key.zalnorel.menu").setDown(true);
        Main.tick();
        Main.key("key.zalnorel.menu").setDown(false);
        // With another screen open, the menu key leaves it in place.
        assertSame(before, minecraft.gui.screen(), "the menu key waits for no screen");
    }

    private static List<String> labels(Screen screen) {
        // Reads each child widget's current text from the live screen, so a label changed by a
        // click shows up without reopening it.
        return screen.children().stream().map(widget -> widget.getMessage().getString()).toList();
    }
}
