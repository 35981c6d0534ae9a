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

public class MiningCoreItem extends ArtifactItem {
    
    /**
     * 0.25f is the 25% in the tooltip; the text is hardcoded and does not read this constant.
     */
    public static final float ORE_DROP_CHANCE = 0.25f;
    
    public MiningCoreItem(class_1792.class_1793 settings) {
        super(settings, ArtifactSlotType.LEFT_HAND, ArtifactTier.TIER_1);
    }
    
    @Override
    protected void appendArtifactTooltip(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43470("").method_10852(class_2561.method_43470("Effect: ").method_27692(class_124.field_1064)));
        tooltip.add(class_2561.method_43470(" + Haste I while equipped").method_27692(class_124.field_1060));
        tooltip.add(class_2561.method_43470(" + 25% chance for bonus ore when mining").method_27692(class_124.field_1060));
    }
}
