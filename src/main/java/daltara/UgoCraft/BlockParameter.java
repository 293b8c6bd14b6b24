/*
 * Maps blocks to shared settings objects that describe size, shape type and handling flags, and
 * keeps a set of blocks marked for no collision. Five template instances are built once in a
 * static block and registered under many keys, so one instance serves many blocks. Settings are
 * chained through setters that each return this. typeBlockShape has no setter and is assigned
 * directly.
 */
package daltara.UgoCraft;

import java.util.HashMap;
import java.util.HashSet;

import unnamed.mod_UgoCraft;
import unnamed.pb;

/**
 * EntityUgoMover で、このクラスをベースにブロックの性質を判定する。
 *
 */
public class BlockParameter {

	/*
	 * 以下の例を参考に、ID ごとに設定する。
	 * 設定しないブロックはブロックパラメータを null にし、処理では null を弾く。
	 */
	
	// 衝突判定をしないブロック
	public static final HashSet blockNotCollision = new HashSet();
	static{
		// Raw HashSet, so membership checks compare against whatever objects pb.A and pb.B hold
		// when the class initializes.
		blockNotCollision.add(pb.A);
		blockNotCollision.add(pb.B);
	};
	
    /**
     * Width and height stay 0 until setBlockSize is called. Each of the five templates calls it,
     * with height 1.0 or 1.5.
     */
    public float width;
    public float height;
    
    /**
     * A field never assigned keeps its default 0, which equals TYPE_BLOCK_SHAPE_NORMAL.
     */
    public int typeBlockShape;
	/**
	 *            0 ->-------+
	 *              |       |
	 *              |       |
	 *      height -+-------+
	 *              |- width -|
	 */
    public static final int TYPE_BLOCK_SHAPE_NORMAL = 0;
    
	/**
	 *            0>-------------+
	 *             |             |
	 *             |             |
	 *             |             |
	 *     height -+-------------+
	 *             |- width -|
	 */
    public static final int TYPE_BLOCK_SHAPE_NOT_NORMAL = 1;
    
    /**
     * Set only through setCheckAllowConnect, which only the block10x10_scp_ca template calls.
     */
    public boolean flagCheckAllowConnect;
    
    // 前方のブロックを検出して壊すかどうか。壊す場合には自動でドロップさせる。
    public boolean flagFirstRemoveFirstAdd;

    // コントロールプレートを追加するかどうか。
    public boolean flagAddSearchControlPlate;
    
	// 回転時に重量物判定をしないようにして、Entity を生成させないようにする。
	// true だと重量物判定しない。
	public boolean flagPreventSpawnEntity;

