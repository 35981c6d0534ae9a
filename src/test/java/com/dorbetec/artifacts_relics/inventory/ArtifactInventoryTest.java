/*
 * Tests the artifact inventory of a player through the game paths that touch it: equipping by
 * right click on the server and on the client, saving to and loading from player NBT, dropping on
 * death with and without the rule the test names keepInventory, carrying slots into the player the
 * server makes on respawn, fit checks, and guarded writes by index. Each test builds its own
 * players through the TestGame helpers and reads slots back through inventory(player). The tests
 * that turn the rule on turn it off again in a finally block, so it is reset even when an
 * assertion fails.
 */
package com.dorbetec.artifacts_relics.inventory;

import static com.dorbetec.artifacts_relics.TestGame.inventory;
import static com.dorbetec.artifacts_relics.TestGame.newPlayer;
import static com.dorbetec.artifacts_relics.TestGame.wearing;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorbetec.artifacts_relics.TestGame;
import com.dorbetec.artifacts_relics.item.ArtifactSlotType;
import com.dorbetec.artifacts_relics.registry.ModItems;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1928;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.class_7225;
import net.minecraft.class_8111;

import org.junit.jupiter.api.Test;

class ArtifactInventoryTest {
    /**
     * Replaces the main-hand stack with a new stack of the item, then uses the main-hand stack in
     * the player's own world and returns the action result, as a right click would.
     */
    private static class_1269 rightClick(class_1657 player, class_1792 item) {
        player.method_6122(class_1268.MAIN_HAND, new class_1799(item));
        return player.method_6047().method_7913(player.method_37908(), player, class_1268.MAIN_HAND);
    }

    /**
     * An empty slot gives the empty stack's item, which the readNbt test compares with AIR.
     */
    private static class_1792 itemIn(class_1657 player, ArtifactSlotType slot) {
        return inventory(player).getStack(slot).method_7909();
    }

    @Test
    void rightClickEquipsIntoTheFirstFreeSlotThenSwaps() {
        class_3222 player = newPlayer();
        // A handled click returns field_5812 rather than PASS; the helmet slot was empty, so
        // STORMBOUND moves there and the hand is left empty.
        assertSame(class_1269.field_5812, rightClick(player, ModItems.STORMBOUND));
        assertSame(ModItems.STORMBOUND, itemIn(player, ArtifactSlotType.HELMET));
        assertTrue(player.method_6047().method_7960());

        // MINING_CORE takes the free left hand, then SANGUINE_CLAW falls to the right hand, so
        // hand artifacts fill left before right.
        rightClick(player, ModItems.MINING_CORE);
        rightClick(player, ModItems.SANGUINE_CLAW);
        assertSame(ModItems.MINING_CORE, itemIn(player, ArtifactSlotType.LEFT_HAND));
        assertSame(ModItems.SANGUINE_CLAW, itemIn(player, ArtifactSlotType.RIGHT_HAND));

        // Both hand slots full: the new artifact goes into the left hand, the old one to the hand.
        assertSame(class_1269.field_5812, rightClick(player, ModItems.DUALITY_GOOD));
        assertSame(ModItems.DUALITY_GOOD, itemIn(player, ArtifactSlotType.LEFT_HAND));
        assertSame(ModItems.MINING_CORE, player.method_6047().method_7909());

        // A non-artifact is not handled: the click gives PASS and the cobblestone stays in the
        // hand.
        assertSame(class_1269.PASS, rightClick(player, class_1802.COBBLESTONE));
        assertSame(class_1802.COBBLESTONE, player.method_6047().method_7909());
    }

    @Test
    void rightClickOnTheClientMovesNothing() {
        // Built on the world of the client's own player; the click still reports success, but the
        // helmet slot stays empty and the item stays in the hand.
        class_746 player = new class_746(TestGame.client().field_1724.method_37908());
        assertSame(class_1269.field_5812, rightClick(player, ModItems.STORMBOUND));
        assertTrue(inventory(player).getStack(ArtifactSlotType.HELMET).method_7960());
        assertSame(ModItems.STORMBOUND, player.method_6047().method_7909());
    }

