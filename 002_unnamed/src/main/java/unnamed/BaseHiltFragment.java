/*
 * Base for a dialog fragment that wraps its attached context in a component context wrapper and
 * runs member injection once. Both onAttach overloads create the wrapper lazily through
 * ensureComponentContext, then call inject. inject sets a flag so that later attaches skip
 * injection. getContext and the layout inflater hand out the wrapped context instead of the raw
 * one. inject casts this instance to TrainingPlanConfirmEndDialog and hands it to that dialog's
 * generated injector.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velvadex.android.activity.trainingplan.dialog.TrainingPlanConfirmEndDialog;
import com.velvadex.android.activity.trainingplan.dialog.TrainingPlanConfirmEndDialog_GeneratedInjector;
import com.velvadex.android.config.BaseDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseHiltFragment extends BaseDialogFragment {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix = false;
    private boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A repeated attach must resolve to the same activity as the stored wrapper, or checkState
        // fails. The wrapper is built only once, so it would otherwise keep pointing at the old
        // context.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater around a component wrapper gives views inflated by this fragment
        // the component context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public Context getContext() {
        // While the base context is null, this returns null unless the flag read in
        // ensureComponentContext disables the check.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    public final void ensureComponentContext() {
        // The wrapper and the flag are captured together, once, from the same base context.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void inject() {
        // The flag is set before injecting, so a repeated attach never injects a second time.
        if (!this.injected) {
            this.injected = true;
            TrainingPlanConfirmEndDialog_GeneratedInjector trainingPlanConfirmEndDialog_GeneratedInjector = (TrainingPlanConfirmEndDialog_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
            trainingPlanConfirmEndDialog_GeneratedInjector.injectTrainingPlanConfirmEndDialog((TrainingPlanConfirmEndDialog) UnsafeCasts.unsafeCast(this));
        }
    }
}
