// Stand-in for Minecraft's HandledScreen: field_2776 and field_2800 are the screen's left and top
// edges (a 176x166 screen centred in a 427x240 window).
package net.minecraft;

public abstract class class_465 {
    protected int field_2776 = 125;
    protected int field_2800 = 37;

    protected class_465(class_1703 handler, Object inventory, class_2561 title) {
    }

    /** Nothing of the stand-in's own screen lies under a click: it is not handled. */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }
}
