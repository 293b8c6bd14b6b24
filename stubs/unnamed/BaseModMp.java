package unnamed;

import java.util.Map;

/** Stand-in for ModLoaderMp's mod base class, written from UgoCraft's calls; not ModLoaderMp's code. */
public abstract class BaseModMp {
	protected BaseModMp() {
		ModLoaderMp.mods.add(this);
	}

	public abstract void load();

	public abstract String getVersion();

	public void addRenderer(Map map) {}

	public vp handleGUI(int gui_id) { return null; }

	public void keyboardEvent(afu key_binding) {}

	public boolean renderWorldBlock(vl render_blocks, ali access, int x, int y, int z, pb block, int render_id) { return false; }

	public void handlePacket(Packet230ModLoader packet) {}

	public void handleTileEntityPacket(int x, int y, int z, int packet_id, int[] ints, float[] floats, String[] strings) {}
}
