// Stand-in for Minecraft's key mapping: a key code (a GLFW key code, or mouse button 0 left, 1 right)
// that the host presses and releases.
package net.minecraft.client;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class KeyMapping {
    public final String name;
    public final int code;
    public final Category category;
    private boolean down;
    private int clicks;

    public KeyMapping(String name, int code, Category category) {
        this.name = name;
        this.code = code;
        this.category = category;
    }

    /** The host's part: the key goes down or up; each press is one click. */
    public void setDown(boolean down) {
        if (down && !this.down) {
            clicks++;
        }
        this.down = down;
    }

    public boolean isDown() {
        return down;
    }

    public boolean consumeClick() {
        if (clicks == 0) {
            return false;
        }
        clicks--;
        return true;
    }

    public Component getTranslatedKeyMessage() {
        return Component.literal(code >= 65 && code <= 90 ? String.valueOf((char) code) : switch (code) {
            case 0 -> "Left Button";
            case 1 -> "Right Button";
            case 32 -> "Space";
            case 344 -> "Right Shift";
            // Codes not listed read "Key" and the number here; Minecraft names every key.
            default -> "Key " + code;
        });
    }

    public record Category(Identifier id) {
        public static Category register(Identifier id) {
            return new Category(id);
        }
    }
}
