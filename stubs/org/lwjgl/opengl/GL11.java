package org.lwjgl.opengl;

/**
 * Stand-in for LWJGL 2's GL11 binding: the game's LWJGL has no Arm natives and draws only into the
 * game's own window, so these calls do nothing here.
 */
public class GL11 {
	/**
	 * Empty here, unlike LWJGL, which sets OpenGL state.
	 */
	public static void glColor4f(float red, float green, float blue, float alpha) {}
	public static void glPushMatrix() {}
	public static void glPopMatrix() {}
	public static void glTranslatef(float x, float y, float z) {}
	public static void glRotatef(float angle, float x, float y, float z) {}
}
