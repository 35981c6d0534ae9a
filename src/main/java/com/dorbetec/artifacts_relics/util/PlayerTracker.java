/*
 * Holds a single player in a static field that any code can set, read or reset to null; reads
 * before any set return null.
 */
package com.dorbetec.artifacts_relics.util;

import net.minecraft.class_1657;

public class PlayerTracker {

    private static class_1657 currentPlayer;

    public static void setCurrentPlayer(class_1657 player) {
        currentPlayer = player;
    }

    public static class_1657 getCurrentPlayer() {
        return currentPlayer;
    }

    public static void clear() {
        currentPlayer = null;
    }

}
