/*
 * Injects dependencies into RecordSaveBaseFragment and swaps its context for a component-aware
 * ContextWrapper. Both onAttach overloads create the wrapper from the host context on first use
 * and then inject through the generated component; getContext and onGetLayoutInflater hand out the
 * wrapper instead of the raw context. The wrapper and the injected flag persist, so a second
 * attach to a different activity fails the state check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.record.finish.fragment.RecordSaveBaseFragment;
import com.velvadex.android.record.finish.fragment.RecordSaveBaseFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltRecordSaveBaseFragment extends BaseFragment {

    private ContextWrapper componentContext;

    /**
     * Taken from FragmentGetContextFix when the wrapper is built; when true, getContext returns
     * the wrapper even while the fragment has no context.
     */
    private boolean disableGetContextFix = false;
    /**
     * Lets inject run its body at most once, although both onAttach overloads call it.
     */
    private boolean injected = false;

    // Public API

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before inject, so it already exists when injection runs.
        ensureComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            RecordSaveBaseFragment_GeneratedInjector generatedComponent =
                    (RecordSaveBaseFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
            generatedComponent.injectRecordSaveBaseFragment((RecordSaveBaseFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Re-attach passes only when no wrapper exists yet or the existing one resolves to this
        // same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new component wrapper and clones the inflater onto it,
        // so inflated views see the component context.
        ContextWrapper componentWrapper = FragmentComponentManager.createContextWrapper(baseInflater, this);
        return baseInflater.cloneInContext(componentWrapper);
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            Context parentContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
