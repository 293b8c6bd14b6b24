package unnamed;

/** Stand-in for Minecraft 1.2.5's inventory interface, written from UgoCraft's calls; not the game's code. */
public interface io {
	/** Number of slots. */
	int a();

	aan k_(int slot);

	/** Takes up to count items out of the slot. */
	aan a(int slot, int count);

	/** Stack given back when the inventory is closed. */
	aan b(int slot);

	/** Sets the slot. */
	void a(int slot, aan stack);

	/** Name. */
	String c();

	/** Stack limit. */
	int d();

	/** Usable by the player. */
	boolean a_(yw player);

	/** Opened. */
	void e();

	/** Closed. */
	void f();
}
