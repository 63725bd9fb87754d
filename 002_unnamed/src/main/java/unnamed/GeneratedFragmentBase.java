/*
 * Connects a fragment to Dagger Hilt: on attach it wraps the host context in a component-aware
 * ContextWrapper, then injects SelectEditTrainingPlanFragment through the component that the
 * lazily created FragmentComponentManager supplies. getContext, the layout inflater and the
 * default ViewModel factory are all routed through Hilt, so later lookups resolve against that
 * component. ensureComponentContext must run before inject and before getContext can return a
 * wrapper, and both onAttach overloads call it first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvadex.android.activity.trainingplan.edit.SelectEditTrainingPlanFragment;
import com.velvadex.android.activity.trainingplan.edit.SelectEditTrainingPlanFragment_GeneratedInjector;
import com.velvadex.android.config.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class GeneratedFragmentBase extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * volatile so that the double-checked locking in componentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected;

    public GeneratedFragmentBase() {
        this.disableGetContextFix = false;
        this.injected = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // While detached this returns null, like Fragment.getContext, unless the fix was disabled,
        // in which case the wrapper from an earlier attach is handed back.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public void inject() {
        // Both onAttach overloads call inject, so this flag limits injection to the first call.
        if (!this.injected) {
            this.injected = true;
            ((SelectEditTrainingPlanFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSelectEditTrainingPlanFragment((SelectEditTrainingPlanFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper built for a different activity means the fragment was attached again
        // elsewhere, and checkState then throws IllegalStateException.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a Hilt wrapper gives inflated views the fragment's component
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentContext() {
        // Built only once; later attaches keep the first wrapper, which is what the activity check
        // in onAttach(Activity) compares against.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (this) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
