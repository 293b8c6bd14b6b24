/*
 * Stores one int direction, with tag load and save, rotation by three angle flags, and int-array
 * packet conversion; DelegationBlockDirection uses getDirection and setDirection.
 */
package daltara.UgoCraft;

import unnamed.ady;

public interface InterfaceTileEntityDirection {
    public void readFromNBTDirection(ady par1nbtTagCompound);
    public void writeToNBTDirection(ady par1nbtTagCompound);

    public void setDirection(int direction);
    public int getDirection();
    public void changeDirectionAngle(int angle_flag_yaw, int angle_flag_pitch, int angle_flag_roll);
    public int[] setDirectionDataFromPacket(int[] data_int);
    public int[] setDirectionDataToPacket(int[] data_int);
}
