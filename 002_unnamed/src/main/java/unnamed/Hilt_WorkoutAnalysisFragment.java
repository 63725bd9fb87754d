/*
 * Wires Hilt dependency injection into the workout analysis fragment. On attach, the host context
 * is wrapped in a component context and the injector runs once, using the component that the
 * lazily built FragmentComponentManager supplies. getContext and onGetLayoutInflater then hand out
 * Hilt-wrapped contexts, and the view model factory goes through Hilt's defaults. The component
 * context must exist before injection, so each onAttach overload calls initComponentContext before
 * inject.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.workout.WorkoutAnalysisFragment;
import com.velvadex.android.workout.WorkoutAnalysisFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WorkoutAnalysisFragment extends BaseFragment implements GeneratedComponentManagerHolder {

    /**
     * Null until the first attach. After that it is reused for the fragment's lifetime, bound to
     * the first context seen.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so the double-checked locking in componentManager() publishes a fully built manager
     * to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Read from the base context when the wrapper is created. It decides whether getContext hides
     * the wrapper while the fragment is detached.
     */
    private boolean disableGetContextFix;
    /**
     * Guards injection, because both onAttach overloads call inject and a single attach can reach
     * both of them.
     */
    private boolean injected;

    @Override
    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a second call during or after injection does
            // nothing.
            this.injected = true;
            ((WorkoutAnalysisFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                    .generatedComponent())
                    .injectWorkoutAnalysisFragment(
                            (WorkoutAnalysisFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    public Hilt_WorkoutAnalysisFragment() {
        this.disableGetContextFix = false;
        this.injected = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentContext();
        this.inject();
    }

    @Override
    public Context getContext() {
        // With the fix enabled, a detached fragment reports no context. With it disabled, the
        // cached wrapper keeps being returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initComponentContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A first attach passes because no wrapper exists yet. A re-attach passes only if the
        // wrapper still leads to this same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterCloneInContext = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater see the Hilt-wrapped context, so they can reach the
        // fragment's component.
        return layoutInflaterCloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterCloneInContext, this));
    }

    /**
     * Only the first call creates the wrapper; later calls do nothing. This is why a re-attach to
     * another activity is rejected instead of rebinding.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked first check skips the lock once the manager exists, and the second check
        // stops two threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is layered over the fragment's default factory, which stays as the
        // fallback for view models Hilt does not create.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
