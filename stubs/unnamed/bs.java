package unnamed;

/** Stand-in for Minecraft 1.2.5's sound manager, written from UgoCraft's calls; not the game's code. */
public class bs {
	/** Plays a sound: no sound here. */
	public void a(String sound, float volume, float pitch) {
	}
}
