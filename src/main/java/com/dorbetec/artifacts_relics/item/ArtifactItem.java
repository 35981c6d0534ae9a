/*
 * Base for equippable artifacts. Each one fixes its slot type and tier at construction and decides
 * which inventory slots accept it. Its tooltip adds a coloured tier line and a slot line, then
 * hands over to the subclass for effect lines.
 */
package com.dorbetec.artifacts_relics.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public abstract class ArtifactItem extends class_1792 {
    
    protected final ArtifactSlotType slotType;
    protected final ArtifactTier tier;
    
    public ArtifactItem(class_1792.class_1793 settings, ArtifactSlotType slotType, ArtifactTier tier) {
        super(settings.method_7889(1));
        this.slotType = slotType;
        this.tier = tier;
    }
    
    public ArtifactSlotType getSlotType() {
        return slotType;
    }
    
    public ArtifactTier getTier() {
        return tier;
    }
    
    public boolean canEquipIn(ArtifactSlotType targetSlot) {
        // Hand artifacts fit either hand
        if (slotType.isHandSlot() && targetSlot.isHandSlot()) {
            return true;
        }
        // Any other pairing needs an exact match; a CHESTPLATE artifact, for example, is refused
        // by LEGGINGS.
        return this.slotType == targetSlot;
    }
    
    /**
     * Must agree with canEquipIn: a hand artifact lists both hands, and any other artifact lists
     * only its own slot.
     */
    public List<ArtifactSlotType> getValidSlots() {
        if (slotType.isHandSlot()) {
            return List.of(ArtifactSlotType.LEFT_HAND, ArtifactSlotType.RIGHT_HAND);
        }
        return List.of(slotType);
    }
    
    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        super.method_7851(stack, context, tooltip, type);
        
        // The switch names every tier with no default, so adding a value to ArtifactTier needs a
        // case here or compilation fails.
        class_124 tierColor = switch (tier) {
            case TIER_1 -> class_124.field_1060;
            case TIER_2 -> class_124.field_1078;
            case TIER_3 -> class_124.field_1065;
        };
        
        tooltip.add(class_2561.method_43470("Tier: " + tier.getDisplayName()).method_27692(tierColor));
        
        // Hand slots show as "Hand" whichever side they are. Other names get their first letter
        // upper-cased, so a name like "boots" becomes "Boots".
        String slotName = slotType.isHandSlot() ? "Hand" : capitalize(slotType.getName());
        tooltip.add(class_2561.method_43470("Slot: " + slotName + " Artifact").method_27692(class_124.field_1080));
        
        // Subclass lines are placed after the tier and slot lines.
        appendArtifactTooltip(stack, context, tooltip, type);
    }
    
    protected abstract void appendArtifactTooltip(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type);
    
    private String capitalize(String str) {
        // A null or empty name is returned unchanged.
        if (str == null || str.isEmpty()) return str;
        return Character.toUpperCase(str.charAt(0)) + str.substring(1);
    }
}
