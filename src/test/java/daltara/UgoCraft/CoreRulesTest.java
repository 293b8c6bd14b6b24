package daltara.UgoCraft;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import unnamed.pb;
import unnamed.xd;
import unnamed.yw;

/** The rules the moving cores rest on: the facing from the placer, the search, the turns. */
class CoreRulesTest {
	private static int facing(double x, double y, double z, float yaw) {
		yw placer = new yw(Game.world, "Placer");
		placer.d(x, y, z);
		placer.u = yaw;
		return Game.mod.blockCore.determineDirection(10, 64, 10, placer);
	}

	@Test
	void facingFollowsThePlacer() {
		Game.newWorld();
		assertEquals(1, facing(10.5D, 65.0D, 10.5D, 0.0F), "near, eye more than 2 above");
		assertEquals(0, facing(10.5D, 61.0D, 10.5D, 0.0F), "near, eye below");
		assertEquals(2, facing(10.5D, 63.0D, 10.5D, 0.0F), "near, eye level: by yaw");
		assertEquals(2, facing(20.0D, 70.0D, 20.0D, 0.0F), "far: by yaw");
		assertEquals(5, facing(20.0D, 70.0D, 20.0D, 90.0F));
		assertEquals(3, facing(20.0D, 70.0D, 20.0D, 180.0F));
		assertEquals(4, facing(20.0D, 70.0D, 20.0D, -90.0F));
	}

	/** Powers the rotation core at (0, 10, 0) and gives the local positions it took, or null. */
	private static Set<String> startAndTake() {
		Game.world.setPower(0, 10, 0, false);
		Game.world.setPower(0, 10, 0, true);
		Game.world.tick(4);
		for (EntityUgoCore core : Game.cores()) {
			if (core.baseBlockX == 0 && core.baseBlockY == 10) {
				Set<String> taken = new HashSet<String>();
				for (Object location : core.blockList.keySet()) {
					taken.add(location.toString());
				}
				return taken;
			}
		}
		return null;
	}

	@Test
	void searchLeavesGroundTheCoreAndBusyCoresButTakesRestingCores() {
		xd world = Game.newWorld();
		world.g(0, 11, 0, pb.w.bO);
		world.g(0, 11, 1, pb.t.bO);
		world.g(0, 11, -1, pb.v.bO);
		TileEntityCore busy = Game.placeCore(0, 1, 11, 0, 1);
		world.g(1, 12, 0, pb.w.bO);
		world.setPower(1, 11, 0, true);
		world.tick(4);
		assertNotNull(busy.getGroupId());
		TileEntityCore resting = Game.placeCore(0, -1, 11, 0, 1);
		Game.placeCore(0, 0, 10, 0, 1);

		Set<String> taken = startAndTake();
		assertEquals(new HashSet<String>(java.util.Arrays.asList("0,0,0", "-1,0,0")), taken);
		assertEquals(1, resting.getDirection());

		world = Game.newWorld();
		world.g(0, 11, 0, pb.w.bO);
		world.g(0, 11, 1, pb.t.bO);
		world.g(0, 11, -1, pb.u.bO);
		Game.placeCore(0, 0, 10, 0, 1).getControlParameter().setFlagAllowConnection(true, true);
		assertEquals(3, startAndTake().size(), "ground taken when the settings allow it");
	}

	@Test
	void searchStartsNothingOnGroundOrPastTheLengthLimit() {
		xd world = Game.newWorld();
		world.g(0, 11, 0, pb.t.bO);
		Game.placeCore(0, 0, 10, 0, 1);
		assertNull(startAndTake(), "stone in front");

		world = Game.newWorld();
		for (int x = 0; x <= 20; x++) {
			world.g(x, 11, 0, pb.w.bO);
		}
		Game.placeCore(0, 0, 10, 0, 1);
		assertNull(startAndTake(), "21 long");
		assertEquals(pb.w.bO, world.a(20, 11, 0));
		world.g(20, 11, 0, 0);
		assertEquals(20, startAndTake().size(), "20 long");
	}

	@Test
	void aWorldBlockInTheWayStopsTheTurn() {
		xd world = Game.newWorld();
		world.g(0, 11, 0, pb.w.bO);
		world.g(1, 11, 0, pb.w.bO);
		world.g(1, 11, 1, pb.bq.bO);
		Game.placeCore(0, 0, 10, 0, 1);
		assertNotNull(startAndTake());
		world.tick(40);
		assertEquals(0.0F, Game.cores().get(0).u, 0.001F, "blocked");
		world.g(1, 11, 1, 0);
		world.tick(40);
		assertTrue(Game.cores().get(0).u < -1.0F, "turning once free");
	}

	@Test
	void turnsOfPositionsFacingPlatesAndMetadataAgree() {
		int[][] offset = CommonParameter.SIDE_TO_POSINT;
		for (int angle = 0; angle < 64; angle++) {
			int yaw = angle & 3, pitch = (angle >> 2) & 3, roll = angle >> 4;
			for (int side = 0; side < 6; side++) {
				LocationData location = new LocationData(offset[side][0], offset[side][1], offset[side][2]);
				int turned = location.getDirection(side, yaw, pitch, roll);
				String where = "side " + side + " angles " + yaw + "," + pitch + "," + roll;
				assertEquals(offset[turned][0], location.getX(yaw, pitch, roll), where);
				assertEquals(offset[turned][1], location.getY(yaw, pitch, roll), where);
				assertEquals(offset[turned][2], location.getZ(yaw, pitch, roll), where);

				DelegationTileEntityDirection direction = new DelegationTileEntityDirection();
				direction.setDirection(side);
				direction.changeDirectionAngle(yaw, pitch, roll);
				assertEquals(turned, direction.getDirection(), where);

				DelegationTileEntitySearchControl plates = new DelegationTileEntitySearchControl();
				plates.setSearchType(side, ItemSearchControlPlate.SCP_TYPE_INSULATION);
				plates.changeSearchControlAngle(yaw, pitch, roll);
				assertEquals(ItemSearchControlPlate.SCP_TYPE_INSULATION, plates.getSearchType(turned), where);
			}
		}
		// Stairs: the low two bits face 4, 5, 2, 3; a yaw turn turns that facing.
		int[] stairs_side = {4, 5, 2, 3};
		for (int yaw = 0; yaw < 4; yaw++) {
			for (int metadata = 0; metadata < 4; metadata++) {
				LocationData stairs = new LocationData(0, 0, 0);
				stairs.setBlockId(pb.at.bO);
				stairs.metadata = metadata;
				int turned = stairs.getDirection(stairs_side[metadata], yaw, 0, 0);
				assertEquals(turned, stairs_side[stairs.getMetadata(yaw, 0, 0) & 3], "stairs " + metadata + " yaw " + yaw);
			}
		}
	}
}
