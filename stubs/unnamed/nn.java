package unnamed;

/**
 * Stand-in for Minecraft 1.2.5's entity, written from UgoCraft's calls; not the game's code.
 * o, p, q position; l, m, n previous position; u, v yaw and pitch; w, x previous yaw and pitch;
 * y bounding box; H y offset; I, J width and height; Q step height; G dead; k world; f id.
 */
public abstract class nn {
	public xd k;
	public int f;
	public double o, p, q;
	public double l, m, n;
	public float u, v;
	public float w, x;
	public final wu y = wu.a(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
	public float H;
	public float I = 0.6F;
	public float J = 1.8F;
	public float Q;
	public boolean G;
	public boolean h;
	/** Entity ridden. */
	public nn j;
	public int ah, ai, aj;
	public double motionX, motionY, motionZ;
	protected final ut ac = new ut();

	public nn(xd world) {
		k = world;
		b();
	}

	protected abstract void b();

	protected abstract void a(ady nbt);

	protected abstract void b(ady nbt);

	public void a(float width, float height) {
		I = width;
		J = height;
	}

	public void d(double pos_x, double pos_y, double pos_z) {
		o = pos_x;
		p = pos_y;
		q = pos_z;
		float half_width = I / 2.0F;
		y.c(pos_x - half_width, pos_y - H + Q, pos_z - half_width, pos_x + half_width, pos_y - H + Q + J, pos_z + half_width);
	}

	protected void b(float yaw, float pitch) {
		u = yaw;
		v = pitch;
	}

	public void b(double pos_x, double pos_y, double pos_z, float yaw, float pitch) {
		l = o;
		m = p;
		n = q;
		w = u;
		x = v;
		d(pos_x, pos_y, pos_z);
		b(yaw, pitch);
	}

	/** Adds velocity. */
	public void c(double dx, double dy, double dz) {
		motionX += dx;
		motionY += dy;
		motionZ += dz;
	}

	public void A() {
		G = true;
	}

	public void J_() {
	}

	/** Right click by a player. */
	public boolean c(yw player) {
		return false;
	}

	/** Squared distance to the point. */
	public double f(double pos_x, double pos_y, double pos_z) {
		double dx = o - pos_x, dy = p - pos_y, dz = q - pos_z;
		return dx * dx + dy * dy + dz * dz;
	}

	/** Saves the entity. */
	public void d(ady nbt) {
		nbt.a("Pos0", o);
		nbt.a("Pos1", p);
		nbt.a("Pos2", q);
		nbt.a("Rot0", u);
		nbt.a("Rot1", v);
		b(nbt);
	}

	/** Loads the entity. */
	public void e(ady nbt) {
		o = l = nbt.i("Pos0");
		p = m = nbt.i("Pos1");
		q = n = nbt.i("Pos2");
		u = w = nbt.h("Rot0");
		v = x = nbt.h("Rot1");
		d(o, p, q);
		a(nbt);
	}
}
