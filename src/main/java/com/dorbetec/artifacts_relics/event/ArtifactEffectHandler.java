/*
 * Applies the passive effects of equipped artifacts to every listed player once per server tick,
 * reading each player's ArtifactInventory through the IArtifactInventoryHolder cast. register
 * hooks END_SERVER_TICK, which calls processAllArtifactEffects for each player; that runs one
 * process method per artifact in a fixed order. Each method checks the one slot, or both hand
 * slots, its artifact lives in and does nothing when another item is there, so artifacts sharing a
 * slot type, such as the three helmet ones, never act together. Timed behaviour uses the player's
 * tick counter field_6012 modulo an interval, and the static RANDOM drives the Duality picks.
 */
package com.dorbetec.artifacts_relics.event;

import com.dorbetec.artifacts_relics.inventory.ArtifactInventory;
import com.dorbetec.artifacts_relics.inventory.IArtifactInventoryHolder;
import com.dorbetec.artifacts_relics.item.ArtifactSlotType;
import com.dorbetec.artifacts_relics.item.tier1.HeartstonePendantItem;
import com.dorbetec.artifacts_relics.item.tier1.HelmOfPutridItem;
import com.dorbetec.artifacts_relics.item.tier1.MiningCoreItem;
import com.dorbetec.artifacts_relics.item.tier2.InfernalSustenanceItem;
import com.dorbetec.artifacts_relics.item.tier2.SporeboundMantleItem;
import com.dorbetec.artifacts_relics.item.tier2.SpringrootLeggingsItem;
import com.dorbetec.artifacts_relics.item.tier2.VenomwardCarapaceItem;
import com.dorbetec.artifacts_relics.item.tier2.VoidstrideBootsItem;
import com.dorbetec.artifacts_relics.item.tier3.BastionlordHarnessItem;
import com.dorbetec.artifacts_relics.item.tier3.DualityEvilItem;
import com.dorbetec.artifacts_relics.item.tier3.DualityGoodItem;
import com.dorbetec.artifacts_relics.item.tier3.LevityShellBootsItem;
import com.dorbetec.artifacts_relics.item.tier3.TideboundScaleItem;
import com.dorbetec.artifacts_relics.item.tier3.WitherheartAegisItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_6880;

/**
 * Handles passive effects and mechanics for equipped artifacts.
 * Processes tick-based effects like status effects, hunger restoration, and special abilities.
 */
public class ArtifactEffectHandler {
    /**
     * Shared by both Duality methods to pick list indices.
     */
    private static final Random RANDOM = new Random();

    // Cooldown tracking for ability-based artifacts
    private static final Map<UUID, Long> witherheartCooldowns = new HashMap<>();

    // Possible effects for Duality artifacts
    private static final List<class_6880<class_1291>> DUALITY_GOOD_BUFFS = List.of(
            class_1294.field_5917,
            class_1294.field_5924,
            class_1294.field_5904,
            class_1294.field_5913,
            class_1294.field_5910
    );

    /**
     * The index choice is uniform, so each of the four entries is drawn a quarter of the time;
     * processDualityEvil gives two of them amplifier 4 and the other two amplifier 1.
     */
    private static final List<class_6880<class_1291>> DUALITY_EVIL_BUFFS = List.of(
            class_1294.field_5917,
            class_1294.field_5924,
            class_1294.field_5910,
            class_1294.field_5907
    );

    /**
     * Drawn independently of the buff roll, so any buff can pair with any debuff; always applied
     * at amplifier 0.
     */
    private static final List<class_6880<class_1291>> DUALITY_EVIL_DEBUFFS = List.of(
            class_1294.field_5909,
            class_1294.field_5899,
            class_1294.field_5920,
            class_1294.field_5901
    );

