/*
 * Holds one block entry of a structure: its grid position x, y, z, block id and metadata, an
 * optional tile-entity compound, connection and render flags, and a world-space plan position with
 * bounding and collision boxes. An entry is built from grid coordinates, from the comma form
 * written by toStringAllData, or from the ady compound written by toNBT, and the two formats carry
 * different field sets. The rotation methods take yaw, pitch and roll as ANGLE_* quarter-turn
 * flags, always applied in that order. getPos turns the coordinates, getDirection turns a side
 * index 0..5, and getMetadata uses getDirection to re-encode the metadata of a few block kinds.
 * setBlockId keeps blockParameter in step with blockId, and setPlanPos reads blockParameter to
 * size the boxes.
 */
package daltara.UgoCraft;

import unnamed.ady;
import unnamed.kw;
import unnamed.nr;
import unnamed.pb;
import unnamed.wu;

public class LocationData
{
    /**
     * Quarter-turn flags used by every rotation method; any other value matches no branch and acts
     * like ANGLE_0.
     */
    public static final int ANGLE_0 = 0;
    public static final int ANGLE_90 = 1;
    public static final int ANGLE_180 = 2;
    public static final int ANGLE_270 = 3;

    /**
     * Five entries for indices 0..4, with 0 and 4 both giving ANGLE_0, so a direction value of 4
     * rotates the same as 0; an index outside 0..4 throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] DIRECTION_TO_ANGLE_FLAG =
    {
            LocationData.ANGLE_0,
            LocationData.ANGLE_90,
            LocationData.ANGLE_180,
            LocationData.ANGLE_270,
            LocationData.ANGLE_0
    };

    /**
     * Grid position; equals, hashCode and toString depend on these three fields alone, so changing
     * them through setLocation while the entry sits in a hash-based collection leaves it under its
     * old hash.
     */
    public int x;
    public int y;
    public int z;
    /**
     * Carried only by the NBT form; the string constructor leaves these at 0.
     */
    public int startX;
    public int startY;
    public int startZ;
    /**
     * Assign through setBlockId so blockParameter is looked up again; a direct write would leave
     * the old parameter in place.
     */
    public int blockId;
    public int metadata;
    /**
     * Filled by setTileEntity and read by putTileEntity; it stays null until one of them or the
     * NBT constructor supplies it, and the string form never carries it.
     */
    public ady nbtTagCompound;
    public int direction;
    public double posX;
    public double posY;
    public double posZ;
    public int layer;
    /**
     * Written to the string form as bit 1, and the six connection flags that follow as bits 2, 4,
     * 8, 16, 32 and 64 in declaration order; setFlagConnectionBlock sets them by side index.
     */
    public boolean flagCollisionCheck;
    public boolean flagConnectionBlockXM;
    public boolean flagConnectionBlockXP;
    public boolean flagConnectionBlockZM;
    public boolean flagConnectionBlockZP;
    public boolean flagConnectionBlockYM;
    public boolean flagConnectionBlockYP;
    public int renderBlockId;
    public int renderMetadata;
    /**
     * Stored only in the NBT form; set by side index through setFlagRender.
     */
    public boolean flagRenderBottom;
    public boolean flagRenderTop;
    public boolean flagRenderEast;
    public boolean flagRenderWest;
    public boolean flagRenderNorth;
    public boolean flagRenderSouth;
    /**
     * Derived by setBlockId from pb.m[blockId]; setPlanPos reads its width and height.
     */
    public BlockParameter blockParameter;
    public EntityBlock entityBlock;

    /**
     * Written only through setPlanPos, so the boxes below always match these values.
     */
    private double planPosX;
    private double planPosY;
    private double planPosZ;
    /**
     * Null until the first setPlanPos call; the six collision boxes are thin slabs cut from the
     * faces of boundingPlanAABB.
     */
    public wu boundingPlanAABB;
    public wu collisionPlanAABBXM;
    public wu collisionPlanAABBXP;
    public wu collisionPlanAABBYM;
    public wu collisionPlanAABBYP;
    public wu collisionPlanAABBZM;
    public wu collisionPlanAABBZP;

    /**
     * Sets only the coordinates; blockId stays 0 and blockParameter stays null until setBlockId is
     * called, and setPlanPos needs that call first.
     */
    public LocationData(final int x , final int y , final int z)
    {
        this.setLocation(x , y , z);
    }

