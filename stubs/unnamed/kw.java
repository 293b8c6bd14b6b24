package unnamed;

/**
 * Stand-in for Minecraft 1.2.5's tile entity, written from UgoCraft's calls; not the game's code.
 * It saves its position and the name it was registered under.
 */
public class kw {
	public xd i;
	public int j;
	public int k;
	public int l;
	/** Set by j() whenever the tile entity says it changed. */
	public boolean changed;

	public void a(ady nbt) {
		j = nbt.f("x");
		k = nbt.f("y");
		l = nbt.f("z");
	}

	public void b(ady nbt) {
		String name = ModLoader.tileEntityNames.get(getClass());
		if (name != null) {
			nbt.a("id", name);
		}
		nbt.a("x", j);
		nbt.a("y", k);
		nbt.a("z", l);
	}

	/** Marks it changed. */
	public void j() {
		changed = true;
	}
}
