/*
 * Wraps the fragment's host context in a Hilt component context and injects the fragment once that
 * context is available. Both attach callbacks create the wrapper lazily and then inject.
 * getContext hands out the wrapper rather than the raw context, and layout inflaters are cloned
 * onto a fragment-scoped wrapper. The injected flag limits injection to at most once per instance,
 * however many attach calls arrive.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velvadex.android.config.BaseDialogFragment;
import com.velvadex.android.formcoaching.FormCoachingEducationModalFragment;
import com.velvadex.android.formcoaching.FormCoachingEducationModalFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltInjectedFragment2 extends BaseDialogFragment {

    private ContextWrapper componentContext;

    /**
     * Read from Hilt's flag when the wrapper is created. When it is true, getContext still returns
     * the wrapper after the fragment loses its host context.
     */
    private boolean disableGetContextFix = false;

    private boolean injected = false;

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // A fragment with no host context reports null unless the fix is disabled, so an existing
        // wrapper is not handed out after detaching.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    /**
     * Inject the Fragment when the Context is available.
     */
    @Override
    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so later attach calls skip injection.
            injected = true;
            ((FormCoachingEducationModalFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                    .generatedComponent())
                    .injectFormCoachingEducationModalFragment(
                            (FormCoachingEducationModalFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrappedContext = componentContext;
        // Rejects attaching to a different activity. An existing wrapper must resolve to this same
        // activity, otherwise the state check fails with the given message.
        Preconditions.checkState(
                wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a wrapper built from it and this fragment, so inflated views
        // see the fragment's component context rather than the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentContext() {
        // The wrapper is built only once and later calls keep it, so super.getContext() must be
        // non-null on the first call; both onAttach overrides call super first.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
