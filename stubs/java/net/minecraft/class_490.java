// Stand-in for Minecraft's InventoryScreen: the player's inventory; it draws nothing of its own.
package net.minecraft;

public class class_490 extends class_465 {
    public class_490(class_1657 player) {
        super(player.field_7512, null, class_2561.method_43470("Inventory"));
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }
}
