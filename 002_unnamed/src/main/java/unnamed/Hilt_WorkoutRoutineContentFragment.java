/*
 * Hilt base fragment that wraps its context in a component context and injects the fragment once
 * when it is attached. Both onAttach overloads build the wrapper through ensureComponentContext
 * before calling inject, getContext hands out that wrapper, and the layout inflater is cloned into
 * it so inflated views see the same context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velvadex.android.record.popups.content.BottomSheetContentFragment;
import com.velvadex.android.record.popups.content.WorkoutRoutineContentFragment;
import com.velvadex.android.record.popups.content.WorkoutRoutineContentFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injection casts this fragment to WorkoutRoutineContentFragment, so a concrete subclass must be
 * one or inject() throws ClassCastException.
 */
public abstract class Hilt_WorkoutRoutineContentFragment extends BottomSheetContentFragment {
    /**
     * Created lazily from the host context and then kept for the fragment's lifetime.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix = false;
    /**
     * Guards inject, since both onAttach overloads call it.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        this.inject();
    }

    @Override
    public Context getContext() {
        // Returns null when there is no host context, unless the fix flag read during wrapper
        // creation is set.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((WorkoutRoutineContentFragment_GeneratedInjector) getFragmentComponent()).injectWorkoutRoutineContentFragment((WorkoutRoutineContentFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A repeat attach must use the same activity the existing wrapper was built from.
        Preconditions.checkState((this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the component wrapper, not the plain host
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Creates the component context wrapper once, on first use.
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once, together with the wrapper, from the host context.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
