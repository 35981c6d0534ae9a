package com.dorbetec.artifacts_relics;

import com.dorbetec.artifacts_relics.inventory.ArtifactInventory;
import com.dorbetec.artifacts_relics.inventory.IArtifactInventoryHolder;
import com.dorbetec.artifacts_relics.item.ArtifactItem;
import com.dorbetec.artifacts_relics.item.ArtifactSlotType;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_7225;
import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;

/**
 * The stand-in game as the tests play it: started once per JVM by the loader, with the mod's
 * mixins applied.
 */
public final class TestGame {
    private TestGame() {
    }

    public static class_310 client() {
        // Every call returns the one running client, so all tests share a server and world; a test
        // that changes weather or time must restore it.
        return Main.start();
    }

    public static MinecraftServer server() {
        return client().server;
    }

    /** A new player on the server, so each test starts with empty artifact slots. */
    public static class_3222 newPlayer() {
        return server().join();
    }

    public static ArtifactInventory inventory(class_1657 player) {
        // The cast works only on players the mixins have given the holder interface;
        // ModLoadingTest checks this on both sides.
        return ((IArtifactInventoryHolder) player).artifacts_relics$getArtifactInventory();
    }

    /** Puts the artifacts into the slots they are made for. */
    public static class_3222 wearing(class_1792... artifacts) {
        class_3222 player = newPlayer();
        for (class_1792 artifact : artifacts) {
            // Only ArtifactItem instances may be passed; two artifacts for the same slot leave the
            // last one.
            inventory(player).setStack(((ArtifactItem) artifact).getSlotType(), new class_1799(artifact));
        }
        return player;
    }

    /** A player with the artifact loaded into a slot it was not made for, as a save could hold it. */
    public static class_3222 holdingIn(ArtifactSlotType slot, class_1792 artifact) {
        class_2487 entry = new class_2487();
        // The entry goes through readNbt, so the item lands at the saved index whatever slot type
        // it has.
        entry.method_10569("Slot", slot.getIndex());
        entry.method_10566("Item", new class_1799(artifact).method_57358(class_7225.class_7874.BUILTIN));
        class_2499 list = new class_2499();
        list.add(entry);
        class_2487 nbt = new class_2487();
        nbt.method_10566("ArtifactInventory", list);
        class_3222 player = newPlayer();
        inventory(player).readNbt(nbt, class_7225.class_7874.BUILTIN);
        return player;
    }

    public static void tick(int ticks) {
        // Each tick runs the whole server, so every player joined so far is ticked too.
        for (int i = 0; i < ticks; i++) {
            server().tick();
        }
    }
}
