// Stand-in for Minecraft's Items: the vanilla items the mod and its tests use, registered under
// their vanilla ids. The mod's fields keep their intermediary names (field_8620 iron_ingot, ...).
package net.minecraft;

public final class class_1802 {
    public static final class_1792 AIR = register("air");
    public static final class_1792 field_8620 = register("iron_ingot");
    public static final class_1792 field_8695 = register("gold_ingot");
    public static final class_1792 field_27022 = register("copper_ingot");
    public static final class_1792 field_22021 = register("netherite_scrap");
    public static final class_1792 field_8155 = register("quartz");
    public static final class_1792 field_8477 = register("diamond");
    public static final class_1792 field_8725 = register("redstone");
    public static final class_1792 field_8687 = register("emerald");
    public static final class_1792 field_8759 = register("lapis_lazuli");
    public static final class_1792 RAW_IRON = register("raw_iron");
    public static final class_1792 RAW_COPPER = register("raw_copper");
    public static final class_1792 COBBLESTONE = register("cobblestone");
    public static final class_1792 DIAMOND_PICKAXE = register("diamond_pickaxe");

    /**
     * Every item stacks to 64 here; Minecraft's diamond pickaxe stacks to 1.
     */
    private static class_1792 register(String path) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", path),
                new class_1792(new class_1792.class_1793()));
    }
}
