/*
 * Keeps the given PlayerController2 in a final field for later use.
 */
package unnamed;

public final class DelegateHolder {
    public final PlayerController2 delegate;

    public DelegateHolder(PlayerController2 impl) {
        this.delegate = impl;
    }
}
