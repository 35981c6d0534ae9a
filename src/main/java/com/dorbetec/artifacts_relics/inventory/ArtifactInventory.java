/*
 * Holds six artifact stacks for one player, addressed by slot type or raw index, and every slot
 * starts as class_1799.field_8037 rather than null. Stacks pass through method_7972 on every read
 * and store. setStack keeps a stack only when canInsert accepts it for that slot. writeNbt saves
 * the non-empty slots as Slot/Item pairs under one list key, and readNbt clears every slot before
 * restoring from that list. dropAll gives each non-empty stack to the owning player and empties
 * its slot.
 */
package com.dorbetec.artifacts_relics.inventory;

import com.dorbetec.artifacts_relics.item.ArtifactItem;
import com.dorbetec.artifacts_relics.item.ArtifactSlotType;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_7225;

public class ArtifactInventory {
    
    /**
     * Array length and the bound for index checks; the int overloads ignore or reject any index
     * outside 0..5.
     */
    public static final int SIZE = 6;
    
    private final class_1799[] slots;
    private final class_1657 player;
    
    private static final String NBT_KEY = "ArtifactInventory";
    
    public ArtifactInventory(class_1657 player) {
        this.player = player;
        this.slots = new class_1799[SIZE];
        
        for (int i = 0; i < SIZE; i++) {
            // Filling with field_8037 keeps slots non-null, which the method_7960 checks in later
            // methods depend on.
            this.slots[i] = class_1799.field_8037;
        }
    }
    
    public class_1799 getStack(ArtifactSlotType slot) {
        // No range check here; getIndex must return a value in 0..SIZE-1 or the array access
        // throws.
        return slots[slot.getIndex()].method_7972();
    }
    
    public class_1799 getStack(int index) {
        // An out-of-range read such as -1 or 6 returns field_8037 instead of throwing.
        if (index < 0 || index >= SIZE) {
            return class_1799.field_8037;
        }
        return slots[index].method_7972();
    }
    
    public void setStack(ArtifactSlotType slot, class_1799 stack) {
        // A refused stack is ignored silently: the slot keeps its old contents and the caller gets
        // no signal.
        if (canInsert(slot, stack)) {
            slots[slot.getIndex()] = stack.method_7972();
        }
    }
    
    public void setStack(int index, class_1799 stack) {
        ArtifactSlotType slot = ArtifactSlotType.fromIndex(index);
        // When fromIndex returns null for an index, the call does nothing.
        if (slot != null) {
            setStack(slot, stack);
        }
    }
    
    public boolean canInsert(ArtifactSlotType slot, class_1799 stack) {
        // An empty stack is always accepted, which is how any slot gets cleared.
        if (stack.method_7960()) {
            return true;
        }
        
        // Any item that is not an ArtifactItem is refused; the artifact itself decides through
        // canEquipIn.
        if (stack.method_7909() instanceof ArtifactItem artifact) {
            return artifact.canEquipIn(slot);
        }
        
        return false;
    }
    
    public boolean hasArtifact(Class<? extends ArtifactItem> artifactClass) {
        for (class_1799 stack : slots) {
            // Matching uses isInstance, so subclasses of artifactClass count too; empty slots are
            // skipped first.
            if (!stack.method_7960() && artifactClass.isInstance(stack.method_7909())) {
                return true;
            }
        }
        return false;
    }
    
    public class_1799[] getAllStacks() {
        class_1799[] result = new class_1799[SIZE];
        for (int i = 0; i < SIZE; i++) {
            result[i] = slots[i].method_7972();
        }
        return result;
    }
    
    public void writeNbt(class_2487 nbt, class_7225.class_7874 registryLookup) {
        class_2499 list = new class_2499();
        
        for (int i = 0; i < SIZE; i++) {
            // Empty slots are not written, so the list holds one entry per filled slot rather than
            // SIZE entries.
            if (!slots[i].method_7960()) {
                class_2487 slotNbt = new class_2487();
                slotNbt.method_10569("Slot", i);
                slotNbt.method_10566("Item", slots[i].method_57358(registryLookup));
                list.add(slotNbt);
            }
        }
        
        nbt.method_10566(NBT_KEY, list);
    }
    
    public void readNbt(class_2487 nbt, class_7225.class_7874 registryLookup) {
        // Clearing first means any slot missing from the saved list comes back empty instead of
        // keeping what it held before.
        for (int i = 0; i < SIZE; i++) {
            slots[i] = class_1799.field_8037;
        }
        
        if (nbt.method_10545(NBT_KEY)) {
            // 10 = compound tag type
            class_2499 list = nbt.method_10554(NBT_KEY, 10);
            
            for (int i = 0; i < list.size(); i++) {
                class_2487 slotNbt = list.method_10602(i);
                int slot = slotNbt.method_10550("Slot");
                
                // Entries whose Slot is outside 0..5 or that lack an Item key are skipped; if
                // method_57360 yields nothing, the slot stays field_8037.
                if (slot >= 0 && slot < SIZE && slotNbt.method_10545("Item")) {
                    class_2487 itemNbt = slotNbt.method_10562("Item");
                    slots[slot] = class_1799.method_57360(registryLookup, itemNbt).orElse(class_1799.field_8037);
                }
            }
        }
    }
    
    public void copyFrom(ArtifactInventory other) {
        for (int i = 0; i < SIZE; i++) {
            // Reads the other inventory's array directly and overwrites every slot, empty ones
            // included.
            this.slots[i] = other.slots[i].method_7972();
        }
    }
    
    public void dropAll() {
        for (int i = 0; i < SIZE; i++) {
            if (!slots[i].method_7960()) {
                player.method_7329(slots[i], true, false);
                // The slot is emptied right after its stack goes to the player, so a second call
                // finds nothing left to drop.
                slots[i] = class_1799.field_8037;
            }
        }
    }
}
