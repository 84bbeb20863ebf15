// Stand-in for the game's start with Fabric Loader: it starts each client entrypoint that a fabric.mod.json
// on the classpath names, fires CLIENT_STARTED, then plays the host's part from commands, one a line.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.toasts.SystemToast;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Direction;

public final class Main {
    private static final String COMMANDS = "commands: press KEY | release KEY | player X Y Z | tick | hud | screen | click LABEL | quit";
    private static int toastsPrinted;

    private Main() {
    }

    public static void main(String[] args) throws Exception {
        Minecraft minecraft = start();
        printNewToasts(minecraft);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null && !line.strip().equals("quit"); line = input.readLine()) {
            String[] words = line.strip().split("\\s+");
            String argument = words.length > 1 ? words[1] : "";
            try {
                switch (words[0]) {
                    case "press", "release" -> {
                        KeyMapping key = key(argument);
                        if (key == null) {
                            System.out.println("no key " + argument);
                        } else {
                            key.setDown(words[0].equals("press"));
                        }
                    }
                    case "player" -> minecraft.join(new LocalPlayer(Integer.parseInt(words[1]), Integer.parseInt(words[2]),
                            Integer.parseInt(words[3]), Direction.NORTH), true, 0);
                    case "tick" -> {
                        tick();
                        printNewToasts(minecraft);
                    }
                    case "hud" -> print(hud());
                    case "screen" -> {
                        GuiGraphicsExtractor graphics = screen();
                        if (graphics == null) {
                            System.out.println("no screen is open");
                        } else {
                            print(graphics);
                        }
                    }
                    case "click" -> {
                        String label = line.strip().substring("click".length()).strip();
                        System.out.println(click(label) ? "clicked " + label : "no button " + label);
                    }
                    default -> System.out.println(COMMANDS);
                }
            } catch (RuntimeException e) {
                System.out.println(COMMANDS);
            }
        }
    }

    /** Fabric's part: creates and starts each client entrypoint, then the client has started. */
    public static Minecraft start() throws Exception {
        Minecraft minecraft = Minecraft.getInstance();
        // Only client entrypoints given as plain class-name strings run. Fabric Loader also runs
        // main entrypoints before client ones and accepts object entries with an adapter and a
        // value, on which getAsString here throws.
        for (URL url : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
                for (JsonElement entrypoint : entrypoints == null || !entrypoints.has("client") ? List.<JsonElement>of() : entrypoints.getAsJsonArray("client")) {
                    ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
                }
            }
        }
        ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(minecraft);
        return minecraft;
    }

    /** The game's key with this name or code, or null. */
    public static KeyMapping key(String nameOrCode) {
        for (KeyMapping key : Minecraft.getInstance().options.keyMappings) {
            if (key.name.equals(nameOrCode) || String.valueOf(key.code).equals(nameOrCode)) {
                return key;
            }
        }
        return null;
    }

    public static void tick() {
        // Only the end-of-tick event fires, unlike the game, which fires START_CLIENT_TICK first
        // and advances the world between the two.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(Minecraft.getInstance());
    }

    /** Draws the HUD's layers in order. */
    public static GuiGraphicsExtractor hud() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        for (var layer : HudElementRegistry.LAYERS) {
            HudElement element = HudElementRegistry.ELEMENTS.get(layer);
            if (element != null) {
                // Each element gets null as its second argument, where the game passes its frame
                // timing, so an element that reads it fails here.
                element.extractRenderState(graphics, null);
            }
        }
        return graphics;
    }

    /** Draws the open screen with the mouse outside it, or gives null when none is open. */
    public static GuiGraphicsExtractor screen() {
        Screen screen = Minecraft.getInstance().gui.screen();
        if (screen == null) {
            return null;
        }
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        screen.extractRenderState(graphics, -1, -1, 0);
        return graphics;
    }

    /** Presses the open screen's button whose label starts with this one. */
    public static boolean click(String label) {
        Screen screen = Minecraft.getInstance().gui.screen();
        for (AbstractWidget widget : screen == null ? List.<AbstractWidget>of() : screen.children()) {
            if (widget instanceof Button button && button.getMessage().getString().startsWith(label)) {
                button.onPress();
                return true;
            }
        }
        return false;
    }

    private static void print(GuiGraphicsExtractor graphics) {
        graphics.drawn.forEach(System.out::println);
    }

    private static void printNewToasts(Minecraft minecraft) {
        List<SystemToast> toasts = minecraft.gui.toastManager().toasts;
        for (; toastsPrinted < toasts.size(); toastsPrinted++) {
            System.out.println("toast: " + toasts.get(toastsPrinted));
        }
    }
}
