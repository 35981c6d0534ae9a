/*
 * Defines the left-hand, tier-three good variant, which holds its timing constants and writes a
 * three-line tooltip naming a random basic buff every 10 seconds.
 */
package com.dorbetec.artifacts_relics.item.tier3;

import com.dorbetec.artifacts_relics.item.ArtifactItem;
import com.dorbetec.artifacts_relics.item.ArtifactSlotType;
import com.dorbetec.artifacts_relics.item.ArtifactTier;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class DualityGoodItem extends ArtifactItem {

    /**
     * 200 ticks at 20 ticks per second is the 10 seconds written in the tooltip; the tooltip does
     * not read this value, so the two must be changed together.
     */
    public static final int BUFF_INTERVAL_TICKS = 200; // 10 seconds
    /**
     * Same value as BUFF_INTERVAL_TICKS, where the evil variant keeps its duration shorter than
     * its interval.
     */
    public static final int BUFF_DURATION_TICKS = 200; // 10 seconds

    public DualityGoodItem(class_1792.class_1793 settings) {
        // LEFT_HAND is shared with DualityEvilItem.
        super(settings, ArtifactSlotType.LEFT_HAND, ArtifactTier.TIER_3);
    }

    @Override
    protected void appendArtifactTooltip(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43470("").method_10852(class_2561.method_43470("Effect: ").method_27692(class_124.field_1065)));
        tooltip.add(class_2561.method_43470(" Duality of the End (Good)").method_27692(class_124.field_1075));
        tooltip.add(class_2561.method_43470(" + Random basic buff every 10s").method_27692(class_124.field_1060));
    }
}