    /**
     * Each call adds another listener, so calling it more than once would run hunger restoration
     * and the Duality rolls once per listener each tick.
     */
    public static void register() {
        // Register tick event for passive effects
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Runs at the end of every server tick; interval checks use each player's own tick
            // counter, so two players can reach their 40-tick refresh on different server ticks.
            for (var player : server.method_3760().method_14571()) {
                processAllArtifactEffects(player);
            }
        });
    }

    private static void processAllArtifactEffects(class_3222 player) {
        // Players whose class does not implement IArtifactInventoryHolder get no artifact effects
        // at all.
        if (!(player instanceof IArtifactInventoryHolder holder)) return;

        ArtifactInventory inv = holder.artifacts_relics$getArtifactInventory();

        // Process each artifact's effects
        processHelmOfPutrid(player, inv);
        // Mining Core and the pendant are handled in one method because the set bonus needs both
        // to be known before either effect's amplifier is chosen.
        processMiningCoreAndHeartstonePendant(player, inv);
        processInfernalSustenance(player, inv);
        processVenomwardCarapace(player, inv);
        processSpringrootLeggings(player, inv);
        processVoidstrideBoots(player, inv);
        processSporeboundMantle(player, inv);
        processTideboundScale(player, inv);
        processLevityShellBoots(player, inv);
        processWitherheartAegis(player, inv);
        processDualityGood(player, inv);
        processDualityEvil(player, inv);
        processBastionlordHarness(player, inv);
    }

    // TIER 1 ARTIFACTS

    private static void processHelmOfPutrid(class_3222 player, ArtifactInventory inv) {
        // The slot must be non-empty and hold this artifact's item class; the same two-part test
        // guards every single-slot artifact below.
        class_1799 helmSlot = inv.getStack(ArtifactSlotType.HELMET);
        if (!helmSlot.method_7960() && helmSlot.method_7909() instanceof HelmOfPutridItem) {
            // Remove Hunger if present
            if (player.method_6059(class_1294.field_5903)) {
                player.method_6016(class_1294.field_5903);
            }
        }
    }

    private static void processMiningCoreAndHeartstonePendant(class_3222 player, ArtifactInventory inv) {
        boolean hasMiningCore = hasArtifactInHands(inv, MiningCoreItem.class);
        class_1799 chestSlot = inv.getStack(ArtifactSlotType.CHESTPLATE);
        boolean hasHeartstone = !chestSlot.method_7960() && chestSlot.method_7909() instanceof HeartstonePendantItem;

        // Combined effects with set bonus
        boolean hasSetBonus = hasMiningCore && hasHeartstone;
        // Worked example: Mining Core alone gives Haste at amplifier 0; wearing the pendant as
        // well raises both Haste and Resistance to amplifier 1 at the next multiple of 40 ticks,
        // since the effect is already present and only the interval branch fires.
        int effectLevel = hasSetBonus ? 1 : 0; // Level II if both, Level I otherwise

        if (hasMiningCore) {
            // Haste (3s duration, refreshed every 2 seconds)
            if (!player.method_6059(class_1294.field_5917) || player.field_6012 % 40 == 0) {
                player.method_6092(new class_1293(
                        class_1294.field_5917,
                        60, // 3 seconds
                        effectLevel,
                        true,
                        false
                ));
            }
        }

        if (hasHeartstone) {
            // Resistance (3s duration)
            if (player.method_6032() <= HeartstonePendantItem.HEALTH_THRESHOLD) { // 3 hearts or less
                if (!player.method_6059(class_1294.field_5907) || player.field_6012 % 40 == 0) {
                    player.method_6092(new class_1293(
                            class_1294.field_5907,
                            60,
                            effectLevel,
                            true,
                            false
                    ));
                }
            }
        }
    }

    private static void processInfernalSustenance(class_3222 player, ArtifactInventory inv) {
        class_1799 helmSlot = inv.getStack(ArtifactSlotType.HELMET);
        if (!helmSlot.method_7960() && helmSlot.method_7909() instanceof InfernalSustenanceItem) {
            // Restore 1 hunger point every 15 seconds
            if (player.field_6012 % InfernalSustenanceItem.FOOD_INTERVAL_TICKS == 0) {
                int currentFood = player.method_7344().method_7586();
                // Nothing happens at the cap of 20. Below it the level rises by exactly one, so
                // the Math.min never changes the value: 19 becomes 20, 5 becomes 6.
                if (currentFood < 20) {
                    player.method_7344().method_7580(Math.min(20, currentFood + 1));
                }
            }
        }
    }

    // TIER 2 ARTIFACTS

    private static void processVenomwardCarapace(class_3222 player, ArtifactInventory inv) {
        class_1799 chestSlot = inv.getStack(ArtifactSlotType.CHESTPLATE);
        if (!chestSlot.method_7960() && chestSlot.method_7909() instanceof VenomwardCarapaceItem) {
            // Continuously remove Poison
            if (player.method_6059(class_1294.field_5899)) {
                player.method_6016(class_1294.field_5899);
            }
        }
    }

    private static void processSpringrootLeggings(class_3222 player, ArtifactInventory inv) {
        class_1799 legSlot = inv.getStack(ArtifactSlotType.LEGGINGS);
        if (!legSlot.method_7960() && legSlot.method_7909() instanceof SpringrootLeggingsItem) {
            // Jump Boost I (3s duration, continuously refresh)
            if (!player.method_6059(class_1294.field_5913) || player.field_6012 % 40 == 0) {
                player.method_6092(new class_1293(
                        class_1294.field_5913,
                        60, // 3 seconds
                        0, // Level I
                        true,
                        false
                ));
            }
        }
    }

    private static void processVoidstrideBoots(class_3222 player, ArtifactInventory inv) {
        class_1799 bootSlot = inv.getStack(ArtifactSlotType.BOOTS);
        if (!bootSlot.method_7960() && bootSlot.method_7909() instanceof VoidstrideBootsItem) {
            // Speed I (3s duration, refresh constantly)
            if (!player.method_6059(class_1294.field_5904) || player.field_6012 % 40 == 0) {
                player.method_6092(new class_1293(
                        class_1294.field_5904,
                        60, // 3 seconds
                        0, // Level I
                        true,
                        false
                ));
            }
        }
    }

    private static void processSporeboundMantle(class_3222 player, ArtifactInventory inv) {
        // Shares the leggings slot with Springroot Leggings, so a player gets either Jump Boost or
        // this mantle's effects, never both.
        class_1799 legSlot = inv.getStack(ArtifactSlotType.LEGGINGS);
        if (!legSlot.method_7960() && legSlot.method_7909() instanceof SporeboundMantleItem) {
            // Remove Wither effect
            if (player.method_6059(class_1294.field_5920)) {
                player.method_6016(class_1294.field_5920);
            }

            // Night hunger restoration - every 20 seconds during night
            long timeOfDay = player.method_37908().method_8532() % 24000;
            // Night runs from 13000 up to but not including 23000, so 23000 itself is day.
            boolean isNight = timeOfDay >= 13000 && timeOfDay < 23000;

            // Both must hold on the same tick: the tick counter is a multiple of
            // NIGHT_FOOD_INTERVAL_TICKS and the world is in the night range. It then follows the
            // same capped plus-one rule as Infernal Sustenance.
            if (isNight && player.field_6012 % SporeboundMantleItem.NIGHT_FOOD_INTERVAL_TICKS == 0) {
                int currentFood = player.method_7344().method_7586();
                if (currentFood < 20) {
                    player.method_7344().method_7580(Math.min(20, currentFood + 1));
                }
            }
        }
    }

    // TIER 3 ARTIFACTS

    private static void processTideboundScale(class_3222 player, ArtifactInventory inv) {
        class_1799 helmSlot = inv.getStack(ArtifactSlotType.HELMET);
        if (!helmSlot.method_7960() && helmSlot.method_7909() instanceof TideboundScaleItem) {
            // Remove Mining Fatigue
            if (player.method_6059(class_1294.field_5901)) {
                player.method_6016(class_1294.field_5901);
            }

            // Dolphin's Grace while in water (3s duration, continuously refresh)
            if (player.method_5799()) {
                if (!player.method_6059(class_1294.field_5900) || player.field_6012 % 40 == 0) {
                    player.method_6092(new class_1293(
                            class_1294.field_5900,
                            60,
                            0,
                            true,
                            false
                    ));
                }
            }
        }
    }

    private static void processLevityShellBoots(class_3222 player, ArtifactInventory inv) {
        class_1799 bootSlot = inv.getStack(ArtifactSlotType.BOOTS);
        if (!bootSlot.method_7960() && bootSlot.method_7909() instanceof LevityShellBootsItem) {
            // Slow Falling (3s duration, continuously refresh)
            if (!player.method_6059(class_1294.field_5906) || player.field_6012 % 40 == 0) {
                player.method_6092(new class_1293(
                        class_1294.field_5906,
                        60,
                        0,
                        true,
                        false
                ));
            }
        }
    }

    private static void processWitherheartAegis(class_3222 player, ArtifactInventory inv) {
        class_1799 chestSlot = inv.getStack(ArtifactSlotType.CHESTPLATE);
        if (!chestSlot.method_7960() && chestSlot.method_7909() instanceof WitherheartAegisItem) {
            // Emergency effects at 4 health or less, checked every 2 seconds
            if (player.method_6032() <= WitherheartAegisItem.HEALTH_THRESHOLD && player.field_6012 % 40 == 0) {
                player.method_6092(new class_1293(
                        class_1294.field_5907,
                        WitherheartAegisItem.EFFECT_DURATION_TICKS,
                        4, // Level V
                        false,
                        true
                ));
                player.method_6092(new class_1293(
                        class_1294.field_5924,
                        WitherheartAegisItem.EFFECT_DURATION_TICKS,
                        3, // Level IV
                        false,
                        true
                ));
                player.method_6092(new class_1293(
                        class_1294.field_5898,
                        WitherheartAegisItem.EFFECT_DURATION_TICKS,
                        1, // Level II
                        false,
                        true
                ));
            }
        }
    }

    // DUALITY ARTIFACTS

    private static void processDualityGood(class_3222 player, ArtifactInventory inv) {
        // Either hand counts, and holding the item in both hands still gives only one roll per
        // interval.
        if (!hasArtifactInHands(inv, DualityGoodItem.class)) return;

        // Apply random Good buff every 10 seconds
        if (player.field_6012 % DualityGoodItem.BUFF_INTERVAL_TICKS == 0) {
            // A uniform pick over five entries, so each buff has a one-in-five chance per
            // interval. Earlier grants are not removed, so buffs overlap whenever
            // BUFF_DURATION_TICKS exceeds BUFF_INTERVAL_TICKS.
            class_6880<class_1291> randomBuff = DUALITY_GOOD_BUFFS.get(RANDOM.nextInt(DUALITY_GOOD_BUFFS.size()));
            player.method_6092(new class_1293(
                    randomBuff,
                    DualityGoodItem.BUFF_DURATION_TICKS,
                    0, // Level I
                    false,
                    true
            ));
        }
    }

    private static void processDualityEvil(class_3222 player, ArtifactInventory inv) {
        // Checked separately from Duality Good, so a player holding Good in one hand and Evil in
        // the other gets both routines on their own intervals.
        if (!hasArtifactInHands(inv, DualityEvilItem.class)) return;

        // Apply random Evil buff and debuff every 20 seconds
        if (player.field_6012 % DualityEvilItem.BUFF_INTERVAL_TICKS == 0) {
            // Random buff
            class_6880<class_1291> randomBuff = DUALITY_EVIL_BUFFS.get(RANDOM.nextInt(DUALITY_EVIL_BUFFS.size()));
            // For example, drawing field_5910 or field_5907 gives amplifier 4, while drawing
            // field_5917 gives amplifier 1.
            int buffLevel = (randomBuff.equals(class_1294.field_5910) ||
                    randomBuff.equals(class_1294.field_5907)) ? 4 : 1; // Level V or II
            player.method_6092(new class_1293(
                    randomBuff,
                    DualityEvilItem.BUFF_DURATION_TICKS,
                    buffLevel,
                    false,
                    true
            ));

            // Random debuff
            class_6880<class_1291> randomDebuff = DUALITY_EVIL_DEBUFFS.get(RANDOM.nextInt(DUALITY_EVIL_DEBUFFS.size()));
            // The debuff reuses BUFF_DURATION_TICKS, so it lasts exactly as long as the buff
            // rolled with it.
            player.method_6092(new class_1293(
                    randomDebuff,
                    DualityEvilItem.BUFF_DURATION_TICKS,
                    0, // Level I
                    false,
                    true
            ));
        }
    }

    private static void processBastionlordHarness(class_3222 player, ArtifactInventory inv) {
        class_1799 chestSlot = inv.getStack(ArtifactSlotType.CHESTPLATE);
        if (!chestSlot.method_7960() && chestSlot.method_7909() instanceof BastionlordHarnessItem) {
            // Constant Regeneration II and Strength II
            if (player.field_6012 % 40 == 0) { // Refresh every 2 seconds
                player.method_6092(new class_1293(
                        class_1294.field_5924,
                        60, // 3 seconds
                        1, // Level II
                        true,
                        false
                ));
                player.method_6092(new class_1293(
                        class_1294.field_5910,
                        60, // 3 seconds
                        1, // Level II
                        true,
                        false
                ));
            }
        }
    }

    // HELPER METHODS

    private static boolean hasArtifactInHands(ArtifactInventory inv, Class<?> artifactClass) {
        // Class.isInstance lets one helper serve every hand artifact; it is true when either
        // hand's item is an instance of artifactClass or a subclass of it.
        return artifactClass.isInstance(inv.getStack(ArtifactSlotType.LEFT_HAND).method_7909()) ||
                artifactClass.isInstance(inv.getStack(ArtifactSlotType.RIGHT_HAND).method_7909());
    }
}
