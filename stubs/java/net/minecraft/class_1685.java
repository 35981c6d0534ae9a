// Stand-in for Minecraft's TridentEntity: a thrown trident with its owner.
package net.minecraft;

public class class_1685 extends class_1297 {
    private final class_1297 owner;

    public class_1685(class_1937 world, class_1297 owner) {
        super(world);
        this.owner = owner;
    }

    public class_1297 method_24921() {
        return owner;
    }

    /** The vanilla hit damages the target; the stand-in's trident does nothing of its own. */
    public void method_7454(class_3966 hit) {
    }
}
