/*
 * Injection base for DelayStartTimerDialog. On attach it wraps the fragment context in a Hilt
 * component context and injects the dialog once. The component comes from casting this to
 * GeneratedComponentManagerHolder, which throws ClassCastException unless this object implements
 * that interface. getContext returns the wrapper, and inflaters are cloned into component wrappers
 * so views share the component.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velvadex.android.config.BaseDialogFragment;
import com.velvadex.android.record.DelayStartTimerDialog;
import com.velvadex.android.record.DelayStartTimerDialog_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Super class for DI injecting for {@link DelayStartTimerDialog}
 */
public abstract class DelayStartTimerDialogBase extends BaseDialogFragment {


    private ContextWrapper componentContext;
    /**
     * Captured along with the wrapper on the first attach; when true, getContext still returns the
     * wrapper after detaching.
     */
    private boolean disableGetContextFix = false;

    /**
     * Limits inject to a single injection, since both onAttach overloads call it.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    // Ensures that the user only ever lazily reference the Fragment context when the Fragment is
    // actually attached.
    @Override
    public Context getContext() {
        // A detached fragment reports null rather than the wrapper kept from its earlier attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }


    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((DelayStartTimerDialog_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts
                    .<GeneratedComponentManagerHolder>unsafeCast(this)).generatedComponent())
                    .injectDelayStartTimerDialog((DelayStartTimerDialog) UnsafeCasts.<DelayStartTimerDialog>unsafeCast(this));
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        // Fails when a retained instance attaches to another activity, because the wrapper from
        // the first attach is never rebuilt.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        return original.cloneInContext(
                FragmentComponentManager.createContextWrapper(original, this));
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // Only the first call builds the wrapper and reads the flag, using the context current
            // at that time.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
