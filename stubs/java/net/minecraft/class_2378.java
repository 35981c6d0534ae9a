// Stand-in for Minecraft's Registry: entries kept by id, in registration order.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        if (registry.byId.putIfAbsent(id, entry) != null) {
            throw new IllegalStateException("Duplicate registration " + id);
        }
        registry.ids.put(entry, id);
        return entry;
    }

    /** The id of an entry; null for one never registered. */
    public class_2960 method_10221(T entry) {
        return ids.get(entry);
    }

    /** The entry under an id; null for an unknown id. */
    public T get(class_2960 id) {
        return byId.get(id);
    }
}
