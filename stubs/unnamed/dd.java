package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft 1.2.5's container, written from UgoCraft's calls; not the game's code.
 * A click takes up, puts down, adds to or swaps the stack on the player's mouse; a shift click
 * hands over to a(int).
 */
public class dd {
	public final List e = new ArrayList();

	protected yu a(yu slot) {
		e.add(slot);
		return slot;
	}

	/** Shift click on a slot: nothing moves by default. */
	public aan a(int slot_index) {
		return null;
	}

	/** Moves the stack into slots from..to-1: first onto like stacks, then into empty slots. */
	protected boolean a(aan stack, int from, int to, boolean reverse) {
		boolean moved = false;
		for (int pass = 0; pass < 2; pass++) {
			for (int n = 0; n < to - from && stack.a > 0; n++) {
				yu slot = (yu)e.get(reverse ? to - 1 - n : from + n);
				aan in_slot = slot.b();
				int limit = Math.min(slot.limit(), stack.a().maxStackSize);
				if (pass == 0 && in_slot != null && in_slot.c == stack.c && in_slot.i() == stack.i() && in_slot.a < limit) {
					int count = Math.min(stack.a, limit - in_slot.a);
					in_slot.a += count;
					stack.a -= count;
					slot.d();
					moved = true;
				} else if (pass == 1 && in_slot == null) {
					slot.d(stack.a(Math.min(stack.a, limit)));
					moved = true;
				}
			}
		}
		return moved;
	}

	/** A player's click on a slot. */
	public aan a(int slot_index, boolean shift, yw player) {
		if (shift) {
			return a(slot_index);
		}
		yu slot = (yu)e.get(slot_index);
		aan in_slot = slot.b();
		aan held = player.ap.held;
		if (held == null) {
			player.ap.held = in_slot;
			slot.d((aan)null);
		} else if (in_slot == null) {
			slot.d(held.a(Math.min(held.a, slot.limit())));
		} else if (in_slot.c == held.c && in_slot.i() == held.i()) {
			int count = Math.min(held.a, slot.limit() - in_slot.a);
			in_slot.a += count;
			held.a -= count;
			slot.d();
		} else {
			slot.d(held);
			player.ap.held = in_slot;
		}
		if (player.ap.held != null && player.ap.held.a <= 0) {
			player.ap.held = null;
		}
		return player.ap.held;
	}
}
