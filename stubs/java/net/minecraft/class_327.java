// Stand-in for Minecraft's TextRenderer; the stand-in draws no text.
package net.minecraft;

public class class_327 {
}
