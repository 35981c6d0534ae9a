// Stand-in for Minecraft's MinecraftServer (the integrated one): its world and player list, and
// its tick: each player ticks, then the END_SERVER_TICK listeners run.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

public class MinecraftServer {
    public final class_3218 overworld = new class_3218();
    private final class_3324 playerManager = new class_3324();

    public class_3324 method_3760() {
        return playerManager;
    }

    /** A new player in the overworld, added to the player list. */
    public class_3222 join() {
        class_3222 player = new class_3222(this, overworld);
        playerManager.method_14571().add(player);
        return player;
    }

    /** The stand-in runs on one thread: a task runs at once. */
    public void execute(Runnable task) {
        task.run();
    }

    public void tick() {
        for (class_3222 player : playerManager.method_14571()) {
            player.method_5773();
        }
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
