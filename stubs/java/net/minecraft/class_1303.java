// Stand-in for Minecraft's ExperienceOrbEntity.
package net.minecraft;

public class class_1303 extends class_1297 {
    private final int amount;

    public class_1303(class_1937 world, class_243 pos, int amount) {
        super(world);
        method_24203(pos.field_1352, pos.field_1351, pos.field_1350);
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }

    public static void method_31493(class_3218 world, class_243 pos, int amount) {
        // Spawns one orb with the full amount; Minecraft splits it into several orbs.
        world.method_8649(new class_1303(world, pos, amount));
    }
}
