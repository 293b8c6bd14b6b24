/*
 * Handles EntityBlock entities by casting each one and calling a private method whose body is
 * empty, so nothing is drawn for them.
 */
package daltara.UgoCraft.render;

import daltara.UgoCraft.EntityBlock;

import unnamed.nn;
import unnamed.um;

/**
 * The cast in a throws ClassCastException if this renderer receives an entity that is not an
 * EntityBlock.
 */
public class RenderEntityBlock extends um
{
	////////////////////////////////////////////////////////////////////////////////////////////////////////
	//ブロックをレンダーする（描画処理は無し）
	private void doRenderEntityBlock(EntityBlock entity, double pos_x, double pos_y, double pos_z, float par8, float partialTicks)
	{
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////////
	//レンダーする工程
	@Override
	public void a(nn entity, double pos_x, double pos_y, double pos_z, float par8, float partialTicks)
	{
		//監禁したブロックの描画 EntityBlockにキャスト
		doRenderEntityBlock((EntityBlock)entity, pos_x, pos_y, pos_z, par8, partialTicks);
	}
}
