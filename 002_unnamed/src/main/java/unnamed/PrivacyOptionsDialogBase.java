/*
 * Hilt base for the privacy options dialog. On attach it wraps the host context in a fragment
 * component context, then injects the dialog once through the generated injector. getContext
 * returns that wrapper in place of the raw context. onGetLayoutInflater clones the inflater onto a
 * component wrapper, so views the dialog inflates see the component context as well. Both onAttach
 * overloads run ensureComponentContext before inject.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velvadex.android.activity.settings.appsettings.PrivacyOptionsDialog;
import com.velvadex.android.activity.settings.appsettings.PrivacyOptionsDialog_GeneratedInjector;
import com.velvadex.android.config.BaseDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PrivacyOptionsDialogBase extends BaseDialogFragment {
    /**
     * Created on first attach and kept afterwards; a later attach must be to the same activity.
     */
    private ContextWrapper componentContext;
    /**
     * Read from Hilt's flag when the wrapper is created; when it is true, getContext keeps
     * returning the wrapper even after the raw context becomes null.
     */
    private boolean disableGetContextFix = false;
    /**
     * Keeps the injector to at most one run, even though both onAttach overloads call inject.
     */
    private boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // While detached and with the fix active, this reports null just as a plain fragment
        // would, rather than a stale wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public void inject() {
        if (!this.injected) {
            // Set before injecting, so a re-entrant call during injection does nothing.
            this.injected = true;
            ((PrivacyOptionsDialog_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPrivacyOptionsDialog((PrivacyOptionsDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = true;
        // A retained fragment reattached to a new activity would keep a wrapper around the old
        // one, so that case fails the state check with IllegalStateException.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentContext() {
        // Both fields are set together and only on the first call, so the flag reflects the
        // context present at first attach.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
