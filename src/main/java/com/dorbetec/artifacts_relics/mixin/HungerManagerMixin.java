/*
 * Applies a mixin to its target class but adds no members or injections.
 */
package com.dorbetec.artifacts_relics.mixin;

import net.minecraft.class_1702;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1702.class)
public abstract class HungerManagerMixin {
}
