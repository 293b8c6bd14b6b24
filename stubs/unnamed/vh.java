package unnamed;

/** Stand-in for Minecraft 1.2.5's looked-at position, written from UgoCraft's calls; not the game's code. */
public class vh {
	public int b, c, d;
}
