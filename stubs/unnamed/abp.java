package unnamed;

import net.minecraft.client.Minecraft;

/** Stand-in for Minecraft 1.2.5's button, written from UgoCraft's calls; not the game's code. */
public class abp extends oo {
	/** Label. */
	public String e;
	/** Id. */
	public int f;
	public final int xPosition, yPosition, width, height;

	public abp(int id, int x, int y, int button_width, int button_height, String label) {
		f = id;
		xPosition = x;
		yPosition = y;
		width = button_width;
		height = button_height;
		e = label;
	}

	/** Draws the label. */
	public void a(Minecraft mc, int mouse_x, int mouse_y) {
		mc.q.b(e, xPosition + 2, yPosition + (height - 8) / 2, 0xE0E0E0);
	}

	/** The point is on the button. */
	public boolean c(Minecraft mc, int mouse_x, int mouse_y) {
		return xPosition <= mouse_x && yPosition <= mouse_y && mouse_x < xPosition + width && mouse_y < yPosition + height;
	}
}
