/*
 * Defines a tier-two chestplate artifact with a fire damage reduction fraction and a tooltip
 * describing that reduction.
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

public class MoltenBastionItem extends ArtifactItem {

    /**
     * Kept as a fraction: 0.5 is shown in the tooltip as "50%", a literal that has to be kept in
     * step by hand.
     */
    public static final float FIRE_DAMAGE_REDUCTION = 0.5f;

    /**
     * Fixes the slot to CHESTPLATE and the tier to TIER_2.
     */
    public MoltenBastionItem(class_1792.class_1793 settings) {
        super(settings, ArtifactSlotType.CHESTPLATE, ArtifactTier.TIER_2);
    }

    /**
     * Adds the header and the reduction line, identical for every stack because no argument but
     * the list is used.
     */
    @Override
    protected void appendArtifactTooltip(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip,
                                         class_1836 type) {
        tooltip.add(class_2561.method_43470("").method_10852(class_2561.method_43470("Effect: ").method_27692(class_124.field_1064)));
        tooltip.add(class_2561.method_43470(" + 50% fire damage reduction").method_27692(class_124.field_1060));
    }
}
