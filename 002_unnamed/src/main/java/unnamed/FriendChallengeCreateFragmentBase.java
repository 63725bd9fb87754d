/*
 * Supplies the Hilt injection plumbing for FriendChallengeCreateFragment. Attaching creates a
 * component-aware ContextWrapper around the host context and then performs member injection once.
 * A lazily created FragmentComponentManager provides the component used for injection, for the
 * cloned layout inflater and for the view-model factory. Callers of getContext receive the
 * wrapper, so anything resolved through it reaches this fragment's component. When the Activity
 * form of onAttach runs again, it insists on the same activity as before.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeCreateFragment;
import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeCreateFragment_GeneratedInjector;
import com.velvadex.android.config.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FriendChallengeCreateFragmentBase extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Declared volatile because componentManager reads it without a lock; this keeps a half-built
     * manager from being seen by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper componentContext;
    /**
     * Filled in by ensureComponentContext from FragmentGetContextFix. When it is false, getContext
     * yields null after the host context disappears rather than the stale wrapper.
     */
    private boolean disableGetContextFix = false;
    /**
     * Lets inject run the generated injector just once, even though both attach overloads call it.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context wrapper has to exist before injection, so that getContext returns it during
        // inject.
        ensureComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public void inject() {
        if (!this.injected) {
            // Marks the fragment as injected before the injector is called, so a re-entrant call
            // cannot inject a second time.
            this.injected = true;
            ((FriendChallengeCreateFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFriendChallengeCreateFragment((FriendChallengeCreateFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper that resolves to some other activity shows this instance survived into a new
        // activity. checkState then fails and reports retention.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater into a wrapper that knows this fragment, so inflated views can
        // obtain the fragment's Hilt component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureComponentContext() {
        // The wrapper is created only once and never replaced. This is what lets a second attach
        // be checked against the first activity.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        // Checks the field without the lock for speed, then again inside the lock, so only one
        // manager is ever created.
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
        // Delegates to Hilt's fragment factory, which falls back to the default factory for view
        // models that Hilt does not manage.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
