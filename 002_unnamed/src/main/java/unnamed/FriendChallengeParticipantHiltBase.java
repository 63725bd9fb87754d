/*
 * Fragment base that attaches a dependency-injection component. On attach it wraps the host
 * context once, then injects the fragment through the generated injector taken from a lazily
 * created component manager. getContext and the layout inflater hand out wrapped contexts tied to
 * this fragment, and view models come from DefaultViewModelFactories' fragment factory.
 * ensureComponentContext must run before getContext can return the wrapper, and both onAttach
 * paths call it before inject.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeParticipantFragment;
import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeParticipantFragment_GeneratedInjector;
import com.velvadex.android.config.BaseFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 Hilt base class that injects {@link FriendChallengeParticipantFragment} when it is attached.
 */
public abstract class FriendChallengeParticipantHiltBase extends BaseFragment implements GeneratedComponentManagerHolder {
	/**
	 * Wrapper around the host context, created on first need and not replaced afterwards.
	 */
	private ContextWrapper componentContext;
	/**
	 * Read from the host context at the same moment componentContext is set.
	 */
	private boolean disableGetContextFix = false;
	private boolean injected = false;


	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		ensureComponentContext();
		inject();
	}

	@Override
	public Context getContext() {
		// With no host context and the fix not disabled, null is returned instead of building a
		// wrapper from a null context.
		if (super.getContext() == null && !disableGetContextFix) {
			return null;
		}

		ensureComponentContext();
		return componentContext;
	}

	/** Injects the component once. */
	@Override
	public void inject() {
		if (!injected) {
			injected = true;
			((FriendChallengeParticipantFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(
					this)).generatedComponent())
					.injectFriendChallengeParticipantFragment(
							(FriendChallengeParticipantFragment) UnsafeCasts.unsafeCast(this));
		}
	}

	// inject() is guarded by a flag, so calling it from both onAttach callbacks injects only once.
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrappedActivity = componentContext;
		// A repeat attach passes only when the existing wrapper belongs to the same activity. A
		// different activity fails the check with the message below.
		Preconditions.checkState(
				wrappedActivity == null
						|| FragmentComponentManager.findActivity(wrappedActivity) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureComponentContext();
		inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// The inflater is cloned with a wrapper context from FragmentComponentManager, so views
		// inflated through it get that wrapped context.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	public final void ensureComponentContext() {
		if (componentContext == null) {
			// Both fields are set only on the first call. Later calls keep the first wrapper even
			// if super.getContext() changes.
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			disableGetContextFix =
					FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	/**
	 * Marked volatile and paired with the synchronized accessor below, so racing threads create
	 * the manager only once.
	 */
	private volatile FragmentComponentManager componentManager;

	/** The fragment's component manager, made on first use. */
	@Override
	public final synchronized FragmentComponentManager componentManager() {
		if (componentManager == null) {
			componentManager = new FragmentComponentManager(this);
		}
		return componentManager;
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	/** The fragment's view models come from the graph's view model factory. */
	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
