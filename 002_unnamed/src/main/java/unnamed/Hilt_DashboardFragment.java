/*
 * Base fragment that injects DashboardFragment dependencies through a lazily built fragment
 * component and puts a component-aware wrapper in place of the host context. Either onAttach
 * overload creates the context wrapper once and then injects. getContext and the layout inflater
 * both hand out that wrapper, and generatedComponent reaches the component through
 * componentManager. The default ViewModel factory is also routed through
 * DefaultViewModelFactories.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvadex.android.activity.dashboard.DashboardFragment;
import com.velvadex.android.activity.dashboard.DashboardFragment_GeneratedInjector;
import com.velvadex.android.config.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DashboardFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Wrapper around the host context that carries the fragment's component; it is created once
     * and reused on every later attach.
     */
    private ContextWrapper componentContext;
    /**
     * Read from the host context at the same moment componentContext is built; when true,
     * getContext keeps returning the wrapper even while the fragment is detached.
     */
    private boolean disableGetContextFix;
    /**
     * Guards inject so field injection runs at most once per instance.
     */
    private boolean injected;

    protected Hilt_DashboardFragment() {
        super();
        this.disableGetContextFix = false;
        this.injected = false;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // While detached (base context null), this returns null unless the flag read in
        // ensureComponentContext turned that behaviour off, in which case the cached wrapper is
        // returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override // com.velvadex.android.config.BaseFragment
    public void inject() {
        // Both onAttach overloads call inject, and AndroidX forwards onAttach(Context) to
        // onAttach(Activity) when the host is an activity, so without this guard injection would
        // run twice.
        if (!this.injected) {
            this.injected = true;
            ((DashboardFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectDashboardFragment((DashboardFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment reattached to a different activity would keep a wrapper around the old one,
        // so this fails fast unless the cached wrapper's activity matches the new one.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater see the component wrapper as their context
        // rather than the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    /**
     * Builds the wrapper only on the first call; later calls keep the first host's wrapper, which
     * is why onAttach(Activity) checks that the activity has not changed.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field plus a private lock ensure the manager is
        // built once, even under concurrent calls.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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
        // Wraps the superclass's default ViewModel factory, so ViewModels created without an
        // explicit factory go through DefaultViewModelFactories.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
