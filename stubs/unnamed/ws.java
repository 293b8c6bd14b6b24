package unnamed;

/** Stand-in for Minecraft 1.2.5's world info, written from UgoCraft's calls; not the game's code. */
public class ws {
	/** 0 survival, 1 creative. */
	public int gameType;

	public int q() {
		return gameType;
	}
}
