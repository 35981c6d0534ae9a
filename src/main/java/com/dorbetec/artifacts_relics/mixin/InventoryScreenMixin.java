package com.dorbetec.artifacts_relics.mixin;

import com.dorbetec.artifacts_relics.inventory.ArtifactInventory;
import com.dorbetec.artifacts_relics.inventory.IArtifactInventoryHolder;
import com.dorbetec.artifacts_relics.item.ArtifactItem;
import com.dorbetec.artifacts_relics.item.ArtifactSlotType;
import com.dorbetec.artifacts_relics.network.ArtifactNetworking;

import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_490;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin for InventoryScreen to add artifact slots to the player inventory.
 * Armor artifact slots are rendered to the left of the armor slots, hand
 * artifact slots above the offhand slot; they are shown on hover.
 */
@Mixin(class_490.class)
public abstract class InventoryScreenMixin extends class_465 {
    
    @Unique
    private static final int SLOT_SIZE = 18;
    
    /**
     * Index of the artifact slot under the cursor in the last render, 0 to 5, or -1 for none; the
     * click handler reads it, so a click acts on the slot hovered in the previous frame.
     */
    @Unique
    private int hoveredArtifactSlot = -1;
    
    @Unique
    private boolean[] showArmorArtifact = new boolean[4];
    
    @Unique
    private boolean showHandArtifacts = false;
    
    /**
     * Entries 0 to 3 hold the armor artifact slots in helmet, chestplate, leggings, boots order;
     * entries 4 and 5 hold the left and right hand slots.
     */
    @Unique
    private int[] artifactSlotX = new int[ArtifactInventory.SIZE];
    
    @Unique
    private int[] artifactSlotY = new int[ArtifactInventory.SIZE];
    
    // Colors for slot rendering
    @Unique
    private static final int SLOT_BG_OUTER = 0xFF8B8B8B; // Gray border
    @Unique
    private static final int SLOT_BG_INNER = 0xFF373737; // Dark background
    @Unique
    private static final int SLOT_BG_ICON = 0xFF555555;  // Icon color
    @Unique
    private static final int SLOT_HOVER = 0x80FFFFFF;    // Hover highlight
    
    // Armor slot positions relative to the screen origin
    @Unique
    private static final int[][] ARMOR_POSITIONS = {
        {8, 8},   // Helmet
        {8, 26},  // Chestplate
        {8, 44},  // Leggings
        {8, 62}   // Boots
    };
    
    /**
     * The mixin constructor is never run as real code; the call only satisfies the compiler for
     * the superclass.
     */
    protected InventoryScreenMixin() {
        super(null, null, null);
    }
    
