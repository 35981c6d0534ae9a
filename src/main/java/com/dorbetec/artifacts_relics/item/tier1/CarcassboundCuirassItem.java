/*
 * Defines a tier 1 chestplate-slot artifact whose tooltip promises 15% less mob damage and 15%
 * more fire damage. The two constants hold those fractions for code that applies the effect. The
 * tooltip text is written out separately, so changing a constant does not change the percentages
 * shown.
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

public class CarcassboundCuirassItem extends ArtifactItem {
    
    public static final float MOB_DAMAGE_REDUCTION = 0.15f;
    public static final float FIRE_DAMAGE_INCREASE = 0.15f;
    
    public CarcassboundCuirassItem(class_1792.class_1793 settings) {
        super(settings, ArtifactSlotType.CHESTPLATE, ArtifactTier.TIER_1);
    }
    
    @Override
    protected void appendArtifactTooltip(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        // The empty literal with "Effect: " appended forms the heading, and each effect line after
        // it starts with a space.
        tooltip.add(class_2561.method_43470("").method_10852(class_2561.method_43470("Effect: ").method_27692(class_124.field_1064)));
        tooltip.add(class_2561.method_43470(" + 15% resistance to mob damage").method_27692(class_124.field_1060));
        tooltip.add(class_2561.method_43470(" - 15% more damage from fire").method_27692(class_124.field_1061));
    }
}
