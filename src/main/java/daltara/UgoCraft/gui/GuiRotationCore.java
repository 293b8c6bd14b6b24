/*
 * Edits a rotation core's ControlParameter across two pages: page 0 holds max-acceleration and
 * acceleration number fields plus a direction toggle, and page 1 holds the camouflage and
 * special-connect fields. c() seeds every widget from the tile entity's ControlParameter,
 * splitting accelerationAngle into a number field filled through gk.e and the
 * rotationDirectionRight flag. The click handler keeps the acceleration field's upper bound equal
 * to the max-acceleration value. e() writes everything back, re-applying the sign to the
 * acceleration, then sends a packet or calls tileEntityUgo.j() depending on p.l().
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
import unnamed.gk;
import unnamed.mod_UgoCraft;
import unnamed.pb;
import unnamed.vp;

public class GuiRotationCore extends vp {
	private int gui_left, gui_top;
	private int gui_width, gui_height, gui_right;
	private String stringTitle;
	private int page, page_max;
	private abp guiPagePrev, guiPageNext;
	private GuiNumField guiNumFieldMaxAcceleration;
	private GuiNumField guiNumFieldAcceleration;
	private abp guiButtonRotationDirection;
	private boolean rotationDirectionRight;
	private GuiCamouflage guiCamouflage;
	private GuiSpecialConnect guiSpecialConnect;
	private abp guiButtonDone;
	private TileEntityCore tileEntityUgo;

	public GuiRotationCore(TileEntityCore tile_entity_ugo) {
		this.tileEntityUgo = tile_entity_ugo;
	}

	@Override
	public void c() {
		super.c();
		ControlParameter cp = tileEntityUgo.getControlParameter();

		// A zero or negative accelerationAngle opens as left, so an angle of 0 is written back by
		// e() as the negated field value.
		this.rotationDirectionRight = (0.0F < cp.accelerationAngle) ? true : false;
		this.gui_width = 208;
		this.gui_height = 198;
		this.gui_left = (this.q - this.gui_width) / 2;
		this.gui_top = (this.r - this.gui_height) / 2;
		this.gui_right = this.gui_left + this.gui_width;
		// num_field_left centres a 158-wide GuiNumField: with q of 427 it is (427 - 158) / 2 =
		// 134.
		int num_field_left = (this.q - GuiNumField.guiWidth) / 2;

		adn string_translate = adn.a();
		this.stringTitle = string_translate.b("gui_string_rotation_core_setting");

		this.page_max = 2;
		this.guiPagePrev = new abp(1, this.gui_right - 55, this.gui_top + 6, 20, 20, "<<");
		this.guiPageNext = new abp(2, this.gui_right - 30, this.gui_top + 6, 20, 20, ">>");

		int gui_pos_y = this.gui_top + 26;
		this.guiNumFieldMaxAcceleration = new GuiNumField(this, this.p, num_field_left, gui_pos_y, string_translate.b("gui_string_max_acceleration"), false);
		// Max acceleration is held to 1..1000 and filled before the acceleration field is built,
		// so the bound handed on below is already clamped: a stored 2000 becomes 1000.
		this.guiNumFieldMaxAcceleration.setMinMaxNum(1, 1000);
		this.guiNumFieldMaxAcceleration.setResetNum(1);
		this.guiNumFieldMaxAcceleration.setNum((int)cp.maxAccelerationAngle);
		gui_pos_y += this.guiNumFieldMaxAcceleration.height + 10;
		this.guiNumFieldAcceleration = new GuiNumField(this, this.p, num_field_left, gui_pos_y, string_translate.b("gui_string_acceleration"), false);
		// The acceleration field's bounds are set before its setNum so the stored value is clamped
		// to 1..max; setMinMaxNum itself already lifts the starting 0 to 1.
		this.guiNumFieldAcceleration.setMinMaxNum(1, this.guiNumFieldMaxAcceleration.getNum());
		this.guiNumFieldAcceleration.setResetNum(1);
		this.guiNumFieldAcceleration.setNum((int)gk.e(cp.accelerationAngle));
		int button_rd_left = (this.q - 100) / 2;
		gui_pos_y += this.guiNumFieldAcceleration.height + 10;
		// The direction button is 100 wide, centred and 10 pixels under the acceleration field;
		// its label comes from rotationDirectionRight, which is why that flag is set at the top of
		// c().
		this.guiButtonRotationDirection = new abp(1, button_rd_left, gui_pos_y, 100, 20, this.getGuiButtonRotationDirectionString());

		// gui_pos_y restarts at the panel top because page 1's widgets share the area of page 0's,
		// and a() and the click handler only handle one page at a time.
		gui_pos_y = this.gui_top + 26;
		this.guiCamouflage = new GuiCamouflage(this.p, (this.q - GuiSpecialConnect.guiWidth) / 2, gui_pos_y);
		this.guiCamouflage.setFlagCamouflage(cp.afterCamouflage);
		gui_pos_y += this.guiCamouflage.height + 10;
		this.guiSpecialConnect = new GuiSpecialConnect(this.p, (this.q - GuiSpecialConnect.guiWidth) / 2, gui_pos_y);
		this.guiSpecialConnect.setFlagSpecialConnect(0, cp.getFlagAllowConnection(pb.v));
		this.guiSpecialConnect.setFlagSpecialConnect(1, cp.getFlagAllowConnection(pb.t));

		this.guiButtonDone = new abp(-1, this.gui_left + (this.gui_width - 50) / 2, this.gui_top + this.gui_height - 20 - 10, 50, 20, string_translate.b("gui_string_done"));
	}

	private String getGuiButtonRotationDirectionString() {
		adn string_translate = adn.a();
		if (this.rotationDirectionRight)
		{
			return string_translate.b("gui_string_rotation_direction_right");
		}else{
			return string_translate.b("gui_string_rotation_direction_left");
		}
	}

	@Override
	public void a(int mouseX, int mouseY, float partialTicks) {
		k();
		int gui_tx = p.p.b("/daltara/UgoCraft/gui/gui.png");
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		p.p.b(gui_tx);
		b(this.gui_left, this.gui_top, 0, 0, this.gui_width, this.gui_height);


		this.u.b(this.stringTitle, this.gui_left + 10, this.gui_top + 6, 0x404040);

		// With page_max of 2, << appears only on page 1 and >> only on page 0.
		if(0 < this.page){ this.guiPagePrev.a(this.p, mouseX, mouseY); }
		if(this.page < this.page_max - 1){ this.guiPageNext.a(this.p, mouseX, mouseY); }

		this.guiButtonDone.a(this.p, mouseX, mouseY);

		if(this.page == 0){
			this.guiNumFieldMaxAcceleration.drawNumField(mouseX, mouseY, partialTicks);
			this.guiNumFieldAcceleration.drawNumField(mouseX, mouseY, partialTicks);
			this.guiButtonRotationDirection.a(this.p, mouseX, mouseY);
		}else if(this.page == 1){
			this.guiCamouflage.drawCamouflageField(mouseX, mouseY, partialTicks);
			this.guiSpecialConnect.drawSpecialConnectField(mouseX, mouseY, partialTicks);
		}
		super.a(mouseX, mouseY, partialTicks);
	}

	public void e() {
		ControlParameter cp = tileEntityUgo.getControlParameter();

		cp.maxAccelerationAngle = this.guiNumFieldMaxAcceleration.getNum();
		// Example: a field value of 30 with rotationDirectionRight false stores -30; the max field
		// value is stored as is.
		cp.accelerationAngle = this.rotationDirectionRight ? this.guiNumFieldAcceleration.getNum() : -this.guiNumFieldAcceleration.getNum();
		cp.setFlagAllowConnection(this.guiSpecialConnect.getFlagSpecialConnect(0), this.guiSpecialConnect.getFlagSpecialConnect(1));
		cp.afterCamouflage = this.guiCamouflage.getFlagCamouflage();

		// The packet is built after all four values are updated; it names the tile by its j, k and
		// l values and is tagged ENTITY_TYPE_ROTATION.
		if(this.p.l()){
			ModLoaderMp.sendPacket(ModLoaderMp.getModInstance(mod_UgoCraft.class), (Packet230ModLoader)cp.createPacket(
					this.tileEntityUgo.j, this.tileEntityUgo.k, this.tileEntityUgo.l,
					EntityUgoCore.ENTITY_TYPE_ROTATION));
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
		if(this.guiButtonDone.c(this.p, mouseX, mouseY) && mouseButton == 0){
			this.p.C.a("random.click", 1.0F, 1.0F);
			this.p.a(null);
		}

		if(this.page == 0){

			// When the max field takes a click, its new value becomes the acceleration field's
			// upper bound and setNum re-clamps: with acceleration 40, lowering max from 50 to 40
			// leaves 40, and lowering it to 30 drops acceleration to 30.
			if(this.guiNumFieldMaxAcceleration.mousePressed(this.p, mouseX, mouseY, mouseButton)){
				this.guiNumFieldAcceleration.setMinMaxNum(this.guiNumFieldAcceleration.getMinNum(), this.guiNumFieldMaxAcceleration.getNum());
			}
			// The acceleration field is handled after the bound update, so a press in its box
			// already works against the new limit.
			this.guiNumFieldAcceleration.mousePressed(this.p, mouseX, mouseY, mouseButton);
			if(this.guiButtonRotationDirection.c(this.p, mouseX, mouseY) && mouseButton == 0){
				this.p.C.a("random.click", 1.0F, 1.0F);
				// The flag and the button text are updated together, so e() and the label stay in
				// step.
				this.rotationDirectionRight = !this.rotationDirectionRight;
				this.guiButtonRotationDirection.e = this.getGuiButtonRotationDirectionString();
			}

		}else if(this.page == 1){

			// Page 1 clicks go to both fields; each checks its own box, so only the one under the
			// pointer reacts.
			this.guiCamouflage.mousePressed(this.p, mouseX, mouseY, mouseButton);
			this.guiSpecialConnect.mousePressed(this.p, mouseX, mouseY, mouseButton);
		}
		super.a(mouseX, mouseY, mouseButton);
	}

	public boolean b(){
		return false;
	}
}
