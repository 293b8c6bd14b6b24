package unnamed;

/**
 * Stand-in for Minecraft 1.2.5's item class, written from UgoCraft's calls; not the game's code.
 * Item ids are 256 above the id given to the constructor; every block gets a block item.
 */
public class yr {
	public static final yr[] d = new yr[32000];

	public static final yr i = new yr(4);
	public static final yr o = new yr(9);
	public static final yr D = new yr(24);
	public static final yr M = new yr(33);
	public static final yr aC = new yr(75);
	public static final yr aM = new yr(80);
	public static final yr aW = new yr(95);

	static {
		for (pb block : pb.m) {
			if (block != null && d[block.bO] == null) {
				new vd(block.bO - 256);
			}
		}
	}

	public final int bQ;
	public int maxStackSize = 64;
	private int iconIndex;
	private String name;

	public yr(int id) {
		bQ = 256 + id;
		d[bQ] = this;
	}

	public yr e(int icon) {
		iconIndex = icon;
		return this;
	}

	public yr f(int max_stack_size) {
		maxStackSize = max_stack_size;
		return this;
	}

	public yr a(String item_name) {
		name = "item." + item_name;
		return this;
	}

	/**
	 * This and a(boolean) ignore their argument here, while the item in Minecraft stores both.
	 */
	public yr g(int max_damage) { return this; }

	public yr a(boolean has_subtypes) { return this; }

	/** Icon index for a damage value. */
	public int b(int damage) { return iconIndex; }

	/** Metadata a block item places for a damage value. */
	public int a(int damage) { return 0; }

	/** Name key of a stack. */
	public String a(aan stack) { return name; }

	/** Use on a block face; true when used. */
	public boolean a(aan stack, yw player, xd world, int x, int y, int z, int side) { return false; }
}
