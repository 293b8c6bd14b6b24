package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft 1.2.5's font renderer, written from UgoCraft's calls; not the game's code. */
public class nl {
	/** Line height. */
	public int b = 9;
	/** Every string drawn, in order. */
	public final List<String> drawn = new ArrayList<String>();

	public void b(String text, int x, int y, int color) {
		drawn.add(text);
	}
}
