/*
 * Adds this mod's artifacts to vanilla entity and chest loot tables through Fabric's loot-table
 * modify event. register() installs one callback, which Fabric then runs for each table as it
 * loads; the callback skips tables whose source is not built in, takes the table's identifier and
 * compares it against the fixed constants below. On a match it appends one extra pool, built by
 * createArtifactPool from an item and a chance, or for the ender dragon by
 * createRandomDualityPool, and the table's existing pools stay as they are. Nothing is shared
 * between calls except these static constants.
 */
package com.dorbetec.artifacts_relics.loot;

import com.dorbetec.artifacts_relics.registry.ModItems;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.class_1792;
import net.minecraft.class_219;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_55;
import net.minecraft.class_77;

/**
 * All members are static; the class is used only through register().
 */
public class LootTableModifier {
    
    // Drop rates
    private static final float ZOMBIE_DROP_CHANCE = 0.15f;
    private static final float SPIDER_DROP_CHANCE = 0.15f;
    private static final float WITCH_DROP_CHANCE = 0.15f;
    private static final float SKELETON_DROP_CHANCE = 0.15f;
    /**
     * 0.5f is the highest mob chance here, against 0.15f for common mobs: about one golem in two
     * versus about one zombie in seven.
     */
    private static final float IRON_GOLEM_DROP_CHANCE = 0.5f;
    /**
     * Chest chances sit in the same list as mob drops; this one applies only to the mineshaft
     * table.
     */
    private static final float MINESHAFT_CHEST_CHANCE = 0.25f;
    private static final float VILLAGE_CHEST_CHANCE = 0.15f;
    /**
     * Applied twice for the fortress table, once for each of its two artifact pools.
     */
    private static final float NETHER_FORTRESS_CHANCE = 0.2f;
    // Further mob drop rates
    private static final float CAVE_SPIDER_CHANCE = 0.15f;
    private static final float FROG_CHANCE = 0.25f;
    private static final float ENDERMAN_CHANCE = 0.15f;
    /**
     * At 0.10f this is the lowest chance in the mob group just above, about one in ten.
     */
    private static final float MAGMA_CUBE_CHANCE = 0.10f;
    private static final float HOGLIN_CHANCE = 0.15f;
    private static final float CREEPER_CHANCE = 0.15f;
    private static final float WITHER_SKELETON_CHANCE = 0.15f;
    /**
     * One value covers all three shipwreck chest tables.
     */
    private static final float SHIPWRECK_CHEST_CHANCE = 0.25f;
    // Additional artifacts
    private static final float PIGLIN_CHANCE = 0.10f;
    /**
     * Elder guardians and guardians drop the same artifact; this value is more than three times
     * GUARDIAN_CHANCE.
     */
    private static final float ELDER_GUARDIAN_CHANCE = 0.50f;
    private static final float GUARDIAN_CHANCE = 0.15f;
    private static final float SHULKER_CHANCE = 0.25f;
    // High Risk / High Reward
    private static final float WITHER_BOSS_CHANCE = 0.50f;
    /**
     * Both the piglin brute drop and the bastion chests use 0.25f, but each gives a different
     * artifact.
     */
    private static final float PIGLIN_BRUTE_CHANCE = 0.25f;
    private static final float BASTION_CHEST_CHANCE = 0.25f;
    // The Warden - 50% chance for Stormbound
    private static final float WARDEN_CHANCE = 0.50f;

    // Entity loot table identifiers
    private static final class_2960 ZOMBIE_LOOT = class_2960.method_60655("minecraft", "entities/zombie");
    /**
     * Each identifier pairs the "minecraft" namespace with a path; a table matches only when both
     * parts are equal.
     */
    private static final class_2960 SPIDER_LOOT = class_2960.method_60655("minecraft", "entities/spider");
    private static final class_2960 WITCH_LOOT = class_2960.method_60655("minecraft", "entities/witch");
    private static final class_2960 SKELETON_LOOT = class_2960.method_60655("minecraft", "entities/skeleton");
    private static final class_2960 IRON_GOLEM_LOOT = class_2960.method_60655("minecraft", "entities/iron_golem");
    /**
     * A chest table kept among the entity identifiers; only the "chests/" path sets it apart.
     */
    private static final class_2960 MINESHAFT_LOOT = class_2960.method_60655("minecraft", "chests/abandoned_mineshaft");
    
