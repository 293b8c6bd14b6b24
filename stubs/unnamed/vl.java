package unnamed;

/**
 * Stand-in for Minecraft 1.2.5's block renderer, written from UgoCraft's calls; not the game's
 * code. Each face drawn goes to the tessellator's list with its side and texture.
 */
public class vl {
	private final ali access;

	public vl(ali access) {
		this.access = access;
	}

	/** A whole block in the world: each side not covered by an opaque cube. */
	public boolean b(pb block, int x, int y, int z) {
		for (int side = 0; side < 6; side++) {
			int[] offset = xd.SIDE_OFFSET[side];
			if (block.a(access, x + offset[0], y + offset[1], z + offset[2], side)) {
				adz.a.face(block, side, x, y, z, block.d(access, x, y, z, side));
			}
		}
		// Always true here; Minecraft gives true only when some face was drawn.
		return true;
	}

	public void a(pb block, double x, double y, double z, int texture) { adz.a.face(block, 0, x, y, z, texture); }
	public void b(pb block, double x, double y, double z, int texture) { adz.a.face(block, 1, x, y, z, texture); }
	public void c(pb block, double x, double y, double z, int texture) { adz.a.face(block, 2, x, y, z, texture); }
	public void d(pb block, double x, double y, double z, int texture) { adz.a.face(block, 3, x, y, z, texture); }
	public void e(pb block, double x, double y, double z, int texture) { adz.a.face(block, 4, x, y, z, texture); }
	public void f(pb block, double x, double y, double z, int texture) { adz.a.face(block, 5, x, y, z, texture); }
}
