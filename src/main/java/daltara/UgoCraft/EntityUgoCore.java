/*
 * Lifts a connected group of blocks out of the world, moves it as one body and writes it back as
 * blocks. startEntity flood-fills from the cell a core block faces into blockList, reserves those
 * cells in the static removeReserveBlockList, spawns one EntityBlock per block and registers under
 * a new groupId; the next J_ clears the original cells. Each tick turns input flags or
 * ControlParameter auto flags into motion and spin, shrinks the step until no outer block
 * collides, and moves the core, blocks and riders. stopEntity places the blocks on the grid and
 * kills the core, or schedules retries every 20 ticks.
 */
package daltara.UgoCraft;

import java.rmi.server.UID;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import daltara.UgoCraft.render.RenderSetting;

import unnamed.ISpawnable;
import unnamed.Packet230ModLoader;
import unnamed.aan;
import unnamed.abg;
import unnamed.ady;
import unnamed.gk;
import unnamed.hb;
import unnamed.kw;
import unnamed.mod_UgoCraft;
import unnamed.nn;
import unnamed.no;
import unnamed.pb;
import unnamed.wu;
import unnamed.xd;
import unnamed.yr;
import unnamed.yw;

/**
 * The three static maps are shared by every core. A core's entries are removed in A, in the
 * failure path of startEntity and in removeBlock; any entry left behind keeps blocking cells for
 * other groups or keeps routing a player's input to this instance.
 */
public class EntityUgoCore extends nn implements ISpawnable {

	/**
	 * Always true, so searchBlock records each block's world cell in startX, startY and startZ at
	 * search time; the failure path of startEntity and removeBlock both read those fields back to
	 * release reservations and clear cells.
	 */
	public static final boolean RENDER_BLOCK = true;

	/**
	 * A quarter turn in radians. Angles in degrees are converted as deg * RADIAN90 / 90, so 45
	 * degrees becomes about 0.785, and strafing adds or subtracts it to get the direction at right
	 * angles to the facing.
	 */
	public static final float RADIAN90 = (float)Math.PI / 2.0F;

	/**
	 * Upper limit for collision planning: a side-1 plan box whose e value reaches this height
	 * counts as blocked, just as a side-0 box whose b value is below 0.9 does at the bottom. Set
	 * once in the constructor from world.b() minus 0.9.
	 */
	private double world_height;

	/**
	 * Values stored in entityType. They are distinct powers of two, but every branch compares
	 * entityType with ==, so a core carries exactly one type, and the same value selects both the
	 * start routine and the stop rule.
	 */
	public static int ENTITY_TYPE_CUSTOM    = 1;
	public static int ENTITY_TYPE_FLIGHT    = 2;
	public static int ENTITY_TYPE_ROTATION  = 4;
	public static int ENTITY_TYPE_SLIDE     = 8;
	public static int ENTITY_TYPE_CANNON    = 16;

	/**
	 * groupId to core for every live core. addGroupId retries until its UID is absent here and
	 * getEntityUgoCoreByGroupId reads it. Filled by spawnEntityBlock, e and spawn; an id is
	 * removed only by A.
	 */
	public static HashMap coreEntityList = new HashMap();

	/**
	 * Player name (the aA value) to the core that player steers; the static move handlers reach a
	 * core only through this map. clickCore removes the old name before adding a new one, and A
	 * removes the name for flight cores.
	 */
	public static HashMap controlEntityPlayerList = new HashMap();

	/**
	 * World cells claimed by a structure, keyed and valued by the same WorldLocationData carrying
	 * the claiming groupId. searchBlock refuses a cell another group holds, so two cores cannot
	 * collect the same block; entries are released by startEntity on failure and by removeBlock as
	 * each cell is cleared.
	 */
	public static HashMap removeReserveBlockList = new HashMap();

	/**
	 * Fresh UID string per started core, copied into every EntityBlock it spawns and onto the core
	 * block; checkBlockCollision ignores EntityBlocks carrying the same value, so the structure
	 * never collides with itself.
	 */
	public String groupId;
	public String controlEntityPlayerName;
	/**
	 * Bounds of the block offsets seen so far, grown by setSizeOriginData. They start at 0, so the
	 * range always covers the start cell; the start routines reject a structure when |max| + |min|
	 * + 1 on any axis exceeds mod_UgoCraft.blockLength, e.g. minX -2 and maxX 3 give a span of 6.
	 */
	public double minX, maxX;
	public double minY, maxY;
	public double minZ, maxZ;
	/**
	 * One of the ENTITY_TYPE_ values; set in startEntity before the search because searchBlock,
	 * checkEdge and stopEntity branch on it.
	 */
	public int entityType;
	/**
	 * Cell of the core block that started the movement. checkEdge stops the search there,
	 * stopEntity resets that core's mode and group afterwards, and the cannon sound and explosion
	 * effect are placed relative to it.
	 */
	public int baseBlockX;
	public int baseBlockY;
	public int baseBlockZ;
	/**
	 * Block at offset 0,0,0, the cell the core faces. Slide falls back to it when a marker is
	 * missing, and the cannon explosion is placed from its startX, startY and startZ.
	 */
	public LocationData blockCenter;
	/**
	 * The marker the slide is heading for: blockMarkerOn when the base core has power, otherwise
	 * blockMarkerOff, as chosen by changeSlide.
	 */
	public LocationData blockMoveTarget;
	/**
	 * Markers found by searchBlock on the slide axes: metadata 1 fills the on marker, metadata 0
	 * the off marker, and the first match for each wins.
	 */
	public LocationData blockMarkerOn;
	public LocationData blockMarkerOff;
	/**
	 * Core position right after startup, the start cell plus 0.5 on each axis. Slide targets are
	 * measured from here rather than from the current position, so repeated changeSlide calls for
	 * the same power give the same target.
	 */
	public double moveStartPosX;
	public double moveStartPosY;
	public double moveStartPosZ;
	/**
	 * Position the slide ends at, moveStartPos minus the chosen marker's offset; recomputed by
	 * changeSlide on every slide tick.
	 */
	public double moveTargetPosX;
	public double moveTargetPosY;
	public double moveTargetPosZ;
	/**
	 * Each LocationData is its own key, so containsKey(new LocationData(x, y, z)) in searchBlock
	 * relies on LocationData's equals and hashCode to recognise a block already collected.
	 */
	public HashMap blockList = new HashMap();
	/**
	 * A per-core copy() of the core block's parameters that this class then edits: auto and
	 * reverse flags, boosts and start counts; rotation and slide also call convertToTick on it.
	 */
	public ControlParameter controlParameterTick;
	/**
	 * Chooses the plane pitch and roll rotate in: for pitch, 0 and 180 rotate X against Y and 90
	 * and 270 rotate Z against Y, with opposite signs within each pair, and roll uses the other
	 * plane. Forward and strafe movement add it to yaw. Any other value leaves non-right-angle
	 * pitch and roll untouched.
	 */
	public int offsetYaw;
	/**
	 * Toggled by moveStopPosition; while true J_ runs onUpdateMoveEntityStopPosition instead of
	 * normal movement, and that routine clears it once position and angles sit on the grid.
	 */
	public boolean stopPositionFlag;
	/**
	 * Set when stopEntity could not place every block; onUpdateMoveEntity then retries stopEntity
	 * whenever countTick is a multiple of 20 and skips the slide and rotation stop logic
	 * meanwhile. cancelStopSchedule clears it.
	 */
	public boolean stopScheduleFlag;
	/**
	 * Set by spawnEntityBlock once the EntityBlocks exist; the next J_ clears the original cells a
	 * single time and resets it.
	 */
	public boolean initUpdateFlag;
	/**
	 * Linear motion per tick. c() adds to it, onUpdateMoveEntity clamps and damps it, and
	 * onUpdateRidingEntityPositionAndRotation may shrink it before adding it to o, p and q.
	 */
	private double motionUgoEntityX;
	private double motionUgoEntityY;
	private double motionUgoEntityZ;
	/**
	 * Ticks left before the start boost; counts down in onUpdateMoveEntity and the boost is added
	 * on the tick it reaches 0.
	 */
	private int delayCount;
	/**
	 * Ticks of undamped flight after the delay; while above 0 neither deceleration nor gravity is
	 * applied. The cannon sets 15, or 30 with the pb.am fuel.
	 */
	private int attenuationCount;
	/**
	 * Running counter handed out by searchBlock when it leaves a core block through the side that
	 * core faces; the child gets the current value and the field is then incremented.
	 */
	private int layerCount;
	/**
	 * Tick counter wrapping from 119 back to 0, used to retry a scheduled stop every 20 ticks.
	 */
	private int countTick;
	/**
	 * Extra ticks a landed cannon waits before stopEntity is tried; 5 from the constructor and
	 * never reset.
	 */
	private int waitCount;
	private wu checkCollisionAABB = wu.a(0, 0, 0, 0, 0, 0);
	/**
	 * Input flags set by the static move handlers for one tick; J_ clears all twelve after
	 * movement, so a held control must be re-sent every tick.
	 */
	private boolean moveUp;
	private boolean moveDown;
	private boolean moveForward;
	private boolean moveBack;
	private boolean moveLeft;
	private boolean moveRight;
	private boolean moveTurnLeft;
	private boolean moveTurnRight;
	private boolean movePitchUp;
	private boolean movePitchDown;
	private boolean moveRollLeft;
	private boolean moveRollRight;
	/**
	 * Blocked directions from the last collision pass, per axis and sign plus per rotation and
	 * sign. c() and the addVelocity methods drop any push into a blocked direction on the next
	 * tick, and the cannon stop test reads collisionYM.
	 */
	private boolean collisionXM;
	private boolean collisionXP;
	private boolean collisionYM;
	private boolean collisionYP;
	private boolean collisionZM;
	private boolean collisionZP;
	private boolean collisionYawP;
	private boolean collisionYawM;
	private boolean collisionPitchP;
	private boolean collisionPitchM;
	private boolean collisionRollP;
	private boolean collisionRollM;

	/**
	 * Only waitCount and world_height are fixed here; the slot setup runs in b().
	 */
	public EntityUgoCore(xd world) {
		super(world);
		this.waitCount = 5;
		this.world_height = world.b() - 0.9D;
		if(mod_UgoCraft.debugMessage){ System.out.println("EntityUgoCore(World world)"); }
	}

	/**
	 * Puts integer 0 into slots 15 to 19 of this.ac. The accessors below keep yaw, pitch and roll
	 * velocity in 15, 16 and 17, roll in 18 and previous roll in 19 as raw float bits, and int 0
	 * reads back as 0.0F.
	 */
	protected void b() {
		if(mod_UgoCraft.debugMessage){ System.out.println("EntityUgoCore#entityInit"); }

		this.H = 0.0F;
		this.ac.a(15, new Integer(0));
		this.ac.a(16, new Integer(0));
		this.ac.a(17, new Integer(0));
		this.ac.a(18, new Integer(0));
		this.ac.a(19, new Integer(0));

		initAllowFlight();
	}

	private void initAllowFlight(){
	}

	/**
	 * Overload without a player; the flight branch then receives null.
	 */
	public final boolean startEntity(int type, int block_point_x, int block_point_y, int block_point_z){
		return this.startEntity(type, null, block_point_x, block_point_y, block_point_z);
	}

	/**
	 * Sets base cell, type and a fresh groupId, then dispatches on type; returns true at once when
	 * this.k.F is true and false for any type without a start routine. A successful start computes
	 * the face render flags; a failed one releases the reservations its search made.
	 */
	public final boolean startEntity(int type, yw entityplayer, int block_point_x, int block_point_y, int block_point_z){
		if(this.k.F){
			return true;
		}

		boolean success_flag;

		this.baseBlockX = block_point_x;
		this.baseBlockY = block_point_y;
		this.baseBlockZ = block_point_z;

		this.entityType = type;
		this.addGroupId();

		if(type == ENTITY_TYPE_ROTATION){
			success_flag = startEntityRotation(block_point_x, block_point_y, block_point_z);

		}else if(type == ENTITY_TYPE_SLIDE){
			success_flag = startEntitySlide(block_point_x, block_point_y, block_point_z);

		}else if(type == ENTITY_TYPE_FLIGHT){
			success_flag = startEntityFlight(entityplayer, block_point_x, block_point_y, block_point_z);

		}else if(type == ENTITY_TYPE_CANNON){
			success_flag = startEntityCannon(block_point_x, block_point_y, block_point_z);
		
		}else{
			success_flag = false;
		}

		// Release uses the startX, startY and startZ that searchBlock stored, reusing one
		// WorldLocationData as the lookup key by resetting its coordinates for each block.
		if(!success_flag){
			LocationData target_location;
			WorldLocationData reserve_block = null;
			Iterator iterator_block_list = this.blockList.keySet().iterator();
			while(iterator_block_list.hasNext()){
				target_location = (LocationData)iterator_block_list.next();
				if(reserve_block == null){
					reserve_block = new WorldLocationData(target_location.startX, target_location.startY, target_location.startZ);
				}else{
					reserve_block.setLocation(target_location.startX, target_location.startY, target_location.startZ);
				}
				removeReserveBlockList.remove(reserve_block);
			}
		}else if(!this.k.F){
			this.renderCheck();
		}

		return success_flag;
	}

	/**
	 * Starts a rotating structure. The core's facing (0 to 5) picks both the start cell and the
	 * spin axis, 0 or 1 yaw, 2 or 3 pitch, 4 or 5 roll, and the odd facing of each pair flips the
	 * spin sign through revisionDirectionAccelerationAngle. Fails if the faced block refuses
	 * entry, the flood fill fails, or a span exceeds blockLength.
	 */
	private boolean startEntityRotation(int block_point_x, int block_point_y, int block_point_z){
		if(mod_UgoCraft.debugMessage){ System.out.println("startEntityRotation"); }
		BlockCore block_core;
		ControlParameter cp;
		int direction;
		int target_x, target_y, target_z;

		block_core = (BlockCore)pb.m[this.k.a(block_point_x, block_point_y, block_point_z)];

		direction = block_core.getDirection(this.k, block_point_x, block_point_y, block_point_z);

		// The start cell is the neighbour on the faced side; SIDE_TO_POSINT gives the unit step
		// per side index, and every offset in blockList is relative to this cell.
		target_x = block_point_x + CommonParameter.SIDE_TO_POSINT[direction][0];
		target_y = block_point_y + CommonParameter.SIDE_TO_POSINT[direction][1];
		target_z = block_point_z + CommonParameter.SIDE_TO_POSINT[direction][2];

		cp = block_core.getControlParameter(this.k, block_point_x, block_point_y, block_point_z).copy();

		cp.autoYawAngle   = (direction == 0 || direction == 1);
		cp.autoPitchAngle = (direction == 2 || direction == 3);
		cp.autoRollAngle  = (direction == 4 || direction == 5);

		cp.revisionDirectionAccelerationAngle = (direction == 1 || direction == 3 || direction == 5);

		cp.convertToTick();

		this.controlParameterTick = cp;

		// Checked before the flood fill, so an empty or back-facing neighbour fails without
		// reserving anything.
		if(!this.checkSearchPossibleToOther(block_point_x, block_point_y, block_point_z, direction)){
			return false;
		}

		if(!this.searchBlock(target_x, target_y, target_z)){
			return false;
		}

		if(mod_UgoCraft.blockLength >= (int)(Math.abs(this.maxX) + Math.abs(this.minX) + 1.0D) &&
			mod_UgoCraft.blockLength >= (int)(Math.abs(this.maxY) + Math.abs(this.minY) + 1.0D) &&
			mod_UgoCraft.blockLength >= (int)(Math.abs(this.maxZ) + Math.abs(this.minZ) + 1.0D)
		){
			// The size is derived from the six bounds through the gk helpers, doubled and
			// increased by 1, and passed as both arguments of this.a.
			float wh = (float)(gk.a(gk.a(gk.a(gk.e((int)this.minX), gk.e((int)this.maxX)),
						gk.a(gk.e((int)this.minZ), gk.e((int)this.maxZ))), gk.a(gk.e((int)this.minY), gk.e((int)this.maxY))) * 2D) + 1.0F;
			this.a(wh, wh);
			// Centres the core on the start cell; setting l, m and n equal to o, p and q
			// afterwards leaves no previous-position difference behind.
			this.d(target_x + 0.5D, target_y + 0.5D, target_z + 0.5D);
			this.l = this.o; this.m = this.p; this.n = this.q;
			this.moveStartPosX = this.o;
			this.moveStartPosY = this.p;
			this.moveStartPosZ = this.q;

			// spawnEntityBlock runs only after positioning because it adds the core with
			// this.k.a(this) at the position just set.
			this.spawnEntityBlock(target_x, target_y, target_z);

			// Marks the base core as in use and stamps the group id on it; checkEdge treats a core
			// with a non-null group as an edge, so other searches stop there.
			block_core.setMode(this.k, this.baseBlockX, this.baseBlockY, this.baseBlockZ, true);
			block_core.setGroupId(this.k, this.baseBlockX, this.baseBlockY, this.baseBlockZ, this.groupId);

			return true;
		}else{
			return false;
		}
	}

	/**
	 * Power on spins forward and power off reverses the angular acceleration; onUpdateMoveEntity
	 * calls this every rotation tick with the base core's power.
	 */
	private void changeRotation(boolean mode){
		if(mode){
			this.controlParameterTick.reverseAccelerationAngle = false;
		}else{
			this.controlParameterTick.reverseAccelerationAngle = true;
		}
	}

	/**
	 * Starts a sliding structure. Markers are collected only on lines through the start cell along
	 * the enabled slide axes: facing 4 or 5 turns off slide_x, 0 or 1 slide_y, and 2 or 3 slide_z.
	 */
	private boolean startEntitySlide(int block_point_x, int block_point_y, int block_point_z){
		if(mod_UgoCraft.debugMessage){ System.out.println("startEntitySlide"); }
		BlockCore block_core;
		ControlParameter cp;
		int direction;
		int target_x, target_y, target_z;

		block_core = (BlockCore)pb.m[this.k.a(block_point_x, block_point_y, block_point_z)];

		direction = block_core.getDirection(this.k, block_point_x, block_point_y, block_point_z);

		target_x = block_point_x + CommonParameter.SIDE_TO_POSINT[direction][0];
		target_y = block_point_y + CommonParameter.SIDE_TO_POSINT[direction][1];
		target_z = block_point_z + CommonParameter.SIDE_TO_POSINT[direction][2];

		cp = block_core.getControlParameter(this.k, block_point_x, block_point_y, block_point_z).copy();

		cp.convertToTick();

		this.controlParameterTick = cp;

		if(!this.checkSearchPossibleToOther(block_point_x, block_point_y, block_point_z, direction)){
			return false;
		}

		if(!this.searchBlockForSlide(target_x, target_y, target_z, direction != 4 && direction != 5, direction != 0 && direction != 1, direction != 2 && direction != 3)){
			return false;
		}

		// A search that found only the start block is refused.
		if(this.blockList.size() == 1){
			return false;
		}

		if(mod_UgoCraft.blockLength >= (int)(Math.abs(this.maxX) + Math.abs(this.minX) + 1.0D) &&
			mod_UgoCraft.blockLength >= (int)(Math.abs(this.maxY) + Math.abs(this.minY) + 1.0D) &&
			mod_UgoCraft.blockLength >= (int)(Math.abs(this.maxZ) + Math.abs(this.minZ) + 1.0D)
		){
			// With no marker at all there is no target; when only one was found, the start block
			// takes the missing role, so that state of power sends the structure back to its start
			// position.
			if(this.blockMarkerOn == null && this.blockMarkerOff == null){
				return false;
			}

			if(this.blockMarkerOn == null){
				this.blockMarkerOn = this.blockCenter;

			}else if(this.blockMarkerOff == null){
				this.blockMarkerOff = this.blockCenter;
			}

			boolean power = block_core.getPower(this.k, this.baseBlockX, this.baseBlockY, this.baseBlockZ);

			// Refused when the structure already sits where the current power sends it: powered
			// with the start block as on marker, or unpowered with it as off marker.
			if((power && this.blockCenter == this.blockMarkerOn) ||
				(!power && this.blockCenter == this.blockMarkerOff)
			){
				return false;
			}

			float wh = (float)(gk.a(gk.a(gk.a(gk.e((int)this.minX), gk.e((int)this.maxX)),
						gk.a(gk.e((int)this.minZ), gk.e((int)this.maxZ))), gk.a(gk.e((int)this.minY), gk.e((int)this.maxY))) * 2D) + 1.0F;
			this.a(wh, wh);
			this.d(target_x + 0.5D, target_y + 0.5D, target_z + 0.5D);
			this.l = this.o; this.m = this.p; this.n = this.q;
			this.moveStartPosX = this.o;
			this.moveStartPosY = this.p;
			this.moveStartPosZ = this.q;

			// changeSlide reads o, p and q, so it runs after d() has centred the core.
			this.changeSlide(power);

			this.spawnEntityBlock(target_x, target_y, target_z);

			block_core.setMode(this.k, block_point_x, block_point_y, block_point_z, true);
			block_core.setGroupId(this.k, block_point_x, block_point_y, block_point_z, this.groupId);

			return true;

		}else{
			return false;
		}
	}

