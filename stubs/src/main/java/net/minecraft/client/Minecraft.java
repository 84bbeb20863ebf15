// Stand-in for Minecraft's client: the game directory is the working directory, or the one that the
// system property game.dir names.
package net.minecraft.client;

import java.nio.file.Path;
import java.util.Map;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.components.DebugScreenOverlay;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static Minecraft instance;

    public final Path gameDirectory = Path.of(System.getProperty("game.dir", "."));
    public final Options options = new Options(gameDirectory);
    public final Gui gui = new Gui(this);
    public final Font font = new Font();
    public LocalPlayer player;
    private ClientPacketListener connection;
    private boolean singleplayer;
    private final DebugScreenOverlay debugOverlay = new DebugScreenOverlay();

    public static Minecraft getInstance() {
        if (instance == null) {
            instance = new Minecraft();
        }
        return instance;
    }

    /** The host's part: the player joins a local world, or a server that measures the given latency. */
    public void join(LocalPlayer player, boolean local, int latency) {
        this.player = player;
        this.singleplayer = local;
        this.connection = new ClientPacketListener(Map.of(player.getUUID(), new PlayerInfo(latency)));
    }

    public ClientPacketListener getConnection() {
        return connection;
    }

    public boolean hasSingleplayerServer() {
        return singleplayer;
    }

    public boolean showOnlyReducedInfo() {
        return options.reducedDebugInfo().get();
    }

    public DebugScreenOverlay getDebugOverlay() {
        return debugOverlay;
    }

    /** The stand-in draws as fast as the frame limit lets it. */
    public int getFps() {
        return options.framerateLimit().get();
    }
}
