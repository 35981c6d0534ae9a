// Stand-in for Minecraft's PlayerManager: the list of players on the server, in which a respawn
// (or leaving the End) replaces a player with a new one in the same world.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    public List<class_3222> method_14571() {
        return players;
    }

    public class_3222 respawnPlayer(class_3222 player, boolean alive) {
        class_3222 newPlayer = new class_3222(player.field_13995, (class_3218) player.method_37908());
        newPlayer.copyFrom(player, alive);
        players.set(players.indexOf(player), newPlayer);
        return newPlayer;
    }
}
