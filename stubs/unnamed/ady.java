package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft 1.2.5's NBT compound, written from UgoCraft's calls; not the game's code.
 * Typed values by key in memory; a missing key or another type reads as 0, false, "" or empty.
 */
public class ady {
	private final Map<String, Object> values = new HashMap<String, Object>();

	public void a(String key, int value) { values.put(key, value); }
	public void a(String key, float value) { values.put(key, value); }
	public void a(String key, double value) { values.put(key, value); }
	public void a(String key, String value) { values.put(key, value); }
	public void a(String key, boolean value) { values.put(key, value); }
	public void a(String key, ady value) { values.put(key, value); }
	public void a(String key, no value) { values.put(key, value); }

	public int f(String key) { Object v = values.get(key); return v instanceof Integer ? (Integer)v : 0; }
	public float h(String key) { Object v = values.get(key); return v instanceof Float ? (Float)v : 0.0F; }
	public double i(String key) { Object v = values.get(key); return v instanceof Double ? (Double)v : 0.0D; }
	public String j(String key) { Object v = values.get(key); return v instanceof String ? (String)v : ""; }
	public boolean o(String key) { Object v = values.get(key); return v instanceof Boolean && (Boolean)v; }
	public no n(String key) { Object v = values.get(key); return v instanceof no ? (no)v : new no(); }

	/** Compound under the key, a new empty one when there is none. */
	public ady k(String key) { Object v = values.get(key); return v instanceof ady ? (ady)v : new ady(); }

	/** Whatever the key holds, or null. */
	public Object b(String key) { return values.get(key); }

	/** Holds the key. */
	public boolean c(String key) { return values.containsKey(key); }
}
