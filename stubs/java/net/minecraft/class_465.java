// Stand-in for Minecraft's HandledScreen: field_2776 and field_2800 are the screen's left and top
// edges (a 176x166 screen centred in a 427x240 window).
package net.minecraft;

public abstract class class_465 {
    protected int field_2776 = 125;
    protected int field_2800 = 37;
    private final class_1703 handler;

    protected class_465(class_1703 handler, Object inventory, class_2561 title) {
        this.handler = handler;
    }

    /** A left click outside the screen throws the cursor stack into the world; nothing else is handled. */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        boolean outside = mouseX < field_2776 || mouseY < field_2800 || mouseX >= field_2776 + 176 || mouseY >= field_2800 + 166;
        if (button != 0 || !outside || handler.method_34255().method_7960()) return false;
        class_310.method_1551().field_1724.method_7329(handler.method_34255(), false, true);
        handler.method_34254(class_1799.field_8037);
        return true;
    }
}
