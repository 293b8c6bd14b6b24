/*
 * Draws through the mod's renderers and the world-block hook, then counts the faces recorded in
 * adz.a.faces by side, texture, position, shade and brightness; Game.newWorld clears that list for
 * each test. The last test reads the texture choices straight from the block and item methods for
 * each side, metadata and plate.
 */
package daltara.UgoCraft;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import unnamed.adz;
import unnamed.mod_UgoCraft;
import unnamed.pb;
import unnamed.um;
import unnamed.vl;
import unnamed.xd;
import unnamed.yr;

/** Drawing moving structures and plated blocks, and the texture choices. */
class DrawingTest {
	/**
	 * Counts recorded faces with both the side and the texture, so one block's side can be told
	 * from another's.
	 */
	private static int faces(int side, int texture) {
		int count = 0;
		for (adz.Face face : adz.a.faces) {
			count += face.side == side && face.texture == texture ? 1 : 0;
		}
		return count;
	}

	@Test
	void renderUgoDrawsTheOuterFacesOfEachBlockWhereItIs() {
		xd world = Game.newWorld();
		world.g(0, 11, 0, pb.w.bO);
		world.b(1, 11, 0, mod_UgoCraft.blockMarker.bO, 1);
		Game.placeCore(0, 0, 10, 0, 1);
		world.setPower(0, 10, 0, true);
		world.tick(30);
		EntityUgoCore entity = Game.cores().get(0);
		um renderer = (um)Game.renderers.get(EntityUgoCore.class);

		// Camera offset (2, 3, 4) and partialTicks 1, so the current angles are drawn unblended.
		renderer.a(entity, 2.0D, 3.0D, 4.0D, 0.0F, 1.0F);
		assertEquals(Game.mc.p.b("/terrain.png"), Game.mc.p.bound);
		// Two blocks of six faces, less the pair where the wood and the marker touch: 10.
		assertEquals(10, adz.a.faces.size());
		assertEquals(0, faces(5, pb.w.textureIndex), "not towards the marker");
		assertEquals(0, faces(4, mod_UgoCraft.blockTextureIdMarkerOn), "not towards the centre");
		for (int side = 0; side < 4; side++) {
			assertEquals(1, faces(side, pb.w.textureIndex));
			assertEquals(1, faces(side, mod_UgoCraft.blockTextureIdMarkerOn));
		}
		LocationData marker = (LocationData)entity.blockList.get(new LocationData(1, 0, 0));
		for (adz.Face face : adz.a.faces) {
			if (face.block == mod_UgoCraft.blockMarker) {
				// Each marker face sits at the offset plus the marker's position minus the
				// entity's, less half a block.
				assertEquals(2.0D + marker.posX - entity.o - 0.5D, face.x, 0.0001D);
				assertEquals(4.0D + marker.posZ - entity.q - 0.5D, face.z, 0.0001D);
			}
		}
		// After 30 powered ticks the marker has moved off its starting offset of 1 along x.
		assertNotEquals(1.0D, marker.posX - entity.o, 0.01D, "turned away from +X");

		adz.a.faces.clear();
		// A core carrying nothing, and a moving block on its own, draw no faces.
		renderer.a(new EntityUgoCore(world), 0.0D, 0.0D, 0.0D, 0.0F, 0.0F);
		assertTrue(adz.a.faces.isEmpty());
		((um)Game.renderers.get(EntityBlock.class)).a(new EntityBlock(world), 0.0D, 0.0D, 0.0D, 0.0F, 0.0F);
		assertTrue(adz.a.faces.isEmpty(), "moving blocks are drawn by their core");
	}

