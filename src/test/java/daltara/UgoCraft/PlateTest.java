/*
 * Exercises search control plates through the Game helpers: fitting and removing them on plain
 * blocks, cores and markers, what drops when a plate or its block comes off, how plates steer
 * which blocks a rotation core takes and turn with it, the marker recipes, and the packet round
 * trip of all six faces. Game.plate returns true when a plate is on the face afterwards, so a
 * second call with the same type on the same face takes the plate off again and returns false.
 */
package daltara.UgoCraft;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;

import org.junit.jupiter.api.Test;

import unnamed.ModLoader;
import unnamed.aan;
import unnamed.ali;
import unnamed.mod_UgoCraft;
import unnamed.pb;
import unnamed.xd;

/** Search control plates, the search control block and the marker block. */
class PlateTest {
	private static final int INSULATION = ItemSearchControlPlate.SCP_TYPE_INSULATION;
	private static final int ONE_WAY = ItemSearchControlPlate.SCP_TYPE_ONE_WAY;
	/**
	 * The plate item's slot is 256 above its configured id 12801, as LoadTest also checks.
	 */
	private static final int PLATE = 256 + 12801;

	private static aan plates(int type, int count) {
		aan stack = new aan(mod_UgoCraft.itemSearchControlPlate, count, type);
		// Game.hold gives this very object to the player, so useItemOn consumes from it and its
		// count can be read back.
		Game.hold(stack);
		return stack;
	}

	private static boolean plate(int type, int x, int y, int z, int side) {
		return Game.plate(type, x, y, z, side);
	}

	@Test
	void platesFitAndComeOffUntilTheOriginalBlockStandsAgain() {
		xd world = Game.newWorld();
		world.b(0, 10, 0, pb.ah.bO, 3);
		aan insulation = plates(INSULATION, 5);
		// Side 1 maps to the YP face and side 2 to ZM; the block becomes a search control block
		// that keeps the original id and metadata.
		assertTrue(Game.mc.useItemOn(0, 10, 0, 1));
		assertEquals(4, insulation.a);
		assertEquals(mod_UgoCraft.blockSearchControl.bO, world.a(0, 10, 0));
		TileEntitySearchControlBlock plated = (TileEntitySearchControlBlock)world.b(0, 10, 0);
		assertEquals(pb.ah.bO, plated.getOriginalBlockId());
		assertEquals(3, plated.getOriginalBlockMetadata());
		assertEquals(INSULATION, plated.getSearchTypeYP());
		assertTrue(plate(ONE_WAY, 0, 10, 0, 2));
		assertEquals(ONE_WAY, plated.getSearchTypeZM());
		// Side 3 is the ZP face, which is still empty, so nothing is removed.
		assertFalse(mod_UgoCraft.blockSearchControl.removeSearchControlPlate(world, 0, 10, 0, 3), "no plate there");

		// The same type again on a plated face takes the plate off; with one plate left, the
		// search control block stays.
		assertFalse(plate(INSULATION, 0, 10, 0, 1));
		assertEquals(mod_UgoCraft.blockSearchControl.bO, world.a(0, 10, 0), "one plate left");
		assertFalse(plate(ONE_WAY, 0, 10, 0, 2));
		// Once the last plate is off, the original block returns with metadata 3 and the tile
		// entity is gone.
		assertEquals(pb.ah.bO, world.a(0, 10, 0));
		assertEquals(3, world.e(0, 10, 0));
		assertNull(world.b(0, 10, 0));
		// Only the two removed plates drop; the empty faces and the original block add nothing.
		assertEquals(1, Game.dropped(PLATE, INSULATION));
		assertEquals(1, Game.dropped(PLATE, ONE_WAY));
		assertEquals(0, Game.dropped(PLATE, ItemSearchControlPlate.SCP_TYPE_NULL), "none from the empty face");
		assertEquals(0, Game.dropped(pb.ah.bO, 3), "only the plates");
	}

