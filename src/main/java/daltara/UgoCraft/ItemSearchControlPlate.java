package daltara.UgoCraft;

import unnamed.Block;
import unnamed.EntityPlayer;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.World;
import unnamed.mod_UgoCraft;

/**
 * Item for search control plates; the damage value selects the plate type, so each type stacks
 * separately and has its own name.
 */
public class ItemSearchControlPlate extends Item {
	
	public static int SCP_TYPE_NULL = 0;
	public static int SCP_TYPE_INSULATION = 1;
	public static int SCP_TYPE_ONE_WAY = 2;

	public ItemSearchControlPlate(int id) {
		super(id);
		
		this.maxStackSize = 64;
		this.setMaxDamage(0);
		this.setHasSubtypes(true);
	}

	public int getIconFromDamage(int damage) {
		// Any damage other than SCP_TYPE_INSULATION, including SCP_TYPE_NULL, shows the one-way
		// icon.
		return damage == SCP_TYPE_INSULATION ? mod_UgoCraft.itemIconSearchControlPlateInsulation : mod_UgoCraft.itemIconSearchControlPlateOneWay;
	}
	
	public int getMetadata(int damage) {
		return damage;
	}
	
	@Override
	public String getItemName(ItemStack stack) {
		// Appends the damage value to the base name, so each plate type gets its own name key,
		// e.g. base name plus "2" for SCP_TYPE_ONE_WAY.
		return new StringBuilder(super.getItemName(stack)).append(stack.getItemDamage()).toString();
	}
		
    public boolean onItemUse(ItemStack item_stack, EntityPlayer entity_player, World world, int x, int y, int z, int side) {
        if(!entity_player.canPlayerEdit(x, y, z)) {
        	return false;
        }
        
        Block target_block = Block.blocksList[world.getBlockId(x, y, z)];
        //検索制御板を取り付けられるかチェック
        BlockParameter block_parameter = BlockParameter.blockParameter.get(target_block);
        if(block_parameter != null && block_parameter.flagAddSearchControlPanel) {
        	//まだ検索制御板を取り付けていない場合
            if(!(target_block instanceof InterfaceBlockSearchControl)) {
                //ブロックを検索制御ブロックに置き換える
                int metadata = world.getBlockMetadata(x, y, z);
                // Swaps the block for the search control block while keeping its metadata, so the
                // original can be put back later.
                world.setBlockAndMetadata(x, y, z, mod_UgoCraft.blockSearchControl.blockID, metadata);
                    
                //機能の置き換え
                TileEntitySearchControlBlock tile_entity_search_control = (TileEntitySearchControlBlock)world.getBlockTileEntity(x, y, z);
                tile_entity_search_control.setOriginalBlockId(target_block.blockID);
                tile_entity_search_control.setOriginalBlockMetadata(metadata);
                world.setBlockTileEntity(x, y, z, tile_entity_search_control);
                // Re-reads the block so the cast below targets the new search control block rather
                // than the replaced one.
                target_block = Block.blocksList[world.getBlockId(x, y, z)];
            }
            
            boolean flag = ((InterfaceBlockSearchControl)target_block).changeSearchControlPlate(world, x, y, z, side, item_stack.getItemDamage());
            if(flag) {
            	item_stack.stackSize--;
            	return true;
            } else {
            	//検索制御板の削除が成功しなかった場合
            	if(target_block instanceof BlockSearchControl) {
                	TileEntitySearchControlBlock search_control = (TileEntitySearchControlBlock)world.getBlockTileEntity(x, y, z);
                    // When every side counts as SCP_TYPE_NULL, i.e. all six sides are empty, the
                    // original block is restored without dropping items.
                    if(search_control.getTypeNum(SCP_TYPE_NULL) == 6) {
                    	search_control.setFlagDropItem(false);
                        world.setBlockAndMetadata(x, y, z, search_control.getOriginalBlockId(), search_control.getOriginalBlockMetadata());
                    }
            	}
            }
        }
        return false;
    }
}
