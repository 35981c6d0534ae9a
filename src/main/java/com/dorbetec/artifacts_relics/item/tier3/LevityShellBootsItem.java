/*
 * Defines a boots-slot, tier-three artifact whose only own behaviour is a tooltip naming Slow
 * Falling while it is equipped.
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

public class LevityShellBootsItem extends ArtifactItem {

    public LevityShellBootsItem(class_1792.class_1793 settings) {
        // BOOTS and TIER_3 are hard-wired, so the caller supplies only the item settings.
        super(settings, ArtifactSlotType.BOOTS, ArtifactTier.TIER_3);
    }

    @Override
    protected void appendArtifactTooltip(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        // The header line is appended before the single effect line, so the effect always reads
        // beneath it.
        tooltip.add(class_2561.method_43470("").method_10852(class_2561.method_43470("Effect: ").method_27692(class_124.field_1065)));
        tooltip.add(class_2561.method_43470(" + Slow Falling while equipped").method_27692(class_124.field_1060));
    }
}
