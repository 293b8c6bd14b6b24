/*
 * Handles the block side of search control plates. It reads and updates the per-face plate state
 * held by an InterfaceTileEntitySearchControl at the position, spawns plate items when plates are
 * swapped or the block is removed, and maps plate types to textures. Every change to plate or
 * camouflage state is followed by the same world.h call for the position. All item drops go
 * through one private helper, which does nothing when world.F is true.
 */
package daltara.UgoCraft;

import unnamed.aan;
import unnamed.ali;
import unnamed.fq;
import unnamed.mod_UgoCraft;
import unnamed.xd;

public class DelegationBlockSearchControl implements InterfaceBlockSearchControl {

    @Override
    public int getBlockTextureWithSearchPlate(ali iblockaccess, int x, int y, int z, int side) {
        InterfaceTileEntitySearchControl search_control = (InterfaceTileEntitySearchControl)iblockaccess.b(x, y, z);
        // Only insulation and one-way plates have a texture here; any other type, including no
        // plate, gives -1.
        int type = search_control.getSearchType(side);

        if(type == ItemSearchControlPlate.SCP_TYPE_INSULATION) {
            return mod_UgoCraft.blockTextureIdInsulation;
        }
        if(type == ItemSearchControlPlate.SCP_TYPE_ONE_WAY) {
            return mod_UgoCraft.blockTextureIdOneWay;
        }

        return -1;
    }

    @Override
    public boolean removeSearchControlPlate(xd world, int x, int y, int z, int side) {
        // Passing the empty type turns the toggle rule into removal: a fitted plate drops, the
        // face becomes empty and the result is true, while an already empty face stays empty and
        // gives false.
        return changeSearchControlPlate(world, x, y, z, side, ItemSearchControlPlate.SCP_TYPE_NULL);
    }

    @Override
    public boolean changeSearchControlPlate(xd world, int x, int y, int z, int side, int type) {
        InterfaceTileEntitySearchControl search_control = (InterfaceTileEntitySearchControl)world.b(x, y, z);

        int old_plate = search_control.getSearchType(side);
        // The old plate, if there is one, drops first either way.
        if(old_plate != ItemSearchControlPlate.SCP_TYPE_NULL) {
            dropItem(world, x, y, z, side, new aan(mod_UgoCraft.itemSearchControlPlate, 1, old_plate));
        }
        // A different type is then installed in its place; only this path returns true.
        if(old_plate != type) {
            search_control.setSearchType(side, type);
            world.h(x, y, z, world.a(x, y, z));

            return true;
        }
        else if(old_plate == type) {
            search_control.setSearchType(side, ItemSearchControlPlate.SCP_TYPE_NULL);
            world.h(x, y, z, world.a(x, y, z));

            return false;
        }

        return false;
    }

    @Override
    public void onBlockRemoveDropPlate(xd world, int x, int y, int z) {
        InterfaceTileEntitySearchControl search_control = (InterfaceTileEntitySearchControl)world.b(x, y, z);
        // Plates are counted per type across all six faces and dropped as one stack for each type,
        // so three insulation faces give a single stack of 3.
        if(search_control.getFlagDropItem()) {
            int quantity;
            quantity = search_control.getTypeNum(ItemSearchControlPlate.SCP_TYPE_INSULATION);
            if(quantity > 0){
                dropItem(world, x, y, z, new aan(mod_UgoCraft.itemSearchControlPlate, quantity, ItemSearchControlPlate.SCP_TYPE_INSULATION));
            }
            quantity = search_control.getTypeNum(ItemSearchControlPlate.SCP_TYPE_ONE_WAY);
            if(quantity > 0){
                dropItem(world, x, y, z, new aan(mod_UgoCraft.itemSearchControlPlate, quantity, ItemSearchControlPlate.SCP_TYPE_ONE_WAY));
            }
        }
    }

    @Override
    public boolean getCamouflage(xd world, int x, int y, int z) {
        return ((InterfaceTileEntitySearchControl)world.b(x, y, z)).getFlagCamouflage();
    }

    @Override
    public void changeCamouflage(xd world, int x, int y, int z, boolean flag) {
        InterfaceTileEntitySearchControl search_control = (InterfaceTileEntitySearchControl)world.b(x, y, z);
        search_control.setFlagCamouflage(flag);

        world.h(x, y, z, world.a(x, y, z));
    }

    private void dropItem(xd world, int x, int y, int z, aan item_stack) {
        // Side -1 marks a drop with no face offset.
        dropItem(world, x, y, z, -1, item_stack);
    }

    private void dropItem(xd world, int x, int y, int z, int side, aan item_stack) {
        if(world.F) return;

        if(side != -1) {
            // Half of the side's offset is added and then cut toward zero by the int cast; for
            // example, x 10 with offset 1 gives 10.5 and then 10.
            x = (int)(x + CommonParameter.SIDE_TO_POSINT[side][0] / 2.0D);
            y = (int)(y + CommonParameter.SIDE_TO_POSINT[side][1] / 2.0D);
            z = (int)(z + CommonParameter.SIDE_TO_POSINT[side][2] / 2.0D);
        }

        fq entity_item = new fq(world, x, y, z, item_stack);
        entity_item.c = 10;
        world.a(entity_item);
    }
}
