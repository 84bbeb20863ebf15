/*
 * Starts the game as Fabric would and checks each thing the entrypoint registers: both keys and
 * their category, the HUD layer, the client-started and tick listeners, and the mixin list. Each
 * mixin named in the mixin config must load as a class in the package that the config names.
 */
package com.zalnorel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalnorel.gui.VoidHud;
import com.zalnorel.gui.VoidScreen;

import java.io.InputStreamReader;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.resources.Identifier;

import org.junit.jupiter.api.Test;

/** Job 1: Fabric starts the mod through its fabric.mod.json. */
class ZalnoRelTest {
	@Test
	void fabricStartsTheModThatItsModJsonNames() throws Exception {
		Minecraft minecraft = TestGame.start();

		KeyMapping zoom = Main.key("key.zalnorel.zoom");
		KeyMapping menu = Main.key("key.zalnorel.menu");
		// The stub labels GLFW codes 65 to 90 as letters, so "C" means zoom is on the C key; the
		// menu's code 344 reads as Right Shift.
		assertEquals("C", zoom.getTranslatedKeyMessage().getString());
		assertEquals("Right Shift", menu.getTranslatedKeyMessage().getString());
		assertEquals(Identifier.fromNamespaceAndPath("zalnorel", "main"), menu.category.id());

		List<Identifier> layers = HudElementRegistry.LAYERS;
		Identifier hud = Identifier.fromNamespaceAndPath("zalnorel", "hud");
		// Inserting before chat takes chat's old index and pushes chat one place later, so the HUD
		// sits exactly one place ahead of it.
		assertEquals(layers.indexOf(VanillaHudElements.CHAT) - 1, layers.indexOf(hud));
		assertInstanceOf(VoidHud.class, HudElementRegistry.ELEMENTS.get(hud));

		// A non-empty lastAppliedTier is taken as proof that the client-started listener ran.
		assertFalse(ZalnoRel.config.lastAppliedTier.isEmpty(), "the client-started listener ran");
		// Pressing the key counts one click; the tick must consume it and open the mod's screen.
		menu.setDown(true);
		Main.tick();
		assertInstanceOf(VoidScreen.class, minecraft.gui.screen(), "the tick listener ran");

		JsonObject mixins = JsonParser.parseReader(new InputStreamReader(ZalnoRel.class.getResourceAsStream("/zalnorel.mixins.json"))).getAsJsonObject();
		assertEquals("com.zalnorel.mixin", mixins.get("package").getAsString());
		// Class.forName throws for any listed name with no class in that package, which fails the
		// test.
		for (JsonElement mixin : mixins.getAsJsonArray("client")) {
			Class.forName("com.zalnorel.mixin." + mixin.getAsString());
		}
	}
}
