/*
 * Drives the cannon core the way a player would: placing it, clicking it open, moving stacks
 * through its container, powering it and counting what drops. Each test begins with
 * Game.newWorld(), so world, player and screen are fresh, and fire() times the fuse in ticks from
 * the moment power arrives.
 */
package daltara.UgoCraft;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import daltara.UgoCraft.gui.GuiBlockCoreFuel;

import unnamed.aan;
import unnamed.mod_UgoCraft;
import unnamed.pb;
import unnamed.xd;
import unnamed.yr;

/** The cannon core: its chamber screen, firing, and the rules around them. */
class CannonTest {
	/**
	 * The item damage that selects the cannon core, also matched on the dropped core.
	 */
	private static final int CANNON = 2;

	@Test
	void chamberTakesAStackAndShiftClickGivesItBack() {
		xd world = Game.newWorld();
		TileEntityCore core = Game.placeCore(CANNON, 0, 10, 0, 1);
		Game.hold(new aan(yr.M, 10, 0));
		assertTrue(Game.mc.useItemOn(0, 10, 0, 2));
		GuiBlockCoreFuel screen = (GuiBlockCoreFuel)Game.mc.s;
		screen.a(0, 0, 0.0F);
		assertTrue(Game.mc.q.drawn.contains("Cannon core chamber"));
		assertEquals(Game.mc.p.b("/daltara/UgoCraft/gui/gui_fuel.png"), Game.mc.p.bound);

		ContainerBlockCoreFuel container = (ContainerBlockCoreFuel)screen.d;
		assertEquals(37, container.e.size());
		// Clicking slot 28 and then slot 0 carries the stack of 10 into the chamber, so slot 0 is
		// the core's own slot.
		container.a(28, false, Game.player);
		container.a(0, false, Game.player);
		assertEquals(10, core.k_(0).a);
		assertNull(Game.player.ap.b());

		// A shift-click empties the chamber, and the inventory summing to 10 shows the items moved
		// rather than doubled.
		container.a(0, true, Game.player);
		assertNull(core.k_(0));
		int in_inventory = 0;
		for (aan stack : Game.player.ap.a) {
			in_inventory += stack == null ? 0 : stack.a;
		}
		assertEquals(10, in_inventory, "moved, not copied");

		// With every slot holding 64, a shift-click has nowhere to put the 10, so it returns null
		// and the chamber keeps them.
		for (int i = 0; i < Game.player.ap.a.length; i++) {
			Game.player.ap.a[i] = new aan(yr.M, 64, 0);
		}
		core.a(0, new aan(yr.M, 10, 0));
		assertNull(container.a(0, true, Game.player), "a full inventory takes nothing");
		assertEquals(10, core.k_(0).a);
	}

	/** Fires a cannon at (0, 20, 0) facing +X over a stone floor; gives the x the block came down at. */
	private static int fire(int game_type) {
		xd world = Game.newWorld();
		world.B().gameType = game_type;
		// Stone at y 9 from x -2 to 119 gives the thrown block a floor; the scan below looks for
		// it on y 10 from x 2 and returns -1 if it never lands there.
		for (int x = -2; x < 120; x++) {
			for (int z = -1; z <= 1; z++) {
				world.b(x, 9, z, pb.t.bO, 0);
			}
		}
		world.g(1, 20, 0, pb.w.bO);
		TileEntityCore core = Game.placeCore(CANNON, 0, 20, 0, 5);
		core.a(0, new aan(yr.M, 3, 0));
		world.setPower(0, 20, 0, true);
		// Within four ticks of power the block in front leaves the world; the explosion sounds
		// come after tick 54 but by tick 64, in the order the list asserts.
		world.tick(4);
		assertEquals(0, world.a(1, 20, 0), "taken out of the world");
		world.tick(50);
		assertFalse(world.events.contains("random.explode"), "still the fuse");
		world.tick(10);
		assertEquals(java.util.Arrays.asList("random.fuse", "random.explode", "hugeexplosion"), world.events);
		// Stopping before 400 ticks must also clear the core's group id and the mode flag that
		// getModeMetadata reads.
		assertTrue(Game.tickUntilStopped(400) < 400);
		assertNull(core.getGroupId());
		assertFalse(BlockCore.getModeMetadata(world.e(0, 20, 0)));
		for (int x = 2; x < 120; x++) {
			if (world.a(x, 10, 0) == pb.w.bO) {
				return x;
			}
		}
		return -1;
	}

