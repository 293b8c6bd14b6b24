/*
 * Round-trips worlds and tile entities through save and load and checks what comes back: blocks
 * and metadata, core settings and fuel, plates on cores, plated blocks and markers, a structure
 * saved mid-turn that still finishes afterwards, and the NBT tags of TileEntityCore and
 * ControlParameter, including the empty and unknown cases.
 */
package daltara.UgoCraft;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import unnamed.aan;
import unnamed.ady;
import unnamed.mod_UgoCraft;
import unnamed.pb;
import unnamed.xd;
import unnamed.yr;

/** Saving a world and loading it again. */
class SaveLoadTest {
	@Test
	void coresPlatedBlocksAndMarkersComeBackEqual() {
		xd world = Game.newWorld();
		// Core type 2 with direction 3; the four-item stack put into slot 0 below is expected
		// back, along with getFlagDropFuel true.
		TileEntityCore core = Game.placeCore(2, 0, 10, 0, 3);
		core.getControlParameter().maxAccelerationMove = 7.5D;
		core.getControlParameter().afterCamouflage = true;
		core.a(0, new aan(pb.am, 4, 0));
		Game.plate(ItemSearchControlPlate.SCP_TYPE_ONE_WAY, 0, 10, 0, 1);
		world.b(5, 10, 0, pb.ah.bO, 2);
		Game.plate(ItemSearchControlPlate.SCP_TYPE_INSULATION, 5, 10, 0, 4);
		world.b(8, 10, 0, mod_UgoCraft.blockMarker.bO, 1);
		Game.plate(ItemSearchControlPlate.SCP_TYPE_INSULATION, 8, 10, 0, 0);

		// xd.load builds a separate world from world.save(); comparing x from 0 to 8 covers the
		// core, the plated stone, the marker and the air between them.
		xd loaded = xd.load(world.save());
		for (int x = 0; x <= 8; x++) {
			assertEquals(world.a(x, 10, 0), loaded.a(x, 10, 0));
			assertEquals(world.e(x, 10, 0), loaded.e(x, 10, 0));
		}
		TileEntityCore core_loaded = (TileEntityCore)loaded.b(0, 10, 0);
		// The loaded tile entity's i field is the loaded world, not the saved one.
		assertSame(loaded, core_loaded.i);
		assertEquals(3, core_loaded.getDirection());
		// A resting core has no group id, and none comes back.
		assertNull(core_loaded.getGroupId());
		assertEquals(core.getControlParameter().toStringAllData(), core_loaded.getControlParameter().toStringAllData());
		assertEquals(pb.am.bO, core_loaded.k_(0).c);
		assertEquals(4, core_loaded.k_(0).a);
		assertTrue(core_loaded.getFlagDropFuel());
		assertEquals(core.getAllSearchTypeBit(), core_loaded.getAllSearchTypeBit());
		TileEntitySearchControlBlock plated = (TileEntitySearchControlBlock)loaded.b(5, 10, 0);
		assertEquals(pb.ah.bO, plated.getOriginalBlockId());
		assertEquals(2, plated.getOriginalBlockMetadata());
		assertEquals(ItemSearchControlPlate.SCP_TYPE_INSULATION, plated.getSearchTypeXM());
		assertEquals(ItemSearchControlPlate.SCP_TYPE_INSULATION, ((TileEntityMarker)loaded.b(8, 10, 0)).getSearchTypeYM());
	}

