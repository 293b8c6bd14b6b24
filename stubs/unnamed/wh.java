package unnamed;

/** Stand-in for Minecraft 1.2.5's map colour of a material, written from UgoCraft's calls; not the game's code. */
public class wh {
	public static final wh h = new wh();
}
