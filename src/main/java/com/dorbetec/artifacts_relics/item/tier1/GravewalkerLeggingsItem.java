/*
 * Defines a tier 1 leggings-slot artifact whose tooltip promises Regeneration after a mob kill and
 * Slowness when taking damage. The two durations are public for code that applies these effects.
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

public class GravewalkerLeggingsItem extends ArtifactItem {
    
    /**
     * 40 ticks is the "2s" in the tooltip at 20 ticks per second; the text is hardcoded, so
     * editing either value leaves the text out of step.
     */
    public static final int REGEN_DURATION_TICKS = 40;
    public static final int SLOWNESS_DURATION_TICKS = 40;
    
    public GravewalkerLeggingsItem(class_1792.class_1793 settings) {
        super(settings, ArtifactSlotType.LEGGINGS, ArtifactTier.TIER_1);
    }
    
    @Override
    protected void appendArtifactTooltip(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43470("").method_10852(class_2561.method_43470("Effect: ").method_27692(class_124.field_1064)));
        tooltip.add(class_2561.method_43470(" + Regeneration (2s) on mob kill").method_27692(class_124.field_1060));
        tooltip.add(class_2561.method_43470(" - Slowness (2s) when taking damage").method_27692(class_124.field_1061));
    }
}
