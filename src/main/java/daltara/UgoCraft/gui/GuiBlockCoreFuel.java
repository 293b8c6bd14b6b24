/*
 * Lays out a 181 by 168 panel: c() computes its offsets and translated title once, and a(float,
 * int, int) uses them with the gui_fuel.png texture and the title text.
 */
package daltara.UgoCraft.gui;

import daltara.UgoCraft.ContainerBlockCoreFuel;

import org.lwjgl.opengl.GL11;

import unnamed.adn;
import unnamed.gb;

public class GuiBlockCoreFuel extends gb {
	private int gui_left, gui_top;
	private int gui_width, gui_height, gui_right;
	private String stringTitle;

	public GuiBlockCoreFuel(ContainerBlockCoreFuel container) {
		super(container);
	}

	@Override
	public void c() {
		super.c();
		gui_width = 181;
		gui_height = 168;
		// With q of 427, gui_left is (427 - 181) / 2 = 123; gui_top does the same with r and the
		// height of 168.
		gui_left = (q - gui_width) / 2;
		gui_top = (r - gui_height) / 2;

		adn string_translate = adn.a();
		stringTitle = string_translate.b("gui_string_cannon_core_fuel_setting");
	}

	protected void a(float partialTicks, int mouseX, int mouseY) {
		//GRの登録
		int gui_tx = p.p.b("/daltara/UgoCraft/gui/gui_fuel.png");

		//背景の描画
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		// The glColor4f call just before sets the current colour to opaque white, so the textured
		// output that follows is not tinted by earlier GL colour state.
		p.p.b(gui_tx);
		b(gui_left, gui_top, 0, 0, gui_width, gui_height);

		//タイトルの表示
		u.b(stringTitle, gui_left + 10, gui_top + 6, 0x404040);
	}
}
