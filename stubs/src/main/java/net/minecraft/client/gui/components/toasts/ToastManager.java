// Stand-in for Minecraft's toast manager: it keeps every toast that it is given.
package net.minecraft.client.gui.components.toasts;

import java.util.ArrayList;
import java.util.List;

public class ToastManager {
    public final List<SystemToast> toasts = new ArrayList<>();
}
