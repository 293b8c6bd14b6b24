/*
 * Handles using a plate stack on a block and reports whether a plate was fitted. If the block's
 * BlockParameter entry allows plates and the block is not yet an InterfaceBlockSearchControl, it
 * is swapped for mod_UgoCraft.blockSearchControl. The original id and metadata are recorded in the
 * new TileEntitySearchControlBlock. changeSearchControlPlate then receives the stack's i() value
 * as the plate type. The same value picks the icon in b(int) and passes through a(int) unchanged.
 */
package daltara.UgoCraft;

import unnamed.aan;
import unnamed.mod_UgoCraft;
import unnamed.pb;
import unnamed.xd;
import unnamed.yr;
import unnamed.yw;

public class ItemSearchControlPlate extends yr {
	
	/**
	 * Plate type values. b(int) gives the insulation icon only for SCP_TYPE_INSULATION, so any
	 * other value, including 0, gets the one-way icon.
	 */
	public static int SCP_TYPE_NULL = 0;
	public static int SCP_TYPE_INSULATION = 1;
	public static int SCP_TYPE_ONE_WAY = 2;

	public ItemSearchControlPlate(int id) {
		super(id);
		
		this.f(64);
		this.g(0);
		this.a(true);
	}

	public int b(int damage) {
		return damage == SCP_TYPE_INSULATION ? mod_UgoCraft.itemIconSearchControlPlateInsulation : mod_UgoCraft.itemIconSearchControlPlateOneWay;
	}
	
	public int a(int damage) {
		return damage;
	}
	
	@Override
	public String a(aan stack) {
		// Appends the stack's i() value to the superclass string, so a base string X with i() of 2
		// becomes X2.
		return new StringBuilder(super.a(stack)).append(stack.i()).toString();
	}
		
    public boolean a(aan item_stack, yw entity_player, xd world, int x, int y, int z, int side) {
        // Returns false without changing the world when the player check at this position fails.
        if(!entity_player.g(x, y, z)) {
        	return false;
        }
        
        pb target_block = pb.m[world.a(x, y, z)];
        //検索制御板を取り付けられるかチェック
        BlockParameter block_parameter = (BlockParameter)BlockParameter.blockParameter.get(target_block);
        // Blocks with no BlockParameter entry, or with flagAddSearchControlPlate false, are left
        // alone and the method returns false.
        if(block_parameter != null && block_parameter.flagAddSearchControlPlate) {
        	//まだ検索制御板を取り付けていない場合
            if(!(target_block instanceof InterfaceBlockSearchControl)) {
                //ブロックを検索制御ブロックに置き換える
                int metadata = world.e(x, y, z);
                // Metadata is read before the swap so the replacement keeps it and the tile entity
                // can store it for restoring later.
                world.b(x, y, z, mod_UgoCraft.blockSearchControl.bO, metadata);
                    
                //機能の置き換え
                TileEntitySearchControlBlock tile_entity_search_control = (TileEntitySearchControlBlock)world.b(x, y, z);
                tile_entity_search_control.setOriginalBlockId(target_block.bO);
                tile_entity_search_control.setOriginalBlockMetadata(metadata);
                world.a(x, y, z, tile_entity_search_control);
                // Re-reads the block at the position so the cast below sees the replacement, not
                // the original.
                target_block = pb.m[world.a(x, y, z)];
            }
            
            boolean flag = ((InterfaceBlockSearchControl)target_block).changeSearchControlPlate(world, x, y, z, side, item_stack.i());
            if(flag) {
            	// On success one plate is taken from the held stack.
            	item_stack.a--;
            	return true;
            } else {
            	//検索制御板の削除が成功しなかった場合
            	if(target_block instanceof BlockSearchControl) {
                	TileEntitySearchControlBlock search_control = (TileEntitySearchControlBlock)world.b(x, y, z);
                    // When the change fails and getTypeNum(SCP_TYPE_NULL) is 6, drops are switched
                    // off and the original id and metadata are put back.
                    if(search_control.getTypeNum(SCP_TYPE_NULL) == 6) {
                    	search_control.setFlagDropItem(false);
                        world.b(x, y, z, search_control.getOriginalBlockId(), search_control.getOriginalBlockMetadata());
                    }
            	}
            }
        }
        return false;
    }
}
