/*
 * Adjusts two player speed values after vanilla has computed them, based on what the artifact
 * inventory holds. Mining speed is scaled down by 10% when either hand slot holds a
 * SmeltingGauntletItem. Movement speed is scaled up by 40% when the boots slot holds
 * RotstepTreadsItem and the player is on or in one of the listed blocks. Both hooks reach the
 * inventory through IArtifactInventoryHolder, which PlayerEntityMixin implements on the same
 * class.
 */
package com.dorbetec.artifacts_relics.mixin;

import com.dorbetec.artifacts_relics.inventory.ArtifactInventory;
import com.dorbetec.artifacts_relics.inventory.IArtifactInventoryHolder;
import com.dorbetec.artifacts_relics.item.ArtifactSlotType;
import com.dorbetec.artifacts_relics.item.tier1.RotstepTreadsItem;
import com.dorbetec.artifacts_relics.item.tier1.SmeltingGauntletItem;

import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class PlayerSpeedMixin {

    // 锻炉手套：降低挖掘速度 10%
    @Inject(method = "getBlockBreakingSpeed", at = @At("RETURN"), cancellable = true)
    private void modifyMiningSpeed(class_2680 block, CallbackInfoReturnable<Float> cir) {
        class_1657 player = (class_1657) (Object) this;
        // The instanceof check guards the cast to the holder interface; with PlayerEntityMixin
        // applied to class_1657 it matches every player.
        if (player instanceof IArtifactInventoryHolder holder) {
            ArtifactInventory inventory = holder.artifacts_relics$getArtifactInventory();

            // 检查双手是否有锻炉手套
            boolean hasGauntlet = false;
            if (!inventory.getStack(ArtifactSlotType.LEFT_HAND).method_7960()) {
                if (inventory.getStack(ArtifactSlotType.LEFT_HAND).method_7909() instanceof SmeltingGauntletItem) {
                    hasGauntlet = true;
                }
            }
            if (!inventory.getStack(ArtifactSlotType.RIGHT_HAND).method_7960()) {
                if (inventory.getStack(ArtifactSlotType.RIGHT_HAND).method_7909() instanceof SmeltingGauntletItem) {
                    hasGauntlet = true;
                }
            }

            if (hasGauntlet) {
                float currentSpeed = cir.getReturnValue();
                // Multiplies the value vanilla returned, e.g. 5.0 becomes 4.5; because this runs
                // at RETURN, any changes made earlier in the method are kept.
                cir.setReturnValue(currentSpeed * 0.9f);
            }
        }
    }

    // 腐步战靴：灵魂方块上移动速度 +40%
    @Inject(method = "getMovementSpeed", at = @At("RETURN"), cancellable = true)
    private void modifyMovementSpeed(CallbackInfoReturnable<Float> cir) {
        class_1657 player = (class_1657) (Object) this;
        if (player instanceof IArtifactInventoryHolder holder) {
            ArtifactInventory inventory = holder.artifacts_relics$getArtifactInventory();

            if (!inventory.getStack(ArtifactSlotType.BOOTS).method_7960()) {
                if (inventory.getStack(ArtifactSlotType.BOOTS).method_7909() instanceof RotstepTreadsItem) {
                    // Reads both the block at method_24515 and the one below it, so the bonus
                    // applies when standing on a block and also when the feet are inside one.
                    class_2338 blockPos = player.method_24515();
                    class_2680 blockBelow = player.method_37908().method_8320(blockPos.method_10074());
                    class_2680 blockAtFeet = player.method_37908().method_8320(blockPos);

                    // class_2246.field_10114 counts whether it is below the player or at the feet,
                    // while class_2246.field_22090 counts only when below.
                    boolean onSoulBlock = blockBelow.method_27852(class_2246.field_10114) ||
                            blockBelow.method_27852(class_2246.field_22090) ||
                            blockAtFeet.method_27852(class_2246.field_10114);

                    if (onSoulBlock) {
                        float currentSpeed = cir.getReturnValue();
                        // For example, a returned 0.1 becomes 0.14; the factor is applied on every
                        // call and is never stored.
                        cir.setReturnValue(currentSpeed * 1.4f);
                    }
                }
            }
        }
    }
}
