/*
 * Breaks blocks at a fixed spot with the player's interactionManager and reads the entities that
 * appear in the world, to check the smelting gauntlet's smelted drops and experience and the
 * mining core's bonus drops. Two more checks cover the gauntlet's slower mining and the rotstep
 * treads' faster walking on certain blocks. breakBlock places the block fresh each time and keeps
 * only the entities added after the break started. speedOn builds a two-block column at a given x
 * and reads the player's speed there, and each call uses its own x so earlier blocks don't get in
 * the way.
 */
package com.dorbetec.artifacts_relics.event;

import static com.dorbetec.artifacts_relics.TestGame.inventory;
import static com.dorbetec.artifacts_relics.TestGame.wearing;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorbetec.artifacts_relics.TestGame;
import com.dorbetec.artifacts_relics.item.ArtifactSlotType;
import com.dorbetec.artifacts_relics.registry.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1303;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_6880;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class SmeltingEventHandlerTest {
    /**
     * Far from the x 600 to 604, z 0 columns speedOn builds, so the two helpers never touch each
     * other's blocks.
     */
    private static final class_2338 POS = new class_2338(500, 12, 500);

    /** The player breaks the block at POS; what the world gained, as "count id" or "xp". */
    private static List<String> breakBlock(class_3222 player, class_2248 block) {
        class_3218 world = (class_3218) player.method_37908();
        // A fresh block each call, so repeated breaks in a loop always hit an ore or stone.
        world.setBlockState(POS, block.method_9564());
        int before = world.entities.size();
        // Entities added by the break come after this index.
        player.interactionManager.tryBreakBlock(POS);
        // Confirms the break happened, so an empty drop list means the break dropped nothing.
        assertTrue(world.method_8320(POS).method_27852(class_2246.AIR));
        List<String> spawned = new ArrayList<>();
        for (class_1297 entity : world.entities.subList(before, world.entities.size())) {
            // Anything that isn't an item entity is cast to class_1303 and read as experience, so
            // another entity type would throw.
            spawned.add(entity instanceof class_1542 item ? item.getStack().toString() : "xp " + ((class_1303) entity).getAmount());
        }
        return spawned;
    }

    @Test
    void theSmeltingGauntletDropsSmeltedOresWithExperience() {
        class_3222 player = wearing(ModItems.SMELTING_GAUNTLET);
        // Iron ore gives one ingot and one experience point instead of raw iron.
        assertEquals(List.of("1 minecraft:iron_ingot", "xp 1"), breakBlock(player, class_2246.IRON_ORE));
        inventory(player).setStack(ArtifactSlotType.LEFT_HAND, class_1799.field_8037);
        inventory(player).setStack(ArtifactSlotType.RIGHT_HAND, new class_1799(ModItems.SMELTING_GAUNTLET));
        // Moved to the right hand, the gauntlet still works, and copper keeps its count of 3, now
        // as ingots.
        assertEquals(List.of("3 minecraft:copper_ingot", "xp 1"), breakBlock(player, class_2246.COPPER_ORE));
    }

    @Test
    void theSmeltingGauntletLeavesOtherBreaksAlone() {
        class_3222 player = wearing(ModItems.SMELTING_GAUNTLET);
        // Stone and diamond ore drop as usual with the gauntlet worn.
        assertEquals(List.of("1 minecraft:cobblestone"), breakBlock(player, class_2246.STONE));
        assertEquals(List.of("1 minecraft:diamond"), breakBlock(player, class_2246.DIAMOND_ORE));
        // Without the gauntlet, iron ore drops raw iron.
        assertEquals(List.of("1 minecraft:raw_iron"), breakBlock(wearing(), class_2246.IRON_ORE));

        class_1799 pickaxe = new class_1799(class_1802.DIAMOND_PICKAXE);
        pickaxe.set(class_9334.field_49633, new class_9304(Set.of(new class_6880<>("minecraft:silk_touch", new class_1887()))));
        player.method_6122(class_1268.MAIN_HAND, pickaxe);
        // With a silk_touch enchanted pickaxe in the main hand, the gauntlet leaves the drop
        // unsmelted.
        assertEquals(List.of("1 minecraft:raw_iron"), breakBlock(player, class_2246.IRON_ORE));

        var clientWorld = TestGame.client().field_1724.method_37908();
        // On the client world the event allows the break and spawns nothing there.
        assertTrue(PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(clientWorld, player, POS,
                class_2246.IRON_ORE.method_9564(), null));
        assertTrue(clientWorld.entities.isEmpty());
    }

    @Test
    void theMiningCoreGivesABonusValuableForAQuarterOfOreBreaks() {
        Set<String> valuables = Set.of("1 minecraft:iron_ingot", "1 minecraft:gold_ingot", "1 minecraft:diamond",
                "1 minecraft:redstone", "1 minecraft:emerald", "1 minecraft:lapis_lazuli");
        class_3222 player = wearing(ModItems.MINING_CORE);
        int bonuses = 0;
        // 800 copper breaks. Each gives its 3 raw copper first and at most one bonus, and every
        // bonus is one of the valuables.
        for (int i = 0; i < 800; i++) {
            List<String> drops = breakBlock(player, class_2246.COPPER_ORE);
            assertEquals("3 minecraft:raw_copper", drops.get(0));
            assertTrue(drops.size() <= 2 && valuables.containsAll(drops.subList(1, drops.size())), drops.toString());
            bonuses += drops.size() - 1;
            // Stone never gets a bonus.
            assertEquals(List.of("1 minecraft:cobblestone"), breakBlock(player, class_2246.STONE));
        }
        // A 25% chance over 800 breaks gives about 200 bonuses. The 140 to 260 band leaves room
        // for random spread.
        assertTrue(bonuses > 140 && bonuses < 260, "bonuses: " + bonuses);

        // A smelted ore's break is cancelled, so it gets no bonus roll.
        inventory(player).setStack(ArtifactSlotType.RIGHT_HAND, new class_1799(ModItems.SMELTING_GAUNTLET));
        for (int i = 0; i < 100; i++) {
            // With the gauntlet worn, every one of 100 iron breaks gives only the ingot and
            // experience.
            assertEquals(List.of("1 minecraft:iron_ingot", "xp 1"), breakBlock(player, class_2246.IRON_ORE));
        }
    }

    @Test
    void theSmeltingGauntletSlowsMiningInEitherHand() {
        // A player with no artifacts mines stone at a factor of 1.0.
        assertEquals(1.0f, wearing().method_7351(class_2246.STONE.method_9564()));
        class_3222 player = wearing(ModItems.MINING_CORE);
        inventory(player).setStack(ArtifactSlotType.RIGHT_HAND, new class_1799(ModItems.SMELTING_GAUNTLET));
        // The gauntlet in the right hand lowers the factor to 0.9.
        assertEquals(0.9f, player.method_7351(class_2246.STONE.method_9564()), 1e-6);
    }

    /** The walking speed of a player standing at (x, 64) on the block below, with one at the feet. */
    private static float speedOn(class_3222 player, int x, class_2248 below, class_2248 atFeet) {
        class_3218 world = (class_3218) player.method_37908();
        // The block at y 63 is the floor and the one at y 64 is where the feet stand.
        world.setBlockState(new class_2338(x, 63, 0), below.method_9564());
        world.setBlockState(new class_2338(x, 64, 0), atFeet.method_9564());
        // Stands the player at the block's centre, at y 64.2.
        player.method_24203(x + 0.5, 64.2, 0.5);
        // Rounds to three decimals, so float noise doesn't break exact comparisons like 0.14.
        return Math.round(player.method_6029() * 1000) / 1000f;
    }

    @Test
    void rotstepTreadsSpeedUpWalkingOnSoulBlocks() {
        class_3222 player = wearing(ModItems.ROTSTEP_TREADS);
        // field_10114 or field_22090 under the feet raises speed from 0.1 to 0.14.
        assertEquals(0.14f, speedOn(player, 600, class_2246.field_10114, class_2246.AIR));
        assertEquals(0.14f, speedOn(player, 601, class_2246.field_22090, class_2246.AIR));
        // field_10114 also counts at the feet, but field_22090 there doesn't.
        assertEquals(0.14f, speedOn(player, 602, class_2246.STONE, class_2246.field_10114));
        assertEquals(0.1f, speedOn(player, 603, class_2246.STONE, class_2246.field_22090));
        // Without the treads, speed stays at 0.1 on the same floor.
        assertEquals(0.1f, speedOn(wearing(), 604, class_2246.field_10114, class_2246.AIR));
    }
}
