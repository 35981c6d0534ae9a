// Stand-in for Minecraft's RegistryEntry: a registered value with its id.
package net.minecraft;

public final class class_6880<T> {
    private final String id;
    private final T value;

    public class_6880(String id, T value) {
        this.id = id;
        this.value = value;
    }

    public String method_55840() {
        return id;
    }

    @Override
    public String toString() {
        return id;
    }
}
