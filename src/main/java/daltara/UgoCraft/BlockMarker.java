/*
 * Defines a marker block whose texture comes from a control plate when that side has one, and
 * otherwise from metadata. Plate, camouflage and texture lookups are forwarded to a
 * DelegationBlockSearchControl, and plates are dropped on removal when par1World.F is false.
 */
package daltara.UgoCraft;

import java.util.Random;

import unnamed.acn;
import unnamed.agy;
import unnamed.ali;
import unnamed.kw;
import unnamed.mod_UgoCraft;
import unnamed.xd;

public class BlockMarker extends agy implements InterfaceBlockSearchControl {
	
	/**
	 * グループの集合を表すマーカーを生成するブロック
	 */
	
	// Delegation のインスタンス
	private DelegationBlockSearchControl dSearchControl = new DelegationBlockSearchControl();
	
	public BlockMarker(int i, acn material) {
		super(i, material);
	}
	
	/**
	 * 面とメタデータから、そのブロックのテクスチャのインデックスを返す。
	 * @param side: 面
	 *        metadata: ブロックのメタデータ
	 */
	@Override
	public int a(int side, int metadata)
	{
		// Side is ignored. Metadata 1 alone selects On; 0 and any other value select Off.
		if (metadata == 0) {
			return mod_UgoCraft.blockTextureIdMarkerOff;
		} else if (metadata == 1) {
			return mod_UgoCraft.blockTextureIdMarkerOn;
		} else {
			return mod_UgoCraft.blockTextureIdMarkerOff;
		}
	}
    
    public int d(ali iBlockAccess, int x, int y, int z, int side)
    {
			int texture_id = getBlockTextureWithSearchPlate(iBlockAccess, x, y, z, side);
			// -1 from the delegate means this side has no plate, so the metadata texture is used
			// instead.
			if (texture_id == -1) {
				texture_id = this.a(side, iBlockAccess.e(x, y, z));
			}
			return texture_id;
    }

	/**
	 * コントロールプレートを適切に取り除いて、アイテムをドロップするためのメソッド
	 */
	@Override
	public void b_(xd par1World, int par2, int par3, int par4) {
		if (!par1World.F) {
			// コントロールプレートがあれば取り除く。
			onBlockRemoveDropPlate(par1World, par2, par3, par4);
		}
		super.b_(par1World, par2, par3, par4);
	}
	
    // ドロップするブロックID
	@Override
	public int a(int metadata, Random random, int fortune) {
		return bO;
	}

    protected int c(int par1)
    {
        // Returns the value unchanged, unlike BlockCore, which masks it to the low three bits.
        return par1;
    }


	@Override
	public int a(Random random) {
		// 壊して1個拾う。
		return 1;
	}
	
    public kw u_() {
    	return new TileEntityMarker();
    }

	@Override
	public boolean getCamouflage(xd world, int x, int y,
			int z) {
		return this.dSearchControl.getCamouflage(world, x, y, z);
	}

	@Override
	public void changeCamouflage(xd world, int x, int y,
			int z, boolean flag) {
		this.dSearchControl.changeCamouflage(world, x, y, z, flag);
	}

	@Override
	public boolean changeSearchControlPlate(xd world, int x, int y,
			int z, int side, int type) {
		// Unlike BlockCore, which refuses its facing side, no side is excluded before the delegate
		// is called.
		return this.dSearchControl.changeSearchControlPlate(world, x, y, z, side, type);
	}

	@Override
	public int getBlockTextureWithSearchPlate(ali iblockaccess,
			int x, int y, int z, int side) {
		return this.dSearchControl.getBlockTextureWithSearchPlate(iblockaccess, x, y, z, side);
	}

	@Override
	public void onBlockRemoveDropPlate(xd world, int x, int y, int z) {
		this.dSearchControl.onBlockRemoveDropPlate(world, x, y, z);
	}


	@Override
	public boolean removeSearchControlPlate(xd world, int x, int y,
			int z, int side) {
		return this.dSearchControl.removeSearchControlPlate(world, x, y, z, side);
	}
}
