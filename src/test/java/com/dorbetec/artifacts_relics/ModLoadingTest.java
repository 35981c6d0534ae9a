/*
 * Checks that starting the game runs the mod's entry points and applies its mixins, that every
 * artifact item is registered under the mod's namespace and listed in one creative tab, and that
 * tooltips show tier, slot and effect lines. declaredItems collects the items by reflection over
 * ModItems, and the count of 26 and the tab order are both checked against that list. So a new
 * item field in ModItems changes what these tests expect.
 */
package com.dorbetec.artifacts_relics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.dorbetec.artifacts_relics.inventory.IArtifactInventoryHolder;
import com.dorbetec.artifacts_relics.item.ArtifactItem;
import com.dorbetec.artifacts_relics.network.ArtifactNetworking;
import com.dorbetec.artifacts_relics.registry.ModItems;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class ModLoadingTest {
    private static List<class_1792> declaredItems() throws IllegalAccessException {
        List<class_1792> items = new ArrayList<>();
        for (var field : ModItems.class.getFields()) {
            // The type check is exact, so a field declared with a subclass type wouldn't be
            // collected.
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == class_1792.class) {
                // Static fields need no instance, hence null.
                items.add((class_1792) field.get(null));
            }
        }
        return items;
    }

    @Test
    void startingTheGameRunsBothEntrypointsOnceWithTheMixinsApplied() {
        var client = TestGame.client();
        // A second start returns the same client, so the game starts only once per JVM.
        assertSame(client, Main.start());
        // The player on both server and client implements the holder interface, which shows the
        // mixins were applied.
        assertInstanceOf(IArtifactInventoryHolder.class, client.serverPlayer);
        assertInstanceOf(IArtifactInventoryHolder.class, client.field_1724);
        // The client entrypoint registered the sync receiver: a second registration is refused.
        assertFalse(ClientPlayNetworking.registerGlobalReceiver(
                ArtifactNetworking.SyncArtifactInventoryPayload.ID, (payload, context) -> { }));
    }

    @Test
    void everyArtifactIsRegisteredAndListedInTheCombatTabOnce() throws IllegalAccessException {
        TestGame.client();
        List<class_1792> items = declaredItems();
        // 26 public static item fields in ModItems.
        assertEquals(26, items.size());
        for (class_1792 item : items) {
            class_2960 id = class_7923.field_41178.method_10221(item);
            assertEquals("artifacts_relics", id.namespace());
            assertSame(item, class_7923.field_41178.get(id));
            // Each artifact stacks to one. The id is the failure message.
            assertEquals(1, item.getMaxCount(), id.toString());
        }
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        // Fires the tab's modify event into fresh entries, so only the mod's additions land in
        // them.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(entries);
        // Equal lists mean each declared item appears exactly once and in declaration order.
        assertEquals(items, entries.stacks.stream().map(class_1799::method_7909).toList());
    }

    private static List<class_2561> tooltip(class_1792 item) {
        List<class_2561> lines = new ArrayList<>();
        // Builds the lines with the default context and the basic tooltip type.
        item.method_7851(new class_1799(item), class_1792.class_9635.DEFAULT, lines, class_1836.BASIC);
        return lines;
    }

    @Test
    void tooltipShowsTierSlotAndEffects() {
        TestGame.client();
        List<class_2561> cuirass = tooltip(ModItems.CARCASSBOUND_CUIRASS);
        assertEquals("Tier: Basic", cuirass.get(0).getString());
        assertEquals(List.of(class_124.field_1060), cuirass.get(0).getFormatting());
        assertEquals("Slot: Chestplate Artifact", cuirass.get(1).getString());
        assertEquals("Effect: ", cuirass.get(2).getString());

        List<class_2561> claw = tooltip(ModItems.SANGUINE_CLAW);
        // Another tier uses another formatting, so the colour tells the tiers apart.
        assertEquals(List.of(class_124.field_1078), claw.get(0).getFormatting());
        // Hand artifacts show one "Hand" slot, not left or right.
        assertEquals("Slot: Hand Artifact", claw.get(1).getString());
        assertEquals(List.of(class_124.field_1065), tooltip(ModItems.STORMBOUND).get(0).getFormatting());
        assertEquals("Slot: Helmet Artifact", tooltip(ModItems.STORMBOUND).get(1).getString());
        assertInstanceOf(ArtifactItem.class, ModItems.STORMBOUND);
    }

    @Test
    void tooltipNumbersMatchWhatTheCodeDoes() {
        TestGame.client();
        // 15s is 300 ticks at 20 ticks a second, the interval the handler test checks for this
        // artifact.
        assertEquals(" + Generates 1 hunger every 15s", tooltip(ModItems.INFERNAL_SUSTENANCE).get(3).getString());
        assertEquals(" + 25% chance for bonus ore when mining", tooltip(ModItems.MINING_CORE).get(4).getString());
    }
}
