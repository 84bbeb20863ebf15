package com.zalnorel.mixin;

import com.zalnorel.Theme;
import com.zalnorel.ZalnoRel;

import net.minecraft.client.renderer.LevelRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * Swaps the two hard-coded block outline colors in submitBlockOutline for purple ones while the
 * purple outline option is on.
 */
@Mixin(LevelRenderer.class)
public class LevelRendererMixin {
    /**
     * Matches only the exact literal 0xFF000000 in submitBlockOutline; any other color there is
     * left alone.
     */
    @ModifyConstant(method = "submitBlockOutline", constant = @Constant(intValue = 0xFF000000))
    private int zalnorel$outlineBorder(int original) {
        // The null check keeps the game's own color if this runs before ZalnoRel.config is set.
        return (ZalnoRel.config != null && ZalnoRel.config.purpleOutline) ? Theme.OUTLINE_BORDER : original;
    }

    @ModifyConstant(method = "submitBlockOutline", constant = @Constant(intValue = 0xFF57FFE1))
    private int zalnorel$outlineLine(int original) {
        return (ZalnoRel.config != null && ZalnoRel.config.purpleOutline) ? Theme.OUTLINE_LINE : original;
    }
}
