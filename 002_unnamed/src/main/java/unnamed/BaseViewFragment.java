/*
 * Hilt fragment base that wraps the attach context in a component context wrapper and injects the
 * fragment once. Both onAttach overloads build the wrapper on first use and then call inject.
 * getContext and the layout inflater then hand out that wrapper instead of the raw context. The
 * Activity overload also checks that a later attach goes to the same activity the wrapper was
 * built for.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velvadex.android.activity.login.PickYourPathFragment;
import com.velvadex.android.activity.login.PickYourPathFragment_GeneratedInjector;
import com.velvadex.android.config.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseViewFragment extends BaseFragment {
    /**
     * Built once by ensureComponentContext from the context of the first attach, then reused.
     */
    private ContextWrapper componentContext;

    /**
     * Read from the Hilt flag when the wrapper is built. When it is true, getContext returns the
     * wrapper even while super.getContext is null.
     */
    private boolean disableGetContextFix = false;

    /**
     * Guards inject so that repeated onAttach calls, from either overload, inject only once.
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
        // Before attach or after detach, super.getContext is null. Unless the flag turned this
        // check off, the caller then gets null instead of the wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public void inject() {
        if (injected) {
            return;
        }
        injected = true;
        ((PickYourPathFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                .generatedComponent()).injectPickYourPathFragment(
                (PickYourPathFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentContext;
        // A fragment attached again to a different activity would keep a wrapper around the old
        // one. The check rejects that case with the message below.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses a component wrapper built around the inflater and this
        // fragment, so inflated views get a context tied to the fragment.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentContext() {
        // Only the first call builds the wrapper. Later calls reuse it, so the flag is read only
        // once too.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = (FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext()));
        }
    }
}
