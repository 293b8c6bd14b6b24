/*
 * Per-face plate types plus drop-item and camouflage flags, reached by side index or by named face
 * accessors, and convertible to a packed int, a compound tag and packet int arrays.
 */
package daltara.UgoCraft;

import unnamed.ady;

public interface InterfaceTileEntitySearchControl {
    /**
     * Quarter-turn counts; in DelegationTileEntitySearchControl any value other than the three
     * nonzero ones leaves the faces unchanged.
     */
    static int ANGLE_0   = 0;
    static int ANGLE_90  = 1;
    static int ANGLE_180 = 2;
    static int ANGLE_270 = 3;

    void readFromNBTSearchControl(ady par1nbtTagCompound);
    void writeToNBTSearchControl(ady par1nbtTagCompound);

    void setFlagDropItem(boolean flag);
    boolean getFlagDropItem();
    void setFlagCamouflage(boolean flag);
    boolean getFlagCamouflage();
    void setSearchType(int side, int type);
    int getSearchType(int side);
    void setSearchTypeXM(int type);
    int getSearchTypeXM();
    void setSearchTypeXP(int type);
    int getSearchTypeXP();
    void setSearchTypeYM(int type);
    int getSearchTypeYM();
    void setSearchTypeYP(int type);
    int getSearchTypeYP();
    void setSearchTypeZM(int type);
    int getSearchTypeZM();
    void setSearchTypeZP(int type);
    int getSearchTypeZP();
    int getTypeNum(int type);
    void setAllSearchTypeBit(int bit);
    int getAllSearchTypeBit();
    void changeSearchControlAngle(int angle_flag_yaw, int angle_flag_pitch, int angle_flag_roll);
    int[] setSearchControlDataFromPacket(int[] data_int);
    int[] setSearchControlDataToPacket(int[] data_int);
}
