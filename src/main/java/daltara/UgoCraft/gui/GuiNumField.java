/*
 * Provides a titled integer input: a text field flanked by step buttons of -100, -10, -1, +1, +10
 * and +100, a reset button and, when sw_field_flag is set, a sign-flip button. The value lives in
 * num and is kept inside [minNum, maxNum] by setNum, which every change funnels through and which
 * also writes the value into the text field. The owning screen forwards drawing and clicks to
 * drawNumField and mousePressed, reads getNum, and stacks fields using width and height.
 */
package daltara.UgoCraft.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import unnamed.ModLoader;
import unnamed.abp;
import unnamed.agu;
import unnamed.oo;
import unnamed.vp;

public class GuiNumField extends oo {
	public static final int guiWidth, guiWidthWithSW;
	public static final int guiHeight;
	public static final int guiButtonWidth = 18, guiButtonHeight = 20;
	public static final int guiTextFieldWidth = 30, guiTextFieldHeight = 20;
	protected Minecraft minecraft;
	protected int width, height;
	private int xPosition, yPosition;
	private String titleString;
	private agu textField;
	private List buttonList;
	private int num, minNum, maxNum, resetNum;

	static {
		// guiWidth is 18 * 7 + 30 + 2 = 158, ending at the R button's right edge; guiWidthWithSW
		// adds the 18-pixel +/- button for 176. guiHeight is computed once at class load from
		// ModLoader.getMinecraftInstance(), so that instance must exist when the class is first
		// used.
		guiWidth = guiButtonWidth * 7 + guiTextFieldWidth + 2;
		guiWidthWithSW = guiButtonWidth * 8 + guiTextFieldWidth + 2;
		guiHeight = Math.max(guiButtonHeight, guiTextFieldHeight) + ModLoader.getMinecraftInstance().q.b;
	}

	public GuiNumField(vp guiscreen, Minecraft mc, int x, int y, String title, boolean sw_field_flag) {
		this.buttonList = new ArrayList();
		this.minecraft = mc;
		this.xPosition = x;
		this.yPosition = y;
		this.num = 0;
		this.minNum = 0;
		this.maxNum = 0;
		this.resetNum = 0;

		this.titleString = title;

		// Buttons sit one pixel below q.b + yPosition; relative x offsets are 0, 18 and 36 for the
		// minus buttons, 54 to 84 for the text field, 84, 102 and 120 for plus, 140 for R after a
		// 2-pixel gap, and 158 for +/-.
		int bt_y_position = this.minecraft.q.b + this.yPosition + 1;
		this.buttonList.add(new abp(0, this.xPosition, bt_y_position, guiButtonWidth, guiButtonHeight, "---"));
		this.buttonList.add(new abp(1, this.xPosition + guiButtonWidth, bt_y_position, guiButtonWidth, guiButtonHeight, "--"));
		this.buttonList.add(new abp(2, this.xPosition + guiButtonWidth * 2, bt_y_position, guiButtonWidth, guiButtonHeight, "-"));
		this.buttonList.add(new abp(3, this.xPosition + guiButtonWidth * 3 + guiTextFieldWidth, bt_y_position, guiButtonWidth, guiButtonHeight, "+"));
		this.buttonList.add(new abp(4, this.xPosition + guiButtonWidth * 4 + guiTextFieldWidth, bt_y_position, guiButtonWidth, guiButtonHeight, "++"));
		this.buttonList.add(new abp(5, this.xPosition + guiButtonWidth * 5 + guiTextFieldWidth, bt_y_position, guiButtonWidth, guiButtonHeight, "+++"));
		this.buttonList.add(new abp(-1, this.xPosition + guiButtonWidth * 6 + guiTextFieldWidth + 2, bt_y_position, guiButtonWidth, guiButtonHeight, "R"));
		if(sw_field_flag){
			this.buttonList.add(new abp(-2, this.xPosition + guiButtonWidth * 7 + guiTextFieldWidth + 2, bt_y_position, guiButtonWidth, guiButtonHeight, "+/-"));
		}

		this.textField = new agu(this.minecraft.q, this.xPosition + guiButtonWidth * 3, bt_y_position, guiTextFieldWidth, guiTextFieldHeight);
		// All four values start at 0, so until setMinMaxNum is called any setNum clamps to 0.
		this.textField.a(String.valueOf(this.num));


		this.width = sw_field_flag ? guiWidthWithSW : guiWidth;
		this.height = guiHeight;
	}

	public void drawNumField(int mouseX, int mouseY, float partialTicks){
		this.minecraft.q.b(this.titleString, this.xPosition, this.yPosition, 0x404040);
		this.textField.f();
		for(int bt_i = 0, bt_max_i = this.buttonList.size(); bt_i < bt_max_i; bt_i++){
			abp guibutton = (abp)this.buttonList.get(bt_i);
			guibutton.a(this.minecraft, mouseX, mouseY);
		}
	}

	public boolean mousePressed(Minecraft mc, int x, int y, int b){
		// Only a left press inside the field's box is considered; the first button hit returns
		// true, which GuiRotationCore uses to re-bound a dependent field.
		if(x >= this.xPosition && y >= this.yPosition && x < this.xPosition + this.width && y < this.yPosition + this.height){
			for(int bt_i = 0, bt_max_i = this.buttonList.size(); bt_i < bt_max_i; bt_i++){
				abp guibutton = (abp)this.buttonList.get(bt_i);
				if(b == 0 && guibutton.c(mc, x, y)){
					mc.C.a("random.click", 1.0F, 1.0F);

					// The values tested on guibutton.f line up with the first constructor argument
					// of each button above.
					if(guibutton.f == 0){
						this.addNum(-100);
					}else if(guibutton.f == 1){
						this.addNum(-10);
					}else if(guibutton.f == 2){
						this.addNum(-1);
					}else if(guibutton.f == 3){
						this.addNum(1);
					}else if(guibutton.f == 4){
						this.addNum(10);
					}else if(guibutton.f == 5){
						this.addNum(100);
					}else if(guibutton.f == -1){
						this.setNum(this.resetNum);
					}else if(guibutton.f == -2){
						// Negation is clamped too: with bounds 1 to 1000, flipping 5 gives -5,
						// which setNum raises to 1.
						this.setNum(-this.getNum());
					}
					return true;
				}
			}
		}
		return false;
	}

	private void addNum(int i){
		this.setNum(i + this.num);
	}

	public void setNum(int i){
		// The max test comes first, so if minNum ever exceeded maxNum the max would win;
		// setMinMaxNum avoids that by swapping.
		if(this.maxNum < i){
			this.num = this.maxNum;
		}else if(i < this.minNum){
			this.num = this.minNum;
		}else{
			this.num = i;
		}
		this.textField.a(String.valueOf(this.num));
	}

	public int getNum(){
		return this.num;
	}

	public void setMinMaxNum(int min_n, int max_n){
		// Reversed bounds are swapped, so (10, 2) becomes min 2 and max 10, and the current num is
		// re-clamped at once.
		if(max_n < min_n){
			int nm = min_n;
			min_n = max_n;
			max_n = nm;
		}
		this.minNum = min_n;
		this.maxNum = max_n;
		this.setNum(this.num);
	}

	public void setResetNum(int n){
		// The reset value is stored unclamped; the R button applies it through setNum, so a value
		// outside the bounds resets to the nearer bound.
		this.resetNum = n;
	}

	public int getMinNum(){
		return this.minNum;
	}

	public int getMaxNum(){
		return this.maxNum;
	}

	public int getResetNum(){
		return this.resetNum;
	}
}
