/*
 * Injects dependencies into FriendServerSearchFragment when it attaches and gives it a context
 * wrapper tied to its Hilt fragment component. Both onAttach overloads first build the cached
 * wrapper through ensureComponentContext, then call inject. inject fetches the component that
 * componentManager creates lazily. getContext, the layout inflater and the default view-model
 * factory all go through that same component. The wrapper is kept from the first attached context,
 * so attaching to another activity later fails.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvadex.android.activity.friend.FriendServerSearchFragment;
import com.velvadex.android.activity.friend.FriendServerSearchFragment_GeneratedInjector;
import com.velvadex.android.config.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FriendServerSearchFragment extends BaseFragment implements GeneratedComponentManagerHolder
{
    /**
     * Volatile so the double-checked creation in componentManager publishes a fully built manager
     * to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper componentContext;
    /**
     * Read from the first attached context; when true, getContext keeps returning the cached
     * wrapper after detach.
     */
    private boolean disableGetContextFix;
    private boolean injected;
    
    public Hilt_FriendServerSearchFragment() {
        this.disableGetContextFix = false;
        this.injected = false;
    }
    
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        this.inject();
    }
    
    @Override
    public Context getContext() {
        // Detached with the fix enabled gives null rather than the stale wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.ensureComponentContext();
        return (Context)this.componentContext;
    }
    
    @Override
    public void inject() {
        // Both onAttach overloads reach here, so this guard makes the second call a no-op.
        if (this.injected) {
            return;
        }
        // Set before injecting, so an injection that throws is not retried.
        this.injected = true;
        ((FriendServerSearchFragment_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast((Object)this)).generatedComponent()).injectFriendServerSearchFragment((FriendServerSearchFragment)UnsafeCasts.unsafeCast((Object)this));
    }
    
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        // Reattaching to the same activity passes; a different activity fails because the wrapper
        // still points at the first.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity((Context)componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.inject();
    }
    
    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloned onto a component wrapper so views inflated here can resolve this fragment's
        // bindings.
        return onGetLayoutInflater.cloneInContext((Context)FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
    
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Uses super.getContext() because the overridden getContext calls back into this
            // method.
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
        // Wraps the default factory so Hilt view models are created from this fragment's
        // component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
