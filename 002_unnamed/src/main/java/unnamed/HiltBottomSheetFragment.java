/*
 * Gives a fragment a Hilt component context and injects it once when it is attached. Both onAttach
 * overloads build the wrapping context and call inject, and the injected flag stops a second call
 * from injecting again. getContext and onGetLayoutInflater hand out the wrapped context, so
 * lookups and inflated views see the fragment's component.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.record.popups.content.BottomSheetContentFragment;
import com.velvadex.android.record.popups.content.BottomSheetContentFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBottomSheetFragment extends BaseFragment {

    /**
     * Created on the first attach and kept across later attaches.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix = false;
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null while the fragment has no base context, unless the get-context fix is
        // disabled; in that case the wrapper is returned anyway.
        if (super.getContext() != null || disableGetContextFix) {
            ensureComponentContext();
            return componentContext;
        }
        return null;
    }

    /** Hilt-injected: BottomSheetContentFragment. */
    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            BottomSheetContentFragment_GeneratedInjector injector =
                    ((BottomSheetContentFragment_GeneratedInjector) getFragmentComponent());
            // The cast succeeds only when the concrete fragment is a BottomSheetContentFragment;
            // otherwise it throws ClassCastException.
            injector.injectBottomSheetContentFragment(
                (BottomSheetContentFragment) UnsafeCasts.<Object>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A fragment reattached to a different activity would keep a wrapper built on the old one,
        // so that case fails this check.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapper makes views inflated through this inflater receive the
        // component context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the base context when the wrapper is built, so both reflect
            // the first attach.
            disableGetContextFix =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
