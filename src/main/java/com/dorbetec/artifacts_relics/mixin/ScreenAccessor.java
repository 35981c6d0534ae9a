/*
 * Exposes the x and y fields of class_465 as getters, so other code can cast an instance to this
 * interface and read them.
 */
package com.dorbetec.artifacts_relics.mixin;

import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_465.class)
public interface ScreenAccessor {
    @Accessor("x")
    int getX();

    @Accessor("y")
    int getY();
}
