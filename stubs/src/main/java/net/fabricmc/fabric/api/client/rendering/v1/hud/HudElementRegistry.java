// Stand-in for Fabric API's HUD registry: the HUD's layers in drawing order, around the vanilla ones.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    /** Every layer in drawing order; the vanilla ones have no element in the stand-in. */
    public static final List<Identifier> LAYERS = new ArrayList<>(List.of(VanillaHudElements.CHAT));
    public static final Map<Identifier, HudElement> ELEMENTS = new HashMap<>();

    private HudElementRegistry() {
    }

    public static void attachElementBefore(Identifier before, Identifier id, HudElement element) {
        LAYERS.add(LAYERS.indexOf(before), id);
        ELEMENTS.put(id, element);
    }
}
