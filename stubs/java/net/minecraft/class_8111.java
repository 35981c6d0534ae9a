// Stand-in for Minecraft's DamageTypes: field_42339 is HOT_FLOOR (the magma block's damage).
package net.minecraft;

public final class class_8111 {
    public static final class_5321<class_8110> field_42339 = key("hot_floor");
    public static final class_5321<class_8110> IN_FIRE = key("in_fire");
    public static final class_5321<class_8110> GENERIC = key("generic");

    private static class_5321<class_8110> key(String path) {
        return class_5321.method_29179(class_7924.DAMAGE_TYPE, class_2960.of(path));
    }
}
