/*
 * Hilt base for a dialog fragment that, once attached, wraps the host context in a fragment
 * component context and injects the concrete NumberEntryDialog. Each onAttach overload creates the
 * wrapper first and injects second, and the injected flag limits injection to one run per
 * instance. getContext and onGetLayoutInflater both return component-wrapped contexts, so inflated
 * views resolve through the Hilt component.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velvadex.android.activity.goals.create.NumberEntryDialog;
import com.velvadex.android.activity.goals.create.NumberEntryDialog_GeneratedInjector;
import com.velvadex.android.config.BaseDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class NumberEntryDialogBase extends BaseDialogFragment {

    /**
     * Stays null until ensureComponentContext first runs, and nothing here resets it afterwards.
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
        // Before a host exists this yields null, unless the fix was read as disabled, in which
        // case the wrapper is built or reused regardless.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        ensureComponentContext();
        return componentContext;
    }

    @Override
    public void inject() {
        // Guards against a second injection when both onAttach overloads, or repeated attaches,
        // run.
        if (!injected) {
            injected = true;
            ((NumberEntryDialog_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectNumberEntryDialog((NumberEntryDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching to a different activity throws, because the wrapper was built from the first
        // activity's context.
        Preconditions.checkState(componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a component wrapper so views it inflates see the injected
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Creates the Hilt component context on first use.
    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
