package unnamed;

/**
 * Stand-in for Minecraft 1.2.5's player inventory, written from UgoCraft's calls; not the game's
 * code. Slots 0 to 8 are the hotbar, 9 to 35 the rest; c is the held hotbar slot, held the stack
 * on the mouse in a container screen.
 */
public class ix implements io {
	public final aan[] a = new aan[36];
	public int c;
	public aan held;

	/** Stack in the player's hand. */
	public aan b() {
		return a[c];
	}

	public int a() { return a.length; }

	public aan k_(int slot) { return a[slot]; }

	public aan a(int slot, int count) {
		if (a[slot] == null) {
			return null;
		}
		if (a[slot].a <= count) {
			aan stack = a[slot];
			a[slot] = null;
			return stack;
		}
		return a[slot].a(count);
	}

	public aan b(int slot) { return null; }

	public void a(int slot, aan stack) { a[slot] = stack; }

	public String c() { return "Inventory"; }

	public int d() { return 64; }

	public boolean a_(yw player) { return true; }

	public void e() {}

	public void f() {}
}
