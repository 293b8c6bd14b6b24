/*
 * Represents one block of a group owned by an EntityUgoCore, identified by groupId and by the
 * LocationData text in locationString. While it has no parent, it looks the core up by groupId
 * from time to time, claims the matching slot in the core's blockList and stores the core in
 * parentEntity. Player interaction on a core-type block is passed on to the parent.
 * getRidingEntityList gathers the other entities standing in a box over the block. State arrives
 * from a compound tag on load or from a spawn packet.
 */
package daltara.UgoCraft;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.ISpawnable;
import unnamed.Packet230ModLoader;
import unnamed.ady;
import unnamed.gk;
import unnamed.mod_UgoCraft;
import unnamed.nn;
import unnamed.wu;
import unnamed.xd;
import unnamed.yw;

public class EntityBlock extends nn implements ISpawnable {
    public String groupId;
    public EntityUgoCore parentEntity;
    public String locationString;

    public wu ridingBox;
    /**
     * Number of J_ calls to skip before the next parent search; a failed search sets it to 20, so
     * retries happen once every 21 calls.
     */
    public int countEntitySearch;
    public int blockType = BLOCK_TYPE_NORMAL;
    public static int BLOCK_TYPE_CORE = -1;
    public static int BLOCK_TYPE_NORMAL = 0;
    public static int BLOCK_TYPE_WORKBENCH = 1;

    public EntityBlock(xd par1World) {
        super(par1World);
        ridingBox = wu.a(0.0D,0.0D,0.0D,0.0D,0.0D,0.0D);
    }

    protected void b() {
        H = 0.5F;
        h = true;
        countEntitySearch = 0;
    }

    @Override
    public void A() {
        super.A();

        parentEntity = null;
    }

    @Override
    public void e(ady nbtTagCompound) {
        a(nbtTagCompound.h("SizeX"), nbtTagCompound.h("SizeY"));
        super.e(nbtTagCompound);
    }

    protected void a(ady nbttagcompound) {
        groupId = nbttagcompound.j("GroupId");
        locationString = nbttagcompound.j("LocationString");
        blockType = nbttagcompound.f("BlockType");
    }

    protected void b(ady nbttagcompound) {
        nbttagcompound.a("GroupId", groupId);
        nbttagcompound.a("LocationString", locationString);
        nbttagcompound.a("SizeX", I);
        nbttagcompound.a("SizeY", J);
        nbttagcompound.a("BlockType", blockType);
    }

    public wu f_() {
        return y;
    }

    public boolean l_() {
        return !G;
    }

    public boolean c(yw entityplayer) {
        if(mod_UgoCraft.debugMessage) {
            System.out.println("EntityBlock:interact(" + locationString + ")" + o + "," + p + "," + q);
        }
        // Nothing happens when k.F is true, and the method returns true in every case.
        if(!k.F) {
            if(blockType == BLOCK_TYPE_CORE) {
                // A core block not yet linked to its parent does nothing.
                if(parentEntity != null) {
                    parentEntity.clickCore(entityplayer);
                }
            }
            else {
                // A non-core block without a parent calls A() on itself, which also clears
                // parentEntity.
                if(parentEntity == null) {
                    A();
                }
            }
        }
        return true;
    }

    public void J_() {
        if(parentEntity == null && !G) {
            if(mod_UgoCraft.debugMessage) {
                System.out.println("EntityBlock:parentEntity is null");
            }
            if(countEntitySearch <= 0) {
                searchParentEntity();
            }
            else {
                countEntitySearch--;
            }
        }
    }

    public ArrayList getRidingEntityList() {
        // The box is centred on o and q with half-width I/2 and starts at p - H + Q, reaching J +
        // 0.9 higher; ridingBox is reused and reset on every call.
        float fSize = I / 2;
        float fHeight = J;

        //ブロック上にすべてのEntityを乗せる
        ridingBox.c(o - fSize, p - H + Q, q - fSize,
                    o + fSize, p - H + Q + fHeight + 0.9F, q + fSize);

        ArrayList ridingList = (ArrayList)k.a(nn.class, ridingBox);

        //対象から除去
        ridingList.remove(this);
        if(parentEntity != null) {
            ridingList.remove(parentEntity);
        }

        // Other group blocks and cores are dropped, and so is any entity whose o or q lies outside
        // the box's a..d or c..f range, ends included; the list from k.a is changed in place.
        for(Iterator iterator = ridingList.iterator(); iterator.hasNext();) {
            nn entity = (nn)iterator.next();

            if(entity instanceof EntityBlock) {
                iterator.remove();
                continue;
            }
            if(entity instanceof EntityUgoCore) {
                iterator.remove();
                continue;
            }
            if(ridingBox.a <= entity.o && entity.o <= ridingBox.d
            && ridingBox.c <= entity.q && entity.q <= ridingBox.f) {
                continue;
            }
            iterator.remove();
        }

        return ridingList;
    }

    public double l() {
        return J;
    }

    private void searchParentEntity() {
        boolean flag = false;

        if(mod_UgoCraft.debugMessage) {
            System.out.println("searchParentEntity:" + f);
        }

        EntityUgoCore targetParent = EntityUgoCore.getEntityUgoCoreByGroupId(groupId);
        if(targetParent != null) {
            // The first key whose toString equals locationString wins; a block already in that
            // slot has A() called on it before this one takes its place.
            for(Iterator iterator = targetParent.blockList.keySet().iterator(); iterator.hasNext();) {
                LocationData locationData = (LocationData) iterator.next();
                if(locationData.toString().equals(locationString)) {
                    if(locationData.entityBlock != null) {
                        // すでにブロックがある
                        locationData.entityBlock.A();
                    }
                    locationData.entityBlock = this;
                    flag = true;
                    break;
                }
            }
        } else {
            if(mod_UgoCraft.debugMessage) {
                System.out.println("Target parent not found:" + f);
            }
        }

        if(flag) {
            this.parentEntity = targetParent;
        }
        else {
            // Both a missing core and a core with no matching slot end here.
            countEntitySearch = 20;
        }
    }

    public void spawn(Packet230ModLoader packet230ModLoader) {
        if(mod_UgoCraft.debugMessage) {
            System.out.println("EntityBlobk#spawn():" + packet230ModLoader.dataString[0] +"," + packet230ModLoader.dataString[1]);
        }

        // Packet layout: dataInt[0] into f, dataString[0] the group, dataString[1] the location,
        // dataFloat[0..1] the size and dataFloat[2..4] the position; the sender must fill them in
        // this order.
        f = packet230ModLoader.dataInt[0];
        groupId = packet230ModLoader.dataString[0];
        locationString = packet230ModLoader.dataString[1];
        a(packet230ModLoader.dataFloat[0], packet230ModLoader.dataFloat[1]);
        d(packet230ModLoader.dataFloat[2], packet230ModLoader.dataFloat[3], packet230ModLoader.dataFloat[4]);
        // ah, ai and aj each take a position value times 32 passed through gk.c; for example, 1.5
        // gives gk.c(48.0).
        ah = gk.c(packet230ModLoader.dataFloat[2] * 32D);
        ai = gk.c(packet230ModLoader.dataFloat[3] * 32D);
        aj = gk.c(packet230ModLoader.dataFloat[4] * 32D);
    }
}
