/*
 * Base fragment that gives the live tracking list fragment its Hilt component context and runs its
 * field injection. Both attach callbacks build the wrapped context lazily and then call inject.
 * getContext hands out that FragmentComponentManager wrapper, so lookups through it reach the
 * fragment's component. The componentContext and injected fields carry this state across repeated
 * attach calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velvadex.android.activity.livetracking.LiveTrackingListFragment;
import com.velvadex.android.activity.livetracking.LiveTrackingListFragment_GeneratedInjector;
import com.velvadex.android.config.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltLiveTrackingListFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix = false;
    private boolean injected = false;

    public HiltLiveTrackingListFragment() {
        super();
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        this.inject();
    }

    public Context getContext() {
        // With no host context this returns null unless the get-context fix is disabled; in that
        // case it returns the cached wrapper instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.ensureComponentContext();
            return this.componentContext;
        }
    }

    public void inject() {
        // The flag limits injection to one run, since both onAttach overloads call this method.
        if (!this.injected) {
            this.injected = true;
            ((LiveTrackingListFragment_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectLiveTrackingListFragment((LiveTrackingListFragment)UnsafeCasts.unsafeCast(this));
        }

    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        boolean sameActivity;
        // A wrapper left from an earlier attach must belong to this same activity. A null wrapper
        // counts as a first attach, so the check passes.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.inject();
    }

    public final FragmentComponentManager componentManager() {
        // Builds a new manager on every call; nothing is cached here.
        return new FragmentComponentManager(this);
    }

    public final Object generatedComponent() {
        return getFragmentComponent();
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void ensureComponentContext() {
        // The wrapper and the fix flag are set together, once, from the host context present on
        // the first call.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }
}
