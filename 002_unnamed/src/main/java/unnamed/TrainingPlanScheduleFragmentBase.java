/*
 * Creates a component context wrapper once, on the first attach, and injects the fragment at most
 * once. Both onAttach overloads build the wrapper before calling inject, and getContext and
 * onGetLayoutInflater hand out wrapped contexts rather than the raw one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velvadex.android.activity.trainingplan.signup.dynamic.TrainingPlanScheduleFragment;
import com.velvadex.android.activity.trainingplan.signup.dynamic.TrainingPlanScheduleFragment_GeneratedInjector;
import com.velvadex.android.config.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class for {@link TrainingPlanScheduleFragment}: wraps the fragment context in a
 * component context and injects the fragment when it is attached.
 */
public abstract class TrainingPlanScheduleFragmentBase extends BaseFragment {

    /**
     * Created on first attach and then kept; a later attach to a different activity fails the
     * check in onAttach(Activity).
     */
    private ContextWrapper componentContext;

    /**
     * Read from the first base context; decides whether getContext still returns the wrapper once
     * the fragment is detached.
     */
    private boolean disableGetContextFix;

    /**
     * Both onAttach overloads call inject, so this flag keeps injection to a single run.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
      // When detached and the fix is not disabled, returns null, as the framework fragment does,
      // rather than the kept wrapper.
      if (super.getContext() == null && !disableGetContextFix) {
        return null;
      }
      ensureComponentContext();
      return componentContext;
    }

    @Override
    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so an injection that throws is not attempted
            // again.
            injected = true;
            ((TrainingPlanScheduleFragment_GeneratedInjector) getFragmentComponent()).injectTrainingPlanScheduleFragment((TrainingPlanScheduleFragment) UnsafeCasts.<Object>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // An existing wrapper must belong to the activity now being attached.
        Preconditions.checkState(
            wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The cloned inflater carries a wrapper, so views inflated through it see the fragment's
      // component context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentContext() {
      if (componentContext == null) {
          // Uses super.getContext because the overridden getContext calls back into this method.
          componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
          disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
    }
}
