package unnamed;

import net.minecraft.client.Minecraft;

/**
 * Stand-in for Minecraft 1.2.5's screen, written from UgoCraft's calls; not the game's code.
 * p Minecraft, q and r width and height, u the font.
 */
public class vp extends oo {
	public Minecraft p;
	public int q;
	public int r;
	public nl u;

	/** Opened. */
	public void c() {}

	/** Drawn. */
	public void a(int mouse_x, int mouse_y, float partial_ticks) {}

	/** Closed. */
	public void e() {}

	/** Clicked. */
	protected void a(int mouse_x, int mouse_y, int button) {}

	/** A player's click: goes to a(x, y, button). */
	public void clicked(int mouse_x, int mouse_y, int button) { a(mouse_x, mouse_y, button); }

	/** Pauses the game. */
	public boolean b() { return true; }

	/** Draws the dark background: GL work, nothing here. */
	public void k() {}
}
