/*
 * Implements the core block: its metadata keeps a core type in the low three bits and an on/off
 * mode in bit 8, and the texture methods read both to pick each face. On placement a facing is
 * stored and the TileEntityCore gets a per-type ControlParameter. The Random-taking a calls
 * startUgoEntity to spawn an EntityUgoCore of the matching type, and b_ stops that entity through
 * its group id before dropping fuel and plates. Right-clicking opens a settings or fuel GUI
 * depending on the held item, core type and group id. Facing and control-plate work is forwarded
 * to two delegate objects.
 */
package daltara.UgoCraft;

import java.util.Random;

import daltara.UgoCraft.gui.GuiBlockCoreFuel;
import daltara.UgoCraft.gui.GuiCannonCore;
import daltara.UgoCraft.gui.GuiRotationCore;
import daltara.UgoCraft.gui.GuiSlideCore;

import unnamed.ModLoader;
import unnamed.aan;
import unnamed.acn;
import unnamed.acq;
import unnamed.agy;
import unnamed.ali;
import unnamed.kw;
import unnamed.mod_UgoCraft;
import unnamed.pb;
import unnamed.xd;
import unnamed.yr;
import unnamed.yw;

public class BlockCore extends agy implements InterfaceBlockDirection, InterfaceBlockSearchControl{
	// Delegation の準備
	private DelegationBlockDirection dDirection = new DelegationBlockDirection(DIRECTION_TYPE_6SIDE);
	
	/**
	 * Its texture lookup returns -1 for a side without a plate, which d treats as a signal to fall
	 * back to the mode texture.
	 */
	private DelegationBlockSearchControl dSearchControl = new DelegationBlockSearchControl();
	
	public BlockCore(int par1, acn par2Material) {
		super(par1, par2Material);
	}

	/**
	 * 面に応じたテクスチャのインデックス
	 * @param side: 面
	 */
    @Override
	public int a_(int side) {
		// Side 3 alone gets the On texture; every other side gets Off.
		if (side == 3) {
			return mod_UgoCraft.blockTextureIdCoreOtherOn;
		} else {
			return mod_UgoCraft.blockTextureIdCoreOtherOff;
		}
	}
	
	/**
	 * 面とメタデータに応じたテクスチャのインデックス
	 */
    @Override
	public int a(int side, int metadata) {
		// Metadata 10, for example, is type 2 (10 & 7) with mode on (10 & 8 = 8): side 1 uses
		// blockTextureIdCore[2] and the other sides the On texture.
		if (side == 1) {
			return mod_UgoCraft.blockTextureIdCore[getCoreTypeMetadata(metadata)];
		} else {
			if (getModeMetadata(metadata)) {
				return mod_UgoCraft.blockTextureIdCoreOtherOn;
			} else {
				return mod_UgoCraft.blockTextureIdCoreOtherOff;
			}
		}
	}
    
	public int d(ali iblockaccess, int x, int y, int z, int side) {
		// The face matching the stored direction shows the core-type texture before any plate is
		// checked. Other faces prefer a plate texture and fall back to the mode bit.
		if (side == getDirection(iblockaccess, x, y, z)) {
			return mod_UgoCraft.blockTextureIdCore[getBlockCoreType(iblockaccess, x, y, z)]; 
		} else {
			int texture_id = getBlockTextureWithSearchPlate(iblockaccess, x, y, z, side);
			if (texture_id == -1) {
				int metadata = iblockaccess.e(x, y, z);
				if (getModeMetadata(metadata)) {
					return mod_UgoCraft.blockTextureIdCoreOtherOn;
				} else {
					return mod_UgoCraft.blockTextureIdCoreOtherOff;
				}
			} else {
				return texture_id;
			}
		}
	}

	@Override
	public void a(xd world,int x,int y,int z){
	    if(mod_UgoCraft.debugMessage){
	    	System.out.println("BlockCore#onBlockAdded");
	    }
	    super.a(world,x,y,z);
		// Same world.a call as the neighbor-change handler, with this block's bO and the interval
		// from e().
		world.a(x,y,z,bO,e());
	}

