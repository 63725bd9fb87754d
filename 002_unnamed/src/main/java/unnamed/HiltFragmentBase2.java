/*
 * Dialog fragment base that injects its dependencies through Hilt and hands out a component-aware
 * context. Both onAttach overloads first build a wrapper around the host context with
 * ensureComponentContext and then call inject. onGetLayoutInflater clones the inflater around such
 * a wrapper so inflated views see the same components.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velvadex.android.activity.dialog.TrainingPlanCreateWarningDialog;
import com.velvadex.android.activity.dialog.TrainingPlanCreateWarningDialog_GeneratedInjector;
import com.velvadex.android.config.BaseDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragmentBase2 extends BaseDialogFragment {
    /**
     * Read from the host context once, when the wrapper is built; while false, getContext returns
     * null whenever the fragment has no host context.
     */
    private boolean disableGetContextFix = false;
    private ContextWrapper componentContext;
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    /**
     * Returns the wrapper, building it if needed. After detach super.getContext() is null, so null
     * is returned unless the fix is disabled, in which case the earlier wrapper comes back.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public void inject() {
        // The flag is set before the injection call, so injection runs at most once per instance,
        // even if that call throws.
        if (!injected) {
            injected = true;
            ((TrainingPlanCreateWarningDialog_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                    .generatedComponent()).injectTrainingPlanCreateWarningDialog(
                    (TrainingPlanCreateWarningDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @SuppressWarnings({"deprecation", "support:checkResult"})
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is kept across attaches, so attaching again to a different activity fails
        // this check.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, /* fragment= */ this));
    }

    public final void ensureComponentContext() {
        // Built only once; a later attach keeps the first wrapper, which is why onAttach(Activity)
        // compares activities.
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
