// Stand-in for Minecraft's DrawContext: keeps what was drawn (fills, items, item tooltips) so it
// can be read back.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<Fill> fills = new ArrayList<>();
    public final List<Drawn> items = new ArrayList<>();
    public final List<Drawn> tooltips = new ArrayList<>();

    public record Fill(int x1, int y1, int x2, int y2, int color) {
    }

    public record Drawn(class_1799 stack, int x, int y) {
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        fills.add(new Fill(x1, y1, x2, y2, color));
    }

    public void method_51427(class_1799 stack, int x, int y) {
        items.add(new Drawn(stack, x, y));
    }

    public void method_51446(class_327 textRenderer, class_1799 stack, int x, int y) {
        tooltips.add(new Drawn(stack, x, y));
    }
}
