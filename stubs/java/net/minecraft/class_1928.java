// Stand-in for Minecraft's GameRules: boolean rules, all off until set; field_19389 is
// KEEP_INVENTORY.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1928 {
    public static final class_4313 field_19389 = new class_4313("keepInventory");

    private final Set<class_4313> enabled = new HashSet<>();

    public boolean method_8355(class_4313 rule) {
        return enabled.contains(rule);
    }

    public void set(class_4313 rule, boolean value) {
        if (value) enabled.add(rule); else enabled.remove(rule);
    }

    public record class_4313(String name) {
    }
}
