/*
 * Changes what ore blocks drop when a player carrying certain artifacts breaks them, through two
 * Fabric block-break listeners. The BEFORE listener handles the Smelting Gauntlet: for a block in
 * SMELTABLE_ORES with no Silk Touch on the main-hand tool, it computes the normal drops, removes
 * the block itself, drops the getSmeltedItem result of each drop plus experience, and returns
 * false to cancel the game's own break. The AFTER listener handles the Mining Core: after a normal
 * break of a block in ALL_ORES, it may drop one random bonus item. Blocks and items are matched by
 * their registry id strings.
 */
package com.dorbetec.artifacts_relics.event;

import com.dorbetec.artifacts_relics.inventory.ArtifactInventory;
import com.dorbetec.artifacts_relics.inventory.IArtifactInventoryHolder;
import com.dorbetec.artifacts_relics.item.ArtifactSlotType;
import com.dorbetec.artifacts_relics.item.tier1.MiningCoreItem;
import com.dorbetec.artifacts_relics.item.tier1.SmeltingGauntletItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1303;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

/**
 * Handles the Smelting Gauntlet and Mining Core artifact effects for block breaking.
 * Automatically smelts ores when the Smelting Gauntlet is equipped.
 * Mining Core has 25% chance for bonus ore drops.
 */
public class SmeltingEventHandler {

    // Map of item IDs to their smelted equivalents
    private static final Map<String, class_1799> SMELT_MAP = new HashMap<>();

    // Random number generator for bonus drops
    private static final Random RANDOM = new Random();

    // Blocks that can be smelted
    private static final Set<String> SMELTABLE_ORES = Set.of(
            "minecraft:iron_ore",
            "minecraft:deepslate_iron_ore",
            "minecraft:gold_ore",
            "minecraft:deepslate_gold_ore",
            "minecraft:copper_ore",
            "minecraft:deepslate_copper_ore",
            "minecraft:nether_gold_ore",
            "minecraft:ancient_debris",
            "minecraft:nether_quartz_ore"
    );

    // All ore blocks for Mining Core bonus
    private static final Set<String> ALL_ORES = Set.of(
            "minecraft:iron_ore",
            "minecraft:deepslate_iron_ore",
            "minecraft:gold_ore",
            "minecraft:deepslate_gold_ore",
            "minecraft:copper_ore",
            "minecraft:deepslate_copper_ore",
            "minecraft:diamond_ore",
            "minecraft:deepslate_diamond_ore",
            "minecraft:emerald_ore",
            "minecraft:deepslate_emerald_ore",
            "minecraft:lapis_ore",
            "minecraft:deepslate_lapis_ore",
            "minecraft:redstone_ore",
            "minecraft:deepslate_redstone_ore",
            "minecraft:coal_ore",
            "minecraft:deepslate_coal_ore",
            "minecraft:nether_gold_ore",
            "minecraft:nether_quartz_ore"
    );

    // Valuable items that Mining Core can give as bonus drops
    private static final List<class_1792> MINING_CORE_BONUS_ITEMS = List.of(
            class_1802.field_8620,
            class_1802.field_8695,
            class_1802.field_8477,
            class_1802.field_8725,
            class_1802.field_8687,
            class_1802.field_8759
    );

    static {
        // Initialize smelt map
        SMELT_MAP.put("minecraft:raw_iron", new class_1799(class_1802.field_8620));
        SMELT_MAP.put("minecraft:raw_gold", new class_1799(class_1802.field_8695));
        SMELT_MAP.put("minecraft:raw_copper", new class_1799(class_1802.field_27022));
        // The map is keyed by the dropped item, not the ore block, so nether gold ore's nugget
        // drops map to the same result item as raw gold, one for one by count.
        SMELT_MAP.put("minecraft:gold_nugget", new class_1799(class_1802.field_8695));
        // ancient_debris is both a block in SMELTABLE_ORES and an item key here because the block
        // drops itself.
        SMELT_MAP.put("minecraft:ancient_debris", new class_1799(class_1802.field_22021));
        SMELT_MAP.put("minecraft:quartz", new class_1799(class_1802.field_8155));
    }

    public static void register() {
        // When BEFORE returns false for a smelted ore, the break is cancelled, so the AFTER
        // listener does not run for that block and the Mining Core adds no bonus to it.
        PlayerBlockBreakEvents.BEFORE.register(SmeltingEventHandler::onBlockBreakBefore);
        PlayerBlockBreakEvents.AFTER.register(SmeltingEventHandler::onBlockBreakAfter);
    }

