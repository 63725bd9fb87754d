/*
 * Injects a FriendChallengesFragment through Hilt and wraps its context in a component context.
 * Both onAttach overloads build the context wrapper once and then inject, and the injected flag
 * makes the second injection a no-op. getContext and onGetLayoutInflater hand out the wrapper, so
 * inflated views and context lookups see the component context. The component manager is created
 * lazily on first use and shared for the fragment's lifetime.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengesFragment;
import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengesFragment_GeneratedInjector;
import com.velvadex.android.config.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class for fragment {@link FriendChallengesFragment}.
 */
public abstract class FriendChallengesFragmentBase extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked creation in componentManager() publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Built once by ensureComponentContext from the host context and kept after that; getContext
     * returns it.
     */
    private ContextWrapper componentContext;
    /**
     * Read from the host context when the wrapper is built; when true, getContext returns the
     * wrapper even after the host context is gone.
     */
    private boolean disableGetContextFix = false;
    /**
     * Set before the injector call, so a repeated onAttach skips injection.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // With no host context and the fix enabled, returns null instead of a wrapper left over
        // from an earlier attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((FriendChallengesFragment_GeneratedInjector) ((GeneratedComponentManagerHolder)
            UnsafeCasts.unsafeCast(this))
            .generatedComponent())
            .injectFriendChallengesFragment((FriendChallengesFragment)
            UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = false;
        // Passes when no wrapper exists yet, or when the wrapper resolves to the same activity; a
        // wrapper tied to a different activity fails the state check below.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a component wrapper so views it inflates get the injected
        // context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void ensureComponentContext() {
        // Only the first call builds the wrapper; later calls keep it even if the host changes,
        // which is why onAttach(Activity) checks the activity first.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (this) {
                // Checked again under the lock so that two racing threads cannot create two
                // managers.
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
        // Wraps the superclass factory so Hilt can supply view models for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
