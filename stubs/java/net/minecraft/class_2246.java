// Stand-in for Minecraft's Blocks: the vanilla blocks the mod and its tests use, with their vanilla
// ids and plain drops. field_10114 is soul sand, field_22090 soul soil.
package net.minecraft;

import java.util.function.Supplier;

public final class class_2246 {
    public static final class_2248 AIR = register("air", null, 0);
    public static final class_2248 STONE = register("stone", () -> class_1802.COBBLESTONE, 1);
    public static final class_2248 IRON_ORE = register("iron_ore", () -> class_1802.RAW_IRON, 1);
    public static final class_2248 COPPER_ORE = register("copper_ore", () -> class_1802.RAW_COPPER, 3);
    public static final class_2248 DIAMOND_ORE = register("diamond_ore", () -> class_1802.field_8477, 1);
    public static final class_2248 field_10114 = register("soul_sand", null, 0);
    public static final class_2248 field_22090 = register("soul_soil", null, 0);

    private static class_2248 register(String path, Supplier<class_1792> drop, int count) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", path), new class_2248(drop, count));
    }
}
