/*
 * Hilt base for a dialog fragment that wraps the fragment's context in a component context and
 * injects the fragment once it is attached. Both onAttach overloads create the wrapper if needed
 * and then inject; a flag limits injection to a single run. getContext and the layout inflater
 * hand out the wrapped context instead of the plain one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velvadex.android.activity.settings.appsettings.heartratezone.HrZoneEditDialog_GeneratedInjector;
import com.velvadex.android.config.BaseDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragmentBase6 extends BaseDialogFragment {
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
    public void inject() {
        // The injected flag prevents a second injection when both onAttach overloads run for the
        // same attach.
        if (!injected) {
            injected = true;
            HrZoneEditDialog_GeneratedInjector _injector = ((HrZoneEditDialog_GeneratedInjector)
                    ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
            _injector.injectHrZoneEditDialog(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // While the fragment is detached this returns null, unless the recorded fix flag is set;
        // in that case the wrapper built earlier is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper from an earlier attach must belong to this same activity, otherwise the
        // precondition throws. A first attach passes because the wrapper is still null.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapped context gives views it inflates the fragment's
        // component context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void ensureComponentContext() {
        // The wrapper and the fix flag are set together only once and never rebuilt, so a later
        // attach reuses them.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
