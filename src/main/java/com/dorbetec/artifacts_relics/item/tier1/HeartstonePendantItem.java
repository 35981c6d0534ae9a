/*
 * Defines a tier 1 artifact for the chestplate slot, the same slot as CarcassboundCuirassItem, so
 * only one of the two can fill it at a time.
 */
package com.dorbetec.artifacts_relics.item.tier1;

import com.dorbetec.artifacts_relics.item.ArtifactItem;
import com.dorbetec.artifacts_relics.item.ArtifactSlotType;
import com.dorbetec.artifacts_relics.item.ArtifactTier;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class HeartstonePendantItem extends ArtifactItem {
    
    /**
     * 6.0 health points is the "3 hearts" in the tooltip, at two points per heart; the text does
     * not read this constant.
     */
    public static final float HEALTH_THRESHOLD = 6.0f;
    
    public HeartstonePendantItem(class_1792.class_1793 settings) {
        super(settings, ArtifactSlotType.CHESTPLATE, ArtifactTier.TIER_1);
    }
    
    @Override
    protected void appendArtifactTooltip(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43470("").method_10852(class_2561.method_43470("Effect: ").method_27692(class_124.field_1064)));
        tooltip.add(class_2561.method_43470(" + Resistance I when at 3 hearts or less").method_27692(class_124.field_1060));
    }
}
