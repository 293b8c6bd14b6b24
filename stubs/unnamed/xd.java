package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for Minecraft 1.2.5's world, written from UgoCraft's calls; not the game's code.
 * It holds block id, metadata and tile entity per position, scheduled updates, powered positions
 * and entities, and runs them tick by tick. Saving gives one compound that load() reads back
 * through the names the tile entities and entities were registered under.
 */
public class xd implements ali {
	/** Offsets per side: 0 -Y, 1 +Y, 2 -Z, 3 +Z, 4 -X, 5 +X. */
	public static final int[][] SIDE_OFFSET = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};

	/** Client world of a server. */
	public boolean F;
	/**
	 * Seeded with 0, so every run draws the same random values, unlike the world random in
	 * Minecraft.
	 */
	public final Random r = new Random(0);
	/** Sounds and particles, by name, in the order they came. */
	public final List<String> events = new ArrayList<String>();

	private final ws info = new ws();
	private final Map<Long, int[]> blocks = new HashMap<Long, int[]>();
	private final Map<Long, kw> tileEntities = new HashMap<Long, kw>();
	private final Map<Long, Integer> brightness = new HashMap<Long, Integer>();
	private final HashSet<Long> powered = new HashSet<Long>();
	private final List<int[]> scheduled = new ArrayList<int[]>();
	private final List<nn> entities = new ArrayList<nn>();
	private int nextEntityId = 1;
	private int time;

	private static long key(int x, int y, int z) {
		return ((long)x & 0x3FFFFFF) << 38 | ((long)z & 0x3FFFFFF) << 12 | ((long)y & 0xFFF);
	}

	public int a(int x, int y, int z) {
		int[] block = blocks.get(key(x, y, z));
		return block == null ? 0 : block[0];
	}

	public int e(int x, int y, int z) {
		int[] block = blocks.get(key(x, y, z));
		return block == null ? 0 : block[1];
	}

	public kw b(int x, int y, int z) {
		return tileEntities.get(key(x, y, z));
	}

	public int b(int x, int y, int z, int light_value) {
		Integer value = brightness.get(key(x, y, z));
		return Math.max(value == null ? 0xF000F0 : value, light_value << 4);
	}

	public void setBrightness(int x, int y, int z, int value) {
		brightness.put(key(x, y, z), value);
	}

	/** Sets block and metadata; the old block's b_ and the new block's a(xd, x, y, z) run. */
	public boolean b(int x, int y, int z, int id, int metadata) {
		int old_id = a(x, y, z);
		// With the same id, only the metadata changes and true comes back even when nothing
		// changed; Minecraft gives false then.
		if (old_id == id) {
			c(x, y, z, metadata);
			return true;
		}
		if (old_id != 0) {
			pb.m[old_id].b_(this, x, y, z);
		}
		if (id == 0) {
			blocks.remove(key(x, y, z));
		} else {
			blocks.put(key(x, y, z), new int[]{id, metadata, x, y, z});
			pb.m[id].a(this, x, y, z);
		}
		return true;
	}

	/** Sets the block and tells the neighbours. */
	public boolean g(int x, int y, int z, int id) {
		b(x, y, z, id, 0);
		h(x, y, z, id);
		return true;
	}

	/** Sets the metadata and tells the neighbours. */
	public void f(int x, int y, int z, int metadata) {
		c(x, y, z, metadata);
		h(x, y, z, a(x, y, z));
	}

	/** Sets the metadata only. */
	public void c(int x, int y, int z, int metadata) {
		int[] block = blocks.get(key(x, y, z));
		if (block != null) {
			block[1] = metadata;
		}
	}

	/** Tells the six neighbours that the block with this id changed. */
	public void h(int x, int y, int z, int id) {
		for (int[] offset : SIDE_OFFSET) {
			int neighbour_id = a(x + offset[0], y + offset[1], z + offset[2]);
			if (neighbour_id != 0) {
				pb.m[neighbour_id].a(this, x + offset[0], y + offset[1], z + offset[2], id);
			}
		}
	}

	/** Sets the tile entity at the position; null removes it. */
	public void a(int x, int y, int z, kw tile_entity) {
		if (tile_entity == null) {
			tileEntities.remove(key(x, y, z));
			return;
		}
		tile_entity.i = this;
		tile_entity.j = x;
		tile_entity.k = y;
		tile_entity.l = z;
		tileEntities.put(key(x, y, z), tile_entity);
	}

	/** Schedules the block's update in this many ticks. */
	public void a(int x, int y, int z, int id, int delay) {
		for (int[] update : scheduled) {
			if (update[0] == x && update[1] == y && update[2] == z && update[3] == id) {
				return;
			}
		}
		scheduled.add(new int[]{x, y, z, id, time + delay});
	}

	/** Powered. */
	public boolean x(int x, int y, int z) {
		return powered.contains(key(x, y, z));
	}

	/** Gives or takes power at a position; the block there and its neighbours are told. */
	public void setPower(int x, int y, int z, boolean power) {
		if (power ? powered.add(key(x, y, z)) : powered.remove(key(x, y, z))) {
			int id = a(x, y, z);
			if (id != 0) {
				pb.m[id].a(this, x, y, z, id);
			}
			h(x, y, z, id);
		}
	}

	/** Whether the chunk at the position is loaded: always. */
	public boolean j(int x, int y, int z) {
		// Never false here, unlike Minecraft, which gives false where the chunk is not loaded.
		return true;
	}

	/** Height of the world. */
	public int b() {
		return 128;
	}

	public ws B() {
		return info;
	}

	public boolean a(nn entity) {
		entity.f = nextEntityId++;
		entities.add(entity);
		return true;
	}

	public List a(Class type, wu box) {
		ArrayList list = new ArrayList();
		for (nn entity : entities) {
			if (!entity.G && type.isInstance(entity) && entity.y.a(box)) {
				list.add(entity);
			}
		}
		return list;
	}

	/** Live entities of the class. */
	public <T> List<T> entities(Class<T> type) {
		List<T> list = new ArrayList<T>();
		for (nn entity : entities) {
			if (!entity.G && type.isInstance(entity)) {
				list.add(type.cast(entity));
			}
		}
		return list;
	}

	/**
	 * Only the sound name is recorded and nothing plays, unlike Minecraft.
	 */
	public void a(double x, double y, double z, String sound, float volume, float pitch) {
		events.add(sound);
	}

	/**
	 * Only the particle name is recorded and nothing spawns.
	 */
	public void a(String particle, double x, double y, double z, double motion_x, double motion_y, double motion_z) {
		events.add(particle);
	}

	/** One tick: due scheduled updates, then every live entity's J_(); dead ones are dropped. */
	public void tick() {
		time++;
		for (Iterator<int[]> iterator = new ArrayList<int[]>(scheduled).iterator(); iterator.hasNext();) {
			int[] update = iterator.next();
			if (update[4] <= time) {
				scheduled.remove(update);
				if (a(update[0], update[1], update[2]) == update[3]) {
					pb.m[update[3]].a(this, update[0], update[1], update[2], r);
				}
			}
		}
		for (nn entity : new ArrayList<nn>(entities)) {
			if (!entity.G) {
				entity.J_();
			}
		}
		for (Iterator<nn> iterator = entities.iterator(); iterator.hasNext();) {
			if (iterator.next().G) {
				iterator.remove();
			}
		}
	}

	public void tick(int count) {
		for (int n = 0; n < count; n++) {
			tick();
		}
	}

	/** Blocks, tile entities and registered entities in one compound. */
	public ady save() {
		ady save = new ady();
		no block_list = new no();
		for (int[] stored : blocks.values()) {
			ady block = new ady();
			block.a("Id", stored[0]);
			block.a("Metadata", stored[1]);
			block.a("x", stored[2]);
			block.a("y", stored[3]);
			block.a("z", stored[4]);
			block_list.a(block);
		}
		save.a("Blocks", block_list);
		no tile_entity_list = new no();
		for (kw tile_entity : tileEntities.values()) {
			ady nbt = new ady();
			tile_entity.b(nbt);
			tile_entity_list.a(nbt);
		}
		save.a("TileEntities", tile_entity_list);
		no entity_list = new no();
		for (nn entity : entities) {
			String name = ModLoader.entityNames.get(entity.getClass());
			if (!entity.G && name != null) {
				ady nbt = new ady();
				nbt.a("id", name);
				entity.d(nbt);
				entity_list.a(nbt);
			}
		}
		save.a("Entities", entity_list);
		save.a("GameType", info.gameType);
		return save;
	}

	/** A new world from a compound written by save(). */
	public static xd load(ady save) {
		xd world = new xd();
		world.info.gameType = save.f("GameType");
		no block_list = save.n("Blocks");
		for (int n = 0; n < block_list.d(); n++) {
			ady block = (ady)block_list.a(n);
			int x = block.f("x"), y = block.f("y"), z = block.f("z");
			world.blocks.put(key(x, y, z), new int[]{block.f("Id"), block.f("Metadata"), x, y, z});
		}
		try {
			no tile_entity_list = save.n("TileEntities");
			for (int n = 0; n < tile_entity_list.d(); n++) {
				ady nbt = (ady)tile_entity_list.a(n);
				kw tile_entity = (kw)ModLoader.tileEntityClasses.get(nbt.j("id")).getConstructor().newInstance();
				tile_entity.a(nbt);
				world.a(tile_entity.j, tile_entity.k, tile_entity.l, tile_entity);
			}
			no entity_list = save.n("Entities");
			for (int n = 0; n < entity_list.d(); n++) {
				ady nbt = (ady)entity_list.a(n);
				nn entity = (nn)ModLoader.entityClasses.get(nbt.j("id")).getConstructor(xd.class).newInstance(world);
				entity.e(nbt);
				world.a(entity);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		return world;
	}
}
