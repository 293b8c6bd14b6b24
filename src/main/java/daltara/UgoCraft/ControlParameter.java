/*
 * Holds the motion settings of a moving object: linear acceleration with its cap and deceleration,
 * per-axis auto-move and reversal flags, gravity, the matching angular settings, a start delay
 * with boosts, and flags for camouflage and for which blocks allow connection. Four shared presets
 * are filled in static blocks. A value travels in three forms that must list the same fields: a
 * 29-field comma-separated string, a Packet230ModLoader carrying that string with coordinates and
 * a type, and NBT keys prefixed "ControlParameter.". Only TYPE_CUSTOM values keep their own fields
 * through NBT.
 */
package daltara.UgoCraft;

import unnamed.Packet230ModLoader;
import unnamed.abs;
import unnamed.ady;
import unnamed.mod_UgoCraft;
import unnamed.pb;

public class ControlParameter {

	public static int TYPE_CUSTOM = 0;
	public static int TYPE_FLIGHT = 1;

	/**
	 * Chooses the NBT form. TYPE_CUSTOM writes every field, while TYPE_FLIGHT writes only this
	 * code and reads back the shared cpFlightObject.
	 */
	public int typeControlParameter;

	/**
	 * Carried through the string, copy and NBT forms, but nothing in this class reads it.
	 */
	public int controlMode;


	/**
	 * convertToTick divides accelerationMove and maxAccelerationMove by 20 but leaves
	 * decelerationMove unchanged.
	 */
	public double accelerationMove;
	public double maxAccelerationMove;
	public double decelerationMove;
	public boolean autoMoveX;
	public boolean autoMoveY;
	public boolean autoMoveZ;
	public boolean reverseAccelerationMoveX;
	public boolean reverseAccelerationMoveY;
	public boolean reverseAccelerationMoveZ;
	/**
	 * Among the presets, only cpCannonObject turns this on.
	 */
	public boolean gravitationMove;


	/**
	 * The angular counterparts follow the same rule: convertToTick divides the first two by 20 and
	 * leaves decelerationAngle unchanged.
	 */
	public float accelerationAngle;
	public float maxAccelerationAngle;
	public float decelerationAngle;
	public boolean autoYawAngle;
	public boolean autoPitchAngle;
	public boolean autoRollAngle;
	public boolean reverseAccelerationAngle;
	public boolean revisionDirectionAccelerationAngle;
	public boolean stopRightAnglePosition;


	/**
	 * Only cpCannonObject sets these counts among the presets; all presets leave the three boost
	 * values at 0.
	 */
	public int startDelayCount;
	public int startAttenuationCount;
	public double startBoostAccelerationX;
	public double startBoostAccelerationY;
	public double startBoostAccelerationZ;

	public boolean afterCamouflage;
	/**
	 * getFlagAllowConnection reads these two flags, and setFlagAllowConnection sets both at once.
	 */
	public boolean flagAllowConnectionDirtAndGrass;
	public boolean flagAllowConnectionStone;

	public void setRotationMode() {
	}


	/**
	 * The presets are shared mutable instances, so a change to one is seen by every holder; copy()
	 * gives an independent value. After convertToTick, a copy of this preset would turn 1.0 into
	 * 0.05 and 10.0 into 0.5.
	 */
	public static final ControlParameter cpRotationObject = new ControlParameter();
	static {
		cpRotationObject.typeControlParameter = TYPE_CUSTOM;
		cpRotationObject.accelerationMove = 0.00D;
		cpRotationObject.maxAccelerationMove = 0.00D;
		cpRotationObject.decelerationMove = 0.90D;
		cpRotationObject.accelerationAngle = 1.0F;
		cpRotationObject.maxAccelerationAngle = 10.0F;
		cpRotationObject.decelerationAngle = 0.9F;
	}

	/**
	 * Linear motion only: acceleration 1.0 capped at 10.0, with both angular rates at 0.
	 */
	public static final ControlParameter cpSlideObject = new ControlParameter();
	static {
		cpSlideObject.typeControlParameter = TYPE_CUSTOM;
		cpSlideObject.accelerationMove = 1.0D;
		cpSlideObject.maxAccelerationMove = 10.0D;
		cpSlideObject.decelerationMove = 0.90D;
		cpSlideObject.accelerationAngle = 0.0F;
		cpSlideObject.maxAccelerationAngle = 0.0F;
		cpSlideObject.decelerationAngle = 0.9F;
	}

