/*
 * Applies a mixin to class_2248 that adds no hooks or members.
 */
package com.dorbetec.artifacts_relics.mixin;

import net.minecraft.class_2248;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_2248.class)
public abstract class SoulSpeedMixin {

    // 此功能已由 PlayerSpeedMixin 实现
}
