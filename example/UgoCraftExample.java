import java.util.HashMap;

import daltara.UgoCraft.EntityBlock;
import daltara.UgoCraft.EntityUgoCore;

import net.minecraft.client.Minecraft;

import unnamed.ModLoader;
import unnamed.aan;
import unnamed.mod_UgoCraft;
import unnamed.pb;
import unnamed.xd;
import unnamed.yw;

/**
 * Does the loader's part for the mod in the stand-in game (stubs/), then plays one scene: a
 * rotation core placed facing up turns the blocks stacked on it while it has power and sets them
 * back when the power goes.
 */
public class UgoCraftExample {
	public static void main(String[] args) {
		// The game: a world, a player, the client.
		Minecraft mc = ModLoader.getMinecraftInstance();
		mc.f = new xd();
		mc.h = new yw(mc.f, "Player");
		// The loader: load(), then addRenderer(map).
		mod_UgoCraft mod = new mod_UgoCraft();
		mod.load();
		mod.addRenderer(new HashMap());
		System.out.println("Loaded " + mod.getClass().getSimpleName() + " " + mod.getVersion());

		// The player stands above the ground at (0, 9, 0) and places a rotation core on it.
		mc.f.g(0, 9, 0, pb.t.bO);
		mc.h.d(-1.0D, 12.0D, 0.5D);
		mc.h.ap.a(0, new aan(mod_UgoCraft.blockCore, 1, mod_UgoCraft.CORE_TYPE_ROTATION));
		// Side 1 is +Y in SIDE_TO_POSINT, so clicking the top of (0, 9, 0) puts the core one step
		// up, at (0, 10, 0).
		mc.useItemOn(0, 9, 0, 1);
		System.out.println("Core at (0, 10, 0) facing side " + mod_UgoCraft.blockCore.getDirection(mc.f, 0, 10, 0));
		// Blocks stacked on it: an L of three.
		mc.f.g(0, 11, 0, pb.w.bO);
		mc.f.g(0, 12, 0, pb.w.bO);
		mc.f.g(1, 11, 0, pb.x.bO);
		mc.f.tick(5);
		printBlocks(mc.f, "before");

		mc.f.setPower(0, 10, 0, true);
		// 400 ticks with power, printing the core's yaw every 100th tick.
		for (int tick = 1; tick <= 400; tick++) {
			mc.f.tick();
			if (tick % 100 == 0) {
				// get(0) needs the core entity to exist, so the structure must have started within
				// the first 100 ticks.
				EntityUgoCore core = mc.f.entities(EntityUgoCore.class).get(0);
				System.out.printf("powered, tick %d: yaw %.1f%n", tick, core.u);
			}
		}
		StringBuilder moving = new StringBuilder("blocks while turning (moving, not in the world):");
		for (EntityBlock block : mc.f.entities(EntityBlock.class)) {
			moving.append(String.format(" (%.2f,%.2f,%.2f)", block.o, block.p, block.q));
		}
		System.out.println(moving);

		mc.f.setPower(0, 10, 0, false);
		int tick = 0;
		// Stops once the core entity is gone, meaning the blocks are set back, or after 2000 ticks
		// so a structure that never settles cannot hang the run.
		while (!mc.f.entities(EntityUgoCore.class).isEmpty() && tick < 2000) {
			mc.f.tick();
			tick++;
			// Checked again because the entity can go on this very tick, and get(0) on an empty
			// list would throw.
			if (tick % 100 == 0 && !mc.f.entities(EntityUgoCore.class).isEmpty()) {
				System.out.printf("unpowered, tick %d: yaw %.1f%n", tick, mc.f.entities(EntityUgoCore.class).get(0).u);
			}
		}
		System.out.println("stopped after " + tick + " ticks without power");
		printBlocks(mc.f, "after");
	}

	private static void printBlocks(xd world, String when) {
		StringBuilder line = new StringBuilder("blocks " + when + ":");
		// The 3 by 3 columns at y 11 and 12 around the core hold the L both before and after a
		// turn.
		for (int y = 11; y <= 12; y++) {
			for (int x = -1; x <= 1; x++) {
				for (int z = -1; z <= 1; z++) {
					if (world.a(x, y, z) != 0) {
						line.append(" (" + x + "," + y + "," + z + ")=" + world.a(x, y, z));
					}
				}
			}
		}
		System.out.println(line);
	}
}
