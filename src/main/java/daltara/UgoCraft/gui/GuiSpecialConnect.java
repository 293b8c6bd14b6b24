/*
 * Shows a title and two toggle entries in buttonList, each switching one boolean in
 * flagSpecialConnect between a deny label and an allow label for one block name. The constructor
 * builds the label table as stringSw[index][flag ? 1 : 0] and creates the entries at list
 * positions 0 and 1. mousePressed hit-tests the block's rectangle, flips the flag of the clicked
 * entry and swaps its label. The set and get methods range-check the index, and the flag index,
 * stringSw row and buttonList position must stay in the same order.
 */
package daltara.UgoCraft.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import unnamed.ModLoader;
import unnamed.abp;
import unnamed.adn;
import unnamed.agu;
import unnamed.oo;

public class GuiSpecialConnect extends oo
{
	//大きさは決めうち
	public static final int	guiWidth	= 160;
	/**
	 * mousePressed hit-tests with the height field computed in the constructor, not with this
	 * constant.
	 */
	public static final int	guiHeight	= 0;
	
	//参照用にMinecraftインスタンス
	protected Minecraft 	minecraft;
	//X座標
	private	int				xPosition;
	//Y座標
	private	int				yPosition;
	//設定値の表記
	private String[][]		stringSw;
	//タイトル
	private String			titleString;
	//タイトル描画用
	private agu	textFieldTitle;
	//ボタンのリスト
	private List			buttonList;
	//特殊接続のフラグ
	private	boolean[]		flagSpecialConnect;
	//幅
	public	int				width;
	//高さ
	public	int				height;
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	//コンストラクタ
	//Minecraftインスタンス、X座標、Y座標
	public GuiSpecialConnect(Minecraft mc, int x, int y)
	{
		//Minecraftインスタンス
		minecraft = mc;
		//X座標
		xPosition = x;
		//Y座標
		yPosition = y;
		// Both flags start false, so the constructor gives both entries the deny label until
		// setFlagSpecialConnect is called.
		flagSpecialConnect = new boolean[2];
		
		//translateインスタンスのアドレスを取り出す
		adn string_translate = adn.a();
		titleString = string_translate.b("gui_string_special_connect");

		//ここに表示するテキストを設定する
		stringSw = new String[][]{
				{	//土
					string_translate.b("tile.dirt.name") + ":" + string_translate.b("gui_string_deny"),
					string_translate.b("tile.dirt.name") + ":" + string_translate.b("gui_string_allow")},
				{	//石
					string_translate.b("tile.stone.name") + ":" + string_translate.b("gui_string_deny"),
					string_translate.b("tile.stone.name") + ":" + string_translate.b("gui_string_allow")},
		};
		//切り替えボタンのY座標
		int	gui_pos_y = yPosition + ModLoader.getMinecraftInstance().q.b + 2;
		//ボタンのリスト
		buttonList = new ArrayList();
		buttonList.add(new abp(0, xPosition, gui_pos_y,
				50, 20, stringSw[0][flagSpecialConnect[0]?1:0]));
		// The second entry starts 55 pixels to the right (a 50-pixel width plus a 5-pixel gap), so
		// the pair spans xPosition to xPosition + 105 inside the 160-wide hit area.
		buttonList.add(new abp(1, xPosition + 55, gui_pos_y,
				50, 20, stringSw[1][flagSpecialConnect[1]?1:0]));

		//コントロールの幅
		width = guiWidth;
		//コントロールの高さは、タイトル一個分と切り替えボタン分
		height = ModLoader.getMinecraftInstance().q.b + 2 + 20;
	}
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	//特殊接続設定欄の描画
	public void drawSpecialConnectField( int mouseX, int mouseY, float partialTicks)
	{
		//タイトルを書く
		minecraft.q.b(titleString, xPosition, yPosition, 0x404040);
		//切り替えボタンを表示
		int	bt_max_i = buttonList.size();
		for( int bt_i = 0; bt_i < bt_max_i; bt_i++ )
		{
			//ボタンを描画
			((abp)buttonList.get(bt_i)).a(minecraft, mouseX, mouseY);
		}
	}
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	//マウスカーソルが押下されたかを調べる
	//Minecraftインスタンス、X座標、Y座標、マウスボタン番号
	public boolean mousePressed(Minecraft mc, int x, int y, int mouseButton )
	{
		//この設定欄の範囲内かどうか調べる
		if(( xPosition <= x )&&( x < xPosition + width )&&
				( yPosition <= y )&&( y < yPosition + height ))
		{
			//ボタンを調べる
			int	bt_max_i = buttonList.size();
			// Returns on the first entry hit by a left click, so one click flips at most one flag;
			// flagSpecialConnect is indexed by that entry's f field, which must lie in 0..1.
			for( int bt_i = 0; bt_i < bt_max_i; bt_i++ )
			{
				//guiButtonを取り出す
				abp guibutton = (abp)buttonList.get(bt_i);
				//ボタンが押下されたかを確認
				if(( mouseButton == 0 )&&( guibutton.c(mc, x, y)) )
				{
					//クリック音を定位置で鳴らす
					mc.C.a("random.click", 1.0F, 1.0F);
					//フラグを反転して保存する
					flagSpecialConnect[guibutton.f] = !flagSpecialConnect[guibutton.f];
					//ボタンの表記を変える
					guibutton.e = stringSw[guibutton.f][flagSpecialConnect[guibutton.f] ? 1 : 0];
					//マウスが押下されたとみなしtrueを返す
					return true;
				}
			}
		}
		//マウスが押されていないのでfalseを返す
		return false;
	}
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	//指定した特殊接続のON/OFFを返す
	//特殊接続の識別ID
	public boolean getFlagSpecialConnect(int type)
	{
		// Any index outside 0..1, such as 2 or -1, yields false instead of throwing.
		if(( type < 0 )||( flagSpecialConnect.length <= type ))
		{
			//存在しない値なのでfalseを返す
			return false;
		}
		//特殊接続のフラグを返す
		return flagSpecialConnect[type];
	}
	////////////////////////////////////////////////////////////////////////////////////////////////////
	//指定した特殊接続のON/OFFを変更する
	//特殊接続の識別ID、ON:true OFF:false
	public void setFlagSpecialConnect(int type, boolean flag )
	{
		// Out-of-range indices are ignored; an index in range is also used as the buttonList
		// position, so the list order must match the flag order.
		if(( type < 0 )||( flagSpecialConnect.length <= type ))
		{
			//存在しない値なので何もしない
			return;
		}
		//特殊接続の設定値を変更
		flagSpecialConnect[type] = flag;
		//ボタンも変更
		abp target_gui = (abp)buttonList.get(type);
		//ボタンのテキストを変化させる
		target_gui.e = stringSw[type][flagSpecialConnect[type] ? 1 : 0];
		return;
	}
}
