/*
 * Block-side contract for per-face search control plates and camouflage at a position;
 * DelegationBlockSearchControl implements it by reading state through
 * InterfaceTileEntitySearchControl.
 */
package daltara.UgoCraft;

import unnamed.ali;
import unnamed.xd;

public interface InterfaceBlockSearchControl {
    boolean getCamouflage(xd world, int x, int y, int z);
    void changeCamouflage(xd world, int x, int y, int z, boolean flag);

    boolean changeSearchControlPlate(xd world, int x, int y, int z, int side, int type);
    boolean removeSearchControlPlate(xd world, int x, int y, int z, int side);
    int getBlockTextureWithSearchPlate(ali iblockaccess, int x, int y, int z, int side);
    void onBlockRemoveDropPlate(xd world, int x, int y, int z);
}
