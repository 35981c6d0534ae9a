// Stand-in for Minecraft's NbtCompound: named values; a missing or mistyped value reads as 0, "",
// an empty list or an empty compound.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
    private final Map<String, Object> entries = new HashMap<>();

    public void method_10569(String key, int value) {
        entries.put(key, value);
    }

    public void putString(String key, String value) {
        entries.put(key, value);
    }

    public class_2520 method_10566(String key, class_2520 element) {
        entries.put(key, element);
        return element;
    }

    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    public int method_10550(String key) {
        return entries.get(key) instanceof Integer value ? value : 0;
    }

    public String getString(String key) {
        return entries.get(key) instanceof String value ? value : "";
    }

    /** Type 10 asks for a list of compounds; the stand-in keeps one kind of list. */
    public class_2499 method_10554(String key, int type) {
        return entries.get(key) instanceof class_2499 list ? list : new class_2499();
    }

    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 compound ? compound : new class_2487();
    }
}
