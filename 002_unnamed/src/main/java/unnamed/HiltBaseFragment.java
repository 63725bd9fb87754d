/*
 * Supplies Hilt dependency injection for a fragment. On attach, the host context is wrapped in a
 * component context and the fragment is then injected through its generated component. The
 * component manager is created lazily and at most once, and both getContext and the layout
 * inflater hand out wrapped contexts. ensureComponentContext runs before inject on both attach
 * paths, so the wrapper exists by the time injection happens.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.debug.AppsFlyerDebugFragment;
import com.velvadex.android.debug.AppsFlyerDebugFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked lock in componentManager publishes a fully built manager
     * to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Read from the platform flag when the component context is first created. When true,
     * getContext keeps returning the wrapper even after the fragment's own context is gone.
     */
    private boolean disableGetContextFix = false;
    /**
     * Guards inject so that members are injected only once, even when both onAttach overloads run.
     */
    private boolean injected = false;
    private ContextWrapper componentContext;

    public void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        this.inject();
    }

    public Context getContext() {
        // While the fragment has no context of its own, this returns null unless the fix is
        // disabled. Otherwise the component context wrapper is returned, created on demand.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.ensureComponentContext();
        return (Context)this.componentContext;
    }

    /** Lazily creates the component manager, guarded by double-checked locking. */
    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void inject() {
        // The flag is set before the component is asked to inject, so any later call does nothing.
        // The injection casts this instance to AppsFlyerDebugFragment and its component to the
        // matching generated injector, so any other subclass fails with ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((AppsFlyerDebugFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                    .generatedComponent())
                    .injectAppsFlyerDebugFragment((AppsFlyerDebugFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        // A repeat attach passes only when the existing wrapper resolves to the same activity. A
        // different activity fails the state check, because ensureComponentContext keeps the first
        // wrapper and would not follow the new activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity((Context)componentContext) == activity, (Object)"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.inject();
    }

    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call clones the platform inflater with a new component context wrapper built around
        // it.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureComponentContext() {
        // Runs its body once: after the wrapper exists, later calls leave both the wrapper and the
        // fix flag untouched.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
