/*
 * Exposes a FontLoader's loading flag as isLoaded and its result's current value as getValue,
 * reading both fresh on each call.
 */
package unnamed;

public final class LazyDelegate2 implements Toggleable, ElevationStateFlow {
    public final FontLoader state;

    public LazyDelegate2(FontLoader fontLoader) {
        this.state = fontLoader;
    }

    @Override
    public final boolean isLoaded() {
        return this.state.loading;
    }

    @Override
    public final Object getValue() {
        return this.state.result.getValue();
    }
}