    // Village chest loot tables
    private static final class_2960 VILLAGE_PLAINS_LOOT = class_2960.method_60655("minecraft", "chests/village/village_plains_house");
    /**
     * Only these five village house tables are matched; any other village table gets no artifact.
     */
    private static final class_2960 VILLAGE_DESERT_LOOT = class_2960.method_60655("minecraft", "chests/village/village_desert_house");
    private static final class_2960 VILLAGE_SAVANNA_LOOT = class_2960.method_60655("minecraft", "chests/village/village_savanna_house");
    private static final class_2960 VILLAGE_SNOWY_LOOT = class_2960.method_60655("minecraft", "chests/village/village_snowy_house");
    private static final class_2960 VILLAGE_TAIGA_LOOT = class_2960.method_60655("minecraft", "chests/village/village_taiga_house");
    /**
     * The fortress chest table is named nether_bridge, not fortress.
     */
    private static final class_2960 NETHER_FORTRESS_LOOT = class_2960.method_60655("minecraft", "chests/nether_bridge");
    
    // Further loot table identifiers
    private static final class_2960 CAVE_SPIDER_LOOT = class_2960.method_60655("minecraft", "entities/cave_spider");
    private static final class_2960 FROG_LOOT = class_2960.method_60655("minecraft", "entities/frog");
    private static final class_2960 ENDERMAN_LOOT = class_2960.method_60655("minecraft", "entities/enderman");
    private static final class_2960 MAGMA_CUBE_LOOT = class_2960.method_60655("minecraft", "entities/magma_cube");
    private static final class_2960 HOGLIN_LOOT = class_2960.method_60655("minecraft", "entities/hoglin");
    private static final class_2960 CREEPER_LOOT = class_2960.method_60655("minecraft", "entities/creeper");
    private static final class_2960 WITHER_SKELETON_LOOT = class_2960.method_60655("minecraft", "entities/wither_skeleton");
    private static final class_2960 PIGLIN_LOOT = class_2960.method_60655("minecraft", "entities/piglin");
    /**
     * These three shipwreck paths are checked together in one condition.
     */
    private static final class_2960 SHIPWRECK_MAP_LOOT = class_2960.method_60655("minecraft", "chests/shipwreck_map");
    private static final class_2960 SHIPWRECK_SUPPLY_LOOT = class_2960.method_60655("minecraft", "chests/shipwreck_supply");
    private static final class_2960 SHIPWRECK_TREASURE_LOOT = class_2960.method_60655("minecraft", "chests/shipwreck_treasure");
    
    // Additional artifact loot tables
    private static final class_2960 ELDER_GUARDIAN_LOOT = class_2960.method_60655("minecraft", "entities/elder_guardian");
    private static final class_2960 GUARDIAN_LOOT = class_2960.method_60655("minecraft", "entities/guardian");
    private static final class_2960 SHULKER_LOOT = class_2960.method_60655("minecraft", "entities/shulker");
    
    // High Risk / High Reward loot tables
    private static final class_2960 WITHER_LOOT = class_2960.method_60655("minecraft", "entities/wither");
    /**
     * No chance constant goes with this table, because its pool is built without a chance value.
     */
    private static final class_2960 ENDER_DRAGON_LOOT = class_2960.method_60655("minecraft", "entities/ender_dragon");
    private static final class_2960 PIGLIN_BRUTE_LOOT = class_2960.method_60655("minecraft", "entities/piglin_brute");
    private static final class_2960 WARDEN_LOOT = class_2960.method_60655("minecraft", "entities/warden");
    /**
     * The four bastion chest tables, all tested in a single condition.
     */
    private static final class_2960 BASTION_TREASURE_LOOT = class_2960.method_60655("minecraft", "chests/bastion_treasure");
    private static final class_2960 BASTION_OTHER_LOOT = class_2960.method_60655("minecraft", "chests/bastion_other");
    private static final class_2960 BASTION_BRIDGE_LOOT = class_2960.method_60655("minecraft", "chests/bastion_bridge");
    private static final class_2960 BASTION_HOGLIN_STABLE_LOOT = class_2960.method_60655("minecraft", "chests/bastion_hoglin_stable");

