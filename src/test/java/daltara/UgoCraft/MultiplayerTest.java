/*
 * Drives the mod's client side by handing it packets built the way a server builds them, then
 * checks the screens, tile entities and entities that result. clientWorld sets the new world's F
 * flag, which Minecraft.l() reads, so each test here runs with it set. Settings packets come from
 * ControlParameter.createPacket and tile entity data from each tile entity's own packet writers.
 * The spawn packets are filled field by field from a core entity simulated in a separate ordinary
 * world.
 */
package daltara.UgoCraft;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

import daltara.UgoCraft.gui.GuiBlockCoreFuel;
import daltara.UgoCraft.gui.GuiCannonCore;
import daltara.UgoCraft.gui.GuiRotationCore;
import daltara.UgoCraft.gui.GuiSlideCore;

import unnamed.ModLoaderMp;
import unnamed.Packet230ModLoader;
import unnamed.mod_UgoCraft;
import unnamed.pb;
import unnamed.xd;

/** The client side of the mod acting on what a server sends. */
class MultiplayerTest {
	private static xd clientWorld() {
		xd world = Game.newWorld();
		// F is set after newWorld, so Minecraft.l() returns true for the rest of the test.
		world.F = true;
		return world;
	}

	private static Packet230ModLoader settings(int type) {
		// createPacket takes three ints before the entity type; SettingsScreenTest shows all four
		// coming back as dataInt in the packet that Done sends.
		return (Packet230ModLoader)ControlParameter.cpSlideObject.createPacket(1, 2, 3, type);
	}