	@Test
	void renderWorldBlockDrawsTheOriginalAndItsPlatesUnlessCamouflaged() {
		xd world = Game.newWorld();
		world.g(0, 10, 0, pb.w.bO);
		Game.plate(ItemSearchControlPlate.SCP_TYPE_INSULATION, 0, 10, 0, 1);
		Game.plate(ItemSearchControlPlate.SCP_TYPE_ONE_WAY, 0, 10, 0, 4);
		// The brightness set on the neighbours above and on side 4 should come back on those
		// plates' faces.
		world.setBrightness(0, 11, 0, 0x300030);
		world.setBrightness(-1, 10, 0, 0x500050);
		vl render_blocks = new vl(world);
		int render_id = mod_UgoCraft.blockSearchControl.d();

		assertTrue(Game.mod.renderWorldBlock(render_blocks, world, 0, 10, 0, mod_UgoCraft.blockSearchControl, render_id));
		assertEquals(8, adz.a.faces.size());
		for (int side = 0; side < 6; side++) {
			assertEquals(1, faces(side, pb.w.textureIndex), "original side " + side);
		}
		// The plate faces come after the six original ones; the top plate has shade 1.0, the side
		// 4 plate 0.6.
		adz.Face top = adz.a.faces.get(6), west = adz.a.faces.get(7);
		assertEquals(1, top.side);
		assertEquals(mod_UgoCraft.blockTextureIdInsulation, top.texture);
		assertEquals(1.0F, top.shade);
		assertEquals(0x300030, top.brightness, "the neighbour's brightness");
		assertEquals(4, west.side);
		assertEquals(mod_UgoCraft.blockTextureIdOneWay, west.texture);
		assertEquals(0.6F, west.shade);
		assertEquals(0x500050, west.brightness);

		adz.a.faces.clear();
		((TileEntitySearchControlBlock)world.b(0, 10, 0)).setFlagCamouflage(true);
		Game.mod.renderWorldBlock(render_blocks, world, 0, 10, 0, mod_UgoCraft.blockSearchControl, render_id);
		assertEquals(6, adz.a.faces.size(), "plates hidden");
		adz.a.faces.clear();
		// Another render id still returns true but draws nothing.
		assertTrue(Game.mod.renderWorldBlock(render_blocks, world, 0, 10, 0, mod_UgoCraft.blockSearchControl, render_id + 1));
		assertTrue(adz.a.faces.isEmpty());
	}

	@Test
	void texturesBySideMetadataAndPlate() {
		xd world = Game.newWorld();
		TileEntityCore core = Game.placeCore(1, 0, 10, 0, 3);
		core.setSearchType(0, ItemSearchControlPlate.SCP_TYPE_ONE_WAY);
		BlockCore block = mod_UgoCraft.blockCore;
		// For core type 1 facing side 3, the facing side shows blockTextureIdCore[1] and a plated
		// side shows the plate. The other sides are off or on by the mode.
		assertEquals(mod_UgoCraft.blockTextureIdCore[1], block.d(world, 0, 10, 0, 3), "facing side");
		assertEquals(mod_UgoCraft.blockTextureIdOneWay, block.d(world, 0, 10, 0, 0), "plate");
		assertEquals(mod_UgoCraft.blockTextureIdCoreOtherOff, block.d(world, 0, 10, 0, 1), "resting");
		block.setMode(world, 0, 10, 0, true);
		assertEquals(mod_UgoCraft.blockTextureIdCoreOtherOn, block.d(world, 0, 10, 0, 1), "moving");
		// As an item, type 2 shows blockTextureIdCore[2] on top and other-off as its icon; marker
		// and plate icons follow the damage.
		assertEquals(mod_UgoCraft.blockTextureIdCore[2], block.a(1, 2), "item top");
		assertEquals(mod_UgoCraft.blockTextureIdCoreOtherOff, yr.d[block.bO].b(2), "item icon");
		assertEquals(mod_UgoCraft.blockTextureIdMarkerOn, yr.d[mod_UgoCraft.blockMarker.bO].b(1));
		assertEquals(mod_UgoCraft.blockTextureIdMarkerOff, mod_UgoCraft.blockMarker.a(2, 0));
		assertEquals(mod_UgoCraft.itemIconSearchControlPlateInsulation, mod_UgoCraft.itemSearchControlPlate.b(1));
		assertEquals(mod_UgoCraft.itemIconSearchControlPlateOneWay, mod_UgoCraft.itemSearchControlPlate.b(2));
		assertEquals(mod_UgoCraft.itemIconControlPanel, mod_UgoCraft.itemControlPanel.b(0));

		world.b(5, 10, 0, pb.ah.bO, 0);
		Game.plate(ItemSearchControlPlate.SCP_TYPE_INSULATION, 5, 10, 0, 2);
		BlockSearchControl plated = mod_UgoCraft.blockSearchControl;
		// On a plain block only the plated side changes, and camouflage shows the original texture
		// there too.
		assertEquals(mod_UgoCraft.blockTextureIdInsulation, plated.d(world, 5, 10, 0, 2));
		assertEquals(pb.ah.textureIndex, plated.d(world, 5, 10, 0, 3));
		plated.changeCamouflage(world, 5, 10, 0, true);
		assertEquals(pb.ah.textureIndex, plated.d(world, 5, 10, 0, 2), "camouflaged");
	}
}
