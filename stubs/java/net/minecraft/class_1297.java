// Stand-in for Minecraft's Entity: world, age (field_6012), position, velocity, fire and water.
package net.minecraft;

public class class_1297 {
    public int field_6012;
    private final class_1937 world;
    private class_243 pos = class_243.ZERO;
    private class_243 velocity = class_243.ZERO;
    private int fireTicks;
    private boolean touchingWater;

    public class_1297(class_1937 world) {
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    /** A tick makes the entity one tick older. */
    public void method_5773() {
        // Fire ticks and water contact stay as set, whereas Minecraft's entity tick counts fire
        // down and rechecks water.
        field_6012++;
    }

    public boolean method_5799() {
        return touchingWater;
    }

    public void setTouchingWater(boolean touchingWater) {
        this.touchingWater = touchingWater;
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public class_243 method_19538() {
        return pos;
    }

    public class_2338 method_24515() {
        return class_2338.ofFloored(pos);
    }

    public void method_24203(double x, double y, double z) {
        pos = new class_243(x, y, z);
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_20803(int fireTicks) {
        this.fireTicks = fireTicks;
    }

    public int getFireTicks() {
        return fireTicks;
    }

    public class_7225.class_7874 method_56673() {
        return class_7225.class_7874.BUILTIN;
    }
}
