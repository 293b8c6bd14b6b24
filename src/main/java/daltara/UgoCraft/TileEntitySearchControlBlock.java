package daltara.UgoCraft;

import unnamed.Block;
import unnamed.NBTTagCompound;
import unnamed.TileEntity;

/**
 * Stands in for a block that had a search control plate fitted, keeping the original block id and
 * metadata so the block can be restored when the plates are removed.
 */
public class TileEntitySearchControlBlock extends TileEntity implements
		InterfaceTileEntitySearchControl {
	
	//元ブロックのID
	private int originalBlockId;
	//元ブロックのMetadata
	private int originalBlockMetadata;
	//デリゲート検索制御クラス
	private DelegationTileEntitySearchControl dSearchControl = new DelegationTileEntitySearchControl();

	public void readFromNBT(NBTTagCompound par1nbtTagCompound) {
		super.readFromNBT(par1nbtTagCompound);
		
		// A missing key reads as 0, so an entity without saved data falls back to id 0 and
		// metadata 0.
		this.originalBlockId = par1nbtTagCompound.getInteger("OriginalBlockId");
		this.originalBlockMetadata = par1nbtTagCompound.getInteger("OriginalBlockMetadata");
		this.readFromNBTSearchControl(par1nbtTagCompound);
	}

	public void writeToNBT(NBTTagCompound par1nbtTagCompound) {
		super.writeToNBT(par1nbtTagCompound);
		
		// These two values must be saved, because restoring the original block depends on them.
		par1nbtTagCompound.setInteger("OriginalBlockId", this.originalBlockId);
		par1nbtTagCompound.setInteger("OriginalBlockMetadata", this.originalBlockMetadata);
		this.writeToNBTSearchControl(par1nbtTagCompound);
	}

	public void setOriginalBlockId(int id) {
		this.originalBlockId = id;
		this.markDirty();
	}
	
	public int getOriginalBlockId() {
		return this.originalBlockId;
	}
	
	public Block getOriginalBlock() {
		// Looks the id up directly in the block table, so an unregistered id yields whatever the
		// table holds, possibly null.
		return Block.blocksList[getOriginalBlockId()];
	}
	
	public void setOriginalBlockMetadata(int metadata) {
		this.originalBlockMetadata = metadata;
		this.markDirty();
	}
	
	public int getOriginalBlockMetadata() {
		return this.originalBlockMetadata;
	}
	
	public void setDataFromPacket(int[] data_int, float[] data_float, String[] data_string) {
		// The search control fields come first in the packet; the remainder must then carry the
		// original block id at index 0 and metadata at index 1.
		data_int = this.setSearchControlDataFromPacket(data_int);
		
		this.originalBlockId = data_int[0];
		this.originalBlockMetadata = data_int[1];
		this.markDirty();
	}

	// === 検索制御板 ===
	@Override
	public void readFromNBTSearchControl(NBTTagCompound nbtTagCompound) {
		dSearchControl.readFromNBTSearchControl(nbtTagCompound);
	}

	@Override
	public void writeToNBTSearchControl(NBTTagCompound nbtTagCompound) {
		dSearchControl.writeToNBTSearchControl(nbtTagCompound);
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
		dSearchControl.setSearchType(side, type);
		this.markDirty();
	}

	@Override
	public int getSearchType(int side) {
		return dSearchControl.getSearchType(side);
	}

	@Override
	public void setSearchTypeXM(int type) {
		dSearchControl.setSearchTypeXM(type);
		this.markDirty();
	}

	@Override
	public int getSearchTypeXM() {
		return dSearchControl.getSearchTypeXM();
	}

	@Override
	public void setSearchTypeXP(int type) {
		dSearchControl.setSearchTypeXP(type);
		this.markDirty();
	}

	@Override
	public int getSearchTypeXP() {
		return dSearchControl.getSearchTypeXP();
	}

	@Override
	public void setSearchTypeYM(int type) {
		dSearchControl.setSearchTypeYM(type);
		this.markDirty();
	}

	@Override
	public int getSearchTypeYM() {
		return dSearchControl.getSearchTypeYM();
	}

	@Override
	public void setSearchTypeYP(int type) {
		dSearchControl.setSearchTypeYP(type);
		this.markDirty();
	}

	@Override
	public int getSearchTypeYP() {
		return dSearchControl.getSearchTypeYP();
	}

	@Override
	public void setSearchTypeZM(int type) {
		dSearchControl.setSearchTypeZM(type);
		this.markDirty();
	}

	@Override
	public int getSearchTypeZM() {
		return dSearchControl.getSearchTypeZM();
	}

	@Override
	public void setSearchTypeZP(int type) {
		dSearchControl.setSearchTypeZP(type);
		this.markDirty();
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
		this.markDirty();
	}

	@Override
	public int getAllSearchTypeBit() {
		return dSearchControl.getAllSearchTypeBit();
	}

	@Override
	public void changeSearchControlAngle(int angle_flag_yaw,
			int angle_flag_pitch, int angle_flag_roll) {
		// An angle change does not mark the entity dirty here, unlike the search type setters.
		dSearchControl.changeSearchControlAngle(angle_flag_yaw, angle_flag_pitch, angle_flag_roll);
	}

	@Override
	public int[] setSearchControlDataFromPacket(int[] data_int) {
		return dSearchControl.setSearchControlDataFromPacket(data_int);
	}

	@Override
	public int[] setSearchControlDataToPacket(int[] data_int) {
		return dSearchControl.setSearchControlDataToPacket(data_int);
	}
}
