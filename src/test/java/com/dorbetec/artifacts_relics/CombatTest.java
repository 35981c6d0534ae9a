/*
 * Fires hits through the damage call method_64397 at fresh players from TestGame.wearing, and at
 * mobs they attack, then checks how worn artifacts change lost health, knockback, status effects,
 * fire and trident lightning. Every player starts with empty slots, so the only artifacts in play
 * are the ones a test puts there. Helpers work in the world of the entity they are given: mob
 * places a new living entity there, taken measures one hit against a player, and tridentHits
 * collects the lightning a trident hit spawns. Tests that change shared world state, such as
 * thunder, set it back in a finally block.
 */
package com.dorbetec.artifacts_relics;

import static com.dorbetec.artifacts_relics.TestGame.inventory;
import static com.dorbetec.artifacts_relics.TestGame.wearing;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.dorbetec.artifacts_relics.item.ArtifactSlotType;
import com.dorbetec.artifacts_relics.registry.ModItems;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1542;
import net.minecraft.class_1685;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3966;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_8110;
import net.minecraft.class_8111;

import org.junit.jupiter.api.Test;

class CombatTest {
    /**
     * Casts the entity's world to class_3218. Every entity in these tests is expected to live in a
     * world of that type; any other would throw ClassCastException.
     */
    private static class_3218 world(class_1297 entity) {
        return (class_3218) entity.method_37908();
    }

    /** The health the target lost to one hit of 10 of this type, by this attacker. */
    private static float taken(class_3222 target, class_5321<class_8110> type, class_1297 attacker) {
        // Health goes back to 20 before each hit, so a hit of 10 can't kill and the loss reads
        // straight off as 20 minus the health left.
        target.setHealth(20);
        // The attacker may be null, which gives a hit with no attacking entity.
        target.method_64397(world(target), new class_1282(type, attacker), 10);
        return 20 - target.method_6032();
    }

    /**
     * The x coordinate places mobs apart, so knockback direction and the lightning position can be
     * checked against it.
     */
    private static class_1309 mob(class_3218 world, double x) {
        class_1309 mob = new class_1309(world);
        mob.method_24203(x, 64, 0);
        return mob;
    }

    /**
     * An absent effect reads as 0, so present and absent effects can be compared in one list.
     */
    private static int duration(class_1309 entity, class_6880<class_1291> effect) {
        class_1293 instance = entity.getStatusEffect(effect);
        return instance == null ? 0 : instance.getDuration();
    }

    @Test
    void wornArtifactsChangeTheDamageTaken() {
        class_3222 cuirass = wearing(ModItems.CARCASSBOUND_CUIRASS);
        class_1309 zombie = mob(world(cuirass), 0);
        // The cuirass turns a fire hit of 10 into 11.5, 15% more.
        assertEquals(11.5f, taken(cuirass, class_8111.IN_FIRE, null), 1e-4);
        // A hit of 10 from a mob drops to 8.5, 15% less. A hit from another player with no
        // artifacts, and a hit with no attacker, both stay at 10.
        assertEquals(8.5f, taken(cuirass, class_8111.GENERIC, zombie), 1e-4);
        assertEquals(10f, taken(cuirass, class_8111.GENERIC, wearing()), 1e-4);
        assertEquals(10f, taken(cuirass, class_8111.GENERIC, null), 1e-4);

        class_3222 bastion = wearing(ModItems.MOLTEN_BASTION);
        // The bastion halves fire damage, 10 to 5, and leaves a mob's hit alone.
        assertEquals(5f, taken(bastion, class_8111.IN_FIRE, null), 1e-4);
        assertEquals(10f, taken(bastion, class_8111.GENERIC, zombie), 1e-4);

        // Hot floor damage is fire damage too; the greaves' immunity comes before the cuirass.
        class_3222 greaves = wearing(ModItems.CARCASSBOUND_CUIRASS, ModItems.ASHWALKER_GREAVES);
        // No delta here, because exactly 0 is expected.
        assertEquals(0f, taken(greaves, class_8111.field_42339, null));
        // The greaves don't cover IN_FIRE, so the cuirass's 11.5 still applies.
        assertEquals(11.5f, taken(greaves, class_8111.IN_FIRE, null), 1e-4);
        // Without the greaves, the same floor damage gets the cuirass's 15% increase.
        assertEquals(11.5f, taken(cuirass, class_8111.field_42339, null), 1e-4);
    }

    @Test
    void handArtifactsActOnTheTargetOfAPlayersHit() {
        // Claw in its own slot and grasp in the right hand, so one hit tests both hand artifacts
        // together.
        class_3222 player = wearing(ModItems.SANGUINE_CLAW);
        inventory(player).setStack(ArtifactSlotType.RIGHT_HAND, new class_1799(ModItems.BRUTEFORCE_GRASP));
        // Health below full, so the heal from the claw can be seen.
        player.setHealth(10);
        class_1309 target = mob(world(player), 3);
        target.method_64397(world(target), new class_1282(class_8111.GENERIC, player), 2);
        // A hit of 2 on the mob heals the attacker by one point, from 10 to 11.
        assertEquals(11f, player.method_6032());
        // The grasp pushes the target 0.6 along x and 0.1 upward, with no z part.
        assertEquals(List.of(0.6, 0.1, 0.0), List.of(target.method_18798().field_1352, target.method_18798().field_1351,
                target.method_18798().field_1350));

        class_3222 burner = wearing(ModItems.VENOMBOUND_GAUNTLET);
        class_1309 victim = mob(world(burner), 1);
        victim.method_64397(world(victim), new class_1282(class_8111.GENERIC, burner), 2);
        // The gauntlet alone gives 100 ticks of field_5899, with no fire and no field_5909.
        assertEquals(List.of(100, 0, 0), List.of(duration(victim, class_1294.field_5899), victim.getFireTicks(),
                duration(victim, class_1294.field_5909)));

        // Adding the relic in the right hand adds 80 fire ticks and 40 ticks of field_5909, while
        // field_5899 keeps its 100.
        inventory(burner).setStack(ArtifactSlotType.RIGHT_HAND, new class_1799(ModItems.CINDERFEST_RELIC));
        // The effects come with the hit even when it deals no damage.
        class_1309 second = mob(world(burner), 1);
        second.method_64397(world(second), new class_1282(class_8111.GENERIC, burner), 0);
        assertEquals(List.of(100, 80, 40), List.of(duration(second, class_1294.field_5899), second.getFireTicks(),
                duration(second, class_1294.field_5909)));
    }

