/*
 * Provides Hilt injection and component-aware contexts for a web connection fragment. Either
 * onAttach overload builds the wrapped component context and then injects members, and a flag
 * stops injection from running twice. getContext and the layout inflater both hand out wrappers
 * tied to this fragment's component, so callers and inflated views resolve dependencies through
 * it. The component manager is created lazily with double-checked locking. It backs
 * generatedComponent, and inject casts that result to the generated injector.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvadex.android.activity.device.connectionweb.ConnectWebFragment;
import com.velvadex.android.activity.device.connectionweb.ConnectWebFragment_GeneratedInjector;
import com.velvadex.android.config.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ConnectWebFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper componentContext = null;
    private boolean disableGetContextFix = false;
    private boolean injected = false;

    @Override
    public void inject() {
        // Both onAttach overloads call this method, so the flag makes a second attach skip member
        // injection.
        if (!this.injected) {
            this.injected = true;
            ConnectWebFragment_GeneratedInjector connectWebFragment_GeneratedInjector = (ConnectWebFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
            ConnectWebFragment fragment = (ConnectWebFragment) UnsafeCasts.unsafeCast(this);
            connectWebFragment_GeneratedInjector.injectConnectWebFragment(fragment);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean attachedToSameActivity = false;
        // A null wrapper means this is the first attach. Otherwise the wrapper's activity must be
        // the new one, so a fragment reattached to another activity fails the check below instead
        // of keeping a stale context.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            attachedToSameActivity = true;
        }
        Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned over a component-aware wrapper, so views inflated for this
        // fragment see its Hilt component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public Context getContext() {
        // Before the first attach the base context is null and the flag is still false, so this
        // returns null. If the fix was disabled at initialization, a detached fragment keeps
        // returning its existing wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // The wrapper is built only once and later calls reuse it. The fix flag is read from the
        // base context at that same moment.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // The volatile read skips locking once the field is set. The second check under the lock
        // stops two threads from creating separate managers.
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
        // Lets Hilt's fragment factory sit in front of the default one when view models are
        // created.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
