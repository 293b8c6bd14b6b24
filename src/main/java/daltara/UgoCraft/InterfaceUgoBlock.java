/*
 * Contract for spawning a block at a LocationData and removing it.
 */
package daltara.UgoCraft;

public interface InterfaceUgoBlock {
    public LocationData spawnBlock(LocationData locationData, int blockId, int blockMetadata, int blockType);
    public void removeBlock(LocationData locationData);
}
