package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for ModLoaderMp, written from UgoCraft's calls; not ModLoaderMp's code. It keeps what
 * is registered and sent, and spawns a client entity from a server packet.
 */
public class ModLoaderMp {
	public static final List<BaseModMp> mods = new ArrayList<BaseModMp>();
	public static final Map<Integer, Class> netEntities = new HashMap<Integer, Class>();
	public static final Map<Integer, BaseModMp> guis = new HashMap<Integer, BaseModMp>();
	public static final List<Packet230ModLoader> sent = new ArrayList<Packet230ModLoader>();

	public static void registerNetClientHandlerEntity(Class entity_class, boolean spawnable, int net_id) {
		netEntities.put(net_id, entity_class);
	}

	public static void registerGUI(BaseModMp mod, int gui_id) {
		guis.put(gui_id, mod);
	}

	/**
	 * Only kept in sent here, unlike ModLoaderMp, which sends it.
	 */
	public static void sendPacket(BaseModMp mod, Packet230ModLoader packet) {
		sent.add(packet);
	}

	public static BaseModMp getModInstance(Class mod_class) {
		for (BaseModMp mod : mods) {
			if (mod_class.isInstance(mod)) {
				return mod;
			}
		}
		return null;
	}

	/** A server's spawn packet: the entity registered under the net id is made in the client world. */
	public static nn spawnEntity(int net_id, Packet230ModLoader packet) throws ReflectiveOperationException {
		xd world = ModLoader.getMinecraftInstance().f;
		nn entity = (nn)netEntities.get(net_id).getConstructor(xd.class).newInstance(world);
		world.a(entity);
		((ISpawnable)entity).spawn(packet);
		return entity;
	}
}
