/*
 * Defines a tier-two leggings artifact with a night-time food interval and a tooltip listing two
 * effects, Wither immunity and slow hunger gain at night.
 */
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

public class SporeboundMantleItem extends ArtifactItem {

    /**
     * The tooltip's "20s" is written by hand, not derived from this tick count, so both have to
     * change together.
     */
    public static final int NIGHT_FOOD_INTERVAL_TICKS = 400; // 20s per hunger at night

    /**
     * Fixes the slot to LEGGINGS and the tier to TIER_2, the same slot as the other tier-two
     * leggings item.
     */
    public SporeboundMantleItem(class_1792.class_1793 settings) {
        super(settings, ArtifactSlotType.LEGGINGS, ArtifactTier.TIER_2);
    }

    /**
     * Adds the header and then two effect lines in a fixed order, with no dependence on the stack,
     * context or type.
     */
    @Override
    protected void appendArtifactTooltip(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip,
                                         class_1836 type) {
        tooltip.add(class_2561.method_43470("").method_10852(class_2561.method_43470("Effect: ").method_27692(class_124.field_1064)));
        tooltip.add(class_2561.method_43470(" + Immunity to Wither effect").method_27692(class_124.field_1060));
        tooltip.add(class_2561.method_43470(" + +1 hunger every 20s at night").method_27692(class_124.field_1060));
    }
}
