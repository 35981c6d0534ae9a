/*
 * Defines a tier-two left-hand artifact with a knockback strength constant and a tooltip that
 * describes knockback on attacks.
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

public class BruteforceGraspItem extends ArtifactItem {

    /**
     * The tooltip writes this value by hand as "Knockback II", matching 2.0, so the text must be
     * edited whenever this number changes.
     */
    public static final float KNOCKBACK_STRENGTH = 2.0f;

    /**
     * Fixes the slot to LEFT_HAND and the tier to TIER_2; only the settings come from the caller.
     */
    public BruteforceGraspItem(class_1792.class_1793 settings) {
        super(settings, ArtifactSlotType.LEFT_HAND, ArtifactTier.TIER_2);
    }

    /**
     * Adds the shared header line and one effect line, the same for every stack, since no
     * parameter but the list is read.
     */
    @Override
    protected void appendArtifactTooltip(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip,
                                         class_1836 type) {
        tooltip.add(class_2561.method_43470("").method_10852(class_2561.method_43470("Effect: ").method_27692(class_124.field_1064)));
        tooltip.add(class_2561.method_43470(" + Knockback II on all attacks").method_27692(class_124.field_1060));
    }
}
