/*
 * Defines a tier-two boots artifact whose tooltip lists two effects: walking on powdered snow and
 * immunity to magma block damage.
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

public class AshwalkerGreavesItem extends ArtifactItem {

    /**
     * Fixes the slot to BOOTS and the tier to TIER_2, so callers supply only the item settings.
     */
    public AshwalkerGreavesItem(class_1792.class_1793 settings) {
        super(settings, ArtifactSlotType.BOOTS, ArtifactTier.TIER_2);
    }

    /**
     * Ignores the stack, context and tooltip type, so every stack gets the same three lines: the
     * header, then one line per effect.
     */
    @Override
    protected void appendArtifactTooltip(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip,
                                         class_1836 type) {
        tooltip.add(class_2561.method_43470("").method_10852(class_2561.method_43470("Effect: ").method_27692(class_124.field_1064)));
        tooltip.add(class_2561.method_43470(" + Walk on powdered snow").method_27692(class_124.field_1060));
        tooltip.add(class_2561.method_43470(" + Immune to magma block damage").method_27692(class_124.field_1060));
    }
}
