/*
 * Keeps the artifact inventory in step between server and client and applies slot clicks made on
 * the client. registerServerPackets registers both payload types plus a receiver that moves stacks
 * between the player's cursor and a slot on the server thread, then resyncs every slot.
 * registerClientPackets only adds a receiver, so it relies on the payload types registered by
 * registerServerPackets. syncToClient sends one payload per slot, and sendSlotClick is how the
 * client asks the server to act on a slot.
 */
package com.dorbetec.artifacts_relics.network;

import com.dorbetec.artifacts_relics.inventory.ArtifactInventory;
import com.dorbetec.artifacts_relics.inventory.IArtifactInventoryHolder;
import com.dorbetec.artifacts_relics.item.ArtifactSlotType;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public class ArtifactNetworking {

    /**
     * Both identifiers back the payload IDs below, so server and client must use the same ones.
     */
    public static final class_2960 SYNC_ARTIFACT_INVENTORY = class_2960.method_60655("artifacts_relics", "sync_artifact_inventory");
    public static final class_2960 ARTIFACT_SLOT_CLICK = class_2960.method_60655("artifacts_relics", "artifact_slot_click");

    public static void registerServerPackets() {
        PayloadTypeRegistry.playS2C().register(SyncArtifactInventoryPayload.ID, SyncArtifactInventoryPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(ArtifactSlotClickPayload.ID, ArtifactSlotClickPayload.CODEC);

        ServerPlayNetworking.registerGlobalReceiver(ArtifactSlotClickPayload.ID, (payload, context) -> {
            class_3222 player = context.player();
            int slotIndex = payload.slotIndex();

            // Network receivers run off the main thread, so the inventory work is handed to the
            // server through execute before anything is touched.
            context.player().field_13995.execute(() -> {
                if (player instanceof IArtifactInventoryHolder holder) {
                    ArtifactInventory inventory = holder.artifacts_relics$getArtifactInventory();
                    // An out-of-range index from the client, e.g. -1 or a value equal to the slot
                    // count, is dropped with no change and no resync.
                    if (slotIndex < 0 || slotIndex >= inventory.getAllStacks().length) {
                        return;
                    }
                    class_1799 currentInSlot = inventory.getStack(slotIndex);
                    class_1799 cursorStack = player.field_7512.method_34255();

                    // The three branches cover slot only, cursor only and both occupied, as judged
                    // by method_7960. When the checks show neither side holds a stack, nothing
                    // moves and only the resync runs.
                    if (cursorStack.method_7960() && !currentInSlot.method_7960()) {
                        player.field_7512.method_34254(currentInSlot);
                        // The slot is cleared with class_1799.field_8037 right after its stack is
                        // moved to the cursor, so the item is not held in both places.
                        inventory.setStack(slotIndex, class_1799.field_8037);
                    } else if (!cursorStack.method_7960() && currentInSlot.method_7960()) {
                        ArtifactSlotType slotType = ArtifactSlotType.fromIndex(slotIndex);
                        // fromIndex can yield null and canInsert can refuse the stack; in either
                        // case nothing moves.
                        if (slotType != null && inventory.canInsert(slotType, cursorStack)) {
                            inventory.setStack(slotIndex, cursorStack);
                            player.field_7512.method_34254(class_1799.field_8037);
                        }
                    } else if (!cursorStack.method_7960() && !currentInSlot.method_7960()) {
                        ArtifactSlotType slotType = ArtifactSlotType.fromIndex(slotIndex);
                        if (slotType != null && inventory.canInsert(slotType, cursorStack)) {
                            // The whole cursor stack goes into the slot and the old slot stack
                            // goes onto the cursor as a single swap.
                            inventory.setStack(slotIndex, cursorStack);
                            player.field_7512.method_34254(currentInSlot);
                        }
                    }

                    // Every slot is resynced after any click, including a refused one, so the
                    // client's copy is corrected to the server state.
                    syncToClient(player);
                }
            });
        });
    }

    public static void registerClientPackets() {
        ClientPlayNetworking.registerGlobalReceiver(SyncArtifactInventoryPayload.ID, (payload, context) -> {
            // Runs on the client thread so the local inventory is changed there rather than on the
            // network thread.
            context.client().execute(() -> {
                class_746 player = context.player();
                if (player instanceof IArtifactInventoryHolder holder) {
                    ArtifactInventory inventory = holder.artifacts_relics$getArtifactInventory();
                    int slotIndex = payload.slotIndex();
                    // Indices outside the local inventory are ignored.
                    if (slotIndex >= 0 && slotIndex < inventory.getAllStacks().length) {
                        inventory.setStack(slotIndex, payload.stack());
                    }
                }
            });
        });
    }

    public static void syncToClient(class_3222 player) {
        if (player instanceof IArtifactInventoryHolder holder) {
            ArtifactInventory inventory = holder.artifacts_relics$getArtifactInventory();
            class_1799[] stacks = inventory.getAllStacks();
            // Sends one payload per slot, so each sync sends as many packets as there are slots.
            for (int i = 0; i < stacks.length; i++) {
                ServerPlayNetworking.send(player, new SyncArtifactInventoryPayload(i, stacks[i]));
            }
        }
    }

    /**
     * Used on the client only; asks the server to apply a click to the given slot.
     */
    public static void sendSlotClick(int slotIndex, class_1799 carriedStack) {
        ClientPlayNetworking.send(new ArtifactSlotClickPayload(slotIndex, carriedStack));
    }

    /**
     * Server-to-client payload for one slot. The codec writes the index with
     * class_9135.field_49675 and then the stack with class_1799.field_49268, and rebuilds the
     * record through its constructor.
     */
    public record SyncArtifactInventoryPayload(int slotIndex, class_1799 stack) implements class_8710 {
        public static final class_8710.class_9154<SyncArtifactInventoryPayload> ID = new class_8710.class_9154<>(SYNC_ARTIFACT_INVENTORY);
        public static final class_9139<class_9129, SyncArtifactInventoryPayload> CODEC =
                class_9139.method_56435(class_9135.field_49675, SyncArtifactInventoryPayload::slotIndex,
                        class_1799.field_49268, SyncArtifactInventoryPayload::stack,
                        SyncArtifactInventoryPayload::new);

        @Override public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
    }

    /**
     * Client-to-server payload with the same layout as the sync payload: slot index first, then
     * stack.
     */
    public record ArtifactSlotClickPayload(int slotIndex, class_1799 carriedStack) implements class_8710 {
        public static final class_8710.class_9154<ArtifactSlotClickPayload> ID = new class_8710.class_9154<>(ARTIFACT_SLOT_CLICK);
        public static final class_9139<class_9129, ArtifactSlotClickPayload> CODEC =
                class_9139.method_56435(class_9135.field_49675, ArtifactSlotClickPayload::slotIndex,
                        class_1799.field_49268, ArtifactSlotClickPayload::carriedStack,
                        ArtifactSlotClickPayload::new);

        @Override public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
    }
}
