/*
 * Runs rotation and slide cores from placement to rest: blocks leave the world as one moving
 * entity each while the core entity carries them. When it stops, they are set back turned or
 * shifted, and the standing player is moved along. Game.tickUntilStopped bounds each wait, so a
 * core that never stops fails an assert instead of hanging.
 */
package daltara.UgoCraft;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import unnamed.mod_UgoCraft;
import unnamed.pb;
import unnamed.xd;

/** Rotation and slide cores, from placing the core to the blocks standing again. */
class CoreMoveTest {
	/**
	 * Core item damages passed to placeCore.
	 */
	private static final int ROTATION = 0, SLIDE = 1;

	@Test
	void rotationCoreTurnsTheStructureAQuarterAndSetsItDown() {
		xd world = Game.newWorld();
		world.g(0, 11, 0, pb.w.bO);
		world.g(0, 12, 0, pb.w.bO);
		world.b(1, 11, 0, pb.at.bO, 0);
		TileEntityCore core = Game.placeCore(ROTATION, 0, 10, 0, 1);
		assertEquals(1, core.getDirection());
		core.getControlParameter().stopRightAnglePosition = true;
		Game.player.d(1.5D, 12.0D, 0.5D);
		world.tick(5);
		assertTrue(Game.cores().isEmpty(), "no power, no start");

		world.setPower(0, 10, 0, true);
		world.tick(4);
		EntityUgoCore entity = Game.cores().get(0);
		assertEquals(3, entity.blockList.size());
		assertEquals(0, world.a(1, 11, 0), "the structure left the world");
		assertEquals(3, world.entities(EntityBlock.class).size(), "one moving block each");
		assertTrue(BlockCore.getModeMetadata(world.e(0, 10, 0)));
		assertEquals(entity.groupId, core.getGroupId());
		// Turning past -89 and then cutting power leaves a quarter turn. The stairs at offset (1,
		// 0, 0) end at (0, 0, 1), and the rider at x 1.5, z 0.5 ends at x 0.5, z 1.5.
		Game.turnPast(entity, -89.0F);
		world.setPower(0, 10, 0, false);
		assertTrue(Game.tickUntilStopped(500) < 500);

		assertEquals(pb.w.bO, world.a(0, 11, 0));
		assertEquals(pb.w.bO, world.a(0, 12, 0));
		assertEquals(0, world.a(1, 11, 0));
		assertEquals(pb.at.bO, world.a(0, 11, 1), "turned by 270 degrees of yaw");
		assertEquals(2, world.e(0, 11, 1), "the stairs face the turned way");
		assertEquals(0.5D, Game.player.o, 0.01D, "the rider came along");
		assertEquals(1.5D, Game.player.q, 0.01D);
		assertFalse(BlockCore.getModeMetadata(world.e(0, 10, 0)));
		assertNull(core.getGroupId());
		assertTrue(world.entities(EntityBlock.class).isEmpty());
	}

	@Test
	void slideCoreMovesBetweenItsMarkersWithItsRider() {
		xd world = Game.newWorld();
		// Off marker, block and on marker stand in a row along x. Powered, the structure slides by
		// -2 until the on marker, at x 2, stands at x 0 above the core, carrying the rider from x
		// 1.5 to -0.5. Unpowered, it slides back until the off marker stands there.
		world.b(0, 11, 0, mod_UgoCraft.blockMarker.bO, 0);
		world.g(1, 11, 0, pb.w.bO);
		world.b(2, 11, 0, mod_UgoCraft.blockMarker.bO, 1);
		TileEntityCore core = Game.placeCore(SLIDE, 0, 10, 0, 1);
		world.tick(5);
		assertTrue(Game.cores().isEmpty(), "at rest on the off marker");
		Game.player.d(1.5D, 12.0D, 0.5D);

		world.setPower(0, 10, 0, true);
		world.tick(4);
		assertFalse(Game.cores().isEmpty());
		assertTrue(Game.tickUntilStopped(500) < 500);
		assertEquals(mod_UgoCraft.blockMarker.bO, world.a(-2, 11, 0));
		assertEquals(0, world.e(-2, 11, 0));
		assertEquals(pb.w.bO, world.a(-1, 11, 0));
		assertEquals(1, world.e(0, 11, 0), "the on marker stands where the centre stood");
		assertEquals(0, world.a(1, 11, 0));
		assertEquals(0, world.a(2, 11, 0));
		assertEquals(-0.5D, Game.player.o, 0.01D, "the rider came along");
		world.tick(5);
		// Nothing restarts while the marker matching the power state is already above the core.
		assertTrue(Game.cores().isEmpty(), "powered and at the on marker: no new start");

		world.setPower(0, 10, 0, false);
		world.tick(4);
		assertTrue(Game.tickUntilStopped(500) < 500);
		assertEquals(0, world.e(0, 11, 0));
		assertEquals(pb.w.bO, world.a(1, 11, 0));
		assertEquals(1, world.e(2, 11, 0));
		assertEquals(0, world.a(-2, 11, 0));
		assertNull(core.getGroupId());
	}

	@Test
	void aSlideCoreWithoutMarkersOrOfOneBlockStartsNothing() {
		xd world = Game.newWorld();
		world.g(0, 11, 0, pb.w.bO);
		world.g(1, 11, 0, pb.w.bO);
		Game.placeCore(SLIDE, 0, 10, 0, 1);
		world.setPower(0, 10, 0, true);
		world.tick(4);
		assertTrue(Game.cores().isEmpty(), "no marker");

		world = Game.newWorld();
		// A lone on marker with the power off makes a structure of one block, too few to start.
		world.b(0, 11, 0, mod_UgoCraft.blockMarker.bO, 1);
		Game.placeCore(SLIDE, 0, 10, 0, 1);
		world.setPower(0, 10, 0, false);
		world.tick(4);
		assertTrue(Game.cores().isEmpty(), "one block");
	}

	@Test
	void aRightClickRemovesAMovingBlockWhoseStructureIsGone() {
		xd world = Game.newWorld();
		EntityBlock orphan = new EntityBlock(world);
		orphan.groupId = "gone";
		orphan.locationString = "0,0,0";
		world.a(orphan);
		EntityBlock core_block = new EntityBlock(world);
		core_block.blockType = EntityBlock.BLOCK_TYPE_CORE;
		world.a(core_block);
		world.tick(2);
		// The orphan's group "gone" matches no core entity, so the click removes it by the next
		// tick, while the core-type block stays.
		assertTrue(Game.mc.useEntity(orphan));
		assertTrue(Game.mc.useEntity(core_block), "a core block without its parent does nothing");
		world.tick();
		assertEquals(java.util.Arrays.asList(core_block), world.entities(EntityBlock.class));
	}
}