	/**
	 * Picks the marker for the given power and sets moveTargetPos to moveStartPos minus that
	 * marker's offset, so the structure moves until the marker occupies the start cell. Per axis,
	 * autoMove is on with a sign pointing from o, p, q toward the target, or off when already
	 * equal; e.g. a marker whose getX() is 3 with moveStartPosX 10.5 gives target 7.5, and o at
	 * 10.5 turns autoMoveX on with reverse true.
	 */
	private void changeSlide(boolean mode){
		if(mode){
			this.blockMoveTarget = this.blockMarkerOn;

		}else{
			this.blockMoveTarget = this.blockMarkerOff;
		}
		this.moveTargetPosX = this.moveStartPosX - this.blockMoveTarget.getX();
		this.moveTargetPosY = this.moveStartPosY - this.blockMoveTarget.getY();
		this.moveTargetPosZ = this.moveStartPosZ - this.blockMoveTarget.getZ();

		if(this.o < this.moveTargetPosX){
			this.controlParameterTick.autoMoveX = true;
			this.controlParameterTick.reverseAccelerationMoveX = false;

		}else if(this.moveTargetPosX < this.o){
			this.controlParameterTick.autoMoveX = true;
			this.controlParameterTick.reverseAccelerationMoveX = true;

		}else{
			this.controlParameterTick.autoMoveX = false;
		}

		if(this.p < this.moveTargetPosY){
			this.controlParameterTick.autoMoveY = true;
			this.controlParameterTick.reverseAccelerationMoveY = false;

		}else if(this.moveTargetPosY < this.p){
			this.controlParameterTick.autoMoveY = true;
			this.controlParameterTick.reverseAccelerationMoveY = true;

		}else{
			this.controlParameterTick.autoMoveY = false;
		}

		if(this.q < this.moveTargetPosZ){
			this.controlParameterTick.autoMoveZ = true;
			this.controlParameterTick.reverseAccelerationMoveZ = false;

		}else if(this.moveTargetPosZ < this.q){
			this.controlParameterTick.autoMoveZ = true;
			this.controlParameterTick.reverseAccelerationMoveZ = true;

		}else{
			this.controlParameterTick.autoMoveZ = false;
		}
	}

	/**
	 * Starts a cannon shot: the structure is lifted like the others, then receives a delayed boost
	 * along the core's facing and sideways pushes that depend on its shape.
	 */
	private boolean startEntityCannon(int block_point_x, int block_point_y, int block_point_z){
		if(mod_UgoCraft.debugMessage){ System.out.println("startEntityCannon"); }
		BlockCore block_core;
		aan item_stack_powder;
		int direction;
		int target_x, target_y, target_z;

		block_core = (BlockCore)pb.m[this.k.a(block_point_x, block_point_y, block_point_z)];

		direction = block_core.getDirection(this.k, block_point_x, block_point_y, block_point_z);

		target_x = block_point_x + CommonParameter.SIDE_TO_POSINT[direction][0];
		target_y = block_point_y + CommonParameter.SIDE_TO_POSINT[direction][1];
		target_z = block_point_z + CommonParameter.SIDE_TO_POSINT[direction][2];

		item_stack_powder = block_core.getFuel(this.k, block_point_x, block_point_y, block_point_z);

		// The fuel stack must be non-null, match one of the two accepted ids in its c field, and
		// have its a field above zero; otherwise nothing is reserved.
		if(item_stack_powder == null ||
				!(item_stack_powder.c == yr.M.bQ ||
						item_stack_powder.c == pb.am.bO)
		){
			return false;
		}

		if(item_stack_powder.a <= 0){
			return false;
		}

		this.controlParameterTick = block_core.getControlParameter(this.k, block_point_x, block_point_y, block_point_z).copy();

		if(!this.checkSearchPossibleToOther(block_point_x, block_point_y, block_point_z, direction)){
			return false;
		}

		if(!this.searchBlock(target_x, target_y, target_z)){
			return false;
		}

		if(mod_UgoCraft.blockLength >= (int)(Math.abs(this.maxX) + Math.abs(this.minX) + 1.0D) &&
			mod_UgoCraft.blockLength >= (int)(Math.abs(this.maxY) + Math.abs(this.minY) + 1.0D) &&
			mod_UgoCraft.blockLength >= (int)(Math.abs(this.maxZ) + Math.abs(this.minZ) + 1.0D)
		){
			// delayCount comes from the parameter; the undamped phase starts at 15 and is doubled
			// to 30 when the fuel matches pb.am.bO, while the parameter's startAttenuationCount is
			// set to 15 either way.
			this.delayCount = this.controlParameterTick.startDelayCount;
			this.controlParameterTick.startAttenuationCount = 15;
			this.attenuationCount = 15;
			this.attenuationCount *= (item_stack_powder.c == pb.am.bO ? 2D : 1D);
			// Boost per axis: along the facing pair it is minus or plus accelerationMove (4 and 5
			// on X, 0 and 1 on Y, 2 and 3 on Z, the lower index negative); on the other axes it is
			// (min + max) times 0.3 times this.k.r.nextDouble(), pushing toward the side with more
			// extent, e.g. minX -1 and maxX 3 give 2 times that factor.
			this.controlParameterTick.startBoostAccelerationX = (direction == 4 ? -this.controlParameterTick.accelerationMove : (direction == 5 ? this.controlParameterTick.accelerationMove : (this.minX + this.maxX) * (0.3D * this.k.r.nextDouble())));
			this.controlParameterTick.startBoostAccelerationY = (direction == 0 ? -this.controlParameterTick.accelerationMove : (direction == 1 ? this.controlParameterTick.accelerationMove : (this.minY + this.maxY) * (0.3D * this.k.r.nextDouble())));
			this.controlParameterTick.startBoostAccelerationZ = (direction == 2 ? -this.controlParameterTick.accelerationMove : (direction == 3 ? this.controlParameterTick.accelerationMove : (this.minZ + this.maxZ) * (0.3D * this.k.r.nextDouble())));
			float wh = (float)(gk.a(gk.a(gk.a(gk.e((int)this.minX), gk.e((int)this.maxX)),
						gk.a(gk.e((int)this.minZ), gk.e((int)this.maxZ))), gk.a(gk.e((int)this.minY), gk.e((int)this.maxY))) * 2D) + 1.0F;
			this.a(wh, wh);
			this.d(target_x + 0.5D, target_y + 0.5D, target_z + 0.5D);
			this.l = this.o; this.m = this.p; this.n = this.q;
			this.moveStartPosX = this.o;
			this.moveStartPosY = this.p;
			this.moveStartPosZ = this.q;

			this.spawnEntityBlock(target_x, target_y, target_z);

			// Fuel is consumed only when this.k.B().q() returns 0; the structure starts either
			// way.
			if(this.k.B().q() == 0){
				block_core.useFuel(this.k, block_point_x, block_point_y, block_point_z);
			}

			block_core.setMode(this.k, block_point_x, block_point_y, block_point_z, true);
			block_core.setGroupId(this.k, block_point_x, block_point_y, block_point_z, this.groupId);

			return true;

		}else{
			return false;
		}
	}

	private boolean startEntityFlight(yw entityplayer, int block_point_x, int block_point_y, int block_point_z){

		return false;
	}

	/**
	 * Loops until the UID string is not yet a key of coreEntityList, assigns it to groupId and
	 * returns it.
	 */
	private final String addGroupId(){
		do{
			this.groupId = new UID().toString();
		}while(this.coreEntityList.containsKey(this.groupId));

		return this.groupId;
	}

	private final void spawnEntityBlock(double spawn_point_x, double spawn_point_y, double spawn_point_z){
		if(mod_UgoCraft.debugMessage){ System.out.println("spawnEntityBlock start"); }
		EntityBlock entity_block;
		LocationData target_location;

		double x, y, z;

		Iterator iterator_location = this.blockList.keySet().iterator();
		while(iterator_location.hasNext()){
			target_location = (LocationData)iterator_location.next();
			x = spawn_point_x + target_location.x;
			y = spawn_point_y + target_location.y;
			z = spawn_point_z + target_location.z;
			target_location.startX = (int)x;
			target_location.startY = (int)y;
			target_location.startZ = (int)z;

			if(!target_location.blockParameter.flagPreventSpawnEntity){
				entity_block = new EntityBlock(this.k);
				entity_block.I = target_location.blockParameter.width;
				entity_block.J = target_location.blockParameter.height;
				entity_block.d(x + 0.5D, y + 0.5D, z + 0.5D);
				entity_block.l = entity_block.o; entity_block.m = entity_block.p; entity_block.n = entity_block.q;
				entity_block.groupId = this.groupId;
				entity_block.locationString = target_location.toString();
				entity_block.parentEntity = this;
				target_location.entityBlock = entity_block;

				this.k.a(entity_block);
			}
		}
		// Set before the core is added, so the first J_ of this core runs removeBlock.
		this.initUpdateFlag = true;

		this.k.a(this);
		// Registered only after every EntityBlock and the core itself have been added with
		// this.k.a.
		this.coreEntityList.put(this.groupId, this);
		if(mod_UgoCraft.debugMessage){ System.out.println("spawnEntityBlock end"); }
	}

	/**
	 * Tries to turn the structure back into blocks around the cell under the core; every target
	 * cell must read 0 or one of the ids pb.A.bO and pb.B.bO, so placement is all or nothing. On
	 * success it places the blocks, kills the core and, for non-flight types, frees the base core;
	 * on failure rotation, slide and cannon set stopScheduleFlag. Returns true at once when
	 * this.k.F is true.
	 */
	public final boolean stopEntity(){
		if(this.k.F){
			return true;
		}

		boolean success_flag = true;

		pb base_block;

		// Negative positions subtract 1 before the int cast so the cell is rounded down rather
		// than toward zero: o = -2.5 gives -3, o = 10.5 gives 10.
		int x = (int)(this.o < 0.0D ? this.o - 1.0D : this.o);
		int y = (int)(this.p < 0.0D ? this.p - 1.0D : this.p);
		int z = (int)(this.q < 0.0D ? this.q - 1.0D : this.q);
		int direction;
		int block_id;
		int angle_flag_yaw;
		int angle_flag_pitch;
		int angle_flag_roll;
		LocationData target_location;

		if(this.entityType == ENTITY_TYPE_FLIGHT){
			int angle_flag = 0x00;
			// Flight stops only when yaw is a multiple of 90 and pitch and roll are 0; the yaw
			// quarter then picks the angle flag.
			if(this.u % 90.0F == 0.0F && this.v == 0.0F && this.getRotationRoll() == 0.0F){
				direction = (int)this.u / 90;
				if(direction < 0){
					direction += 4;
				}
				if(mod_UgoCraft.debugMessage){ System.out.println("direction:" + direction); }

				angle_flag = LocationData.DIRECTION_TO_ANGLE_FLAG[direction];

				Iterator iterator_location = this.blockList.keySet().iterator();
				while(iterator_location.hasNext()){
					target_location = (LocationData)iterator_location.next();
					block_id = this.k.a(x + target_location.getX(angle_flag, 0, 0), y + target_location.getY(), z + target_location.getZ(angle_flag, 0, 0));
					if(!(block_id == 0 || block_id == pb.A.bO || block_id == pb.B.bO)){
						success_flag = false;
					}
				}
			}else{
				success_flag = false;
			}

			if(success_flag){
				this.blockCenter.metadata = BlockCore.setModeMetadata(this.blockCenter.metadata, false);
				this.spawnBlock(x, y, z, angle_flag, 0, 0);
				this.A();
			}

		}else if(this.entityType == ENTITY_TYPE_ROTATION){
			//右向きが零点
			direction = (int)this.u / 90;
			// Negative quarters wrap by adding 4: yaw -90 truncates to -1 and becomes 3, the same
			// flag as 270. Coming from the rotation stop in onUpdateMoveEntity, the angles are
			// already rounded to multiples of 90.
			if(direction < 0){
				direction += 4;
			}
			if(mod_UgoCraft.debugMessage){ System.out.println("direction yaw:" + direction); }
			angle_flag_yaw = LocationData.DIRECTION_TO_ANGLE_FLAG[direction];

			direction = (int)this.v / 90;
			if(direction < 0){
				direction += 4;
			}
			if(mod_UgoCraft.debugMessage){ System.out.println("direction pitch:" + direction); }
			angle_flag_pitch = LocationData.DIRECTION_TO_ANGLE_FLAG[direction];

			direction = (int)this.getRotationRoll() / 90;
			if(direction < 0){
				direction += 4;
			}
			if(mod_UgoCraft.debugMessage){ System.out.println("direction roll:" + direction); }
			angle_flag_roll = LocationData.DIRECTION_TO_ANGLE_FLAG[direction];

			// Every block is tested at its rotated offset before any is placed.
			Iterator iterator_location = this.blockList.keySet().iterator();
			while(iterator_location.hasNext()){
				target_location = (LocationData)iterator_location.next();
				block_id = this.k.a(x + target_location.getX(angle_flag_yaw, angle_flag_pitch, angle_flag_roll), y + target_location.getY(angle_flag_yaw, angle_flag_pitch, angle_flag_roll), z + target_location.getZ(angle_flag_yaw, angle_flag_pitch, angle_flag_roll));
				if(!(block_id == 0 || block_id == pb.A.bO || block_id == pb.B.bO)){
					success_flag = false;
				}
			}
			if(success_flag){
				this.spawnBlock(x, y, z, angle_flag_yaw, angle_flag_pitch, angle_flag_roll);
				this.A();

				// The base cell is read again; mode and group are reset only if the block there is
				// still mod_UgoCraft.blockCore.
				base_block = pb.m[this.k.a(this.baseBlockX, this.baseBlockY, this.baseBlockZ)];
				if(mod_UgoCraft.blockCore == base_block){
					((BlockCore)base_block).setGroupId(this.k, this.baseBlockX, this.baseBlockY, this.baseBlockZ, null);
					((BlockCore)base_block).setMode(this.k, this.baseBlockX, this.baseBlockY, this.baseBlockZ, false);
				}
			}else{
				// The core stays alive and onUpdateMoveEntity retries every 20 ticks.
				this.stopScheduleFlag = true;
			}

		}else if(this.entityType == ENTITY_TYPE_SLIDE){
			// Slide and cannon place blocks at their plain offsets with all three angle flags 0.
			Iterator iterator_location = this.blockList.keySet().iterator();
			while(iterator_location.hasNext()){
				target_location = (LocationData)iterator_location.next();
				block_id = this.k.a(x + target_location.getX(), y + target_location.getY(), z + target_location.getZ());
				if(!(block_id == 0 || block_id == pb.A.bO || block_id == pb.B.bO)){
					success_flag = false;
				}
			}
			if(success_flag){
				this.spawnBlock(x, y, z, 0, 0, 0);
				this.A();

				base_block = pb.m[this.k.a(this.baseBlockX, this.baseBlockY, this.baseBlockZ)];
				if(mod_UgoCraft.blockCore == base_block){
					((BlockCore)base_block).setGroupId(this.k, this.baseBlockX, this.baseBlockY, this.baseBlockZ, null);
					((BlockCore)base_block).setMode(this.k, this.baseBlockX, this.baseBlockY, this.baseBlockZ, false);
				}
			}else{
				this.stopScheduleFlag = true;
			}

		}else if(this.entityType == ENTITY_TYPE_CANNON){
			Iterator iterator_location = this.blockList.keySet().iterator();
			while(iterator_location.hasNext()){
				target_location = (LocationData)iterator_location.next();
				block_id = this.k.a(x + target_location.getX(), y + target_location.getY(), z + target_location.getZ());
				if(!(block_id == 0 || block_id == pb.A.bO || block_id == pb.B.bO)){
					success_flag = false;
				}
			}
			if(success_flag){
				this.spawnBlock(x, y, z, 0, 0, 0);
				this.A();

				base_block = pb.m[this.k.a(this.baseBlockX, this.baseBlockY, this.baseBlockZ)];
				if(mod_UgoCraft.blockCore == base_block){
					((BlockCore)base_block).setGroupId(this.k, this.baseBlockX, this.baseBlockY, this.baseBlockZ, null);
					((BlockCore)base_block).setMode(this.k, this.baseBlockX, this.baseBlockY, this.baseBlockZ, false);
				}
			}else{
				this.stopScheduleFlag = true;
			}

		}
		return success_flag;
	}


	/**
	 * Writes every block back around cell x, y, z with offsets and metadata transformed by the
	 * three angle flags. Blocks whose BlockParameter sets flagFirstRemoveFirstAdd are deferred and
	 * placed after all others, the reverse of removeBlock, which clears them first.
	 */
	private void spawnBlock(int x, int y, int z, int angle_flag_yaw, int angle_flag_pitch, int angle_flag_roll){
		LocationData target_location;
		ArrayList after_add_list = new ArrayList();

		int target_x, target_y, target_z;

		kw tile_entity;

		boolean flag_after = false;
		Iterator iterator_location = this.blockList.keySet().iterator();
		while(iterator_location.hasNext()){
			target_location = (LocationData)iterator_location.next();
			// When the main iterator runs dry in the first pass it is swapped for the deferred
			// list and flag_after is set, so the same loop body then places the deferred blocks;
			// the check follows the current element, so a deferred last element is still included.
			if(!flag_after && target_location.blockParameter.flagFirstRemoveFirstAdd){
				after_add_list.add(target_location);
			}else{
				target_x = x + target_location.getX(angle_flag_yaw, angle_flag_pitch, angle_flag_roll);
				target_y = y + target_location.getY(angle_flag_yaw, angle_flag_pitch, angle_flag_roll);
				target_z = z + target_location.getZ(angle_flag_yaw, angle_flag_pitch, angle_flag_roll);
				int metadata = target_location.getMetadata(angle_flag_yaw, angle_flag_pitch, angle_flag_roll);
				// A metadata of -1 from the flagged getMetadata sends the block through its own
				// a(...) with the untransformed getMetadata() instead; otherwise the tile entity
				// found there afterwards receives the saved data through putTileEntity with the
				// same angle flags.
				if(metadata != -1){
					this.k.b(target_x, target_y, target_z, target_location.blockId, metadata);
					tile_entity = this.k.b(target_x, target_y, target_z);
					target_location.putTileEntity(tile_entity, angle_flag_yaw, angle_flag_pitch, angle_flag_roll);
					// Search-control tile entities take their camouflage state from
					// afterCamouflage.
					if(tile_entity instanceof TileEntitySearchControlBlock){
						if(this.controlParameterTick.afterCamouflage){
							((InterfaceTileEntitySearchControl)tile_entity).setFlagCamouflage(true);
						}else{
							((InterfaceTileEntitySearchControl)tile_entity).setFlagCamouflage(false);
						}
					}
				}else{
					pb target_block = pb.m[target_location.blockId];
					target_block.a(this.k, target_x, target_y, target_z, target_location.getMetadata(), 0);
				}
			}

			if(!flag_after && !iterator_location.hasNext()){
				iterator_location = after_add_list.iterator();
				flag_after = true;
			}
		}

		// This pass starts only after every block is placed; it calls this.k.h with each block id
		// at its cell, and for pb.aq blocks sets the transformed metadata again through this.k.c.
		iterator_location = this.blockList.keySet().iterator();
		while(iterator_location.hasNext()){
			target_location = (LocationData)iterator_location.next();

			target_x = x + target_location.getX(angle_flag_yaw, angle_flag_pitch, angle_flag_roll);
			target_y = y + target_location.getY(angle_flag_yaw, angle_flag_pitch, angle_flag_roll);
			target_z = z + target_location.getZ(angle_flag_yaw, angle_flag_pitch, angle_flag_roll);

			this.k.h(target_x, target_y, target_z, target_location.blockId);
			if(target_location.getBlock() == pb.aq){
				this.k.c(target_x, target_y, target_z, target_location.getMetadata(angle_flag_yaw, angle_flag_pitch, angle_flag_roll));
			}
		}
	}

