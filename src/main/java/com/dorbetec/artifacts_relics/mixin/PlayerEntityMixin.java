/*
 * Adds a per-player artifact inventory to class_1657 and hooks it into the player's lifecycle. The
 * inventory is created lazily, and every hook reaches it through that accessor, so no hook reads
 * the field while it is still null. The NBT hooks write to and restore from the same compound
 * after the player's own data. The damage hook applies an effect when GravewalkerLeggingsItem is
 * equipped, the tick hooks record the ticking player in PlayerTracker and periodically push the
 * inventory to the client, and the drop hook empties it on the server side.
 */
package com.dorbetec.artifacts_relics.mixin;

import com.dorbetec.artifacts_relics.inventory.ArtifactInventory;
import com.dorbetec.artifacts_relics.inventory.IArtifactInventoryHolder;
import com.dorbetec.artifacts_relics.item.ArtifactSlotType;
import com.dorbetec.artifacts_relics.item.tier1.GravewalkerLeggingsItem;
import com.dorbetec.artifacts_relics.network.ArtifactNetworking;
import com.dorbetec.artifacts_relics.util.PlayerTracker;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1928;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin implements IArtifactInventoryHolder {

    @Unique
    private ArtifactInventory artifactInventory;

    @Override
    public ArtifactInventory artifacts_relics$getArtifactInventory() {
        // Lazy creation means a player loaded from NBT gets an inventory before readNbt fills it,
        // because readArtifactData also goes through this accessor.
        if (this.artifactInventory == null) {
            this.artifactInventory = new ArtifactInventory((class_1657) (Object) this);
        }
        return this.artifactInventory;
    }

    // ==================== NBT 保存/加载 ====================

    @Inject(method = "writeCustomDataToNbt", at = @At("TAIL"))
    private void writeArtifactData(class_2487 nbt, CallbackInfo ci) {
        // Runs at TAIL so the artifact data goes into the same compound after the player's own
        // fields; method_56673 supplies the second argument that both writeNbt and readNbt take.
        artifacts_relics$getArtifactInventory().writeNbt(nbt, ((class_1657) (Object) this).method_56673());
    }

    @Inject(method = "readCustomDataFromNbt", at = @At("TAIL"))
    private void readArtifactData(class_2487 nbt, CallbackInfo ci) {
        artifacts_relics$getArtifactInventory().readNbt(nbt, ((class_1657) (Object) this).method_56673());
    }

    @Inject(method = "applyDamage", at = @At("HEAD"))
    private void onApplyDamage(class_3218 world, class_1282 source, float amount, CallbackInfo ci) {
        // An amount of zero or less skips the check entirely, so for example a hit of 0 does not
        // trigger the effect.
        if (amount > 0) {
            class_1657 player = (class_1657) (Object) this;
            ArtifactInventory inventory = artifacts_relics$getArtifactInventory();
            if (!inventory.getStack(ArtifactSlotType.LEGGINGS).method_7960()) {
                if (inventory.getStack(ArtifactSlotType.LEGGINGS).method_7909() instanceof GravewalkerLeggingsItem) {
                    // Injected at HEAD of applyDamage, so the effect is added before the damage is
                    // processed, for any source with a positive amount.
                    player.method_6092(new class_1293(class_1294.field_5909, GravewalkerLeggingsItem.SLOWNESS_DURATION_TICKS, 0, false, true));
                }
            }
        }
    }

    @Inject(method = "tick", at = @At("HEAD"))
    private void setPlayerForHunger(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        // Set at HEAD of tick so code reached later in the same tick can ask PlayerTracker which
        // player is ticking; each player's tick overwrites the previous value.
        PlayerTracker.setCurrentPlayer(player);
    }

    /**
     * 每秒同步一次文物栏到客户端
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private void syncArtifactInventory(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        // Only class_3222 instances sync, because syncToClient needs that type; client-side copies
        // of the player skip this.
        if (player instanceof class_3222 serverPlayer) {
            // Syncs when field_6012 is a multiple of 20, e.g. at 0, 20, 40, which matches the
            // once-per-second period in the doc comment; each sync sends one packet per slot.
            if (player.field_6012 % 20 == 0) {
                ArtifactNetworking.syncToClient(serverPlayer);
            }
        }
    }

    /**
     * 玩家死亡时掉落所有文物栏物品
     */
    @Inject(method = "dropInventory", at = @At("HEAD"))
    private void dropArtifactsOnDeath(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        // method_8608 limits this to the non-client side, where the world can be cast to
        // class_3218.
        if (!player.method_37908().method_8608()) {
            class_3218 serverWorld = (class_3218) player.method_37908();
            // Artifacts drop only when the game rule class_1928.field_19389 is off; otherwise the
            // inventory is left as it is.
            if (!serverWorld.method_64395().method_8355(class_1928.field_19389)) {
                artifacts_relics$getArtifactInventory().dropAll();
            }
        }
    }
}
