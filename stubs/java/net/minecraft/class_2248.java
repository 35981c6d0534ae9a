// Stand-in for Minecraft's Block: one default state, and a plain drop of one item and count.
package net.minecraft;

import java.util.List;
import java.util.function.Supplier;

public class class_2248 {
    private final class_2680 defaultState = new class_2680(this);
    private final Supplier<class_1792> drop;
    private final int dropCount;

    public class_2248(Supplier<class_1792> drop, int dropCount) {
        this.drop = drop;
        this.dropCount = dropCount;
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    public static List<class_1799> method_9609(class_2680 state, class_3218 world, class_2338 pos,
                                               class_2586 blockEntity, class_1297 entity, class_1799 tool) {
        class_2248 block = state.method_26204();
        return block.drop == null ? List.of() : List.of(new class_1799(block.drop.get(), block.dropCount));
    }

    /** Spawns the stack as an item entity at the block. */
    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
        // Unlike Minecraft's, no doTileDrops game rule check and no random offset.
        if (!world.method_8608() && !stack.method_7960()) {
            world.method_8649(new class_1542(world, pos.method_46558(), stack));
        }
    }
}
