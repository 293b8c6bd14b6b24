/*
 * Picks a facing code for a block from an entity's position and angle, and reads or writes the
 * stored facing at a position through InterfaceTileEntityDirection. directionType is fixed at
 * construction and decides whether up and down facings are possible.
 */
package daltara.UgoCraft;

import unnamed.acq;
import unnamed.ali;
import unnamed.gk;

public class DelegationBlockDirection implements InterfaceBlockDirection {

    private int directionType = 0;

    protected DelegationBlockDirection(int direction_type) {
        directionType = direction_type;
    }

    @Override
    public int determineDirection(int x, int y, int z, acq entityliving) {
        if(directionType == DIRECTION_TYPE_4SIDE){
            // u times 4/360 plus 0.5 goes through gk.c and then &3, which keeps the index in 0..3
            // even for negative input; indexes 0, 1, 2 and 3 map to codes 2, 5, 3 and 4.
            int side_index = gk.c(entityliving.u * 4.0F / 360.0F + 0.5D) & 3;
            if(side_index == 0) return 2;
            if(side_index == 1) return 5;
            if(side_index == 2) return 3;
            if(side_index == 3) return 4;
            return 0;
        }

        if(directionType == DIRECTION_TYPE_6SIDE) {
            // Up or down is possible only when gk.e of both the o and q offsets is under 2: eye_y
            // more than 2 above y gives 1, below y gives 0, and anything else falls through to the
            // horizontal rule.
            if(gk.e((float)entityliving.o - x) < 2.0F && gk.e((float)entityliving.q - z) < 2.0F){
                double eye_y = entityliving.p + 1.82D - entityliving.H;
                if(eye_y - y > 2.0D) return 1;
                if(y - eye_y > 0.0D) return 0;
            }
            int side_index = gk.c(entityliving.u * 4.0F / 360.0F + 0.5D) & 3;
            if(side_index == 0) return 2;
            if(side_index == 1) return 5;
            if(side_index == 2) return 3;
            if(side_index == 3) return 4;
            return 0;
        }

        return 0;
    }

    @Override
    public int getDirection(ali world, int x, int y, int z) {
        // Throws ClassCastException if the object world.b gives for the position does not
        // implement InterfaceTileEntityDirection.
        return ((InterfaceTileEntityDirection)world.b(x, y, z)).getDirection();
    }

    @Override
    public void setDirection(ali world, int x, int y, int z, int direction) {
        ((InterfaceTileEntityDirection)world.b(x, y, z)).setDirection(direction);
    }
}
