// Stand-in for Minecraft's RegistryWrapper; its WrapperLookup is handed through when stacks go to
// and from NBT. The stand-in's registries are global, so one lookup serves every world.
package net.minecraft;

public interface class_7225<T> {
    interface class_7874 {
        class_7874 BUILTIN = new class_7874() { };
    }
}
