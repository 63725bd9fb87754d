/*
 * Base fragment that wires Hilt field injection into an analytics fragment: both onAttach
 * overloads create a component-aware context wrapper once and then inject once. getContext and the
 * layout inflater hand out wrapped contexts so lookups and inflated views reach the fragment's
 * component. The wrapper is built from the first attached context and is never cleared here.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velvadex.android.analytics.AnalyticsToolFragment;
import com.velvadex.android.analytics.AnalyticsToolFragment_GeneratedInjector;
import com.velvadex.android.config.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableAnalyticsFragment extends BaseFragment {

    /**
     * Created lazily by ensureComponentContext; null until the first attach.
     */
    private ContextWrapper componentContext;

    /**
     * Read from a flag when the wrapper is created; when true, getContext keeps returning the
     * wrapper even once the base context is gone.
     */
    private boolean disableGetContextFix;
    /**
     * Guards inject so a repeated onAttach does not inject a second time.
     */
    private boolean injected = false;

    public InjectableAnalyticsFragment() {
        this.disableGetContextFix = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // With the fix active, a detached fragment reports no context instead of its earlier
        // wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public void inject() {
        // The casts assume the runtime object is an AnalyticsToolFragment whose class supplies the
        // generated component.
        if (!this.injected) {
            this.injected = true;
            ((AnalyticsToolFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAnalyticsToolFragment((AnalyticsToolFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean z = true;
        // A wrapper already bound to another activity means the fragment was reattached elsewhere;
        // checkState then throws, since the wrapper and injected fields belong to the first
        // activity.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a wrapped context lets views inflated through this inflater resolve the
        // fragment's component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    public final void ensureComponentContext() {
        // Both the wrapper and the flag are fixed on the first call; later calls change nothing.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