	@Test
	void platesChangeWhatARotationCoreTakesAndTurnWithIt() {
		xd world = Game.newWorld();
		world.g(0, 11, 0, pb.w.bO);
		world.g(1, 11, 0, pb.w.bO);
		world.g(-1, 11, 0, pb.w.bO);
		world.g(0, 11, -1, pb.w.bO);
		plate(INSULATION, 0, 11, 0, 4);
		plate(ONE_WAY, 0, 11, -1, 3);
		plate(ONE_WAY, 1, 11, 0, 5);
		TileEntityCore core = Game.placeCore(0, 0, 10, 0, 1);
		core.getControlParameter().stopRightAnglePosition = true;
		core.getControlParameter().afterCamouflage = true;
		world.setPower(0, 10, 0, true);
		world.tick(4);
		EntityUgoCore entity = Game.cores().get(0);
		HashSet<String> taken = new HashSet<String>();
		for (Object location : entity.blockList.keySet()) {
			taken.add(location.toString());
		}
		// The insulation plate on the XM face of (0, 11, 0) keeps (-1, 11, 0) out, and the one-way
		// plate on the ZP face of (0, 11, -1), the face toward (0, 11, 0), keeps that block out
		// too, so only the centre and (1, 11, 0) are taken.
		assertEquals(new HashSet<String>(java.util.Arrays.asList("0,0,0", "1,0,0")), taken);

		// After the quarter turn, the block from (1, 11, 0) stands at (0, 11, 1), its XP plate now
		// on ZP, and the centre's XM insulation is on ZM; afterCamouflage sets the camouflage flag
		// on the set-down block.
		Game.turnPast(entity, -89.0F);
		world.setPower(0, 10, 0, false);
		Game.tickUntilStopped(500);
		TileEntitySearchControlBlock turned = (TileEntitySearchControlBlock)world.b(0, 11, 1);
		assertEquals(ONE_WAY, turned.getSearchTypeZP(), "+X face turned to +Z");
		assertEquals(1, turned.getTypeNum(ONE_WAY));
		assertTrue(turned.getFlagCamouflage());
		assertEquals(INSULATION, ((TileEntitySearchControlBlock)world.b(0, 11, 0)).getSearchTypeZM(), "-X face turned to -Z");
	}

	@Test
	void breakingAPlatedBlockDropsTheOriginalAndEveryPlate() {
		xd world = Game.newWorld();
		world.b(0, 10, 0, pb.ah.bO, 3);
		plate(INSULATION, 0, 10, 0, 1);
		plate(INSULATION, 0, 10, 0, 0);
		plate(ONE_WAY, 0, 10, 0, 4);
		// lightValue is shared state on the block object, so finally restores it for other tests;
		// while it is raised, the plated block reports the original block's light.
		int light = pb.ah.lightValue;
		try {
			pb.ah.lightValue = 12;
			assertEquals(12, mod_UgoCraft.blockSearchControl.c((ali)world, 0, 10, 0), "the original's light");
		} finally {
			pb.ah.lightValue = light;
		}
		// Minecraft.breakBlock sets the block to 0 before asking the old block for drops; the
		// result is the original block once and each plate, never the search control block.
		Game.mc.breakBlock(0, 10, 0);
		assertEquals(0, world.a(0, 10, 0));
		assertEquals(1, Game.dropped(pb.ah.bO, 3));
		assertEquals(2, Game.dropped(PLATE, INSULATION));
		assertEquals(1, Game.dropped(PLATE, ONE_WAY));
		assertEquals(0, Game.dropped(mod_UgoCraft.blockSearchControl.bO, 0));
	}

