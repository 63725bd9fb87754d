/*
 * Base for the custom training-plan fragment that wires it into Hilt. On attach it wraps the host
 * context in a fragment component context, then injects the fragment once. getContext, the cloned
 * layout inflater and the default view-model factory all use that wrapper or Hilt's factories, so
 * inflated views and view models can reach the fragment's component. The wrapper must exist before
 * inject runs, and both onAttach methods create it first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvadex.android.activity.trainingplan.edit.TrainingPlanCustomActivityFragment;
import com.velvadex.android.activity.trainingplan.edit.TrainingPlanCustomActivityFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TrainingPlanCustomActivityFragment extends DynamicPlanArgsFactory {
    /**
     * Built once from the first base context and kept until the fragment is gone. A later attach
     * to a different activity is rejected.
     */
    private ContextWrapper componentContext;
    /**
     * Read from the host context when the wrapper is built. It decides what getContext returns
     * after the fragment detaches.
     */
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
        // After detach the base context is null. Unless the fix is disabled, the fragment then
        // reports no context instead of the stale wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so repeated attaches never inject twice.
            injected = true;
            ((TrainingPlanCustomActivityFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                    .generatedComponent())
                    .injectTrainingPlanCustomActivityFragment(
                            UnsafeCasts.<TrainingPlanCustomActivityFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A repeat attach is allowed only to the activity the wrapper was built for. Any other
        // activity throws IllegalStateException.
        Preconditions.checkState(
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    // The graph's view models (the custom plan's), as Hilt's fragment bases make them.
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater is cloned over a wrapped context, so views it inflates can find the
        // fragment's component.
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return superLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    public final void ensureComponentContext() {
        // Only the first call builds the wrapper. Later calls, including those from getContext,
        // reuse it.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
