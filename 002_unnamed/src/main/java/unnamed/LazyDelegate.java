/*
 * InsetsSource that keeps another source in a state holder and forwards each of the four side
 * queries to the source the holder contains at call time.
 */
package unnamed;

public final class LazyDelegate implements InsetsSource {
    public final StateHolder lazyDelegate;

    public LazyDelegate(InsetsSource insets) {
        // Every getter reads the holder again, so if its value is replaced, later calls follow the
        // new source.
        this.lazyDelegate = StateFactory.stateOf(insets);
    }

    @Override
    public final int getTop(Density density) {
        return ((InsetsSource) this.lazyDelegate.getValue()).getTop(density);
    }

    @Override
    public final int getLeft(Density density, LayoutDirection layoutDirection) {
        return ((InsetsSource) this.lazyDelegate.getValue()).getLeft(density, layoutDirection);
    }

    @Override
    public final int getBottom(Density density) {
        return ((InsetsSource) this.lazyDelegate.getValue()).getBottom(density);
    }

    @Override
    public final int getRight(Density density, LayoutDirection layoutDirection) {
        return ((InsetsSource) this.lazyDelegate.getValue()).getRight(density, layoutDirection);
    }
}
