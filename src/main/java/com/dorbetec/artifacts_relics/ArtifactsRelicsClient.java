/*
 * Client-side entry point that logs startup through the shared mod logger and registers the client
 * packet handlers from ArtifactNetworking.
 */
package com.dorbetec.artifacts_relics;

import com.dorbetec.artifacts_relics.network.ArtifactNetworking;

import net.fabricmc.api.ClientModInitializer;

public class ArtifactsRelicsClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ArtifactsRelicsMod.LOGGER.info("Initializing Artifacts & Relics Client");

        // Register client-side network packets
        ArtifactNetworking.registerClientPackets();
    }
}
