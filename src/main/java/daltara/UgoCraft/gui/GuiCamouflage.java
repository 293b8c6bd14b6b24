/*
 * Provides a toggle for a camouflage flag: a title line with a 50-wide button under it, whose text
 * switches between the translated disable and enable strings. The owning screen forwards its
 * drawing and clicks here, seeds the state with setFlagCamouflage and reads it back with
 * getFlagCamouflage.
 */
package daltara.UgoCraft.gui;

import net.minecraft.client.Minecraft;

import unnamed.ModLoader;
import unnamed.abp;
import unnamed.adn;
import unnamed.agu;
import unnamed.oo;

public class GuiCamouflage extends oo {
	public static final int guiWidth = 160;
	public static final int guiHeight;
	protected Minecraft minecraft;
	private int xPosition, yPosition;
	private String titleString;
	private agu textFieldTitle;
	private String[] stringSw;
	private abp button;
	private boolean flagCamouflage;

	public int width, height;

	static {
		guiHeight = 0;
	}

	public GuiCamouflage(Minecraft mc, int x, int y) {
		this.minecraft = mc;
		this.xPosition = x;
		this.yPosition = y;
		adn string_translate = adn.a();
		this.titleString = string_translate.b("gui_string_plate_camoflage");
		this.stringSw = new String[]{string_translate.b("gui_string_disable"), string_translate.b("gui_string_enable")};
		// The button starts q.b + 2 pixels below yPosition, and height adds the button's 20: with
		// q.b of 9, height is 9 + 2 + 20 = 31.
		int gui_pos_y = yPosition + ModLoader.getMinecraftInstance().q.b + 2;
		this.button = new abp(0, this.xPosition, gui_pos_y, 50, 20, stringSw[0]);

		this.width = guiWidth;
		this.height = ModLoader.getMinecraftInstance().q.b + 2 + 20;
	}

	public void drawCamouflageField(int mouseX, int mouseY, float partialTicks){
		this.minecraft.q.b(this.titleString, xPosition, yPosition, 0x404040);
		this.button.a(this.minecraft, mouseX, mouseY);
	}

	public boolean mousePressed(Minecraft mc, int x, int y, int b){
		// A press counts only with button 0, inside the 160-wide box and on the button itself;
		// stringSw index 0 is the disable text and index 1 the enable text, picked by the flag.
		if(this.xPosition <= x && x < this.xPosition + this.width && this.yPosition <= y && y < this.yPosition + this.height && b == 0){
			if(this.button.c(mc, x, y)){
				mc.C.a("random.click", 1.0F, 1.0F);
				this.flagCamouflage = !this.flagCamouflage;
				this.button.e = this.stringSw[this.flagCamouflage ? 1 : 0];
				return true;
			}
		}
		return false;
	}

	public boolean getFlagCamouflage(){
		return this.flagCamouflage;
	}

	public void setFlagCamouflage(boolean flag){
		this.flagCamouflage = flag;
		// Rewriting button.e here keeps the button text in step with a flag set from outside, as
		// mousePressed does for clicks.
		this.button.e = this.stringSw[this.flagCamouflage ? 1 : 0];
	}
}
