/*
 * Hooks the start of BlockOutlineRenderState.highContrast and makes it return true while the
 * purple outline option is on. Otherwise the original method runs untouched. The null check covers
 * calls made before ZalnoRel.config is assigned.
 */
package com.zalnorel.mixin;

import com.zalnorel.ZalnoRel;

import net.minecraft.client.renderer.state.level.BlockOutlineRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Reports the block outline as high contrast whenever the purple outline option is on.
 */
@Mixin(BlockOutlineRenderState.class)
public class BlockOutlineRenderStateMixin {
    /**
     * cancellable = true is what lets setReturnValue skip the original method body.
     */
    @Inject(method = "highContrast", at = @At("HEAD"), cancellable = true)
    private void zalnorel$forcePurpleOutline(CallbackInfoReturnable<Boolean> cir) {
        if (ZalnoRel.config != null && ZalnoRel.config.purpleOutline) {
            cir.setReturnValue(true);
        }
    }
}
