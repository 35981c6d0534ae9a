// Stand-in for Minecraft's ItemStack: an item, a count and data components; it goes to and from
// NBT and packets by the item's registry id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    /** Writes the count, then the item id for a non-empty stack; a count of 0 reads back empty. */
    public static final class_9139<class_9129, class_1799> field_49268 = new class_9139<>() {
        @Override
        public class_1799 decode(class_9129 buf) {
            int count = buf.readInt();
            return count <= 0 ? field_8037 : new class_1799(class_7923.field_41178.get(class_2960.of(buf.readString())), count);
        }

        @Override
        public void encode(class_9129 buf, class_1799 stack) {
            buf.writeInt(stack.method_7947());
            if (!stack.method_7960()) {
                buf.writeString(class_7923.field_41178.method_10221(stack.item).toString());
            }
        }
    };

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() {
        return this == field_8037 || item == null || item == class_1802.AIR || count <= 0;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.AIR : item;
    }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<T> type) {
        return (T) components.get(type);
    }

    public <T> void set(class_9331<T> type, T value) {
        components.put(type, value);
    }

    public class_1269 method_7913(class_1937 world, class_1657 user, class_1268 hand) {
        return method_7909().use(world, user, hand);
    }

    public class_2520 method_57358(class_7225.class_7874 registries) {
        if (method_7960()) throw new IllegalStateException("Cannot encode empty ItemStack");
        class_2487 nbt = new class_2487();
        // Only id and count go into the NBT; components are left out, whereas Minecraft also saves
        // them.
        nbt.putString("id", class_7923.field_41178.method_10221(item).toString());
        nbt.method_10569("count", count);
        return nbt;
    }

    /** Empty when the id names no registered item. */
    public static Optional<class_1799> method_57360(class_7225.class_7874 registries, class_2487 nbt) {
        class_1792 item = class_7923.field_41178.get(class_2960.of(nbt.getString("id")));
        if (item == null) return Optional.empty();
        return Optional.of(new class_1799(item, nbt.method_10545("count") ? nbt.method_10550("count") : 1));
    }

    @Override
    public String toString() {
        return method_7947() + " " + class_7923.field_41178.method_10221(method_7909());
    }
}