	@Test
	void aStructureSavedWhileTurningFinishesAfterLoading() {
		xd world = Game.newWorld();
		world.g(0, 11, 0, pb.w.bO);
		// The on marker with an insulation plate on side 5 becomes part of the structure and must
		// come back with both after the turn.
		world.b(1, 11, 0, mod_UgoCraft.blockMarker.bO, 1);
		Game.plate(ItemSearchControlPlate.SCP_TYPE_INSULATION, 1, 11, 0, 5);
		TileEntityCore core = Game.placeCore(0, 0, 10, 0, 1);
		core.getControlParameter().stopRightAnglePosition = true;
		world.setPower(0, 10, 0, true);
		world.tick(4);
		EntityUgoCore entity = Game.cores().get(0);
		Game.turnPast(entity, -89.0F);

		xd loaded = xd.load(world.save());
		// Game.mc.f and Game.world both point at the loaded world, so the helpers act on it.
		Game.mc.f = Game.world = loaded;
		// The marker is still held by the structure, so its place stays empty until the structure
		// stops.
		assertEquals(0, loaded.a(1, 11, 0), "still out of the world");
		EntityUgoCore entity_loaded = Game.cores().get(0);
		assertNotSame(entity, entity_loaded);
		// Loading registers the new entity under the old group id in place of the one from before
		// the save.
		assertSame(entity_loaded, EntityUgoCore.getEntityUgoCoreByGroupId(entity.groupId));
		assertEquals(2, entity_loaded.blockList.size());
		assertEquals(entity.u, entity_loaded.u, 0.001F);
		// One tick lets the loaded block entities find their parent.
		loaded.tick();
		for (EntityBlock block : loaded.entities(EntityBlock.class)) {
			assertSame(entity_loaded, block.parentEntity);
		}
		// tickUntilStopped returns the ticks used, so under 500 means the structure stopped; the
		// marker then lands at (0, 11, 1) with metadata 1 and its plate on the ZP face.
		assertTrue(Game.tickUntilStopped(500) < 500);
		assertEquals(pb.w.bO, loaded.a(0, 11, 0));
		assertEquals(mod_UgoCraft.blockMarker.bO, loaded.a(0, 11, 1));
		assertEquals(1, loaded.e(0, 11, 1));
		assertEquals(ItemSearchControlPlate.SCP_TYPE_INSULATION, ((TileEntityMarker)loaded.b(0, 11, 1)).getSearchTypeZP());
		assertNull(((TileEntityCore)loaded.b(0, 10, 0)).getGroupId());
	}

	@Test
	void groupIdControlParameterTypesAndFuelTag() {
		Game.newWorld();
		TileEntityCore core = new TileEntityCore();
		core.setControlParameter(ControlParameter.cpRotationObject.copy());
		ady nbt = new ady();
		core.b(nbt);
		// With slot 0 empty, no ItemStackFuel tag is written, and loading that tag leaves the
		// group id and slot 0 null.
		assertFalse(nbt.c("ItemStackFuel"));
		TileEntityCore loaded = new TileEntityCore();
		loaded.a(nbt);
		assertNull(loaded.getGroupId());
		assertNull(loaded.k_(0));

		core.setGroupId("group");
		core.a(0, new aan(yr.M, 2, 0));
		nbt = new ady();
		core.b(nbt);
		// The same loaded object is reused; reading the second tag sets its group id and slot 0.
		loaded.a(nbt);
		assertEquals("group", loaded.getGroupId());
		assertEquals(2, loaded.k_(0).a);

		ady flight = new ady();
		ControlParameter.writeToNBT(flight, ControlParameter.cpFlightObject);
		// A preset's tag reads back as the same shared object.
		assertSame(ControlParameter.cpFlightObject, ControlParameter.readFromNBT(flight));
		ady unknown = new ady();
		// Type 5 is not a preset: readFromNBT returns a TYPE_CUSTOM parameter, and the
		// MaxAccelerationAngle tag of 3.0 does not carry over, leaving 0.0.
		unknown.a("ControlParameter.TypeControlParameter", 5);
		unknown.a("ControlParameter.MaxAccelerationAngle", 3.0F);
		ControlParameter read = ControlParameter.readFromNBT(unknown);
		assertEquals(ControlParameter.TYPE_CUSTOM, read.typeControlParameter);
		assertEquals(0.0F, read.maxAccelerationAngle);
	}
}
