// Stand-in for Minecraft's ItemGroup (a creative tab); the mod only names one by its key.
package net.minecraft;

public class class_1761 {
}