    /**
     * Returns true to let the normal break go ahead unchanged, or false after it has removed the
     * block and dropped items itself.
     */
    private static boolean onBlockBreakBefore(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity) {
        // Only process on server
        if (world.method_8608() || player == null) return true;

        // Builds the namespaced id string, such as minecraft:iron_ore, that the ore sets are keyed
        // by.
        String blockId = class_7923.field_41175.method_10221(state.method_26204()).toString();

        // Check if it's a smeltable ore
        if (!SMELTABLE_ORES.contains(blockId)) return true;

        // Check if player has Smelting Gauntlet in either hand
        if (!hasSmeltingGauntlet(player)) return true;

        // Get the tool (held item)
        class_1799 tool = player.method_6047();

        // Silk Touch keeps the vanilla drop
        if (hasSilkTouch(tool)) return true;

        // The cast holds because client worlds returned early above. Drops must be simulated
        // before the block is removed, since the simulation takes the current state and block
        // entity; removal then passes false so no drops of its own appear.
        class_3218 serverWorld = (class_3218) world;

        // Simulate block drops
        List<class_1799> normalDrops = class_2248.method_9609(state, serverWorld, pos, blockEntity, player, tool);

        // Break block without drops
        world.method_8651(pos, false, player);

        // Drop smelted items
        for (class_1799 drop : normalDrops) {
            // Unmapped drops keep their item and count, so only mapped drops change; for example,
            // a simulated stack of two raw_iron becomes two of the mapped result item.
            class_1799 smelted = getSmeltedItem(drop);
            // Empty results are skipped rather than dropped.
            if (!smelted.method_7960()) {
                class_2248.method_9577(world, pos, smelted);
            }
        }

        // Spawn some experience orbs
        if (!normalDrops.isEmpty()) {
            // A single call with amount 1, made only when the simulation produced something; the
            // amount does not grow with the number of drops.
            class_1303.method_31493(serverWorld, pos.method_46558(), 1);
        }

        // Return false to cancel the default block breaking
        return false;
    }

    /**
     * Runs only after a normal break. Any block in ALL_ORES qualifies, including ores the gauntlet
     * path never handles, such as diamond ore.
     */
    private static void onBlockBreakAfter(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity) {
        // Only process on server
        if (world.method_8608() || player == null) return;

        String blockId = class_7923.field_41175.method_10221(state.method_26204()).toString();

        // Check if it's an ore
        if (!ALL_ORES.contains(blockId)) return;

        // Check if player has Mining Core
        if (!hasMiningCore(player)) return;

        // 25% chance for bonus item
        if (RANDOM.nextFloat() < MiningCoreItem.ORE_DROP_CHANCE) {
            // If ORE_DROP_CHANCE is 0.25, rolls from 0 up to just below 0.25 pass; one of the six
            // items is then chosen uniformly, giving each a 1-in-24 chance per qualifying break.
            class_1792 bonusItem = MINING_CORE_BONUS_ITEMS.get(RANDOM.nextInt(MINING_CORE_BONUS_ITEMS.size()));
            class_1799 bonusDrop = new class_1799(bonusItem);
            // The bonus is one extra item dropped at the broken block's position, on top of the
            // normal drops.
            class_2248.method_9577(world, pos, bonusDrop);
        }
    }

    /**
     * Checks both hand slots; players whose class does not implement IArtifactInventoryHolder
     * always get false.
     */
    public static boolean hasSmeltingGauntlet(class_1657 player) {
        if (player instanceof IArtifactInventoryHolder holder) {
            ArtifactInventory inv = holder.artifacts_relics$getArtifactInventory();
            return inv.getStack(ArtifactSlotType.LEFT_HAND).method_7909() instanceof SmeltingGauntletItem ||
                    inv.getStack(ArtifactSlotType.RIGHT_HAND).method_7909() instanceof SmeltingGauntletItem;
        }
        return false;
    }

    /**
     * Checks both hand slots in the same way as hasSmeltingGauntlet, with the same false result
     * for players without an artifact inventory.
     */
    public static boolean hasMiningCore(class_1657 player) {
        if (player instanceof IArtifactInventoryHolder holder) {
            ArtifactInventory inv = holder.artifacts_relics$getArtifactInventory();
            return inv.getStack(ArtifactSlotType.LEFT_HAND).method_7909() instanceof MiningCoreItem ||
                    inv.getStack(ArtifactSlotType.RIGHT_HAND).method_7909() instanceof MiningCoreItem;
        }
        return false;
    }

    private static boolean hasSilkTouch(class_1799 tool) {
        // Empty tools, and tools whose enchantment lookup returns null, report no Silk Touch.
        if (tool.method_7960()) return false;

        class_9304 enchantments = tool.method_57824(class_9334.field_49633);
        if (enchantments == null) return false;

        for (class_6880<class_1887> entry : enchantments.method_57534()) {
            // Only an entry whose id string equals minecraft:silk_touch counts.
            if (entry.method_55840().equals("minecraft:silk_touch")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks the item up by its registry id. A hit yields the mapped item carrying the original's
     * count; a miss yields the original item and count unchanged.
     */
    public static class_1799 getSmeltedItem(class_1799 original) {
        String itemId = class_7923.field_41178.method_10221(original.method_7909()).toString();
        class_1799 smelted = SMELT_MAP.get(itemId);

        if (smelted != null) {
            class_1799 result = smelted.method_7972();
            result.method_7939(original.method_7947());
            return result;
        }

        return original.method_7972();
    }

    public static boolean isSmeltableOre(class_2680 state) {
        // Uses the same block-id test as the BEFORE listener, without the gauntlet or Silk Touch
        // checks.
        String blockId = class_7923.field_41175.method_10221(state.method_26204()).toString();
        return SMELTABLE_ORES.contains(blockId);
    }
}