	/**
	 * TYPE_FLIGHT ties this preset to NBT, because readFromNBT hands back this very object for
	 * that type.
	 */
	public static final ControlParameter cpFlightObject = new ControlParameter();
	static {
		cpFlightObject.typeControlParameter = TYPE_FLIGHT;
		cpFlightObject.accelerationMove = 0.005D;
		cpFlightObject.maxAccelerationMove = 0.13D;
		cpFlightObject.decelerationMove = 0.90D;
		cpFlightObject.accelerationAngle = 0.05F;
		cpFlightObject.maxAccelerationAngle = 0.5F;
		cpFlightObject.decelerationAngle = 0.9F;
		cpFlightObject.startDelayCount = 0;
		cpFlightObject.startAttenuationCount = 0;
	}

	/**
	 * The acceleration equals its cap, so the full rate of 1.5 is reached on the first step with
	 * no ramp. Gravity is on, and the start counts are 60 and 30.
	 */
	public static final ControlParameter cpCannonObject = new ControlParameter();
	static {
		cpCannonObject.typeControlParameter = TYPE_CUSTOM;
		cpCannonObject.accelerationMove = 1.5D;
		cpCannonObject.maxAccelerationMove = 1.5D;
		cpCannonObject.decelerationMove = 0.9D;

		cpCannonObject.gravitationMove = true;

		cpCannonObject.accelerationAngle = 0.0F;
		cpCannonObject.maxAccelerationAngle = 0.0F;
		cpCannonObject.decelerationAngle = 0.9F;
		cpCannonObject.startDelayCount = 60;
		cpCannonObject.startAttenuationCount = 30;
	}

	/**
	 * Every field starts at zero or false, so typeControlParameter is 0, the same value as
	 * TYPE_CUSTOM.
	 */
	public ControlParameter() {
	}

	/**
	 * Expects at least 29 fields in the order written by toStringAllData, and any extra fields are
	 * ignored. Fewer fields throw ArrayIndexOutOfBoundsException; split also drops trailing empty
	 * fields, which can cause this. A bad number throws NumberFormatException, and a boolean field
	 * is false unless it reads "true" in any letter case.
	 */
	public ControlParameter(String string) {
		String[] data_string = string.split(",");

		typeControlParameter = Integer.parseInt(data_string[ 0]);
		controlMode = Integer.parseInt(data_string[ 1]);
		accelerationMove = Double.parseDouble(data_string[ 2]);
		maxAccelerationMove = Double.parseDouble(data_string[ 3]);
		decelerationMove = Double.parseDouble(data_string[ 4]);
		autoMoveX = Boolean.parseBoolean(data_string[ 5]);
		autoMoveY = Boolean.parseBoolean(data_string[ 6]);
		autoMoveZ = Boolean.parseBoolean(data_string[ 7]);
		reverseAccelerationMoveX = Boolean.parseBoolean(data_string[ 8]);
		reverseAccelerationMoveY = Boolean.parseBoolean(data_string[ 9]);
		reverseAccelerationMoveZ = Boolean.parseBoolean(data_string[10]);
		gravitationMove = Boolean.parseBoolean(data_string[11]);
		accelerationAngle = Float.parseFloat(data_string[12]);
		maxAccelerationAngle = Float.parseFloat(data_string[13]);
		decelerationAngle = Float.parseFloat(data_string[14]);
		autoYawAngle = Boolean.parseBoolean(data_string[15]);
		autoPitchAngle = Boolean.parseBoolean(data_string[16]);
		autoRollAngle = Boolean.parseBoolean(data_string[17]);
		reverseAccelerationAngle = Boolean.parseBoolean(data_string[18]);
		revisionDirectionAccelerationAngle = Boolean.parseBoolean(data_string[19]);
		stopRightAnglePosition = Boolean.parseBoolean(data_string[20]);

		// Fields 21 and 22 are the integer counts, 23 to 25 are the boost doubles, and 26 to 28
		// are the three flags.
		startDelayCount = Integer.parseInt(data_string[21]);
		startAttenuationCount = Integer.parseInt(data_string[22]);
		startBoostAccelerationX = Double.parseDouble(data_string[23]);
		startBoostAccelerationY = Double.parseDouble(data_string[24]);
		startBoostAccelerationZ = Double.parseDouble(data_string[25]);

		afterCamouflage = Boolean.parseBoolean(data_string[26]);
		flagAllowConnectionDirtAndGrass = Boolean.parseBoolean(data_string[27]);
		flagAllowConnectionStone = Boolean.parseBoolean(data_string[28]);
	}


