package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velvadex.android.config.BaseDialogFragment;
import com.velvadex.android.record.finish.dialog.AddPhotosDialog;
import com.velvadex.android.record.finish.dialog.AddPhotosDialog_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/** Generated Hilt_ class. Do not modify! */
public abstract class Hilt_AddPhotosDialog extends BaseDialogFragment {

    /**
     * This will be set by {@link #ensureComponentContext()}, which is called by various "get"
     * methods and lifecycle callbacks (like {@link #onAttach(Context)}) to lazily initialize only
     * as needed.
     */
    private ContextWrapper componentContext;

    @Override
    public void onAttach(Context context) {
        // ensureComponentContext reads super.getContext(), which is only set once super.onAttach
        // has run.
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Check if Fragment.getContext is null so we don't needlessly create an injector.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Builds the Hilt wrapper on first use, so callers never get the raw host context.
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public void inject() {
        // Both onAttach overloads call inject(); this flag makes sure fields are injected once.
        if (!injected) {
            injected = true;
            ((AddPhotosDialog_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                    .generatedComponent())
                    .injectAddPhotosDialog(UnsafeCasts.<AddPhotosDialog>unsafeCast(this));
        }
    }

    // Same lifecycle code from FragmentContextWrapper. Can't use that class here since that could
    // accidentally base the context on the Fragment's parent activity (if the Fragment used
    // "setTargetFragment") rather than its host activity.
    private boolean injected = false;
    /**
     * Stays false until ensureComponentContext reads the flag from the base context.
     */
    private boolean disableGetContextFix = false;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach must target the same activity, because the component context is bound to
        // the first one.
        Preconditions.checkState(
                componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so views inflated by this dialog see the Hilt context wrapper.
        return localInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    /**
     * Builds the wrapper and reads the getContext flag once, on the first call after attach.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
