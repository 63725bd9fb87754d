/*
 * Holds the StateSource it was given.
 */
package unnamed;

public final class StateHolderImpl implements StateHolder {
    public final StateSource source;

    public StateHolderImpl(StateSource source) {
        this.source = source;
    }
}
