/*
 * Calls the mod's mixin handler methods by reflection on plain instances, passing the callback
 * objects the mixin framework would pass. The tests check four things: click counting per mouse
 * button, zoom on FOV, scroll and mouse turn speed, and the block outline colours. The handlers
 * work on global state: ZalnoRel.config, the click counters and the zoom state, which only changes
 * when Main.tick runs after a key change. The fov helper runs the FOV handler on a base of 70, so
 * each zoom expectation is that base divided by the zoom factor.
 */
package com.zalnorel.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalnorel.TestGame;
import com.zalnorel.Theme;
import com.zalnorel.ZalnoRel;
import com.zalnorel.Zoom;
import com.zalnorel.gui.VoidScreen;

import java.lang.reflect.Method;
import java.util.Arrays;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Jobs 6, 7 and 9: the mixin handlers, called as the game's loader calls them once applied. */
class MixinsTest {
    private static final float FOV = 70;

    private static Minecraft minecraft;
    /**
     * JUnit builds a new test instance for each test, so each test gets its own mixin object,
     * while the counters it feeds stay static.
     */
    private final MouseHandlerMixin mouse = new MouseHandlerMixin();

    @BeforeAll
    static void start() throws Exception {
        minecraft = TestGame.start();
    }

    @Test
    void mousePressesAreCountedPerButton() throws Exception {
        // The arguments are window handle, button, pressed flag and callback. Button 0 is pressed
        // once and button 1 twice, a release (false) is not counted, and button 2 adds to neither
        // counter, giving left 1 and right 2.
        call(mouse, "zalnorel$countClick", 0L, 0, true, new CallbackInfo("onButton", false));
        call(mouse, "zalnorel$countClick", 0L, 1, true, new CallbackInfo("onButton", false));
        call(mouse, "zalnorel$countClick", 0L, 1, true, new CallbackInfo("onButton", false));
        call(mouse, "zalnorel$countClick", 0L, 0, false, new CallbackInfo("onButton", false));
        call(mouse, "zalnorel$countClick", 0L, 2, true, new CallbackInfo("onButton", false));

        assertEquals(1, ZalnoRel.LEFT_CLICKS.perSecond());
        assertEquals(2, ZalnoRel.RIGHT_CLICKS.perSecond());
    }

    @Test
    void holdingCZoomsTheViewAndTheMouse() throws Exception {
        // With smoothing off, the FOV jumps straight to its target within a single tick: 70 / 5 =
        // 14.
        ZalnoRel.config.smoothZoom = false;
        ZalnoRel.config.zoomFactor = 5;
        KeyMapping zoom = Main.key("key.zalnorel.zoom");
        zoom.setDown(true);
        Main.tick();

        assertTrue(Zoom.isActive());
        assertEquals(FOV / 5, fov());

        CallbackInfo scroll = new CallbackInfo("onScroll", true);
        // A scroll of 1 raises the factor from 5 to 6, giving 70 / 6 ≈ 11.667. The callback is
        // cancelled, so the game never sees that scroll.
        call(mouse, "zalnorel$zoomScroll", 0L, 0.0, 1.0, scroll);
        assertTrue(scroll.isCancelled());
        assertEquals(FOV / 6, fov(), 1e-4);
        // 6 + 100 would be 106, but the factor stops at 50, giving 70 / 50 = 1.4.
        call(mouse, "zalnorel$zoomScroll", 0L, 0.0, 100.0, new CallbackInfo("onScroll", true));
        assertEquals(FOV / 50, fov(), 1e-4);
        // At factor 50, a turn of 10 shrinks to 10 / 50 = 0.2 on both axes.
        assertEquals(0.2, (double) call(mouse, "zalnorel$scaleYaw", 10.0), 1e-9);
        assertEquals(0.2, (double) call(mouse, "zalnorel$scalePitch", 10.0), 1e-9);

        zoom.setDown(false);
        Main.tick();
        // Once the key is released and a tick runs, FOV returns to 70, scrolling passes through
        // uncancelled and turning is unscaled.
        assertEquals(FOV, fov());
        scroll = new CallbackInfo("onScroll", true);
        call(mouse, "zalnorel$zoomScroll", 0L, 0.0, 1.0, scroll);
        assertFalse(scroll.isCancelled());
        assertEquals(10.0, (double) call(mouse, "zalnorel$scaleYaw", 10.0));
    }

    @Test
    void zoomWaitsForNoScreenAndEasesInWhenSmooth() throws Exception {
        ZalnoRel.config.smoothZoom = true;
        KeyMapping zoom = Main.key("key.zalnorel.zoom");
        zoom.setDown(true);
        minecraft.gui.setScreen(new VoidScreen(null));
        // The key is held while the settings screen is open, so zoom stays off.
        Main.tick();
        assertFalse(Zoom.isActive());

        minecraft.gui.setScreen(null);
        Main.tick();
        float first = fov();
        // With smoothing on, one tick moves FOV only part of the way from 70 toward 70 divided by
        // the configured factor.
        assertTrue(first < FOV && first > FOV / ZalnoRel.config.zoomFactor, "part of the way: " + first);
        zoom.setDown(false);
        // Releasing the key and ticking lets the game see the key up before other tests use zoom.
        Main.tick();
    }

    @Test
    void theOutlineIsPurpleOnlyWhileSwitchedOn() throws Exception {
        BlockOutlineRenderStateMixin state = new BlockOutlineRenderStateMixin();
        LevelRendererMixin level = new LevelRendererMixin();

        ZalnoRel.config.purpleOutline = true;
        // The returnable is cancellable and starts at false. When the outline is on, the handler
        // replaces the value with true.
        CallbackInfoReturnable<Boolean> highContrast = new CallbackInfoReturnable<>("highContrast", true, false);
        call(state, "zalnorel$forcePurpleOutline", highContrast);
        assertTrue(highContrast.getReturnValue());
        // When the outline is on, both colour handlers swap the colour passed in for a Theme
        // colour. When it is off, they return the passed colour unchanged.
        assertEquals(Theme.OUTLINE_BORDER, call(level, "zalnorel$outlineBorder", 0xFF000000));
        assertEquals(Theme.OUTLINE_LINE, call(level, "zalnorel$outlineLine", 0xFF57FFE1));

        ZalnoRel.config.purpleOutline = false;
        highContrast = new CallbackInfoReturnable<>("highContrast", true, false);
        call(state, "zalnorel$forcePurpleOutline", highContrast);
        assertFalse(highContrast.isCancelled());
        assertEquals(0xFF000000, call(level, "zalnorel$outlineBorder", 0xFF000000));
        assertEquals(0xFF57FFE1, call(level, "zalnorel$outlineLine", 0xFF57FFE1));
    }

    private static float fov() throws Exception {
        // The returnable starts at FOV, and the handler may replace that value with the zoomed
        // one.
        CallbackInfoReturnable<Float> fov = new CallbackInfoReturnable<>("getFov", true, FOV);
        call(new GameRendererMixin(), "zalnorel$zoomFov", fov);
        return fov.getReturnValue();
    }

    private static Object call(Object mixin, String handler, Object... arguments) throws Exception {
        // Matching is by name only, so the first method with that name is used. Boxed arguments
        // are unboxed to the handler's primitive parameters by Method.invoke.
        Method method = Arrays.stream(mixin.getClass().getDeclaredMethods())
                .filter(candidate -> candidate.getName().equals(handler)).findFirst().orElseThrow();
        // The handlers may not be public, so access is opened before invoking.
        method.setAccessible(true);
        return method.invoke(mixin, arguments);
    }
}
