/*
 * Tests the artifact slots drawn on the player's inventory screen and the click round trip behind
 * them. Hovering an armor slot or the offhand draws artifact slots next to it, and a click sends
 * the slot index and cursor stack to the server. The server places or swaps the artifact and the
 * slot comes back to the client, while a periodic sync refreshes each server player. The tests
 * drive both the integrated server player and the client's player, keep their cursors equal, and
 * read each side's slots separately. Before each test all six slots and both cursors are emptied
 * and a new screen is built.
 */
package com.dorbetec.artifacts_relics.network;

import static com.dorbetec.artifacts_relics.TestGame.inventory;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorbetec.artifacts_relics.TestGame;
import com.dorbetec.artifacts_relics.item.ArtifactSlotType;
import com.dorbetec.artifacts_relics.registry.ModItems;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_490;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ArtifactSlotScreenTest {
    // The stand-in screen's origin is (125, 37): armor slots at x + 8, the offhand at (x + 77, y + 62).
    private static final int[][] SLOTS = {{113, 45}, {113, 63}, {113, 81}, {113, 99}, {202, 79}, {202, 59}};
    /**
     * Colour of the highlight fill over a hovered artifact slot, told apart here from the
     * 0xFF8B8B8B slot backgrounds.
     */
    private static final int HOVER = 0x80FFFFFF;

    private class_310 client;
    private class_490 screen;

    @BeforeEach
    void emptySlotsAndCursors() {
        client = TestGame.client();
        for (class_1657 player : List.of(client.serverPlayer, client.field_1724)) {
            for (int i = 0; i < 6; i++) {
                inventory(player).setStack(i, class_1799.field_8037);
            }
            player.field_7512.method_34254(class_1799.field_8037);
        }
        screen = new class_490(client.field_1724);
    }

    /**
     * Each call records into a new context whose fills, items and tooltips lists the tests
     * inspect.
     */
    private class_332 render(int mouseX, int mouseY) {
        class_332 context = new class_332();
        screen.method_25394(context, mouseX, mouseY, 0);
        return context;
    }

    /** The cursor on the slot for a frame, then a click there; the cursor stack is on both sides. */
    private boolean click(int slot, int button, class_1792 onCursor) {
        client.serverPlayer.field_7512.method_34254(new class_1799(onCursor));
        client.field_1724.field_7512.method_34254(new class_1799(onCursor));
        // The +5 offset aims inside the 18-pixel slot rather than at its edge.
        render(SLOTS[slot][0] + 5, SLOTS[slot][1] + 5);
        return screen.method_25402(SLOTS[slot][0] + 5, SLOTS[slot][1] + 5, button);
    }

    private class_1792 serverSlot(int slot) {
        return inventory(client.serverPlayer).getStack(slot).method_7909();
    }

    private class_1792 clientSlot(int slot) {
        return inventory(client.field_1724).getStack(slot).method_7909();
    }

    /**
     * Requires exactly one drawn item, and compares item, x and y in one list so that a failure
     * shows all three.
     */
    private static void assertDrawn(List<class_332.Drawn> items, class_1792 item, int x, int y) {
        assertEquals(1, items.size());
        assertEquals(List.of(item, x, y), List.of(items.get(0).stack().method_7909(), items.get(0).x(), items.get(0).y()));
    }

    @Test
    void hoveringAnArmorSlotOrTheOffhandDrawsItsArtifactSlots() {
        // Far from every armor and offhand slot nothing is filled, so no artifact slot is drawn.
        assertTrue(render(10, 10).fills.isEmpty());

        inventory(client.field_1724).setStack(ArtifactSlotType.HELMET, new class_1799(ModItems.STORMBOUND));
        // (135, 47) lies on the helmet armor slot at (133, 45): the helmet artifact is drawn at
        // its corner plus one, (114, 46), over the background 113..131 by 45..63, with no
        // highlight because the mouse is on the armor slot.
        class_332 onArmorSlot = render(135, 47);
        assertDrawn(onArmorSlot.items, ModItems.STORMBOUND, 114, 46);
        assertEquals(new class_332.Fill(113, 45, 131, 63, 0xFF8B8B8B), onArmorSlot.fills.get(0));
        assertFalse(onArmorSlot.fills.stream().anyMatch(fill -> fill.color() == HOVER));

        // (115, 50) lies inside the artifact slot itself: it gets the 16-pixel highlight 114..130
        // by 46..62 and the artifact's tooltip.
        class_332 onArtifactSlot = render(115, 50);
        assertTrue(onArtifactSlot.fills.contains(new class_332.Fill(114, 46, 130, 62, HOVER)));
        assertSame(ModItems.STORMBOUND, onArtifactSlot.tooltips.get(0).stack().method_7909());

        inventory(client.field_1724).setStack(ArtifactSlotType.RIGHT_HAND, new class_1799(ModItems.MINING_CORE));
        // (205, 101) lies on the offhand at (202, 99): both hand backgrounds appear, and only the
        // filled right-hand slot, index 5 at (202, 59), draws an item.
        class_332 onOffhand = render(205, 101);
        assertTrue(onOffhand.fills.contains(new class_332.Fill(202, 79, 220, 97, 0xFF8B8B8B)));
        assertTrue(onOffhand.fills.contains(new class_332.Fill(202, 59, 220, 77, 0xFF8B8B8B)));
        assertDrawn(onOffhand.items, ModItems.MINING_CORE, 203, 60);
        assertTrue(render(205, 62).fills.contains(new class_332.Fill(203, 60, 219, 76, HOVER)));
    }

    @Test
    void clickingAnArtifactIntoItsSlotMovesItOnTheServerAndSyncsTheClient() {
        // Slot 4 is the left hand; the client slot already matches when click returns, because the
        // networking here delivers each payload within the sending call.
        assertTrue(click(4, 0, ModItems.SANGUINE_CLAW));
        assertSame(ModItems.SANGUINE_CLAW, serverSlot(4));
        assertTrue(client.serverPlayer.field_7512.method_34255().method_7960());
        assertSame(ModItems.SANGUINE_CLAW, clientSlot(4));

        // A fitting artifact on the cursor swaps with the one in the slot.
        assertTrue(click(4, 0, ModItems.MINING_CORE));
        assertSame(ModItems.MINING_CORE, serverSlot(4));
        assertSame(ModItems.SANGUINE_CLAW, client.serverPlayer.field_7512.method_34255().method_7909());

        // An empty cursor takes the artifact out of the slot.
        assertTrue(click(4, 0, class_1802.AIR));
        // The server cursor now holds the core, and the sync has emptied the client's slot as
        // well.
        assertSame(ModItems.MINING_CORE, client.serverPlayer.field_7512.method_34255().method_7909());
        assertTrue(inventory(client.field_1724).getStack(4).method_7960());
    }

    @Test
    void refusedClicksChangeNothing() {
        // A refused left click stays on the slot, which lies mostly outside the screen: the cursor
        // stack is not thrown out.
        assertTrue(click(0, 0, ModItems.VOIDSTRIDE_BOOTS));
        // Cobblestone in the helmet slot is refused but the click is still consumed, and the
        // client cursor keeps the cobblestone.
        assertTrue(click(0, 0, class_1802.COBBLESTONE));
        assertSame(class_1802.COBBLESTONE, client.field_1724.field_7512.method_34255().method_7909());
        // A right click, button 1, is not handled at all, and after all three clicks the server's
        // helmet slot is still empty.
        assertFalse(click(0, 1, ModItems.STORMBOUND));
        assertSame(class_1802.AIR, serverSlot(0));

        // The server checks again: a non-fitting artifact is not placed, whatever the client sends.
        client.serverPlayer.field_7512.method_34254(new class_1799(ModItems.VOIDSTRIDE_BOOTS));
        // The client claims an empty cursor while the server cursor holds boots that don't fit
        // slot 0.
        ArtifactNetworking.sendSlotClick(0, class_1799.field_8037);
        assertSame(class_1802.AIR, serverSlot(0));
        assertSame(ModItems.VOIDSTRIDE_BOOTS, client.serverPlayer.field_7512.method_34255().method_7909());

        // An index out of range is ignored.
        ArtifactNetworking.sendSlotClick(6, class_1799.field_8037);
        // -1 is sent as a raw payload, not through sendSlotClick; neither out-of-range click moves
        // the boots off the server cursor.
        ClientPlayNetworking.send(new ArtifactNetworking.ArtifactSlotClickPayload(-1, class_1799.field_8037));
        assertSame(ModItems.VOIDSTRIDE_BOOTS, client.serverPlayer.field_7512.method_34255().method_7909());
    }

    @Test
    void everyServerPlayerIsSyncedOnceASecond() {
        inventory(client.serverPlayer).setStack(ArtifactSlotType.BOOTS, new class_1799(ModItems.LEVITY_SHELL_BOOTS));
        // Ticks until field_6012 is one short of a multiple of 20, so the next tick reaches it;
        // from 7, the loop runs until it reads 19.
        while ((client.serverPlayer.field_6012 + 1) % 20 != 0) {
            TestGame.tick(1);
        }
        // Until that tick, setting the server slot alone has not reached the client.
        assertSame(class_1802.AIR, clientSlot(3));
        TestGame.tick(1);
        assertSame(ModItems.LEVITY_SHELL_BOOTS, clientSlot(3));
    }
}
