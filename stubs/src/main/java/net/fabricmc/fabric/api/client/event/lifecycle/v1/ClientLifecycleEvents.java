// Stand-in for Fabric API's client lifecycle events.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;

public final class ClientLifecycleEvents {
    public static final Event<ClientStarted> CLIENT_STARTED =
            new Event<>(listeners -> client -> listeners.forEach(listener -> listener.onClientStarted(client)));

    private ClientLifecycleEvents() {
    }

    public interface ClientStarted {
        void onClientStarted(Minecraft client);
    }
}
