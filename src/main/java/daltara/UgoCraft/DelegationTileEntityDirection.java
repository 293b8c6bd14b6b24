package daltara.UgoCraft;

import unnamed.ady;

/**
 * Holds the facing side 0 to 5 of a tile entity. The same state goes to NBT and to packets.
 */
public class DelegationTileEntityDirection implements InterfaceTileEntityDirection {

    /**
     * 0 is -Y in the shared side numbering.
     */
    private int direction = 0;

    @Override
    public void readFromNBTDirection(ady par1nbtTagCompound) {
        direction = par1nbtTagCompound.f("Direction");
    }

    @Override
    public void writeToNBTDirection(ady par1nbtTagCompound) {
        par1nbtTagCompound.a("Direction", direction);
    }

    @Override
    public void setDirection(int direction) {
        this.direction = direction;
    }

    @Override
    public int getDirection() {
        return direction;
    }

    @Override
    public void changeDirectionAngle(int angle_flag_yaw, int angle_flag_pitch, int angle_flag_roll) {
        // LocationData の回転と同じ順番（ヨー、ピッチ、ロール）で向きを回す
        // getDirection turns pitch and roll the way the metadata tables read them, opposite to the positions
        direction = new LocationData(0, 0, 0).getDirection(direction, angle_flag_yaw, (4 - angle_flag_pitch) % 4, (4 - angle_flag_roll) % 4);
    }

    @Override
    public int[] setDirectionDataFromPacket(int[] data_int) {
        // [0] holds the side; the rest is returned.
        direction = data_int[0];

        // With a single element, an empty array is returned.
        int[] return_data_int = new int[data_int.length - 1];
        for(int i = 0; i < return_data_int.length; i++) {
            return_data_int[i] = data_int[i + 1];
        }
        return return_data_int;
    }

    @Override
    public int[] setDirectionDataToPacket(int[] data_int) {
        // The side comes first, as setDirectionDataFromPacket reads it; a null tail counts as
        // empty.
        int[] packet_int_array = new int[(data_int != null ? data_int.length : 0) + 1];
        packet_int_array[0] = direction;
        if(data_int != null) {
            for(int i = 0; i < data_int.length; i++) {
                packet_int_array[i + 1] = data_int[i];
            }
        }
        return packet_int_array;
    }
}
