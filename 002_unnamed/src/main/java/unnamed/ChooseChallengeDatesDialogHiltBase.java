/*
 * Adds Hilt field injection to a dialog fragment. Either onAttach overload first lets the
 * superclass attach, then lazily builds a component context wrapper and injects the fragment
 * through the generated component. getContext and onGetLayoutInflater hand out wrapped contexts,
 * so callers and inflated views resolve through the component.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velvadex.android.activity.challenge.friendchallenge.fragment.ChooseChallengeDatesDialogFragment;
import com.velvadex.android.activity.challenge.friendchallenge.fragment.ChooseChallengeDatesDialogFragment_GeneratedInjector;
import com.velvadex.android.config.BaseDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ChooseChallengeDatesDialogHiltBase extends BaseDialogFragment {
    private ContextWrapper componentContext;
    /**
     * Read from the Hilt flag when the wrapper is built. While it is false, getContext reports
     * null once the base context is gone.
     */
    private boolean disableGetContextFix;
    /**
     * Guards inject so the generated injector runs at most once, even though both onAttach
     * overloads call it.
     */
    private boolean injected;

    public ChooseChallengeDatesDialogHiltBase() {
        this.disableGetContextFix = false;
        this.injected = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // A detached fragment returns null here instead of the wrapper that was built earlier.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public void inject() {
        if (!injected) {
            // Set before injecting, so any later call returns without injecting again.
            injected = true;
            ((ChooseChallengeDatesDialogFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectChooseChallengeDatesDialogFragment((ChooseChallengeDatesDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on first attach. Fails when an instance whose wrapper was built for one activity
        // is attached to a different activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a component context wrapper so views it inflates can reach
        // this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // Built once and reused afterwards, even after detach, which is why getContext checks
            // the base context first.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
