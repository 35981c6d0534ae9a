/*
 * Summons lightning at a living entity struck by a thrown class_1685 when its owner is a player
 * whose helmet artifact slot holds a StormboundItem. The hook runs at HEAD of onEntityHit on the
 * server only. It spawns nothing while method_8546 on the world is true, as the weather comment
 * says. The bolt is placed at the target's position, linked to the owner when the owner is a
 * class_3222, and then added to the world.
 */
package com.dorbetec.artifacts_relics.mixin;

import com.dorbetec.artifacts_relics.inventory.ArtifactInventory;
import com.dorbetec.artifacts_relics.inventory.IArtifactInventoryHolder;
import com.dorbetec.artifacts_relics.item.ArtifactSlotType;
import com.dorbetec.artifacts_relics.item.tier3.StormboundItem;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_1685;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3966;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1685.class)
public abstract class TridentChannelingMixin {

    @Inject(method = "onEntityHit", at = @At("HEAD"))
    private void onTridentHitEntity(class_3966 entityHitResult, CallbackInfo ci) {
        class_1685 trident = (class_1685) (Object) this;
        class_1937 world = trident.method_37908();

        // Client worlds return early, so the lightning entity is spawned only by the server copy.
        if (world.method_8608()) return;

        if (world instanceof class_3218 serverWorld) {
            if (trident.method_24921() instanceof class_1657 player) {
                if (player instanceof IArtifactInventoryHolder holder) {
                    ArtifactInventory inventory = holder.artifacts_relics$getArtifactInventory();

                    if (!inventory.getStack(ArtifactSlotType.HELMET).method_7960()) {
                        if (inventory.getStack(ArtifactSlotType.HELMET).method_7909() instanceof StormboundItem) {
                            // 雷暴天气下不额外召唤闪电
                            if (serverWorld.method_8546()) return;

                            // Only class_1309 targets get lightning; other hit entities are
                            // ignored.
                            if (entityHitResult.method_17782() instanceof class_1309 target) {
                                class_243 pos = target.method_19538();
                                class_1538 lightning = new class_1538(class_1299.field_6112, serverWorld);
                                lightning.method_24203(pos.field_1352, pos.field_1351, pos.field_1350);
                                // method_6961 is called only for class_3222 owners; other players'
                                // bolts are spawned without it.
                                if (player instanceof class_3222 sp) {
                                    lightning.method_6961(sp);
                                }
                                // Spawns one bolt for each onEntityHit call that passes all the
                                // checks above.
                                serverWorld.method_8649(lightning);
                            }
                        }
                    }
                }
            }
        }
    }
}
