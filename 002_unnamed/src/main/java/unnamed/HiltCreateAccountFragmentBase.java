/*
 * Hilt base for CreateAccountFragment: on attach it lazily builds a component context that wraps
 * the fragment's own context, then injects the fragment once. getContext and the layout inflater
 * both hand out that wrapper instead of the raw context, so anything resolved through them reaches
 * the fragment's Hilt component. The wrapper is built on the first ensureComponentContext call and
 * then kept.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velvadex.android.activity.login.CreateAccountFragment;
import com.velvadex.android.activity.login.CreateAccountFragment_GeneratedInjector;
import com.velvadex.android.config.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltCreateAccountFragmentBase extends BaseFragment {

    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Guards inject so that repeated onAttach calls do not inject the fields a second time.
     */
    private boolean injected;

    public HiltCreateAccountFragmentBase() {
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
        // With no host context and the fix enabled, null is returned instead of building a wrapper
        // around a null context. With the fix disabled, a wrapper that was already built is still
        // returned after detach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public void inject() {
        if (!this.injected) {
            // The flag is set before the injector call. The cast throws ClassCastException unless
            // this object really is a CreateAccountFragment.
            this.injected = true;
            ((CreateAccountFragment_GeneratedInjector)
                    ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                            .generatedComponent())
                    .injectCreateAccountFragment(
                            (CreateAccountFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper left from an earlier attach must belong to the same activity; otherwise the
        // state check fails with the message below.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