	/**
	 * 設置時に呼ばれるメソッド
	 * @param world
	 * @param x
	 * @param y
	 * @param z
	 */
	@Override
	public void a(xd world, int x, int y, int z, acq entityliving){
		// The facing is chosen from the placer by the delegate and stored before the control
		// parameter is set.
		setDirection(world, x, y, z, determineDirection(x, y, z, entityliving));
		
        int core_type = getBlockCoreType(world, x, y, z);
        
        // Expects a TileEntityCore here. A core type other than rotation, slide or cannon leaves
        // its control parameter untouched; a matching type receives the result of copy() on the
        // static default.
        TileEntityCore tile_entity = (TileEntityCore)(world.b(x, y, z));
    	// 初期化
        if (core_type == mod_UgoCraft.CORE_TYPE_ROTATION) {
        	tile_entity.setControlParameter(ControlParameter.cpRotationObject.copy());
        } else if (core_type == mod_UgoCraft.CORE_TYPE_SLIDE) {
        	tile_entity.setControlParameter(ControlParameter.cpSlideObject.copy());
        } else if (core_type == mod_UgoCraft.CORE_TYPE_CANNON) {
        	tile_entity.setControlParameter(ControlParameter.cpCannonObject.copy());
        }        
        
	    super.a(world, x, y, z, entityliving);
	}

	@Override
	public void b_(xd world,int x,int y,int z){
		// Only when world.F is false: the running entity is stopped, then fuel and plates are
		// dropped, all before super.b_. Each helper looks up the TileEntityCore at this position.
		if(!world.F){
			stopUgoEntity(world, x, y, z);
			onBlockRemovalDropFuel(world, x, y, z);
		    onBlockRemoveDropPlate(world, x, y, z);
		}
		super.b_(world, x, y, z);
	}

	// 隣接ブロックが変化したときに更新を予約する。
	public void a(xd world, int x, int y, int z, int blockId){
		if(mod_UgoCraft.debugMessage){
			System.out.println("BlockCore#onNeighborBlockChange" + world.x(x, y, z) + "," + world.x(x, y + 1, z));
		}
		world.a(x, y, z, bO, e());
	}
	
	@Override
	public void a(xd world, int x, int y, int z, Random random) {
		// startUgoEntity itself checks world.F, the group id and power, so a core that already has
		// a group id is left as it is.
		startUgoEntity(world, x, y, z);
	}
	
    public int d()
    {
        return 0;
    }
    
    // ドロップするブロックID
	@Override
	public int a(int metadata, Random random, int fortune) {
		return bO;
	}

    /**
     * Keeps the same low three bits that getCoreTypeMetadata reads and drops the mode bit: 13
     * becomes 5.
     */
    protected int c(int par1)
    {
        return par1 & 7;
    }

	@Override
	public int a(Random random) {
		// 壊して1個拾う。
		return 1;
	}
	
	/**
     * Called upon block activation. The three integers represent x,y,z of the
     * block.
     */
	public boolean b(xd world, int x, int y, int z, yw entityplayer) {
		if(mod_UgoCraft.debugMessage){
			System.out.println("BlockCore#blockActivated");
		}
		
		TileEntityCore tile_entity_core = (TileEntityCore) world.b(x, y, z);
		aan itemstack = entityplayer.ap.b();
		
		if(mod_UgoCraft.debugMessage){
			System.out.println("Core param:" + x + "-" + y + "-" + z + "," + tile_entity_core.getGroupId() + " , " + tile_entity_core.getDirection());
		}
        
        // コントロールパネルを使ったとき、操作パネルを開く。
        if (itemstack != null && itemstack.a() == mod_UgoCraft.itemControlPanel && tile_entity_core.getGroupId() == null) {
        	// The GUI opens only when world.F is false, but true is returned in both cases.
        	if (!world.F) {
        		
    			int core_type = getBlockCoreType(world, x, y, z);
    			if(core_type == mod_UgoCraft.CORE_TYPE_ROTATION){        		
                	ModLoader.openGUI(entityplayer, new GuiRotationCore(tile_entity_core));
    			} else if(core_type == mod_UgoCraft.CORE_TYPE_SLIDE) {            		
                	ModLoader.openGUI(entityplayer, new GuiSlideCore(tile_entity_core));            			
    			} else if(core_type == mod_UgoCraft.CORE_TYPE_CANNON) {            		
                	ModLoader.openGUI(entityplayer, new GuiCannonCore(tile_entity_core));                    				
    			}
    		}
    		return true;
        } else if(!((itemstack == null || itemstack.a().bQ == yr.M.bQ
        		|| itemstack.a().bQ == pb.am.bO) && tile_entity_core.getGroupId() == null)){
        	// Reached when the core has a group id, or when the held item's bQ matches neither
        	// yr.M.bQ nor pb.am.bO. For example, the control panel on a grouped core ends up here.
        	return false;
        }

    	if (!world.F) {
    		// GroupId 持っている場合の違う場所を開くわけにはいかない。
        	int core_type = getBlockCoreType(world, x, y, z);
        	// Only cannon cores open the fuel container; rotation and slide cores fall through and
        	// still return true.
        	if (core_type == mod_UgoCraft.CORE_TYPE_CANNON) {
				ModLoader.openGUI(entityplayer, new GuiBlockCoreFuel(new ContainerBlockCoreFuel(tile_entity_core, entityplayer.ap)));
    		}
    	}

		return true;
	}

