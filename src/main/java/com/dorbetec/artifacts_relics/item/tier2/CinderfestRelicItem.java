/*
 * Defines a tier-two left-hand artifact with a fire duration constant in seconds and a tooltip
 * describing mobs set on fire on hit.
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

public class CinderfestRelicItem extends ArtifactItem {

    /**
     * Counted in seconds, not ticks, unlike the tick constants in the other tier-two items; the
     * tooltip repeats "4s" literally and must match.
     */
    public static final int FIRE_DURATION_SECONDS = 4;

    /**
     * Fixes the slot to LEFT_HAND and the tier to TIER_2.
     */
    public CinderfestRelicItem(class_1792.class_1793 settings) {
        super(settings, ArtifactSlotType.LEFT_HAND, ArtifactTier.TIER_2);
    }

    /**
     * Adds the header and the fire line regardless of stack, context or type.
     */
    @Override
    protected void appendArtifactTooltip(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip,
                                         class_1836 type) {
        tooltip.add(class_2561.method_43470("").method_10852(class_2561.method_43470("Effect: ").method_27692(class_124.field_1064)));
        tooltip.add(class_2561.method_43470(" + Sets mobs on fire (4s) on hit").method_27692(class_124.field_1060));
    }
}
