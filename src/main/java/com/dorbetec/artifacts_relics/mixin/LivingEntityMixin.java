/*
 * Adds three artifact hooks to living entities. At the head of damage, the incoming amount for a
 * player with an artifact inventory is scaled by the equipped chestplate and can be zeroed by the
 * equipped boots. When an entity dies, a player credited with the kill who wears
 * GravewalkerLeggingsItem receives a timed status effect. When a player is the attacker in a
 * damage call, the items in either hand slot heal the player, push the target away, or apply
 * effects or fire to it. The hand checks share one helper that looks at both hand slots.
 */
package com.dorbetec.artifacts_relics.mixin;

import com.dorbetec.artifacts_relics.inventory.ArtifactInventory;
import com.dorbetec.artifacts_relics.inventory.IArtifactInventoryHolder;
import com.dorbetec.artifacts_relics.item.ArtifactSlotType;
import com.dorbetec.artifacts_relics.item.tier1.CarcassboundCuirassItem;
import com.dorbetec.artifacts_relics.item.tier1.GravewalkerLeggingsItem;
import com.dorbetec.artifacts_relics.item.tier2.AshwalkerGreavesItem;
import com.dorbetec.artifacts_relics.item.tier2.BruteforceGraspItem;
import com.dorbetec.artifacts_relics.item.tier2.CinderfestRelicItem;
import com.dorbetec.artifacts_relics.item.tier2.MoltenBastionItem;
import com.dorbetec.artifacts_relics.item.tier2.SanguineClawItem;
import com.dorbetec.artifacts_relics.item.tier2.VenomboundGauntletItem;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.class_8103;
import net.minecraft.class_8111;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin for LivingEntity to handle damage modification and effects.
 */
@Mixin(class_1309.class)
public abstract class LivingEntityMixin {
    