	@Test
	void whichBlocksAndFacesTakePlatesAndSwapVersusRemoval() {
		xd world = Game.newWorld();
		world.g(0, 10, 0, pb.K.bO);
		world.g(1, 10, 0, pb.bq.bO);
		world.g(2, 10, 0, pb.t.bO);
		aan stack = plates(INSULATION, 3);
		// Each of the three blocks tests one gate: pb.K is refused, pb.bq is refused, and stone
		// takes a plate; the count stays 3 until then.
		assertFalse(Game.mc.useItemOn(0, 10, 0, 1), "not marked for plates");
		assertFalse(Game.mc.useItemOn(1, 10, 0, 1), "no block parameter");
		assertEquals(3, stack.a);
		assertTrue(Game.mc.useItemOn(2, 10, 0, 1), "stone takes plates");

		TileEntityCore core = Game.placeCore(0, 5, 10, 0, 1);
		stack = plates(INSULATION, 3);
		// Side 1 of a core placed with direction 1 refuses a plate; side 2 takes one, and the
		// plate is stored in the core's own tile entity.
		assertFalse(Game.mc.useItemOn(5, 10, 0, 1), "the core's facing side");
		assertTrue(Game.mc.useItemOn(5, 10, 0, 2));
		assertEquals(mod_UgoCraft.blockCore.bO, world.a(5, 10, 0), "a core keeps its block");
		assertEquals(INSULATION, core.getSearchTypeZM());
		// On a core face, another type swaps in and drops the old plate; the same type again takes
		// the plate off and drops it.
		assertTrue(plate(ONE_WAY, 5, 10, 0, 2), "another type swaps");
		assertEquals(ONE_WAY, core.getSearchTypeZM());
		assertEquals(1, Game.dropped(PLATE, INSULATION));
		assertFalse(plate(ONE_WAY, 5, 10, 0, 2), "the same type comes off");
		assertEquals(0, core.getTypeNum(ONE_WAY));
		assertEquals(1, Game.dropped(PLATE, ONE_WAY));

		Game.hold(new aan(mod_UgoCraft.blockMarker, 1, 1));
		// Using the marker held with metadata 1 on top of the stone places it at (2, 11, 0) in its
		// on state.
		Game.mc.useItemOn(2, 10, 0, 1);
		assertEquals(1, world.e(2, 11, 0), "the on marker");
		assertEquals(mod_UgoCraft.blockTextureIdMarkerOn, mod_UgoCraft.blockMarker.d(world, 2, 11, 0, 1));
		plate(ONE_WAY, 2, 11, 0, 3);
		assertEquals(mod_UgoCraft.blockMarker.bO, world.a(2, 11, 0), "a marker keeps its block");
		// On the plated side 3 the marker returns the one-way texture.
		assertEquals(mod_UgoCraft.blockTextureIdOneWay, mod_UgoCraft.blockMarker.d(world, 2, 11, 0, 3));
		Game.mc.breakBlock(2, 11, 0);
		// Breaking the marker drops it with metadata 1 plus its plate; with the one-way plate
		// dropped earlier from the core, the count is 2.
		assertEquals(1, Game.dropped(mod_UgoCraft.blockMarker.bO, 1));
		assertEquals(2, Game.dropped(PLATE, ONE_WAY));
	}

	@Test
	void markerRecipesTurnOneIntoTheOther() {
		Game.load();
		int found = 0;
		for (Object[] recipe : ModLoader.recipes) {
			// recipe[1] is taken as the grid; the filter picks grids of length 3 whose third entry
			// is a marker.
			Object[] grid = (Object[])recipe[1];
			if (grid.length == 3 && grid[2] instanceof aan && ((aan)grid[2]).c == mod_UgoCraft.blockMarker.bO) {
				// Output metadata is 1 minus input metadata: 0 gives 1 and 1 gives 0.
				assertEquals(1 - ((aan)grid[2]).i(), ((aan)recipe[0]).i());
				found++;
			}
		}
		assertEquals(2, found);
	}

	@Test
	void platePacketsKeepEveryFace() {
		DelegationTileEntitySearchControl sent = new DelegationTileEntitySearchControl();
		for (int side = 0; side < 6; side++) {
			// side % 3 gives types 0, 1, 2, 0, 1, 2, so each type value sits on two faces.
			sent.setSearchType(side, side % 3);
		}
		sent.setFlagCamouflage(true);
		int[] packet = sent.setSearchControlDataToPacket(new int[]{7});
		// The plate data adds two ints after the leading 7, and reading consumes them and returns
		// {7}.
		assertEquals(3, packet.length);
		DelegationTileEntitySearchControl received = new DelegationTileEntitySearchControl();
		assertArrayEquals(new int[]{7}, received.setSearchControlDataFromPacket(packet));
		for (int side = 0; side < 6; side++) {
			assertEquals(side % 3, received.getSearchType(side));
		}
		assertTrue(received.getFlagCamouflage());
		assertEquals(sent.getAllSearchTypeBit(), received.getAllSearchTypeBit());
	}

	@Test
	void breakingACoreDropsItsPlatesAndStopsItsStructure() {
		xd world = Game.newWorld();
		world.g(0, 11, 0, pb.w.bO);
		Game.placeCore(0, 0, 10, 0, 1);
		plate(INSULATION, 0, 10, 0, 2);
		world.setPower(0, 10, 0, true);
		world.tick(10);
		assertFalse(Game.cores().isEmpty());
		Game.mc.breakBlock(0, 10, 0);
		// One tick after the core block is gone, the structure entity is removed and its block at
		// (0, 11, 0) is set back.
		world.tick();
		assertTrue(Game.cores().isEmpty());
		assertEquals(pb.w.bO, world.a(0, 11, 0), "set down");
		assertEquals(1, Game.dropped(PLATE, INSULATION));
	}
}
