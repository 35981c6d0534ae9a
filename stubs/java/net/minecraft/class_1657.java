// Stand-in for Minecraft's PlayerEntity: its save data, hunger, experience, screen handler, and the
// speed and damage methods the mod's mixins change.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    public class_1703 field_7512 = new class_1703();
    public int totalExperience;
    private final class_1702 hungerManager = new class_1702();

    protected class_1657(class_1937 world) {
        super(world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }

    public void method_5652(class_2487 nbt) {
        nbt.method_10569("XpTotal", totalExperience);
    }

    public void method_5749(class_2487 nbt) {
        totalExperience = nbt.method_10550("XpTotal");
    }

    @Override
    protected void method_6074(class_3218 world, class_1282 source, float amount) {
        super.method_6074(world, source, amount);
    }

    /** The vanilla inventory would drop here; the stand-in player carries none. */
    @Override
    protected void method_16078(class_3218 world) {
    }

    /**
     * Fixed here; Minecraft scales it by tool, haste, mining fatigue and water.
     */
    public float method_7351(class_2680 state) {
        return 1.0f;
    }

    public float method_6029() {
        return 0.1f;
    }

    public void method_7255(int experience) {
        totalExperience += experience;
    }

    /** Puts the stack into the world as an item entity. */
    public class_1542 method_7329(class_1799 stack, boolean throwRandomly, boolean retainOwnership) {
        if (stack.method_7960()) return null;
        class_1542 item = new class_1542(method_37908(), method_19538(), stack);
        method_37908().method_8649(item);
        return item;
    }

    public class_1702 method_7344() {
        return hungerManager;
    }
}
