/*
 * Drives the core settings screens with clicks at the fixed coordinates set out in the class
 * comment, then checks what Done stores on the core, what it sends in multiplayer and how the
 * core's next start uses the values. openWithPanel uses the control panel on side 2 of a block and
 * returns whatever screen is shown afterwards. GuiNumField is also tested on its own for clamping,
 * reset and sign flip.
 */
package daltara.UgoCraft;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import daltara.UgoCraft.gui.GuiCannonCore;
import daltara.UgoCraft.gui.GuiNumField;
import daltara.UgoCraft.gui.GuiRotationCore;
import daltara.UgoCraft.gui.GuiSlideCore;

import unnamed.ModLoaderMp;
import unnamed.Packet230ModLoader;
import unnamed.aan;
import unnamed.mod_UgoCraft;
import unnamed.pb;
import unnamed.vp;
import unnamed.xd;

/**
 * The core settings screens. On the 427 x 240 screen the rotation and slide screens have, on page
 * 0, the max field's buttons at y 60 (x 140 "---", 220 "+", 240 "++", 256 "+++", 280 "R"), the
 * acceleration field's at y 100 and the direction button at (200, 130); on page 1 (">>" at
 * (290, 30)) the camouflage toggle at (140, 62) and the dirt and stone toggles at (140, 103) and
 * (195, 103). Done is at (200, 195). The cannon screen has page 1's widgets on its only page.
 */
class SettingsScreenTest {
	private static vp openWithPanel(int x, int y, int z) {
		Game.hold(new aan(mod_UgoCraft.itemControlPanel));
		Game.mc.useItemOn(x, y, z, 2);
		// Game.mc.s is read after the click, so a refused click returns whatever screen was
		// already shown, null in a fresh test.
		return Game.mc.s;
	}

	private static void click(int x, int y) {
		Game.mc.s.clicked(x, y, 0);
	}

	@Test
	void rotationScreenStoresItsValuesAndTheNextStartUsesThem() {
		xd world = Game.newWorld();
		world.g(0, 11, 0, pb.w.bO);
		world.g(0, 11, 1, pb.v.bO);
		TileEntityCore core = Game.placeCore(0, 0, 10, 0, 1);
		assertTrue(openWithPanel(0, 10, 0) instanceof GuiRotationCore);
		// Drawing once fills the font's drawn list and binds the GUI texture, which the following
		// asserts inspect.
		Game.mc.s.a(0, 0, 0.0F);
		assertTrue(Game.mc.q.drawn.contains("Rotation core setting"));
		assertTrue(Game.mc.q.drawn.contains("Rotation direction：right"));
		assertEquals(Game.mc.p.b("/daltara/UgoCraft/gui/gui.png"), Game.mc.p.bound);

		// These clicks are + and ++ on max, ++ on acceleration, the direction button, then page
		// 1's camouflage and dirt toggles; Done stores max 21 and acceleration -11.
		click(220, 60);
		click(240, 60);
		click(240, 100);
		click(200, 130);
		click(290, 30);
		click(140, 62);
		click(140, 103);
		// changed is cleared just before Done, so the assert afterwards shows that Done itself
		// marks the core.
		core.changed = false;
		click(200, 195);
		assertNull(Game.mc.s);
		ControlParameter cp = core.getControlParameter();
		assertEquals(21.0F, cp.maxAccelerationAngle);
		assertEquals(-11.0F, cp.accelerationAngle, "left");
		assertTrue(cp.afterCamouflage);
		assertTrue(cp.flagAllowConnectionDirtAndGrass);
		assertFalse(cp.flagAllowConnectionStone);
		assertTrue(core.changed);

		world.setPower(0, 10, 0, true);
		world.tick(10);
		EntityUgoCore entity = Game.cores().get(0);
		// The entity's per-tick value is the stored max divided by 20: 21 / 20 = 1.05.
		assertEquals(21.0F / 20.0F, entity.controlParameterTick.maxAccelerationAngle, 0.0001F);
		assertTrue(entity.u > 0.0F, "turns the other way");
		assertEquals(2, entity.blockList.size(), "takes the dirt");
	}

	@Test
	void rotationScreenInMultiplayerSendsItsValues() {
		xd world = Game.newWorld();
		world.F = true;
		ControlParameter sent_by_server = ControlParameter.cpRotationObject.copy();
		Game.mod.handlePacket((Packet230ModLoader)sent_by_server.createPacket(3, 4, 5, EntityUgoCore.ENTITY_TYPE_ROTATION));
		assertTrue(Game.mc.s instanceof GuiRotationCore);
		// +++ overshoots on acceleration; the sent value is clamped to the max of 10.
		click(256, 100);
		click(290, 30);
		click(195, 103);
		click(200, 195);

		assertEquals(1, ModLoaderMp.sent.size());
		Packet230ModLoader packet = ModLoaderMp.sent.get(0);
		// The ints given to createPacket come back unchanged in the sent packet.
		assertArrayEquals(new int[]{3, 4, 5, EntityUgoCore.ENTITY_TYPE_ROTATION}, packet.dataInt);
		ControlParameter cp = new ControlParameter(packet.dataString[0]);
		assertEquals(10.0F, cp.accelerationAngle, "clamped to the max");
		assertTrue(cp.flagAllowConnectionStone);
		// Parsing and printing the settings string round-trips exactly.
		assertEquals(packet.dataString[0], cp.toStringAllData());
	}

