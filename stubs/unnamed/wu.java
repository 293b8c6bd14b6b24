package unnamed;

/** Stand-in for Minecraft 1.2.5's axis-aligned box, written from UgoCraft's calls; not the game's code. */
public class wu {
	public double a, b, c, d, e, f;

	public static wu a(double min_x, double min_y, double min_z, double max_x, double max_y, double max_z) {
		return new wu().c(min_x, min_y, min_z, max_x, max_y, max_z);
	}

	public wu c(double min_x, double min_y, double min_z, double max_x, double max_y, double max_z) {
		a = min_x;
		b = min_y;
		c = min_z;
		d = max_x;
		e = max_y;
		f = max_z;
		return this;
	}

	/** Overlaps the other box. */
	public boolean a(wu other) {
		return other.d > a && other.a < d && other.e > b && other.b < e && other.f > c && other.c < f;
	}
}
