package unnamed;

/** Stand-in for Minecraft 1.2.5's block material, written from UgoCraft's calls; not the game's code. */
public class acn {
	public acn(wh color) {
	}

	public acn m() {
		return this;
	}
}
