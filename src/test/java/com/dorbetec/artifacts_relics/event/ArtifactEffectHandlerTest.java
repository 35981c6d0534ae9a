/*
 * Runs server ticks for players wearing artifacts and checks the status effects, hunger points and
 * random effect rolls those artifacts bring. tickAt sets the player's tick counter field_6012 just
 * before one server tick, so a test can choose the age at which an interval check runs instead of
 * ticking up to it. Each test uses fresh players from wearing, and effects are read back through
 * level, which gives -1 for an effect not in force. ALL lists the fourteen effects the duality
 * test scans for whatever a roll gave.
 */
package com.dorbetec.artifacts_relics.event;

import static com.dorbetec.artifacts_relics.TestGame.inventory;
import static com.dorbetec.artifacts_relics.TestGame.wearing;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorbetec.artifacts_relics.TestGame;
import com.dorbetec.artifacts_relics.item.ArtifactSlotType;
import com.dorbetec.artifacts_relics.registry.ModItems;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_6880;

import org.junit.jupiter.api.Test;

class ArtifactEffectHandlerTest {
    /**
     * Fourteen effects, which covers every effect the duality rolls are expected to give.
     */
    private static final List<class_6880<class_1291>> ALL = List.of(class_1294.field_5917, class_1294.field_5924,
            class_1294.field_5904, class_1294.field_5913, class_1294.field_5910, class_1294.field_5907, class_1294.field_5909,
            class_1294.field_5899, class_1294.field_5920, class_1294.field_5901, class_1294.field_5903, class_1294.field_5900,
            class_1294.field_5906, class_1294.field_5898);

    /** One server tick at the end of which the player is the given number of ticks old. */
    private static void tickAt(class_3222 player, int age) {
        // The tick adds one to the counter, so tickAt(p, 40) sets 39 and the handler sees 40.
        player.field_6012 = age - 1;
        TestGame.tick(1);
    }

    /** The amplifier of the effect in force, or -1 for none. */
    private static int level(class_3222 player, class_6880<class_1291> effect) {
        class_1293 instance = player.getStatusEffect(effect);
        return instance == null ? -1 : instance.getAmplifier();
    }

    @Test
    void wornArtifactsRemoveTheirHarmfulEffects() {
        // Both players get the same four harmful effects, so one tick shows which ones each wearer
        // strips.
        class_3222 player = wearing(ModItems.HELM_OF_PUTRID, ModItems.VENOMWARD_CARAPACE, ModItems.SPOREBOUND_MANTLE);
        class_3222 diver = wearing(ModItems.TIDEBOUND_SCALE);
        for (class_3222 p : List.of(player, diver)) {
            for (var effect : List.of(class_1294.field_5903, class_1294.field_5899, class_1294.field_5920, class_1294.field_5901)) {
                p.method_6092(new class_1293(effect, 1000, 0, false, true));
            }
        }
        // One tick is enough for the removal.
        TestGame.tick(1);
        // The three-artifact wearer loses field_5903, field_5899 and field_5920 but keeps
        // field_5901.
        assertEquals(List.of(-1, -1, -1, 0), List.of(level(player, class_1294.field_5903), level(player, class_1294.field_5899),
                level(player, class_1294.field_5920), level(player, class_1294.field_5901)));
        // The diver loses only field_5901.
        assertEquals(List.of(0, 0, 0, -1), List.of(level(diver, class_1294.field_5903), level(diver, class_1294.field_5899),
                level(diver, class_1294.field_5920), level(diver, class_1294.field_5901)));
    }

