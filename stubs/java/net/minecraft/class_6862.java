// Stand-in for Minecraft's TagKey, holding the tag's members, which the real game loads from data.
package net.minecraft;

import java.util.Set;

public record class_6862<T>(class_2960 id, Set<class_5321<T>> members) {
}
