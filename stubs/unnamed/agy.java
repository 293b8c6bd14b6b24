package unnamed;

/**
 * Stand-in for Minecraft 1.2.5's container block (a block with a tile entity), written from
 * UgoCraft's calls; not the game's code. The tile entity comes from u_() when the block is added
 * and goes when it is removed.
 */
public abstract class agy extends pb {
	protected agy(int id, acn material) {
		super(id, material);
	}

	public abstract kw u_();

	@Override
	public void a(xd world, int x, int y, int z) {
		super.a(world, x, y, z);
		world.a(x, y, z, u_());
	}

	@Override
	public void b_(xd world, int x, int y, int z) {
		super.b_(world, x, y, z);
		world.a(x, y, z, (kw)null);
	}
}