    /**
	 * ブロックパラメータ 追加時の書式：
	 * 
	 * BlockParameter block10x10 = new BlockParameter()
	 * .setBlockSize(1.0F, 1.0F);
	 * block10x10.typeBlockShape = BlockParameter.TYPE_BLOCK_SHAPE_NORMAL;
	 * blockParameter.put(id, param);
	 * 
	 */
	public static final HashMap blockParameter = new HashMap();
	static {

        // Templates are shared. Changing a field on a value retrieved from the map changes it for
        // every block registered with the same template.
        BlockParameter block10x10 = new BlockParameter()
        	.setBlockSize(1.0F, 1.0F);
        block10x10.typeBlockShape = TYPE_BLOCK_SHAPE_NORMAL;
        
        BlockParameter block10x10_scp = new BlockParameter()
        	.setBlockSize(1.0F, 1.0F)
        	.setAddSearchControlPlate();
        block10x10_scp.typeBlockShape = TYPE_BLOCK_SHAPE_NORMAL;
        
        BlockParameter block10x10_scp_ca = new BlockParameter()
        	.setBlockSize(1.0F, 1.0F)
        	.setAddSearchControlPlate()
        	.setCheckAllowConnect();
        block10x10_scp_ca.typeBlockShape = TYPE_BLOCK_SHAPE_NORMAL;
        
        // Height 1.5 with TYPE_BLOCK_SHAPE_NOT_NORMAL; registered only for pb.aZ and pb.bB.
        BlockParameter block10x15 = new BlockParameter()
        	.setBlockSize(1.0F, 1.5F);
        block10x15.typeBlockShape = TYPE_BLOCK_SHAPE_NOT_NORMAL;
        
        // The only template with flagFirstRemoveFirstAdd and flagPreventSpawnEntity set. Its
        // typeBlockShape is never assigned, so it stays TYPE_BLOCK_SHAPE_NORMAL.
        BlockParameter block_attachment = new BlockParameter()
        	.setBlockSize(1.0F, 1.0F)
        	.setFirstRemoveFirstAdd()
        	.setPreventSpawnEntity();
        
        // コア
        blockParameter.put(mod_UgoCraft.blockCore, block10x10_scp);
        // マーカー
        blockParameter.put(mod_UgoCraft.blockMarker, block10x10_scp);
        // サーチコントロール
        blockParameter.put(mod_UgoCraft.blockSearchControl, block10x10_scp);
        // The three mod_UgoCraft entries just before this line are read at class initialization
        // and take whatever values those fields hold then. pb.t, pb.v and pb.u are the only keys
        // given block10x10_scp_ca.
        blockParameter.put(pb.t, block10x10_scp_ca);
        blockParameter.put(pb.v, block10x10_scp_ca);
        blockParameter.put(pb.u, block10x10_scp_ca);
        blockParameter.put(pb.w, block10x10_scp);
        blockParameter.put(pb.x, block10x10_scp);
        blockParameter.put(pb.J, block10x10_scp);
        blockParameter.put(pb.K, block10x10);
        blockParameter.put(pb.M, block10x10);
        blockParameter.put(pb.ay, block10x10);
        blockParameter.put(pb.ak, block10x10);
        blockParameter.put(pb.aj, block10x10_scp);
        blockParameter.put(pb.O, block10x10_scp);
        blockParameter.put(pb.ah, block10x10_scp);
        blockParameter.put(pb.ai, block10x10_scp);
        blockParameter.put(pb.ax, block10x10_scp);
        blockParameter.put(pb.al, block10x10_scp);
        blockParameter.put(pb.bm, block10x10_scp);
        blockParameter.put(pb.bA, block10x10_scp);
        blockParameter.put(pb.aW, block10x10_scp);
        blockParameter.put(pb.bd, block10x10);
        blockParameter.put(pb.Q, block10x10_scp);
        blockParameter.put(pb.bb, block10x10_scp);
        blockParameter.put(pb.bc, block10x10);
        blockParameter.put(pb.bM, block10x10);
        blockParameter.put(pb.bL, block10x10);
        blockParameter.put(pb.bJ, block10x10_scp);
        blockParameter.put(pb.am, block10x10);
        blockParameter.put(pb.aU, block10x10_scp);
        blockParameter.put(pb.an, block10x10);
        blockParameter.put(pb.ao, block10x10_scp);
        blockParameter.put(pb.ap, block10x10);
        blockParameter.put(pb.ab, block10x10_scp);
        blockParameter.put(pb.at, block10x10);
        blockParameter.put(pb.aH, block10x10);
        blockParameter.put(pb.bw, block10x10);
        blockParameter.put(pb.bx, block10x10);
        blockParameter.put(pb.bC, block10x10);
        // ブロック(定型外)
        blockParameter.put(pb.aZ, block10x15);
        blockParameter.put(pb.bB, block10x15);
        // pb.R sits under the non-standard heading but uses the plain 1.0 by 1.0 template.
        blockParameter.put(pb.R, block10x10);
        // 設置物
        blockParameter.put(pb.aq, block_attachment);
        blockParameter.put(pb.aQ, block_attachment);
        blockParameter.put(pb.aP, block_attachment);
        blockParameter.put(pb.aR, block_attachment);
        blockParameter.put(pb.aJ, block_attachment);
        blockParameter.put(pb.av, block_attachment);
        blockParameter.put(pb.bh, block_attachment);
        blockParameter.put(pb.bi, block_attachment);
	}
	
	/**
	 * Each setter changes this instance and returns it, which lets the static block chain calls on
	 * a fresh object.
	 */
	public BlockParameter setBlockSize(float par1, float par2) {
		this.width = par1;
		this.height = par2;
		return this;
	}

	public BlockParameter setCheckAllowConnect() {
		this.flagCheckAllowConnect = true;
		return this;
	}

	public BlockParameter setFirstRemoveFirstAdd() {
		this.flagFirstRemoveFirstAdd = true;
		return this;
	}

	public BlockParameter setAddSearchControlPlate() {
		this.flagAddSearchControlPlate = true;
		return this;
	}

	public BlockParameter setPreventSpawnEntity() {
		this.flagPreventSpawnEntity = true;
		return this;
	}

}
