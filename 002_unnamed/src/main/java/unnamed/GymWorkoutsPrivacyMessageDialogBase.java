/*
 * Hilt base for a dialog fragment: on attach it wraps the host context in a fragment component
 * context and injects the concrete GymWorkoutsPrivacyMessageDialog. Both onAttach overloads build
 * the wrapper before injecting, and injection happens at most once per instance. getContext and
 * onGetLayoutInflater hand out component-wrapped contexts, so anything inflated by the dialog sees
 * the Hilt component.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velvadex.android.activity.dialog.GymWorkoutsPrivacyMessageDialog;
import com.velvadex.android.activity.dialog.GymWorkoutsPrivacyMessageDialog_GeneratedInjector;
import com.velvadex.android.config.BaseDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class GymWorkoutsPrivacyMessageDialogBase extends BaseDialogFragment {

    /**
     * Null until ensureComponentContext first runs; once set, nothing here replaces it.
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
        // With no host yet this returns null, unless the fix was found disabled, in which case the
        // wrapper is created or returned anyway.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        ensureComponentContext();
        return componentContext;
    }

    @Override
    public void inject() {
        // The flag makes every onAttach call after the first skip injection.
        if (!injected) {
            injected = true;
            ((GymWorkoutsPrivacyMessageDialog_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectGymWorkoutsPrivacyMessageDialog((GymWorkoutsPrivacyMessageDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment reattached to a different activity fails here, because the existing
        // wrapper belongs to the first activity.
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
        // The inflater is cloned onto a component wrapper so inflated views resolve through the
        // injected context.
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
