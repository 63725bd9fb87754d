/*
 * Base fragment that connects a fragment to Hilt's dependency injection. On either onAttach
 * overload it first wraps the host context in a component-aware ContextWrapper, then runs the
 * generated injector exactly once. After that, getContext and the layout inflater hand out that
 * wrapper, so anything resolved through them can reach the fragment's component. The component
 * manager is created lazily with double-checked locking on a volatile field, so concurrent callers
 * share a single instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velvadex.android.activity.dataprivacy.ExistingUserTosFragment;
import com.velvadex.android.activity.dataprivacy.ExistingUserTosFragment_GeneratedInjector;
import com.velvadex.android.config.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ExistingUserTosFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Guards inject so that attaching again does not inject members a second time.
     */
    private boolean injected;

    public Hilt_ExistingUserTosFragment() {
        this.disableGetContextFix = false;
        this.injected = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // When the fragment is detached, super.getContext() is null, and null is returned unless
        // the platform flag disabled this behaviour. Otherwise the component wrapper is returned,
        // created on demand.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            ensureComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public void inject() {
        if (!this.injected) {
            // The flag is set before the injector call, so a re-entrant inject() does nothing.
            this.injected = true;
            ((ExistingUserTosFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectExistingUserTosFragment((ExistingUserTosFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A second attach is allowed only when the existing wrapper belongs to the same activity.
        // A different activity means the fragment was retained, and checkState throws.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a component context wrapper, so views inflated for this
        // fragment see the injected component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentContext() {
        // Only the first call builds the wrapper and reads the get-context flag. Later calls keep
        // both values, even if the base context changes.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unsynchronized read skips the lock once the manager exists.
        if (componentManager == null) {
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
