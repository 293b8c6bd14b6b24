/*
 * Holds one plate type per block face plus a drop-item flag and a camouflage flag, and converts
 * that state to and from a compound tag, a single packed int and packet int arrays. Faces are
 * reached either by side index through setSearchType and getSearchType or by the named per-face
 * accessors, and both routes touch the same six fields. changeSearchControlAngle permutes the six
 * fields to follow a rotation. The two packet methods mirror each other, so further data can
 * follow the first two ints.
 */
package daltara.UgoCraft;

import unnamed.ady;

public class DelegationTileEntitySearchControl implements InterfaceTileEntitySearchControl {

    /**
     * Defaults: plates drop on removal, there is no camouflage, and every face has type 0.
     */
    private boolean flagDropItem = true;
    private boolean flagCamouflage = false;
    private int searchTypeXM = 0;
    private int searchTypeXP = 0;
    private int searchTypeYM = 0;
    private int searchTypeYP = 0;
    private int searchTypeZM = 0;
    private int searchTypeZP = 0;

    @Override
    public void readFromNBTSearchControl(ady par1nbtTagCompound) {
        // Each key here must match one written by writeToNBTSearchControl; renaming a key on only
        // one side breaks loading of saved state.
        flagDropItem = par1nbtTagCompound.o("FlagDropItem");
        flagCamouflage = par1nbtTagCompound.o("FlagCamouflage");
        searchTypeXM = par1nbtTagCompound.f("SearchTypeXM");
        searchTypeXP = par1nbtTagCompound.f("SearchTypeXP");
        searchTypeYM = par1nbtTagCompound.f("SearchTypeYM");
        searchTypeYP = par1nbtTagCompound.f("SearchTypeYP");
        searchTypeZM = par1nbtTagCompound.f("SearchTypeZM");
        searchTypeZP = par1nbtTagCompound.f("SearchTypeZP");
    }

    @Override
    public void writeToNBTSearchControl(ady par1nbtTagCompound) {
        par1nbtTagCompound.a("FlagDropItem", flagDropItem);
        par1nbtTagCompound.a("FlagCamouflage", flagCamouflage);
        par1nbtTagCompound.a("SearchTypeXM", searchTypeXM);
        par1nbtTagCompound.a("SearchTypeXP", searchTypeXP);
        par1nbtTagCompound.a("SearchTypeYM", searchTypeYM);
        par1nbtTagCompound.a("SearchTypeYP", searchTypeYP);
        par1nbtTagCompound.a("SearchTypeZM", searchTypeZM);
        par1nbtTagCompound.a("SearchTypeZP", searchTypeZP);
    }

    @Override
    public void setFlagDropItem(boolean flag) {
        flagDropItem = flag;
    }

    @Override
    public boolean getFlagDropItem() {
        return flagDropItem;
    }

    @Override
    public void setFlagCamouflage(boolean flag) {
        flagCamouflage = flag;
    }

    @Override
    public boolean getFlagCamouflage() {
        return flagCamouflage;
    }

    @Override
    public void setSearchType(int side, int type) {
        // Side indexes map 0 to YM, 1 to YP, 2 to ZM, 3 to ZP, 4 to XM and 5 to XP. An index
        // outside 0..5 is ignored here and reads as 0 in getSearchType.
        if(side == 0) {
            setSearchTypeYM(type);
        }
        else if(side == 1) {
            setSearchTypeYP(type);
        }
        else if(side == 2) {
            setSearchTypeZM(type);
        }
        else if(side == 3) {
            setSearchTypeZP(type);
        }
        else if(side == 4) {
            setSearchTypeXM(type);
        }
        else if(side == 5) {
            setSearchTypeXP(type);
        }
    }

    @Override
    public int getSearchType(int side) {
        if(side == 0) {
            return getSearchTypeYM();
        }
        else if(side == 1) {
            return getSearchTypeYP();
        }
        else if(side == 2) {
            return getSearchTypeZM();
        }
        else if(side == 3) {
            return getSearchTypeZP();
        }
        else if(side == 4) {
            return getSearchTypeXM();
        }
        else if(side == 5) {
            return getSearchTypeXP();
        }

        return 0;
    }

    @Override
    public void setSearchTypeXM(int type) {
        searchTypeXM = type;
    }

    @Override
    public int getSearchTypeXM() {
        return searchTypeXM;
    }

    @Override
    public void setSearchTypeXP(int type) {
        searchTypeXP = type;
    }

    @Override
    public int getSearchTypeXP() {
        return searchTypeXP;
    }

    @Override
    public void setSearchTypeYM(int type) {
        searchTypeYM = type;
    }

    @Override
    public int getSearchTypeYM() {
        return searchTypeYM;
    }

    @Override
    public void setSearchTypeYP(int type) {
        searchTypeYP = type;
    }

    @Override
    public int getSearchTypeYP() {
        return searchTypeYP;
    }

    @Override
    public void setSearchTypeZM(int type) {
        searchTypeZM = type;
    }

    @Override
    public int getSearchTypeZM() {
        return searchTypeZM;
    }

    @Override
    public void setSearchTypeZP(int type) {
        searchTypeZP = type;
    }

    @Override
    public int getSearchTypeZP() {
        return searchTypeZP;
    }

    @Override
    public int getTypeNum(int type) {
        // Counts the faces whose type equals the argument; one-way on XM and ZP gives 2.
        int num = 0;
        for(int i = 0; i < 6; i++) {
            num += getSearchType(i) == type ? 1 : 0;
        }
        return num;
    }

