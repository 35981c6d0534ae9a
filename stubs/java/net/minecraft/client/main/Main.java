// Stand-in for Minecraft's client main class: starts the game (once per JVM), in which the loader
// runs the mods' entrypoints and a single-player world is joined, then runs a second of ticks.
package net.minecraft.client.main;

import net.minecraft.class_310;

public class Main {
    public static synchronized class_310 start() {
        return class_310.method_1551() != null ? class_310.method_1551() : new class_310();
    }

    public static void main(String[] args) {
        class_310 client = start();
        for (int i = 0; i < 20; i++) {
            client.server.tick();
        }
        System.out.println("Stand-in game: " + client.server.method_3760().method_14571().size()
                + " player joined, 20 server ticks run");
    }
}
