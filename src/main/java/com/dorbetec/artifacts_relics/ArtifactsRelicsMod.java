/*
 * Sets up the mod at startup. It registers the items, the server packet handlers, the smelting and
 * per-tick artifact listeners, a copy of the artifact inventory onto the replacement player, and
 * the loot table changes, logging before and after. MOD_ID names the static LOGGER, which the
 * client initializer also writes to.
 */
package com.dorbetec.artifacts_relics;

import com.dorbetec.artifacts_relics.event.ArtifactEffectHandler;
import com.dorbetec.artifacts_relics.event.SmeltingEventHandler;
import com.dorbetec.artifacts_relics.inventory.IArtifactInventoryHolder;
import com.dorbetec.artifacts_relics.loot.LootTableModifier;
import com.dorbetec.artifacts_relics.network.ArtifactNetworking;
import com.dorbetec.artifacts_relics.registry.ModItems;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ArtifactsRelicsMod implements ModInitializer {
    public static final String MOD_ID = "artifacts_relics";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Artifacts & Relics Mod");

        // Register items
        ModItems.register();

        // Register networking
        ArtifactNetworking.registerServerPackets();

        // Register event handlers
        SmeltingEventHandler.register();
        // The per-tick effects read the same inventory that the COPY_FROM listener below moves to
        // the new player object, so worn artifacts keep working after a respawn.
        ArtifactEffectHandler.register();

        // Carry the artifacts over when the game replaces the player (respawn, leaving the End)
        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) ->
            ((IArtifactInventoryHolder) newPlayer).artifacts_relics$getArtifactInventory()
                .copyFrom(((IArtifactInventoryHolder) oldPlayer).artifacts_relics$getArtifactInventory()));

        // Register loot table modifiers
        LootTableModifier.register();

        LOGGER.info("Artifacts & Relics Mod initialized successfully");
    }
}
