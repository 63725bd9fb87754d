/*
 * Adds one-time injection and a component-aware ContextWrapper to TrainingPlanEditDialogFragment.
 * ensureComponentContext builds the wrapper from the parent context once, both onAttach overloads
 * call it and then inject, and getContext and onGetLayoutInflater expose the wrapper instead of
 * the raw context. The fields last for the fragment's life, so a later attach must resolve to the
 * same activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velvadex.android.activity.dialog.TrainingPlanEditDialogFragment;
import com.velvadex.android.activity.dialog.TrainingPlanEditDialogFragment_GeneratedInjector;
import com.velvadex.android.config.BaseDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltTrainingPlanEditDialogFragment extends BaseDialogFragment {
    private ContextWrapper componentContext;

    private boolean disableGetContextFix = false;
    private boolean injected = false;

    public HiltTrainingPlanEditDialogFragment() {
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    public Context getContext() {
        // While detached this returns null, unless FragmentGetContextFix was disabled when the
        // wrapper was built; then the stored wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            ensureComponentContext();
            return this.componentContext;
        }
    }

    public void inject() {
        // The flag is set before the injector call, so an injection that fails is not retried on
        // the next attach.
        if (!this.injected) {
            this.injected = true;
            // The casts need this instance to implement GeneratedComponentManagerHolder and to be
            // a TrainingPlanEditDialogFragment, otherwise a ClassCastException follows.
            TrainingPlanEditDialogFragment_GeneratedInjector injector = ((TrainingPlanEditDialogFragment_GeneratedInjector)
                    ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
            injector.injectTrainingPlanEditDialogFragment(
                    (TrainingPlanEditDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Fails with the given message when a wrapper from an earlier attach belongs to a
        // different activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = (LayoutInflater) super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Only the first call creates the wrapper and reads the flag; later calls keep both,
            // even if the parent context changes.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
