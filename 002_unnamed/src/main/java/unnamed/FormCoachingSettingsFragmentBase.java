/*
 * Gives a form-coaching settings fragment Hilt member injection. On either attach overload it
 * lazily builds a component context wrapper around the host context and then injects once. The
 * getContext override and the cloned layout inflater both hand out wrapped contexts, so lookups go
 * through the fragment's component. The wrapper and the fix flag are cached together for the
 * fragment's lifetime.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velvadex.android.activity.settings.workoutsettings.formcoaching.FormCoachingSettingsFragment;
import com.velvadex.android.activity.settings.workoutsettings.formcoaching.FormCoachingSettingsFragment_GeneratedInjector;
import com.velvadex.android.config.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FormCoachingSettingsFragmentBase extends BaseFragment {
    private ContextWrapper componentContext;

    private boolean disableGetContextFix;

    private boolean injected;

    public FormCoachingSettingsFragmentBase() {
        this.disableGetContextFix = false;
        this.injected = false;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        this.inject();
    }

    @Override
    public Context getContext() {
        // With no base context, this returns null unless the fix is disabled, in which case the
        // cached wrapper is still returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a second attach, or the other onAttach
            // overload, never injects twice.
            this.injected = true;
            ((FormCoachingSettingsFragment_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFormCoachingSettingsFragment(
                    (FormCoachingSettingsFragment)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        // A wrapper from an earlier attach must belong to this same activity; reattaching to a
        // different one fails this check.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity((Context)componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries the wrapped context, so inflated views see the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    // Lazily wraps the base context for Hilt component lookup.
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read only once, when the wrapper is first built.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
