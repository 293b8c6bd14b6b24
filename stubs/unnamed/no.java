package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft 1.2.5's NBT list, written from UgoCraft's calls; not the game's code. */
public class no {
	private final List<Object> values = new ArrayList<Object>();

	public void a(ady value) { values.add(value); }

	public int d() { return values.size(); }

	public Object a(int index) { return values.get(index); }
}