    @Test
    void aSelfHitIsNotPushedPoisonedOrSetOnFire() {
        // Grasp and relic are both worn, so a hit on oneself would show both a push and fire if
        // either applied.
        class_3222 player = wearing(ModItems.BRUTEFORCE_GRASP);
        inventory(player).setStack(ArtifactSlotType.RIGHT_HAND, new class_1799(ModItems.CINDERFEST_RELIC));
        player.method_24203(2, 64, 0);
        player.method_64397(world(player), new class_1282(class_8111.GENERIC, player), 1);
        // A push would give an upward y velocity, as the 0.1 above shows.
        assertEquals(0.0, player.method_18798().field_1351);
        assertEquals(0, player.getFireTicks());

        inventory(player).setStack(ArtifactSlotType.LEFT_HAND, new class_1799(ModItems.VENOMBOUND_GAUNTLET));
        player.method_64397(world(player), new class_1282(class_8111.GENERIC, player), 1);
        // The gauntlet, now in the left hand, also gives its wearer no effect from a self-hit.
        assertEquals(List.of(0, 0), List.of(duration(player, class_1294.field_5899), duration(player, class_1294.field_5909)));
    }

    @Test
    void gravewalkerLeggingsRegenerateOnAKillAndSlowOnDamage() {
        class_3222 wearer = wearing(ModItems.GRAVEWALKER_LEGGINGS);
        class_1309 mob = mob(world(wearer), 1);
        mob.method_64397(world(mob), new class_1282(class_8111.GENERIC, wearer), 5);
        // A hit of 5 that leaves the mob alive gives no field_5924.
        assertEquals(0, duration(wearer, class_1294.field_5924));
        // At health 1 the next hit of 5 kills, and only that kill gives the wearer 40 ticks of
        // field_5924.
        mob.setHealth(1);
        mob.method_64397(world(mob), new class_1282(class_8111.GENERIC, wearer), 5);
        assertEquals(40, duration(wearer, class_1294.field_5924));

        class_3222 other = wearing(ModItems.VOIDSTRIDE_BOOTS);
        // A kill by a player without the leggings gives nothing.
        mob(world(other), 1).method_64397(world(other), new class_1282(class_8111.GENERIC, other), 50);
        assertNull(other.getStatusEffect(class_1294.field_5924));

        wearer.method_64397(world(wearer), new class_1282(class_8111.GENERIC, null), 0);
        // A hit of 0 doesn't count as damage for the slowing effect, while a hit of 1 gives 40
        // ticks of field_5909.
        assertEquals(0, duration(wearer, class_1294.field_5909));
        wearer.method_64397(world(wearer), new class_1282(class_8111.GENERIC, null), 1);
        assertEquals(40, duration(wearer, class_1294.field_5909));
    }

    /**
     * Records the entity count, hits the target with a new trident thrown by owner, then keeps
     * only the lightning at or after that index. This relies on world.entities keeping new
     * entities at the end.
     */
    private static List<class_1538> tridentHits(class_3222 owner, class_1297 target) {
        class_3218 world = world(owner);
        int before = world.entities.size();
        new class_1685(world, owner).method_7454(new class_3966(target));
        return world.entitiesOf(class_1538.class).stream().filter(e -> world.entities.indexOf(e) >= before).toList();
    }

    @Test
    void aStormboundOwnersTridentCallsLightningOnALivingTarget() {
        class_3222 owner = wearing(ModItems.STORMBOUND);
        class_1309 target = mob(world(owner), 7);
        List<class_1538> lightning = tridentHits(owner, target);
        // Exactly one bolt, with the owner as channeler, at the target's x of 7.
        assertEquals(1, lightning.size());
        assertSame(owner, lightning.get(0).getChanneler());
        assertEquals(7.0, lightning.get(0).method_23317());

        // A trident from a player without the stormbound summons nothing.
        assertEquals(List.of(), tridentHits(wearing(ModItems.TIDEBOUND_SCALE), target));
        // An item entity holding cobblestone isn't a living target, so no lightning.
        assertEquals(List.of(), tridentHits(owner, new class_1542(world(owner), target.method_19538(),
                new class_1799(class_1802.COBBLESTONE))));
        // During a thunderstorm the artifact gives no lightning. The finally block clears thunder
        // so later tests see clear weather.
        world(owner).setThundering(true);
        try {
            assertEquals(List.of(), tridentHits(owner, target));
        } finally {
            world(owner).setThundering(false);
        }
    }
}
