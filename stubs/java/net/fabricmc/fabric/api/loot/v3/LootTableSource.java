// Replacement for Fabric API's LootTableSource: where a loaded loot table came from.
package net.fabricmc.fabric.api.loot.v3;

public enum LootTableSource {
    VANILLA,
    MOD,
    DATA_PACK,
    REPLACED;

    /** Vanilla and mod tables are built in; data pack and replaced ones are not. */
    public boolean isBuiltin() {
        return this == VANILLA || this == MOD;
    }
}
