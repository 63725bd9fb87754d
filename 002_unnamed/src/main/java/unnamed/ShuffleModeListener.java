/*
 * Holds one shuffle-mode flag and delivers it to a listener, which invoke casts to
 * ShuffleModeTarget.
 */
package unnamed;

public final class ShuffleModeListener implements Invocation {
    public final boolean shuffleModeEnabled;

    public ShuffleModeListener(boolean shuffleModeEnabled) {
        this.shuffleModeEnabled = shuffleModeEnabled;
    }

    @Override
    public final void invoke(Object listener) {
        ((ShuffleModeTarget) listener).onShuffleModeEnabledChanged(shuffleModeEnabled);
    }
}
