package unnamed;

/** Stand-in for Minecraft 1.2.5's chest tile entity, written from UgoCraft's calls; not the game's code. */
public class hb extends kw {
	private final aan[] items = new aan[27];

	public int a() {
		return items.length;
	}

	/** Takes the stack out of the slot. */
	public aan b(int slot) {
		aan stack = items[slot];
		items[slot] = null;
		return stack;
	}
}
