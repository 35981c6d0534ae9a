// Stand-in for Minecraft's DamageType; damage types are named by their registry keys.
package net.minecraft;

public class class_8110 {
}
