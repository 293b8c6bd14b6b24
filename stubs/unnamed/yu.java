package unnamed;

/** Stand-in for Minecraft 1.2.5's container slot, written from UgoCraft's calls; not the game's code. */
public class yu {
	private final io inventory;
	private final int slotIndex;
	public final int xDisplay, yDisplay;

	public yu(io inventory, int slot_index, int x, int y) {
		this.inventory = inventory;
		this.slotIndex = slot_index;
		this.xDisplay = x;
		this.yDisplay = y;
	}

	public aan b() {
		return inventory.k_(slotIndex);
	}

	public boolean c() {
		return b() != null;
	}

	public void d(aan stack) {
		inventory.a(slotIndex, stack);
		d();
	}

	/** The slot changed. */
	public void d() {
	}

	public int limit() {
		return inventory.d();
	}
}