    /**
     * Parses the 13-field form written by toStringAllData: x, y, z, block id, metadata, posX,
     * posY, posZ, direction, layer, render id, render metadata and a flag bitmask.
     */
    public LocationData(final String string)
    {
        // Fewer than 13 fields throws ArrayIndexOutOfBoundsException, and a non-numeric field
        // throws NumberFormatException from parseInt or parseDouble.
        final String[] data_string = string.split(",");
        this.x = Integer.parseInt(data_string[0]);
        this.y = Integer.parseInt(data_string[1]);
        this.z = Integer.parseInt(data_string[2]);

        // Goes through setBlockId so blockParameter is resolved along with the id.
        this.setBlockId(Integer.parseInt(data_string[3]));
        this.metadata = Integer.parseInt(data_string[4]);
        this.posX = Double.parseDouble(data_string[5]);
        this.posY = Double.parseDouble(data_string[6]);
        this.posZ = Double.parseDouble(data_string[7]);
        this.direction = Integer.parseInt(data_string[8]);
        this.layer = Integer.parseInt(data_string[9]);
        this.renderBlockId = Integer.parseInt(data_string[10]);
        this.renderMetadata = Integer.parseInt(data_string[11]);

        // Unpacks the bitmask built by toStringAllData; for example 65 = 1 + 64 sets
        // flagCollisionCheck and flagConnectionBlockYP and clears the other five.
        final int flag_bit = Integer.parseInt(data_string[12]);
        this.flagCollisionCheck = (flag_bit & 1) == 1;
        this.flagConnectionBlockXM = (flag_bit & 2) == 2;
        this.flagConnectionBlockXP = (flag_bit & 4) == 4;
        this.flagConnectionBlockZM = (flag_bit & 8) == 8;
        this.flagConnectionBlockZP = (flag_bit & 16) == 16;
        this.flagConnectionBlockYM = (flag_bit & 32) == 32;
        this.flagConnectionBlockYP = (flag_bit & 64) == 64;
    }

    /**
     * Reads back the keys written by toNBT: integers through f, the three positions through i,
     * booleans through o and the nested compound through b.
     */
    public LocationData(final ady target_nbt)
    {
        this.x = target_nbt.f("x");
        this.y = target_nbt.f("y");
        this.z = target_nbt.f("z");
        this.startX = target_nbt.f("StartX");
        this.startY = target_nbt.f("StartY");
        this.startZ = target_nbt.f("StartZ");
        this.setBlockId(target_nbt.f("BlockId"));
        this.metadata = target_nbt.f("Metadata");
        // The cast expects the value stored under this key to be an ady.
        this.nbtTagCompound = (ady)target_nbt.b("TileEntityNbtTagCompound");
        this.direction = target_nbt.f("Direction");
        this.posX = target_nbt.i("PosX");
        this.posY = target_nbt.i("PosY");
        this.posZ = target_nbt.i("PosZ");
        this.layer = target_nbt.f("Layer");
        this.renderBlockId = target_nbt.f("RenderBlockId");
        this.renderMetadata = target_nbt.f("RenderMetadata");
        this.flagCollisionCheck = target_nbt.o("FlagCollisionCheck");
        this.flagConnectionBlockXM = target_nbt.o("FlagConnectionBlockXM");
        this.flagConnectionBlockXP = target_nbt.o("FlagConnectionBlockXP");
        this.flagConnectionBlockZM = target_nbt.o("FlagConnectionBlockZM");
        this.flagConnectionBlockZP = target_nbt.o("FlagConnectionBlockZP");
        this.flagConnectionBlockYM = target_nbt.o("FlagConnectionBlockYM");
        this.flagConnectionBlockYP = target_nbt.o("FlagConnectionBlockYP");
        this.flagRenderBottom = target_nbt.o("FlagRenderBottom");
        this.flagRenderTop = target_nbt.o("FlagRenderTop");
        this.flagRenderEast = target_nbt.o("FlagRenderEast");
        this.flagRenderWest = target_nbt.o("FlagRenderWest");
        this.flagRenderNorth = target_nbt.o("FlagRenderNorth");
        this.flagRenderSouth = target_nbt.o("FlagRenderSouth");
    }

    /**
     * Hashes the x,y,z string, so it agrees with equals, which also compares only the coordinates.
     */
    @Override
    public final int hashCode()
    {
        return this.toString().hashCode();
    }

    /**
     * Two entries are equal when their grid coordinates match, whatever their block, metadata or
     * flags.
     */
    @Override
    public final boolean equals(final Object obj)
    {
        final LocationData other = (LocationData)obj;

        if(this.x == other.x && this.y == other.y && this.z == other.z)
        {
            return true;
        }

        return false;
    }

    @Override
    public final String toString()
    {
        return this.x + "," + this.y + "," + this.z;
    }

    /**
     * The inverse of the string constructor: x, y, z and the other listed fields, then the seven
     * collision and connection flags summed into one integer. For example, collision check plus XM
     * gives 1 + 2 = 3. Start coordinates, the tile-entity compound and the render flags are not
     * written.
     */
    public final String toStringAllData()
    {
        return this.x + "," + this.y + "," + this.z + "," +
               this.blockId + "," + this.metadata + "," +
               this.posX + "," + this.posY + "," + this.posZ + "," +
               this.direction + "," + this.layer + "," +
               this.renderBlockId + "," + this.renderMetadata + "," +
               ((this.flagCollisionCheck ? 1 : 0) + (this.flagConnectionBlockXM ? 2 : 0) + (this.flagConnectionBlockXP ? 4 : 0) +
                (this.flagConnectionBlockZM ? 8 : 0) + (this.flagConnectionBlockZP ? 16 : 0) + (this.flagConnectionBlockYM ? 32 : 0) +
                (this.flagConnectionBlockYP ? 64 : 0));
    }

