/*
 * Defines a tier-two helmet artifact with a food interval in ticks and a tooltip promising one
 * hunger point every 15 seconds.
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

public class InfernalSustenanceItem extends ArtifactItem {

    /**
     * At 20 ticks per second, 300 ticks is 15 seconds, as the tooltip says.
     */
    public static final int FOOD_INTERVAL_TICKS = 300;

    /**
     * Fixes the slot to HELMET and the tier to TIER_2, leaving only the settings to the caller.
     */
    public InfernalSustenanceItem(class_1792.class_1793 settings) {
        super(settings, ArtifactSlotType.HELMET, ArtifactTier.TIER_2);
    }

    /**
     * Adds the header and one effect line; the stack, context and type are not read, so the text
     * never varies.
     */
    @Override
    protected void appendArtifactTooltip(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip,
                                         class_1836 type) {
        tooltip.add(class_2561.method_43470("").method_10852(class_2561.method_43470("Effect: ").method_27692(class_124.field_1064)));
        tooltip.add(class_2561.method_43470(" + Generates 1 hunger every 15s").method_27692(class_124.field_1060));
    }
}
