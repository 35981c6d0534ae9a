/*
 * Defines a tier 1 hand artifact whose tooltip lists auto-smelted ore drops and a 10% mining-speed
 * penalty. A grey italic note after a blank line says Silk Touch takes priority.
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

public class SmeltingGauntletItem extends ArtifactItem {
    
    /**
     * 0.10f is the 10% shown in the tooltip; the text is written separately and does not read this
     * constant.
     */
    public static final float MINING_SPEED_PENALTY = 0.10f;
    
    public SmeltingGauntletItem(class_1792.class_1793 settings) {
        super(settings, ArtifactSlotType.LEFT_HAND, ArtifactTier.TIER_1);
    }
    
    @Override
    protected void appendArtifactTooltip(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43470("").method_10852(class_2561.method_43470("Effect: ").method_27692(class_124.field_1064)));
        tooltip.add(class_2561.method_43470(" + Auto-smelt ore drops").method_27692(class_124.field_1060));
        tooltip.add(class_2561.method_43470(" - 10% slower mining speed").method_27692(class_124.field_1061));
        // The blank line sets the grey italic note apart from the effect list above it.
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("Silk Touch takes priority").method_27695(class_124.field_1080, class_124.field_1056));
    }
}
