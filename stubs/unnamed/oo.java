package unnamed;

/** Stand-in for Minecraft 1.2.5's GUI base, written from UgoCraft's calls; not the game's code. */
public class oo {
	/** Draws part of the bound texture: GL work, nothing here. */
	public void b(int x, int y, int u, int v, int width, int height) {
	}
}