    @Test
    void wornArtifactsGiveTheirBuffsAndKeepThemUp() {
        class_3222 player = wearing(ModItems.TIDEBOUND_SCALE, ModItems.SPRINGROOT_LEGGINGS, ModItems.VOIDSTRIDE_BOOTS);
        inventory(player).setStack(ArtifactSlotType.RIGHT_HAND, new class_1799(ModItems.MINING_CORE));
        // One of the buffs depends on touching water, as the check after leaving the water shows.
        player.setTouchingWater(true);
        // At age 41 all four buffs are in force at amplifier 0 with 60 ticks left.
        tickAt(player, 41);
        for (var effect : List.of(class_1294.field_5917, class_1294.field_5913, class_1294.field_5904, class_1294.field_5900)) {
            assertEquals(0, level(player, effect), effect.method_55840());
            assertEquals(60, player.getStatusEffect(effect).getDuration());
        }
        // Refreshed every 40 ticks before the 60 ticks run out.
        for (int i = 0; i < 200; i++) {
            TestGame.tick(1);
            // Over 200 ticks the effect never lapses.
            assertEquals(0, level(player, class_1294.field_5904));
        }
        player.setTouchingWater(false);
        // Removes the water buff by hand, then checks that one dry tick doesn't bring it back.
        player.method_6016(class_1294.field_5900);
        TestGame.tick(1);
        assertEquals(-1, level(player, class_1294.field_5900));

        class_3222 harnessed = wearing(ModItems.LEVITY_SHELL_BOOTS, ModItems.BASTIONLORD_HARNESS);
        tickAt(harnessed, 41);
        // At 41 the boots' field_5906 is in force but the harness's effects aren't yet.
        assertEquals(List.of(0, -1, -1), List.of(level(harnessed, class_1294.field_5906),
                level(harnessed, class_1294.field_5924), level(harnessed, class_1294.field_5910)));
        tickAt(harnessed, 80);
        // At age 80 the harness gives field_5924 and field_5910 at amplifier 1.
        assertEquals(List.of(1, 1), List.of(level(harnessed, class_1294.field_5924), level(harnessed, class_1294.field_5910)));
    }

    @Test
    void lowHealthArtifactsActAtTheirThresholdAndTheSetBonusRaisesTheLevel() {
        class_3222 pendant = wearing(ModItems.HEARTSTONE_PENDANT);
        // Health 6.5 is just above the pendant's threshold, so nothing is given.
        pendant.setHealth(6.5f);
        tickAt(pendant, 41);
        assertEquals(-1, level(pendant, class_1294.field_5907));
        pendant.setHealth(6);
        tickAt(pendant, 42);
        // At health 6 the pendant gives field_5907 at amplifier 0.
        assertEquals(0, level(pendant, class_1294.field_5907));

        class_3222 set = wearing(ModItems.HEARTSTONE_PENDANT, ModItems.MINING_CORE);
        set.setHealth(6);
        tickAt(set, 41);
        // Pendant and mining core together raise both the pendant's effect and field_5917 to
        // amplifier 1.
        assertEquals(List.of(1, 1), List.of(level(set, class_1294.field_5907), level(set, class_1294.field_5917)));

        class_3222 aegis = wearing(ModItems.WITHERHEART_AEGIS);
        aegis.setHealth(4.5f);
        tickAt(aegis, 40);
        // The aegis acts neither at 4.5 health nor at age 41 with 4 health.
        assertEquals(-1, level(aegis, class_1294.field_5907));
        aegis.setHealth(4);
        tickAt(aegis, 41);
        assertEquals(-1, level(aegis, class_1294.field_5907));
        tickAt(aegis, 80);
        // At age 80 with 4 health the aegis gives field_5907 at 4, field_5924 at 3 and field_5898
        // at 1.
        assertEquals(List.of(4, 3, 1), List.of(level(aegis, class_1294.field_5907), level(aegis, class_1294.field_5924),
                level(aegis, class_1294.field_5898)));
        assertEquals(300, aegis.getStatusEffect(class_1294.field_5898).getDuration());
    }

