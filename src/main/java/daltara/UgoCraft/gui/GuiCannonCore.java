/*
 * Edits a cannon core's ControlParameter on one page holding a camouflage toggle and a two-flag
 * special-connect field. c() computes a 208 by 198 panel, builds the page buttons, the Done button
 * and both fields, and seeds the fields from the tile entity's ControlParameter. a(int, int,
 * float) shows the panel texture and title, calls the page buttons only when a neighbouring page
 * exists, then the Done button and page 0's fields; a(int, int, int) routes clicks the same way.
 * e() copies the field states back into that same ControlParameter, then either sends it as a
 * packet or calls tileEntityUgo.j(), chosen by p.l().
 */
package daltara.UgoCraft.gui;

import daltara.UgoCraft.ControlParameter;
import daltara.UgoCraft.EntityUgoCore;
import daltara.UgoCraft.TileEntityCore;

import org.lwjgl.opengl.GL11;

import unnamed.ModLoaderMp;
import unnamed.Packet230ModLoader;
import unnamed.abp;
import unnamed.adn;
import unnamed.mod_UgoCraft;
import unnamed.pb;
import unnamed.vp;

public class GuiCannonCore extends vp {
	private int gui_left, gui_top;
	private int gui_width, gui_height, gui_right;
	private String stringTitle;
	private int page, page_max;
	private abp guiPagePrev, guiPageNext;
	private GuiCamouflage guiCamouflage;
	private GuiSpecialConnect guiSpecialConnect;
	private abp guiButtonDone;
	private TileEntityCore tileEntityUgo;

	public GuiCannonCore(TileEntityCore tile_entity_ugo) {
		this.tileEntityUgo = tile_entity_ugo;
	}

	@Override
	public void c() {
		super.c();
		ControlParameter cp = tileEntityUgo.getControlParameter();
		this.gui_width = 208;
		this.gui_height = 198;
		// With q of 427, gui_left is (427 - 208) / 2 = 109 and gui_right is 317; the page buttons
		// sit 55 and 30 pixels left of gui_right.
		this.gui_left = (this.q - this.gui_width) / 2;
		this.gui_top = (this.r - this.gui_height) / 2;
		this.gui_right = this.gui_left + this.gui_width;

		adn string_translate = adn.a();
		this.stringTitle = string_translate.b("gui_string_cannon_core_setting");

		// A page_max of 1 leaves page 0 as the only page, so neither the << nor the >> test in a()
		// or in the click handler ever passes.
		this.page_max = 1;
		this.guiPagePrev = new abp(1, this.gui_right - 55, this.gui_top + 6, 20, 20, "<<");
		this.guiPageNext = new abp(2, this.gui_right - 30, this.gui_top + 6, 20, 20, ">>");

		// Done is 50 wide, centred in the panel and 10 pixels above its bottom edge: with gui_top
		// of 15 its y is 15 + 198 - 30 = 183.
		this.guiButtonDone = new abp(-1, this.gui_left + (this.gui_width - 50) / 2, this.gui_top + this.gui_height - 20 - 10, 50, 20, string_translate.b("gui_string_done"));

		int gui_pos_y = this.gui_top + 26;
		// Both fields are x-centred on GuiSpecialConnect.guiWidth, so they share one left edge;
		// the special-connect field starts 10 pixels below the camouflage field's height.
		this.guiCamouflage = new GuiCamouflage(this.p, (this.q - GuiSpecialConnect.guiWidth) / 2, gui_pos_y);
		this.guiCamouflage.setFlagCamouflage(cp.afterCamouflage);
		gui_pos_y += this.guiCamouflage.height + 10;
		this.guiSpecialConnect = new GuiSpecialConnect(this.p, (this.q - GuiSpecialConnect.guiWidth) / 2, gui_pos_y);
		// Index 0 of the special-connect field holds the pb.v flag and index 1 the pb.t flag; e()
		// relies on the same order when writing them back.
		this.guiSpecialConnect.setFlagSpecialConnect(0, cp.getFlagAllowConnection(pb.v));
		this.guiSpecialConnect.setFlagSpecialConnect(1, cp.getFlagAllowConnection(pb.t));
	}

	@Override
	public void a(int mouseX, int mouseY, float partialTicks) {
		k();
		int gui_tx = p.p.b("/daltara/UgoCraft/gui/gui.png");
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		p.p.b(gui_tx);
		b(this.gui_left, this.gui_top, 0, 0, this.gui_width, this.gui_height);


		this.u.b(this.stringTitle, this.gui_left + 10, this.gui_top + 6, 0x404040);

		if(0 < this.page){ this.guiPagePrev.a(this.p, mouseX, mouseY); }
		if(this.page < this.page_max - 1){ this.guiPageNext.a(this.p, mouseX, mouseY); }

		this.guiButtonDone.a(this.p, mouseX, mouseY);

		if(this.page == 0){
			this.guiCamouflage.drawCamouflageField(mouseX, mouseY, partialTicks);
			this.guiSpecialConnect.drawSpecialConnectField(mouseX, mouseY, partialTicks);
		}
		if(this.page == 1){

		}


		super.a(mouseX, mouseY, partialTicks);
	}

	public void e() {
		ControlParameter cp = tileEntityUgo.getControlParameter();

		// The flags go to setFlagAllowConnection in index order 0 then 1, matching how c() filled
		// them from pb.v and pb.t.
		cp.setFlagAllowConnection(this.guiSpecialConnect.getFlagSpecialConnect(0), this.guiSpecialConnect.getFlagSpecialConnect(1));
		cp.afterCamouflage = this.guiCamouflage.getFlagCamouflage();

		// Both branches come after the ControlParameter update, so the packet carries the new
		// values; it names the tile by its j, k and l values and is tagged ENTITY_TYPE_CANNON.
		if(this.p.l()){
			ModLoaderMp.sendPacket(ModLoaderMp.getModInstance(mod_UgoCraft.class), (Packet230ModLoader)cp.createPacket(
					this.tileEntityUgo.j, this.tileEntityUgo.k, this.tileEntityUgo.l,
					EntityUgoCore.ENTITY_TYPE_CANNON));
		}else{
			this.tileEntityUgo.j();
		}
	}

	@Override
	protected void a(int mouseX, int mouseY, int mouseButton){
		if(0 < this.page && this.guiPagePrev.c(this.p, mouseX, mouseY) && mouseButton == 0){
			this.p.C.a("random.click", 1.0F, 1.0F);
			this.page--;
		}
		if(this.page < this.page_max - 1 && this.guiPageNext.c(this.p, mouseX, mouseY) && mouseButton == 0){
			this.p.C.a("random.click", 1.0F, 1.0F);
			this.page++;
		}
		// The Done check is not gated on page, and the same click still reaches the page 0 fields
		// and super.a after p.a(null).
		if(this.guiButtonDone.c(this.p, mouseX, mouseY) && mouseButton == 0){
			this.p.C.a("random.click", 1.0F, 1.0F);
			this.p.a(null);
		}

		// Page handling runs after the page buttons, so it sees any page value they just changed.
		if(this.page == 0){
			this.guiCamouflage.mousePressed(this.p, mouseX, mouseY, mouseButton);
			this.guiSpecialConnect.mousePressed(this.p, mouseX, mouseY, mouseButton);
		}else if(this.page == 1){

		}
		super.a(mouseX, mouseY, mouseButton);
	}

	public boolean b(){
		return false;
	}
}
