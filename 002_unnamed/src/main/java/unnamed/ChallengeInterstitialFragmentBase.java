/*
 * Adds Hilt injection to a BaseFragment. On attach it wraps the host context in a
 * fragment-component context and injects members into the ChallengeInterstitialDebugFragment
 * subclass. getContext and onGetLayoutInflater then hand out that wrapper, so views created
 * through them resolve dependencies from the fragment component. ensureComponentContext must run
 * before getContext can return the wrapper, and the injected flag makes repeated attaches inject
 * only once.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.debug.ChallengeInterstitialDebugFragment;
import com.velvadex.android.debug.ChallengeInterstitialDebugFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ChallengeInterstitialFragmentBase extends BaseFragment
{

    /**
     * Created on the first attach from the base context and never cleared afterwards;
     * onAttach(Activity) relies on it to spot a reattach to a different activity.
     */
    private ContextWrapper componentContext;
    /**
     * Read from Hilt once, together with componentContext; when true, getContext keeps returning
     * the wrapper even while the base context is null.
     */
    private boolean disableGetContextFix;
    /**
     * Both onAttach overloads call inject, so this flag limits injection to a single run per
     * instance.
     */
    private boolean injected;

    public ChallengeInterstitialFragmentBase()
    {
        super();
        disableGetContextFix = false;
        injected = false;
    }

    public void onAttach(Context context)
    {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    public Context getContext()
    {
        // With no host context and the flag off, null is returned, as for a detached fragment,
        // instead of the cached wrapper.
        if(super.getContext() == null && !disableGetContextFix)
        {
            return null;
        } else
        {
            ensureComponentContext();
            return componentContext;
        }
    }

    public void inject()
    {
        if(!injected)
        {
            // Set before injecting so a re-entrant call skips. The unsafe cast only succeeds when
            // the runtime class is ChallengeInterstitialDebugFragment or a subclass of it.
            injected = true;
            ((ChallengeInterstitialDebugFragment_GeneratedInjector)getFragmentComponent()).injectChallengeInterstitialDebugFragment((ChallengeInterstitialDebugFragment)UnsafeCasts.unsafeCast(this));
        }
    }

    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        ContextWrapper contextwrapper = componentContext;
        boolean flag;
        // Passes when no wrapper exists yet or the wrapper's activity is this one; a fragment
        // reattached to a new activity makes checkState fail.
        if(contextwrapper == null || FragmentComponentManager.findActivity(contextwrapper) == activity)
        {
            flag = true;
        } else
        {
            flag = false;
        }
        Preconditions.checkState(flag, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    public LayoutInflater onGetLayoutInflater(Bundle bundle)
    {
        LayoutInflater layoutinflater = super.onGetLayoutInflater(bundle);
        // Cloning with the wrapped context lets views inflated by this fragment reach its
        // component.
        return layoutinflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutinflater, this));
    }

    public final void ensureComponentContext()
    {
        if(componentContext == null)
        {
            // Both values come from super.getContext(), so this must run after super.onAttach has
            // supplied a host context.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