    /**
     * Modify incoming damage based on artifact effects
     */
    @ModifyVariable(method = "damage", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private float modifyDamage(float amount, class_3218 world, class_1282 source) {
        // The cast through Object is needed because the mixin does not extend its target at
        // compile time.
        class_1309 entity = (class_1309) (Object) this;
        
        // Non-player entities, and players without the holder interface, fall through with the
        // amount unchanged.
        if (entity instanceof class_1657 player) {
            if (player instanceof IArtifactInventoryHolder holder) {
                ArtifactInventory inv = holder.artifacts_relics$getArtifactInventory();

                // Tier 1 Arsenal
                if (!inv.getStack(ArtifactSlotType.CHESTPLATE).method_7960() && inv.getStack(ArtifactSlotType.CHESTPLATE).method_7909() instanceof CarcassboundCuirassItem) {
                    // The tag check comes first, so tagged damage from a living non-player still
                    // gets the +15%: 10 becomes 11.5 instead of 8.5.
                    if (source.method_48789(class_8103.field_42246)) {
                        amount *= 1.15f; // +15% damage taken from tagged damage
                    } else if (source.method_5529() instanceof class_1309 && !(source.method_5529() instanceof class_1657)) {
                        amount *= 0.85f; // -15% damage taken from non-player entities
                    }
                }

                // Molten Bastion: tagged damage -50%
                if (!inv.getStack(ArtifactSlotType.CHESTPLATE).method_7960() && inv.getStack(ArtifactSlotType.CHESTPLATE).method_7909() instanceof MoltenBastionItem) {
                    // Example: tagged damage of 10 becomes 5. This multiplies whatever earlier
                    // checks left.
                    if (source.method_48789(class_8103.field_42246)) {
                        amount *= 0.5f;
                    }
                }

                if (!inv.getStack(ArtifactSlotType.BOOTS).method_7960() && inv.getStack(ArtifactSlotType.BOOTS).method_7909() instanceof AshwalkerGreavesItem) {
                    // Returning 0 here discards any scaling from the chestplate checks above.
                    if (source.method_49708(class_8111.field_42339)) {
                        return 0f; // immune to this damage type
                    }
                }
                
                return amount;
            }
        }
        
        return amount;
    }
    
    /**
     * When a mob is killed by a player wearing gravewalker leggings, apply a status effect to the player
     */
    @Inject(method = "onDeath", at = @At("HEAD"))
    private void onMobDeath(class_1282 source, CallbackInfo ci) {
        class_1309 entity = (class_1309) (Object) this;
        // The attacker may be null, for example with no entity source; the instanceof check then
        // fails and nothing happens.
        class_1297 attacker = source.method_5529();
        
        if (attacker instanceof class_1657 player) {
            if (player instanceof IArtifactInventoryHolder holder) {
                ArtifactInventory inv = holder.artifacts_relics$getArtifactInventory();

                if (!inv.getStack(ArtifactSlotType.LEGGINGS).method_7960() && inv.getStack(ArtifactSlotType.LEGGINGS).method_7909() instanceof GravewalkerLeggingsItem) {
                    // The effect uses amplifier 0 and the item's duration constant in ticks,
                    // applied each time such a kill is credited.
                    player.method_6092(new class_1293(
                            class_1294.field_5924, GravewalkerLeggingsItem.REGEN_DURATION_TICKS, 0, false, true
                    ));
                }
            }
        }
    }
    
    /**
     * Apply on-hit effects when player deals damage
     */
    @Inject(method = "damage", at = @At("HEAD"))
    private void onEntityDamaged(class_3218 world, class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // Injected at the head, this runs before any of the damage method's own logic, so the
        // effects are applied whether or not that logic later rejects the hit.
        class_1309 target = (class_1309) (Object) this;
        class_1297 attacker = source.method_5529();

        if (attacker instanceof class_1657 player) {
            if (player instanceof IArtifactInventoryHolder holder) {
                ArtifactInventory inv = holder.artifacts_relics$getArtifactInventory();

                // Tier 2 On-Hit
                if (hasArtifactInHands(inv, SanguineClawItem.class)) {
                    // Unlike the checks below, this one has no target != player guard, so any
                    // damage credited to the player heals them.
                    player.method_6025(SanguineClawItem.HEAL_AMOUNT);
                }

                if (hasArtifactInHands(inv, BruteforceGraspItem.class) && target != player) {
                    // Push the target away from the player
                    double dx = target.method_23317() - player.method_23317();
                    // Only the horizontal X and Z offsets count, so the push never depends on
                    // height difference.
                    double dz = target.method_23321() - player.method_23321();
                    // Example: an offset of (3, 4) gives length 5 and unit direction (0.6, 0.8),
                    // so velocity grows by (0.36, 0.1, 0.48).
                    double len = Math.sqrt(dx * dx + dz * dz);
                    // A zero length means both stand at the same X and Z; skipping it avoids
                    // dividing by zero.
                    if (len > 0) {
                        dx /= len;
                        dz /= len;
                        // The push is added to the target's existing velocity rather than
                        // replacing it.
                        target.method_18799(target.method_18798().method_1031(dx * 0.6, 0.1, dz * 0.6));
                    }
                }

                // Stored because the combined effect below needs it again.
                boolean hasVenombound = hasArtifactInHands(inv, VenomboundGauntletItem.class);
                if (hasVenombound && target != player) {
                    target.method_6092(new class_1293(
                            class_1294.field_5899, VenomboundGauntletItem.POISON_DURATION_TICKS, 0, false, true
                    ));
                }

                boolean hasCinderfest = hasArtifactInHands(inv, CinderfestRelicItem.class);
                if (hasCinderfest && target != player) {
                    // At the game's 20 ticks per second, this is 4 seconds of fire.
                    target.method_20803(80); // 80 ticks
                }
                if (hasVenombound && hasCinderfest && target != player) {
                    // Applied only when both the Venombound and Cinderfest checks pass, on top of
                    // their own effects, for 40 ticks.
                    target.method_6092(new class_1293(class_1294.field_5909, 40, 0, false, true));
                }
            }
        }
    }
    
    /**
     * Returns true if either hand slot holds an instance of the class; an empty stack's item is
     * not an artifact, so empty slots need no separate check.
     */
    private boolean hasArtifactInHands(ArtifactInventory inv, Class<?> clazz) {
        return clazz.isInstance(inv.getStack(ArtifactSlotType.LEFT_HAND).method_7909()) || clazz.isInstance(inv.getStack(ArtifactSlotType.RIGHT_HAND).method_7909());
    }
}