	@Test
	void slideAndCannonScreensStoreTheirValues() {
		Game.newWorld();
		TileEntityCore slide = Game.placeCore(1, 0, 10, 0, 1);
		assertTrue(openWithPanel(0, 10, 0) instanceof GuiSlideCore);
		// +++ on the slide max and ++ on acceleration both end at 10, the slide max.
		click(256, 60);
		click(240, 100);
		click(200, 195);
		assertEquals(10.0D, slide.getControlParameter().maxAccelerationMove, "slide max is 10");
		assertEquals(10.0D, slide.getControlParameter().accelerationMove);

		TileEntityCore cannon = Game.placeCore(2, 5, 10, 0, 1);
		assertTrue(openWithPanel(5, 10, 0) instanceof GuiCannonCore);
		Game.mc.s.a(0, 0, 0.0F);
		assertTrue(Game.mc.q.drawn.contains("Cannon core setting"));
		// The cannon screen has no page button; its camouflage and stone toggles sit at page 1's
		// spots.
		click(140, 62);
		click(195, 103);
		click(200, 195);
		assertTrue(cannon.getControlParameter().afterCamouflage);
		assertTrue(cannon.getControlParameter().flagAllowConnectionStone);
	}

	@Test
	void numberFieldClampsResetsAndFlipsTheSign() {
		Game.newWorld();
		vp screen = new vp();
		GuiNumField field = new GuiNumField(screen, Game.mc, 0, 0, "title", true);
		// The two setMinMaxNum calls pass the bounds in opposite orders, and the asserts show 1 to
		// 1000 and then -10 to 10 in force either way.
		field.setMinMaxNum(1000, 1);
		field.setResetNum(7);
		field.setNum(950);
		// Within the field, x 130 is +++, 5 is ---, 145 the reset and 165 the sign flip; from 950,
		// +++ is capped at 1000, and --- takes it to 900.
		field.mousePressed(Game.mc, 130, 12, 0);
		assertEquals(1000, field.getNum(), "+++ stops at the max");
		field.mousePressed(Game.mc, 5, 12, 0);
		assertEquals(900, field.getNum());
		field.setNum(0);
		assertEquals(1, field.getNum(), "the min");
		field.mousePressed(Game.mc, 145, 12, 0);
		assertEquals(7, field.getNum(), "reset");
		// Flipping 7 gives -7, below the min of 1, so the value becomes 1.
		field.mousePressed(Game.mc, 165, 12, 0);
		assertEquals(1, field.getNum(), "-7 is clamped");
		field.setMinMaxNum(-10, 10);
		field.setNum(5);
		field.mousePressed(Game.mc, 165, 12, 0);
		assertEquals(-5, field.getNum());
		assertFalse(field.mousePressed(Game.mc, 165, 12, 1), "only the left button");
	}

	@Test
	void accelerationFollowsALoweredMax() {
		Game.newWorld();
		TileEntityCore core = Game.placeCore(0, 0, 10, 0, 1);
		openWithPanel(0, 10, 0);
		click(240, 100);
		// After acceleration is raised, this click on the max field leaves max at 1, and Done
		// stores the acceleration pulled down to match.
		click(152 + 4, 60);
		click(200, 195);
		assertEquals(1.0F, core.getControlParameter().maxAccelerationAngle);
		assertEquals(1.0F, core.getControlParameter().accelerationAngle);
	}

	@Test
	void onlyTheControlPanelOnARestingCoreOpensItsScreen() {
		Game.newWorld();
		Game.placeCore(1, 0, 10, 0, 1);
		Game.placeCore(2, 5, 10, 0, 1);
		assertTrue(openWithPanel(5, 10, 0) instanceof GuiCannonCore);
		Game.mc.a(null);
		assertTrue(openWithPanel(0, 10, 0) instanceof GuiSlideCore);
		Game.mc.a(null);
		((TileEntityCore)Game.world.b(0, 10, 0)).setGroupId("moving");
		assertNull(openWithPanel(0, 10, 0), "moving");
		Game.hold(new aan(pb.w, 1, 0));
		// Using another held item on the cannon core does not open its screen.
		Game.mc.useItemOn(5, 10, 0, 2);
		assertFalse(Game.mc.s instanceof GuiCannonCore, "another item");
	}
}
