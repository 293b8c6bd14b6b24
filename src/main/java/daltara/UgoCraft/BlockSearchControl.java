/*
 * A block that stands in for an "original" block recorded in its tile entity, borrowing that
 * block's textures, its c(...) result and its drops, while carrying search control plates on its
 * six sides. Each position's state lives in the TileEntitySearchControlBlock that u_ creates. Most
 * methods fetch it with world.b(x, y, z) and cast it, so they expect that tile entity at the
 * position. Plate changes, plate textures, plate drops and camouflage are all forwarded to a
 * single DelegationBlockSearchControl held by the block.
 */
package daltara.UgoCraft;

import java.util.Random;

import unnamed.ModLoader;
import unnamed.aan;
import unnamed.acn;
import unnamed.agy;
import unnamed.ali;
import unnamed.kw;
import unnamed.mod_UgoCraft;
import unnamed.pb;
import unnamed.xd;
import unnamed.yw;

public class BlockSearchControl extends agy implements InterfaceBlockSearchControl {

	/**
	 * Every plate and camouflage call goes through this one delegate, with the caller's
	 * coordinates passed along unchanged.
	 */
	private DelegationBlockSearchControl dSearchControl =
		new DelegationBlockSearchControl();

	public BlockSearchControl(int par1, acn par2Material) {
		super(par1, par2Material);
	}


	@Override
	public int a_(int side) {
		return mod_UgoCraft.blockTextureIdCoreOtherOff;
	}


	/**
	 * The plate texture is always computed first. The original block's texture for this side and
	 * its stored metadata wins when camouflage is on, or when the plate lookup returns -1.
	 * Otherwise the plate texture is used; for example, camouflage off and a lookup of 37 gives
	 * 37.
	 */
	public int d(ali iblockaccess, int x, int y, int z, int side) {
		int texture_id = getBlockTextureWithSearchPlate(iblockaccess, x, y, z, side);
		TileEntitySearchControlBlock tile_entity_search_control =
			(TileEntitySearchControlBlock)iblockaccess.b(x, y, z);
		pb target_block = pb.m[tile_entity_search_control.getOriginalBlockId()];

		if (tile_entity_search_control.getFlagCamouflage()) {
			return target_block.a(side, tile_entity_search_control.getOriginalBlockMetadata());
		}
		else if (texture_id == -1) {
			return target_block.a(side, tile_entity_search_control.getOriginalBlockMetadata());
		}
		else {
			return texture_id;
		}
	}


	@Override
	public int a(int side, int metadata) {
		return mod_UgoCraft.blockTextureIdCoreOtherOff;
	}

	@Override
	public int c(ali par1iBlockAccess, int x, int y, int z) {
		TileEntitySearchControlBlock tile_entity_search_control =
			(TileEntitySearchControlBlock)par1iBlockAccess.b(x, y, z);

		// Forwards to the original block unless that block is this one, because forwarding to
		// itself would call this method again without end.
		if (tile_entity_search_control.getOriginalBlock() != this) {
			return tile_entity_search_control.getOriginalBlock().c(par1iBlockAccess, x, y, z);
		}
		else {
			return super.c(par1iBlockAccess, x, y, z);
		}
	}


	@Override
	public void a(xd world, int par2, int par3, int par4) {
		super.a(world, par2, par3, par4);

		// Runs only when world.F is false: a tile entity whose original id equals bO sets this
		// position to 0.
		if (false == world.F) {
			TileEntitySearchControlBlock tile_entity_search_control =
				(TileEntitySearchControlBlock)world.b(par2, par3, par4);

			if (tile_entity_search_control.getOriginalBlockId() == bO) {
				world.g(par2, par3, par4, 0);
			}
		}
	}


	@Override
	public void b_(xd world, int par2, int par3, int par4) {
		TileEntitySearchControlBlock tile_entity_search_control =
			(TileEntitySearchControlBlock)world.b(par2, par3, par4);

		// A stack is built from the item id, quantity and stored metadata only when both the id
		// and the quantity are positive. Plates are dropped next whatever the flag is, and the
		// superclass runs last.
		if (tile_entity_search_control.getFlagDropItem()) {
			pb original_block = tile_entity_search_control.getOriginalBlock();
			int item_id =
				original_block.a(tile_entity_search_control.getOriginalBlockMetadata(), world.r, 0);
			int quantity = original_block.a(world.r);

			if (item_id > 0 && quantity > 0) {
				aan drop_item =
					new aan(item_id, quantity, tile_entity_search_control.getOriginalBlockMetadata());

				a(world, par2, par3, par4, drop_item);
			}
		}

		onBlockRemoveDropPlate(world, par2, par3, par4);

		super.b_(world, par2, par3, par4);
	}


	public boolean b(xd world, int x, int y, int z, yw entityplayer) {
		return false;
	}


	@Override
	public void a(xd world, int x, int y, int z, Random random) {
		InterfaceTileEntitySearchControl search_control =
			(InterfaceTileEntitySearchControl)world.b(x, y, z);

		// Scans the sides up to the first one carrying a plate; the result is not used
		for (int side = 0; side < 6 && ItemSearchControlPlate.SCP_TYPE_NULL == search_control.getSearchType(side);
			 side++) {
		}

		super.a(world, x, y, z, random);
	}


	@Override
	public boolean changeSearchControlPlate(xd world, int x, int y, int z, int side,
											int type) {
		return dSearchControl.changeSearchControlPlate(world, x, y, z, side, type);
	}


	public int d() {
		return mod_UgoCraft.blockRenderIdSearchControl;
	}


	@Override
	public int a(int metadata, Random random, int fortune) {
		// The position comes from fields of the ModLoader Minecraft instance, not from any
		// argument, so metadata, random and fortune are ignored and the stored original block id
		// is returned.
		TileEntitySearchControlBlock tile_entity_search_control =
			(TileEntitySearchControlBlock)ModLoader.getMinecraftInstance().f
			.b(ModLoader.getMinecraftInstance().z.b,
			   ModLoader.getMinecraftInstance().z.c,
			   ModLoader.getMinecraftInstance().z.d);

		return tile_entity_search_control.getOriginalBlockId();
	}

	protected int c(int par1) {
		return par1;
	}

	@Override
	public int a(Random random) {
		return 0;
	}

	/**
	 * Every new position gets a TileEntitySearchControlBlock, which the casts in the other methods
	 * rely on.
	 */
	public kw u_() {
		return new TileEntitySearchControlBlock();
	}


	@Override
	public int getBlockTextureWithSearchPlate(ali iblockaccess, int x, int y, int z, int side) {
		return dSearchControl.getBlockTextureWithSearchPlate(iblockaccess, x, y,z,  side);
	}


	@Override
	public void onBlockRemoveDropPlate(xd world, int x, int y, int z) {
		dSearchControl.onBlockRemoveDropPlate(world, x, y, z);
	}


	@Override
	public void changeCamouflage(xd world, int x, int y, int z, boolean flag) {
		dSearchControl.changeCamouflage(world, x, y, z, flag);
	}


	@Override
	public boolean getCamouflage(xd world, int x, int y, int z) {
		return dSearchControl.getCamouflage(world, x, y, z);
	}


	@Override
	public boolean removeSearchControlPlate(xd world, int x, int y, int z, int side) {
		return dSearchControl.removeSearchControlPlate(world, x, y, z, side);
	}

}
