package unnamed;

/** Stand-in for Minecraft 1.2.5's living entity, written from UgoCraft's calls; not the game's code. */
public abstract class acq extends nn {
	public acq(xd world) {
		super(world);
	}
}
