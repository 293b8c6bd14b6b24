package unnamed;

/** Stand-in for Minecraft 1.2.5's math helper, written from UgoCraft's calls; not the game's code. */
public class gk {
	/**
	 * Exact sine here, unlike the game's table lookup.
	 */
	public static float a(float radian) { return (float)Math.sin(radian); }

	public static float b(float radian) { return (float)Math.cos(radian); }

	public static int c(double value) { return (int)Math.floor(value); }

	public static float e(float value) { return Math.abs(value); }

	/** The larger of the two absolute values. */
	public static double a(double value1, double value2) { return Math.max(Math.abs(value1), Math.abs(value2)); }
}
