/*
 * Wraps the fragment's context in a Hilt component context on first attach, injects the fragment
 * once through its component, and hands that wrapped context out through getContext and the layout
 * inflater. The component manager is built lazily and shared by componentManager and
 * generatedComponent, and inject reaches the component through it. onAttach must set up the
 * context before injecting, and the injected flag keeps a second attach callback from injecting
 * again.
 */
package com.velvadex.android.activity.feed.list.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvadex.android.config.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
/** The Hilt base of ActivityFeedFragment: injects it through the fragment component and gives it Hilt's view model factory. */
public abstract class Hilt_ActivityFeedFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;

    private boolean disableGetContextFix = false;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_ActivityFeedFragment() {
        super();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // componentContext is kept from the first attach and never cleared, so attaching again to
        // a different activity fails here rather than keeping a wrapper of the old one.
        Preconditions.checkState(
                componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Once the fragment is detached, super.getContext() is null and this returns null instead
        // of the cached wrapper, unless the fix is turned off for this app, in which case the
        // stale wrapper is still returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater in the wrapped context lets views inflated for this fragment reach
        // its component.
        return localInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets other threads see a manager created
        // under the lock, and the second null check stops two threads from creating two managers.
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

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a call re-entering from inside the injection
            // does not inject twice.
            injected = true;
            ((ActivityFeedFragment_GeneratedInjector) generatedComponent()).injectActivityFeedFragment(UnsafeCasts.<ActivityFeedFragment>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback for view models that Hilt does not
        // build.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
