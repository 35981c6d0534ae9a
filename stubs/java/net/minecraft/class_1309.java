// Stand-in for Minecraft's LivingEntity: health, status effects that count down each tick, the
// items in its hands, and damage flowing damage -> applyDamage -> health -> onDeath.
package net.minecraft;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    public static final float MAX_HEALTH = 20.0f;

    private float health = MAX_HEALTH;
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);

    public class_1309(class_1937 world) {
        super(world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        effects.values().removeIf(effect -> !effect.tick());
    }

    /** A new instance of an effect replaces the one in force. */
    public boolean method_6092(class_1293 effect) {
        // Minecraft instead upgrades the effect in force to the higher amplifier or longer
        // duration.
        effects.put(effect.getEffectType(), effect);
        return true;
    }

    public boolean method_6059(class_6880<class_1291> effect) {
        return effects.containsKey(effect);
    }

    public boolean method_6016(class_6880<class_1291> effect) {
        return effects.remove(effect) != null;
    }

    public class_1293 getStatusEffect(class_6880<class_1291> effect) {
        return effects.get(effect);
    }

    public float method_6032() {
        return health;
    }

    public void setHealth(float health) {
        // Max health is fixed here; Minecraft reads it from an attribute.
        this.health = Math.max(0, Math.min(MAX_HEALTH, health));
    }

    public void method_6025(float amount) {
        setHealth(health + amount);
    }

    public class_1799 getStackInHand(class_1268 hand) {
        return hands.getOrDefault(hand, class_1799.field_8037);
    }

    public class_1799 method_6047() {
        return getStackInHand(class_1268.MAIN_HAND);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        hands.put(hand, stack);
    }

    /** Only a positive amount on a living entity does damage; the last of its health kills it. */
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (amount <= 0 || health <= 0) return false;
        method_6074(world, source, amount);
        if (health <= 0) method_6078(source);
        return true;
    }

    protected void method_6074(class_3218 world, class_1282 source, float amount) {
        setHealth(health - amount);
    }

    public void method_6078(class_1282 source) {
        if (method_37908() instanceof class_3218 serverWorld) {
            method_16078(serverWorld);
        }
    }

    protected void method_16078(class_3218 world) {
    }
}
