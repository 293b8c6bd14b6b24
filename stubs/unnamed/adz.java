package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft 1.2.5's tessellator, written from UgoCraft's calls; not the game's code.
 * It keeps every face drawn with the brightness and shade set at the time.
 */
public class adz {
	public static final adz a = new adz();
	public final List<Face> faces = new ArrayList<Face>();
	private int brightness = 0xF000F0;
	private float shade = 1.0F;

	public static final class Face {
		public final pb block;
		public final int side, texture, brightness;
		public final double x, y, z;
		public final float shade;

		Face(pb block, int side, double x, double y, double z, int texture, int brightness, float shade) {
			this.block = block;
			this.side = side;
			this.x = x;
			this.y = y;
			this.z = z;
			this.texture = texture;
			this.brightness = brightness;
			this.shade = shade;
		}
	}

	public void b(int value) {
		brightness = value;
	}

	/** Colour; the mod gives grey shades, kept as the red part. */
	public void a(float red, float green, float blue) {
		shade = red;
	}

	void face(pb block, int side, double x, double y, double z, int texture) {
		faces.add(new Face(block, side, x, y, z, texture, brightness, shade));
	}
}