	/**
	 * Clears each collected block's original cell through this.k.g(..., 0) and frees its
	 * reservation; flagged blocks go in the first pass, the rest in the second. Search-control and
	 * core tile entities get their drop flags set false before their cell is cleared, and for
	 * pb.au the tile entity's b(i) is called for every index below its a(). Does nothing when
	 * this.k.F is true.
	 */
	private void removeBlock(){
		if(this.k.F){
			return;
		}

		LocationData target_location;
		InterfaceTileEntitySearchControl target_tile_entity;
		hb target_tile_entity_chest;
		int i_max, i;
		ArrayList after_remove_list = new ArrayList();

		boolean flag_after = false;
		Iterator iterator_location = this.blockList.keySet().iterator();
		WorldLocationData reserve_location = new WorldLocationData(0, 0, 0);
		while(iterator_location.hasNext()){
			target_location = (LocationData)iterator_location.next();
			// In the first pass only flagged blocks qualify; once flag_after is set every queued
			// block qualifies.
			if((!flag_after && target_location.blockParameter.flagFirstRemoveFirstAdd) || flag_after){
				if(target_location.getBlock() instanceof InterfaceBlockSearchControl){
					target_tile_entity = (InterfaceTileEntitySearchControl)this.k.b(target_location.startX, target_location.startY, target_location.startZ);
					target_tile_entity.setFlagDropItem(false);
				}

				if(target_location.getBlock() instanceof BlockCore){
					TileEntityCore target_tile_entity_core = (TileEntityCore)this.k.b(target_location.startX, target_location.startY, target_location.startZ);
					target_tile_entity_core.setFlagDropFuel(false);
				}

				if(target_location.getBlock() == pb.au){
					target_tile_entity_chest = (hb)this.k.b(target_location.startX, target_location.startY, target_location.startZ);
					i_max = target_tile_entity_chest.a();
					for(i = 0; i < i_max; i++){
						target_tile_entity_chest.b(i);
					}
				}
				this.k.g(target_location.startX, target_location.startY, target_location.startZ, 0);
				// One WorldLocationData is reused as the lookup key by resetting its coordinates
				// for each cleared cell.
				reserve_location.setLocation(target_location.startX, target_location.startY, target_location.startZ);
				this.removeReserveBlockList.remove(reserve_location);
			}else{
				after_remove_list.add(target_location);
			}

			if(!flag_after && !iterator_location.hasNext()){
				iterator_location = after_remove_list.iterator();
				flag_after = true;
			}
		}
	}

	/**
	 * Only clears the flag, so the retry in onUpdateMoveEntity stops; nothing else is undone.
	 */
	public final void cancelStopSchedule(){
		this.stopScheduleFlag = false;
	}

	/**
	 * Kills all EntityBlocks when this.k.F is false, removes this core from coreEntityList only if
	 * the entry for its groupId is this instance, so a second core holding the same id keeps its
	 * entry, and for flight drops the player mapping before super.A.
	 */
	public void A(){
		if(mod_UgoCraft.debugMessage){ System.out.println("EntityUgoCore#setDead()"); }
		if(!this.k.F){
			Iterator iterator_location = this.blockList.keySet().iterator();
			while(iterator_location.hasNext()){
				LocationData target_location = (LocationData)iterator_location.next();
				if(target_location.entityBlock != null){
					target_location.entityBlock.A();
				}
			}
		}
		if(this.coreEntityList.get(this.groupId) == this){
			this.coreEntityList.remove(this.groupId);
		}
		if(this.entityType == ENTITY_TYPE_FLIGHT){
			this.controlEntityPlayerList.remove(this.controlEntityPlayerName);
		}
		super.A();
	}

	/**
	 * Flood fill from the start cell with layer 0 and marker collection off.
	 */
	private final boolean searchBlock(int center_x, int center_y, int center_z){
		return this.searchBlock(center_x, center_y, center_z, 0, 0, 0, 0, false, false, false);
	}

	/**
	 * Same fill with the chosen slide axes enabled, so markers on those lines through the start
	 * cell are recorded.
	 */
	private final boolean searchBlockForSlide(int center_x, int center_y, int center_z, boolean slide_x, boolean slide_y, boolean slide_z){
		return this.searchBlock(center_x, center_y, center_z, 0, 0, 0, 0, slide_x, slide_y, slide_z);
	}

	/**
	 * Depth-first flood fill: each call looks at one cell at the given offset from the centre,
	 * adds it if connectable, new and not claimed by another group, then recurses into each
	 * neighbour that is neither an edge nor blocked by side rules. Any failing call (size limit or
	 * foreign reservation) aborts the whole search; otherwise it returns true when at least one
	 * block was collected.
	 */
	private final boolean searchBlock(int center_x, int center_y, int center_z, int local_x, int local_y, int local_z, int layer_count, boolean slide_x, boolean slide_y, boolean slide_z){
		// Checked on entry, so the fill fails once the list holds more than blockSize entries:
		// with blockSize 100, the call that sees 101 fails.
		if(this.blockList.size() > mod_UgoCraft.blockSize){
			return false;
		}

		int side_count;
		boolean edge_flag;
		boolean search_possible_flag;
		boolean change_layer_flag;
		boolean connection_block;

		LocationData block_location = new LocationData(local_x, local_y, local_z);
		int target_x = center_x + local_x;
		int target_y = center_y + local_y;
		int target_z = center_z + local_z;
		int block_id = this.k.a(target_x, target_y, target_z);

		boolean connect_check = false;
		// A block joins only if it has a BlockParameter entry; if that entry sets
		// flagCheckAllowConnect, the control parameter must also allow it.
		if(BlockParameter.blockParameter.containsKey(pb.m[block_id])){
			if(((BlockParameter)BlockParameter.blockParameter.get(pb.m[block_id])).flagCheckAllowConnect){
				if(this.controlParameterTick.getFlagAllowConnection(pb.m[block_id])){
					connect_check = true;
				}
			}else{
				connect_check = true;
			}
		}

		// Cells already in blockList are not added again, so revisits end here and return true,
		// which keeps the fill from looping.
		if(connect_check && !(this.blockList.containsKey(block_location))){
			WorldLocationData reserve_block = new WorldLocationData(target_x, target_y, target_z);
			reserve_block.groupId = this.groupId;
			// A cell reserved by a different group aborts the search; cells reserved earlier by
			// this search stay in the map until startEntity releases them on failure.
			if(this.removeReserveBlockList.containsKey(reserve_block) && ((WorldLocationData)this.removeReserveBlockList.get(reserve_block)).groupId != this.groupId){
				return false;
			}

			// The cell is reserved before it is recorded, and the rest of its data is read from
			// the world now, while the original blocks are still in place.
			this.removeReserveBlockList.put(reserve_block, reserve_block);
			block_location.setBlockId(block_id);
			block_location.metadata = this.k.e(target_x, target_y, target_z);
			block_location.setTileEntity(this.k.b(target_x, target_y, target_z));
			// pos holds the cell centre and later follows the moving structure; startX, startY and
			// startZ keep the original cell for removal.
			block_location.posX = target_x + 0.5D;
			block_location.posY = target_y + 0.5D;
			block_location.posZ = target_z + 0.5D;
			if(RENDER_BLOCK){
				block_location.startX = target_x;
				block_location.startY = target_y;
				block_location.startZ = target_z;
			}

			block_location.layer = layer_count;

			// For a core block inside the structure, its facing is read from its TileEntityCore.
			if(block_location.getBlock() instanceof BlockCore){
				block_location.direction = ((TileEntityCore)this.k.b(target_x, target_y, target_z)).getDirection();
			}

			// A search-control block renders as the block it hides, taken from its tile entity;
			// any other block renders as itself.
			if(block_location.getBlock() == mod_UgoCraft.blockSearchControl){
				TileEntitySearchControlBlock tile_entity_search_control = (TileEntitySearchControlBlock)this.k.b(target_x, target_y, target_z);
				block_location.renderBlockId = tile_entity_search_control.getOriginalBlockId();
				block_location.renderMetadata = tile_entity_search_control.getOriginalBlockMetadata();
			}else{
				block_location.renderBlockId = block_location.blockId;
				block_location.renderMetadata = block_location.metadata;
			}
			this.blockList.put(block_location, block_location);

			// For rotation, slide and cannon, the block at offset 0,0,0 becomes blockCenter; only
			// slide collects markers.
			if(this.entityType != ENTITY_TYPE_FLIGHT){
				if(this.entityType == ENTITY_TYPE_ROTATION){
					if(this.blockCenter == null && block_location.x == 0 && block_location.y == 0 && block_location.z == 0){
						this.blockCenter = block_location;
					}
					if(block_location.getBlock() == mod_UgoCraft.blockMarker){
					}

				}else if(this.entityType == ENTITY_TYPE_SLIDE){
					if(this.blockCenter == null && block_location.x == 0 && block_location.y == 0 && block_location.z == 0){
						this.blockCenter = block_location;
					}
					// A marker counts only on a line through the start cell along an enabled slide
					// axis, the other two offsets being 0. Metadata 0 fills blockMarkerOff and 1
					// fills blockMarkerOn, each only once. A marker away from the start on one
					// axis turns off the other two axes for the rest of this call and everything
					// it recurses into, e.g. a marker at (2,0,0) stops that branch taking markers
					// on the Y or Z lines.
					if(block_location.getBlock() == mod_UgoCraft.blockMarker){
						if(slide_x && local_y == 0 && local_z == 0){
							if(this.blockMarkerOff == null && block_location.metadata == 0){
								this.blockMarkerOff = block_location;

							}else if(this.blockMarkerOn == null && block_location.metadata == 1){
								this.blockMarkerOn = block_location;
							}
							if(local_x != 0){
								slide_y = false;
								slide_z = false;
							}
						}
						if(slide_y && local_x == 0 && local_z == 0){
							if(this.blockMarkerOff == null && block_location.metadata == 0){
								this.blockMarkerOff = block_location;

							}else if(this.blockMarkerOn == null && block_location.metadata == 1){
								this.blockMarkerOn = block_location;
							}
							if(local_y != 0){
								slide_x = false;
								slide_z = false;
							}
						}
						if(slide_z && local_x == 0 && local_y == 0){
							if(this.blockMarkerOff == null && block_location.metadata == 0){
								this.blockMarkerOff = block_location;

							}else if(this.blockMarkerOn == null && block_location.metadata == 1){
								this.blockMarkerOn = block_location;
							}
							if(local_z != 0){
								slide_x = false;
								slide_y = false;
							}
						}
					}
				}else if(this.entityType == ENTITY_TYPE_CANNON){
					if(this.blockCenter == null && block_location.x == 0 && block_location.y == 0 && block_location.z == 0){
						this.blockCenter = block_location;
					}
				}
			}

			// Looks at the six neighbours: searchable ones are visited recursively, and any side
			// that is an edge or blocked marks this block for collision checks, so only blocks
			// with such a side test collisions while moving.
			for(side_count = 0; side_count < 6; side_count++){
				int next_target_x = target_x + CommonParameter.SIDE_TO_POSINT[side_count][0];
				int next_target_y = target_y + CommonParameter.SIDE_TO_POSINT[side_count][1];
				int next_target_z = target_z + CommonParameter.SIDE_TO_POSINT[side_count][2];

				edge_flag = this.checkEdge(next_target_x, next_target_y, next_target_z);
				search_possible_flag = this.checkSearchPossible(target_x, target_y, target_z, side_count);
				change_layer_flag = this.checkChangeLayer(target_x, target_y, target_z, side_count);

				if(!edge_flag && search_possible_flag){
					int next_local_x = local_x + CommonParameter.SIDE_TO_POSINT[side_count][0];
					int next_local_y = local_y + CommonParameter.SIDE_TO_POSINT[side_count][1];
					int next_local_z = local_z + CommonParameter.SIDE_TO_POSINT[side_count][2];
					int next_layer_count;
					// Leaving a core block through the side it faces gives the neighbour the
					// current layerCount and increments it; otherwise the layer is inherited.
					if(change_layer_flag){
						next_layer_count = this.layerCount++;
					}else{
						next_layer_count = layer_count;
					}
					if(!(this.searchBlock(center_x, center_y, center_z, next_local_x, next_local_y, next_local_z, next_layer_count, slide_x, slide_y, slide_z))){
						return false;
					}

				}else{
					block_location.flagCollisionCheck = true;
				}

				// For abg blocks, a side is marked connected when the abg's g(...) is true for the
				// neighbour cell and that neighbour is not an edge.
				if(block_location.getBlock() instanceof abg){
					connection_block = (((abg)block_location.getBlock()).g(this.k, next_target_x, next_target_y, next_target_z) && !edge_flag);
					block_location.setFlagConnectionBlock(side_count, connection_block);
				}
			}
			// Bounds are widened after the neighbours, once per collected block.
			this.setSizeOriginData(block_location);
		}

		// Only an empty list fails here, which happens when the start cell itself was not
		// connectable.
		if(this.blockList.size() == 0){
			return false;
		}else{
			return true;
		}
	}

	/**
	 * True when the cell must not join: no block for its id in pb.m, no BlockParameter, a core
	 * already belonging to a group, or a block whose connection the control parameter does not
	 * allow. For rotation, slide and cannon the base core cell is also an edge, so the core that
	 * starts a move is never collected with it.
	 */
	private boolean checkEdge(int x, int y, int z){
		int block_id = this.k.a(x, y, z);
		if(pb.m[block_id] == null ||
			!BlockParameter.blockParameter.containsKey(pb.m[block_id]) ||
			(pb.m[block_id] instanceof BlockCore && ((BlockCore)pb.m[block_id]).getGroupId(this.k, x, y, z) != null) ||
			(((BlockParameter)BlockParameter.blockParameter.get(pb.m[block_id])).flagCheckAllowConnect &&
				!this.controlParameterTick.getFlagAllowConnection(pb.m[block_id]))
		){
			return true;
		}

		if((this.entityType == ENTITY_TYPE_ROTATION || this.entityType == ENTITY_TYPE_SLIDE || this.entityType == ENTITY_TYPE_CANNON) &&
			(this.baseBlockX == x && this.baseBlockY == y && this.baseBlockZ == z)
		){
			return true;
		}

		return false;
	}

	/**
	 * Whether the fill may leave this block through the given side, judged from the block's own
	 * kind and metadata. A search-control block with an insulation plate on that side blocks it;
	 * the commented block kinds allow only the side their metadata points to, e.g. in the pb.aR
	 * branch side 2 needs metadata 3, side 3 needs 4, side 4 needs 1 and side 5 needs 2, using the
	 * low three bits kept by & 0x07.
	 */
	private boolean checkSearchPossibleFromOneself(int x, int y, int z, int side){
		pb target_block = pb.m[this.k.a(x, y, z)];

		if(target_block instanceof InterfaceBlockSearchControl){
			if(((InterfaceTileEntitySearchControl)this.k.b(x, y, z)).getSearchType(side) == ItemSearchControlPlate.SCP_TYPE_INSULATION){
				return false;
			}
		}else if(target_block == pb.av || target_block == pb.bi || target_block == pb.bh){
			//雪やスイカ等
			if(side != 0){
				return false;
			}
		}else if(target_block == pb.aR){
			//かまど
			if(side == 0 || side == 1){
				return false;
			}
			int meta = this.k.e(x, y, z) & 0x07;
			if(!((side == 2 && meta == 3) ||
				(side == 3 && meta == 4) ||
				(side == 4 && meta == 1) ||
				(side == 5 && meta == 2))
			){
				return false;
			}
		}else if(target_block == pb.aJ){
			//ブロックディスペンサー等
			if(side == 1){
				return false;
			}
			int meta = this.k.e(x, y, z) & 0x07;
			if(!((side == 0 && (meta == 5 || meta == 6)) ||
				(side == 2 && meta == 3) ||
				(side == 3 && meta == 4) ||
				(side == 4 && meta == 1) ||
				(side == 5 && meta == 2))
			){
				return false;
			}
		}else if(target_block == pb.aq || target_block == pb.aQ || target_block == pb.aP){
			//レバー、石・木のボタン
			if(side == 1){
				return false;
			}
			int meta = this.k.e(x, y, z);
			if(!((side == 0 && meta == 5) ||
				(side == 2 && meta == 3) ||
				(side == 3 && meta == 4) ||
				(side == 4 && meta == 1) ||
				(side == 5 && meta == 2))
			){
				return false;
			}
		}else if(target_block == pb.ak){
			//はしご
			boolean meta_ud = (this.k.e(x, y, z) & 0x08) == 0;
			// With bit 0x08 of the metadata clear the fill may not leave through side 1, and with
			// it set not through side 0.
			if((meta_ud && side == 1) ||
				(!meta_ud && side == 0)
			){
				return false;
			}
		}
		return true;
	}