    /**
     * Renders artifact slots on hover
     */
    @Inject(method = "render", at = @At("TAIL"))
    private void renderArtifactSlots(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        // Reset every frame so a click after the cursor leaves all artifact slots falls through to
        // the normal inventory handling.
        hoveredArtifactSlot = -1;
        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        
        if (player == null) return;
        
        if (!(player instanceof IArtifactInventoryHolder holder)) return;
        ArtifactInventory inv = holder.artifacts_relics$getArtifactInventory();
        
        int leftX = this.field_2776;
        int topY = this.field_2800;
        
        // Calculate artifact slot positions (to the left of armor slots)
        for (int i = 0; i < 4; i++) {
            int armorX = leftX + ARMOR_POSITIONS[i][0];
            int armorY = topY + ARMOR_POSITIONS[i][1];
            // Artifact slot positioned to the left of armor with proper spacing
            artifactSlotX[i] = armorX - SLOT_SIZE - 2;
            artifactSlotY[i] = armorY;
        }
        
        // Hand artifact slots - stacked above the offhand
        int offhandX = leftX + 77;
        int offhandY = topY + 62;
        // Left hand artifact slot (directly above offhand)
        artifactSlotX[4] = offhandX;
        // With offhand top at topY + 62, the left hand slot sits at topY + 42 and the right hand
        // slot at topY + 62 - 36 - 4 = topY + 22, each with a 2 pixel gap.
        artifactSlotY[4] = offhandY - SLOT_SIZE - 2;
        // Right hand artifact slot (further above)
        artifactSlotX[5] = offhandX;
        artifactSlotY[5] = offhandY - (SLOT_SIZE * 2) - 4;
        
        // Check which slot groups should be shown (hover detection)
        for (int i = 0; i < 4; i++) {
            int armorX = leftX + ARMOR_POSITIONS[i][0];
            int armorY = topY + ARMOR_POSITIONS[i][1];
            // A group stays open while the cursor is on either the vanilla slot or its artifact
            // slot, so the cursor can move from one to the other without the artifact slot
            // vanishing.
            showArmorArtifact[i] = isInBounds(mouseX, mouseY, armorX, armorY, SLOT_SIZE) ||
                                   isInBounds(mouseX, mouseY, artifactSlotX[i], artifactSlotY[i], SLOT_SIZE);
        }
        
        showHandArtifacts = isInBounds(mouseX, mouseY, offhandX, offhandY, SLOT_SIZE) ||
                           isInBounds(mouseX, mouseY, artifactSlotX[4], artifactSlotY[4], SLOT_SIZE) ||
                           isInBounds(mouseX, mouseY, artifactSlotX[5], artifactSlotY[5], SLOT_SIZE);
        
        // Render armor artifact slots
        for (int i = 0; i < 4; i++) {
            if (showArmorArtifact[i]) {
                int sx = artifactSlotX[i];
                int sy = artifactSlotY[i];
                
                // Draw slot background
                drawArtifactSlot(context, sx, sy, i);
                
                // Draw item
                class_1799 stack = inv.getStack(i);
                if (!stack.method_7960()) {
                    context.method_51427(stack, sx + 1, sy + 1);
                }
                
                // Highlight on hover
                if (isInBounds(mouseX, mouseY, sx, sy, SLOT_SIZE)) {
                    // If slots overlap, the last one tested wins; the hand checks run after this
                    // loop and override it.
                    hoveredArtifactSlot = i;
                    // The highlight is inset by one pixel so the border stays visible.
                    context.method_25294(sx + 1, sy + 1, sx + SLOT_SIZE - 1, sy + SLOT_SIZE - 1, SLOT_HOVER);
                    if (!stack.method_7960()) {
                        context.method_51446(client.field_1772, stack, mouseX, mouseY);
                    }
                }
            }
        }
        
        // Render hand artifact slots
        if (showHandArtifacts) {
            // Left hand artifact slot
            int sx1 = artifactSlotX[4];
            int sy1 = artifactSlotY[4];
            drawArtifactSlot(context, sx1, sy1, 4);
            class_1799 leftStack = inv.getStack(ArtifactSlotType.LEFT_HAND);
            if (!leftStack.method_7960()) {
                context.method_51427(leftStack, sx1 + 1, sy1 + 1);
            }
            
            // Right hand artifact slot
            int sx2 = artifactSlotX[5];
            int sy2 = artifactSlotY[5];
            drawArtifactSlot(context, sx2, sy2, 5);
            class_1799 rightStack = inv.getStack(ArtifactSlotType.RIGHT_HAND);
            if (!rightStack.method_7960()) {
                context.method_51427(rightStack, sx2 + 1, sy2 + 1);
            }
            
            // Hover checks
            if (isInBounds(mouseX, mouseY, sx1, sy1, SLOT_SIZE)) {
                hoveredArtifactSlot = 4;
                context.method_25294(sx1 + 1, sy1 + 1, sx1 + SLOT_SIZE - 1, sy1 + SLOT_SIZE - 1, SLOT_HOVER);
                if (!leftStack.method_7960()) {
                    context.method_51446(client.field_1772, leftStack, mouseX, mouseY);
                }
            }
            // Checked after the left hand slot, so the right hand slot wins if the cursor is
            // somehow in both.
            if (isInBounds(mouseX, mouseY, sx2, sy2, SLOT_SIZE)) {
                hoveredArtifactSlot = 5;
                context.method_25294(sx2 + 1, sy2 + 1, sx2 + SLOT_SIZE - 1, sy2 + SLOT_SIZE - 1, SLOT_HOVER);
                if (!rightStack.method_7960()) {
                    context.method_51446(client.field_1772, rightStack, mouseX, mouseY);
                }
            }
        }
    }
    
    /**
     * Draws an artifact slot with icon based on type
     */
    @Unique
    private void drawArtifactSlot(class_332 context, int x, int y, int slotIndex) {
        // Outer border
        context.method_25294(x, y, x + SLOT_SIZE, y + SLOT_SIZE, SLOT_BG_OUTER);
        // Inner background
        context.method_25294(x + 1, y + 1, x + SLOT_SIZE - 1, y + SLOT_SIZE - 1, SLOT_BG_INNER);
        
        // Draw icon silhouette based on slot type
        int iconColor = SLOT_BG_ICON; // Dark gray icon
        // The glow color is passed to the hand icon methods but they do not draw with it.
        int iconGlow = 0x40FFFF00;   // Glow color for hand slots
        int centerX = x + SLOT_SIZE / 2;
        int centerY = y + SLOT_SIZE / 2;
        
        // Any other index draws only the empty slot background.
        switch (slotIndex) {
            case 0: // Helmet
                drawHelmetIcon(context, centerX, centerY, iconColor);
                break;
            case 1: // Chestplate
                drawChestplateIcon(context, centerX, centerY, iconColor);
                break;
            case 2: // Leggings
                drawLeggingsIcon(context, centerX, centerY, iconColor);
                break;
            case 3: // Boots
                drawBootsIcon(context, centerX, centerY, iconColor);
                break;
            case 4: // Left hand
                drawLeftHandIcon(context, centerX, centerY, iconColor, iconGlow);
                break;
            case 5: // Right hand
                drawRightHandIcon(context, centerX, centerY, iconColor, iconGlow);
                break;
        }
    }
    
