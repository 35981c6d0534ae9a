// Stand-in for Minecraft's MinecraftClient, in single-player: the client player (field_1724) and
// its connection to the integrated server's player. Creating it starts the game: the loader calls
// the mods' entrypoints, then the player joins.
package net.minecraft;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static class_310 instance;

    public final class_327 field_1772 = new class_327();
    public final MinecraftServer server;
    /** The integrated server's player at the other end of this client's connection. */
    public final class_3222 serverPlayer;
    public class_746 field_1724;

    public class_310() {
        instance = this;
        FabricLoaderImpl.invokeEntrypoints();
        server = new MinecraftServer();
        serverPlayer = server.join();
        field_1724 = new class_746(new class_1937(true));
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void execute(Runnable task) {
        // Runs at once; Minecraft's client queues tasks given off its thread.
        task.run();
    }
}
