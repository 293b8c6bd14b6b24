package unnamed;

/** Stand-in for Minecraft 1.2.5's container screen, written from UgoCraft's calls; not the game's code. */
public abstract class gb extends vp {
	public final dd d;

	public gb(dd container) {
		d = container;
	}

	/** Draws the background layer. */
	protected abstract void a(float partial_ticks, int mouse_x, int mouse_y);

	@Override
	public void a(int mouse_x, int mouse_y, float partial_ticks) {
		a(partial_ticks, mouse_x, mouse_y);
	}
}