    @Test
    void foodArtifactsAddOnePointAtTheirIntervalUpToTwenty() {
        class_3222 player = wearing(ModItems.INFERNAL_SUSTENANCE);
        // 19 points, one below the cap of 20.
        player.method_7344().method_7580(19);
        tickAt(player, 299);
        // Age 299 is one short of the 300-tick interval, so nothing is added.
        assertEquals(19, player.method_7344().method_7586());
        tickAt(player, 300);
        assertEquals(20, player.method_7344().method_7586());
        tickAt(player, 600);
        // At the next interval food stays at 20, the cap.
        assertEquals(20, player.method_7344().method_7586());

        class_3222 mantle = wearing(ModItems.SPOREBOUND_MANTLE);
        mantle.method_7344().method_7580(10);
        var world = mantle.method_37908();
        try {
            // Each time of day gets one tick at age 400 and one at 401. Over all ten ticks, three
            // points are expected, from 10 to 13.
            for (long time : new long[] {12999, 13000, 22999, 23000, 24000 + 13000}) {
                world.setTimeOfDay(time);
                tickAt(mantle, 400);
                tickAt(mantle, 401);
            }
            assertEquals(13, mantle.method_7344().method_7586());
        } finally {
            // Sets the time back to 0 for the tests that follow.
            world.setTimeOfDay(0);
        }
    }

    @Test
    void dualityArtifactsRollFromTheirListsAtTheirInterval() {
        Set<class_6880<class_1291>> goodSeen = new HashSet<>();
        Set<class_6880<class_1291>> evilSeen = new HashSet<>();
        class_3222 good = wearing(ModItems.DUALITY_GOOD);
        class_3222 evil = wearing(ModItems.DUALITY_EVIL);
        // Before their first interval neither player has any effect: evil at 200 and good at 199.
        tickAt(evil, 200);
        tickAt(good, 199);
        assertTrue(ALL.stream().allMatch(effect -> level(good, effect) == -1 && level(evil, effect) == -1));
        for (int roll = 1; roll <= 100; roll++) {
            // The good artifact rolls every 200 ticks: one effect from ALL at amplifier 0, lasting
            // 200 ticks.
            tickAt(good, 200 * roll);
            List<class_6880<class_1291>> goodNow = ALL.stream().filter(e -> level(good, e) >= 0).toList();
            assertEquals(1, goodNow.size());
            assertEquals(0, level(good, goodNow.get(0)));
            assertEquals(200, good.getStatusEffect(goodNow.get(0)).getDuration());
            goodSeen.addAll(goodNow);

            // The evil artifact is checked at multiples of 400, and each roll gives two effects.
            tickAt(evil, 400 * roll);

            List<class_6880<class_1291>> evilNow = ALL.stream().filter(e -> level(evil, e) >= 0).toList();
            assertEquals(2, evilNow.size(), evilNow.toString());
            for (var effect : evilNow) {
                boolean strong = effect == class_1294.field_5910 || effect == class_1294.field_5907;
                boolean debuff = List.of(class_1294.field_5909, class_1294.field_5899, class_1294.field_5920,
                        class_1294.field_5901).contains(effect);
                // The four debuffs come at amplifier 0, field_5910 and field_5907 at 4, and every
                // other effect at 1.
                assertEquals(debuff ? 0 : strong ? 4 : 1, level(evil, effect), effect.method_55840());
            }
            evilSeen.addAll(evilNow);
            // Clears every effect, so the next roll's count starts from none.
            ALL.forEach(effect -> { good.method_6016(effect); evil.method_6016(effect); });
        }
        // Over 100 rolls the good artifact gave exactly these five effects.
        assertEquals(Set.of(class_1294.field_5917, class_1294.field_5924, class_1294.field_5904, class_1294.field_5913,
                class_1294.field_5910), goodSeen);
        // The evil rolls gave eight distinct effects in all.
        assertEquals(8, evilSeen.size());
    }

    @Test
    void anArtifactInASlotItDoesNotBelongToDoesNothing() {
        class_3222 player = TestGame.holdingIn(ArtifactSlotType.HELMET, ModItems.VOIDSTRIDE_BOOTS);
        // The boots really are in the helmet slot, so the missing effect below comes from the
        // wrong slot, not from an empty one.
        assertFalse(inventory(player).getStack(ArtifactSlotType.HELMET).method_7960());
        tickAt(player, 40);
        // Age 40 is an interval where worn boots would give field_5904.
        assertNull(player.getStatusEffect(class_1294.field_5904));
    }
}
