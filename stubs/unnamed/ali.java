package unnamed;

/** Stand-in for Minecraft 1.2.5's block access, written from UgoCraft's calls; not the game's code. */
public interface ali {
	/** Block id. */
	int a(int x, int y, int z);

	/** Tile entity. */
	kw b(int x, int y, int z);

	/** Metadata. */
	int e(int x, int y, int z);

	/** Brightness at the position, at least the given light value. */
	int b(int x, int y, int z, int light_value);
}
