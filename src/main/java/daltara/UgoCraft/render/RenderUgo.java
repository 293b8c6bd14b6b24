/*
 * Each block the core entity carries is drawn at its own position relative to the camera offset
 * passed in. It is turned about its own centre by angles blended between the last two ticks, and
 * drawn on only the sides its location flags mark.
 */
package daltara.UgoCraft.render;

import java.util.Iterator;

import daltara.UgoCraft.EntityUgoCore;
import daltara.UgoCraft.LocationData;

import org.lwjgl.opengl.GL11;

import unnamed.nn;
import unnamed.pb;
import unnamed.um;
import unnamed.vl;

/**
 * Draws the blocks of a moving structure where they are, each turned by the structure's yaw, pitch
 * and roll, with only the faces that renderCheck marked.
 */
public class RenderUgo extends um
{
	private final vl renderBlocks = new vl(null);

	////////////////////////////////////////////////////////////////////////////////////////////////////////
	//レンダーする工程
	@Override
	public void a(nn entity, double pos_x, double pos_y, double pos_z, float par8, float partialTicks)
	{
		EntityUgoCore entity_ugo_core = (EntityUgoCore)entity;
		if(entity_ugo_core.blockList.isEmpty())
		{
			return;
		}
		a("/terrain.png");

		//前回と今回の角度の間を補間する
		float yaw = entity.w + (entity.u - entity.w) * partialTicks;
		// Example: a previous yaw of -10, a current yaw of -12 and partialTicks 0.5 give -11;
		// pitch and roll blend the same way.
		float pitch = entity.x + (entity.v - entity.x) * partialTicks;
		float roll = entity_ugo_core.getPrevRotationRoll() + (entity_ugo_core.getRotationRoll() - entity_ugo_core.getPrevRotationRoll()) * partialTicks;

		for(Iterator iterator = entity_ugo_core.blockList.keySet().iterator(); iterator.hasNext();)
		{
			LocationData target_location = (LocationData)iterator.next();
			pb block = pb.m[target_location.renderBlockId];
			//ブロックの中心の位置
			double x = pos_x + target_location.posX - entity.o;
			// With pos_x 2, posX 5.5 and entity.o 4.0, the centre sits at x 3.5.
			double y = pos_y + target_location.posY - entity.p;
			double z = pos_z + target_location.posZ - entity.q;

			//ブロックの中心で回転させる
			GL11.glPushMatrix();
			GL11.glTranslatef((float)x, (float)y, (float)z);
			// The last matrix call applies first to the vertices, so each block is pitched about
			// Z, then rolled about X, then yawed about Y.
			GL11.glRotatef(yaw, 0.0F, 1.0F, 0.0F);
			GL11.glRotatef(roll, 1.0F, 0.0F, 0.0F);
			GL11.glRotatef(pitch, 0.0F, 0.0F, 1.0F);
			GL11.glTranslatef((float)-x, (float)-y, (float)-z);

			// After the rotation the position moves half a block down each axis, so 3.5 in the
			// example becomes 3.0.
			x -= 0.5D;
			y -= 0.5D;
			z -= 0.5D;
			int metadata = target_location.renderMetadata;
			if(target_location.flagRenderBottom) renderBlocks.a(block, x, y, z, block.a(0, metadata));
			if(target_location.flagRenderTop) renderBlocks.b(block, x, y, z, block.a(1, metadata));
			if(target_location.flagRenderEast) renderBlocks.c(block, x, y, z, block.a(2, metadata));
			if(target_location.flagRenderWest) renderBlocks.d(block, x, y, z, block.a(3, metadata));
			if(target_location.flagRenderNorth) renderBlocks.e(block, x, y, z, block.a(4, metadata));
			if(target_location.flagRenderSouth) renderBlocks.f(block, x, y, z, block.a(5, metadata));
			GL11.glPopMatrix();
		}
	}
}
