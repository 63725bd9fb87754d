/*
 * Hilt base class for the delete-workout dialog. Once the fragment is attached, it wraps the
 * fragment's context in a component-aware ContextWrapper and injects the fragment's dependencies.
 * Both onAttach overloads build the wrapper and then call inject. getContext and
 * onGetLayoutInflater hand out the wrapper, so lookups and inflated views reach the fragment
 * component.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velvadex.android.config.BaseDialogFragment;
import com.velvadex.android.workout.DeleteWorkoutDialog_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltDeleteWorkoutDialog extends BaseDialogFragment {
    /**
     * Built once by initComponentContext and kept across re-attach; onAttach(Activity) requires
     * that it belongs to the same activity it is being attached to.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix = false;

    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Before attach, super.getContext() is null; return null then unless the get-context fix
        // is disabled, in which case the wrapper is built and returned anyway.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public void inject() {
        // Both onAttach overloads call inject, so this flag keeps injection through the generated
        // component to a single run.
        if (injected) return;
        injected = true;
        ((DeleteWorkoutDialog_GeneratedInjector) ((GeneratedComponentManagerHolder)
                UnsafeCasts.unsafeCast(this)).generatedComponent())
                .injectDeleteWorkoutDialog(UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A retained fragment re-attached to a different activity fails this check instead of
        // keeping a wrapper bound to the old one.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the wrapper as their context, so they resolve through the fragment
        // component rather than the plain activity.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Builds the wrapper from the base context and reads the fix flag in the same step; once
     * componentContext is set, later calls change nothing.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