    /**
     * Call this once during start-up; each call registers another listener, so calling it twice
     * would add every pool twice.
     */
    public static void register() {
        // The lambda runs once per loaded table; tableBuilder is that table under construction, so
        // pools added here become part of it.
        LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
            // Only modify built-in loot tables
            if (!source.isBuiltin()) {
                // Returning early leaves such tables exactly as they were loaded, with no artifact
                // pools added.
                return;
            }

            // The key is reduced to its identifier so it can be compared with the constants above
            // with equals.
            class_2960 id = key.method_29177();

            // Add artifacts to entity loot tables
            if (id.equals(ZOMBIE_LOOT)) {
                // At 0.15f, roughly 15 in every 100 zombie loot rolls add the artifact to the
                // zombie's normal drops.
                tableBuilder.pool(createArtifactPool(ModItems.HELM_OF_PUTRID, ZOMBIE_DROP_CHANCE));
            }
            // These are separate ifs, not else-if, but the identifier constants all differ, so at
            // most one branch matches a given table.
            if (id.equals(SPIDER_LOOT)) {
                tableBuilder.pool(createArtifactPool(ModItems.CARCASSBOUND_CUIRASS, SPIDER_DROP_CHANCE));
            }
            if (id.equals(WITCH_LOOT)) {
                tableBuilder.pool(createArtifactPool(ModItems.GRAVEWALKER_LEGGINGS, WITCH_DROP_CHANCE));
            }
            if (id.equals(SKELETON_LOOT)) {
                tableBuilder.pool(createArtifactPool(ModItems.ROTSTEP_TREADS, SKELETON_DROP_CHANCE));
            }
            if (id.equals(IRON_GOLEM_LOOT)) {
                tableBuilder.pool(createArtifactPool(ModItems.HEARTSTONE_PENDANT, IRON_GOLEM_DROP_CHANCE));
            }

            // Add to mineshaft chests
            if (id.equals(MINESHAFT_LOOT)) {
                tableBuilder.pool(createArtifactPool(ModItems.MINING_CORE, MINESHAFT_CHEST_CHANCE));
            }

            // Add to village chests (all village types get the Smelting Gauntlet)
            if (id.equals(VILLAGE_PLAINS_LOOT) ||
                id.equals(VILLAGE_DESERT_LOOT) ||
                id.equals(VILLAGE_SAVANNA_LOOT) ||
                id.equals(VILLAGE_SNOWY_LOOT) ||
                id.equals(VILLAGE_TAIGA_LOOT)) {
                // All five village house tables receive the same item at the same chance.
                tableBuilder.pool(createArtifactPool(ModItems.SMELTING_GAUNTLET, VILLAGE_CHEST_CHANCE));
            }

            // Add to nether fortress chests
            if (id.equals(NETHER_FORTRESS_LOOT)) {
                // Two pools are added to one table and each is tested on its own: at 0.2f, both
                // drop 4% of the time, and at least one drops 36% of the time.
                tableBuilder.pool(createArtifactPool(ModItems.INFERNAL_SUSTENANCE, NETHER_FORTRESS_CHANCE));
                tableBuilder.pool(createArtifactPool(ModItems.SANGUINE_CLAW, NETHER_FORTRESS_CHANCE));
            }
            
            // Further mob drops
            // Cave Spider -> Venomward Carapace
            if (id.equals(CAVE_SPIDER_LOOT)) {
                tableBuilder.pool(createArtifactPool(ModItems.VENOMWARD_CARAPACE, CAVE_SPIDER_CHANCE));
            }
            
            // Frog -> Springroot Leggings
            if (id.equals(FROG_LOOT)) {
                tableBuilder.pool(createArtifactPool(ModItems.SPRINGROOT_LEGGINGS, FROG_CHANCE));
            }
            
            // Enderman -> Voidstride Boots
            if (id.equals(ENDERMAN_LOOT)) {
                tableBuilder.pool(createArtifactPool(ModItems.VOIDSTRIDE_BOOTS, ENDERMAN_CHANCE));
            }
            
            // Magma Cube -> Molten Bastion
            if (id.equals(MAGMA_CUBE_LOOT)) {
                tableBuilder.pool(createArtifactPool(ModItems.MOLTEN_BASTION, MAGMA_CUBE_CHANCE));
            }
            
            // Hoglin -> Bruteforce Grasp
            if (id.equals(HOGLIN_LOOT)) {
                tableBuilder.pool(createArtifactPool(ModItems.BRUTEFORCE_GRASP, HOGLIN_CHANCE));
            }
            
            // Creeper -> Ashwalker Greaves
            if (id.equals(CREEPER_LOOT)) {
                tableBuilder.pool(createArtifactPool(ModItems.ASHWALKER_GREAVES, CREEPER_CHANCE));
            }
            
            // Wither Skeleton -> Sporebound Mantle
            if (id.equals(WITHER_SKELETON_LOOT)) {
                tableBuilder.pool(createArtifactPool(ModItems.SPOREBOUND_MANTLE, WITHER_SKELETON_CHANCE));
            }
            
            // Shipwreck chests -> Venombound Gauntlet
            if (id.equals(SHIPWRECK_MAP_LOOT) || id.equals(SHIPWRECK_SUPPLY_LOOT) || id.equals(SHIPWRECK_TREASURE_LOOT)) {
                tableBuilder.pool(createArtifactPool(ModItems.VENOMBOUND_GAUNTLET, SHIPWRECK_CHEST_CHANCE));
            }
            
            // Piglin -> Cinderfest Relic
            if (id.equals(PIGLIN_LOOT)) {
                tableBuilder.pool(createArtifactPool(ModItems.CINDERFEST_RELIC, PIGLIN_CHANCE));
            }
            
            // Elder Guardian -> Tidebound Scale (50% chance)
            if (id.equals(ELDER_GUARDIAN_LOOT)) {
                // TIDEBOUND_SCALE is also added to the guardian table below, so two mobs drop it
                // at different rates.
                tableBuilder.pool(createArtifactPool(ModItems.TIDEBOUND_SCALE, ELDER_GUARDIAN_CHANCE));
            }
            
            // Guardian -> Tidebound Scale
            if (id.equals(GUARDIAN_LOOT)) {
                tableBuilder.pool(createArtifactPool(ModItems.TIDEBOUND_SCALE, GUARDIAN_CHANCE));
            }
            
            // Shulker -> Levity Shell Boots
            if (id.equals(SHULKER_LOOT)) {
                tableBuilder.pool(createArtifactPool(ModItems.LEVITY_SHELL_BOOTS, SHULKER_CHANCE));
            }
            
            // Wither -> Witherheart Aegis (50% chance)
            if (id.equals(WITHER_LOOT)) {
                tableBuilder.pool(createArtifactPool(ModItems.WITHERHEART_AEGIS, WITHER_BOSS_CHANCE));
            }
            
            // Ender Dragon -> Duality of the End (random: good or evil)
            if (id.equals(ENDER_DRAGON_LOOT)) {
                // The only pool here not built through createArtifactPool, so no chance value
                // gates it.
                tableBuilder.pool(createRandomDualityPool());
            }
            
            // Piglin Brute -> Gilded Ravager (25% chance)
            if (id.equals(PIGLIN_BRUTE_LOOT)) {
                tableBuilder.pool(createArtifactPool(ModItems.GILDED_RAVAGER, PIGLIN_BRUTE_CHANCE));
            }
            
            // Bastion Remnants -> Bastionlord Harness (25% chance)
            if (id.equals(BASTION_TREASURE_LOOT) || id.equals(BASTION_OTHER_LOOT) || 
                id.equals(BASTION_BRIDGE_LOOT) || id.equals(BASTION_HOGLIN_STABLE_LOOT)) {
                // Any of the four bastion chest tables gets the same single pool at 0.25f.
                tableBuilder.pool(createArtifactPool(ModItems.BASTIONLORD_HARNESS, BASTION_CHEST_CHANCE));
            }
            
            // Warden -> Stormbound (50% chance)
            if (id.equals(WARDEN_LOOT)) {
                // Last check in the callback; there is no fallback branch, so a table that matches
                // nothing is left unchanged.
                tableBuilder.pool(createArtifactPool(ModItems.STORMBOUND, WARDEN_CHANCE));
            }
        });
    }

    /**
     * Each call builds a new pool, so every matching table gets its own instance; the chance goes
     * into the pool's condition without scaling, and the item is the pool's only entry.
     */
    private static class_55 createArtifactPool(class_1792 item, float chance) {
        return class_55.method_347()
            .method_352(class_44.method_32448(1.0F))
            .method_356(class_219.method_932(chance))
            .method_351(class_77.method_411(item))
            .method_355();
    }
    
    /**
     * Creates a pool that drops either Duality of the End (Good) or Duality of the End (Evil),
     * with 50% chance for each. This is for the Ender Dragon boss drop.
     */
    private static class_55 createRandomDualityPool() {
        // Both entries get the same argument 1, which is what gives the two items their even
        // split; changing one of them skews it, and unlike createArtifactPool no chance condition
        // is attached.
        return class_55.method_347()
            .method_352(class_44.method_32448(1.0F))
            .method_351(class_77.method_411(ModItems.DUALITY_GOOD).method_437(1))
            .method_351(class_77.method_411(ModItems.DUALITY_EVIL).method_437(1))
            .method_355();
    }
}
