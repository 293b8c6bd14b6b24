package unnamed;

/** Stand-in for Minecraft 1.2.5's key binding, written from UgoCraft's calls; not the game's code. */
public class afu {
}
