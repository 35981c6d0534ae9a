package com.dorbetec.artifacts_relics.item.tier2;

import com.dorbetec.artifacts_relics.item.ArtifactItem;
import com.dorbetec.artifacts_relics.item.ArtifactSlotType;
import com.dorbetec.artifacts_relics.item.ArtifactTier;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class SpringrootLeggingsItem extends ArtifactItem {

    /**
     * Fixes the slot to LEGGINGS and the tier to TIER_2, so only the settings vary.
     */
    public SpringrootLeggingsItem(class_1792.class_1793 settings) {
        super(settings, ArtifactSlotType.LEGGINGS, ArtifactTier.TIER_2);
    }

    /**
     * Adds the header and the jump line; every argument except the list is ignored.
     */
    @Override
    protected void appendArtifactTooltip(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip,
                                         class_1836 type) {
        tooltip.add(class_2561.method_43470("").method_10852(class_2561.method_43470("Effect: ").method_27692(class_124.field_1064)));
        tooltip.add(class_2561.method_43470(" + Jump Boost I while equipped").method_27692(class_124.field_1060));
    }
}