    @Override
    public void setAllSearchTypeBit(int bit) {
        // Each face takes 5 bits: XM 0-4, XP 5-9, YM 10-14, YP 15-19, ZM 20-24 and ZP 25-29,
        // leaving bits 30 and 31 unused. Each mask is 31 shifted into its slot.
        searchTypeXM = bit & 31;
        searchTypeXP = (bit & 992) >> 5;
        searchTypeYM = (bit & 31744) >> 10;
        searchTypeYP = (bit & 1015808) >> 15;
        searchTypeZM = (bit & 32505856) >> 20;
        searchTypeZP = (bit & 1040187392) >> 25;
    }

    @Override
    public int getAllSearchTypeBit() {
        int bit = 0;
        // Types are cut to their low 5 bits, so only values 0..31 survive a round trip. For
        // example, XP 3 and YM 1 pack to 96 + 1024 = 1120, and setAllSearchTypeBit(1120) gives
        // back XP 3, YM 1 and 0 on every other face.
        bit |= searchTypeXM & 31;
        bit |= (searchTypeXP & 31) << 5;
        bit |= (searchTypeYM & 31) << 10;
        bit |= (searchTypeYP & 31) << 15;
        bit |= (searchTypeZM & 31) << 20;
        bit |= (searchTypeZP & 31) << 25;
        return bit;
    }

    /**
     * Yaw, pitch and roll are applied in that order, and quarter turns about different axes do not
     * commute, so changing the order changes the result. Each 90 or 270 turn cycles four faces and
     * each 180 swaps two opposite pairs; any other flag value, such as ANGLE_0, leaves that axis
     * alone.
     */
    @Override
    public void changeSearchControlAngle(int angle_flag_yaw, int angle_flag_pitch, int angle_flag_roll) {
        //Yaw
        if(angle_flag_yaw == ANGLE_90) {
            // Yaw 90 leaves YM and YP alone and moves the plate on ZM to XM, XP to ZM, ZP to XP
            // and XM to ZP.
            int tmp = searchTypeXM;
            searchTypeXM = searchTypeZM;
            searchTypeZM = searchTypeXP;
            searchTypeXP = searchTypeZP;
            searchTypeZP = tmp;
        }
        else if(angle_flag_yaw == ANGLE_180) {
            int tmp = searchTypeXM;
            searchTypeXM = searchTypeXP;
            searchTypeXP = tmp;
            tmp = searchTypeZM;
            searchTypeZM = searchTypeZP;
            searchTypeZP = tmp;
        }
        else if(angle_flag_yaw == ANGLE_270) {
            // Yaw 270 is the reverse cycle of yaw 90, so applying both restores the faces.
            int tmp = searchTypeXM;
            searchTypeXM = searchTypeZP;
            searchTypeZP = searchTypeXP;
            searchTypeXP = searchTypeZM;
            searchTypeZM = tmp;
        }

        //Pitch
        if(angle_flag_pitch == ANGLE_90) {
            // Pitch turns cycle the X and Y faces and leave the Z faces alone; roll below does the
            // same for the Z and Y faces and leaves the X faces.
            int tmp = searchTypeXM;
            searchTypeXM = searchTypeYP;
            searchTypeYP = searchTypeXP;
            searchTypeXP = searchTypeYM;
            searchTypeYM = tmp;
        }
        else if(angle_flag_pitch == ANGLE_180) {
            int tmp = searchTypeXM;
            searchTypeXM = searchTypeXP;
            searchTypeXP = tmp;
            tmp = searchTypeYM;
            searchTypeYM = searchTypeYP;
            searchTypeYP = tmp;
        }
        else if(angle_flag_pitch == ANGLE_270) {
            int tmp = searchTypeXM;
            searchTypeXM = searchTypeYM;
            searchTypeYM = searchTypeXP;
            searchTypeXP = searchTypeYP;
            searchTypeYP = tmp;
        }

        //Roll
        if(angle_flag_roll == ANGLE_90) {
            int tmp = searchTypeZM;
            searchTypeZM = searchTypeYM;
            searchTypeYM = searchTypeZP;
            searchTypeZP = searchTypeYP;
            searchTypeYP = tmp;
        }
        else if(angle_flag_roll == ANGLE_180) {
            int tmp = searchTypeZM;
            searchTypeZM = searchTypeZP;
            searchTypeZP = tmp;
            tmp = searchTypeYM;
            searchTypeYM = searchTypeYP;
            searchTypeYP = tmp;
        }
        else if(angle_flag_roll == ANGLE_270) {
            int tmp = searchTypeZM;
            searchTypeZM = searchTypeYP;
            searchTypeYP = searchTypeZP;
            searchTypeZP = searchTypeYM;
            searchTypeYM = tmp;
        }
    }

    @Override
    public int[] setSearchControlDataFromPacket(int[] data_int) {
        // Needs at least two ints, or an ArrayIndexOutOfBoundsException is thrown. Index 1 turns
        // camouflage on only when it is exactly 1, and the drop-item flag is not carried at all.
        setAllSearchTypeBit(data_int[0]);
        setFlagCamouflage(data_int[1] == 1);

        //先頭2つを除いた残りのデータを返す
        int[] return_data_int = new int[data_int.length - 2];
        for(int i = 0; i < return_data_int.length; i++) {
            return_data_int[i] = data_int[i + 2];
        }
        return return_data_int;
    }

    @Override
    public int[] setSearchControlDataToPacket(int[] data_int) {
        // A null input gives a two-int array. For example, {7} becomes {packed bits, flag, 7},
        // which setSearchControlDataFromPacket turns back into {7}.
        int[] packet_int_array = new int[(data_int != null ? data_int.length : 0) + 2];
        packet_int_array[0] = getAllSearchTypeBit();
        packet_int_array[1] = getFlagCamouflage() ? 1 : 0;
        if(data_int != null) {
            for(int i = 0; i < data_int.length; i++) {
                packet_int_array[i + 2] = data_int[i];
            }
        }
        return packet_int_array;
    }
}
