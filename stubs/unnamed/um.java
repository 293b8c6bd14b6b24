package unnamed;

import net.minecraft.client.Minecraft;

/** Stand-in for Minecraft 1.2.5's entity renderer, written from UgoCraft's calls; not the game's code. */
public abstract class um {
	/** Draws the entity at x, y, z relative to the view. */
	public abstract void a(nn entity, double x, double y, double z, float yaw, float partial_ticks);

	/** Binds the texture. */
	protected void a(String texture) {
		ej render_engine = ModLoader.getMinecraftInstance().p;
		render_engine.b(render_engine.b(texture));
	}
}
