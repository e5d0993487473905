/*
 * Carries a BuyCoinFragment into BuyCoinAdapter, which casts its listener back to this type to
 * reach the fragment.
 */
package dev.selronex.channelpro.coin;

public final class BuyCoinFragmentHolder implements BuyCoinAdapter.BuyCoinListener {
    public final BuyCoinFragment fragment;

    public BuyCoinFragmentHolder(BuyCoinFragment fragment) {
        this.fragment = fragment;
    }
}