	/**
	 * Joins all 29 fields with commas, using Java's default number text, which parses back to the
	 * same double or float. For cpFlightObject the string begins "1,0,0.005,0.13,0.9,false,".
	 */
	public final String toStringAllData() {
		return typeControlParameter + ","
			+ controlMode + ","+ accelerationMove + ","
			+ maxAccelerationMove + "," + decelerationMove + ","
			+ autoMoveX + "," + autoMoveY + "," + autoMoveZ + ","
			+ reverseAccelerationMoveX + "," + reverseAccelerationMoveY + "," + reverseAccelerationMoveZ + ","
			+ gravitationMove + ","
			+ accelerationAngle + "," + maxAccelerationAngle + "," + decelerationAngle + ","
			+ autoYawAngle + "," + autoPitchAngle + "," + autoRollAngle + ","
			+ reverseAccelerationAngle + "," + revisionDirectionAccelerationAngle + ","
			+ stopRightAnglePosition + ","
			+ startDelayCount + "," + startAttenuationCount + ","
			+ startBoostAccelerationX + "," + startBoostAccelerationY + "," + startBoostAccelerationZ + ","
			+ afterCamouflage + ","
			+ flagAllowConnectionDirtAndGrass + "," + flagAllowConnectionStone;
	}

	/**
	 * Copies all 29 fields one by one. A new field has to be added here, in toStringAllData, in
	 * the String constructor and in both NBT methods, or it will be lost in that form.
	 */
	public final ControlParameter copy() {
		ControlParameter cp = new ControlParameter();
		cp.typeControlParameter = typeControlParameter;
		cp.controlMode = controlMode;
		cp.accelerationMove = accelerationMove;
		cp.maxAccelerationMove = maxAccelerationMove;
		cp.decelerationMove = decelerationMove;
		cp.autoMoveX = autoMoveX;
		cp.autoMoveY = autoMoveY;
		cp.autoMoveZ = autoMoveZ;
		cp.reverseAccelerationMoveX = reverseAccelerationMoveX;
		cp.reverseAccelerationMoveY = reverseAccelerationMoveY;
		cp.reverseAccelerationMoveZ = reverseAccelerationMoveZ;
		cp.gravitationMove = gravitationMove;
		cp.accelerationAngle = accelerationAngle;
		cp.maxAccelerationAngle = maxAccelerationAngle;
		cp.decelerationAngle = decelerationAngle;
		cp.autoYawAngle = autoYawAngle;
		cp.autoPitchAngle = autoPitchAngle;
		cp.autoRollAngle = autoRollAngle;
		cp.reverseAccelerationAngle = reverseAccelerationAngle;
		cp.revisionDirectionAccelerationAngle = revisionDirectionAccelerationAngle;
		cp.stopRightAnglePosition = stopRightAnglePosition;
		cp.startDelayCount = startDelayCount;
		cp.startAttenuationCount = startAttenuationCount;
		cp.startBoostAccelerationX = startBoostAccelerationX;
		cp.startBoostAccelerationY = startBoostAccelerationY;
		cp.startBoostAccelerationZ = startBoostAccelerationZ;
		cp.afterCamouflage = afterCamouflage;
		cp.flagAllowConnectionDirtAndGrass = flagAllowConnectionDirtAndGrass;
		cp.flagAllowConnectionStone = flagAllowConnectionStone;

		return cp;
	}


	/**
	 * Changes the object in place, so calling it twice divides by 400 in total. For example,
	 * cpSlideObject's 1.0 and 10.0 become 0.05 and 0.5. Deceleration factors are left as they are.
	 */
	public final void convertToTick() {
		this.accelerationMove = this.accelerationMove / 20.0D;
		this.maxAccelerationMove = this.maxAccelerationMove / 20.0D;

		this.accelerationAngle = this.accelerationAngle / 20.0F;
		this.maxAccelerationAngle = this.maxAccelerationAngle / 20.0F;
	}


	/**
	 * dataInt carries x, y, z and type in that order, and dataString[0] carries the full field
	 * string so that the String constructor can rebuild the value.
	 */
	public abs createPacket(int x, int y, int z, int type) {
		Packet230ModLoader packet = new Packet230ModLoader();

		packet.packetType = mod_UgoCraft.guiPacketIdSettingCore;
		packet.dataInt = new int[4];
		packet.dataInt[0] = x;
		packet.dataInt[1] = y;
		packet.dataInt[2] = z;
		packet.dataInt[3] = type;

		packet.dataString = new String[1];
		packet.dataString[0] = toStringAllData();

		return packet;
	}



