package com.dorbetec.artifacts_relics.item;

/**
 * The six artifact slots. The index is the slot's place in ArtifactInventory and in the inventory
 * screen: 0 to 3 are the armor slots from helmet to boots, 4 and 5 the left and right hand.
 */
public enum ArtifactSlotType {
    /**
     * The index must match the slot's place in ArtifactInventory and on screen; reordering or
     * renumbering these constants moves saved artifacts to other slots.
     */
    HELMET(0, "helmet"),
    CHESTPLATE(1, "chestplate"),
    LEGGINGS(2, "leggings"),
    BOOTS(3, "boots"),
    LEFT_HAND(4, "left_hand"),
    RIGHT_HAND(5, "right_hand");

    private final int index;
    /**
     * The lowercase key is kept apart from Enum.name(), which gives the upper-case constant.
     */
    private final String name;

    ArtifactSlotType(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public boolean isHandSlot() {
        return this == LEFT_HAND || this == RIGHT_HAND;
    }

    /**
     * Returns null for an index with no slot.
     */
    public static ArtifactSlotType fromIndex(int index) {
        // Saved indices outside 0 to 5 fall through to null, so a caller reading a save must
        // handle it.
        for (ArtifactSlotType slot : values()) {
            if (slot.index == index) {
                return slot;
            }
        }
        return null;
    }
}
