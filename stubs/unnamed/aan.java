package unnamed;

/** Stand-in for Minecraft 1.2.5's item stack, written from UgoCraft's calls; not the game's code. */
public class aan {
	public int a;
	public int c;
	private int damage;

	public aan(int id, int count, int item_damage) {
		c = id;
		a = count;
		damage = item_damage;
	}

	public aan(pb block, int count, int item_damage) {
		this(block.bO, count, item_damage);
	}

	public aan(yr item, int count, int item_damage) {
		this(item.bQ, count, item_damage);
	}

	public aan(yr item) {
		this(item, 1, 0);
	}

	public yr a() {
		return yr.d[c];
	}

	public int i() {
		return damage;
	}

	public aan k() {
		return new aan(c, a, damage);
	}

	/** Splits off a stack of the given size. */
	public aan a(int count) {
		a -= count;
		return new aan(c, count, damage);
	}

	/** Saves the stack into the compound. */
	public ady b(ady nbt) {
		nbt.a("id", c);
		nbt.a("Count", a);
		nbt.a("Damage", damage);
		return nbt;
	}

	/** Loads a stack saved by b(ady). */
	public static aan a(ady nbt) {
		return new aan(nbt.f("id"), nbt.f("Count"), nbt.f("Damage"));
	}
}
