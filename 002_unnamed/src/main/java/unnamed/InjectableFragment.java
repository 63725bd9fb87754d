/*
 * Provides dependency injection for a fragment using Hilt's component managers. Either onAttach
 * overload first wraps the host context in a component context and then injects members, once at
 * most. getContext and onGetLayoutInflater expose that wrapped context, so inflated views see the
 * injected component. The component manager is created lazily and shared by generatedComponent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvadex.android.activity.settings.workoutsettings.WorkoutSettingsFragment;
import com.velvadex.android.activity.settings.workoutsettings.WorkoutSettingsFragment_GeneratedInjector;
import com.velvadex.android.config.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base Fragment for injectable fragments.
 */
public abstract class InjectableFragment extends BaseFragment implements GeneratedComponentManagerHolder {

    /**
     * Built once on the first attach and reused afterwards; getContext returns it.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix = false;
    /**
     * volatile lets the double-checked locking in componentManager publish a fully constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Both onAttach overloads call inject, so this flag limits member injection to the first call.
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
        // Once detached, with the fix not disabled, this returns null instead of the stale
        // wrapper.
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
            WorkoutSettingsFragment_GeneratedInjector injector = (WorkoutSettingsFragment_GeneratedInjector)
                    ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
            injector.injectWorkoutSettingsFragment((WorkoutSettingsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentContext;
        // Throws IllegalStateException when an existing wrapper belongs to a different activity,
        // for example a retained fragment reattached elsewhere.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into the wrapper makes views inflated by this fragment resolve
        // through the component context.
        ContextWrapper wrapper = FragmentComponentManager.createContextWrapper(baseInflater, this);
        return baseInflater.cloneInContext(wrapper);
    }

    public final void ensureComponentContext() {
        // The wrapper and the fix flag are read together, only while no wrapper exists.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // The second null check inside the lock stops two threads from each creating a
            // manager.
            synchronized (this) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
