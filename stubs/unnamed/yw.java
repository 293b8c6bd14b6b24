package unnamed;

/**
 * Stand-in for Minecraft 1.2.5's player, written from UgoCraft's calls; not the game's code.
 * p is the height of its feet, so its eye is 1.82 above.
 */
public class yw extends acq {
	public String aA;
	public final ix ap = new ix();

	public yw(xd world, String name) {
		super(world);
		aA = name;
	}

	protected void b() {}

	protected void a(ady nbt) {}

	protected void b(ady nbt) {}

	/** May edit the block. */
	public boolean g(int x, int y, int z) {
		return true;
	}
}
