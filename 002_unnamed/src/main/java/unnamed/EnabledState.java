/*
 * Immutable holder for one enabled flag; the SharedStateHolder argument is not stored.
 */
package unnamed;

public final class EnabledState {
    public final boolean enabled;

    public EnabledState(boolean enabled, SharedStateHolder defaultConstructorMarker) {
        this.enabled = enabled;
    }
}