	/**
	 * A stored TYPE_FLIGHT returns cpFlightObject itself and ignores any other keys. TYPE_CUSTOM
	 * reads every field, and any other code gives a blank default object whose type is
	 * TYPE_CUSTOM. Because the flight result is the shared preset, any change to the returned
	 * object also changes that preset.
	 */
	public static ControlParameter readFromNBT(ady nbttagcompound) {
		ControlParameter control_parameter;
		int type = nbttagcompound.f("ControlParameter.TypeControlParameter");

		if (TYPE_FLIGHT == type) {
			control_parameter = cpFlightObject;
		}
		else if (TYPE_CUSTOM == type) {
			control_parameter = new ControlParameter();
			control_parameter.typeControlParameter = TYPE_CUSTOM;
			control_parameter.controlMode = nbttagcompound.f("ControlParameter.ControlMode");
			control_parameter.accelerationMove = nbttagcompound.i("ControlParameter.AccelerationMove");
			control_parameter.maxAccelerationMove = nbttagcompound.i("ControlParameter.MaxAccelerationMove");
			control_parameter.decelerationMove = nbttagcompound.i("ControlParameter.DecelerationMove");
			control_parameter.autoMoveX = nbttagcompound.o("ControlParameter.AutoMoveX");
			control_parameter.autoMoveY = nbttagcompound.o("ControlParameter.AutoMoveY");
			control_parameter.autoMoveZ = nbttagcompound.o("ControlParameter.AutoMoveZ");
			control_parameter.reverseAccelerationMoveX = nbttagcompound.o("ControlParameter.ReverseAccelerationMoveX");
			control_parameter.reverseAccelerationMoveY = nbttagcompound.o("ControlParameter.ReverseAccelerationMoveY");
			control_parameter.reverseAccelerationMoveZ = nbttagcompound.o("ControlParameter.ReverseAccelerationMoveZ");
			control_parameter.gravitationMove = nbttagcompound.o("ControlParameter.GravitationMove");
			control_parameter.accelerationAngle = nbttagcompound.h("ControlParameter.AccelerationAngle");
			control_parameter.maxAccelerationAngle = nbttagcompound.h("ControlParameter.MaxAccelerationAngle");
			control_parameter.decelerationAngle = nbttagcompound.h("ControlParameter.DecelerationAngle");
			control_parameter.autoYawAngle = nbttagcompound.o("ControlParameter.AutoYawAngle");
			control_parameter.autoPitchAngle = nbttagcompound.o("ControlParameter.AutoPitchAngle");
			control_parameter.autoRollAngle = nbttagcompound.o("ControlParameter.AutoRollAngle");
			control_parameter.reverseAccelerationAngle = nbttagcompound.o("ControlParameter.ReverseAccelerationAngle");
			control_parameter.revisionDirectionAccelerationAngle = nbttagcompound.o("ControlParameter.RevisionDirectionAccelerationAngle");
			control_parameter.stopRightAnglePosition = nbttagcompound.o("ControlParameter.StopRightAnglePosition");
			control_parameter.startDelayCount = nbttagcompound.f("ControlParameter.StartDelayCount");
			control_parameter.startAttenuationCount = nbttagcompound.f("ControlParameter.StartAttenuationCount");
			control_parameter.startBoostAccelerationX = nbttagcompound.i("ControlParameter.StartBoostAccelerationX");
			control_parameter.startBoostAccelerationY = nbttagcompound.i("ControlParameter.StartBoostAccelerationY");
			control_parameter.startBoostAccelerationZ = nbttagcompound.i("ControlParameter.StartBoostAccelerationZ");
			control_parameter.afterCamouflage = nbttagcompound.o("ControlParameter.AfterCamouflage");
			control_parameter.flagAllowConnectionDirtAndGrass = nbttagcompound.o("ControlParameter.FlagAllowConnectionDirtAndGrass");
			control_parameter.flagAllowConnectionStone = nbttagcompound.o("ControlParameter.FlagAllowConnectionStone");
		}
		else {
			control_parameter = new ControlParameter();
		}

		return control_parameter;
	}

