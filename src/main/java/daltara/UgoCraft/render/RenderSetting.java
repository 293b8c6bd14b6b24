/*
 * Answers the ali block queries from a HashMap of LocationData keyed by coordinates. Block id,
 * metadata, material (getBlock().cd) and the g and h checks come from the entry found at a
 * position. An empty position gives 0, null or false, and getBlock then indexes pb.m[0]. The other
 * methods return fixed values. Every lookup reuses one mutable key, so entries are found only if
 * LocationData equality and hashing depend on the coordinates alone.
 */
package daltara.UgoCraft.render;

import java.util.HashMap;

import daltara.UgoCraft.LocationData;

import unnamed.abn;
import unnamed.acn;
import unnamed.ali;
import unnamed.kw;
import unnamed.pb;

//ブロック取得のインターフェースをこのクラスで実装する
public class RenderSetting implements ali
{
	/**
	 * Values are cast to LocationData on lookup, so a value of any other type throws. The caller's
	 * map is kept by reference, so later changes to it show up in lookups.
	 */
	private HashMap blockList;
	//毎回newブロックを作る訳にも行かないので、常に用意しておいて使いまわす
	private final LocationData findBlockLocation;
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	//コンストラクタ
	//ブロックのリスト
	public RenderSetting(HashMap block_list)
	{
		//ブロックのリストを保持しておく
		blockList = block_list;
		// The single reusable key is overwritten on every lookup, so lookups on this object must
		// not run concurrently, and this instance must never be stored in blockList.
		findBlockLocation = new LocationData(0, 0, 0);
	}
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	//指定された位置にブロックがあるか調べる
	public final LocationData findLocationData(int x, int y, int z)
	{
		//検索用の座標は毎回生成せず使いまわす
		findBlockLocation.setLocation(x, y, z);
		//指定された位置のブロックが存在していたら返す
		return (LocationData)blockList.get(findBlockLocation);
	}
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	//指定の位置にあるブロックのBlockインスタンスを返す
	//pb.m[blockId]で返るblockIdの先のBlockインスタンスを返す。
	public pb getBlock(int x, int y, int z) { return pb.m[a(x, y, z)]; }
	//指定の位置にあるブロックのIDを返す
	public int a(int x, int y, int z)
	{
		//指定された位置のブロックの検索
		LocationData target_location = findLocationData(x, y, z);
		//ブロックIDを持っているかを返す。HashMapのgetはnullを返すことがあるので安全策
		return ((target_location != null) ? target_location.blockId : 0);
	}
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	//指定の位置にあるブロックのTileEntityインスタンスを返す
	public kw b(int x, int y, int z) { return null; }
	
	//以下は固定値を返すだけのメソッド
	public int b(int x, int y, int z, int i) { return 0; }
	/**
	 * Both return 0 for any coordinates.
	 */
	public float a(int i, int j, int k, int l) { return 0; }
	public float c(int i, int j, int k) { return 0; }
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	//指定の位置にあるブロックのメタデータを返す
	public int e(int x, int y, int z)
	{
		//指定された位置のブロックの検索
		LocationData target_location = findLocationData(x, y, z);
		//ブロックのメタデータを返す。HashMapのgetはnullを返すことがあるので安全策
		return ((target_location != null) ? target_location.metadata : 0);
	}
	
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	//指定の位置にあるブロックの素材を返す
	public acn f(int x, int y, int z)
	{
		//指定された位置のブロックの検索
		LocationData target_location = findLocationData(x, y, z);
		//ブロックの素材を返す。HashMapのgetはnullを返すことがあるので安全策
		//少しトリッキーに、getBlock()メソッドでpbクラスのインスタンスを
		//取得後に直接のフィールド参照を行っている。
		return ((target_location != null) ? target_location.getBlock().cd : null);
	}
	
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	//指定の位置にあるブロックが、通常ブロックか、そうでない特殊ブロックかを返す
	public boolean g(int x, int y, int z)
	{
		//指定された位置のブロックの検索
		LocationData target_location = findLocationData(x, y, z);
		//ブロックの形状を返す。HashMapのgetはnullを返すことがあるので安全策
		//少しトリッキーに、getBlock()メソッドでpbクラスのインスタンスを
		//取得後に直接メソッド呼び出しを行っている。
		return ((target_location != null) ? target_location.getBlock().a() : false);
	}
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	//指定の位置にあるブロックIDについてpb.gの判定を返す
	public boolean h(int x, int y, int z)
	{
		//指定された位置のブロックの検索
		LocationData target_location = findLocationData(x, y, z);
		// pb.g is called only when an entry exists; an empty position answers false without
		// calling it.
		return ((target_location != null) ? pb.g(target_location.blockId) : false);
	}
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	//空気であるか
	public boolean i( int x, int y, int z)
	{
		//空気ブロックが存在しない
		return false;
	}

	/**
	 * Returns null for every input.
	 */
	public abn a(int i, int j) { return null; }

	//海面の高さ
	public int b()
	{
		//とりあえずY=0を海面と仮定しよう
		return 0;
	}
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	//常にfalseを返す
	public boolean a() { return false; }
}
