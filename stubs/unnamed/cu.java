package unnamed;

/** Stand-in for Minecraft 1.2.5's block step sound, written from UgoCraft's calls; not the game's code. */
public class cu {
}