	/**
	 * Whether the fill may enter the neighbour across the given side, judged from that neighbour.
	 * The start routines also call it for the core itself, so a core facing a cell with no block
	 * in pb.m, or facing another core that faces back, cannot start.
	 */
	private boolean checkSearchPossibleToOther(int x, int y, int z, int side){
		int target_x = x + CommonParameter.SIDE_TO_POSINT[side][0];
		int target_y = y + CommonParameter.SIDE_TO_POSINT[side][1];
		int target_z = z + CommonParameter.SIDE_TO_POSINT[side][2];

		// 空気
		pb target_block = pb.m[this.k.a(target_x, target_y, target_z)];
		if(target_block == null){
			return false;

		}else if(target_block instanceof BlockCore){
			int target_direction = ((BlockCore)target_block).getDirection(this.k, target_x, target_y, target_z);
			if(CommonParameter.SIDE_FLIP[side] == target_direction){
				return false;
			}
		}

		if(target_block instanceof InterfaceBlockSearchControl){
			InterfaceTileEntitySearchControl tile_entity = (InterfaceTileEntitySearchControl)this.k.b(target_x, target_y, target_z);
			// side is flipped to the neighbour's touching face before its plate type is read; an
			// insulation or one-way plate there refuses entry.
			side = CommonParameter.SIDE_FLIP[side];
			if(tile_entity.getSearchType(side) == ItemSearchControlPlate.SCP_TYPE_INSULATION ||
				tile_entity.getSearchType(side) == ItemSearchControlPlate.SCP_TYPE_ONE_WAY){
				return false;
			}
		}else if(target_block instanceof BlockCore){
			// A neighbouring core is refused when its facing is the opposite of side in these
			// pairs: 0 with 1, 2 with 3, 4 with 5.
			int meta = ((BlockCore)target_block).getDirection(this.k, target_x, target_y, target_z);
			if((side == 0 && meta == 1) ||
				(side == 1 && meta == 0) ||
				(side == 2 && meta == 3) ||
				(side == 3 && meta == 2) ||
				(side == 4 && meta == 5) ||
				(side == 5 && meta == 4)
			){
				return false;
			}
		}

		// The rules mirror checkSearchPossibleFromOneself but from the receiving block: in the
		// pb.aR branch side 2 needs metadata 4, 3 needs 3, 4 needs 2 and 5 needs 1, and the
		// forbidden vertical side swaps between 0 and 1.
		if(target_block == pb.av || target_block == pb.bi || target_block == pb.bh){
			//雪やスイカ等
			if(side != 1){
				return false;
			}
		}else if(target_block == pb.aR){
			//かまど
			if(side == 0 || side == 1){
				return false;
			}
			int meta = this.k.e(target_x, target_y, target_z) & 0x07;
			if(!((side == 2 && meta == 4) ||
				(side == 3 && meta == 3) ||
				(side == 4 && meta == 2) ||
				(side == 5 && meta == 1))
			){
				return false;
			}
		}else if(target_block == pb.aJ){
			//ブロックディスペンサー等
			if(side == 0){
				return false;
			}
			int meta = this.k.e(target_x, target_y, target_z) & 0x07;
			if(!((side == 1 && (meta == 5 || meta == 6)) ||
				(side == 2 && meta == 4) ||
				(side == 3 && meta == 3) ||
				(side == 4 && meta == 2) ||
				(side == 5 && meta == 1))
			){
				return false;
			}
		}else if(target_block == pb.aq || target_block == pb.aQ || target_block == pb.aP){
			//レバー、石・木のボタン
			if(side == 0){
				return false;
			}
			int meta = this.k.e(target_x, target_y, target_z);
			if(!(
				(side == 1 && meta == 5) ||
				(side == 2 && meta == 4) ||
				(side == 3 && meta == 3) ||
				(side == 4 && meta == 2) ||
				(side == 5 && meta == 1))
			){
				return false;
			}
		}else if(target_block == pb.ak){
			//はしご
			boolean meta_ud = (this.k.e(target_x, target_y, target_z) & 0x08) == 0;
			// A pb.ak neighbour refuses side 0 when its bit 0x08 is clear and side 1 when it is
			// set. Sideways from another pb.ak both need the same bit; sideways from one of the
			// pb.at group is refused when the upper bits differ (0x08 here, 0x04 there) and the
			// side matches that block's direction in bits 0x03, e.g. direction 0 with side 4.
			if((meta_ud && side == 0) ||
				(!meta_ud && side == 1)
			){
				return false;
			}
			pb prev_block = pb.m[this.k.a(x, y, z)];
			if(prev_block == pb.ak){
				boolean prev_meta = ((this.k.e(x, y, z) & 0x08) == 0);
				if(side != 0 && side != 1 && meta_ud != prev_meta){
					return false;
				}
			}else if(prev_block == pb.at ||
				prev_block == pb.aH ||
				prev_block == pb.bw ||
				prev_block == pb.bC ||
				prev_block == pb.bx
			){
				int prev_meta_dir = this.k.e(x, y, z) & 0x03;
				boolean prev_meta_ud = ((this.k.e(x, y, z) & 0x04) == 0);
				if(side != 0 && side != 1 && prev_meta_ud != meta_ud &&
					(
						(prev_meta_dir == 0 && side == 4) ||
						(prev_meta_dir == 1 && side == 5) ||
						(prev_meta_dir == 2 && side == 2) ||
						(prev_meta_dir == 3 && side == 3)
					)
				){
					return false;
				}
			}
		}else if(target_block == pb.at ||
			target_block == pb.aH ||
			target_block == pb.bw ||
			target_block == pb.bC ||
			target_block == pb.bx
		){
			// Entering one of the pb.at group from a pb.ak applies the same mismatch test from the
			// other side; between two of the group only vertical moves are checked, refused when
			// bit 0x04 differs and the two directions in bits 0x03 form the pairs 0 with 1 or 2
			// with 3.
			pb prev_block = pb.m[this.k.a(x, y, z)];
			if(prev_block == pb.ak){
				boolean meta_ud = (this.k.e(target_x, target_y, target_z) & 0x04) == 0;
				int meta_dir = this.k.e(target_x, target_y, target_z) & 0x03;
				boolean prev_meta_ud = ((this.k.e(x, y, z) & 0x08) == 0);
				if(side != 0 && side != 1 && meta_ud != prev_meta_ud &&
					(
						(meta_dir == 0 && side == 5) ||
						(meta_dir == 1 && side == 4) ||
						(meta_dir == 2 && side == 3) ||
						(meta_dir == 3 && side == 2)
					)
				){
					return false;
				}
			}else if(
				prev_block == pb.at ||
				prev_block == pb.aH ||
				prev_block == pb.bw ||
				prev_block == pb.bC ||
				prev_block == pb.bx
			){
				boolean meta_ud = (this.k.e(target_x, target_y, target_z) & 0x04) == 0;
				boolean prev_meta_ud = ((this.k.e(x, y, z) & 0x04) == 0);
				int meta_dir = this.k.e(target_x, target_y, target_z) & 0x03;
				int prev_meta_dir = this.k.e(x, y, z) & 0x03;
				if((side == 0 || side == 1) && prev_meta_ud != meta_ud &&
					(
						(prev_meta_dir == 0 && meta_dir == 1) ||
						(prev_meta_dir == 1 && meta_dir == 0) ||
						(prev_meta_dir == 2 && meta_dir == 3) ||
						(prev_meta_dir == 3 && meta_dir == 2)
					)
				){
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * A side is searchable only when both the leaving block and the entered block allow it.
	 */
	private boolean checkSearchPossible(int x, int y, int z, int side){
		return (this.checkSearchPossibleFromOneself(x, y, z, side) &&
			this.checkSearchPossibleToOther(x, y, z, side)
		);
	}

	/**
	 * True only when the block at x, y, z is a core facing the given side.
	 */
	private boolean checkChangeLayer(int x, int y, int z, int side){
		pb target_block = pb.m[this.k.a(x, y, z)];
		if(target_block instanceof BlockCore){
			if(((BlockCore)target_block).getDirection(this.k, x, y, z) == side){
				return true;
			}
		}
		return false;
	}

	/**
	 * Because min and max start at 0, a value below min can never also exceed max, so else-if
	 * suffices; offsets -2 then 3 on X give minX -2 and maxX 3.
	 */
	private void setSizeOriginData(LocationData block_location){
		if(block_location.x < this.minX){
			this.minX = block_location.x;
		}else if(this.maxX < block_location.x){
			this.maxX = block_location.x;
		}

		if(block_location.y < this.minY){
			this.minY = block_location.y;
		}else if(this.maxY < block_location.y){
			this.maxY = block_location.y;
		}

		if(block_location.z < this.minZ){
			this.minZ = block_location.z;
		}else if(this.maxZ < block_location.z){
			this.maxZ = block_location.z;
		}
	}

	/**
	 * The first player to click becomes the controller; the same player clicking again calls
	 * stopEntity; a different player takes over, and the old name is removed from
	 * controlEntityPlayerList first so it no longer steers.
	 */
	public void clickCore(yw entity_player){
		if(this.controlEntityPlayerName == null){
			this.controlEntityPlayerName = entity_player.aA;
			this.controlEntityPlayerList.put(entity_player.aA, this);

		}else if(this.controlEntityPlayerName.equals(entity_player.aA)){
			this.stopEntity();

		}else if(!this.controlEntityPlayerName.equals(entity_player.aA)){
			this.controlEntityPlayerList.remove(this.controlEntityPlayerName);
			this.controlEntityPlayerName = entity_player.aA;
			this.controlEntityPlayerList.put(entity_player.aA, this);
		}
	}

	/**
	 * Restores what b(ady) writes and registers the core in coreEntityList at once.
	 * blockMoveTarget and the markers are resolved by matching the saved offsets while the list is
	 * rebuilt, and blockCenter is the entry at 0,0,0. moveTargetPos, initUpdateFlag and the
	 * collision flags are not saved, so removeBlock does not run again after loading, and a slide
	 * with a saved target gets moveTargetPos back from changeSlide on its next tick.
	 */
	public void e(ady nbttagcompound){
		if(mod_UgoCraft.debugMessage){ System.out.println("EntityUgoCore#readFromNBT(NBTTagCompound nbttagcompound)"); }

		this.groupId = nbttagcompound.j("GroupId");
		this.coreEntityList.put(this.groupId, this);
		this.a(nbttagcompound.h("SizeX"), nbttagcompound.h("SizeY"));
		this.motionUgoEntityX = nbttagcompound.i("MotionUgoEntityX");
		this.motionUgoEntityY = nbttagcompound.i("MotionUgoEntityY");
		this.motionUgoEntityZ = nbttagcompound.i("MotionUgoEntityZ");
		this.setVelocityYaw(nbttagcompound.h("VelocityYaw"));
		this.setVelocityPitch(nbttagcompound.h("VelocityPitch"));
		this.setVelocityRoll(nbttagcompound.h("VelocityRoll"));
		this.setRotationRoll(nbttagcompound.h("Roll"));
		this.offsetYaw = nbttagcompound.f("OffsetYaw");
		this.entityType = nbttagcompound.f("EntityType");
		this.controlParameterTick = ControlParameter.readFromNBT(nbttagcompound);

		this.baseBlockX = nbttagcompound.f("BaseBlockX");
		this.baseBlockY = nbttagcompound.f("BaseBlockY");
		this.baseBlockZ = nbttagcompound.f("BaseBlockZ");

		this.moveStartPosX = nbttagcompound.i("MoveStartPosX");
		this.moveStartPosY = nbttagcompound.i("MoveStartPosY");
		this.moveStartPosZ = nbttagcompound.i("MoveStartPosZ");

		this.stopScheduleFlag = nbttagcompound.o("StopScheduleFlag");

		no nbt_tag_list = nbttagcompound.n("BlockList");
		boolean block_move_target_flag = nbttagcompound.o("BlockMoveTarget");
		int block_move_target_x = nbttagcompound.f("BlockMoveTargetX");
		int block_move_target_y = nbttagcompound.f("BlockMoveTargetY");
		int block_move_target_z = nbttagcompound.f("BlockMoveTargetZ");
		boolean block_marker_on_flag = nbttagcompound.o("BlockMarkerOn");
		int block_marker_on_x = nbttagcompound.f("BlockMarkerOnX");
		int block_marker_on_y = nbttagcompound.f("BlockMarkerOnY");
		int block_marker_on_z = nbttagcompound.f("BlockMarkerOnZ");
		boolean block_marker_off_flag = nbttagcompound.o("BlockMarkerOff");
		int block_marker_off_x = nbttagcompound.f("BlockMarkerOffX");
		int block_marker_off_y = nbttagcompound.f("BlockMarkerOffY");
		int block_marker_off_z = nbttagcompound.f("BlockMarkerOffZ");

		this.delayCount = nbttagcompound.f("DelayCount");
		this.attenuationCount = nbttagcompound.f("AttenuationCount");

		// Each entry becomes a LocationData keyed on itself; a marker or move target is matched
		// only when its presence flag was saved true, so the offsets of an absent one are ignored.
		int max_i = nbt_tag_list.d();
		for(int i = 0; i < max_i; i++){
			ady target_list = (ady)nbt_tag_list.a(i);
			LocationData block_location = new LocationData(target_list);
			this.blockList.put(block_location, block_location);

			if(block_location.x == 0 && block_location.y == 0 && block_location.z == 0){
				this.blockCenter = block_location;
			}
			if(block_move_target_flag && block_location.x == block_move_target_x && block_location.y == block_move_target_y && block_location.z == block_move_target_z){
				this.blockMoveTarget = block_location;
			}
			if(block_marker_on_flag && block_location.x == block_marker_on_x && block_location.y == block_marker_on_y && block_location.z == block_marker_on_z){
				this.blockMarkerOn = block_location;
			}
			if(block_marker_off_flag && block_location.x == block_marker_off_x && block_location.y == block_marker_off_y && block_location.z == block_marker_off_z){
				this.blockMarkerOff = block_location;
			}
		}
		super.e(nbttagcompound);
	}

	protected void a(ady nbttagcompound){
	}

	/**
	 * Writes the state e reads back, and every key here must match the one e uses. Marker
	 * references are stored as a presence flag plus offsets because e rebuilds the LocationData
	 * objects and must find them again by offset.
	 */
	protected void b(ady nbttagcompound){
		if(mod_UgoCraft.debugMessage){ System.out.println("EntityUgoCore#writeEntityToNBT(NBTTagCompound nbttagcompound)"); }
		LocationData target_location;
		nbttagcompound.a("GroupId", this.groupId);
		nbttagcompound.a("SizeX", this.I);
		nbttagcompound.a("SizeY", this.J);
		nbttagcompound.a("MotionUgoEntityX", this.motionUgoEntityX);
		nbttagcompound.a("MotionUgoEntityY", this.motionUgoEntityY);
		nbttagcompound.a("MotionUgoEntityZ", this.motionUgoEntityZ);
		nbttagcompound.a("VelocityYaw", this.getVelocityYaw());
		nbttagcompound.a("VelocityPitch", this.getVelocityPitch());
		nbttagcompound.a("VelocityRoll", this.getVelocityRoll());
		nbttagcompound.a("Roll", this.getRotationRoll());
		nbttagcompound.a("OffsetYaw", this.offsetYaw);
		nbttagcompound.a("EntityType", this.entityType);
		ControlParameter.writeToNBT(nbttagcompound, this.controlParameterTick);
		nbttagcompound.a("BaseBlockX", this.baseBlockX);
		nbttagcompound.a("BaseBlockY", this.baseBlockY);
		nbttagcompound.a("BaseBlockZ", this.baseBlockZ);
		nbttagcompound.a("MoveStartPosX", this.moveStartPosX);
		nbttagcompound.a("MoveStartPosY", this.moveStartPosY);
		nbttagcompound.a("MoveStartPosZ", this.moveStartPosZ);
		nbttagcompound.a("StopScheduleFlag", this.stopScheduleFlag);

		// Each block goes in through its own toNBT, in blockList iteration order.
		no nbt_tag_list = new no();
		Iterator iterator_location = this.blockList.keySet().iterator();
		while(iterator_location.hasNext()){
			target_location = (LocationData)iterator_location.next();
			nbt_tag_list.a(target_location.toNBT());
		}
		nbttagcompound.a("BlockList", nbt_tag_list);

		if(this.blockMoveTarget != null){
			nbttagcompound.a("BlockMoveTarget", true);
			nbttagcompound.a("BlockMoveTargetX", this.blockMoveTarget.x);
			nbttagcompound.a("BlockMoveTargetY", this.blockMoveTarget.y);
			nbttagcompound.a("BlockMoveTargetZ", this.blockMoveTarget.z);

		}else{
			nbttagcompound.a("BlockMoveTarget", false);
		}

		if(this.blockMarkerOn != null){
			nbttagcompound.a("BlockMarkerOn", true);
			nbttagcompound.a("BlockMarkerOnX", this.blockMarkerOn.x);
			nbttagcompound.a("BlockMarkerOnY", this.blockMarkerOn.y);
			nbttagcompound.a("BlockMarkerOnZ", this.blockMarkerOn.z);

		}else{
			nbttagcompound.a("BlockMarkerOn", false);
		}

		if(this.blockMarkerOff != null){
			nbttagcompound.a("BlockMarkerOff", true);
			nbttagcompound.a("BlockMarkerOffX", this.blockMarkerOff.x);
			nbttagcompound.a("BlockMarkerOffY", this.blockMarkerOff.y);
			nbttagcompound.a("BlockMarkerOffZ", this.blockMarkerOff.z);

		}else{
			nbttagcompound.a("BlockMarkerOff", false);
		}

		// Counters are saved so a cannon resumes its delay and undamped phase where it stopped.
		nbttagcompound.a("DelayCount", this.delayCount);
		nbttagcompound.a("AttenuationCount", this.attenuationCount);
	}

	/**
	 * Per-tick entry: the first tick after spawnEntityBlock clears the original cells, then either
	 * grid snapping or normal movement runs, then every input flag is cleared.
	 */
	public void J_(){
		if(this.initUpdateFlag){
			this.removeBlock();
			this.initUpdateFlag = false;
		}

		if(this.stopPositionFlag){
			this.onUpdateMoveEntityStopPosition();

		}else{
			this.onUpdateMoveEntity();
		}

		this.moveUp = false;
		this.moveDown = false;
		this.moveForward = false;
		this.moveBack = false;
		this.moveLeft = false;
		this.moveRight = false;
		this.moveTurnLeft = false;
		this.moveTurnRight = false;
		this.movePitchUp = false;
		this.movePitchDown = false;
		this.moveRollLeft = false;
		this.moveRollRight = false;
	}

	/**
	 * One tick of normal movement, in order: inputs and auto flags add acceleration, the start
	 * boost fires when delayCount hits 0, motion and spin are clamped, then damped or pulled down
	 * once attenuationCount is 0, slide and rotation decide whether the move ends,
	 * onUpdateRidingEntityPositionAndRotation applies the collision-limited step, and a due stop
	 * is attempted. The acceleration flags record which axes were pushed this tick so damping
	 * skips them.
	 */
	private void onUpdateMoveEntity(){
		boolean acceleration_xz_flag = false;
		boolean acceleration_y_flag = false;
		boolean acceleration_yaw_flag = false;
		boolean acceleration_pitch_flag = false;
		boolean acceleration_roll_flag = false;
		float rotationYawRadian, strafe_yaw;

		if(this.moveUp){
			this.c(0.0D, this.controlParameterTick.accelerationMove, 0.0D);
			acceleration_y_flag = true;
		}
		if(this.moveDown){
			this.c(0.0D, -this.controlParameterTick.accelerationMove, 0.0D);
			acceleration_y_flag = true;
		}

		// Yaw plus offsetYaw in radians drives forward and back; forward splits accelerationMove
		// between X and Z through gk.b and gk.a of the negated angle.
		rotationYawRadian = (this.u + this.offsetYaw) * RADIAN90 / 90.0F;
		if(this.moveForward){
			this.c(gk.b(-rotationYawRadian) * this.controlParameterTick.accelerationMove, 0.0D, gk.a(-rotationYawRadian) * this.controlParameterTick.accelerationMove);
			acceleration_xz_flag = true;
		}
		if(this.moveBack){
			this.c(-gk.b(-rotationYawRadian) * this.controlParameterTick.accelerationMove, 0.0D, -gk.a(-rotationYawRadian) * this.controlParameterTick.accelerationMove);
			acceleration_xz_flag = true;
		}
		if(this.moveLeft){
			// Strafing turns the facing a quarter turn, RADIAN90, left or right before splitting
			// the push.
			strafe_yaw = rotationYawRadian + RADIAN90;
			this.c(gk.b(-strafe_yaw) * this.controlParameterTick.accelerationMove, 0.0D, gk.a(-strafe_yaw) * this.controlParameterTick.accelerationMove);
			acceleration_xz_flag = true;
		}
		if(this.moveRight){
			strafe_yaw = rotationYawRadian - RADIAN90;
			this.c(gk.b(-strafe_yaw) * this.controlParameterTick.accelerationMove, 0.0D, gk.a(-strafe_yaw) * this.controlParameterTick.accelerationMove);
			acceleration_xz_flag = true;
		}

		if(this.moveTurnLeft){
			this.addVelocityYaw(this.controlParameterTick.accelerationAngle);
			acceleration_yaw_flag = true;
		}
		if(this.moveTurnRight){
			this.addVelocityYaw(-this.controlParameterTick.accelerationAngle);
			acceleration_yaw_flag = true;
		}

		if(this.movePitchUp){
			this.addVelocityPitch(this.controlParameterTick.accelerationAngle);
			acceleration_pitch_flag = true;
		}
		if(this.movePitchDown){
			this.addVelocityPitch(-this.controlParameterTick.accelerationAngle);
			acceleration_pitch_flag = true;
		}

		if(this.moveRollLeft){
			this.addVelocityRoll(-this.controlParameterTick.accelerationAngle);
			acceleration_roll_flag = true;
		}
		if(this.moveRollRight){
			this.addVelocityRoll(this.controlParameterTick.accelerationAngle);
			acceleration_roll_flag = true;
		}

		// Auto moves push every tick along their axis in the direction changeSlide chose; they go
		// through c() but set none of the damping flags.
		if(this.controlParameterTick.autoMoveX){
			this.c((this.controlParameterTick.reverseAccelerationMoveX ? -this.controlParameterTick.accelerationMove : this.controlParameterTick.accelerationMove), 0.0D, 0.0D);
		}
		if(this.controlParameterTick.autoMoveY){
			this.c(0.0D, (this.controlParameterTick.reverseAccelerationMoveY ? -this.controlParameterTick.accelerationMove : this.controlParameterTick.accelerationMove), 0.0D);
		}
		if(this.controlParameterTick.autoMoveZ){
			this.c(0.0D, 0.0D, (this.controlParameterTick.reverseAccelerationMoveZ ? -this.controlParameterTick.accelerationMove : this.controlParameterTick.accelerationMove));
		}

		// Auto spin sign: accelerationAngle negated once if revisionDirectionAccelerationAngle is
		// set and again if reverseAccelerationAngle is set, so facing 1 with power off negates
		// twice and spins positive.
		if(this.controlParameterTick.autoYawAngle){
			float acceleration = (this.controlParameterTick.revisionDirectionAccelerationAngle ? -this.controlParameterTick.accelerationAngle : this.controlParameterTick.accelerationAngle);
			this.addVelocityYaw((this.controlParameterTick.reverseAccelerationAngle ? -acceleration : acceleration));
			acceleration_yaw_flag = true;
		}
		if(this.controlParameterTick.autoPitchAngle){
			float acceleration = (this.controlParameterTick.revisionDirectionAccelerationAngle ? -this.controlParameterTick.accelerationAngle : this.controlParameterTick.accelerationAngle);
			this.addVelocityPitch((this.controlParameterTick.reverseAccelerationAngle ? -acceleration : acceleration));
			acceleration_pitch_flag = true;
		}
		if(this.controlParameterTick.autoRollAngle){
			float acceleration = (this.controlParameterTick.revisionDirectionAccelerationAngle ? -this.controlParameterTick.accelerationAngle : this.controlParameterTick.accelerationAngle);
			this.addVelocityRoll((this.controlParameterTick.reverseAccelerationAngle ? -acceleration : acceleration));
			acceleration_roll_flag = true;
		}

		// The fuse sound plays on the first delay tick of a cannon, while delayCount still equals
		// startDelayCount; on the tick it reaches 0 the boost is added through c(), after the
		// cannon's explosion sound and effect.
		if(0 < this.delayCount){
			if(this.delayCount == this.controlParameterTick.startDelayCount && this.entityType == ENTITY_TYPE_CANNON){
				this.k.a(this.baseBlockX, this.baseBlockY, this.baseBlockZ, "random.fuse", 1.0F, 0.5F);
			}
			this.delayCount--;
			if(this.delayCount == 0){
				if(this.entityType == ENTITY_TYPE_CANNON){
					this.k.a(this.baseBlockX, this.baseBlockY, this.baseBlockZ, "random.explode", 1.0F, 0.7F);
					// The effect is placed three times as far from the base core as the start
					// cell: base (10, 64, 10) with start cell (11, 64, 10) gives (13, 64, 10).
					this.k.a("hugeexplosion", this.baseBlockX + ((this.blockCenter.startX - this.baseBlockX) * 3), this.baseBlockY + ((this.blockCenter.startY - this.baseBlockY) * 3), this.baseBlockZ + ((this.blockCenter.startZ - this.baseBlockZ) * 3), 0.0D, 0.0D, 0.0D);
				}
				this.c(this.controlParameterTick.startBoostAccelerationX, this.controlParameterTick.startBoostAccelerationY, this.controlParameterTick.startBoostAccelerationZ);
			}
		}

		// Each linear axis is clamped to plus or minus maxAccelerationMove, and each spin below to
		// plus or minus maxAccelerationAngle.
		if(this.controlParameterTick.maxAccelerationMove < this.motionUgoEntityX){
			this.motionUgoEntityX = this.controlParameterTick.maxAccelerationMove;

		}else if(this.motionUgoEntityX < -this.controlParameterTick.maxAccelerationMove){
			this.motionUgoEntityX = -this.controlParameterTick.maxAccelerationMove;
		}

		if(this.controlParameterTick.maxAccelerationMove < this.motionUgoEntityY){
			this.motionUgoEntityY = this.controlParameterTick.maxAccelerationMove;

		}else if(this.motionUgoEntityY < -this.controlParameterTick.maxAccelerationMove){
			this.motionUgoEntityY = -this.controlParameterTick.maxAccelerationMove;
		}

		if(this.controlParameterTick.maxAccelerationMove < this.motionUgoEntityZ){
			this.motionUgoEntityZ = this.controlParameterTick.maxAccelerationMove;

		}else if(this.motionUgoEntityZ < -this.controlParameterTick.maxAccelerationMove){
			this.motionUgoEntityZ = -this.controlParameterTick.maxAccelerationMove;
		}

		float motion_f = this.getVelocityYaw();
		if(this.controlParameterTick.maxAccelerationAngle < motion_f){
			this.setVelocityYaw(this.controlParameterTick.maxAccelerationAngle);

		}else if(motion_f < -this.controlParameterTick.maxAccelerationAngle){
			this.setVelocityYaw(-this.controlParameterTick.maxAccelerationAngle);
		}

		motion_f = this.getVelocityPitch();
		if(this.controlParameterTick.maxAccelerationAngle < motion_f){
			this.setVelocityPitch(this.controlParameterTick.maxAccelerationAngle);

		}else if(motion_f < -this.controlParameterTick.maxAccelerationAngle){
			this.setVelocityPitch(-this.controlParameterTick.maxAccelerationAngle);
		}

		motion_f = this.getVelocityRoll();
		if(this.controlParameterTick.maxAccelerationAngle < motion_f){
			this.setVelocityRoll(this.controlParameterTick.maxAccelerationAngle);

		}else if(motion_f < -this.controlParameterTick.maxAccelerationAngle){
			this.setVelocityRoll(-this.controlParameterTick.maxAccelerationAngle);
		}

		// The undamped phase counts down only after the delay is over.
		if(0 < this.attenuationCount && this.delayCount == 0){
			this.attenuationCount--;
		}

		// Once the phase ends, gravitationMove adds 0.049 downward each tick through c();
		// otherwise every axis not pushed this tick is multiplied by its deceleration factor and
		// set to 0 when the result is within 0.01, e.g. 0.05 times 0.8 stays at 0.04, while 0.012
		// times 0.8 gives 0.0096 and stops.
		if(this.attenuationCount == 0){
			if(this.controlParameterTick.gravitationMove){
				this.c(0.0D, -0.049D, 0.0D);
				acceleration_y_flag = true;

			}else{
				double motion_d;
				if(!acceleration_xz_flag){
					motion_d = (this.motionUgoEntityX * this.controlParameterTick.decelerationMove);
					if(-0.010D < motion_d && motion_d < 0.010D){
						this.motionUgoEntityX = 0.0D;
					}else{
						this.motionUgoEntityX = motion_d;
					}
					motion_d = (this.motionUgoEntityZ * this.controlParameterTick.decelerationMove);
					if(-0.010D < motion_d && motion_d < 0.010D){
						this.motionUgoEntityZ = 0.0D;
					}else{
						this.motionUgoEntityZ = motion_d;
					}
				}

				if(!acceleration_y_flag){
					motion_d = (this.motionUgoEntityY * this.controlParameterTick.decelerationMove);
					if(-0.010D < motion_d && motion_d < 0.010D){
						this.motionUgoEntityY = 0.0D;
					}else{
						this.motionUgoEntityY = motion_d;
					}
				}

				if(!acceleration_yaw_flag){
					motion_f = (this.getVelocityYaw() * this.controlParameterTick.decelerationAngle);
					if(-0.01F < motion_f && motion_f < 0.01F){
						this.setVelocityYaw(0.0F);
					}else{
						this.setVelocityYaw(motion_f);
					}
				}

				if(!acceleration_pitch_flag){
					motion_f = (this.getVelocityPitch() * this.controlParameterTick.decelerationAngle);
					if(-0.01F < motion_f && motion_f < 0.01F){
						this.setVelocityPitch(0.0F);
					}else{
						this.setVelocityPitch(motion_f);
					}
				}

				if(!acceleration_roll_flag){
					motion_f = (this.getVelocityRoll() * this.controlParameterTick.decelerationAngle);
					if(-0.01F < motion_f && motion_f < 0.01F){
						this.setVelocityRoll(0.0F);
					}else{
						this.setVelocityRoll(motion_f);
					}
				}
			}
		}

		boolean stop_flag = false;
		// Each slide tick re-reads the base core's power and recomputes the target, so a power
		// change mid-move turns the structure around. An auto axis whose next position would reach
		// or pass the target gets exactly the remaining distance and flags the stop: o 8.0, target
		// 7.5, motion -0.8 gives next 7.2, so motion becomes -0.5.
		if(this.entityType == ENTITY_TYPE_SLIDE && this.blockMoveTarget != null && !this.stopScheduleFlag){
			double nextPosX = this.o + this.motionUgoEntityX;
			double nextPosY = this.p + this.motionUgoEntityY;
			double nextPosZ = this.q + this.motionUgoEntityZ;

			this.changeSlide(mod_UgoCraft.blockCore.getPower(this.k, this.baseBlockX, this.baseBlockY, this.baseBlockZ));

			if(this.controlParameterTick.autoMoveX &&
				(
					(this.moveTargetPosX <= this.o && nextPosX <= this.moveTargetPosX) ||
					(this.o <= this.moveTargetPosX && this.moveTargetPosX <= nextPosX)
				)

			){
				this.motionUgoEntityX = this.moveTargetPosX - this.o;
				stop_flag = true;
			}

			if(this.controlParameterTick.autoMoveY &&
				(
					(this.moveTargetPosY <= this.p && nextPosY <= this.moveTargetPosY) ||
					(this.p <= this.moveTargetPosY && this.moveTargetPosY <= nextPosY)
				)
			){
				this.motionUgoEntityY = this.moveTargetPosY - this.p;
				stop_flag = true;
			}

			if(this.controlParameterTick.autoMoveZ &&
				(
					(this.moveTargetPosZ <= this.q && nextPosZ <= this.moveTargetPosZ) ||
					(this.q <= this.moveTargetPosZ && this.moveTargetPosZ <= nextPosZ)
				)
			){
				this.motionUgoEntityZ = this.moveTargetPosZ - this.q;
				stop_flag = true;
			}

			// With no auto axis left, the move ends when the next position is within 0.1 of the
			// target on all three axes.
			if(!this.controlParameterTick.autoMoveX & !this.controlParameterTick.autoMoveY & !this.controlParameterTick.autoMoveZ &&
				this.moveTargetPosX - 0.1D <= nextPosX && nextPosX <= this.moveTargetPosX + 0.1D &&
				this.moveTargetPosY - 0.1D <= nextPosY && nextPosY <= this.moveTargetPosY + 0.1D &&
				this.moveTargetPosZ - 0.1D <= nextPosZ && nextPosZ <= this.moveTargetPosZ + 0.1D
			){
				stop_flag = true;
			}

		}else if(this.entityType == ENTITY_TYPE_ROTATION && !this.stopScheduleFlag){
				// This branch never flags a stop while powered; without power the spin reverses,
				// and each axis counts as done when it sits at 0 with no velocity or when this
				// tick's velocity is trimmed to land exactly on a stop angle. The stop needs all
				// three axes.
				boolean power = mod_UgoCraft.blockCore.getPower(this.k, this.baseBlockX, this.baseBlockY, this.baseBlockZ);
				this.changeRotation(power);

				if(!power){
				float velocity;
				float rotation;

				int stop_pre_requisite_count = 0;
				for(int i = 0; i < 3; i++){
					if(i == 0){
						velocity = this.getVelocityYaw();
						rotation = this.u;

					}else if(i == 1){
						velocity = this.getVelocityPitch();
						rotation = this.v;

					}else{
						velocity = this.getVelocityRoll();
						rotation = this.getRotationRoll();
					}

					if(rotation == 0.0F && velocity == 0.0F){
						stop_pre_requisite_count++;

					}else{
						// Negative angles are lifted by 360 so only 0 and 360 need watching.
						// Without stopRightAnglePosition, a step that would cross 0 or 360 is
						// trimmed to land on it: rotation 350 with velocity 15 gives next 365, so
						// velocity becomes 10.
						if(rotation < 0.0F){
							rotation += 360.0F;
						}
						float next_rotation = rotation + velocity;
						if(!this.controlParameterTick.stopRightAnglePosition &&
							(
								(rotation <= 0.0F && 0.0F <= next_rotation) ||
								(next_rotation <= 0.0F && 0.0F <= rotation) ||
								(rotation <= 360.0F && 360.0F <= next_rotation) ||
								(next_rotation <= 360.0F && 360.0F <= rotation)
							)
						){
							if(i == 0){
								if(0.0F < velocity){
									this.setVelocityYaw(360.0F - rotation);

								}else if(velocity < 0.0F){
									this.setVelocityYaw(-rotation);
								}

							}else if(i == 1){
								if(0.0F < velocity){
									this.setVelocityPitch(360.0F - rotation);

								}else if(velocity < 0.0F){
									this.setVelocityPitch(-rotation);
								}

							}else{
								if(0.0F < velocity){
									this.setVelocityRoll(360.0F - rotation);

								}else if(velocity < 0.0F){
									this.setVelocityRoll(-rotation);
								}
							}
							stop_pre_requisite_count++;

						}else{
							// With stopRightAnglePosition, a step that would enter another 90
							// degree band or land on a multiple of 90 is trimmed to the band edge:
							// rotation 80 with velocity 15 gives next 95, bands 0 and 1 differ, so
							// velocity becomes 10; going down from rotation 100 it becomes -10.
							if(this.controlParameterTick.stopRightAnglePosition){
								float rn = next_rotation / 90.0F;
								if((int)(rotation / 90.0F) != (int)(rn < 0.0F ? rn - 1.0F : rn) || next_rotation % 90.0F == 0.0F){
									if(i == 0){
										if(0.0F < velocity){
											this.setVelocityYaw(90.0F - (rotation % 90.0F));

										}else if(velocity < 0.0F){
											this.setVelocityYaw(-(rotation % 90.0F));
										}

									}else if(i == 1){
										if(0.0F < velocity){
											this.setVelocityPitch(90.0F - (rotation % 90.0F));

										}else if(velocity < 0.0F){
											this.setVelocityPitch(-(rotation % 90.0F));
										}

									}else{
										if(0.0F < velocity){
											this.setVelocityRoll(90.0F - (rotation % 90.0F));

										}else if(velocity < 0.0F){
											this.setVelocityRoll(-(rotation % 90.0F));
										}
									}
									stop_pre_requisite_count++;
								}
							}
						}
					}
				}

				if(stop_pre_requisite_count == 3){
					stop_flag = true;
				}
			}
		}

		// Collision checking and the actual move happen only now, after every acceleration and
		// stop trim is known.
		this.onUpdateRidingEntityPositionAndRotation();

		// Leftovers below 0.0001 are zeroed so stop tests that compare with 0 can succeed.
		if(-0.0001D < this.motionUgoEntityX && this.motionUgoEntityX < 0.0001D){
			this.motionUgoEntityX = 0.0D;
		}
		if(-0.0001D < this.motionUgoEntityZ && this.motionUgoEntityZ < 0.0001D){
			this.motionUgoEntityZ = 0.0D;
		}
		if(-0.0001D < this.motionUgoEntityY && this.motionUgoEntityY < 0.0001D){
			this.motionUgoEntityY = 0.0D;
		}

		if(-0.0001F < this.getVelocityYaw() && this.getVelocityYaw() < 0.0001F){
			this.setVelocityYaw(0.0F);
		}
		if(-0.0001F < this.getVelocityPitch() && this.getVelocityPitch() < 0.0001F){
			this.setVelocityPitch(0.0F);
		}
		if(-0.0001F < this.getVelocityRoll() && this.getVelocityRoll() < 0.0001F){
			this.setVelocityRoll(0.0F);
		}

		// A slide that reached its target is set exactly onto it before stopEntity.
		if(this.entityType == ENTITY_TYPE_SLIDE && stop_flag){
			this.d(this.moveTargetPosX, this.moveTargetPosY, this.moveTargetPosZ);
			this.stopEntity();

		}else if(this.entityType == ENTITY_TYPE_ROTATION && stop_flag){
			// Each angle is rounded to the nearest multiple of 90 before placing: -50 is lifted to
			// 310 and becomes 270, and 44 becomes 0.
			float[] right_angle = {this.u, this.v, this.getRotationRoll()};
			for(int i = 0; i < 3; i++){
				if(right_angle[i] <= -45.0F){
					right_angle[i] += 360.0F;
				}
				if((-45.0F < right_angle[i] && right_angle[i] < 45.0F) ||
					(315.0F < right_angle[i] && right_angle[i] < 405.0F)
				){
					right_angle[i] = 0F;
				}else if(45.0F < right_angle[i] && right_angle[i] < 135.0F){
					right_angle[i] = 90F;
				}else if(135.0F < right_angle[i] && right_angle[i] < 225.0F){
					right_angle[i] = 180F;
				}else if(225.0F < right_angle[i] && right_angle[i] < 315.0F){
					right_angle[i] = 270F;
				}
			}
			this.setRotation(right_angle[0], right_angle[1], right_angle[2]);
			this.stopEntity();

		}else if(this.entityType == ENTITY_TYPE_CANNON && this.delayCount == 0 && this.attenuationCount == 0 && this.collisionYM){
			if(this.waitCount == 0){
				this.stopEntity();
			}else{
				this.waitCount--;
			}
		}

		// A scheduled stop is retried when countTick is 0, 20, 40, 60, 80 or 100, once every 20
		// ticks.
		if(this.stopScheduleFlag && (this.countTick % 20) == 0){
			this.stopEntity();
		}

		this.countTick++;
		if(this.countTick == 120){
			this.countTick = 0;
		}
	}

	/**
	 * Eases the structure onto the grid: yaw toward a multiple of 90, pitch and roll toward 0,
	 * each at 0.5 degrees per tick, and each position axis toward a block centre at 0.1 per tick;
	 * an axis within 0.5 degrees or 0.1 blocks is set exactly. Motion still goes through
	 * onUpdateRidingEntityPositionAndRotation, so collisions limit it, and stopPositionFlag clears
	 * once everything is aligned.
	 */
	private void onUpdateMoveEntityStopPosition(){
		// The remainder keeps the sign of yaw; below 45 the yaw turns down, from 45 up: yaw 100
		// gives 10 and velocity -0.5, yaw 170 gives 80 and velocity +0.5, and yaw 0.3 is set
		// through getSnapGridYaw.
		float diff_f = this.u % 90F;
		if(mod_UgoCraft.debugMessage){ System.out.println("onUpdateMoveEntityStopPosition:" + this.u + " , " + diff_f); }
		if(diff_f == 0.0F){
			this.setVelocityYaw(0.0F);

		}else if(0.0F < diff_f && diff_f < 45.0F){
			if(diff_f < 0.5F){
				this.setVelocityYaw(0.0F);
				this.b(this.getSnapGridYaw(), this.v);
			}else{
				this.setVelocityYaw(-0.5F);
			}
		}else if(45.0F <= diff_f && diff_f < 90.0F){
			if(89.5F < diff_f){
				this.setVelocityYaw(0.0F);
				this.b(this.getSnapGridYaw(), this.v);
			}else{
				this.setVelocityYaw(0.5F);
			}
		}else if(-90.0F < diff_f && diff_f <= -45.0F){
			if(diff_f < -89.5F){
				this.setVelocityYaw(0.0F);
				this.b(this.getSnapGridYaw(), this.v);
			}else{
				this.setVelocityYaw(-0.5F);
			}
		}else if(-45.0F < diff_f && diff_f < 0.0F){
			if(-0.5F < diff_f){
				this.setVelocityYaw(0.0F);
				this.b(this.getSnapGridYaw(), this.v);
			}else{
				this.setVelocityYaw(0.5F);
			}
		}

		diff_f = this.v;
		if(diff_f == 0.0F){
			this.setVelocityPitch(0.0F);

		}else if(0.0F < diff_f){
			if(diff_f < 0.5F){
				this.setVelocityPitch(0.0F);
				this.b(this.u, 0.0F);

			}else{
				this.setVelocityPitch(-0.5F);
			}
		}else if(diff_f < 0.0F){
			if(-0.5F < diff_f){
				this.setVelocityPitch(0.0F);
				this.b(this.u, 0.0F);

			}else{
				this.setVelocityPitch(0.5F);
			}
		}

		diff_f = this.getRotationRoll();
		if(diff_f == 0.0F){
			this.setVelocityRoll(0.0F);

		}else if(0.0F < diff_f){
			if(diff_f < 0.5F){
				this.setVelocityRoll(0.0F);
				this.setRotationRoll(0.0F);

			}else{
				this.setVelocityRoll(-0.5F);
			}
		}else if(diff_f < 0.0F){
			if(-0.5F < diff_f){
				this.setVelocityRoll(0.0F);
				this.setRotationRoll(0.0F);

			}else{
				this.setVelocityRoll(0.5F);
			}
		}

		// A remainder of plus or minus 0.5 is a block centre; otherwise the axis moves 0.1 per
		// tick toward the nearer centre and is set onto it once within 0.1: o 10.2 moves up, o
		// 10.45 is set to 10.5, and o -3.45 is set to -3.5, from (int) giving -3 minus 0.5.
		double pos_x_diff = this.o % 1.0D;
		if(Math.abs(pos_x_diff) == 0.5D){
			this.motionUgoEntityX = 0.0D;
		}else if(0.0D < pos_x_diff && pos_x_diff < 0.5D){
			if(0.4D < pos_x_diff){
				this.motionUgoEntityX = 0.0D;
				int x = (int)this.o;
				this.d(x + 0.5D, this.p, this.q);
			}else{
				this.motionUgoEntityX = 0.1D;
			}
		}else if(0.5D < pos_x_diff && pos_x_diff < 1.0D){
			if(pos_x_diff < 0.6D){
				this.motionUgoEntityX = 0.0D;
				int x = (int)this.o;
				this.d(x + 0.5D, this.p, this.q);
			}else{
				this.motionUgoEntityX = -0.1D;
			}
		}else if(-1.0D < pos_x_diff && pos_x_diff < -0.5D){
			if(-0.6D < pos_x_diff){
				this.motionUgoEntityX = 0.0D;
				int x = (int)this.o;
				this.d(x - 0.5D, this.p, this.q);
			}else{
				this.motionUgoEntityX = 0.1D;
			}
		}else if(-0.5D < pos_x_diff && pos_x_diff < 0.0D){
			if(pos_x_diff < -0.4D){
				this.motionUgoEntityX = 0.0D;
				int x = (int)this.o;
				this.d(x - 0.5D, this.p, this.q);
			}else{
				this.motionUgoEntityX = -0.1D;
			}
		}

		double pos_y_diff = this.p % 1.0D;
		if(Math.abs(pos_y_diff) == 0.5D){
			this.motionUgoEntityY = 0.0D;
		}else if(0.0D < pos_y_diff && pos_y_diff < 0.5D){
			if(0.4D < pos_y_diff){
				this.motionUgoEntityY = 0.0D;
				int y = (int)this.p;
				this.d(this.o, y + 0.5D, this.q);
			}else{
				this.motionUgoEntityY = 0.1D;
			}
		}else if(0.5D < pos_y_diff && pos_y_diff < 1.0D){
			if(pos_y_diff < 0.6D){
				this.motionUgoEntityY = 0.0D;
				int y = (int)this.p;
				this.d(this.o, y + 0.5D, this.q);
			}else{
				this.motionUgoEntityY = -0.1D;
			}
		}else if(-1.0D < pos_y_diff && pos_y_diff < -0.5D){
			if(-0.6D < pos_y_diff){
				this.motionUgoEntityY = 0.0D;
				int y = (int)this.p;
				this.d(this.o, y - 0.5D, this.q);
			}else{
				this.motionUgoEntityY = 0.1D;
			}
		}else if(-0.5D < pos_y_diff && pos_y_diff < 0.0D){
			if(pos_y_diff < -0.4D){
				this.motionUgoEntityY = 0.0D;
				int y = (int)this.p;
				this.d(this.o, y - 0.5D, this.q);
			}else{
				this.motionUgoEntityY = -0.1D;
			}
		}

		double pos_z_diff = this.q % 1.0D;
		if(Math.abs(pos_z_diff) == 0.5D){
			this.motionUgoEntityZ = 0.0D;
		}else if(0.0D <= pos_z_diff && pos_z_diff < 0.5D){
			if(0.4D < pos_z_diff){
				this.motionUgoEntityZ = 0.0D;
				int z = (int)this.q;
				this.d(this.o, this.p, z + 0.5D);
			}else{
				this.motionUgoEntityZ = 0.1D;
			}
		}else if(0.5D < pos_z_diff && pos_z_diff < 1.0D){
			if(pos_z_diff < 0.6D){
				this.motionUgoEntityZ = 0.0D;
				int z = (int)this.q;
				this.d(this.o, this.p, z + 0.5D);
			}else{
				this.motionUgoEntityZ = -0.1D;
			}
		}else if(-1.0D < pos_z_diff && pos_z_diff < -0.5D){
			if(-0.6D < pos_z_diff){
				this.motionUgoEntityZ = 0.0D;
				int z = (int)this.q;
				this.d(this.o, this.p, z - 0.5D);
			}else{
				this.motionUgoEntityZ = 0.1D;
			}
		}else if(-0.5D < pos_z_diff && pos_z_diff < 0.0D){
			if(pos_z_diff < -0.4D){
				this.motionUgoEntityZ = 0.0D;
				int z = (int)this.q;
				this.d(this.o, this.p, z - 0.5D);
			}else{
				this.motionUgoEntityZ = -0.1D;
			}
		}

		this.onUpdateRidingEntityPositionAndRotation();
		// Done when the gk.e value of each position remainder equals 0.5, yaw is a multiple of 90,
		// and pitch and roll are 0.
		if(gk.e((float)(this.o % 1.0D)) == 0.5D && gk.e((float)(this.p % 1.0D)) == 0.5D && gk.e((float)(this.q % 1.0D)) == 0.5D &&
			this.u % 90F == 0.0F &&
			this.v == 0.0F &&
			this.getRotationRoll() == 0.0F
		){
			this.stopPositionFlag = false;
		}
	}

	/**
	 * Returns the multiple of 90 within 0.5 of yaw between -360 and 360, and 0 for any other yaw;
	 * the snapping branches call it only when yaw is that close to a grid angle.
	 */
	private float getSnapGridYaw(){
		if(-0.5F < this.u && this.u < 0.5F){
			return 0.0F;
		}else if(89.5F < this.u && this.u < 90.5F){
			return 90.0F;
		}else if(179.5F < this.u && this.u < 180.5F){
			return 180.0F;
		}else if(269.5F < this.u && this.u < 270.5F){
			return 270.0F;
		}else if(359.5F < this.u && this.u < 360.5F){
			return 360.0F;
		}else if(-90.5F < this.u && this.u < -89.5F){
			return -90.0F;
		}else if(-180.5F < this.u && this.u < -179.5F){
			return -180.0F;
		}else if(-270.5F < this.u && this.u < -269.5F){
			return -270.0F;
		}else if(-360.5F < this.u && this.u < -359.5F){
			return -360.0F;
		}else{
			return 0.0F;
		}
	}

	public void b(double par1, double par3, double par5){
	}

	/**
	 * Moves through d() and turns through the overridden b(yaw, pitch), so the EntityBlocks follow
	 * both.
	 */
	@Override
	public void b(double new_x, double new_y, double new_z, float yaw, float pitch){
		this.d(new_x, new_y, new_z);
		this.b(yaw, pitch);
	}

	public void setPositionAndRotation(double new_x, double new_y, double new_z, float yaw, float pitch, float roll){
		this.d(new_x, new_y, new_z);
		this.setRotation(yaw, pitch, roll);
	}

	/**
	 * The steps argument is ignored; position and angles apply at once and roll is kept.
	 */
	public void a(double new_x, double new_y, double new_z, float yaw, float pitch, int steps){
		this.d(new_x, new_y, new_z);
		this.setRotation(yaw, pitch, this.getRotationRoll());
	}

	@Override
	public void d(double new_x, double new_y, double new_z){
		this.l = this.o;
		this.m = this.p;
		this.n = this.q;
		this.o = new_x;
		this.p = new_y;
		this.q = new_z;
		float half_width = this.I / 2.0F;
		float half_height = this.J / 2.0F;
		this.y.c(new_x - half_width, new_y - this.H + this.Q - half_height, new_z - half_width, new_x + half_width, new_y - this.H + this.Q + half_height, new_z + half_width);
		this.movePositionEntityBlock();
	}

	/**
	 * Shifts each block's pos and its EntityBlock by the last position change and carries riders
	 * along, skipping riders whose j is set. A rider whose y.b lies above the midpoint of the
	 * block's y.b and y.e but below y.e is lifted by the gap too: block y.b 64, y.e 65, rider y.b
	 * 64.8 gives an extra 0.2.
	 */
	private void movePositionEntityBlock(){
		if(this.blockList != null && 0 < this.blockList.size()){
			LocationData target_location;
			double to_x, to_y, to_z;

			to_x = (this.o - this.l);
			to_y = (this.p - this.m);
			to_z = (this.q - this.n);

			Iterator iterator_location = this.blockList.keySet().iterator();
			while(iterator_location.hasNext()){
				target_location = (LocationData)iterator_location.next();

				target_location.posX += to_x;
				target_location.posY += to_y;
				target_location.posZ += to_z;

				if(target_location.entityBlock != null){
					target_location.entityBlock.d(target_location.entityBlock.o + to_x,
							target_location.entityBlock.p + to_y,
							target_location.entityBlock.q + to_z);

					Iterator iterator_riding_entity = target_location.entityBlock.getRidingEntityList().iterator();
					nn target_entity;
					while(iterator_riding_entity.hasNext()){
						target_entity = (nn)iterator_riding_entity.next();
						if(target_entity.j != null){
							continue;
						}
						double rider_to_y = to_y;
						if(target_entity.y.b < target_location.entityBlock.y.e &&
							(target_location.entityBlock.y.b + target_location.entityBlock.y.e) / 2D < target_entity.y.b
						){
							rider_to_y += (target_location.entityBlock.y.e - target_entity.y.b);
						}
						target_entity.d(target_entity.o + to_x, target_entity.p + rider_to_y, target_entity.q + to_z);
					}
				}
			}
		}
	}

	@Override
	protected void b(float yaw, float pitch){
		this.setRotation(yaw, pitch, this.getRotationRoll());
	}

	/**
	 * Does nothing when there is no motion and the angles are unchanged. Otherwise it keeps the
	 * previous angles in w, x and slot 19, shifted by 360 where needed so each previous-to-new
	 * difference lies in [-180, 180): previous yaw 350 with new yaw 10 differs by 340, so previous
	 * becomes -10. Then super.b applies yaw and pitch and moveRotationEntityBlock re-places every
	 * block.
	 */
	public void setRotation(float yaw, float pitch, float roll){
		if(this.motionUgoEntityX == 0.0D && this.motionUgoEntityY == 0.0D && this.motionUgoEntityZ == 0.0D &&
				yaw == this.u && pitch == this.v && roll == this.getRotationRoll()
		){
			return;
		}
		this.w = this.u;
		this.x = this.v;
		float prev_rotation_roll = this.getRotationRoll();

		double d = this.w - yaw;

		if(d < -180.0D){
			this.w = this.w + 360.0F;

		}else if(d >= 180.0D){
			this.w = this.w - 360.0F;
		}

		d = this.x - pitch;

		if(d < -180.0D){
			this.x = this.x + 360.0F;

		}else if(d >= 180.0D){
			this.x = this.x - 360.0F;
		}

		d = prev_rotation_roll - roll;

		if(d < -180.0D){
			prev_rotation_roll = prev_rotation_roll + 360.0F;

		}else if(d >= 180.0D){
			prev_rotation_roll = prev_rotation_roll - 360.0F;
		}

		this.setPrevRotationRoll(prev_rotation_roll);
		this.setRotationRoll(roll);

		super.b(yaw, pitch);

		this.moveRotationEntityBlock();
	}

	/**
	 * Recomputes each block's world position from its offset: pitch first, then roll, then yaw,
	 * each either a true rotation using gk.b and gk.a of the angle in radians or, at multiples of
	 * 90, an exact swap of coordinates, with the planes for pitch and roll chosen by offsetYaw.
	 * The result is added to o, p, q; each EntityBlock is moved there with the core's yaw, and its
	 * riders follow the block and turn with the core's yaw change.
	 */
	private void moveRotationEntityBlock(){
		if(this.blockList != null && 0 < this.blockList.size()){
			LocationData target_location;
			float revise_yaw;
			float rotate_cos, rotate_sin, rad_pitch, rad_yaw, rad_roll;
			double x, y, z;
			double move_x, move_y, move_z;
			double diff_x, diff_y, diff_z;
			int right_angle;

			rad_pitch = this.v * RADIAN90 / 90.0F;
			rad_roll = this.getRotationRoll() * RADIAN90 / 90.0F;
			rad_yaw = this.u * RADIAN90 / 90.0F;

			Iterator iterator_location = this.blockList.keySet().iterator();
			while(iterator_location.hasNext()){
				target_location = (LocationData)iterator_location.next();

				//実際の座標へ変換
				x = target_location.x;
				y = target_location.y;
				z = target_location.z;

				move_x = x;
				move_y = y;
				move_z = z;

				if(this.v % 90.0F != 0.0F){
					if(this.offsetYaw == 0){
						rotate_cos = gk.b(-rad_pitch);
						rotate_sin = gk.a(-rad_pitch);
						move_y = y * rotate_cos - x * rotate_sin;
						move_x = y * rotate_sin + x * rotate_cos;

					}else if(this.offsetYaw == 180){
						rotate_cos = gk.b(rad_pitch);
						rotate_sin = gk.a(rad_pitch);
						move_y = y * rotate_cos - x * rotate_sin;
						move_x = y * rotate_sin + x * rotate_cos;

					}else if(this.offsetYaw == 90){
						rotate_cos = gk.b(rad_pitch);
						rotate_sin = gk.a(rad_pitch);
						move_y = y * rotate_cos - z * rotate_sin;
						move_z = y * rotate_sin + z * rotate_cos;

					}else if(this.offsetYaw == 270){
						rotate_cos = gk.b(-rad_pitch);
						rotate_sin = gk.a(-rad_pitch);
						move_y = y * rotate_cos - z * rotate_sin;
						move_z = y * rotate_sin + z * rotate_cos;
					}
					x = move_x;
					y = move_y;
					z = move_z;

				}else{
					if(this.v != 0.0F){
						// The quarter index wraps into 0 to 3, e.g. pitch -90 truncates to -1 and
						// becomes 3. A quarter turn of pitch sends offset (1, 0, 0) to (0, 1, 0).
						right_angle = (int)this.v / 90;
						if(right_angle < 0){
							right_angle += 4;
						}else if(3 < right_angle){
							right_angle -= 4;
						}

						if(right_angle == 1){
							y = move_x;
							x = -move_y;

						}else if(right_angle == 2){
							y = -move_y;
							x = -move_x;

						}else if(right_angle == 3){
							y = -move_x;
							x = move_y;
						}
					}
				}

				if(this.getRotationRoll() % 90.0F != 0.0F){
					if(this.offsetYaw == 270){
						rotate_cos = gk.b(-rad_roll);
						rotate_sin = gk.a(-rad_roll);
						move_y = y * rotate_cos - x * rotate_sin;
						move_x = y * rotate_sin + x * rotate_cos;

					}else if(this.offsetYaw == 90){
						rotate_cos = gk.b(rad_roll);
						rotate_sin = gk.a(rad_roll);
						move_y = y * rotate_cos - x * rotate_sin;
						move_x = y * rotate_sin + x * rotate_cos;

					}else if(this.offsetYaw == 180){
						rotate_cos = gk.b(-rad_roll);
						rotate_sin = gk.a(-rad_roll);
						move_y = y * rotate_cos - z * rotate_sin;
						move_z = y * rotate_sin + z * rotate_cos;

					}else if(this.offsetYaw == 0){
						rotate_cos = gk.b(rad_roll);
						rotate_sin = gk.a(rad_roll);
						move_y = y * rotate_cos - z * rotate_sin;
						move_z = y * rotate_sin + z * rotate_cos;
					}
					x = move_x;
					y = move_y;
					z = move_z;

				}else{
					if(this.getRotationRoll() != 0.0F){
						right_angle = (int)this.getRotationRoll() / 90;
						if(right_angle < 0){
							right_angle += 4;
						}else if(3 < right_angle){
							right_angle -= 4;
						}

						if(right_angle == 1){
							y = -move_z;
							z = move_y;

						}else if(right_angle == 2){
							y = -move_y;
							z = -move_z;

						}else if(right_angle == 3){
							y = move_z;
							z = -move_y;
						}
					}
				}

				if(this.u % 90.0F != 0.0F){
					rotate_cos = gk.b(rad_yaw);
					rotate_sin = gk.a(rad_yaw);
					move_z = z * rotate_cos - x * rotate_sin;
					move_x = z * rotate_sin + x * rotate_cos;
					x = move_x;
					y = move_y;
					z = move_z;

				}else{
					if(this.u != 0.0F){
						// A quarter turn of yaw sends offset (1, 0, 0) to (0, 0, -1).
						right_angle = (int)this.u / 90;
						if(right_angle < 0){
							right_angle += 4;
						}else if(3 < right_angle){
							right_angle -= 4;
						}

						if(right_angle == 1){
							x = move_z;
							z = -move_x;

						}else if(right_angle == 2){
							x = -move_x;
							z = -move_z;

						}else if(right_angle == 3){
							x = -move_z;
							z = move_x;
						}
					}
				}

				target_location.posX = this.o + x;
				target_location.posY = this.p + y;
				target_location.posZ = this.q + z;

				if(target_location.entityBlock != null){
					diff_x = target_location.posX - target_location.entityBlock.o;
					diff_y = target_location.posY - target_location.entityBlock.p;
					diff_z = target_location.posZ - target_location.entityBlock.q;
					target_location.entityBlock.b(target_location.posX, target_location.posY, target_location.posZ, this.u, 0.0F);
					Iterator iterator_riding_entity = target_location.entityBlock.getRidingEntityList().iterator();
					while(iterator_riding_entity.hasNext()){
						nn target_entity = (nn)iterator_riding_entity.next();
						if(target_entity.j != null){
							continue;
						}
						double rider_diff_y = diff_y;
						if(target_entity.y.b < target_location.entityBlock.y.e && (target_location.entityBlock.y.b + target_location.entityBlock.y.e) / 2D < target_entity.y.b){
							rider_diff_y += (target_location.entityBlock.y.e - target_entity.y.b);
						}
						// The rider's yaw turns by the core's yaw change and is wrapped back into
						// [-180, 180); a rising rider gets an extra 0.01 on its vertical move, any
						// other 0.001.
						revise_yaw = target_entity.u - (this.u - this.w);

						if(revise_yaw < -180.0D){
							revise_yaw += 360.0F;

						}else if(revise_yaw >= 180.0D){
							revise_yaw -= 360.0F;
						}

						target_entity.b(target_entity.o + diff_x,
								target_entity.p + rider_diff_y + (0.0D < rider_diff_y ? 0.01D : 0.001D),
								target_entity.q + diff_z,
								revise_yaw,
								target_entity.v
						);
					}
				}
			}
		}
	}

	/**
	 * Same transform as moveRotationEntityBlock but for a pose passed in, with right angles
	 * recognised by exact values (90 or -270, 180 or -180, 270 or -90); the result goes only into
	 * the block's plan position through setPlanPos, which the collision pass then tests.
	 */
	private void movePlanEntityBlock(LocationData target_location, double pos_x, double pos_y, double pos_z, float rotation_yaw, float rotation_pitch, float rotation_roll){
		double x, y, z;
		double move_x, move_y, move_z;
		float rotate_cos, rotate_sin, rad_pitch, rad_yaw, rad_roll;

		x = target_location.x;
		y = target_location.y;
		z = target_location.z;

		move_x = x;
		move_y = y;
		move_z = z;

		if(rotation_pitch % 90.0F != 0.0F){
			rad_pitch = rotation_pitch * RADIAN90 / 90.0F;
			if(this.offsetYaw == 0){
				rotate_cos = gk.b(-rad_pitch);
				rotate_sin = gk.a(-rad_pitch);
				move_y = y * rotate_cos - x * rotate_sin;
				move_x = y * rotate_sin + x * rotate_cos;

			}else if(this.offsetYaw == 180){
				rotate_cos = gk.b(rad_pitch);
				rotate_sin = gk.a(rad_pitch);
				move_y = y * rotate_cos - x * rotate_sin;
				move_x = y * rotate_sin + x * rotate_cos;

			}else if(this.offsetYaw == 90){
				rotate_cos = gk.b(rad_pitch);
				rotate_sin = gk.a(rad_pitch);
				move_y = y * rotate_cos - z * rotate_sin;
				move_z = y * rotate_sin + z * rotate_cos;

			}else if(this.offsetYaw == 270){
				rotate_cos = gk.b(-rad_pitch);
				rotate_sin = gk.a(-rad_pitch);
				move_y = y * rotate_cos - z * rotate_sin;
				move_z = y * rotate_sin + z * rotate_cos;

			}

			x = move_x;
			y = move_y;
			z = move_z;

		}else if(!(rotation_pitch == 90.0F || rotation_pitch == -270.0F)){
			if(rotation_pitch == 180.0F || rotation_pitch == -180.0F){
				y = -move_y;
				x = -move_x;

			}else if(rotation_pitch == 270.0F || rotation_pitch == -90.0F){
				y = -move_x;
				x = move_y;
			}
		}else{
			y = move_x;
			x = -move_y;
		}

		if(rotation_roll % 90.0F != 0.0F){
			rad_roll = rotation_roll * RADIAN90 / 90.0F;
			if(this.offsetYaw == 0){
				rotate_cos = gk.b(rad_roll);
				rotate_sin = gk.a(rad_roll);
				move_y = y * rotate_cos - z * rotate_sin;
				move_z = y * rotate_sin + z * rotate_cos;

			}else if(this.offsetYaw == 270){
				rotate_cos = gk.b(-rad_roll);
				rotate_sin = gk.a(-rad_roll);
				move_y = y * rotate_cos - x * rotate_sin;
				move_x = y * rotate_sin + x * rotate_cos;

			}else if(this.offsetYaw == 90){
				rotate_cos = gk.b(rad_roll);
				rotate_sin = gk.a(rad_roll);
				move_y = y * rotate_cos - x * rotate_sin;
				move_x = y * rotate_sin + x * rotate_cos;

			}else if(this.offsetYaw == 180){
				rotate_cos = gk.b(-rad_roll);
				rotate_sin = gk.a(-rad_roll);
				move_y = y * rotate_cos - z * rotate_sin;
				move_z = y * rotate_sin + z * rotate_cos;

			}
			x = move_x;
			y = move_y;
			z = move_z;

		}else if(!(rotation_roll == 90.0F || rotation_roll == -270.0F)){
			if(rotation_roll == 180.0F || rotation_roll == -180.0F){
				y = -move_y;
				z = -move_z;

			}else if(rotation_roll == 270.0F || rotation_roll == -90.0F){
				y = move_z;
				z = -move_y;
			}
		}else{
			y = -move_z;
			z = move_y;
		}

		if(rotation_yaw % 90.0F != 0.0F){
			rad_yaw = rotation_yaw * RADIAN90 / 90.0F;
			rotate_cos = gk.b(rad_yaw);
			rotate_sin = gk.a(rad_yaw);
			move_z = z * rotate_cos - x * rotate_sin;
			move_x = z * rotate_sin + x * rotate_cos;
			x = move_x;
			y = move_y;
			z = move_z;

		}else if(!(rotation_yaw == 90.0F || rotation_yaw == -270.0F)){
			if(rotation_yaw == 180.0F || rotation_yaw == -180.0F){
				x = -move_x;
				z = -move_z;

			}else if(rotation_yaw == 270.0F || rotation_yaw == -90.0F){
				x = -move_z;
				z = move_x;
			}
		}else{
			x = move_z;
			z = -move_x;
		}

		target_location.setPlanPos(pos_x + x, pos_y + y, pos_z + z);
	}

	/**
	 * Roll is reduced modulo 360 before storage; Java keeps the sign, so 370 becomes 10 and -30
	 * stays -30.
	 */
	public final void setRotationRoll(float roll){
		this.ac.b(18, Float.floatToIntBits(roll % 360.0F));
	}

	public final float getRotationRoll(){
		return Float.intBitsToFloat(this.ac.c(18));
	}

	/**
	 * The previous roll is stored as given, without reduction, so the 360 shift made by
	 * setRotation survives.
	 */
	public final void setPrevRotationRoll(float roll){
		this.ac.b(19, Float.floatToIntBits(roll));
	}

	public final float getPrevRotationRoll(){
		return Float.intBitsToFloat(this.ac.c(19));
	}

	/**
	 * A component pushing into a side blocked in the last collision pass is dropped before it is
	 * added, e.g. collisionYM with dy -0.05 adds nothing on Y. The accepted part goes into
	 * motionUgoEntity and is also passed to super.c.
	 */
	@Override
	public final void c(double dx, double dy, double dz){
		if((this.collisionXM && dx < 0.0D) ||
			(this.collisionXP && 0.0D < dx)
		){
			dx = 0.0D;
		}
		if((this.collisionYM && dy < 0.0D) ||
			(this.collisionYP && 0.0D < dy)
		){
			dy = 0.0D;
		}
		if((this.collisionZM && dz < 0.0D) ||
			(this.collisionZP && 0.0D < dz)
		){
			dz = 0.0D;
		}

		this.motionUgoEntityX += dx;
		this.motionUgoEntityY += dy;
		this.motionUgoEntityZ += dz;
		super.c(dx, dy, dz);
	}

	/**
	 * Spin lives in slots 15, 16 and 17 as raw float bits; the set methods overwrite and the add
	 * methods accumulate.
	 */
	public final void setVelocityYaw(float yaw){
		this.ac.b(15, Float.floatToIntBits(yaw));
	}

	/**
	 * An increase toward a blocked yaw direction is dropped entirely, the same rule c() applies to
	 * linear motion.
	 */
	public final void addVelocityYaw(float yaw){
		if((this.collisionYawP && 0 < yaw) || (this.collisionYawM && yaw < 0)){
			yaw = 0.0F;
		}
		this.ac.b(15, Float.floatToIntBits(this.getVelocityYaw() + yaw));
	}

	public final void setVelocityPitch(float pitch){
		this.ac.b(16, Float.floatToIntBits(pitch));
	}

	public final void addVelocityPitch(float pitch){
		if((this.collisionPitchP && 0 < pitch) || (this.collisionPitchM && pitch < 0)){
			pitch = 0.0F;
		}
		this.ac.b(16, Float.floatToIntBits(this.getVelocityPitch() + pitch));
	}

	public final void setVelocityRoll(float roll){
		this.ac.b(17, Float.floatToIntBits(roll));
	}

	public final void addVelocityRoll(float roll){
		if((this.collisionRollP && 0 < roll) || (this.collisionRollM && roll < 0)){
			roll = 0.0F;
		}
		this.ac.b(17, Float.floatToIntBits(this.getVelocityRoll() + roll));
	}

	public final float getVelocityYaw(){
		return Float.intBitsToFloat(this.ac.c(15));
	}

	public final float getVelocityPitch(){
		return Float.intBitsToFloat(this.ac.c(16));
	}

	public final float getVelocityRoll(){
		return Float.intBitsToFloat(this.ac.c(17));
	}

	/**
	 * Collision-limited step. Every block is planned at the full step; for each block with
	 * flagCollisionCheck the six plan boxes are tested, and on a hit the step is replayed from
	 * zero in analyze_count parts to find the last free fraction, which becomes the new step
	 * before all blocks are planned again. Translation hits then also block spin through the
	 * quadrant tests, blocked components are zeroed, and the step is committed to position,
	 * angles, EntityBlocks and riders.
	 */
	private void onUpdateRidingEntityPositionAndRotation(){
		int analyze_count, side;
		LocationData target_location;
		double diff_x, diff_y, diff_z;

		double motion_x, motion_y, motion_z;
		double per_motion_x, per_motion_y, per_motion_z;
		float velocity_yaw, velocity_pitch, velocity_roll;
		float per_velocity_yaw, per_velocity_pitch, per_velocity_roll;

		wu target_aabb;

		boolean restart_flag;
		boolean collision_xp = false;
		boolean collision_xm = false;
		boolean collision_yp = false;
		boolean collision_ym = false;
		boolean collision_zp = false;
		boolean collision_zm = false;
		boolean collision_yawp = false;
		boolean collision_yawm = false;
		boolean collision_pitchp = false;
		boolean collision_pitchm = false;
		boolean collision_rollp = false;
		boolean collision_rollm = false;

		// analyze_count is the value gk.a combines from the three motions and three spins, divided
		// by 0.001 and truncated; the per_ values hold one part of each component.
		analyze_count = (int)(gk.a(gk.a(gk.a(this.motionUgoEntityX, this.motionUgoEntityY), this.motionUgoEntityZ), gk.a(gk.a(getVelocityYaw(), getVelocityPitch()), getVelocityRoll())) / 0.001D);
		motion_x = this.motionUgoEntityX;
		per_motion_x = motion_x / analyze_count;
		motion_y = this.motionUgoEntityY;
		per_motion_y = motion_y / analyze_count;
		motion_z = this.motionUgoEntityZ;
		per_motion_z = motion_z / analyze_count;
		velocity_yaw = getVelocityYaw();
		per_velocity_yaw = velocity_yaw / analyze_count;
		velocity_pitch = getVelocityPitch();
		per_velocity_pitch = velocity_pitch / analyze_count;
		velocity_roll = getVelocityRoll();
		per_velocity_roll = velocity_roll / analyze_count;

		Iterator iterator_location = this.blockList.keySet().iterator();
		while(iterator_location.hasNext()){
			target_location = (LocationData)iterator_location.next();
			movePlanEntityBlock(target_location, this.o + motion_x, this.p + motion_y, this.q + motion_z, this.u + velocity_yaw, this.v + velocity_pitch, this.getRotationRoll() + velocity_roll);
			if(target_location.flagCollisionCheck && analyze_count != 0){
				for(side = 0; side < 6; side++){
					restart_flag = false;
					// A side already found blocked is not tested again in this pass.
					if((side == 0 && !collision_ym)){
						target_aabb = target_location.collisionPlanAABBYM;

					}else if((side == 1 && !collision_yp)){
						target_aabb = target_location.collisionPlanAABBYP;

					}else if((side == 2 && !collision_zm)){
						target_aabb = target_location.collisionPlanAABBZM;

					}else if((side == 3 && !collision_zp)){
						target_aabb = target_location.collisionPlanAABBZP;

					}else if((side == 4 && !collision_xm)){
						target_aabb = target_location.collisionPlanAABBXM;

					}else if((side == 5 && !collision_xp)){
						target_aabb = target_location.collisionPlanAABBXP;

					}else{
						continue;
					}
					// A plan box is blocked by a world or foreign-block collision, by reaching
					// world_height on side 1, or by dropping below 0.9 on side 0.
					if(
						checkBlockCollision(target_aabb) || (side == 1 && this.world_height <= target_aabb.e) || (side == 0 && target_aabb.b < 0.9D)
					){
						motion_x = 0.0D;
						motion_y = 0.0D;
						motion_z = 0.0D;
						velocity_yaw = 0.0F;
						velocity_pitch = 0.0F;
						velocity_roll = 0.0F;
						// Replays the step part by part; at the first colliding part it backs off
						// one part, makes that the new full step, recounts the parts, clears every
						// flag, and sets this side's flag only when no whole part remains. The
						// outer iterator restarts from the first block so every block is
						// re-planned with the smaller step.
						for(int i = 0; i < analyze_count; i++){
							motion_x += per_motion_x;
							motion_y += per_motion_y;
							motion_z += per_motion_z;
							velocity_yaw += per_velocity_yaw;
							velocity_pitch += per_velocity_pitch;
							velocity_roll += per_velocity_roll;
							movePlanEntityBlock(target_location, this.o + motion_x, this.p + motion_y, this.q + motion_z, this.u + velocity_yaw, this.v + velocity_pitch, this.getRotationRoll() + velocity_roll);
							if(
								checkBlockCollision(target_aabb) || (side == 1 && this.world_height <= target_aabb.e) || (side == 0 && target_aabb.b < 0.9D)
							){
								motion_x -= per_motion_x;
								motion_y -= per_motion_y;
								motion_z -= per_motion_z;
								velocity_yaw -= per_velocity_yaw;
								velocity_pitch -= per_velocity_pitch;
								velocity_roll -= per_velocity_roll;
								analyze_count = (int)(gk.a(gk.a(gk.a(motion_x, motion_y), motion_z), gk.a(gk.a(velocity_yaw, velocity_pitch), velocity_roll)) / 0.001D);
								per_motion_x = motion_x / analyze_count;
								per_motion_y = motion_y / analyze_count;
								per_motion_z = motion_z / analyze_count;

								per_velocity_yaw = velocity_yaw / analyze_count;
								per_velocity_pitch = velocity_pitch / analyze_count;
								per_velocity_roll = velocity_roll / analyze_count;

								collision_xm = false;
								collision_xp = false;
								collision_ym = false;
								collision_yp = false;
								collision_zm = false;
								collision_zp = false;
								collision_yawm = false;
								collision_yawp = false;
								collision_pitchm = false;
								collision_pitchp = false;
								collision_rollm = false;
								collision_rollp = false;
								if(analyze_count == 0){
									if(side == 0){
										collision_ym = true;

									}else if(side == 1){
										collision_yp = true;

									}else if(side == 2){
										collision_zm = true;

									}else if(side == 3){
										collision_zp = true;

									}else if(side == 4){
										collision_xm = true;

									}else if(side == 5){
										collision_xp = true;
									}
								}
								iterator_location = blockList.keySet().iterator();
								restart_flag = true;
								break;
							}
						}
						if(restart_flag){
							break;
						}
					}
				}
			}

			//座標を移動させた時点での、現在位置から回転方向を求める
			//XPからZMに向いていれば回転方向は+YAWであり、衝突検知としてXPからZP方向に移動している、という事にする
			int flag = -1;
			if(0 < velocity_yaw){
				if(this.o < target_location.getPlanPosX() && this.q <= target_location.getPlanPosZ()){
					flag = 1;
				}else if(this.o <= target_location.getPlanPosX() && target_location.getPlanPosZ() < this.q){
					flag = 2;
				}else if(target_location.getPlanPosX() < this.o && target_location.getPlanPosZ() <= this.q){
					flag = 3;
				}else if(target_location.getPlanPosX() <= this.o && this.q < target_location.getPlanPosZ()){
					flag = 4;
				}
			}else if(velocity_yaw < 0){
				if(this.o <= target_location.getPlanPosX() && this.q < target_location.getPlanPosZ()){
					flag = 3;
				}else if(this.o < target_location.getPlanPosX() && target_location.getPlanPosZ() <= this.q){
					flag = 4;
				}else if(target_location.getPlanPosX() <= this.o && target_location.getPlanPosZ() < this.q){
					flag = 1;
				}else if(target_location.getPlanPosX() < this.o && this.q <= target_location.getPlanPosZ()){
					flag = 2;
				}
			}

			if(
				(flag == 1 && (collision_xp || collision_zm)) ||
				(flag == 2 && (collision_xm || collision_zm)) ||
				(flag == 3 && (collision_xm || collision_zp)) ||
				(flag == 4 && (collision_xp || collision_zp))
			){
				if(0 < velocity_yaw){
					collision_yawp = true;

				}else if(velocity_yaw < 0){
					collision_yawm = true;
				}
			}

			flag = -1;
			// Pitch uses the same quadrant test in the X-Y plane around o and p, and roll in the
			// Z-Y plane around q and p; a quadrant blocks the spin when a translation flag it
			// would push into is set.
			if(0 < velocity_pitch){
				if(this.o < target_location.getPlanPosX() && this.p <= target_location.getPlanPosY()){
					flag = 3;
				}else if(this.o <= target_location.getPlanPosX() && target_location.getPlanPosY() < this.p){
					flag = 4;
				}else if(target_location.getPlanPosX() < this.o && target_location.getPlanPosY() <= this.p){
					flag = 1;
				}else if(target_location.getPlanPosX() <= this.o && this.p < target_location.getPlanPosY()){
					flag = 2;
				}
			}else if(velocity_pitch < 0){
				if(this.o <= target_location.getPlanPosX() && this.p <= target_location.getPlanPosY()){
					flag = 1;
				}else if(this.o <= target_location.getPlanPosX() && target_location.getPlanPosY() < this.p){
					flag = 2;
				}else if(target_location.getPlanPosX() < this.o && target_location.getPlanPosY() < this.p){
					flag = 3;
				}else if(target_location.getPlanPosX() < this.o && this.p <= target_location.getPlanPosY()){
					flag = 4;
				}
			}

			if(
				(flag == 1 && (collision_xp || collision_ym)) ||
				(flag == 2 && (collision_xm || collision_ym)) ||
				(flag == 3 && (collision_xm || collision_yp)) ||
				(flag == 4 && (collision_xp || collision_yp))
			){
				if(0 < velocity_pitch){
					collision_pitchp = true;

				}else if(velocity_pitch < 0){
					collision_pitchm = true;
				}
			}

			flag = -1;
			if(0 < velocity_roll){
				if(this.q <= target_location.getPlanPosZ() && this.p < target_location.getPlanPosY()){
					flag = 1;
				}else if(this.q < target_location.getPlanPosZ() && target_location.getPlanPosY() <= this.p){
					flag = 2;
				}else if(target_location.getPlanPosZ() <= this.q && target_location.getPlanPosY() < this.p){
					flag = 3;
				}else if(target_location.getPlanPosZ() < this.q && this.p <= target_location.getPlanPosY()){
					flag = 4;
				}
			}else if(velocity_roll < 0){
				if(this.q < target_location.getPlanPosZ() && this.p <= target_location.getPlanPosY()){
					flag = 3;
				}else if(this.q <= target_location.getPlanPosZ() && target_location.getPlanPosY() < this.p){
					flag = 4;
				}else if(target_location.getPlanPosZ() < this.q && target_location.getPlanPosY() <= this.p){
					flag = 1;
				}else if(target_location.getPlanPosZ() <= this.q && this.p < target_location.getPlanPosY()){
					flag = 2;
				}
			}

			if(
				(flag == 1 && (collision_zp || collision_ym)) ||
				(flag == 2 && (collision_zm || collision_ym)) ||
				(flag == 3 && (collision_zm || collision_yp)) ||
				(flag == 4 && (collision_zp || collision_yp))
			){
				if(0 < velocity_roll){
					collision_rollp = true;

				}else if(velocity_roll < 0){
					collision_rollm = true;
				}
			}
		}

		// A blocked side stops only motion into that side; motion away from it is kept.
		if((collision_xm && motion_x < 0.0D) ||
			(collision_xp && 0.0D < motion_x)
		){
			motion_x = 0.0D;
		}
		if((collision_ym && motion_y < 0.0D) ||
			(collision_yp && 0.0D < motion_y)
		){
			motion_y = 0.0D;
		}
		if((collision_zm && motion_z < 0.0D) ||
			(collision_zp && 0.0D < motion_z)
		){
			motion_z = 0.0D;
		}

		if(collision_yawm || collision_yawp){
			velocity_yaw = 0.0F;
		}
		if(collision_pitchm || collision_pitchp){
			velocity_pitch = 0.0F;
		}
		if(collision_rollm || collision_rollp){
			velocity_roll = 0.0F;
		}

		// 実際に移動する
		this.motionUgoEntityX = motion_x;
		this.motionUgoEntityY = motion_y;
		this.motionUgoEntityZ = motion_z;

		this.setVelocityYaw(velocity_yaw);
		this.setVelocityPitch(velocity_pitch);
		this.setVelocityRoll(velocity_roll);

		// The commit rebuilds this.y directly and moves the blocks from their plan positions
		// below, so movePositionEntityBlock does not run for this step.
		this.l = this.o; this.m = this.p; this.n = this.q;
		this.o += this.motionUgoEntityX;
		this.p += this.motionUgoEntityY;
		this.q += this.motionUgoEntityZ;
		float half_width = this.I / 2.0F;
		float half_height = this.J / 2.0F;
		this.y.c(this.o - half_width, this.p - this.H + this.Q - half_height, this.q - half_width, this.o + half_width, this.p - this.H + this.Q + half_height, this.q + half_width);

		this.w = this.u; this.x = this.v;
		float prev_rotation_roll = this.getRotationRoll();

		// Yaw and pitch are reduced modulo 360 after adding the spin, roll through
		// setRotationRoll, and the previous values are shifted by 360 as in setRotation.
		this.u = (this.u + velocity_yaw) % 360.0F;
		this.v = (this.v + velocity_pitch) % 360.0F;
		this.setRotationRoll(this.getRotationRoll() + velocity_roll);

		double d = this.w - this.u;

		if(d < -180.0D){
			this.w = this.w + 360.0F;

		}else if(d >= 180.0D){
			this.w = this.w - 360.0F;
		}

		d = this.x - this.v;

		if(d < -180.0D){
			this.x = this.x + 360.0F;

		}else if(d >= 180.0D){
			this.x = this.x - 360.0F;
		}

		d = prev_rotation_roll - this.getRotationRoll();

		if(d < -180.0D){
			prev_rotation_roll = prev_rotation_roll + 360.0F;

		}else if(d >= 180.0D){
			prev_rotation_roll = prev_rotation_roll - 360.0F;
		}

		this.setPrevRotationRoll(prev_rotation_roll);

		iterator_location = this.blockList.keySet().iterator();
		while(iterator_location.hasNext()){
			target_location = (LocationData)iterator_location.next();

			// Blocks take the plan positions computed during the pass.
			target_location.posX = target_location.getPlanPosX();
			target_location.posY = target_location.getPlanPosY();
			target_location.posZ = target_location.getPlanPosZ();

			if(target_location.entityBlock != null){
				diff_x = target_location.posX - target_location.entityBlock.o;
				diff_y = target_location.posY - target_location.entityBlock.p;
				diff_z = target_location.posZ - target_location.entityBlock.q;
				target_location.entityBlock.b(target_location.posX, target_location.posY, target_location.posZ, this.u, 0.0F);
				Iterator iterator_riding_entity = target_location.entityBlock.getRidingEntityList().iterator();
				while(iterator_riding_entity.hasNext()){
					nn target_entity = (nn)iterator_riding_entity.next();
					if(target_entity.j != null){
						continue;
					}
					// A rider sunk into the upper half of the block's box is first pushed up
					// through its c() by the gap, then moved with the block and turned by the
					// core's yaw change.
					if(target_entity.y.b < target_location.entityBlock.y.e && (target_location.entityBlock.y.e - target_location.entityBlock.y.b) / 2D + target_location.entityBlock.y.b < target_entity.y.b){
						target_entity.c(0.0D, target_location.entityBlock.y.e - target_entity.y.b, 0.0D);
					}
					float revise_yaw = target_entity.u - (this.u - this.w);

					if(revise_yaw < -180.0D){
						revise_yaw += 360.0F;

					}else if(revise_yaw >= 180.0D){
						revise_yaw -= 360.0F;
					}

					target_entity.b(target_entity.o + diff_x,
							target_entity.p + diff_y + (0.0D < diff_y ? 0.01D : 0.001D),
							target_entity.q + diff_z,
							revise_yaw,
							target_entity.v
					);
				}
			}
		}
		// Saved for the next tick's c() and addVelocity calls and for the cannon landing test.
		this.collisionXM = collision_xm;
		this.collisionXP = collision_xp;
		this.collisionYM = collision_ym;
		this.collisionYP = collision_yp;
		this.collisionZM = collision_zm;
		this.collisionZP = collision_zp;
		this.collisionYawP = collision_yawp;
		this.collisionYawM = collision_yawm;
		this.collisionPitchP = collision_pitchp;
		this.collisionPitchM = collision_pitchm;
		this.collisionRollP = collision_rollp;
		this.collisionRollM = collision_rollm;

	}

	/**
	 * True when the box overlaps a colliding world block or an EntityBlock of another group.
	 * Columns are scanned only where this.k.j(xt, 64, zt) holds, from one cell below the box
	 * upward, and blocks listed in blockNotCollision are ignored.
	 */
	private boolean checkBlockCollision(wu aabb){
		wu block_aabb;
		pb block;
		int xt;
		int yt;
		int zt;
		double xmm, ymm, zmm;

		int x0 = gk.c(aabb.a);
		int x1 = gk.c(aabb.d + 1.0D);
		int y0 = gk.c(aabb.b);
		int y1 = gk.c(aabb.e + 1.0D);
		int z0 = gk.c(aabb.c);
		int z1 = gk.c(aabb.f + 1.0D);
		for(xt = x0; xt < x1; xt++){
			for(zt = z0; zt < z1; zt++){
				if(this.k.j(xt, 64, zt)){
					for(yt = y0 - 1; yt < y1; yt++){
						block = pb.m[this.k.a(xt, yt, zt)];
						if(block != null && !BlockParameter.blockNotCollision.contains(block)){
							block_aabb = block.c(this.k, xt, yt, zt);
							// ブロックの大きさ計算
							if(block_aabb == null){
								// A block with no box from c(...) counts as a full cell.
								block_aabb = wu.a(xt, yt, zt, xt + 1, yt + 1, zt +1);
							}else{
								xmm = block_aabb.d - block_aabb.a;
								ymm = block_aabb.e - block_aabb.b;
								zmm = block_aabb.f - block_aabb.c;
								block_aabb = wu.a(block_aabb.a,
										block_aabb.b,
										block_aabb.c,
										block_aabb.d,
										block_aabb.e,
										block_aabb.f);
								// Any dimension thinner than 1 is widened to the full cell on that
								// axis, e.g. a box 0.5 high from yt to yt + 0.5 is tested as yt to
								// yt + 1.
								if(xmm < 1.0D || ymm < 1.0D || zmm < 1.0D){
									if(xmm < 1.0D){
										block_aabb.a = xt;
										block_aabb.d = xt + 1;
									}
									if(ymm < 1.0D){
										block_aabb.b = yt;
										block_aabb.e = yt + 1;
									}
									if(zmm < 1.0D){
										block_aabb.c = zt;
										block_aabb.f = zt + 1;
									}
								}
							}
							if(aabb.a(block_aabb)){
								return true;
							}
						}
					}
				}
			}
		}

		// EntityBlocks of this core's own group are skipped, so the structure never blocks itself.
		List collision_entity_list = this.k.a(EntityBlock.class, aabb);
		int j_max = collision_entity_list.size();
		for(int j = 0; j < j_max; j++){
			if(!((EntityBlock)collision_entity_list.get(j)).groupId.equals(this.groupId)){
				return true;
			}
		}

		return false;
	}

	/**
	 * Sets a render flag on each face of each block, looking neighbours up with
	 * RenderSetting.getBlock at the structure's relative offsets. A face is drawn when there is no
	 * neighbour there, when the neighbour's a() is false and this block's a() is true, or when the
	 * neighbour's a(render_setting, ..., flipped side) is true.
	 */
	private void renderCheck(){
		LocationData target_location;
		pb next_block;
		int side;

		int target_x, target_y, target_z;
		boolean render_flag;

		Iterator iterator_block_list = this.blockList.keySet().iterator();
		RenderSetting render_setting = new RenderSetting(this.blockList);

		while(iterator_block_list.hasNext()){
			target_location = (LocationData)iterator_block_list.next();

			for(side = 0; side < 6; side++){
				target_x = target_location.x + CommonParameter.SIDE_TO_POSINT[side][0];
				target_y = target_location.y + CommonParameter.SIDE_TO_POSINT[side][1];
				target_z = target_location.z + CommonParameter.SIDE_TO_POSINT[side][2];

				next_block = render_setting.getBlock(target_x, target_y, target_z);

				render_flag = next_block == null || (!next_block.a() && target_location.getBlock().a() || next_block.a(render_setting, target_x, target_y, target_z, CommonParameter.SIDE_FLIP[side]));
				target_location.setFlagRender(side, render_flag);
			}
		}
	}

	/**
	 * Reads this.k.b at the cell gk.c gives for o, p - H and q, with 0 as the last argument.
	 */
	public int b(float partial_ticks){
		int block_x = gk.c(this.o);
		int block_z = gk.c(this.q);
		int block_y = gk.c(this.p - this.H);
		return this.k.b(block_x, block_y, block_z, 0);
	}

	public static EntityUgoCore getEntityUgoCoreByGroupId(String group_id){
		return (EntityUgoCore)coreEntityList.get(group_id);
	}

	/**
	 * Static input handlers: each looks the player up by aA in controlEntityPlayerList and sets
	 * one flag on that core for the current tick; a null player, null name or unknown name does
	 * nothing.
	 */
	public static void moveUp(yw entityplayer){
		if(entityplayer == null || entityplayer.aA == null){
			return;
		}
		EntityUgoCore entity_ugo_core = (EntityUgoCore)controlEntityPlayerList.get(entityplayer.aA);
		if(entity_ugo_core != null){
			entity_ugo_core.moveUp = true;
		}
	}

	public static void moveDown(yw entityplayer){
		if(entityplayer == null || entityplayer.aA == null){
			return;
		}
		EntityUgoCore entity_ugo_core = (EntityUgoCore)controlEntityPlayerList.get(entityplayer.aA);
		if(entity_ugo_core != null){
			entity_ugo_core.moveDown = true;
		}
	}

	public static void moveForward(yw entityplayer){
		if(entityplayer == null || entityplayer.aA == null){
			return;
		}
		EntityUgoCore entity_ugo_core = (EntityUgoCore)controlEntityPlayerList.get(entityplayer.aA);
		if(entity_ugo_core != null){
			entity_ugo_core.moveForward = true;
		}
	}

	public static void moveBack(yw entityplayer){
		if(entityplayer == null || entityplayer.aA == null){
			return;
		}
		EntityUgoCore entity_ugo_core = (EntityUgoCore)controlEntityPlayerList.get(entityplayer.aA);
		if(entity_ugo_core != null){
			entity_ugo_core.moveBack = true;
		}
	}

	public static void moveLeft(yw entityplayer){
		if(entityplayer == null || entityplayer.aA == null){
			return;
		}
		EntityUgoCore entity_ugo_core = (EntityUgoCore)controlEntityPlayerList.get(entityplayer.aA);
		if(entity_ugo_core != null){
			entity_ugo_core.moveLeft = true;
		}
	}

	public static void moveRight(yw entityplayer){
		if(entityplayer == null || entityplayer.aA == null){
			return;
		}
		EntityUgoCore entity_ugo_core = (EntityUgoCore)controlEntityPlayerList.get(entityplayer.aA);
		if(entity_ugo_core != null){
			entity_ugo_core.moveRight = true;
		}
	}

	/**
	 * The rotation handlers map to moveTurnLeft and moveTurnRight, which add positive and negative
	 * yaw velocity.
	 */
	public static void moveLeftRotation(yw entityplayer){
		if(entityplayer == null || entityplayer.aA == null){
			return;
		}
		EntityUgoCore entity_ugo_core = (EntityUgoCore)controlEntityPlayerList.get(entityplayer.aA);
		if(entity_ugo_core != null){
			entity_ugo_core.moveTurnLeft = true;
		}
	}

	public static void moveRightRotation(yw entityplayer){
		if(entityplayer == null || entityplayer.aA == null){
			return;
		}
		EntityUgoCore entity_ugo_core = (EntityUgoCore)controlEntityPlayerList.get(entityplayer.aA);
		if(entity_ugo_core != null){
			entity_ugo_core.moveTurnRight = true;
		}
	}

	public static void movePitchUp(yw entityplayer){
		if(entityplayer == null || entityplayer.aA == null){
			return;
		}
		EntityUgoCore entity_ugo_core = (EntityUgoCore)controlEntityPlayerList.get(entityplayer.aA);
		if(entity_ugo_core != null){
			entity_ugo_core.movePitchUp = true;
		}
	}

	public static void movePitchDown(yw entityplayer){
		if(entityplayer == null || entityplayer.aA == null){
			return;
		}
		EntityUgoCore entity_ugo_core = (EntityUgoCore)controlEntityPlayerList.get(entityplayer.aA);
		if(entity_ugo_core != null){
			entity_ugo_core.movePitchDown = true;
		}
	}

	/**
	 * Roll left adds negative roll velocity and roll right positive, the opposite sign order of
	 * the yaw pair.
	 */
	public static void moveRollLeft(yw entityplayer){
		if(entityplayer == null || entityplayer.aA == null){
			return;
		}
		EntityUgoCore entity_ugo_core = (EntityUgoCore)controlEntityPlayerList.get(entityplayer.aA);
		if(entity_ugo_core != null){
			entity_ugo_core.moveRollLeft = true;
		}
	}

	public static void moveRollRight(yw entityplayer){
		if(entityplayer == null || entityplayer.aA == null){
			return;
		}
		EntityUgoCore entity_ugo_core = (EntityUgoCore)controlEntityPlayerList.get(entityplayer.aA);
		if(entity_ugo_core != null){
			entity_ugo_core.moveRollRight = true;
		}
	}

	/**
	 * Toggles grid snapping instead of setting a one-tick flag, and J_ does not reset it.
	 */
	public static void moveStopPosition(yw entityplayer){
		if(entityplayer == null || entityplayer.aA == null){
			return;
		}
		EntityUgoCore entity_ugo_core = (EntityUgoCore)controlEntityPlayerList.get(entityplayer.aA);
		if(entity_ugo_core != null){
			if(!entity_ugo_core.stopPositionFlag){
				entity_ugo_core.stopPositionFlag = true;
			}else{
				entity_ugo_core.stopPositionFlag = false;
			}
		}
	}

	/**
	 * Rebuilds the core from a packet. dataString holds group id, controller name and
	 * ControlParameter text at 0 to 2, then one LocationData per block from index 3, with
	 * dataInt[1] the block count, so 4 blocks use strings 3 to 6. dataInt 2 to 6 hold offsetYaw,
	 * type and base cell, and for slides 7 to 15 the offsets of move target, on and off marker.
	 * dataFloat 0 and 1 are the size, 2 to 4 position, 5 to 7 yaw, pitch and roll, 8 to 13 move
	 * start and target.
	 */
	public void spawn(Packet230ModLoader packet) {
		if(mod_UgoCraft.debugMessage){ System.out.println("EntityUgoBlobk#spawn():" + this.f + "," + packet.dataInt[0]); }
		this.f = packet.dataInt[0];

		this.groupId = packet.dataString[0];
		this.controlEntityPlayerName = packet.dataString[1];

		this.controlParameterTick = new ControlParameter(packet.dataString[2]);
		// Counters come from the parameter's start values, so the receiving side begins the delay
		// and undamped phase from their start.
		this.delayCount = this.controlParameterTick.startDelayCount;
		this.attenuationCount = this.controlParameterTick.startAttenuationCount;

		this.offsetYaw = packet.dataInt[2];
		this.entityType = packet.dataInt[3];
		this.baseBlockX = packet.dataInt[4];
		this.baseBlockY = packet.dataInt[5];
		this.baseBlockZ = packet.dataInt[6];

		LocationData location_data;

		// The list is filled before d() and setRotation so their block updates cover every entry.
		this.blockList.clear();
		int i_max = packet.dataInt[1] + 3;
		for(int i = 3; i < i_max; i++){
			location_data = new LocationData(packet.dataString[i]);

			this.blockList.put(location_data, location_data);

			if(location_data.x == 0 && location_data.y == 0 && location_data.z == 0){
				this.blockCenter = location_data;
			}

			if(this.entityType == ENTITY_TYPE_SLIDE){
				if(location_data.x == packet.dataInt[7] && location_data.y == packet.dataInt[8] && location_data.z == packet.dataInt[9]){
					this.blockMoveTarget = location_data;
				}
				if(location_data.x == packet.dataInt[10] && location_data.y == packet.dataInt[11] && location_data.z == packet.dataInt[12]){
					this.blockMarkerOn = location_data;
				}
				if(location_data.x == packet.dataInt[13] && location_data.y == packet.dataInt[14] && location_data.z == packet.dataInt[15]){
					this.blockMarkerOff = location_data;
				}
			}
		}

		this.a(packet.dataFloat[0], packet.dataFloat[1]);
		this.d(packet.dataFloat[2], packet.dataFloat[3], packet.dataFloat[4]);
		this.l = packet.dataFloat[2];
		this.m = packet.dataFloat[3];
		this.n = packet.dataFloat[4];
		// ah, ai and aj get gk.c of each coordinate times 32.
		this.ah = gk.c(packet.dataFloat[2] * 32.0D);
		this.ai = gk.c(packet.dataFloat[3] * 32.0D);
		this.aj = gk.c(packet.dataFloat[4] * 32.0D);
		this.setRotation(packet.dataFloat[5], packet.dataFloat[6], packet.dataFloat[7]);
		this.moveStartPosX = packet.dataFloat[8];
		this.moveStartPosY = packet.dataFloat[9];
		this.moveStartPosZ = packet.dataFloat[10];
		this.moveTargetPosX = packet.dataFloat[11];
		this.moveTargetPosY = packet.dataFloat[12];
		this.moveTargetPosZ = packet.dataFloat[13];

		// Face flags are computed from the rebuilt list before the core is registered in both
		// static maps.
		this.renderCheck();

		this.coreEntityList.put(this.groupId, this);
		this.controlEntityPlayerList.put(this.controlEntityPlayerName, this);
	}

}
