// Stand-in for Minecraft's DamageSource: a damage type and the entity that caused it, if any.
package net.minecraft;

public class class_1282 {
    private final class_5321<class_8110> type;
    private final class_1297 attacker;

    public class_1282(class_5321<class_8110> type, class_1297 attacker) {
        this.type = type;
        this.attacker = attacker;
    }

    public boolean method_48789(class_6862<class_8110> tag) {
        return tag.members().contains(type);
    }

    public boolean method_49708(class_5321<class_8110> key) {
        return type.equals(key);
    }

    public class_1297 method_5529() {
        return attacker;
    }
}