    /**
     * Writes every field the NBT constructor reads, under the same keys, so an entry survives a
     * toNBT and constructor round trip with start coordinates and render flags kept.
     */
    public final ady toNBT()
    {
        final ady target_nbt = new ady();
        target_nbt.a("x" , this.x);
        target_nbt.a("y" , this.y);
        target_nbt.a("z" , this.z);
        target_nbt.a("StartX" , this.startX);
        target_nbt.a("StartY" , this.startY);
        target_nbt.a("StartZ" , this.startZ);
        target_nbt.a("BlockId" , this.blockId);
        target_nbt.a("Metadata" , this.metadata);
        // The nested compound is written only when present, so an entry without tile-entity data
        // adds no key for it.
        if(this.nbtTagCompound != null)
        {
            target_nbt.a("TileEntityNbtTagCompound" , this.nbtTagCompound);
        }
        target_nbt.a("Direction" , this.direction);
        target_nbt.a("PosX" , this.posX);
        target_nbt.a("PosY" , this.posY);
        target_nbt.a("PosZ" , this.posZ);
        target_nbt.a("Layer" , this.layer);
        target_nbt.a("RenderBlockId" , this.renderBlockId);
        target_nbt.a("RenderMetadata" , this.renderMetadata);
        target_nbt.a("FlagCollisionCheck" , this.flagCollisionCheck);
        target_nbt.a("FlagConnectionBlockXM" , this.flagConnectionBlockXM);
        target_nbt.a("FlagConnectionBlockXP" , this.flagConnectionBlockXP);
        target_nbt.a("FlagConnectionBlockZM" , this.flagConnectionBlockZM);
        target_nbt.a("FlagConnectionBlockZP" , this.flagConnectionBlockZP);
        target_nbt.a("FlagConnectionBlockYM" , this.flagConnectionBlockYM);
        target_nbt.a("FlagConnectionBlockYP" , this.flagConnectionBlockYP);
        target_nbt.a("FlagRenderBottom" , this.flagRenderBottom);
        target_nbt.a("FlagRenderTop" , this.flagRenderTop);
        target_nbt.a("FlagRenderEast" , this.flagRenderEast);
        target_nbt.a("FlagRenderWest" , this.flagRenderWest);
        target_nbt.a("FlagRenderNorth" , this.flagRenderNorth);
        target_nbt.a("FlagRenderSouth" , this.flagRenderSouth);

        return target_nbt;
    }

