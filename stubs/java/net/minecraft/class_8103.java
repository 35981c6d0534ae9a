// Stand-in for Minecraft's DamageTypeTags: field_42246 is IS_FIRE, which in vanilla holds hot floor
// damage too.
package net.minecraft;

import java.util.Set;

public final class class_8103 {
    /**
     * Only two members; vanilla's tag also holds on_fire, lava and others.
     */
    public static final class_6862<class_8110> field_42246 = new class_6862<>(class_2960.of("is_fire"),
            Set.of(class_8111.IN_FIRE, class_8111.field_42339));
}