	// 更新間隔（tick）
	public int e()
    {
        return 3;
    }
	
    // TileEntity の生成
    public kw u_() {
    	return new TileEntityCore();
    }
    
    /**
     * コアの動作はこのエンティティーを定義することで実現する。
     * @param world
     * @param x
     * @param y
     * @param z
     */
    private void startUgoEntity(xd world, int x, int y, int z){
    	if(world.F){
    		return;
    	}
       	if (getGroupId(world, x, y, z) == null) {
        	// コアを生成した時はグループに所属していないので、グループを特定しなければならない。
    		int core_type = getBlockCoreType(world, x, y, z);
       		// Slide cores skip this test and start without power.
       		if ((core_type == mod_UgoCraft.CORE_TYPE_ROTATION || core_type == mod_UgoCraft.CORE_TYPE_CANNON)
       				&& getPower(world, x, y, z) == false) {
       			// 動力を使うコアで動力が配給していない場合には起動しない。
       			return;
       		}
       		
       		// The entity is built before the type is matched, so a core type outside the three
       		// known values leaves it constructed but never started.
       		EntityUgoCore entity_ugo_core = new EntityUgoCore(world);
    		if(core_type == mod_UgoCraft.CORE_TYPE_ROTATION){        		
    			entity_ugo_core.startEntity(EntityUgoCore.ENTITY_TYPE_ROTATION, x, y, z);
    		} else if(core_type == mod_UgoCraft.CORE_TYPE_SLIDE) {            		
    			entity_ugo_core.startEntity(EntityUgoCore.ENTITY_TYPE_SLIDE, x, y, z);            			
    		} else if(core_type == mod_UgoCraft.CORE_TYPE_CANNON) {            		
    			entity_ugo_core.startEntity(EntityUgoCore.ENTITY_TYPE_CANNON, x, y, z);                    				
    		}
        }
    	
    	return;
    }
    
    private void stopUgoEntity(xd world, int x, int y, int z){
    	if(world.F){
    		return;
    	}
    	// The entity is found through the static group-id lookup. With no group id, or no entity
    	// for it, nothing is stopped.
    	TileEntityCore tile_entity_ugo = (TileEntityCore)world.b(x, y, z);
    	String group_id = tile_entity_ugo.getGroupId();
    	EntityUgoCore target_entity;
    	if (group_id != null) {
    		target_entity = EntityUgoCore.getEntityUgoCoreByGroupId(group_id);
    		if (target_entity != null) {
    			target_entity.stopEntity();
    		}
    	}
    	
    	return;
    }
    
    /*
     * x,y,z 位置のブロックの TileEntity に、グループIDをセットする。
     */
    public void setGroupId(xd world, int x, int y, int z, String group_id){
    	TileEntityCore tile_entity = (TileEntityCore)world.b(x, y, z);
    	if(tile_entity != null){
    		tile_entity.setGroupId(group_id);
    	}
    }

    public String getGroupId(xd world, int x, int y, int z) {
		// Unlike setGroupId, this dereferences the cast result directly, so a TileEntityCore must
		// exist at the position.
		return ((TileEntityCore)world.b(x, y, z)).getGroupId();
    }

	public void setControlParameter(xd world, int x, int y, int z, ControlParameter cp) {
    	TileEntityCore tile_entity = (TileEntityCore)world.b(x, y, z);
    	if(tile_entity != null){
    		tile_entity.setControlParameter(cp);
    	}
    }
    
	public ControlParameter getControlParameter(xd world, int x, int y, int z) {
		return ((TileEntityCore)world.b(x, y, z)).getControlParameter();
	}

	public boolean getPower(xd world, int x, int y, int z) {
		// True when world.x holds at the core or at the block directly above it; a signal only at
		// y + 1 still counts.
		if (world.x(x, y, z) || world.x(x, y + 1, z)) {
			return true;
		} else {
			return false;
		}
	}

	public void setBlockCoreType(xd world, int x, int y, int z, int core_type) {
		world.f(x, y, z, setCoreTypeMetadata(world.e(x, y, z), core_type));
	}
	
	public static int setCoreTypeMetadata(int metadata, int core_type) {
		// モードのビット（8）を残して、下位3ビットにコアタイプをセットする。
		metadata &= 8;
		// The type is masked to three bits. On metadata 13, type 9 gives (13 & 8) + (9 & 7) = 8 +
		// 1 = 9.
		metadata += (core_type & 7);
		return metadata;
	}

