/*
 * Defines the left-hand, tier-three evil variant, which holds its timing constants and writes a
 * four-line tooltip naming a random buff and a random debuff every 20 seconds.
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

public class DualityEvilItem extends ArtifactItem {

    /**
     * At the game's 20 ticks per second, 400 ticks is the 20 seconds the tooltip names; the
     * tooltip text is typed in by hand, so changing this value leaves the shown "20s" out of step.
     */
    public static final int BUFF_INTERVAL_TICKS = 400; // 20 seconds
    /**
     * 300 ticks is 15 seconds, 100 ticks (5 s) shorter than BUFF_INTERVAL_TICKS.
     */
    public static final int BUFF_DURATION_TICKS = 300; // 15 seconds

    public DualityEvilItem(class_1792.class_1793 settings) {
        // Uses the same LEFT_HAND slot and tier as DualityGoodItem.
        super(settings, ArtifactSlotType.LEFT_HAND, ArtifactTier.TIER_3);
    }

    @Override
    protected void appendArtifactTooltip(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43470("").method_10852(class_2561.method_43470("Effect: ").method_27692(class_124.field_1065)));
        tooltip.add(class_2561.method_43470(" Duality of the End (Evil)").method_27692(class_124.field_1079));
        tooltip.add(class_2561.method_43470(" + Random powerful buff every 20s").method_27692(class_124.field_1060));
        // This debuff line is the only tooltip line that the good variant lacks.
        tooltip.add(class_2561.method_43470(" - Random debuff every 20s").method_27692(class_124.field_1061));
    }
}
