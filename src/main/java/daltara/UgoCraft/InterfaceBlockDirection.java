/*
 * Contract for blocks that pick a facing from a placing entity and read or store that facing at a
 * position.
 */
package daltara.UgoCraft;

import unnamed.acq;
import unnamed.ali;

public interface InterfaceBlockDirection {
    static int DIRECTION_TYPE_4SIDE = 2;
    static int DIRECTION_TYPE_6SIDE = 4;
    int determineDirection(int x, int y, int z, acq entityliving);
    int getDirection(ali world, int x, int y, int z);
    void setDirection(ali world, int x, int y, int z, int direction);
}