    @Test
    void artifactsAreSavedAndLoadedWithThePlayer() {
        class_3222 saved = wearing(ModItems.TIDEBOUND_SCALE, ModItems.VOIDSTRIDE_BOOTS);
        inventory(saved).setStack(ArtifactSlotType.RIGHT_HAND, new class_1799(ModItems.MINING_CORE));
        class_2487 nbt = new class_2487();
        saved.method_5652(nbt);
        // Three filled slots give three entries, so empty slots are not written; type 10 is the
        // NBT compound tag.
        assertEquals(3, nbt.method_10554("ArtifactInventory", 10).size());

        // The loading player already wears HEARTSTONE_PENDANT, and the chestplate check below
        // shows that loading empties slots absent from the NBT instead of merging them.
        class_3222 loaded = wearing(ModItems.HEARTSTONE_PENDANT);
        loaded.method_5749(nbt);
        assertSame(ModItems.TIDEBOUND_SCALE, itemIn(loaded, ArtifactSlotType.HELMET));
        assertSame(ModItems.VOIDSTRIDE_BOOTS, itemIn(loaded, ArtifactSlotType.BOOTS));
        assertSame(ModItems.MINING_CORE, itemIn(loaded, ArtifactSlotType.RIGHT_HAND));
        assertTrue(inventory(loaded).getStack(ArtifactSlotType.CHESTPLATE).method_7960());
    }

    /**
     * Counting the entities before the death means only entities appended during the death are
     * returned, in spawn order; each is cast to class_1542, so any other kind of new entity would
     * throw ClassCastException.
     */
    private static List<class_1792> diesAndDrops(class_3222 player) {
        class_3218 world = (class_3218) player.method_37908();
        int before = world.entities.size();
        player.method_64397(world, new class_1282(class_8111.GENERIC, null), 100);
        return world.entities.subList(before, world.entities.size()).stream()
                .map(entity -> ((class_1542) entity).getStack().method_7909()).toList();
    }

    @Test
    void aDyingPlayerDropsEveryArtifactUnlessKeepInventoryIsOn() {
        class_3222 player = wearing(ModItems.HELM_OF_PUTRID, ModItems.GILDED_RAVAGER, ModItems.SANGUINE_CLAW);
        // Drops match the artifacts in the order they were passed to wearing, and afterwards every
        // slot is empty.
        assertEquals(List.of(ModItems.HELM_OF_PUTRID, ModItems.GILDED_RAVAGER, ModItems.SANGUINE_CLAW), diesAndDrops(player));
        for (class_1799 stack : inventory(player).getAllStacks()) {
            assertTrue(stack.method_7960());
        }

        class_3222 keeper = wearing(ModItems.HELM_OF_PUTRID, ModItems.GILDED_RAVAGER);
        class_1928 rules = ((class_3218) keeper.method_37908()).method_64395();
        // Turning field_19389 on is the keepInventory case in the test name.
        rules.set(class_1928.field_19389, true);
        try {
            // With the rule on nothing drops, and the artifacts stay in the dead player's slots.
            assertEquals(List.of(), diesAndDrops(keeper));
            assertSame(ModItems.GILDED_RAVAGER, itemIn(keeper, ArtifactSlotType.LEGGINGS));
        } finally {
            rules.set(class_1928.field_19389, false);
        }
    }

    /**
     * Returns the new player the server makes for this one; alive false stands for a death, and
     * true for a player who did not die, such as one leaving the End.
     */
    private static class_3222 replaced(class_3222 player, boolean alive) {
        return TestGame.server().method_3760().respawnPlayer(player, alive);
    }

    @Test
    void theNewPlayerTheGameMakesKeepsWhatTheOldOneStillHolds() {
        class_3222 keeper = wearing(ModItems.HELM_OF_PUTRID, ModItems.GILDED_RAVAGER);
        class_1928 rules = ((class_3218) keeper.method_37908()).method_64395();
        rules.set(class_1928.field_19389, true);
        try {
            // Under the rule the death drops nothing, so the old player still holds both artifacts
            // when the new one is made.
            diesAndDrops(keeper);
            class_3222 respawned = replaced(keeper, false);
            assertSame(ModItems.HELM_OF_PUTRID, itemIn(respawned, ArtifactSlotType.HELMET));
            assertSame(ModItems.GILDED_RAVAGER, itemIn(respawned, ArtifactSlotType.LEGGINGS));
        } finally {
            rules.set(class_1928.field_19389, false);
        }

        // Without the rule the helmet drops, and the replacement starts empty: only what the old
        // player still holds is carried over.
        class_3222 dead = wearing(ModItems.HELM_OF_PUTRID);
        assertEquals(List.of(ModItems.HELM_OF_PUTRID), diesAndDrops(dead));
        for (class_1799 stack : inventory(replaced(dead, false)).getAllStacks()) {
            assertTrue(stack.method_7960());
        }

        // With alive true every artifact is carried over, even though the rule is off here.
        class_3222 leavingTheEnd = replaced(wearing(ModItems.VOIDSTRIDE_BOOTS, ModItems.MINING_CORE), true);
        assertSame(ModItems.VOIDSTRIDE_BOOTS, itemIn(leavingTheEnd, ArtifactSlotType.BOOTS));
        assertSame(ModItems.MINING_CORE, itemIn(leavingTheEnd, ArtifactSlotType.LEFT_HAND));
    }

