package unnamed;

/** Stand-in for Minecraft 1.2.5's network packet, written from UgoCraft's calls; not the game's code. */
public class abs {
}
