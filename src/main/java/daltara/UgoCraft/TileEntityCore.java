/*
 * Holds a core's state: its type, group id, ControlParameter, a fuel-drop flag and one fuel stack.
 * Search-control and direction state live in two delegate objects, and the interface methods
 * forward to them. a(ady) and b(ady) use the same NBT keys and append each delegate's section
 * after the core's own. setDataFromPacket reads the int array in a fixed order: search-control
 * data, then direction data, then the core type from what remains. The fuel stack is the single
 * slot, and the type, group, search-type, direction and fuel-slot setters call j() after changing
 * state.
 */
package daltara.UgoCraft;

import unnamed.aan;
import unnamed.ady;
import unnamed.io;
import unnamed.kw;
import unnamed.yw;

public class TileEntityCore extends kw implements InterfaceTileEntitySearchControl,
		InterfaceTileEntityDirection, io {
	
	//コアの種類
	private int coreType;
	//コアグループの頭文字
	private String groupId;
	//コア操作パラメータ
	private ControlParameter controlParameter;
	//盗掘の際に燃料を巻き散らすかどうか
	private boolean flagDropFuel;
	//燃料アイテム
	private aan itemStackFuel;
	//デリゲート検索制御クラス
	private DelegationTileEntitySearchControl dSearchControl = new DelegationTileEntitySearchControl();
	//デリゲート向きクラス
	private DelegationTileEntityDirection dDirection = new DelegationTileEntityDirection();
	
	public TileEntityCore() {
		// Fuel dropping starts switched on for a new core, and a(ady) overwrites it from NBT.
		this.flagDropFuel = true;
	}

	public void a(ady nbt) {
		super.a(nbt);
		
		this.coreType = nbt.f("CoreType");
		// An empty GroupId string leaves groupId as it was, which is null on a new object. This
		// matches b(ady), which writes "" for null.
		if(!nbt.j("GroupId").isEmpty()) {
			this.groupId = nbt.j("GroupId");
		}
		this.controlParameter = ControlParameter.readFromNBT(nbt);
		this.flagDropFuel = nbt.o("FlagDropFuel");
		// The fuel stack is read only when nbt.c reports ItemStackFuel, since b(ady) writes that
		// key only for a non-null stack.
		if(nbt.c("ItemStackFuel")) {
			this.itemStackFuel = aan.a(nbt.k("ItemStackFuel"));
		}
		this.readFromNBTSearchControl(nbt);
		this.readFromNBTDirection(nbt);
	}
	
	public void b(ady nbt) {
		super.b(nbt);
		
		nbt.a("CoreType", this.coreType);
		// A null groupId is stored as an empty string, which a(ady) reads back as no group.
		nbt.a("GroupId", this.groupId != null ? this.groupId : "");
		ControlParameter.writeToNBT(nbt, this.controlParameter);
		nbt.a("FlagDropFuel", this.flagDropFuel);
		if(this.itemStackFuel != null) {
			ady fuel_nbt = new ady();
			this.itemStackFuel.b(fuel_nbt);
			nbt.a("ItemStackFuel", fuel_nbt);
		}
		
		this.writeToNBTSearchControl(nbt);
		this.writeToNBTDirection(nbt);
	}
	
	public void setCoreType(int type) {
		this.coreType = type;
		this.j();
	}
	
	public int getCoreType() {
		return this.coreType;
	}
	
	public void setGroupId(String group_id) {
		this.groupId = group_id;
		this.j();
	}
	
	public String getGroupId() {
		return this.groupId;
	}
	
	public void setControlParameter(ControlParameter control_parameter) {
		this.controlParameter = control_parameter;
	}
	
	public ControlParameter getControlParameter() {
		return this.controlParameter;
	}
	
	public void setFlagDropFuel(boolean flag_drop_fuel) {
		this.flagDropFuel = flag_drop_fuel;
	}
	
	public boolean getFlagDropFuel() {
		return this.flagDropFuel;
	}
	
	/**
	 * Each delegate reads its leading ints and returns the rest, so search control must come
	 * before direction, matching how the array was filled. data_int[0] is the first int after both
	 * sections.
	 */
	public void setDataFromPacket(int[] packet_ints, float[] packet_floats, String[] packet_strings) {
		int data_int[];
		
		data_int = this.setSearchControlDataFromPacket(packet_ints);
		data_int = this.setDirectionDataFromPacket(data_int);
		
		this.coreType = data_int[0];
		// Exactly one string sets the group id, and a null array or any other length sets it to
		// null.
		if(packet_strings != null && packet_strings.length == 1) {
			this.setGroupId(packet_strings[0]);
		} else {
			this.setGroupId(null);
		}
		
		this.j();
	}

	// === 検索制御板 ===
	@Override
	public void readFromNBTSearchControl(ady par1nbtTagCompound) {
		dSearchControl.readFromNBTSearchControl(par1nbtTagCompound);
	}

	@Override
	public void writeToNBTSearchControl(ady par1nbtTagCompound) {
		dSearchControl.writeToNBTSearchControl(par1nbtTagCompound);
	}
	
	@Override
	public void setFlagDropItem(boolean flag) {
		dSearchControl.setFlagDropItem(flag);
	}
	
	@Override
	public boolean getFlagDropItem() {
		return dSearchControl.getFlagDropItem();
	}
	
	@Override
	public void setFlagCamouflage(boolean flag) {
		dSearchControl.setFlagCamouflage(flag);
	}
	
	@Override
	public boolean getFlagCamouflage() {
		return dSearchControl.getFlagCamouflage();
	}

	@Override
	public void setSearchType(int side, int type) {
		// Search-type changes go through the delegate and are followed by j(), while the flag
		// setters above forward without it.
		dSearchControl.setSearchType(side, type);
		this.j();
	}

	@Override
	public int getSearchType(int side) {
		return dSearchControl.getSearchType(side);
	}

	@Override
	public void setSearchTypeXM(int type) {
		dSearchControl.setSearchTypeXM(type);
		this.j();
	}

	@Override
	public int getSearchTypeXM() {
		return dSearchControl.getSearchTypeXM();
	}

	@Override
	public void setSearchTypeXP(int type) {
		dSearchControl.setSearchTypeXP(type);
		this.j();
	}

	@Override
	public int getSearchTypeXP() {
		return dSearchControl.getSearchTypeXP();
	}

	@Override
	public void setSearchTypeYM(int type) {
		dSearchControl.setSearchTypeYM(type);
		this.j();
	}

	@Override
	public int getSearchTypeYM() {
		return dSearchControl.getSearchTypeYM();
	}

	@Override
	public void setSearchTypeYP(int type) {
		dSearchControl.setSearchTypeYP(type);
		this.j();
	}

	@Override
	public int getSearchTypeYP() {
		return dSearchControl.getSearchTypeYP();
	}

	@Override
	public void setSearchTypeZM(int type) {
		dSearchControl.setSearchTypeZM(type);
		this.j();
	}

	@Override
	public int getSearchTypeZM() {
		return dSearchControl.getSearchTypeZM();
	}

	@Override
	public void setSearchTypeZP(int type) {
		dSearchControl.setSearchTypeZP(type);
		this.j();
	}

	@Override
	public int getSearchTypeZP() {
		return dSearchControl.getSearchTypeZP();
	}

	@Override
	public int getTypeNum(int type) {
		return dSearchControl.getTypeNum(type);
	}
	
	@Override
	public void setAllSearchTypeBit(int bit) {
		dSearchControl.setAllSearchTypeBit(bit);
		this.j();
	}
	
	@Override
	public int getAllSearchTypeBit() {
		return dSearchControl.getAllSearchTypeBit();
	}
	
	@Override
	public void changeSearchControlAngle(int angle_flag_yaw, int angle_flag_pitch, int angle_flag_roll) {
		dSearchControl.changeSearchControlAngle(angle_flag_yaw, angle_flag_pitch, angle_flag_roll);
		this.j();
	}
	
	@Override
	public int[] setSearchControlDataFromPacket(int[] data_int) {
		return dSearchControl.setSearchControlDataFromPacket(data_int);
	}
	
	@Override
	public int[] setSearchControlDataToPacket(int[] data_int) {
		return dSearchControl.setSearchControlDataToPacket(data_int);
	}

	// === 向き ===
	@Override
	public void readFromNBTDirection(ady nbtTagCompound) {
		dDirection.readFromNBTDirection(nbtTagCompound);
	}

	@Override
	public void writeToNBTDirection(ady nbtTagCompound) {
		dDirection.writeToNBTDirection(nbtTagCompound);
	}

	@Override
	public void setDirection(int direction) {
		dDirection.setDirection(direction);
		this.j();
	}

	@Override
	public int getDirection() {
		return dDirection.getDirection();
	}

	@Override
	public void changeDirectionAngle(int angle_flag_yaw, int angle_flag_pitch, int angle_flag_roll) {
		dDirection.changeDirectionAngle(angle_flag_yaw, angle_flag_pitch, angle_flag_roll);
		this.j();
	}

	@Override
	public int[] setDirectionDataFromPacket(int[] data_int) {
		// Returns the ints left after the direction fields, and setDataFromPacket reads the core
		// type from these.
		return dDirection.setDirectionDataFromPacket(data_int);
	}

	@Override
	public int[] setDirectionDataToPacket(int[] data_int) {
		return dDirection.setDirectionDataToPacket(data_int);
	}

	// === インベントリ ===
	@Override
	public int a() {
		// There is one slot, and every slot index maps to itemStackFuel because the slot argument
		// is never checked.
		return 1;
	}

	@Override
	public aan k_(int slot) {
		return this.itemStackFuel;
	}

	@Override
	public aan a(int slot, int amount) {
        if (this.itemStackFuel != null) {
            aan split_item_stack;

            // A request at least as large as the stack hands over the stack itself and empties the
            // slot; with 5 items, amount 5 or 8 takes the whole stack. Smaller requests go through
            // itemStackFuel.a(amount).
            if (this.itemStackFuel.a <= amount) {
                split_item_stack = this.itemStackFuel;
                this.itemStackFuel = null;
            } else {
                split_item_stack = this.itemStackFuel.a(amount);
            }

            this.j();
            return split_item_stack;
        } else {
            return null;
        }
	}

	@Override
	public aan b(int slot) {
		return null;
	}

	@Override
	public void a(int slot, aan itemstack) {
		this.itemStackFuel = itemstack;
		
		// Stores the given stack and caps its a field at d(), so 70 becomes 64. The caller's
		// object itself is changed.
		if(itemstack != null && itemstack.a > this.d()) {
			itemstack.a = this.d();
		}
		
		this.j();
	}

	@Override
	public String c() {
		return "Block core fuel";
	}

	@Override
	public int d() {
		return 64;
	}

	@Override
	public boolean a_(yw entityplayer) {
		// Fails when the tile entity at j, k, l in i is not this object.
		if(this.i.b(this.j, this.k, this.l) != this) {
			return false;
		}

		// Any non-null group id fails this check, even an empty one set through setGroupId.
		if(this.getGroupId() != null) {
			return false;
		}
		
		// Otherwise the player's f value toward the block centre must be at most 64.
		return entityplayer.f(this.j + 0.5D, this.k + 0.5D, this.l + 0.5D) <= 64.0D;
	}

	@Override
	public void e() {
	}

	@Override
	public void f() {
	}
}
