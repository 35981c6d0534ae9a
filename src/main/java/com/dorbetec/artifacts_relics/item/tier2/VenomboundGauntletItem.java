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

public class VenomboundGauntletItem extends ArtifactItem {

    /**
     * The tooltip shows this duration as the literal "5s", which must be edited whenever this tick
     * count changes.
     */
    public static final int POISON_DURATION_TICKS = 100; // 5 seconds

    /**
     * Fixes the slot to LEFT_HAND and the tier to TIER_2, leaving only the settings to the caller.
     */
    public VenomboundGauntletItem(class_1792.class_1793 settings) {
        super(settings, ArtifactSlotType.LEFT_HAND, ArtifactTier.TIER_2);
    }

    /**
     * Adds the header and the poison line, the same text for every stack and tooltip type.
     */
    @Override
    protected void appendArtifactTooltip(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip,
                                         class_1836 type) {
        tooltip.add(class_2561.method_43470("").method_10852(class_2561.method_43470("Effect: ").method_27692(class_124.field_1064)));
        tooltip.add(class_2561.method_43470(" + Poison I (5s) on hit").method_27692(class_124.field_1060));
    }
}
