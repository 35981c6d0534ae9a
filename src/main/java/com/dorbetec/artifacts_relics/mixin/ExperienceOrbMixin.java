/*
 * Doubles the experience amount a player is about to receive when the leggings slot of their
 * artifact inventory holds a GildedRavagerItem. The hook rewrites the first int argument of
 * addExperience at the head of the method, before the game uses it. A player that does not
 * implement the artifact inventory holder interface, or has an empty or different leggings stack,
 * keeps the original amount.
 */
package com.dorbetec.artifacts_relics.mixin;

import com.dorbetec.artifacts_relics.inventory.ArtifactInventory;
import com.dorbetec.artifacts_relics.inventory.IArtifactInventoryHolder;
import com.dorbetec.artifacts_relics.item.ArtifactSlotType;
import com.dorbetec.artifacts_relics.item.tier3.GildedRavagerItem;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Experience gain mixin for gilded ravager double exp
 */
@Mixin(class_1657.class)
public abstract class ExperienceOrbMixin {
    
    @ModifyVariable(method = "addExperience", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private int doubleExperience(int experience) {
        // The cast through Object is needed because the mixin class does not extend its target at
        // compile time; at runtime this is the player instance.
        class_1657 player = (class_1657) (Object) this;
        
        if (player instanceof IArtifactInventoryHolder holder) {
            ArtifactInventory inv = holder.artifacts_relics$getArtifactInventory();

            // Example: 7 points with the item equipped become 14; any value, including a negative
            // one, is multiplied the same way.
            if (!inv.getStack(ArtifactSlotType.LEGGINGS).method_7960() && inv.getStack(ArtifactSlotType.LEGGINGS).method_7909() instanceof GildedRavagerItem) {
                return experience * 2;
            }
        }
        
        return experience;
    }
}