    @Test
    void canInsertFollowsTheArtifactsSlot() {
        ArtifactInventory inv = inventory(newPlayer());
        // An empty stack fits the boots slot, which is what lets a slot be cleared.
        assertTrue(inv.canInsert(ArtifactSlotType.BOOTS, class_1799.field_8037));
        assertFalse(inv.canInsert(ArtifactSlotType.LEFT_HAND, new class_1799(class_1802.COBBLESTONE)));
        // BRUTEFORCE_GRASP fits either hand slot but not the helmet, and GILDED_RAVAGER fits only
        // the leggings.
        assertTrue(inv.canInsert(ArtifactSlotType.LEFT_HAND, new class_1799(ModItems.BRUTEFORCE_GRASP)));
        assertTrue(inv.canInsert(ArtifactSlotType.RIGHT_HAND, new class_1799(ModItems.BRUTEFORCE_GRASP)));
        assertFalse(inv.canInsert(ArtifactSlotType.HELMET, new class_1799(ModItems.BRUTEFORCE_GRASP)));
        assertTrue(inv.canInsert(ArtifactSlotType.LEGGINGS, new class_1799(ModItems.GILDED_RAVAGER)));
        assertFalse(inv.canInsert(ArtifactSlotType.BOOTS, new class_1799(ModItems.GILDED_RAVAGER)));
        assertFalse(inv.canInsert(ArtifactSlotType.RIGHT_HAND, new class_1799(ModItems.GILDED_RAVAGER)));

        // A refused stack leaves the slot as it was.
        inv.setStack(ArtifactSlotType.BOOTS, new class_1799(ModItems.GILDED_RAVAGER));
        assertTrue(inv.getStack(ArtifactSlotType.BOOTS).method_7960());
    }

    @Test
    void setStackByAnIndexWithNoSlotChangesNothing() {
        ArtifactInventory inv = inventory(newPlayer());
        // Valid indices run from 0 to 5: 6 and -1 are ignored without throwing, and 5 maps to the
        // right hand.
        inv.setStack(6, new class_1799(ModItems.MINING_CORE));
        inv.setStack(-1, new class_1799(ModItems.MINING_CORE));
        for (class_1799 stack : inv.getAllStacks()) {
            assertTrue(stack.method_7960());
        }
        inv.setStack(5, new class_1799(ModItems.MINING_CORE));
        assertSame(ModItems.MINING_CORE, inv.getStack(ArtifactSlotType.RIGHT_HAND).method_7909());
    }

    @Test
    void readNbtSkipsEntriesOutOfRangeOrWithoutAnItem() {
        class_2499 list = new class_2499();
        // The -1 and 6 entries are out of range, 2 is valid, and the slot 0 entry added below has
        // no Item key, so only slot 2 can load.
        for (int slot : new int[] {-1, 6, 2}) {
            class_2487 entry = new class_2487();
            entry.method_10569("Slot", slot);
            // Each Item is the stack encoded with the built-in registries, the same lookup that
            // readNbt is given below.
            entry.method_10566("Item", new class_1799(ModItems.GILDED_RAVAGER).method_57358(class_7225.class_7874.BUILTIN));
            list.add(entry);
        }
        class_2487 withoutItem = new class_2487();
        withoutItem.method_10569("Slot", 0);
        list.add(withoutItem);
        class_2487 nbt = new class_2487();
        nbt.method_10566("ArtifactInventory", list);

        // The player starts with a helmet in slot 0, so the item-less slot 0 entry shows that
        // loading neither fills that slot nor keeps the old helmet.
        ArtifactInventory inv = inventory(wearing(ModItems.HELM_OF_PUTRID));
        inv.readNbt(nbt, class_7225.class_7874.BUILTIN);
        class_1799[] stacks = inv.getAllStacks();
        for (int i = 0; i < stacks.length; i++) {
            // Only slot 2 holds GILDED_RAVAGER; every other index ends as AIR, including 0, whose
            // helmet was cleared.
            assertSame(i == 2 ? ModItems.GILDED_RAVAGER : class_1802.AIR, stacks[i].method_7909(), "slot " + i);
        }
    }
}
