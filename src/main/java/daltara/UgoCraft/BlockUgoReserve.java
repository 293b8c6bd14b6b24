/*
 * A block subclass whose u_ supplies no tile entity, returning null.
 */
package daltara.UgoCraft;

import unnamed.acn;
import unnamed.agy;
import unnamed.kw;

public class BlockUgoReserve extends agy {

	protected BlockUgoReserve(int par1, acn par2Material) {
		super(par1, par2Material);
	}

	public kw u_() {
		return null;
	}
}
