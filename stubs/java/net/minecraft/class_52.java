// Stand-in for Minecraft's LootTable; its builder takes whole pools, as Fabric API's
// FabricLootTableBuilder adds to the real one.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_52 {
    public static class class_53 {
        public final List<class_55> pools = new ArrayList<>();

        public class_53 pool(class_55 pool) {
            pools.add(pool);
            return this;
        }
    }
}
