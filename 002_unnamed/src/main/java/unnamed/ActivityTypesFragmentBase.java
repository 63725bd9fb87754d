/*
 * Hooks a fragment into Hilt dependency injection. On attach it wraps the host context in a
 * component context, then injects the concrete ActivityTypesFragment through the component's
 * injector. Both onAttach overloads call ensureComponentContext before inject. getContext and the
 * layout inflater hand out that wrapped context, so code using them sees the fragment's component.
 * The component manager behind generatedComponent is created lazily under a lock and shared by
 * every later lookup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvadex.android.activity.activitytype.ActivityTypesFragment;
import com.velvadex.android.activity.activitytype.ActivityTypesFragment_GeneratedInjector;
import com.velvadex.android.config.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ActivityTypesFragmentBase extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Built once on first attach and reused afterwards; null until then.
     */
    private ContextWrapper componentContext;
    /**
     * Read when the wrapper is built; while false, getContext returns null for a fragment whose
     * base context is gone.
     */
    private boolean disableGetContextFix = false;
    /**
     * Lets the injector run at most once, even though both onAttach overloads call inject.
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
        // With the fix in force, a detached fragment reports no context rather than building or
        // returning the component wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public void inject() {
        if (!injected) {
            // Set before injecting, so a call made during injection does not inject again.
            injected = true;
            ActivityTypesFragment_GeneratedInjector injector = ((ActivityTypesFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
            ActivityTypesFragment fragment = (ActivityTypesFragment) UnsafeCasts.unsafeCast(this);
            injector.injectActivityTypesFragment(fragment);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Once a wrapper exists, attaching to a different activity fails this check, because the
        // stored wrapper would still point at the first one.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater viewFindViewById = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a wrapped context, so views it inflates get the fragment's
        // component context.
        return viewFindViewById.cloneInContext(
                FragmentComponentManager.createContextWrapper(viewFindViewById, this));
    }

    /**
     * Only the first call builds the wrapper and reads the fix flag; later calls keep both
     * unchanged.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * volatile so the unlocked null check in componentManager sees a fully built instance.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // inner check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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
        // Wraps the superclass factory, so view models obtained from this fragment go through
        // Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
