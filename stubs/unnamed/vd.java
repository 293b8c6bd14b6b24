package unnamed;

/**
 * Stand-in for Minecraft 1.2.5's block item, written from UgoCraft's calls; not the game's code.
 * Used on a face, it places its block with metadata a(damage) next to that face and calls the
 * block's a(xd, x, y, z, acq).
 */
public class vd extends yr {
	public vd(int id) {
		super(id);
	}

	/** Id of the block. */
	public int d() {
		return bQ;
	}

	@Override
	public String a(aan stack) {
		return pb.m[bQ].getBlockName();
	}

	@Override
	public boolean a(aan stack, yw player, xd world, int x, int y, int z, int side) {
		x += xd.SIDE_OFFSET[side][0];
		y += xd.SIDE_OFFSET[side][1];
		z += xd.SIDE_OFFSET[side][2];
		// Only air is checked here; Minecraft also checks placement rules and plays a sound.
		if (world.a(x, y, z) != 0) {
			return false;
		}
		world.b(x, y, z, bQ, a(stack.i()));
		world.h(x, y, z, bQ);
		pb.m[bQ].a(world, x, y, z, player);
		stack.a--;
		return true;
	}
}
