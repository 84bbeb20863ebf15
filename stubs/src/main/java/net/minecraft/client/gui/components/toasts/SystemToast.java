// Stand-in for Minecraft's system toast: an id, a title and a message.
package net.minecraft.client.gui.components.toasts;

import net.minecraft.network.chat.Component;

public record SystemToast(SystemToastId id, Component title, Component message) {
    public static void add(ToastManager manager, SystemToastId id, Component title, Component message) {
        manager.toasts.add(new SystemToast(id, title, message));
    }

    @Override
    public String toString() {
        return title.getString() + " - " + message.getString();
    }

    public record SystemToastId(long displayTime) {
    }
}
