package net.minecraft.client;

import unnamed.aan;
import unnamed.bs;
import unnamed.ej;
import unnamed.nl;
import unnamed.nn;
import unnamed.pb;
import unnamed.vh;
import unnamed.vp;
import unnamed.xd;
import unnamed.yw;

/**
 * Stand-in for the Minecraft 1.2.5 client, written from UgoCraft's calls; not the game's code.
 * f world, h player, z the block looked at, q font, p render engine, C sound manager. It shows one
 * screen at a time (427 x 240) and does the player's clicks on blocks and entities.
 */
public class Minecraft {
	public xd f;
	public yw h;
	public final vh z = new vh();
	public final nl q = new nl();
	public final ej p = new ej();
	public final bs C = new bs();
	/** Screen shown. */
	public vp s;

	/** Multiplayer: the world is a server's. */
	public boolean l() {
		return f != null && f.F;
	}

	/** Shows the screen (null closes the one shown, which gets e()). */
	public void a(vp screen) {
		if (s != null) {
			s.e();
		}
		s = screen;
		if (screen != null) {
			screen.p = this;
			// Fixed 427 x 240, unlike the game, which sizes screens from the window.
			screen.q = 427;
			screen.r = 240;
			screen.u = q;
			screen.c();
		}
	}

	/** Right click on a block face: the block's b(...), and if it takes nothing, the held item's use. */
	public boolean useItemOn(int x, int y, int z, int side) {
		lookAt(x, y, z);
		int id = f.a(x, y, z);
		if (id != 0 && pb.m[id].b(f, x, y, z, h)) {
			return true;
		}
		aan held = h.ap.b();
		if (held == null) {
			return false;
		}
		boolean used = held.a().a(held, h, f, x, y, z, side);
		if (held.a <= 0) {
			h.ap.a(h.ap.c, null);
		}
		return used;
	}

	/** Breaks the block: it is set to 0, then drops what it says. */
	public void breakBlock(int x, int y, int z) {
		lookAt(x, y, z);
		int id = f.a(x, y, z);
		int metadata = f.e(x, y, z);
		f.g(x, y, z, 0);
		pb.m[id].a(f, x, y, z, metadata, 0);
	}

	/** Right click on an entity. */
	public boolean useEntity(nn entity) {
		return entity.c(h);
	}

	private void lookAt(int x, int y, int z) {
		this.z.b = x;
		this.z.c = y;
		this.z.d = z;
	}

}
