/*
 * Hilt base fragment that gives the workout-type selection fragment a component-scoped context,
 * performs member injection once, and installs Hilt's view-model factory. Either onAttach overload
 * first builds the context wrapper and then injects, pulling the generated component from a
 * FragmentComponentManager created on first demand. getContext and onGetLayoutInflater expose the
 * wrapped context, so code using either sees the component-aware context rather than the raw host.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeSelectWorkoutTypeFragment;
import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeSelectWorkoutTypeFragment_GeneratedInjector;
import com.velvadex.android.config.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FriendChallengeSelectWorkoutTypeFragmentBase extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked locking in componentManager() never hands another thread
     * a partly built manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Built once and never cleared here, so later attachments reuse the first wrapper.
     */
    private ContextWrapper componentContext;
    /**
     * Read once from the host context when the wrapper is built; it decides how getContext behaves
     * after detach.
     */
    private boolean disableGetContextFix = false;
    /**
     * Guards inject so that the two onAttach overloads firing during one attach inject only once.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // A detached fragment, with null super context and the fix active, returns null instead of
        // the old wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public void inject() {
        if (!injected) {
            // Flag flips before the injector call, so a nested inject call returns without
            // injecting again.
            injected = true;
            ((FriendChallengeSelectWorkoutTypeFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                    .generatedComponent())
                    .injectFriendChallengeSelectWorkoutTypeFragment(
                            (FriendChallengeSelectWorkoutTypeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            // Wraps super.getContext rather than getContext, which would recurse back into this
            // override.
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Throws if a fragment that already has a wrapper is attached to a different activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapping the inflater and bound to this fragment's
        // component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (this) {
                if (componentManager == null) {
                    // Re-checked under the lock so concurrent first callers end up sharing one
                    // manager.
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
        // Passes the superclass factory to Hilt, which wraps it for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
