package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;

/**
 * Stand-in for ModLoader, written from UgoCraft's calls; not ModLoader's code. It keeps what a mod
 * registers so that the stand-in game can use it.
 */
public class ModLoader {
	private static Minecraft minecraft;
	private static final Map<String, Integer> nextOverride = new HashMap<String, Integer>();
	private static int nextBlockModelId = 1000;

	public static final Map<Class, String> entityNames = new HashMap<Class, String>();
	public static final Map<String, Class> entityClasses = new HashMap<String, Class>();
	public static final Map<Class, Integer> entityIds = new HashMap<Class, Integer>();
	public static final Map<Class, String> tileEntityNames = new HashMap<Class, String>();
	public static final Map<String, Class> tileEntityClasses = new HashMap<String, Class>();
	/** Each recipe: the output stack, then the recipe's own array. */
	public static final List<Object[]> recipes = new ArrayList<Object[]>();

	/**
	 * Makes its own game when there is none, unlike ModLoader, which finds the running one.
	 */
	public static Minecraft getMinecraftInstance() {
		if (minecraft == null) {
			minecraft = new Minecraft();
		}
		return minecraft;
	}

	/** Reads the image and gives it the next index in the atlas. */
	public static int addOverride(String atlas, String path) {
		ej.read(path);
		int index = nextOverride.getOrDefault(atlas, 200);
		nextOverride.put(atlas, index + 1);
		return index;
	}

	public static int getUniqueBlockModelID(BaseModMp mod, boolean inventory_3d) {
		return nextBlockModelId++;
	}

	public static void registerEntityID(Class entity_class, String name, int id) {
		entityNames.put(entity_class, name);
		entityClasses.put(name, entity_class);
		entityIds.put(entity_class, id);
	}

	public static void registerTileEntity(Class tile_entity_class, String name) {
		tileEntityNames.put(tile_entity_class, name);
		tileEntityClasses.put(name, tile_entity_class);
	}

	/** The block's item is made from the class, with the block's id less 256. */
	public static void registerBlock(pb block, Class item_class) {
		try {
			item_class.getConstructor(int.class).newInstance(block.bO - 256);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Name key of a stack by its item's a(aan), of an item by its own stack, of a block by its name. */
	private static String nameKey(Object object) {
		if (object instanceof aan) {
			return ((aan)object).a().a((aan)object) + ".name";
		} else if (object instanceof yr) {
			return ((yr)object).a(new aan((yr)object)) + ".name";
		}
		return ((pb)object).getBlockName() + ".name";
	}

	public static void addName(Object object, String name) {
		addName(object, "en_US", name);
	}

	public static void addName(Object object, String language, String name) {
		adn.put(language, nameKey(object), name);
	}

	public static void addLocalization(String key, String value) {
		addLocalization(key, "en_US", value);
	}

	public static void addLocalization(String key, String language, String value) {
		adn.put(language, key, value);
	}

	/**
	 * Only kept in the list here, unlike ModLoader, which adds it to crafting.
	 */
	public static void addRecipe(aan output, Object[] recipe) {
		recipes.add(new Object[]{output, recipe});
	}

	public static void openGUI(yw player, vp screen) {
		getMinecraftInstance().a(screen);
	}
}
