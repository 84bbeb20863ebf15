/*
 * Hooks MouseHandler at four points, all reading or changing the Zoom and click state held
 * elsewhere: a head hook on button events, a cancellable head hook on scroll, and two argument
 * edits on the same LocalPlayer.turn call inside turnPlayer.
 */
package com.zalnorel.mixin;

import com.zalnorel.ZalnoRel;
import com.zalnorel.Zoom;

import net.minecraft.client.MouseHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Counts mouse presses for the CPS line, and while zoomed turns the scroll wheel into the zoom factor
 * and slows the mouse down.
 */
@Mixin(MouseHandler.class)
public class MouseHandlerMixin {
    @Inject(method = "onButton", at = @At("HEAD"))
    private void zalnorel$countClick(long window, int button, boolean pressed, CallbackInfo ci) {
        if (pressed) {
            ZalnoRel.onClick(button);
        }
    }

    @Inject(method = "onScroll", at = @At("HEAD"), cancellable = true)
    private void zalnorel$zoomScroll(long window, double horizontal, double vertical, CallbackInfo ci) {
        if (Zoom.isActive()) {
            Zoom.scroll(vertical);
            // Cancelling at the head stops the rest of the game's scroll handling from seeing this
            // scroll.
            ci.cancel();
        }
    }

    /**
     * This scaling runs on every turn whether or not zoom is active, so the turn is left unchanged
     * only when Zoom.sensitivityScale() returns 1.
     */
    @ModifyArg(method = "turnPlayer", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/client/player/LocalPlayer;turn(DD)V"), index = 0)
    private double zalnorel$scaleYaw(double yaw) {
        return yaw * Zoom.sensitivityScale();
    }

    /**
     * Index 1 picks turn's second argument, the pitch, while index 0 above picks the first.
     */
    @ModifyArg(method = "turnPlayer", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/client/player/LocalPlayer;turn(DD)V"), index = 1)
    private double zalnorel$scalePitch(double pitch) {
        return pitch * Zoom.sensitivityScale();
    }
}
