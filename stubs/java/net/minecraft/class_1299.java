// Stand-in for Minecraft's EntityType: field_6112 is LIGHTNING_BOLT.
package net.minecraft;

public final class class_1299 {
    public static final class_1299 field_6112 = new class_1299();
}
