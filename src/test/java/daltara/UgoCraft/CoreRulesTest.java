/*
 * Checks the rules the moving cores rest on: which side a placed core faces, which blocks a search
 * takes or refuses, and a turn halted by a world block. It also checks that positions, facings,
 * plates and block metadata turn alike for each of the 64 angle triples.
 */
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
	/**
	 * A placer at the given point and yaw decides the facing of a core at (10, 64, 10); nothing is
	 * placed.
	 */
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
		// Far away only yaw counts, even 6 blocks up: 0 gives side 2, 90 side 5, 180 side 3 and
		// -90 side 4.
		assertEquals(2, facing(20.0D, 70.0D, 20.0D, 0.0F), "far: by yaw");
		assertEquals(5, facing(20.0D, 70.0D, 20.0D, 90.0F));
		assertEquals(3, facing(20.0D, 70.0D, 20.0D, 180.0F));
		assertEquals(4, facing(20.0D, 70.0D, 20.0D, -90.0F));
	}

	/** Powers the rotation core at (0, 10, 0) and gives the local positions it took, or null. */
	private static Set<String> startAndTake() {
		// Power goes off, then on, then four ticks pass; keys come back as offset strings, and
		// null means no core entity from this base started.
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
		// Offsets count from (0, 11, 0), so the resting core at (-1, 11, 0) is "-1,0,0"; pb.t,
		// pb.v and the busy core at (1, 11, 0) stay behind.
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
		// x 0 to 20 is 21 blocks, and the failed search leaves them all in place; clearing x 20
		// brings the row to 20 blocks, which starts.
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
		// This block stands in the path of the block at (1, 11, 0), so yaw stays 0 until it is
		// cleared.
		world.g(1, 11, 1, pb.bq.bO);
		Game.placeCore(0, 0, 10, 0, 1);
		assertNotNull(startAndTake());
		world.tick(40);
		assertEquals(0.0F, Game.cores().get(0).u, 0.001F, "blocked");
		world.g(1, 11, 1, 0);
		world.tick(40);
		assertTrue(Game.cores().get(0).u < -1.0F, "turning once free");
	}

	/** The offset as the positions turn it. */
	private static String turn(int[] offset, int yaw, int pitch, int roll) {
		LocationData location = new LocationData(offset[0], offset[1], offset[2]);
		return location.getX(yaw, pitch, roll) + "," + location.getY(yaw, pitch, roll) + "," + location.getZ(yaw, pitch, roll);
	}

	/** Stairs as the eighths of the cell they fill: the lower (upper with bit 4) half and the back. */
	private static Set<String> stairs(int metadata, int yaw, int pitch, int roll) {
		int[][] back = {{1, 0, 0}, {-1, 0, 0}, {0, 0, 1}, {0, 0, -1}};
		int[] b = back[metadata & 3];
		Set<String> shape = new HashSet<String>();
		for (int eighth = 0; eighth < 8; eighth++) {
			// Each bit picks a sign, so eighth 5 lies at (1, -1, 1). An eighth counts if it lies
			// in the half that metadata bit 4 selects or on the back side, which gives six for
			// metadata 0.
			int[] at = {(eighth & 1) * 2 - 1, (eighth & 2) - 1, (eighth & 4) / 2 - 1};
			if (at[1] == ((metadata & 4) == 0 ? -1 : 1) || at[0] * b[0] + at[2] * b[2] > 0) {
				shape.add(turn(at, yaw, pitch, roll));
			}
		}
		return shape;
	}

	@Test
	void turnsOfPositionsFacingPlatesAndMetadataAgree() {
		int[][] offset = CommonParameter.SIDE_TO_POSINT;
		// A torch's support by metadata 1 to 5; none hangs from the top.
		int[] torch_support = {-1, 4, 5, 2, 3, 0};
		for (int angle = 0; angle < 64; angle++) {
			// angle 37 is binary 100101: yaw 1, pitch 1, roll 2.
			int yaw = angle & 3, pitch = (angle >> 2) & 3, roll = angle >> 4;
			String angles = " angles " + yaw + "," + pitch + "," + roll;
			int[] turned = new int[6];
			for (int side = 0; side < 6; side++) {
				// turned[side] counts up to the side whose unturned offset equals this side's
				// turned offset.
				while (!turn(offset[side], yaw, pitch, roll).equals(turn(offset[turned[side]], 0, 0, 0))) {
					turned[side]++;
				}
				DelegationTileEntityDirection direction = new DelegationTileEntityDirection();
				direction.setDirection(side);
				direction.changeDirectionAngle(yaw, pitch, roll);
				assertEquals(turned[side], direction.getDirection(), "side " + side + angles);

				DelegationTileEntitySearchControl plates = new DelegationTileEntitySearchControl();
				plates.setSearchType(side, ItemSearchControlPlate.SCP_TYPE_INSULATION);
				plates.changeSearchControlAngle(yaw, pitch, roll);
				assertEquals(ItemSearchControlPlate.SCP_TYPE_INSULATION, plates.getSearchType(turned[side]), "side " + side + angles);
			}
			for (int metadata = 1; metadata <= 5; metadata++) {
				LocationData torch = new LocationData(0, 0, 0);
				torch.setBlockId(pb.aq.bO);
				torch.metadata = metadata;
				int expected = -1;
				for (int result = 1; result <= 5; result++) {
					// The expected metadata is the one whose support is the turned support; a
					// support carried to the top (side 1) has no entry, so expected stays -1.
					if (torch_support[result] == turned[torch_support[metadata]]) {
						expected = result;
					}
				}
				assertEquals(expected, torch.getMetadata(yaw, pitch, roll), "torch " + metadata + angles);
			}
			for (int metadata = 0; metadata < 8; metadata++) {
				LocationData stairs = new LocationData(0, 0, 0);
				stairs.setBlockId(pb.at.bO);
				stairs.metadata = metadata;
				Set<String> shape = stairs(metadata, yaw, pitch, roll);
				for (int result = 0; result < 8; result++) {
					// Only a metadata whose unturned shape equals the turned shape is checked, so
					// a shape that no stairs metadata matches asserts nothing.
					if (shape.equals(stairs(result, 0, 0, 0))) {
						assertEquals(result, stairs.getMetadata(yaw, pitch, roll), "stairs " + metadata + angles);
					}
				}
			}
		}
	}
}
