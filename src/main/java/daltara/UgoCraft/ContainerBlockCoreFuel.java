package daltara.UgoCraft;

import unnamed.aan;
import unnamed.dd;
import unnamed.io;
import unnamed.yu;
import unnamed.yw;

/**
 * Container with one fuel slot (index 0), then 27 inventory slots (1..27) and 9 hotbar slots
 * (28..36).
 */
public class ContainerBlockCoreFuel extends dd {

	private io inventoryFuel;

	public ContainerBlockCoreFuel(io inventory_fuel, io inventory) {
		this.inventoryFuel = inventory_fuel;
		a(new yu(inventory_fuel, 0, 78, 34));
		int xi;
		int yi;

		// Inventory indices 9..35 go in rows at y 83, 101 and 119; x = 6 + xi * 18, so the ninth
		// column is at x 150.
		for (yi = 0; yi < 3; ++yi) {
			for (xi = 0; xi < 9; ++xi) {
				a(new yu(inventory, xi + yi * 9 + 9, 6 + xi * 18, 83 + yi * 18));
			}
		}

		for (yi = 0; yi < 9; ++yi) {
			a(new yu(inventory, yi, 6 + yi * 18, 141));
		}
	}

	public boolean b(yw entityplayer) {
		return inventoryFuel.a_(entityplayer);
	}

	/**
	 * Returns a copy of the stack as it was before the move, or null when nothing could move.
	 */
	public aan a(int par1) {
		aan itemstack = null;
		yu slot = (yu)e.get(par1);

		if (slot != null && slot.c()) {
			aan itemstack1 = slot.b();
			itemstack = itemstack1.k();

			// A fuel stack may go to any inventory or hotbar slot, searched in reverse; any other
			// stack may only go into the fuel slot.
			if (par1 < 1) {
				if (!a(itemstack1, 1, e.size(), true)) {
					return null;
				}
			}
			else if (!a(itemstack1, 0, 1, false)) {
				return null;
			}

			// When the merge used up the whole stack, the slot is cleared; otherwise it is only
			// marked changed.
			if (itemstack1.a == 0) {
				slot.d(null);
			}
			else {
				slot.d();
			}
		}

		return itemstack;
	}
}
