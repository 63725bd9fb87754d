/*
 * Hilt base for a bottom-sheet content fragment that wraps its host context in a component context
 * and injects the fragment once. Both onAttach overloads build the wrapper and then inject. Unlike
 * the other fragment bases, it has no component manager of its own: injection takes its component
 * from getFragmentComponent on the BottomSheetContentFragment parent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velvadex.android.record.popups.content.BottomSheetContentFragment;
import com.velvadex.android.record.popups.content.ChallengeInterstitialContentFragment;
import com.velvadex.android.record.popups.content.ChallengeInterstitialContentFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ChallengeInterstitialContentFragment extends BottomSheetContentFragment{
    /**
     * Created on the first initComponentContext call and kept afterwards.
     */
    private ContextWrapper componentContext;
    /**
     * Taken from the host context along with the wrapper; when true, getContext still returns the
     * wrapper once the host context is null.
     */
    private boolean disableGetContextFix = false;
    /**
     * Prevents a second injection when both onAttach overloads run for the same attach.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // With the fix active and no super context, the fragment reports null instead of a stale
        // wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public void inject() {
        if (!injected) {
            // Marked before injecting, so a nested inject call is a no-op.
            injected = true;
            ((ChallengeInterstitialContentFragment_GeneratedInjector) getFragmentComponent())
                    .injectChallengeInterstitialContentFragment((ChallengeInterstitialContentFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            // Wraps super.getContext so this step does not loop through the overridden getContext.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Rejects attaching to a different activity once a wrapper exists for the first one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated in this fragment resolve against a wrapper tied to the fragment's
        // component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
