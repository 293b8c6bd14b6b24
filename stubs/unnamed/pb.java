package unnamed;

import java.util.Random;

/**
 * Stand-in for Minecraft 1.2.5's block class, written from UgoCraft's calls; not the game's code.
 * The game's own blocks are plain cubes with made-up ids; only the members the mod calls or
 * overrides are here.
 */
public class pb {
	public static final pb[] m = new pb[4096];
	public static final cu i = new cu();
	private static final acn MATERIAL = new acn(wh.h);

	public static final pb t = new pb(1, MATERIAL);
	public static final pb u = new pb(2, MATERIAL);
	public static final pb v = new pb(3, MATERIAL);
	public static final pb w = new pb(4, MATERIAL);
	public static final pb x = new pb(5, MATERIAL);
	public static final pb A = new pb(8, MATERIAL);
	public static final pb B = new pb(9, MATERIAL);
	public static final pb J = new pb(10, MATERIAL);
	public static final pb K = new pb(11, MATERIAL);
	public static final pb M = new pb(12, MATERIAL);
	public static final pb O = new pb(13, MATERIAL);
	public static final pb Q = new pb(14, MATERIAL);
	public static final pb R = new pb(15, MATERIAL);
	public static final pb Z = new pb(16, MATERIAL);
	public static final pb ab = new pb(17, MATERIAL);
	public static final pb ah = new pb(18, MATERIAL);
	public static final pb ai = new pb(19, MATERIAL);
	public static final pb aj = new pb(20, MATERIAL);
	public static final pb ak = new pb(21, MATERIAL);
	public static final pb al = new pb(22, MATERIAL);
	public static final pb am = new pb(23, MATERIAL);
	public static final pb an = new pb(24, MATERIAL);
	public static final pb ao = new pb(25, MATERIAL);
	public static final pb ap = new pb(26, MATERIAL);
	public static final pb aq = new pb(27, MATERIAL);
	public static final pb at = new nr(28, MATERIAL);
	public static final pb au = new pb(29, MATERIAL);
	public static final pb av = new pb(30, MATERIAL);
	public static final pb ax = new pb(31, MATERIAL);
	public static final pb ay = new pb(32, MATERIAL);
	public static final pb aH = new nr(33, MATERIAL);
	public static final pb aJ = new pb(34, MATERIAL);
	public static final pb aP = new pb(35, MATERIAL);
	public static final pb aQ = new pb(36, MATERIAL);
	public static final pb aR = new pb(37, MATERIAL);
	public static final pb aU = new pb(38, MATERIAL);
	public static final pb aW = new pb(39, MATERIAL);
	public static final pb aZ = new abg(40, MATERIAL);
	public static final pb bb = new pb(41, MATERIAL);
	public static final pb bc = new pb(42, MATERIAL);
	public static final pb bd = new pb(43, MATERIAL);
	public static final pb bh = new pb(44, MATERIAL);
	public static final pb bi = new pb(45, MATERIAL);
	public static final pb bm = new pb(46, MATERIAL);
	public static final pb bq = new pb(47, MATERIAL);
	public static final pb bw = new nr(48, MATERIAL);
	public static final pb bx = new nr(49, MATERIAL);
	public static final pb bA = new pb(50, MATERIAL);
	public static final pb bB = new abg(51, MATERIAL);
	public static final pb bC = new nr(52, MATERIAL);
	public static final pb bJ = new pb(53, MATERIAL);
	public static final pb bL = new pb(54, MATERIAL);
	public static final pb bM = new pb(55, MATERIAL);

	public final int bO;
	public final acn cd;
	// Bounds of the block inside its cell: min x, y, z, then max x, y, z.
	public double bV = 0.0D, bW = 0.0D, bX = 0.0D, bY = 1.0D, bZ = 1.0D, ca = 1.0D;
	public int textureIndex;
	public int lightValue;
	private String name;

	public pb(int id, acn material) {
		bO = id;
		cd = material;
		textureIndex = id;
		m[id] = this;
	}

	public pb c(float hardness) { return this; }
	public pb b(float resistance) { return this; }
	public pb k() { return this; }
	public pb a(cu sound) { return this; }

	public pb a(String block_name) {
		name = "tile." + block_name;
		return this;
	}

	public String getBlockName() { return name; }

	/** Texture index for a side, as an item. */
	public int a_(int side) { return a(side, 0); }

	/** Texture index for a side and metadata. */
	public int a(int side, int metadata) { return textureIndex; }

	/** Texture index for a side of the block standing in the world. */
	public int d(ali access, int x, int y, int z, int side) { return a(side, access.e(x, y, z)); }

	/** Light value. */
	public int c(ali access, int x, int y, int z) { return lightValue; }

	/** Brightness the world gives this block at the position. */
	public int d(ali access, int x, int y, int z) { return access.b(x, y, z, lightValue); }

	/** Opaque cube. */
	public boolean a() { return true; }

	/** A side facing the given position is drawn unless an opaque cube stands there. */
	public boolean a(ali access, int x, int y, int z, int side) {
		int id = access.a(x, y, z);
		return id == 0 || m[id] == null || !m[id].a();
	}

	public static boolean g(int id) { return m[id] != null && m[id].a(); }

	public wu c(xd world, int x, int y, int z) {
		return wu.a(x + bV, y + bW, z + bX, x + bY, y + bZ, z + ca);
	}

	/** Added to the world. */
	public void a(xd world, int x, int y, int z) {}

	/** Placed by an entity. */
	public void a(xd world, int x, int y, int z, acq placer) {}

	/** Removed from the world. */
	public void b_(xd world, int x, int y, int z) {}

	/** A neighbour changed. */
	public void a(xd world, int x, int y, int z, int neighbour_id) {}

	/** Scheduled update. */
	public void a(xd world, int x, int y, int z, Random random) {}

	/** Right click; true when the block took it. */
	public boolean b(xd world, int x, int y, int z, yw player) { return false; }

	/** Id of the item dropped. */
	public int a(int metadata, Random random, int fortune) { return bO; }

	/** Damage of the item dropped. */
	protected int c(int metadata) { return 0; }

	/** Number of items dropped. */
	public int a(Random random) { return 1; }

	/** Drops what a(Random), a(int, Random, int) and c(int) say. */
	public void a(xd world, int x, int y, int z, int metadata, int fortune) {
		int count = a(world.r);
		for (int n = 0; n < count; n++) {
			int id = a(metadata, world.r, fortune);
			if (id > 0) {
				a(world, x, y, z, new aan(id, 1, c(metadata)));
			}
		}
	}

	/** Drops the stack as an item entity at the block. */
	protected void a(xd world, int x, int y, int z, aan stack) {
		if (world.F) {
			return;
		}
		fq item = new fq(world, x + 0.5D, y + 0.5D, z + 0.5D, stack);
		item.c = 10;
		world.a(item);
	}
}
