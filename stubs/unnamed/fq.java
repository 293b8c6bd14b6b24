package unnamed;

/** Stand-in for Minecraft 1.2.5's dropped item entity, written from UgoCraft's calls; not the game's code. */
public class fq extends nn {
	/** The stack dropped. */
	public aan a;
	/** Ticks before it can be picked up. */
	public int c;

	public fq(xd world, double x, double y, double z, aan stack) {
		super(world);
		a = stack;
		d(x, y, z);
	}

	protected void b() {}

	protected void a(ady nbt) {}

	protected void b(ady nbt) {}
}
