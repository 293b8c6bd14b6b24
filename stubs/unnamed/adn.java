package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft 1.2.5's string translation, written from UgoCraft's calls; not the game's
 * code. b(key) gives what addName/addLocalization gave in the chosen language, else in English,
 * else the key.
 */
public class adn {
	private static final adn instance = new adn();
	public static final Map<String, Map<String, String>> table = new HashMap<String, Map<String, String>>();
	public String language = "en_US";

	public static adn a() {
		return instance;
	}

	public static void put(String language, String key, String value) {
		table.computeIfAbsent(language, l -> new HashMap<String, String>()).put(key, value);
	}

	public String b(String key) {
		for (String lang : new String[]{language, "en_US"}) {
			Map<String, String> strings = table.get(lang);
			if (strings != null && strings.containsKey(key)) {
				return strings.get(key);
			}
		}
		return key;
	}
}
