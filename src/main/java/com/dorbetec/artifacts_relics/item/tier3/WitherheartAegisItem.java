/*
 * Defines a chest-slot, tier-three artifact that holds a low-health trigger, an effect length and
 * a cooldown as constants, and shows a tooltip listing the three effects granted at two hearts or
 * less.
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

public class WitherheartAegisItem extends ArtifactItem {

    /**
     * One heart is 2 health points, so 4.0f is the "2 hearts" the tooltip names; "or less" in the
     * tooltip reads as health at or below this value.
     */
    public static final float HEALTH_THRESHOLD = 4.0f; // 2 hearts = 4 HP
    /**
     * 300 ticks at 20 ticks per second gives the 15 seconds printed after each effect in the
     * tooltip.
     */
    public static final int EFFECT_DURATION_TICKS = 300; // 15 seconds
    /**
     * 600 ticks is 30 seconds, twice EFFECT_DURATION_TICKS; the tooltip does not mention the
     * cooldown at all.
     */
    public static final int COOLDOWN_TICKS = 600; // 30 seconds

    public WitherheartAegisItem(class_1792.class_1793 settings) {
        super(settings, ArtifactSlotType.CHESTPLATE, ArtifactTier.TIER_3);
    }

    @Override
    protected void appendArtifactTooltip(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43470("").method_10852(class_2561.method_43470("Effect: ").method_27692(class_124.field_1065)));
        // This condition line sits between the header and the effects, so the three effects read
        // as depending on it.
        tooltip.add(class_2561.method_43470(" When at 2 hearts or less:").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470(" + Resistance V (15s)").method_27692(class_124.field_1060));
        tooltip.add(class_2561.method_43470(" + Regeneration IV (15s)").method_27692(class_124.field_1060));
        tooltip.add(class_2561.method_43470(" + Absorption II (15s)").method_27692(class_124.field_1060));
    }
}
