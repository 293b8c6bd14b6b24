package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for Minecraft 1.2.5's render engine, written from UgoCraft's calls; not the game's
 * code. A texture is read from the class path and fails when it is missing; the game's own
 * atlases /terrain.png and /gui/items.png are built in.
 */
public class ej {
	private final Map<String, Integer> textures = new HashMap<String, Integer>();
	/** Texture bound last. */
	public int bound;

	/** Checks that the image on the class path is a readable image. */
	public static void read(String path) {
		if (path.equals("/terrain.png") || path.equals("/gui/items.png")) {
			return;
		}
		try (InputStream in = ej.class.getResourceAsStream(path)) {
			if (in == null || ImageIO.read(in) == null) {
				throw new IllegalStateException("texture missing: " + path);
			}
		} catch (IOException e) {
			throw new IllegalStateException("texture unreadable: " + path, e);
		}
	}

	public int b(String path) {
		Integer id = textures.get(path);
		if (id == null) {
			read(path);
			id = textures.size() + 1;
			textures.put(path, id);
		}
		return id;
	}

	/** Binds the texture. */
	public void b(int id) {
		bound = id;
	}
}
