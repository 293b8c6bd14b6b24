/*
 * Holds the state for a block that has a search-control plate: the replaced block's id and
 * metadata alongside the delegated search-control data. ItemSearchControlPlate fills in the
 * original id and metadata after swapping in the search-control block. When a plate change fails
 * with six null types, it reads them back to restore the block. In NBT these values sit under
 * named keys. In the packet int array the search-control ints come first, with id and metadata at
 * indices 0 and 1 of the remainder.
 */
package daltara.UgoCraft;

import unnamed.ady;
import unnamed.kw;
import unnamed.pb;

public class TileEntitySearchControlBlock extends kw implements
		InterfaceTileEntitySearchControl {
	
	//元ブロックのID
	private int originalBlockId;
	//元ブロックのMetadata
	private int originalBlockMetadata;
	//デリゲート検索制御クラス
	private DelegationTileEntitySearchControl dSearchControl = new DelegationTileEntitySearchControl();

	public void a(ady par1nbtTagCompound) {
		super.a(par1nbtTagCompound);
		
		this.originalBlockId = par1nbtTagCompound.f("OriginalBlockId");
		this.originalBlockMetadata = par1nbtTagCompound.f("OriginalBlockMetadata");
		this.readFromNBTSearchControl(par1nbtTagCompound);
	}

	public void b(ady par1nbtTagCompound) {
		super.b(par1nbtTagCompound);
		
		par1nbtTagCompound.a("OriginalBlockId", this.originalBlockId);
		par1nbtTagCompound.a("OriginalBlockMetadata", this.originalBlockMetadata);
		this.writeToNBTSearchControl(par1nbtTagCompound);
	}

	public void setOriginalBlockId(int id) {
		this.originalBlockId = id;
		// Each original-block setter calls j(), while setDataFromPacket assigns both fields
		// directly and calls j() once.
		this.j();
	}
	
	public int getOriginalBlockId() {
		return this.originalBlockId;
	}
	
	public pb getOriginalBlock() {
		// Looks up the stored id in pb.m. An id outside the array's bounds throws
		// ArrayIndexOutOfBoundsException, and an empty entry gives null.
		return pb.m[getOriginalBlockId()];
	}
	
	public void setOriginalBlockMetadata(int metadata) {
		this.originalBlockMetadata = metadata;
		this.j();
	}
	
	public int getOriginalBlockMetadata() {
		return this.originalBlockMetadata;
	}
	
	public void setDataFromPacket(int[] data_int, float[] data_float, String[] data_string) {
		// The delegate strips its fields and returns the rest, so the remaining array must hold at
		// least two ints.
		data_int = this.setSearchControlDataFromPacket(data_int);
		
		this.originalBlockId = data_int[0];
		this.originalBlockMetadata = data_int[1];
		this.j();
	}

	// === 検索制御板 ===
	@Override
	public void readFromNBTSearchControl(ady nbtTagCompound) {
		dSearchControl.readFromNBTSearchControl(nbtTagCompound);
	}

	@Override
	public void writeToNBTSearchControl(ady nbtTagCompound) {
		dSearchControl.writeToNBTSearchControl(nbtTagCompound);
	}

	@Override
	public void setFlagDropItem(boolean flag) {
		// ItemSearchControlPlate sets this to false before putting the original block back.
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
		// A result of 6 for SCP_TYPE_NULL makes ItemSearchControlPlate restore the original block
		// after a failed plate change.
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
	public void changeSearchControlAngle(int angle_flag_yaw,
			int angle_flag_pitch, int angle_flag_roll) {
		// No j() call follows the angle change here, unlike the search-type setters.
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
