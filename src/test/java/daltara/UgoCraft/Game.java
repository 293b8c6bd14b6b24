package daltara.UgoCraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;

import unnamed.ModLoader;
import unnamed.ModLoaderMp;
import unnamed.aan;
import unnamed.adn;
import unnamed.adz;
import unnamed.fq;
import unnamed.mod_UgoCraft;
import unnamed.pb;
import unnamed.xd;
import unnamed.yw;

/**
 * The loader's part for the tests: the mod is loaded once per JVM, each test gets a new world and
 * player in the stand-in game.
 */
final class Game {
	/**
	 * These are static and shared by every test in the JVM. load() is synchronized so the mod
	 * loads only once.
	 */
	static mod_UgoCraft mod;
	static final Map renderers = new HashMap();
	static Minecraft mc;
	static xd world;
	static yw player;

	static synchronized void load() {
		if (mod == null) {
			mod = new mod_UgoCraft();
			mod.load();
			mod.addRenderer(renderers);
		}
	}

	/** A new world and player, nothing sent, nothing drawn, no screen. */
	static xd newWorld() {
		load();
		mc = ModLoader.getMinecraftInstance();
		mc.s = null;
		world = mc.f = new xd();
		player = mc.h = new yw(world, "Player");
		world.a(player);
		// These collections outlive a world, so they are cleared here and each test sees only what
		// it sent and drew.
		ModLoaderMp.sent.clear();
		adz.a.faces.clear();
		mc.q.drawn.clear();
		// The texts the tests assert, such as "Cannon core chamber", are English.
		adn.a().language = "en_US";
		return world;
	}

	static void hold(aan stack) {
		player.ap.a(player.ap.c, stack);
	}

	/**
	 * The player places a core of the type at x, y, z facing the side, using the item on the
	 * block behind it (a helper block, taken away again, where there is none).
	 */
	static TileEntityCore placeCore(int type, int x, int y, int z, int facing) {
		// This is the offset of the side opposite the facing. For example, facing 1 (+Y) flips to
		// 0, giving {0, -1, 0}.
		int[] back = CommonParameter.SIDE_TO_POSINT[CommonParameter.SIDE_FLIP[facing]];
		int support_x = x + back[0], support_y = y + back[1], support_z = z + back[2];
		// A helper goes in only where the cell is empty, and only a helper is taken away at 926.
		boolean support = world.a(support_x, support_y, support_z) == 0;
		if (support) {
			world.g(support_x, support_y, support_z, pb.bq.bO);
		}
		// The placer's spot makes determineDirection give the facing: above for 1, well below for
		// 0, and otherwise far off with a yaw (0 for 2, 90 for 5, 180 for 3, 270 for 4).
		if (facing == 1) {
			player.d(x + 0.5D, y + 1.0D, z + 0.5D);
		} else if (facing == 0) {
			player.d(x + 0.5D, y - 3.0D, z + 0.5D);
		} else {
			player.d(x + 5.0D, y, z + 5.0D);
			player.u = facing == 2 ? 0.0F : facing == 5 ? 90.0F : facing == 3 ? 180.0F : 270.0F;
		}
		hold(new aan(mod_UgoCraft.blockCore, 1, type));
		mc.useItemOn(support_x, support_y, support_z, facing);
		if (support) {
			world.g(support_x, support_y, support_z, 0);
		}
		// Moved aside so the player rides nothing unless a test puts it there.
		player.d(x + 3.5D, y, z + 3.5D);
		return (TileEntityCore)world.b(x, y, z);
	}

	/** The player uses one search control plate of the type on the face. */
	static boolean plate(int type, int x, int y, int z, int side) {
		hold(new aan(mod_UgoCraft.itemSearchControlPlate, 1, type));
		return mc.useItemOn(x, y, z, side);
	}

	/** Ticks until the structure has turned past the yaw (it turns towards negative yaw). */
	static void turnPast(EntityUgoCore entity, float yaw) {
		// This loops forever if the structure never turns past the yaw.
		while (entity.u > yaw) {
			world.tick();
		}
	}

	static List<EntityUgoCore> cores() {
		return world.entities(EntityUgoCore.class);
	}

	/** Ticks until no core entity moves, at most the given ticks; returns the ticks taken. */
	static int tickUntilStopped(int max) {
		int ticks = 0;
		while (!cores().isEmpty() && ticks < max) {
			world.tick();
			ticks++;
		}
		return ticks;
	}

	/** Count of dropped items of the id and damage. */
	static int dropped(int id, int damage) {
		int count = 0;
		for (fq item : world.entities(fq.class)) {
			if (item.a.c == id && item.a.i() == damage) {
				count += item.a.a;
			}
		}
		return count;
	}
}
