// Stand-in for Minecraft's connection to a world: the players that it knows.
package net.minecraft.client.multiplayer;

import java.util.Map;
import java.util.UUID;

public class ClientPacketListener {
    private final Map<UUID, PlayerInfo> players;

    public ClientPacketListener(Map<UUID, PlayerInfo> players) {
        this.players = players;
    }

    public PlayerInfo getPlayerInfo(UUID id) {
        return players.get(id);
    }
}
