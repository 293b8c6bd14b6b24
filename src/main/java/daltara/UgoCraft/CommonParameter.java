package daltara.UgoCraft;

/**
 * Side numbering shared by every file: 0 -Y, 1 +Y, 2 -Z, 3 +Z, 4 -X, 5 +X.
 */
public class CommonParameter {
	// 面ごとの座標の差分 {dx, dy, dz}
	public static final int[][] SIDE_TO_POSINT = {
		{ 0, -1,  0},
		{ 0,  1,  0},
		{ 0,  0, -1},
		{ 0,  0,  1},
		{-1,  0,  0},
		{ 1,  0,  0},
	};

	// 反対側の面
	public static final int[] SIDE_FLIP = {1, 0, 3, 2, 5, 4};
}
