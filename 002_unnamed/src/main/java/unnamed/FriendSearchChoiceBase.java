/*
 * Base fragment that sets up Hilt injection for the friend-search screen. On attach it builds a
 * wrapped component context once and asks the generated component to inject the concrete
 * FriendSearchChoice. The component manager is created lazily under double-checked locking and
 * supplies that generated component. getContext and the layout inflater both hand out contexts
 * wrapped by FragmentComponentManager. ensureComponentContext must run before getContext can
 * return the wrapper, which is why both attach paths call it before inject.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velvadex.android.activity.friend.FriendSearchChoice;
import com.velvadex.android.activity.friend.FriendSearchChoice_GeneratedInjector;
import com.velvadex.android.config.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FriendSearchChoiceBase extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * volatile so that the unlocked first check in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean disableGetContextFix;
    private boolean injected;
    private ContextWrapper componentContext;

    public FriendSearchChoiceBase() {
        disableGetContextFix = false;
        injected = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        this.inject();
    }

    @Override
    public Context getContext() {
        // Once the framework context is gone and the fix is not disabled, null is reported instead
        // of the cached wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public void inject() {
        // The flag turns repeat calls, such as the second of the two attach callbacks, into
        // no-ops, so injection runs once per instance.
        if (!this.injected) {
            this.injected = true;
            ((FriendSearchChoice_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFriendSearchChoice((FriendSearchChoice) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A null wrapper means this is the first attach; otherwise the wrapper's activity must be
        // the one attaching now.
        boolean sameActivity = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity ? true : false;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapped context, so views inflated through it see this
        // fragment's component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read only when the wrapper is first built and stays fixed after that.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
