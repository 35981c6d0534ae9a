/*
 * Defines the three artifact tiers, each with a lowercase id, a level from 1 to 3 and a display
 * name that ArtifactItem puts in its tooltip.
 */
package com.dorbetec.artifacts_relics.item;

public enum ArtifactTier {
    TIER_1("tier_1", 1, "Basic"),
    TIER_2("tier_2", 2, "Advanced"),
    TIER_3("tier_3", 3, "Legendary");
    
    private final String id;
    private final int level;
    private final String displayName;
    
    ArtifactTier(String id, int level, String displayName) {
        this.id = id;
        this.level = level;
        this.displayName = displayName;
    }
    
    public String getId() {
        return id;
    }
    
    public int getLevel() {
        return level;
    }
    
    public String getDisplayName() {
        return displayName;
    }
}
