package unnamed;

/** Stand-in for ModLoaderMp's mod packet, written from UgoCraft's calls; not ModLoaderMp's code. */
public class Packet230ModLoader extends abs {
	public int packetType;
	public int[] dataInt = new int[0];
	public float[] dataFloat = new float[0];
	public String[] dataString = new String[0];
}
