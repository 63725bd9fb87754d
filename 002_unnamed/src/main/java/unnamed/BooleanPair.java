package unnamed;

/**
 * A pair of enabled and visible.
 */
public final class BooleanPair {

    public final boolean enabled;
    public final boolean visible;

    /**
     * Order is enabled, then visible; swapped arguments still compile.
     */
    public BooleanPair(boolean enabled, boolean isVisible) {
        this.enabled = enabled;
        this.visible = isVisible;
    }
}
