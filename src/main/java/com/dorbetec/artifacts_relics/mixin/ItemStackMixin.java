/*
 * Intercepts item use at the head of the method so that using an ArtifactItem equips it into the
 * user's artifact inventory instead of running the normal use logic. The item's valid slots are
 * walked in list order, and a copy goes into the first empty one while the held stack is emptied.
 * If every valid slot is full, the copy replaces the first valid slot and the previous occupant
 * goes back into the using hand. Inventory changes happen only when the world is not the client
 * side, but the result is set on both sides so the client also stops normal use.
 */
package com.dorbetec.artifacts_relics.mixin;

import com.dorbetec.artifacts_relics.inventory.ArtifactInventory;
import com.dorbetec.artifacts_relics.inventory.IArtifactInventoryHolder;
import com.dorbetec.artifacts_relics.item.ArtifactItem;
import com.dorbetec.artifacts_relics.item.ArtifactSlotType;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin for ItemStack to handle artifact equipping via right-click.
 */
@Mixin(class_1799.class)
public abstract class ItemStackMixin {
    
    /**
     * When an artifact is used, try to equip it to an appropriate slot
     */
    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    private void onUse(class_1937 world, class_1657 user, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        class_1799 stack = (class_1799) (Object) this;
        
        // An artifact whose valid-slot list is empty matches neither branch, so no return value is
        // set and normal use continues.
        if (stack.method_7909() instanceof ArtifactItem artifactItem && user instanceof IArtifactInventoryHolder holder) {
            ArtifactInventory inv = holder.artifacts_relics$getArtifactInventory();
            
            // Try to equip in first valid empty slot
            for (ArtifactSlotType slotType : artifactItem.getValidSlots()) {
                if (inv.getStack(slotType).method_7960()) {
                    if (!world.field_9236) {
                        // The copy is taken before the count is zeroed; reversing these two lines
                        // would store an empty stack.
                        inv.setStack(slotType.getIndex(), stack.method_7972());
                        stack.method_7939(0);
                    }
                    cir.setReturnValue(class_1269.field_5812);
                    return;
                }
            }
            
            // If all slots are full, swap with first slot
            if (!artifactItem.getValidSlots().isEmpty()) {
                // Reached only when every valid slot is occupied; the first slot in the list is
                // always the one swapped.
                ArtifactSlotType firstSlot = artifactItem.getValidSlots().get(0);
                class_1799 current = inv.getStack(firstSlot);
                if (!world.field_9236) {
                    inv.setStack(firstSlot.getIndex(), stack.method_7972());
                    // The whole held stack is replaced by the old artifact, so the copied stack is
                    // not also left in the hand.
                    user.method_6122(hand, current);
                }
                cir.setReturnValue(class_1269.field_5812);
            }
        }
    }
}
