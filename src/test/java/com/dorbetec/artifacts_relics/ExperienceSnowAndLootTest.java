/*
 * Checks three artifact hooks: gilded ravager doubling gained experience, ashwalker greaves
 * letting a player stand on powder snow through class_5635.method_32355, and the artifact pools
 * that loot tables gain through Fabric's LootTableEvents.MODIFY. holdingIn loads an artifact into
 * a slot it wasn't made for, so the tests confirm an artifact only works in its own slot. The loot
 * tests start the game first so the mod's listener is registered, fire MODIFY at an empty builder,
 * and turn each added pool into a short text to compare.
 */
package com.dorbetec.artifacts_relics;

import static com.dorbetec.artifacts_relics.TestGame.holdingIn;
import static com.dorbetec.artifacts_relics.TestGame.wearing;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorbetec.artifacts_relics.item.ArtifactSlotType;
import com.dorbetec.artifacts_relics.registry.ModItems;

import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_5635;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

class ExperienceSnowAndLootTest {
    private static int experienceFrom(class_3222 player, int amount) {
        // Each call runs on a fresh player, so totalExperience after one gain shows what that gain
        // added.
        player.method_7255(amount);
        return player.totalExperience;
    }

    @Test
    void gildedRavagerInTheLeggingsSlotDoublesExperience() {
        // 7 points become 14 with the ravager in its own slot.
        assertEquals(14, experienceFrom(wearing(ModItems.GILDED_RAVAGER), 7));
        // Another artifact leaves the gain at 7.
        assertEquals(7, experienceFrom(wearing(ModItems.ASHWALKER_GREAVES), 7));
        // In the boots slot the ravager gives no doubling.
        assertEquals(7, experienceFrom(holdingIn(ArtifactSlotType.BOOTS, ModItems.GILDED_RAVAGER), 7));
    }

    @Test
    void ashwalkerGreavesInTheBootsSlotWalkOnPowderSnow() {
        class_3222 player = wearing(ModItems.ASHWALKER_GREAVES);
        // True only for greaves worn in their own slot.
        assertTrue(class_5635.method_32355(player));
        assertFalse(class_5635.method_32355(wearing(ModItems.GILDED_RAVAGER)));
        // False for greaves loaded into the leggings slot.
        assertFalse(class_5635.method_32355(holdingIn(ArtifactSlotType.LEGGINGS, ModItems.ASHWALKER_GREAVES)));
        // A plain living entity has no artifact slots, so it gets no support from the snow.
        assertFalse(class_5635.method_32355(new class_1309(player.method_37908())));
    }

    /** The pools a table gains as it loads, each as "chance: item/weight ..." ("always" without a condition). */
    private static List<String> load(String table, LootTableSource source) {
        // The builder starts empty, so its pools afterwards are exactly the ones the mod's
        // listener added.
        class_52.class_53 builder = new class_52.class_53();
        LootTableEvents.MODIFY.invoker().modifyLootTable(class_5321.method_29179(class_7924.LOOT_TABLE, class_2960.of(table)),
                builder, source, class_7225.class_7874.BUILTIN);
        return builder.pools.stream().map(pool -> {
            // Every added pool has to roll exactly once.
            assertEquals(1.0f, pool.rolls().value());
            // Only the first condition's chance is read. A pool with no conditions prints as
            // "always".
            StringBuilder text = new StringBuilder(pool.conditions().isEmpty() ? "always" : "" + pool.conditions().get(0).chance());
            // Each entry prints as item path and weight, so a zombie pool reads "0.15
            // helm_of_putrid/1".
            pool.entries().forEach(entry -> text.append(' ').append(class_7923.field_41178.method_10221(entry.getItem()).path())
                    .append('/').append(entry.getWeight()));
            return text.toString();
        }).toList();
    }

