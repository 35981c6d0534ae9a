// Stand-in for Minecraft's PowderSnowBlock: in the stand-in no entity walks on powder snow.
package net.minecraft;

public class class_5635 {
    public static boolean method_32355(class_1297 entity) {
        // Always false here; in Minecraft leather boots allow it.
        return false;
    }
}
