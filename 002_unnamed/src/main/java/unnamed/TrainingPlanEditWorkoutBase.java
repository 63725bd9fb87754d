/*
 * Dialog fragment base that wires Hilt injection into the training plan edit-workout dialog. When
 * attached, it creates a component context wrapper once and then injects once. getContext returns
 * that wrapper, and the layout inflater is cloned onto a wrapper, so the dialog's views see the
 * component context. The wrapper must exist before inject runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velvadex.android.activity.dialog.TrainingPlanEditWorkoutDialogFragment;
import com.velvadex.android.activity.dialog.TrainingPlanEditWorkoutDialogFragment_GeneratedInjector;
import com.velvadex.android.config.BaseDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TrainingPlanEditWorkoutBase extends BaseDialogFragment {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix = false;
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Once the fragment is detached and the fix is enabled, this returns null instead of the
        // old wrapper. If the fix is disabled, the wrapper is still returned after detach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public void inject() {
        // Both onAttach overloads call this method, so the flag ensures the injection runs only
        // once.
        if (!this.injected) {
            this.injected = true;
            ((TrainingPlanEditWorkoutDialogFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTrainingPlanEditWorkoutDialogFragment((TrainingPlanEditWorkoutDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean valid = false;
        // If a wrapper already exists, it must belong to this same activity; otherwise checkState
        // fails. This stops a retained fragment from keeping a component tied to an earlier
        // activity.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            valid = true;
        }
        Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureComponentContext() {
        // The wrapper and the flag are both set only on the first call, and both are based on the
        // context the fragment has at that time.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
