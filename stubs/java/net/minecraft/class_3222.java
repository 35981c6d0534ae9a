// Stand-in for Minecraft's ServerPlayerEntity: a player on the server (field_13995), who breaks
// blocks through its interaction manager, and who copies an old player's data when the game
// replaces that player with this one.
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    public final class_3225 interactionManager = new class_3225(this);

    public class_3222(MinecraftServer server, class_3218 world) {
        super(world);
        this.field_13995 = server;
    }

    /** alive is true when leaving the End, false after a death. */
    public void copyFrom(class_3222 oldPlayer, boolean alive) {
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(oldPlayer, this, alive);
    }
}