	/**
	 * The type code is always written; for a flight object none of its own field values are saved,
	 * so after reading it back it is cpFlightObject.
	 */
	public static void writeToNBT(ady nbttagcompound, ControlParameter control_parameter) {
		nbttagcompound.a("ControlParameter.TypeControlParameter", control_parameter.typeControlParameter);

		// The key names here must match those in readFromNBT one for one, or the value read back
		// would differ from the one saved.
		if (control_parameter.typeControlParameter == TYPE_CUSTOM) {
			nbttagcompound.a("ControlParameter.ControlMode", control_parameter.controlMode);
			nbttagcompound.a("ControlParameter.AccelerationMove", control_parameter.accelerationMove);
			nbttagcompound.a("ControlParameter.MaxAccelerationMove", control_parameter.maxAccelerationMove);
			nbttagcompound.a("ControlParameter.DecelerationMove", control_parameter.decelerationMove);
			nbttagcompound.a("ControlParameter.AutoMoveX", control_parameter.autoMoveX);
			nbttagcompound.a("ControlParameter.AutoMoveY", control_parameter.autoMoveY);
			nbttagcompound.a("ControlParameter.AutoMoveZ", control_parameter.autoMoveZ);
			nbttagcompound.a("ControlParameter.ReverseAccelerationMoveX", control_parameter.reverseAccelerationMoveX);
			nbttagcompound.a("ControlParameter.ReverseAccelerationMoveY", control_parameter.reverseAccelerationMoveY);
			nbttagcompound.a("ControlParameter.ReverseAccelerationMoveZ", control_parameter.reverseAccelerationMoveZ);
			nbttagcompound.a("ControlParameter.GravitationMove", control_parameter.gravitationMove);
			nbttagcompound.a("ControlParameter.AccelerationAngle", control_parameter.accelerationAngle);
			nbttagcompound.a("ControlParameter.MaxAccelerationAngle", control_parameter.maxAccelerationAngle);
			nbttagcompound.a("ControlParameter.DecelerationAngle", control_parameter.decelerationAngle);
			nbttagcompound.a("ControlParameter.AutoYawAngle", control_parameter.autoYawAngle);
			nbttagcompound.a("ControlParameter.AutoPitchAngle", control_parameter.autoPitchAngle);
			nbttagcompound.a("ControlParameter.AutoRollAngle", control_parameter.autoRollAngle);
			nbttagcompound.a("ControlParameter.ReverseAccelerationAngle", control_parameter.reverseAccelerationAngle);
			nbttagcompound.a("ControlParameter.RevisionDirectionAccelerationAngle", control_parameter.revisionDirectionAccelerationAngle);
			nbttagcompound.a("ControlParameter.StopRightAnglePosition", control_parameter.stopRightAnglePosition);
			nbttagcompound.a("ControlParameter.StartDelayCount", control_parameter.startDelayCount);
			nbttagcompound.a("ControlParameter.StartAttenuationCount", control_parameter.startAttenuationCount);
			nbttagcompound.a("ControlParameter.StartBoostAccelerationX", control_parameter.startBoostAccelerationX);
			nbttagcompound.a("ControlParameter.StartBoostAccelerationY", control_parameter.startBoostAccelerationY);
			nbttagcompound.a("ControlParameter.StartBoostAccelerationZ", control_parameter.startBoostAccelerationZ);
			nbttagcompound.a("ControlParameter.AfterCamouflage", control_parameter.afterCamouflage);
			nbttagcompound.a("ControlParameter.FlagAllowConnectionDirtAndGrass", control_parameter.flagAllowConnectionDirtAndGrass);
			nbttagcompound.a("ControlParameter.FlagAllowConnectionStone", control_parameter.flagAllowConnectionStone);
		}
	}


	public void setFlagAllowConnection(boolean dirt_and_grass, boolean stone) {
		this.flagAllowConnectionDirtAndGrass = dirt_and_grass;
		this.flagAllowConnectionStone = stone;
	}


	/**
	 * pb.v and pb.u depend on the dirt-and-grass flag, and pb.t depends on the stone flag. Any
	 * other block, or a matching block whose flag is off, falls through to false.
	 */
	public boolean getFlagAllowConnection(pb target_block) {
		if (target_block == pb.v ||
			target_block == pb.u) {
			if (this.flagAllowConnectionDirtAndGrass) {
				return true;
			}
		}
		else if (target_block == pb.t) {
			if (this.flagAllowConnectionStone) {
				return true;
			}
		}

		return false;
	}
}