    @Test
    void builtInLootTablesGainTheirArtifactPools() {
        // Starts the game so the MODIFY listener exists before the event is fired.
        TestGame.client();
        // Maps each table path to its one expected pool. The dragon's pool has no chance condition
        // and two equally weighted items, so it always drops one of the pair.
        Map<String, String> pools = Map.ofEntries(
                Map.entry("entities/zombie", "0.15 helm_of_putrid/1"),
                Map.entry("entities/spider", "0.15 carcassbound_cuirass/1"),
                Map.entry("entities/witch", "0.15 gravewalker_leggings/1"),
                Map.entry("entities/skeleton", "0.15 rotstep_treads/1"),
                Map.entry("entities/iron_golem", "0.5 heartstone_pendant/1"),
                Map.entry("chests/abandoned_mineshaft", "0.25 mining_core/1"),
                Map.entry("entities/cave_spider", "0.15 venomward_carapace/1"),
                Map.entry("entities/frog", "0.25 springroot_leggings/1"),
                Map.entry("entities/enderman", "0.15 voidstride_boots/1"),
                Map.entry("entities/magma_cube", "0.1 molten_bastion/1"),
                Map.entry("entities/hoglin", "0.15 bruteforce_grasp/1"),
                Map.entry("entities/creeper", "0.15 ashwalker_greaves/1"),
                Map.entry("entities/wither_skeleton", "0.15 sporebound_mantle/1"),
                Map.entry("entities/piglin", "0.1 cinderfest_relic/1"),
                Map.entry("entities/elder_guardian", "0.5 tidebound_scale/1"),
                Map.entry("entities/guardian", "0.15 tidebound_scale/1"),
                Map.entry("entities/shulker", "0.25 levity_shell_boots/1"),
                Map.entry("entities/wither", "0.5 witherheart_aegis/1"),
                Map.entry("entities/piglin_brute", "0.25 gilded_ravager/1"),
                Map.entry("entities/warden", "0.5 stormbound/1"),
                Map.entry("entities/ender_dragon", "always duality_good/1 duality_evil/1"));
        // The table name is the failure message, so a failing table names itself.
        pools.forEach((table, pool) -> assertEquals(List.of(pool), load(table, LootTableSource.VANILLA), table));
        for (String house : List.of("plains", "desert", "savanna", "snowy", "taiga")) {
            // All five village house chests gain the same gauntlet pool.
            assertEquals(List.of("0.15 smelting_gauntlet/1"), load("chests/village/village_" + house + "_house", LootTableSource.VANILLA));
        }
        for (String chest : List.of("shipwreck_map", "shipwreck_supply", "shipwreck_treasure")) {
            assertEquals(List.of("0.25 venombound_gauntlet/1"), load("chests/" + chest, LootTableSource.VANILLA));
        }
        for (String chest : List.of("bastion_treasure", "bastion_other", "bastion_bridge", "bastion_hoglin_stable")) {
            // The bastion chests load with source MOD and still gain their pool.
            assertEquals(List.of("0.25 bastionlord_harness/1"), load("chests/" + chest, LootTableSource.MOD));
        }
        // Two separate pools, each with its own 0.2 chance, in this order.
        assertEquals(List.of("0.2 infernal_sustenance/1", "0.2 sanguine_claw/1"), load("chests/nether_bridge", LootTableSource.VANILLA));
    }

    @Test
    void otherTablesAndTablesNotBuiltInAreUnchanged() {
        TestGame.client();
        // A table with no artifact gets nothing.
        assertEquals(List.of(), load("entities/cow", LootTableSource.VANILLA));
        // A path that only starts with a matching name isn't matched.
        assertEquals(List.of(), load("chests/village/village_plains_house_extra", LootTableSource.VANILLA));
        // The same built-in names loaded from a data pack, or as a replaced table, gain no pools.
        assertEquals(List.of(), load("entities/zombie", LootTableSource.DATA_PACK));
        assertEquals(List.of(), load("entities/ender_dragon", LootTableSource.REPLACED));
    }
}