    /**
     * Draws helmet silhouette icon
     */
    @Unique
    private void drawHelmetIcon(class_332 context, int cx, int cy, int color) {
        // Dome shape
        context.method_25294(cx - 5, cy, cx + 5, cy + 4, color);
        context.method_25294(cx - 4, cy - 2, cx + 4, cy, color);
        context.method_25294(cx - 5, cy - 4, cx - 3, cy - 1, color);
        context.method_25294(cx + 3, cy - 4, cx + 5, cy - 1, color);
        context.method_25294(cx - 1, cy - 5, cx + 1, cy - 2, color);
    }
    
    /**
     * Draws chestplate silhouette icon
     */
    @Unique
    private void drawChestplateIcon(class_332 context, int cx, int cy, int color) {
        // Torso shape
        context.method_25294(cx - 5, cy - 3, cx + 5, cy + 5, color);
        // Shoulder pads
        context.method_25294(cx - 6, cy - 5, cx - 3, cy - 2, color);
        context.method_25294(cx + 3, cy - 5, cx + 6, cy - 2, color);
        // Neck hole effect
        context.method_25294(cx - 2, cy - 2, cx + 2, cy + 1, SLOT_BG_INNER);
    }
    
    /**
     * Draws leggings silhouette icon
     */
    @Unique
    private void drawLeggingsIcon(class_332 context, int cx, int cy, int color) {
        // Waist
        context.method_25294(cx - 4, cy - 5, cx + 4, cy - 1, color);
        // Left leg
        context.method_25294(cx - 4, cy - 1, cx - 1, cy + 5, color);
        // Right leg  
        context.method_25294(cx + 1, cy - 1, cx + 4, cy + 5, color);
    }
    
    /**
     * Draws boots silhouette icon
     */
    @Unique
    private void drawBootsIcon(class_332 context, int cx, int cy, int color) {
        // Shaft
        context.method_25294(cx - 3, cy - 5, cx + 2, cy + 2, color);
        // Foot
        context.method_25294(cx - 3, cy + 2, cx + 4, cy + 5, color);
    }
    
    /**
     * Draws left hand silhouette icon
     */
    @Unique
    private void drawLeftHandIcon(class_332 context, int cx, int cy, int color, int glowColor) {
        // Palm
        context.method_25294(cx - 2, cy - 2, cx + 3, cy + 4, color);
        // Thumb
        context.method_25294(cx - 4, cy - 1, cx - 2, cy + 2, color);
    }
    
    /**
     * Draws right hand silhouette icon
     */
    @Unique
    private void drawRightHandIcon(class_332 context, int cx, int cy, int color, int glowColor) {
        // Palm
        context.method_25294(cx - 3, cy - 2, cx + 2, cy + 4, color);
        // Thumb
        context.method_25294(cx + 2, cy - 1, cx + 4, cy + 2, color);
    }
    
    /**
     * Check if coordinates are in bounds
     */
    @Unique
    private boolean isInBounds(int mouseX, int mouseY, int x, int y, int size) {
        // Lower edge inclusive, upper edge exclusive: an 18 pixel slot at x covers x to x + 17.
        return mouseX >= x && mouseX < x + size && mouseY >= y && mouseY < y + size;
    }
    
    /**
     * Handle clicks on artifact slots
     */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Only the left button is handled; other buttons and clicks with no hovered slot go to the
        // normal screen handling.
        if (button == 0 && hoveredArtifactSlot >= 0) {
            class_310 client = class_310.method_1551();
            class_746 player = client.field_1724;
            
            if (player != null) {
                class_1799 cursorStack = player.field_7512.method_34255();
                
                // An empty cursor is always allowed so the slot contents can be picked up.
                boolean canClick = cursorStack.method_7960();
                
                // A cursor holding a non-artifact item leaves canClick false, so nothing is sent.
                if (!cursorStack.method_7960() && cursorStack.method_7909() instanceof ArtifactItem artifactItem) {
                    ArtifactSlotType targetSlot = ArtifactSlotType.fromIndex(hoveredArtifactSlot);
                    // A cursor holding an artifact is allowed only if the item accepts the hovered
                    // slot type; an unknown index blocks the click.
                    canClick = targetSlot != null && artifactItem.canEquipIn(targetSlot);
                }
                
                if (canClick) {
                    // Only a request is sent; the client does not move stacks itself, so the
                    // server decides the result.
                    ArtifactNetworking.sendSlotClick(hoveredArtifactSlot, cursorStack);
                }
                // A refused click is taken here too: the armor artifact slots lie mostly outside
                // the panel, where the normal screen would throw the cursor stack out.
                return true;
            }
        }
        
        return super.method_25402(mouseX, mouseY, button);
    }
}
