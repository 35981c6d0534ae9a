// Stand-in for Minecraft's StatusEffects, under the intermediary names the mod uses.
package net.minecraft;

public final class class_1294 {
    public static final class_6880<class_1291> field_5917 = register("haste");
    public static final class_6880<class_1291> field_5924 = register("regeneration");
    public static final class_6880<class_1291> field_5904 = register("speed");
    public static final class_6880<class_1291> field_5913 = register("jump_boost");
    public static final class_6880<class_1291> field_5910 = register("strength");
    public static final class_6880<class_1291> field_5907 = register("resistance");
    public static final class_6880<class_1291> field_5909 = register("slowness");
    public static final class_6880<class_1291> field_5899 = register("poison");
    public static final class_6880<class_1291> field_5920 = register("wither");
    public static final class_6880<class_1291> field_5901 = register("mining_fatigue");
    public static final class_6880<class_1291> field_5903 = register("hunger");
    public static final class_6880<class_1291> field_5900 = register("dolphins_grace");
    public static final class_6880<class_1291> field_5906 = register("slow_falling");
    public static final class_6880<class_1291> field_5898 = register("absorption");

    /**
     * Each effect is a bare class_1291 that does nothing, while Minecraft's regeneration or poison
     * act on the entity every tick.
     */
    private static class_6880<class_1291> register(String path) {
        return new class_6880<>("minecraft:" + path, new class_1291());
    }
}
