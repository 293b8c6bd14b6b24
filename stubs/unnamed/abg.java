package unnamed;

/**
 * Stand-in for Minecraft 1.2.5's fence-like block that connects to its neighbours, written from
 * UgoCraft's calls; not the game's code.
 */
public class abg extends pb {
	public abg(int id, acn material) {
		super(id, material);
	}

	/** Connects to the same block or to an opaque cube at the position. */
	public boolean g(ali access, int x, int y, int z) {
		int id = access.a(x, y, z);
		return id == bO || (id > 0 && m[id] != null && m[id].a());
	}
}
