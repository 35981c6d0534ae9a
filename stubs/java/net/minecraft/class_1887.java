// Stand-in for Minecraft's Enchantment; the mod reads enchantments by their registry entry's id.
package net.minecraft;

public class class_1887 {
}
