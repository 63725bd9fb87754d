/*
 * Back-press callback that drives one OnBackInstance at a time. A back start cancels any current
 * instance and, when enabled, opens a predictive one; progress events go to its channel; a
 * completed press closes the channel, first creating a non-predictive instance if none is usable;
 * a cancel cancels it. inProgress is true only from a start until the next press or cancel.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class PredictiveBackCallback extends OnBackPressedCallback {
    public LaunchScope scope;
    public Function2 onBack;
    public OnBackInstance backInstance;
    public boolean inProgress;

    public PredictiveBackCallback(boolean z) {
        super(z);
    }

    @Override
    public final void handleOnBackCancelled() {
        super.handleOnBackCancelled();
        OnBackInstance instance = this.backInstance;
        if (instance != null) {
            instance.cancel();
        }
        OnBackInstance current = this.backInstance;
        if (current != null) {
            current.isPredictiveBack = false;
        }
        this.inProgress = false;
    }

    @Override
    public final void handleOnBackPressed() {
        OnBackInstance instance = this.backInstance;
        // a non-predictive instance cannot be reused for a plain back press
        if (instance != null && !instance.isPredictiveBack) {
            instance.cancel();
            this.backInstance = null;
            instance = null;
        }
        if (instance == null) {
            instance = new OnBackInstance(this.scope, false, this.onBack, this);
            this.backInstance = instance;
        }
        ((ProgressChannel) instance.channel).close(null);
        OnBackInstance current = this.backInstance;
        // Clearing the flag on the remaining instance means a later plain press cancels and
        // replaces it instead of reusing it.
        if (current != null) {
            current.isPredictiveBack = false;
        }
        this.inProgress = false;
    }

    @Override
    public final void handleOnBackProgressed(BackEvent2 backEvent) {
        super.handleOnBackProgressed(backEvent);
        OnBackInstance instance = this.backInstance;
        // Progress arriving with no instance is dropped.
        if (instance != null) {
            ((ProgressChannel) instance.channel).send(backEvent);
        }
    }

    @Override
    public final void handleOnBackStarted(BackEvent2 backEvent) {
        super.handleOnBackStarted(backEvent);
        OnBackInstance instance = this.backInstance;
        if (instance != null) {
            instance.cancel();
        }
        // When disabled, no new instance is made and backInstance is left as it was.
        if (isEnabled()) {
            this.backInstance = new OnBackInstance(this.scope, true, this.onBack, this);
        }
        this.inProgress = true;
    }
}