	@Test
	void firingThrowsTheStructureAndUsesOneFuelInSurvival() {
		int landed = fire(0);
		assertTrue(landed > 20, "landed at " + landed);
		// fire() built its world through Game.newWorld, so Game.world now refers to it; 3 fuel
		// minus one shot leaves 2.
		TileEntityCore core = (TileEntityCore)Game.world.b(0, 20, 0);
		assertEquals(2, core.k_(0).a);
		fire(1);
		assertEquals(3, ((TileEntityCore)Game.world.b(0, 20, 0)).k_(0).a, "creative");
	}

	@Test
	void whatOpensTheChamberAndWhatStartsTheCannon() {
		xd world = Game.newWorld();
		TileEntityCore cannon = Game.placeCore(CANNON, 0, 10, 0, 1);
		Game.hold(null);
		assertTrue(Game.mc.useItemOn(0, 10, 0, 2));
		assertTrue(Game.mc.s instanceof GuiBlockCoreFuel, "empty hand");
		Game.mc.a(null);
		Game.hold(new aan(pb.am, 1, 0));
		Game.mc.useItemOn(0, 10, 0, 2);
		assertTrue(Game.mc.s instanceof GuiBlockCoreFuel, "TNT");
		Game.mc.a(null);
		Game.hold(new aan(pb.w, 1, 0));
		Game.mc.useItemOn(0, 10, 0, 2);
		assertNull(Game.mc.s, "other item");
		assertEquals(pb.w.bO, world.a(0, 10, -1), "the item's own use ran");
		Game.placeCore(0, 5, 10, 0, 1);
		Game.hold(null);
		assertTrue(Game.mc.useItemOn(5, 10, 0, 2));
		assertNull(Game.mc.s, "a rotation core takes the click, opens nothing");

		world.g(0, 11, 0, pb.w.bO);
		cannon.a(0, new aan(pb.w, 5, 0));
		world.setPower(0, 10, 0, true);
		world.tick(4);
		assertTrue(Game.cores().isEmpty(), "wrong item");
		cannon.a(0, null);
		world.setPower(0, 10, 0, false);
		world.setPower(0, 10, 0, true);
		world.tick(4);
		assertTrue(Game.cores().isEmpty(), "no fuel");
		cannon.a(0, new aan(pb.am, 1, 0));
		world.setPower(0, 10, 0, false);
		world.setPower(0, 10, 0, true);
		world.tick(4);
		assertFalse(Game.cores().isEmpty(), "TNT");
		Game.hold(null);
		Game.mc.useItemOn(0, 10, 0, 2);
		assertNull(Game.mc.s, "moving: no chamber");
	}

	@Test
	void containerRefusesFarPlayersAndBusyCores() {
		Game.newWorld();
		TileEntityCore core = Game.placeCore(CANNON, 0, 10, 0, 1);
		ContainerBlockCoreFuel container = new ContainerBlockCoreFuel(core, Game.player.ap);
		// Measured from the block centre (0.5, 10.5, 0.5), z 8.4 is 7.9 away and z 8.6 is 8.1
		// away, so the limit of 8 lies between them.
		Game.player.d(0.5D, 10.5D, 8.4D);
		assertTrue(container.b(Game.player));
		Game.player.d(0.5D, 10.5D, 8.6D);
		assertFalse(container.b(Game.player), "further than 8");
		Game.player.d(0.5D, 10.5D, 1.5D);
		// Setting a group id marks the core as busy, and the container then refuses even a player
		// one block away.
		core.setGroupId("moving");
		assertFalse(container.b(Game.player), "moving");
	}

	@Test
	void breakingTheCoreDropsItsFuelUnlessItsStructureCarriesIt() {
		Game.newWorld();
		TileEntityCore core = Game.placeCore(CANNON, 0, 10, 0, 1);
		core.a(0, new aan(yr.M, 7, 0));
		Game.mc.breakBlock(0, 10, 0);
		assertEquals(7, Game.dropped(yr.M.bQ, 0));
		assertEquals(1, Game.dropped(mod_UgoCraft.blockCore.bO, CANNON), "the core itself");

		Game.newWorld();
		core = Game.placeCore(CANNON, 0, 10, 0, 1);
		core.a(0, new aan(yr.M, 7, 0));
		core.setFlagDropFuel(false);
		Game.mc.breakBlock(0, 10, 0);
		assertEquals(0, Game.dropped(yr.M.bQ, 0));
	}
}
