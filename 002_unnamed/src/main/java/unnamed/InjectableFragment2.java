/*
 * Dialog fragment base that attaches a Hilt component context and injects a SplitsPickerDialog
 * once. Both onAttach overloads create the wrapper context lazily and then inject. getContext and
 * the layout inflater expose contexts wrapped by FragmentComponentManager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velvadex.android.activity.dialog.SplitsPickerDialog;
import com.velvadex.android.activity.dialog.SplitsPickerDialog_GeneratedInjector;
import com.velvadex.android.config.BaseDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A base class to inherit from for fragments that uses Hilt for dependency injection.
 */
public abstract class InjectableFragment2 extends BaseDialogFragment {
    /**
     * The ContextWrapper for the fragment, created on first use.
     */
    private ContextWrapper componentContext;
    /**
     * Read from the Hilt flag at the moment the wrapper is created. It controls whether getContext
     * may return null after detach.
     */
    private boolean disableGetContextFix = false;
    /**
     * Guards against double injection, since both onAttach overloads call inject.
     */
    private boolean injected = false;

    /**
     * Both values are derived from super.getContext() on the first call only. Later calls leave
     * them unchanged.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A repeated attach must reach the same activity as the existing wrapper. A different
        // activity makes checkState throw.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public void inject() {
        if (!injected) {
            // The flag is set before the injector runs, so a reentrant call does nothing.
            injected = true;
            ((SplitsPickerDialog_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectSplitsPickerDialog((SplitsPickerDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // When the fragment has no host context and the fix is enabled, this returns null instead
        // of the cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a Hilt wrapper around the parent inflater, so views it
        // inflates see the component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