    public final void setLocation(final int x , final int y , final int z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Indexes pb.m by blockId.
     */
    public final pb getBlock()
    {
        return pb.m[this.blockId];
    }

    /**
     * Keeps blockParameter in step with blockId by looking up the element of pb.m at the new id;
     * an id outside pb.m throws ArrayIndexOutOfBoundsException.
     */
    public final void setBlockId(final int block_id)
    {
        this.blockId = block_id;
        this.blockParameter = (BlockParameter)BlockParameter.blockParameter.get(pb.m[this.blockId]);
    }

    /**
     * Rotates the stored grid coordinates by yaw, then pitch, then roll, each by whole quarter
     * turns, and returns one axis: pos_flag 0 gives x, 1 gives y and any other value gives z. The
     * stored fields are left unchanged.
     */
    private final int getPos(final int pos_flag , final int angle_flag_yaw , final int angle_flag_pitch , final int angle_flag_roll)
    {
        int pos_x = this.x;
        int pos_y = this.y;
        int pos_z = this.z;

        // Yaw turns in the x-z plane. ANGLE_90 maps (x, z) to (z, -x), so (1, y, 2) becomes (2, y,
        // -1); ANGLE_180 negates both and ANGLE_270 maps (x, z) to (-z, x).
        if(angle_flag_yaw == LocationData.ANGLE_90)
        {
            int tmp = pos_x;
            pos_x = pos_z;
            pos_z = -tmp;
        }
        else if(angle_flag_yaw == LocationData.ANGLE_180)
        {
            pos_x = -pos_x;
            pos_z = -pos_z;
        }
        else if(angle_flag_yaw == LocationData.ANGLE_270)
        {
            int tmp = pos_x;
            pos_x = -pos_z;
            pos_z = tmp;
        }

        // Pitch turns the yawed result in the x-y plane. ANGLE_90 maps (x, y) to (-y, x), so (2,
        // 3) becomes (-3, 2).
        if(angle_flag_pitch == LocationData.ANGLE_90)
        {
            int tmp = pos_x;
            pos_x = -pos_y;
            pos_y = tmp;
        }
        else if(angle_flag_pitch == LocationData.ANGLE_180)
        {
            pos_x = -pos_x;
            pos_y = -pos_y;
        }
        else if(angle_flag_pitch == LocationData.ANGLE_270)
        {
            int tmp = pos_x;
            pos_x = pos_y;
            pos_y = -tmp;
        }

        // Roll turns the result in the z-y plane. ANGLE_90 maps (z, y) to (y, -z), so (z 4, y 1)
        // becomes (z 1, y -4).
        if(angle_flag_roll == LocationData.ANGLE_90)
        {
            int tmp = pos_z;
            pos_z = pos_y;
            pos_y = -tmp;
        }
        else if(angle_flag_roll == LocationData.ANGLE_180)
        {
            pos_z = -pos_z;
            pos_y = -pos_y;
        }
        else if(angle_flag_roll == LocationData.ANGLE_270)
        {
            int tmp = pos_z;
            pos_z = -pos_y;
            pos_y = tmp;
        }

        return (pos_flag == 0 ? pos_x : (pos_flag == 1 ? pos_y : pos_z));
    }

    /**
     * Without angles this returns x unchanged; the same holds for getY and getZ.
     */
    public final int getX()
    {
        return this.getX(LocationData.ANGLE_0 , LocationData.ANGLE_0 , LocationData.ANGLE_0);
    }

    public final int getX(final int angle_flag_yaw , final int angle_flag_pitch , final int angle_flag_roll)
    {
        return this.getPos(0 , angle_flag_yaw , angle_flag_pitch , angle_flag_roll);
    }

    public final int getY()
    {
        return this.getY(LocationData.ANGLE_0 , LocationData.ANGLE_0 , LocationData.ANGLE_0);
    }

    public final int getY(final int angle_flag_yaw , final int angle_flag_pitch , final int angle_flag_roll)
    {
        return this.getPos(1 , angle_flag_yaw , angle_flag_pitch , angle_flag_roll);
    }

    public final int getZ()
    {
        return this.getZ(LocationData.ANGLE_0 , LocationData.ANGLE_0 , LocationData.ANGLE_0);
    }

    public final int getZ(final int angle_flag_yaw , final int angle_flag_pitch , final int angle_flag_roll)
    {
        return this.getPos(2 , angle_flag_yaw , angle_flag_pitch , angle_flag_roll);
    }

    /**
     * Returns the metadata re-encoded with no rotation, which for some blocks still normalises the
     * value, because it takes the same mapping path.
     */
    public final int getMetadata()
    {
        return this.getMetadata(LocationData.ANGLE_0 , LocationData.ANGLE_0 , LocationData.ANGLE_0);
    }

    // Rotates the block metadata; returns -1 when the rotated orientation cannot be represented
    public final int getMetadata(final int angle_flag_yaw , final int angle_flag_pitch , final int angle_flag_roll)
    {
        // Blocks not matched below keep their metadata unchanged, whatever the angles.
        int metadata = this.metadata;

        // For this block, the low three bits name a horizontal side and bit 8 is kept as is.
        if(this.getBlock() == pb.aR)
        {
            int direction = 0;

            // Metadata 1, 2, 3 and 4 become sides 4, 5, 2 and 3; any other low value cannot be
            // rotated and returns -1 at once.
            final int metadata_direction = metadata & 7;
            if(metadata_direction == 1)
            {
                direction = 4;
            }
            else if(metadata_direction == 2)
            {
                direction = 5;
            }
            else if(metadata_direction == 3)
            {
                direction = 2;
            }
            else if(metadata_direction == 4)
            {
                direction = 3;
            }
            else
            {
                return -1;
            }

            direction = this.getDirection(direction , angle_flag_yaw , angle_flag_pitch , angle_flag_roll);

            // A result of side 0 or 1 has no encoding here, so the rotation is refused with -1.
            if(direction == 0 || direction == 1)
            {
                return -1;
            }

            final int tmp_metadata_direction;
            if(direction == 2)
            {
                tmp_metadata_direction = 3;
            }
            else if(direction == 3)
            {
                tmp_metadata_direction = 4;
            }
            else if(direction == 4)
            {
                tmp_metadata_direction = 1;
            }
            else if(direction == 5)
            {
                tmp_metadata_direction = 2;
            }
            else
            {
                tmp_metadata_direction = 0;
            }

            // Worked example: metadata 9 with yaw ANGLE_90 has low bits 1, so side 4; the yaw step
            // turns it into side 3, which encodes as 4, and with bit 8 kept the result is 12.
            metadata = metadata & 8;
            metadata += tmp_metadata_direction;
        }
        else if(this.getBlock() == pb.aJ)
        {
            // Like the previous block but with an upward case: metadata 5 and 6 both become side
            // 1, which maps back to 5. For metadata 0 or 7 the side stays 0 and still goes through
            // the rotation.
            int direction = 0;

            final int metadata_direction = metadata & 7;
            if(metadata_direction == 1)
            {
                direction = 4;
            }
            else if(metadata_direction == 2)
            {
                direction = 5;
            }
            else if(metadata_direction == 3)
            {
                direction = 2;
            }
            else if(metadata_direction == 4)
            {
                direction = 3;
            }
            else if(metadata_direction == 5)
            {
                direction = 1;
            }
            else if(metadata_direction == 6)
            {
                direction = 1;
            }

            direction = this.getDirection(direction , angle_flag_yaw , angle_flag_pitch , angle_flag_roll);

            // Only side 0 is refused here; side 1 encodes as 5.
            if(direction == 0)
            {
                return -1;
            }

            final int tmp_metadata_direction;
            if(direction == 1)
            {
                tmp_metadata_direction = 5;
            }
            else if(direction == 2)
            {
                tmp_metadata_direction = 3;
            }
            else if(direction == 3)
            {
                tmp_metadata_direction = 4;
            }
            else if(direction == 4)
            {
                tmp_metadata_direction = 1;
            }
            else if(direction == 5)
            {
                tmp_metadata_direction = 2;
            }
            else
            {
                tmp_metadata_direction = 0;
            }

            // Bit 8 is kept and the low three bits are replaced by the rotated encoding.
            metadata = metadata & 8;
            metadata += tmp_metadata_direction;
        }
        else if(this.getBlock() == pb.bh || this.getBlock() == pb.bi)
        {
            // Besides the facing, a second side that starts as 1 is rotated alongside it to test
            // whether the rotation keeps that side in place.
            int direction = 0;
            int direction_u = 1;

            // Only the low two bits hold the facing: 0, 1, 2 and 3 become sides 3, 4, 2 and 5.
            final int metadata_direction = metadata & 3;
            if(metadata_direction == 0)
            {
                direction = 3;
            }
            else if(metadata_direction == 1)
            {
                direction = 4;
            }
            else if(metadata_direction == 2)
            {
                direction = 2;
            }
            else if(metadata_direction == 3)
            {
                direction = 5;
            }

            direction = this.getDirection(direction , angle_flag_yaw , angle_flag_pitch , angle_flag_roll);
            direction_u = this.getDirection(direction_u , angle_flag_yaw , angle_flag_pitch , angle_flag_roll);

            // Any pitch or roll that moves the second side away from 1 makes the result
            // unencodable; yaw never moves sides 0 and 1, so yaw-only rotations always pass this
            // check.
            if(direction_u != 1)
            {
                return -1;
            }

            final int tmp_metadata_direction;
            if(direction == 2)
            {
                tmp_metadata_direction = 2;
            }
            else if(direction == 3)
            {
                tmp_metadata_direction = 0;
            }
            else if(direction == 4)
            {
                tmp_metadata_direction = 1;
            }
            else if(direction == 5)
            {
                tmp_metadata_direction = 3;
            }
            else
            {
                return -1;
            }

            // Bits 4 and 8 are kept and only the low two bits are re-encoded.
            metadata = metadata & 12;
            metadata += tmp_metadata_direction;
        }
        else if(this.getBlock() == pb.aq || this.getBlock() == pb.aQ || this.getBlock() == pb.aP)
        {
            // Here the whole metadata is the side code, with no mask: 1..5 become sides 4, 5, 2, 3
            // and 1. Any other value leaves side 0, which is still rotated and returns -1 if it
            // stays 0.
            int direction = 0;

            final int metadata_direction = metadata;
            if(metadata_direction == 1)
            {
                direction = 4;
            }
            else if(metadata_direction == 2)
            {
                direction = 5;
            }
            else if(metadata_direction == 3)
            {
                direction = 2;
            }
            else if(metadata_direction == 4)
            {
                direction = 3;
            }
            else if(metadata_direction == 5)
            {
                direction = 1;
            }

            direction = this.getDirection(direction , angle_flag_yaw , angle_flag_pitch , angle_flag_roll);

            if(direction == 0)
            {
                return -1;
            }

            final int tmp_metadata_direction;
            if(direction == 1)
            {
                tmp_metadata_direction = 5;
            }
            else if(direction == 2)
            {
                tmp_metadata_direction = 3;
            }
            else if(direction == 3)
            {
                tmp_metadata_direction = 4;
            }
            else if(direction == 4)
            {
                tmp_metadata_direction = 1;
            }
            else if(direction == 5)
            {
                tmp_metadata_direction = 2;
            }
            else
            {
                tmp_metadata_direction = 0;
            }

            // The result is the encoding alone, so nothing else in the old value survives.
            metadata = tmp_metadata_direction;
        }
        else if(this.getBlock() instanceof nr)
        {
            // Two independent sides are carried: the low two bits give a horizontal side (0, 1, 2,
            // 3 become 4, 5, 2, 3) and bit 4 gives vertical side 1, or side 0 when clear.
            final int metadata_direction_0 = metadata & 3;
            final int metadata_direction_1 = metadata & 4;

            int[] direction = new int[2];
            if(metadata_direction_0 == 0)
            {
                direction[0] = 4;
            }
            else if(metadata_direction_0 == 1)
            {
                direction[0] = 5;
            }
            else if(metadata_direction_0 == 2)
            {
                direction[0] = 2;
            }
            else if(metadata_direction_0 == 3)
            {
                direction[0] = 3;
            }

            if(metadata_direction_1 == 0)
            {
                direction[1] = 0;
            }
            else if(metadata_direction_1 == 4)
            {
                direction[1] = 1;
            }

            direction[0] = this.getDirection(direction[0] , angle_flag_yaw , angle_flag_pitch , angle_flag_roll);
            direction[1] = this.getDirection(direction[1] , angle_flag_yaw , angle_flag_pitch , angle_flag_roll);

            int tmp_metadata_direction = 0;
            // Both rotated sides are folded into one value in order: side 0 clears bit 4, side 1
            // sets it, and sides 2..5 replace the low two bits while keeping bit 4. Example:
            // metadata 5 with pitch ANGLE_90 gives sides [0, 5], so bit 4 ends clear and the low
            // bits become 1, giving 1.
            for(int i = 0; i < 2; ++i)
            {
                if(direction[i] == 0)
                {
                    tmp_metadata_direction &= 3;
                }
                else if(direction[i] == 1)
                {
                    tmp_metadata_direction |= 4;
                }
                else if(direction[i] == 2)
                {
                    tmp_metadata_direction = (tmp_metadata_direction & 4) + 2;
                }
                else if(direction[i] == 3)
                {
                    tmp_metadata_direction = (tmp_metadata_direction & 4) + 3;
                }
                else if(direction[i] == 4)
                {
                    tmp_metadata_direction = (tmp_metadata_direction & 4) + 0;
                }
                else if(direction[i] == 5)
                {
                    tmp_metadata_direction = (tmp_metadata_direction & 4) + 1;
                }
            }

            // Bit 8 and higher bits of the old metadata are dropped.
            metadata = tmp_metadata_direction;
        }
        else if(this.getBlock() == pb.ak)
        {
            // Bit 8 set means side 0 and clear means side 1; the rotated side decides bit 8 again.
            final int metadata_direction = metadata & 8;

            int direction = 0;
            if(metadata_direction == 0)
            {
                direction = 1;
            }
            else if(metadata_direction == 8)
            {
                direction = 0;
            }

            direction = this.getDirection(direction , angle_flag_yaw , angle_flag_pitch , angle_flag_roll);

            // The low three bits pass through, and bit 8 is set only when the rotation lands on
            // side 0, so a turn to a horizontal side clears it.
            metadata = (metadata & 7) + (direction == 0 ? 8 : 0);
        }

        // Returns the re-encoded metadata, or the input unchanged for blocks with no rule here.
        return metadata;
    }

    /**
     * Turns a side index 0..5 by yaw, then pitch, then roll, in the same order as getPos. Each
     * step swaps four sides and leaves two fixed, and a value outside 0..5 is returned unchanged.
     * With the side numbering of setFlagConnectionBlock, the yaw step matches getPos: side 2, the
     * vector (0, 0, -1), becomes side 4, the vector (-1, 0, 0).
     */
    public final int getDirection(int direction , final int angle_flag_yaw , final int angle_flag_pitch , final int angle_flag_roll)
    {
        // Yaw cycles the four horizontal sides and leaves 0 and 1 fixed. ANGLE_90 sends 2 to 4, 4
        // to 3, 3 to 5 and 5 to 2; ANGLE_270 runs the same cycle the other way.
        if(angle_flag_yaw == LocationData.ANGLE_90)
        {
            if(direction == 2)
            {
                direction = 4;
            }
            else if(direction == 3)
            {
                direction = 5;
            }
            else if(direction == 4)
            {
                direction = 3;
            }
            else if(direction == 5)
            {
                direction = 2;
            }
        }
        else if(angle_flag_yaw == LocationData.ANGLE_180)
        {
            if(direction == 2)
            {
                direction = 3;
            }
            else if(direction == 3)
            {
                direction = 2;
            }
            else if(direction == 4)
            {
                direction = 5;
            }
            else if(direction == 5)
            {
                direction = 4;
            }

        }
        else if(angle_flag_yaw == LocationData.ANGLE_270)
        {
            if(direction == 2)
            {
                direction = 5;
            }
            else if(direction == 3)
            {
                direction = 4;
            }
            else if(direction == 4)
            {
                direction = 2;
            }
            else if(direction == 5)
            {
                direction = 3;
            }
        }

        // Pitch cycles sides 0, 1, 4 and 5 and leaves 2 and 3 fixed. ANGLE_90 sends 0 to 4, 4 to
        // 1, 1 to 5 and 5 to 0.
        if(angle_flag_pitch == LocationData.ANGLE_90)
        {
            if(direction == 0)
            {
                direction = 4;
            }
            else if(direction == 1)
            {
                direction = 5;
            }
            else if(direction == 4)
            {
                direction = 1;
            }
            else if(direction == 5)
            {
                direction = 0;
            }
        }
        else if(angle_flag_pitch == LocationData.ANGLE_180)
        {
            if(direction == 0)
            {
                direction = 1;
            }
            else if(direction == 1)
            {
                direction = 0;
            }
            else if(direction == 4)
            {
                direction = 5;
            }
            else if(direction == 5)
            {
                direction = 4;
            }
        }
        else if(angle_flag_pitch == LocationData.ANGLE_270)
        {
            if(direction == 0)
            {
                direction = 5;
            }
            else if(direction == 1)
            {
                direction = 4;
            }
            else if(direction == 4)
            {
                direction = 0;
            }
            else if(direction == 5)
            {
                direction = 1;
            }
        }

        // Roll cycles sides 0, 1, 2 and 3 and leaves 4 and 5 fixed. ANGLE_90 sends 0 to 3, 3 to 1,
        // 1 to 2 and 2 to 0.
        if(angle_flag_roll == LocationData.ANGLE_90)
        {
            if(direction == 0)
            {
                direction = 3;
            }
            else if(direction == 1)
            {
                direction = 2;
            }
            else if(direction == 2)
            {
                direction = 0;
            }
            else if(direction == 3)
            {
                direction = 1;
            }
        }
        else if(angle_flag_roll == LocationData.ANGLE_180)
        {
            if(direction == 0)
            {
                direction = 1;
            }
            else if(direction == 1)
            {
                direction = 0;
            }
            else if(direction == 2)
            {
                direction = 3;
            }
            else if(direction == 3)
            {
                direction = 2;
            }
        }
        else if(angle_flag_roll == LocationData.ANGLE_270)
        {
            if(direction == 0)
            {
                direction = 2;
            }
            else if(direction == 1)
            {
                direction = 3;
            }
            else if(direction == 2)
            {
                direction = 1;
            }
            else if(direction == 3)
            {
                direction = 0;
            }
        }

        return direction;
    }

    /**
     * Creates the compound on first use and passes it to tile_entity.b; a null tile entity leaves
     * the entry untouched.
     */
    public final void setTileEntity(final kw tile_entity)
    {
        if(tile_entity != null)
        {
            if(this.nbtTagCompound == null)
            {
                this.nbtTagCompound = new ady();
            }
            tile_entity.b(this.nbtTagCompound);
        }
    }

    /**
     * Applies the stored compound with no rotation.
     */
    public final void putTileEntity(final kw tile_entity)
    {
        this.putTileEntity(tile_entity , LocationData.ANGLE_0 , LocationData.ANGLE_0 , LocationData.ANGLE_0);
    }

    /**
     * Does nothing unless both the tile entity and a stored compound exist. After a(...) reads the
     * compound, the interface hooks get the same angles so the tile entity can turn its own state.
     */
    public final void putTileEntity(final kw tile_entity , final int angle_flag_yaw , final int angle_flag_pitch , final int angle_flag_roll)
    {
        if(tile_entity != null && this.nbtTagCompound != null)
        {
            // j, k and l are saved before a(...) and written back afterwards, so any values the
            // compound would put in them are discarded.
            final int x = tile_entity.j;
            final int y = tile_entity.k;
            final int z = tile_entity.l;
            tile_entity.a(this.nbtTagCompound);
            tile_entity.j = x;
            tile_entity.k = y;
            tile_entity.l = z;

            // The two hooks are checked separately, so a tile entity implementing both gets both
            // calls, search control first.
            if(tile_entity instanceof InterfaceTileEntitySearchControl)
            {
                final InterfaceTileEntitySearchControl tile_entity_sc = (InterfaceTileEntitySearchControl)tile_entity;
                tile_entity_sc.changeSearchControlAngle(angle_flag_yaw , angle_flag_pitch , angle_flag_roll);
            }

            if(tile_entity instanceof InterfaceTileEntityDirection)
            {
                final InterfaceTileEntityDirection tile_entity_d = (InterfaceTileEntityDirection)tile_entity;
                tile_entity_d.changeDirectionAngle(angle_flag_yaw , angle_flag_pitch , angle_flag_roll);
            }
        }
    }

    /**
     * Side numbering: 0 Y-, 1 Y+, 2 Z-, 3 Z+, 4 X-, 5 X+; any other side is ignored.
     */
    public final void setFlagConnectionBlock(final int side , final boolean flag)
    {
        if(side == 0)
        {
            this.flagConnectionBlockYM = flag;
        }
        else if(side == 1)
        {
            this.flagConnectionBlockYP = flag;
        }
        else if(side == 2)
        {
            this.flagConnectionBlockZM = flag;
        }
        else if(side == 3)
        {
            this.flagConnectionBlockZP = flag;
        }
        else if(side == 4)
        {
            this.flagConnectionBlockXM = flag;
        }
        else if(side == 5)
        {
            this.flagConnectionBlockXP = flag;
        }
    }

    /**
     * Side numbering: 0 bottom, 1 top, 2 east, 3 west, 4 north, 5 south; any other side is
     * ignored.
     */
    public final void setFlagRender(final int side , final boolean flag)
    {
        if(side == 0)
        {
            this.flagRenderBottom = flag;
        }
        else if(side == 1)
        {
            this.flagRenderTop = flag;
        }
        else if(side == 2)
        {
            this.flagRenderEast = flag;
        }
        else if(side == 3)
        {
            this.flagRenderWest = flag;
        }
        else if(side == 4)
        {
            this.flagRenderNorth = flag;
        }
        else if(side == 5)
        {
            this.flagRenderSouth = flag;
        }
    }

    /**
     * Stores the plan position and rebuilds all seven boxes from it; blockParameter must be set
     * first, or the width read throws NullPointerException.
     */
    public final void setPlanPos(final double plan_x , final double plan_y , final double plan_z)
    {
        this.planPosX = plan_x;
        this.planPosY = plan_y;
        this.planPosZ = plan_z;

        // The box is centred on the plan position in x and z, and its bottom sits 0.5 below it.
        // Example: plan (10, 5, 10) with width 1 and height 1 gives bounds 9.5, 4.5, 9.5 to 10.5,
        // 5.5, 10.5.
        final float width = this.blockParameter.width / 2.0F;
        final float height = this.blockParameter.height;
        final float y_offset = 0.5F;

        // An existing box is given the new bounds through c, and wu.a is called only while the
        // field is still null.
        if(this.boundingPlanAABB != null)
        {
            this.boundingPlanAABB.c(this.planPosX - width , this.planPosY - y_offset , this.planPosZ - width ,
                                    this.planPosX + width , this.planPosY - y_offset + height , this.planPosZ + width);
        }
        else
        {
            this.boundingPlanAABB = wu.a(this.planPosX - width , this.planPosY - y_offset , this.planPosZ - width ,
                                         this.planPosX + width , this.planPosY - y_offset + height , this.planPosZ + width);
        }

        // The six collision slabs are read from boundingPlanAABB, so it has to be updated first.
        // Each slab is 0.001 thick and lies against one face: XM spans a to a + 0.001 on the first
        // axis, XP spans d - 0.001 to d, and the Y and Z pairs follow the same pattern with b and
        // e, and with c and f.
        if(this.collisionPlanAABBXM != null)
        {
            this.collisionPlanAABBXM.c(this.boundingPlanAABB.a , this.boundingPlanAABB.b , this.boundingPlanAABB.c ,
                                       this.boundingPlanAABB.a + 0.001D , this.boundingPlanAABB.e , this.boundingPlanAABB.f);
        }
        else
        {
            this.collisionPlanAABBXM = wu.a(this.boundingPlanAABB.a , this.boundingPlanAABB.b , this.boundingPlanAABB.c ,
                                            this.boundingPlanAABB.a + 0.001D , this.boundingPlanAABB.e , this.boundingPlanAABB.f);
        }

        if(this.collisionPlanAABBXP != null)
        {
            this.collisionPlanAABBXP.c(this.boundingPlanAABB.d - 0.001D , this.boundingPlanAABB.b , this.boundingPlanAABB.c ,
                                       this.boundingPlanAABB.d , this.boundingPlanAABB.e , this.boundingPlanAABB.f);
        }
        else
        {
            this.collisionPlanAABBXP = wu.a(this.boundingPlanAABB.d - 0.001D , this.boundingPlanAABB.b , this.boundingPlanAABB.c ,
                                            this.boundingPlanAABB.d , this.boundingPlanAABB.e , this.boundingPlanAABB.f);
        }

        if(this.collisionPlanAABBYM != null)
        {
            this.collisionPlanAABBYM.c(this.boundingPlanAABB.a , this.boundingPlanAABB.b , this.boundingPlanAABB.c ,
                                       this.boundingPlanAABB.d , this.boundingPlanAABB.b + 0.001D , this.boundingPlanAABB.f);
        }
        else
        {
            this.collisionPlanAABBYM = wu.a(this.boundingPlanAABB.a , this.boundingPlanAABB.b , this.boundingPlanAABB.c ,
                                            this.boundingPlanAABB.d , this.boundingPlanAABB.b + 0.001D , this.boundingPlanAABB.f);
        }

        if(this.collisionPlanAABBYP != null)
        {
            this.collisionPlanAABBYP.c(this.boundingPlanAABB.a , this.boundingPlanAABB.e - 0.001D , this.boundingPlanAABB.c ,
                                       this.boundingPlanAABB.d , this.boundingPlanAABB.e , this.boundingPlanAABB.f);
        }
        else
        {
            this.collisionPlanAABBYP = wu.a(this.boundingPlanAABB.a , this.boundingPlanAABB.e - 0.001D , this.boundingPlanAABB.c ,
                                            this.boundingPlanAABB.d , this.boundingPlanAABB.e , this.boundingPlanAABB.f);
        }

        if(this.collisionPlanAABBZM != null)
        {
            this.collisionPlanAABBZM.c(this.boundingPlanAABB.a , this.boundingPlanAABB.b , this.boundingPlanAABB.c ,
                                       this.boundingPlanAABB.d , this.boundingPlanAABB.e , this.boundingPlanAABB.c + 0.001D);
        }
        else
        {
            this.collisionPlanAABBZM = wu.a(this.boundingPlanAABB.a , this.boundingPlanAABB.b , this.boundingPlanAABB.c ,
                                            this.boundingPlanAABB.d , this.boundingPlanAABB.e , this.boundingPlanAABB.c + 0.001D);
        }

        if(this.collisionPlanAABBZP != null)
        {
            this.collisionPlanAABBZP.c(this.boundingPlanAABB.a , this.boundingPlanAABB.b , this.boundingPlanAABB.f - 0.001D ,
                                       this.boundingPlanAABB.d , this.boundingPlanAABB.e , this.boundingPlanAABB.f);
        }
        else
        {
            this.collisionPlanAABBZP = wu.a(this.boundingPlanAABB.a , this.boundingPlanAABB.b , this.boundingPlanAABB.f - 0.001D ,
                                            this.boundingPlanAABB.d , this.boundingPlanAABB.e , this.boundingPlanAABB.f);
        }
    }

    /**
     * Read-only access to the plan position last given to setPlanPos; these return 0 before the
     * first call.
     */
    public final double getPlanPosX()
    {
        return this.planPosX;
    }

    public final double getPlanPosY()
    {
        return this.planPosY;
    }

    public final double getPlanPosZ()
    {
        return this.planPosZ;
    }
}
