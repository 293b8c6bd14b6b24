/*
 * Shows a two-page settings screen for a TileEntityCore's ControlParameter: page 0 holds number
 * fields for maximum acceleration and acceleration, and page 1 holds the camouflage and
 * special-connect toggles. c() lays every widget out around a 208x198 frame and seeds each one
 * from the control parameter. The draw method and the mouse method each draw or route clicks only
 * to the widgets of the current page. e() copies the widget values back into the ControlParameter
 * and then either sends it as a packet when p.l() is true or calls tileEntityUgo.j().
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

//■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■
// スライドコア設定画面
//■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■
public class GuiSlideCore extends vp
{
	//tileEntityのslideCoreをセット
	private TileEntityCore tileEntityUgo;
	//選択中のページ
	private int	page;
	//最大ページ数
	private int	page_max;
	
	//枠左のX座標と枠上のY座標
	private int gui_left;
	/**
	 * gui_left and gui_top are set in c() and anchor every other widget; both pages start their
	 * first row 26 pixels below gui_top.
	 */
	private int	gui_top;
	//枠の幅と高さ
	private int gui_width;
	private int	gui_height;
	//枠右のX座標
	private int gui_right;
	
	/**
	 * Translated once in c() and drawn at gui_left + 10, gui_top + 6 on every frame.
	 */
	private String stringTitle;
	
	/**
	 * Drawn and clickable only while page is above 0; it spans gui_right - 55 to gui_right - 35.
	 */
	private	abp		guiPagePrev;
	/**
	 * Drawn and clickable only while page is below page_max - 1; it spans gui_right - 30 to
	 * gui_right - 10, so it never overlaps guiPagePrev.
	 */
	private abp		guiPageNext;
	
	//ページ0のGUI
	//スライド速度の入力欄
	private GuiNumField		guiNumFieldMaxAcceleration;
	/**
	 * Its upper bound follows the value of guiNumFieldMaxAcceleration: it is set in c() and set
	 * again after each click on that field.
	 */
	private GuiNumField		guiNumFieldAcceleration;

	//ページ1のGUI
	//表面擬装の選択
	private GuiCamouflage	guiCamouflage;
	//特殊接続の選択
	private GuiSpecialConnect	guiSpecialConnect;
	
	//設定を保存するボタン
	private abp		guiButtonDone;
	
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	//コンストラクタ
	public GuiSlideCore(TileEntityCore tile_entity_ugo)
	{
		// Only the reference is kept; c() and e() each fetch the ControlParameter through it, c()
		// to read values and e() to write them back.
		tileEntityUgo	= tile_entity_ugo;
	}
	
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	//GUIの初期化
	public void c()
	{
		super.c();
		// cp is only read here, to seed the widgets; nothing in c() writes to it.
		ControlParameter cp = tileEntityUgo.getControlParameter();
		
		//GUI枠の幅
		gui_width	= 208;
		//GUI枠の高さ
		gui_height	= 198;
		//GUI枠左のX座標と枠上のY座標
		gui_left = (q - gui_width) / 2;
		// Centring example: with q = 400 and r = 300, gui_left = (400 - 208) / 2 = 96 and gui_top
		// = (300 - 198) / 2 = 51.
		gui_top = (r - gui_height) / 2;
		//GUI枠右のX座標
		gui_right = gui_left + gui_width;
		
		//数値入力フィールド左のX座標
		int num_field_left = (q - GuiNumField.guiWidth) / 2;
		//adn型のtranslateインスタンスのアドレスを取り出す
		adn string_translate = adn.a();

		//インベントリ名を設定
		stringTitle = string_translate.b("gui_string_slide_core_setting");
		//最大ページ数
		page_max = 2;
		//前のページへ移動するボタン
		guiPagePrev = new abp(1, gui_right - 55, gui_top + 6, 20, 20, "<<");
		//次のページへ移動するボタン
		guiPageNext = new abp(2, gui_right - 30, gui_top + 6, 20, 20, ">>");
		
		// Rows start 26 below the frame top, which clears the title and the 20-pixel paging
		// buttons placed at gui_top + 6 (6 + 20 = 26).
		int	gui_pos_y = gui_top + 26;
		//最大加速度の設定
		guiNumFieldMaxAcceleration = new GuiNumField(this, p, num_field_left, gui_pos_y,
														string_translate.b("gui_string_max_acceleration"), false);
		// The range 1..10 set here also caps the acceleration field, whose maximum is read from
		// this field's value.
		guiNumFieldMaxAcceleration.setMinMaxNum( 1, 10);
		guiNumFieldMaxAcceleration.setResetNum( 1);
		// The stored value is cast to int, so the field holds a whole number and e() writes back a
		// whole number.
		guiNumFieldMaxAcceleration.setNum((int)cp.maxAccelerationMove);
		
		// The second row sits lower by the first field's height plus a 10-pixel gap.
		gui_pos_y += guiNumFieldMaxAcceleration.height + 10;
		//加速度の設定
		guiNumFieldAcceleration = new GuiNumField(this, p, num_field_left, gui_pos_y,
														string_translate.b("gui_string_acceleration"), false);
		// The upper bound is the maximum field's value at this point; if it holds 4, acceleration
		// is limited to 1..4 until the maximum field is clicked again.
		guiNumFieldAcceleration.setMinMaxNum( 1, guiNumFieldMaxAcceleration.getNum());
		guiNumFieldAcceleration.setResetNum( 1);
		guiNumFieldAcceleration.setNum((int)cp.accelerationMove);
		
		// Page 1 widgets reuse the page 0 starting row, because only one page is drawn and clicked
		// at a time.
		gui_pos_y = gui_top + 26;
		//偽装の設定
		guiCamouflage = new GuiCamouflage(p, (q - GuiSpecialConnect.guiWidth) / 2, gui_pos_y);
		guiCamouflage.setFlagCamouflage(cp.afterCamouflage);
		
		//特殊接続の設定
		gui_pos_y += guiCamouflage.height + 10;
		// Both page 1 widgets are centred using GuiSpecialConnect.guiWidth (160); with q = 400
		// their left edge is (400 - 160) / 2 = 120.
		guiSpecialConnect = new GuiSpecialConnect(p, (q - GuiSpecialConnect.guiWidth) / 2, gui_pos_y);
		// Flag index 0 reads pb.v and index 1 reads pb.t; e() passes indices 0 and 1 to
		// setFlagAllowConnection in the same order, and GuiSpecialConnect labels rows 0 and 1 the
		// same way, so all three orders must stay aligned.
		guiSpecialConnect.setFlagSpecialConnect(0, cp.getFlagAllowConnection(pb.v));
		guiSpecialConnect.setFlagSpecialConnect(1, cp.getFlagAllowConnection(pb.t));
		
		//設定保存ボタンの設置
		guiButtonDone = new abp(-1, gui_left + (gui_width - 50)/2, gui_top + gui_height - 20 - 10, 50, 20, string_translate.b("gui_string_done"));
	}
	
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	//GUIの描画
	public void a( int mouseX, int mouseY, float partialTicks )
	{
		//背景の描画
		k();
		int	gui_tx;
		//スライドコアGUIのテクスチャの設定とロード
		gui_tx = p.p.b("/daltara/UgoCraft/gui/gui.png");

		//表示するテクスチャを変える
		GL11.glColor4f(/*R*/1.0F, /*G*/1.0F, /*B*/1.0F, /*A*/1.0F);
		// gui_tx holds the int returned for the texture path and is passed back before the frame
		// is drawn from texture coordinates 0,0.
		p.p.b(gui_tx);
		b(gui_left, gui_top, 0, 0, gui_width, gui_height);

		//枠の上にスライドコア設定の文字
		u.b(stringTitle, gui_left + 10, gui_top + 6, 0x404040);
		
		//ページを前に戻すボタン
		if( 0 < page )	guiPagePrev.a(p, mouseX, mouseY);
		//ページを次に進めるボタン
		if( page < (page_max - 1))	guiPageNext.a(p, mouseX, mouseY);
		//設定を保存するボタン
		guiButtonDone.a(p, mouseX, mouseY);

		// Only the current page's widgets are drawn, and the mouse method uses the same switch, so
		// widgets on the hidden page also ignore clicks.
		switch( page )
		{
		//ページ0
		case 0:
			//最大加速度の設定項目を表示
			guiNumFieldMaxAcceleration.drawNumField(mouseX, mouseY, partialTicks);
			//加速度の設定項目を表示
			guiNumFieldAcceleration.drawNumField(mouseX, mouseY, partialTicks);
			break;
		//ページ1
		case 1:
			//表面偽装の設定項目を表示
			guiCamouflage.drawCamouflageField(mouseX, mouseY, partialTicks);
			//特殊接続の設定項目を表示
			guiSpecialConnect.drawSpecialConnectField(mouseX, mouseY, partialTicks);
			break;
		}
		// The superclass draw runs last, after every widget of this screen.
		super.a( mouseX, mouseY, partialTicks );
	}
	
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	//設定の保存、TileEntityへ
	public void e()
	{
		//TileEntityCoreから現在の設定値を読み込む
		ControlParameter cp = tileEntityUgo.getControlParameter();

		//最大加速度を設定
		cp.maxAccelerationMove = guiNumFieldMaxAcceleration.getNum();
		//加速度を設定
		cp.accelerationMove = guiNumFieldAcceleration.getNum();
		//壁や床と特殊接続があるかないか
		cp.setFlagAllowConnection(guiSpecialConnect.getFlagSpecialConnect(0), guiSpecialConnect.getFlagSpecialConnect(1));
		//表面偽装の設定
		cp.afterCamouflage = guiCamouflage.getFlagCamouflage();

		//クライアントの時だけサーバーにセットする情報を送る
		if( p.l() )
		{
			//ModLoaderMp.sendPacketのパラメータの一つ目はModのインスタンス
			ModLoaderMp.sendPacket( ModLoaderMp.getModInstance( mod_UgoCraft.class ),
				(Packet230ModLoader)cp.createPacket( tileEntityUgo.j, tileEntityUgo.k,
																		tileEntityUgo.l, EntityUgoCore.ENTITY_TYPE_SLIDE ) );
		}
		//シングルプレイの時は直接セットして終了
		else
		{
			//TileEntityに変更を通知
			tileEntityUgo.j();
		}
	}
	
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	protected void a(int mouseX, int mouseY, int mouseButton)
	{
		//前のページへ行くボタンを押したかどうか調べる
		if(( 0 < page )&&( guiPagePrev.c(p, mouseX, mouseY))&&( mouseButton == 0 ))
		{
			//クリック音を定位置で鳴らす
			p.C.a("random.click", 1.0F, 1.0F);
			page--;
		}
		//次のページへ行くボタンを押したかどうか調べる
		if(( page < (page_max - 1))&&( guiPageNext.c(p, mouseX, mouseY))&&( mouseButton == 0 ))
		{
			//クリック音を定位置で鳴らす
			p.C.a("random.click", 1.0F, 1.0F);
			// This test sees the page already changed by the block above, but the two buttons
			// don't overlap, so one click never moves two pages.
			page++;
		}
		//設定を保存するボタンを押したかどうか調べる
		if(( guiButtonDone.c(p, mouseX, mouseY ))&&( mouseButton == 0 ))
		{
			//クリック音を定位置で鳴らす
			p.C.a("random.click", 1.0F, 1.0F);
			p.a(null);
		}
		//数字入力フィールド
		switch( page )
		{
		//ページ0
		case 0:
			//最大加速度の入力フィールドにてクリックがあった場合
			//入力されている数値が変更されている可能性があるので
			//加速度の最小値と最大値の設定をもう一度行う。
			if( guiNumFieldMaxAcceleration.mousePressed(p, mouseX, mouseY, mouseButton ))
			{
				//新しく最大値を定義しなおす
				guiNumFieldAcceleration.setMinMaxNum( guiNumFieldAcceleration.getMinNum(), guiNumFieldMaxAcceleration.getNum());
			}
			//加速度の入力フィールドにてクリックがあった場合
			guiNumFieldAcceleration.mousePressed(p, mouseX, mouseY, mouseButton );
			break;
		//ページ1
        case 1:
			//表面偽装のON/OFFスイッチを入力した場合
			guiCamouflage.mousePressed(p, mouseX, mouseY, mouseButton);
			//特殊接続のON/OFFスイッチを入力した場合
			guiSpecialConnect.mousePressed(p, mouseX, mouseY, mouseButton);
        	break;
        }
		// Superclass click handling runs after this screen's own widgets.
		super.a( mouseX, mouseY, mouseButton );
    }
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	//GUIをポーズする設定
	public boolean b()
	{
		//シングルプレイの場合でもポーズしない
		return false;
	}
}
