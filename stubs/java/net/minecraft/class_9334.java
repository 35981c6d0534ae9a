// Stand-in for Minecraft's DataComponentTypes: field_49633 is ENCHANTMENTS.
package net.minecraft;

public final class class_9334 {
    public static final class_9331<class_9304> field_49633 = new class_9331<>();
}
