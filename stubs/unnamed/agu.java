package unnamed;

/** Stand-in for Minecraft 1.2.5's text field, written from UgoCraft's calls; not the game's code. */
public class agu extends oo {
	private final nl font;
	private final int xPosition, yPosition;
	public String text = "";

	public agu(nl font, int x, int y, int width, int height) {
		this.font = font;
		this.xPosition = x;
		this.yPosition = y;
	}

	public void a(String value) {
		text = value;
	}

	/** Draws the text. */
	public void f() {
		font.b(text, xPosition + 4, yPosition + 6, 0xE0E0E0);
	}
}
