package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft 1.2.5's entity data watcher, written from UgoCraft's calls; not the game's code. */
public class ut {
	private final Map<Integer, Object> values = new HashMap<Integer, Object>();

	public void a(int id, Object value) {
		// A taken id is overwritten here, while Minecraft throws on a duplicate.
		values.put(id, value);
	}

	public void b(int id, Object value) {
		values.put(id, value);
	}

	public int c(int id) {
		return (Integer)values.get(id);
	}
}
