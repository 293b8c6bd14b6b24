package daltara.UgoCraft;

/**
 * A position in the world, equal by position, with the group that reserved it.
 */
public class WorldLocationData extends LocationData {
	/**
	 * The constructor leaves this null until a group reserves the position.
	 */
	public String groupId;

	public WorldLocationData(int x, int y, int z) {
		super(x, y, z);
	}
}
