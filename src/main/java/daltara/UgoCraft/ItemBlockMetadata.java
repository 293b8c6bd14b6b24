/*
 * Item form of a block: a(int) returns its argument unchanged, and the name from super.a has
 * par1ItemStack.i() appended.
 */
package daltara.UgoCraft;

import unnamed.aan;
import unnamed.pb;
import unnamed.vd;

public class ItemBlockMetadata extends vd {

    public ItemBlockMetadata(int par1) {
        super(par1);
        g(0);
        a(true);
    }

    public int b(int par1) {
        return pb.m[d()].a(2, par1);
    }

    public int a(int par1) {
        return par1;
    }

    @Override
    public String a(aan par1ItemStack) {
        return (new StringBuilder(super.a(par1ItemStack))).append(par1ItemStack.i()).toString();
    }
}
