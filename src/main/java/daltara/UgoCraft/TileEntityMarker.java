/*
 * Holds a marker's search-control data and nothing else, inside a
 * DelegationTileEntitySearchControl to which every interface method forwards. a(ady) and b(ady)
 * run the superclass first and then the delegate's NBT section. setDataFromPacket loads only the
 * search-control ints. The search-type and bit setters call j() afterwards, but the flag setters
 * and changeSearchControlAngle do not.
 */
package daltara.UgoCraft;

import unnamed.ady;
import unnamed.kw;

public class TileEntityMarker extends kw implements InterfaceTileEntitySearchControl {
	
	// デリゲート検索制御クラス
	private DelegationTileEntitySearchControl dSearchControl = new DelegationTileEntitySearchControl();

	public void a(ady par1nbtTagCompound) {
		super.a(par1nbtTagCompound);
		readFromNBTSearchControl(par1nbtTagCompound);
	}

	public void b(ady par1nbtTagCompound) {
		super.b(par1nbtTagCompound);
		writeToNBTSearchControl(par1nbtTagCompound);
	}

	public void setDataFromPacket(int[] data_int, float[] data_float, String[] data_string) {
		// The marker has no further packet fields after search control, so the returned remainder
		// is not kept.
		setSearchControlDataFromPacket(data_int);
		
		// j() runs once, after the whole packet has been applied.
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
		// ItemSearchControlPlate calls getTypeNum with SCP_TYPE_NULL on a
		// TileEntitySearchControlBlock and compares the result with 6.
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
		// Returns the array left after the delegate reads its fields. Callers with more fields
		// read them from this result, as TileEntitySearchControlBlock does with the original block
		// id and metadata.
		return dSearchControl.setSearchControlDataFromPacket(data_int);
	}

	@Override
	public int[] setSearchControlDataToPacket(int[] data_int) {
		// Returns the array the delegate produces, so a caller can chain further data onto it.
		return dSearchControl.setSearchControlDataToPacket(data_int);
	}
}
