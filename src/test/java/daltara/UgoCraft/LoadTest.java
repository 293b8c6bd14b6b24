/*
 * Starts a new world through Game and checks that loading the mod left each registration in place:
 * the three block slots and their ItemBlockMetadata forms, the control panel and plate items,
 * entity, network and tile entity ids, the recipe outputs in order, English and Japanese names,
 * GUI id 105 and the two entity renderers.
 */
package daltara.UgoCraft;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import daltara.UgoCraft.render.RenderEntityBlock;
import daltara.UgoCraft.render.RenderUgo;

import unnamed.ModLoader;
import unnamed.ModLoaderMp;
import unnamed.aan;
import unnamed.adn;
import unnamed.mod_UgoCraft;
import unnamed.pb;
import unnamed.yr;

class LoadTest {
	/**
	 * Sets the language on the shared adn.a() object before the lookup, so it stays set for any
	 * later lookup until changed; the key is whatever stack.a().a(stack) returns with ".name"
	 * appended.
	 */
	private static String name(aan stack, String language) {
		adn.a().language = language;
		return adn.a().b(stack.a().a(stack) + ".name");
	}

	@Test
	void loadRegistersBlocksItemsEntitiesRecipesNamesAndRenderers() {
		Game.newWorld();
		assertSame(mod_UgoCraft.blockCore, pb.m[175]);
		assertSame(mod_UgoCraft.blockMarker, pb.m[170]);
		assertSame(mod_UgoCraft.blockSearchControl, pb.m[171]);
		for (int id : new int[]{175, 170, 171}) {
			assertTrue(yr.d[id] instanceof ItemBlockMetadata, "item of block " + id);
		}
		// Item slots sit 256 above the configured ids, so 12800 and 12801 land at 13056 and 13057.
		assertSame(mod_UgoCraft.itemControlPanel, yr.d[256 + 12800]);
		assertTrue(yr.d[256 + 12801] instanceof ItemSearchControlPlate);

		assertEquals(70, ModLoader.entityIds.get(EntityUgoCore.class));
		assertEquals(71, ModLoader.entityIds.get(EntityBlock.class));
		assertSame(EntityUgoCore.class, ModLoader.entityClasses.get("EntityUgo"));
		assertSame(EntityBlock.class, ModLoader.entityClasses.get("EntityBlock"));
		assertSame(EntityUgoCore.class, ModLoaderMp.netEntities.get(230));
		assertSame(EntityBlock.class, ModLoaderMp.netEntities.get(231));
		assertSame(TileEntityCore.class, ModLoader.tileEntityClasses.get("Ugo-Core"));
		assertSame(TileEntitySearchControlBlock.class, ModLoader.tileEntityClasses.get("Ugo-SearchControl"));
		assertSame(TileEntityMarker.class, ModLoader.tileEntityClasses.get("Ugo-Marker"));

		List<String> outputs = new ArrayList<String>();
		// Index 0 of each recipe entry is cast to aan and written as a c:i()xa string, so one
		// assert checks the whole ordered list, duplicates included.
		for (Object[] recipe : ModLoader.recipes) {
			aan output = (aan)recipe[0];
			outputs.add(output.c + ":" + output.i() + "x" + output.a);
		}
		int panel = mod_UgoCraft.itemControlPanel.bQ, plate = mod_UgoCraft.itemSearchControlPlate.bQ;
		// "170:1x1" appears twice, so the comparison also checks how many recipes yield that
		// output.
		assertEquals(Arrays.asList("175:0x1", "175:1x1", "175:2x1", "170:0x1", "170:1x1", "170:1x1",
				panel + ":0x1", plate + ":1x16", plate + ":2x16"), outputs);

		// Each row gives the first and third aan constructor arguments, then the expected English
		// and Japanese names; the plate and panel rows take their ids from the items' bQ fields.
		String[][] names = {
			{"175", "0", "Core block(rotation)", "コアブロック(回転)"},
			{"175", "1", "Core block(slide)", "コアブロック(スライド)"},
			{"175", "2", "Core block(cannon)", "コアブロック(大砲)"},
			{"170", "0", "Marker block(off)", "マーカーブロック(OFF)"},
			{"170", "1", "Marker block(on)", "マーカーブロック(ON)"},
			{"" + plate, "1", "Insulation plate", "両面遮断プレート"},
			{"" + plate, "2", "One way plate", "片面遮断プレート"},
			{"" + panel, "0", "Control panel", "コントロールパネル"},
		};
		for (String[] row : names) {
			aan stack = new aan(Integer.parseInt(row[0]), 1, Integer.parseInt(row[1]));
			assertEquals(row[2], name(stack, "en_US"));
			assertEquals(row[3], name(stack, "ja_JP"));
		}
		// The language is still ja_JP from the loop's last row, which is why this GUI string is
		// expected in Japanese before switching back to en_US.
		assertEquals("完了", adn.a().b("gui_string_done"));
		adn.a().language = "en_US";
		assertEquals("Cannon core chamber", adn.a().b("gui_string_cannon_core_fuel_setting"));
		assertEquals("Plate camoflage", adn.a().b("gui_string_plate_camoflage"));

		assertSame(Game.mod, ModLoaderMp.guis.get(105));
		assertTrue(Game.renderers.get(EntityUgoCore.class) instanceof RenderUgo);
		assertTrue(Game.renderers.get(EntityBlock.class) instanceof RenderEntityBlock);
	}
}
