package unnamed;

/** Stand-in for Minecraft 1.2.5's stairs block, written from UgoCraft's calls; not the game's code. */
public class nr extends pb {
	public nr(int id, acn material) {
		super(id, material);
	}
}
