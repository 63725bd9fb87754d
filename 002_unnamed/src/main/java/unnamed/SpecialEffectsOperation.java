/*
 * Abstract effect run against a container ViewGroup. Subclasses must implement onStart and onEnd.
 * onCommit and onCancel by default only require a non-null container, and the started and
 * cancelled flags are public fields that this class never sets.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * Base class for a special effect applied to a container.
 */
public abstract class SpecialEffectsOperation {

    public boolean isCancelled;

    public boolean isStarted;

    public abstract void onStart(ViewGroup container);

    public void onCommit(BackEvent2 backEvent, ViewGroup container) {
        container.getClass();
    }

    public void onCancel(ViewGroup container) {
        container.getClass();
    }

    public abstract void onEnd(ViewGroup container);

    public boolean isFragmentEffect() {
        return this instanceof androidx.fragment.app.e;
    }
}
