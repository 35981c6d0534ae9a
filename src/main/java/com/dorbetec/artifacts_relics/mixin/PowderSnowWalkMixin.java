/*
 * Lets a player whose boots artifact slot holds an AshwalkerGreavesItem pass the
 * canWalkOnPowderSnow check of class_5635. The injection is at HEAD and cancellable, so setting
 * true returns at once and skips the vanilla logic. In every other case nothing is set and the
 * vanilla check decides.
 */
package com.dorbetec.artifacts_relics.mixin;

import com.dorbetec.artifacts_relics.inventory.ArtifactInventory;
import com.dorbetec.artifacts_relics.inventory.IArtifactInventoryHolder;
import com.dorbetec.artifacts_relics.item.ArtifactSlotType;
import com.dorbetec.artifacts_relics.item.tier2.AshwalkerGreavesItem;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_5635;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_5635.class)
public abstract class PowderSnowWalkMixin {

    /**
     * The handler is static to match its target, so it receives the entity as an argument instead
     * of using this.
     */
    @Inject(method = "canWalkOnPowderSnow", at = @At("HEAD"), cancellable = true)
    private static void allowAshwalkerWalk(class_1297 entity, CallbackInfoReturnable<Boolean> cir) {
        if (entity instanceof class_1657 player) {
            if (player instanceof IArtifactInventoryHolder holder) {
                ArtifactInventory inventory = holder.artifacts_relics$getArtifactInventory();
                if (!inventory.getStack(ArtifactSlotType.BOOTS).method_7960()) {
                    if (inventory.getStack(ArtifactSlotType.BOOTS).method_7909() instanceof AshwalkerGreavesItem) {
                        cir.setReturnValue(true);
                    }
                }
            }
        }
    }
}