	@Test
	void aSettingsPacketOpensTheScreenOfItsType() {
		clientWorld();
		Game.mod.handlePacket(settings(EntityUgoCore.ENTITY_TYPE_SLIDE));
		assertTrue(Game.mc.s instanceof GuiSlideCore);
		// (200, 195) is the Done button; with F set, clicking it adds exactly one packet to
		// ModLoaderMp.sent.
		Game.mc.s.clicked(200, 195, 0);
		assertEquals(1, ModLoaderMp.sent.size(), "Done sends the settings back");
		Game.mod.handlePacket(settings(EntityUgoCore.ENTITY_TYPE_CANNON));
		assertTrue(Game.mc.s instanceof GuiCannonCore);
		// Minecraft.a(null) closes the shown screen, so the next assert sees only what the next
		// packet opens.
		Game.mc.a(null);
		Game.mod.handlePacket(settings(EntityUgoCore.ENTITY_TYPE_ROTATION));
		assertTrue(Game.mc.s instanceof GuiRotationCore);
		Game.mc.a(null);

		// A flight type has no screen, and a packet with another packetType is ignored; in both
		// cases nothing is shown.
		Game.mod.handlePacket(settings(EntityUgoCore.ENTITY_TYPE_FLIGHT));
		assertNull(Game.mc.s, "unknown entity type");
		Packet230ModLoader other = settings(EntityUgoCore.ENTITY_TYPE_ROTATION);
		other.packetType = 2;
		Game.mod.handlePacket(other);
		assertNull(Game.mc.s, "another packet type");
		Packet230ModLoader cut = settings(EntityUgoCore.ENTITY_TYPE_ROTATION);
		// Cutting off the last comma-separated field leaves the settings string short, and
		// handling it ends in ArrayIndexOutOfBoundsException.
		cut.dataString[0] = cut.dataString[0].substring(0, cut.dataString[0].lastIndexOf(','));
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> Game.mod.handlePacket(cut));
	}

	@Test
	void tileEntityPacketsUpdateCoresPlatedBlocksAndMarkers() {
		xd world = clientWorld();
		// The block metadata here and the leading int of the core packet are both 2, matching
		// getCoreType below.
		world.b(0, 10, 0, mod_UgoCraft.blockCore.bO, 2);
		world.b(1, 10, 0, mod_UgoCraft.blockSearchControl.bO, 0);
		world.b(2, 10, 0, mod_UgoCraft.blockMarker.bO, 0);

		TileEntityCore server_core = new TileEntityCore();
		server_core.setSearchType(1, ItemSearchControlPlate.SCP_TYPE_ONE_WAY);
		server_core.setFlagCamouflage(true);
		server_core.setDirection(4);
		// The writers are chained: the direction writer extends {2}, and the search-control writer
		// extends that result, so handleTileEntityPacket with id 1 reads them back in the same
		// layout.
		int[] ints = server_core.setSearchControlDataToPacket(server_core.setDirectionDataToPacket(new int[]{2}));
		// The fourth argument selects the tile entity kind (1 core, 2 plated block, 3 marker); the
		// string array carries the group id, and passing null on the next call clears it.
		Game.mod.handleTileEntityPacket(0, 10, 0, 1, ints, null, new String[]{"group"});
		TileEntityCore core = (TileEntityCore)world.b(0, 10, 0);
		assertEquals(ItemSearchControlPlate.SCP_TYPE_ONE_WAY, core.getSearchTypeYP());
		assertTrue(core.getFlagCamouflage());
		assertEquals(4, core.getDirection());
		assertEquals(2, core.getCoreType());
		assertEquals("group", core.getGroupId());
		Game.mod.handleTileEntityPacket(0, 10, 0, 1, ints, null, null);
		assertNull(core.getGroupId());

		TileEntitySearchControlBlock server_plated = new TileEntitySearchControlBlock();
		server_plated.setSearchType(3, ItemSearchControlPlate.SCP_TYPE_INSULATION);
		// The plated block's packet starts with the original block's id and metadata, followed by
		// the plate data.
		Game.mod.handleTileEntityPacket(1, 10, 0, 2, server_plated.setSearchControlDataToPacket(new int[]{pb.ah.bO, 3}), null, null);
		TileEntitySearchControlBlock plated = (TileEntitySearchControlBlock)world.b(1, 10, 0);
		assertEquals(ItemSearchControlPlate.SCP_TYPE_INSULATION, plated.getSearchTypeZP());
		assertEquals(pb.ah.bO, plated.getOriginalBlockId());
		assertEquals(3, plated.getOriginalBlockMetadata());

		TileEntityMarker server_marker = new TileEntityMarker();
		server_marker.setSearchType(0, ItemSearchControlPlate.SCP_TYPE_ONE_WAY);
		int[] marker_ints = server_marker.setSearchControlDataToPacket(null);
		Game.mod.handleTileEntityPacket(2, 10, 0, 3, marker_ints, null, null);
		TileEntityMarker marker = (TileEntityMarker)world.b(2, 10, 0);
		assertEquals(ItemSearchControlPlate.SCP_TYPE_ONE_WAY, marker.getSearchTypeYM());

		server_marker.setSearchType(0, ItemSearchControlPlate.SCP_TYPE_INSULATION);
		// Id 4 is not handled, so the marker keeps the one-way face from the earlier packet.
		Game.mod.handleTileEntityPacket(2, 10, 0, 4, server_marker.setSearchControlDataToPacket(null), null, null);
		assertEquals(ItemSearchControlPlate.SCP_TYPE_ONE_WAY, marker.getSearchTypeYM(), "unknown id");
	}

	@Test
	void theChamberScreenOpensOnTheCoreLookedAt() {
		xd world = clientWorld();
		world.b(0, 10, 0, mod_UgoCraft.blockCore.bO, 2);
		// These are the fields Minecraft.lookAt fills in; setting them by hand points
		// handleGUI(105) at the core at (0, 10, 0).
		Game.mc.z.b = 0;
		Game.mc.z.c = 10;
		Game.mc.z.d = 0;
		GuiBlockCoreFuel screen = (GuiBlockCoreFuel)Game.mod.handleGUI(105);
		ContainerBlockCoreFuel container = (ContainerBlockCoreFuel)screen.d;
		((TileEntityCore)world.b(0, 10, 0)).a(0, new unnamed.aan(pb.am, 1, 0));
		assertEquals(pb.am.bO, ((unnamed.yu)container.e.get(0)).b().c);
		// 37 slots: the core's slot plus 36 others.
		assertEquals(37, container.e.size());
		assertNull(Game.mod.handleGUI(104));
	}

	@Test
	void aSpawnedCoreEntityAndItsBlocksLinkAndMoveOn() throws Exception {
		// Powering the core and ticking 20 times in an ordinary world starts a structure, and the
		// spawn packet is copied from that entity.
		xd server = Game.newWorld();
		server.g(0, 11, 0, pb.w.bO);
		server.g(1, 11, 0, pb.w.bO);
		Game.placeCore(0, 0, 10, 0, 1);
		server.setPower(0, 10, 0, true);
		server.tick(20);
		EntityUgoCore source = Game.cores().get(0);

		Packet230ModLoader packet = new Packet230ModLoader();
		// dataInt[0] is the entity id (500, checked as core.f), [1] the block count, [3] the
		// entity type; dataString holds the group id, a player name, the tick control parameters
		// and one entry per block location; dataFloat copies I, J, o, p, q, u, v and the roll,
		// padded with zeros to 14.
		packet.dataInt = new int[16];
		packet.dataInt[0] = 500;
		packet.dataInt[1] = source.blockList.size();
		packet.dataInt[3] = source.entityType;
		List<String> strings = new ArrayList<String>();
		strings.add(source.groupId);
		strings.add("Player");
		strings.add(source.controlParameterTick.toStringAllData());
		for (Iterator iterator = source.blockList.keySet().iterator(); iterator.hasNext();) {
			strings.add(((LocationData)iterator.next()).toStringAllData());
		}
		packet.dataString = strings.toArray(new String[0]);
		packet.dataFloat = new float[]{source.I, source.J, (float)source.o, (float)source.p, (float)source.q,
				source.u, source.v, source.getRotationRoll(), 0, 0, 0, 0, 0, 0};

		xd client = clientWorld();
		// 230 is the core's network id registered at load; after spawning,
		// getEntityUgoCoreByGroupId finds this client entity.
		EntityUgoCore core = (EntityUgoCore)ModLoaderMp.spawnEntity(230, packet);
		assertEquals(500, core.f);
		assertEquals(source.groupId, core.groupId);
		assertEquals(2, core.blockList.size());
		assertEquals(source.u, core.u, 0.001F);
		assertSame(core, EntityUgoCore.getEntityUgoCoreByGroupId(source.groupId));
		// The centre's south face is not rendered because the structure's other block touches it
		// there; the open north face is.
		LocationData centre = (LocationData)core.blockList.get(new LocationData(0, 0, 0));
		assertFalse(centre.flagRenderSouth, "the face towards the other block");
		assertTrue(centre.flagRenderNorth);

		for (Object key : core.blockList.keySet()) {
			LocationData location = (LocationData)key;
			Packet230ModLoader block_packet = new Packet230ModLoader();
			// Each block entity is spawned under 231 and names its parent by group id and its
			// place by location string; the asserts after the ticks show each one linked to its
			// core and slot.
			block_packet.dataInt = new int[]{600 + location.x};
			block_packet.dataString = new String[]{source.groupId, location.toString()};
			block_packet.dataFloat = new float[]{1.0F, 1.0F, (float)location.posX, (float)location.posY, (float)location.posZ};
			ModLoaderMp.spawnEntity(231, block_packet);
		}
		float yaw = core.u;
		// After five client ticks each block has its parent and the core's u has moved, yet the
		// client world gets no block at (0, 11, 0).
		client.tick(5);
		for (EntityBlock block : client.entities(EntityBlock.class)) {
			assertSame(core, block.parentEntity);
			String[] at = block.locationString.split(",");
			LocationData location = new LocationData(Integer.parseInt(at[0]), Integer.parseInt(at[1]), Integer.parseInt(at[2]));
			assertSame(block, ((LocationData)core.blockList.get(location)).entityBlock);
		}
		assertNotEquals(yaw, core.u, "moving on");
		assertEquals(0, client.a(0, 11, 0), "a client sets nothing down itself");
	}
}