	public int getBlockCoreType(ali world, int x, int y, int z) {
		return getCoreTypeMetadata(world.e(x, y, z));
	}
	
	public static int getCoreTypeMetadata(int metadata) {
		return metadata & 7;
	}

	public void setMode(xd world, int x, int y, int z, boolean mode) {
		// Rewrites only bit 8: metadata 2 with mode true becomes 10, and 10 with false becomes 2.
		world.f(x, y, z, setModeMetadata(world.e(x, y, z), mode));
	}

	public static int setModeMetadata(int metadata, boolean mode) {
		// Mode はコアのモード。
		// metadata の 8 のビットで on/off を管理する。
		metadata &= 7;
		if (mode) {
			metadata += 8;
		}
		return metadata;
	}

	public boolean getMode(xd world, int x, int y, int z) {
		int metadata = world.e(x, y, z);
		
		return getModeMetadata(metadata);
	}

	public static boolean getModeMetadata(int metadata) {
		// Mode はコアのモード。
		// metadata の 8 のビットで on/off を管理する。
		if ((metadata & 8) == 8) {
			return true;
		} else {
			return false;
		}
	}

	// 破壊したときに燃料をドロップするかどうか。true:ドロップ
	public void onBlockRemovalDropFuel(xd world, int x, int y, int z) {
		TileEntityCore tile_entity = (TileEntityCore)world.b(x, y, z);
		if (tile_entity == null) {
			// TileEntity が作成できていない場合
			return;
		}
		if(tile_entity.getFlagDropFuel()) {
			aan item_stack = tile_entity.k_(0);
			if(item_stack == null) {
				// 燃料が設定されていない場合
				return;
			}
			a(world, x, y, z, item_stack);
		}
	}
	
	// 燃料スロットの燃料を返す。
	public aan getFuel(xd world, int x, int y, int z) {
		TileEntityCore tile_entity = (TileEntityCore)world.b(x, y, z);
		if (tile_entity == null) {
			// TileEntity が作成できていない場合
			return null;
		}
		return tile_entity.k_(0);
	}
	
	// 燃料消費メソッド。このメソッドが呼び出された際に燃料を消費する
	public void useFuel(xd world, int x, int y, int z) {
		TileEntityCore tile_entity = (TileEntityCore)world.b(x, y, z);
		if (tile_entity == null) {
			// TileEntity が作成できていない場合
			return;
		}
		
		// Uses slot 0, the same slot getFuel returns and onBlockRemovalDropFuel drops.
		tile_entity.a(0, 1);
	}
	
    @Override
	public int determineDirection(int x, int y, int z,
			acq entityliving) {
		return this.dDirection.determineDirection(x, y, z, entityliving);
	}

	@Override
	public int getDirection(ali world, int x, int y,
			int z) {
		return this.dDirection.getDirection(world, x, y, z);
	}

	@Override
	public void setDirection(ali world, int x, int y,
			int z, int direction) {
		this.dDirection.setDirection(world, x, y, z, direction);		
	}

	@Override
	public int getBlockTextureWithSearchPlate(ali iblockaccess,
			int x, int y, int z, int side) {
		return this.dSearchControl.getBlockTextureWithSearchPlate(iblockaccess, x, y, z, side);
	}

	@Override
	public boolean changeSearchControlPlate(xd world, int x, int y,
			int z, int side, int type) {
			// コアの方向以外にコントロールプレートを追加できるようにする。
		if (side == this.getDirection(world, x, y, z)) {
			// In d, the facing side always shows the core-type texture ahead of any plate, so a
			// plate there would never appear.
			return false;
		}
		return this.dSearchControl.changeSearchControlPlate(world, x, y, z, side, type);
	}

	@Override
	public void onBlockRemoveDropPlate(xd world, int x, int y, int z) {
		this.dSearchControl.onBlockRemoveDropPlate(world, x, y, z);
	}

	@Override
	public boolean getCamouflage(xd world, int x,
			int y, int z) {
		return this.dSearchControl.getCamouflage(world, x, y, z);
	}

	@Override
	public void changeCamouflage(xd world, int x,
			int y, int z, boolean flag) {
		this.dSearchControl.changeCamouflage(world, x, y, z, flag);
	}

	@Override
	public boolean removeSearchControlPlate(xd world, int x, int y,
			int z, int side) {
		return this.dSearchControl.removeSearchControlPlate(world, x, y, z, side);
	}
}
