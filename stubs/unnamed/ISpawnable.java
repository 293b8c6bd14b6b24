package unnamed;

/** Stand-in for ModLoaderMp's spawnable entity, written from UgoCraft's calls; not ModLoaderMp's code. */
public interface ISpawnable {
	void spawn(Packet230ModLoader packet);
}
