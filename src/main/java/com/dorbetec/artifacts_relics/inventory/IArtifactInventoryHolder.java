/*
 * Lets code reach an object's ArtifactInventory through one accessor without knowing its concrete
 * type.
 */
package com.dorbetec.artifacts_relics.inventory;

public interface IArtifactInventoryHolder {
    
    ArtifactInventory artifacts_relics$getArtifactInventory();
}
