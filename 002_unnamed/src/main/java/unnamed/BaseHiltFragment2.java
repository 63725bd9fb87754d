/*
 * A Hilt-style fragment base that, on either onAttach overload, builds one component context
 * wrapper and then runs field injection once. getContext hands out that wrapper, and
 * onGetLayoutInflater clones the inflater into a wrapper, so views and callers see the
 * component-aware context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.velvadex.android.activity.goals.create.CreateGoalFragment;
import com.velvadex.android.activity.goals.create.CreateGoalFragment_GeneratedInjector;
import com.velvadex.android.config.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseHiltFragment2 extends BaseFragment {
	/** The ContextWrapper for FragmentComponentManager. */
	private ContextWrapper componentContext;

	/**
	 * Read from the host context only when the wrapper is first built; until then it stays false.
	 */
	private boolean disableGetContextFix;
	/**
	 * Guards inject so that both onAttach overloads, or a repeated attach, inject only once.
	 */
	private boolean injected;

	public BaseHiltFragment2() {
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		ensureComponentContext();
		inject();
	}

	@Override
	public Context getContext() {
		// While detached, super.getContext() is null and this returns null, unless the flag read
		// in ensureComponentContext has turned this fix off. In that case the cached wrapper is
		// returned even after detach.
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
			((CreateGoalFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
				.generatedComponent()).injectCreateGoalFragment((CreateGoalFragment) UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// On the first attach, componentContext is still null, so this check passes. Later
		// attaches must resolve to the same activity as the cached wrapper.
		Preconditions.checkState(
			componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
			"onAttach called multiple times with different Context! "
				+ "Hilt Fragments should not be retained.");
		ensureComponentContext();
		inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater oldInflater = super.onGetLayoutInflater(savedInstanceState);
		return oldInflater.cloneInContext(
			FragmentComponentManager.createContextWrapper(oldInflater, this));
	}


	/**
	 * Idempotent: the wrapper and the flag are set together, the first time only. Later calls keep
	 * the wrapper bound to the first context.
	 */
	public final void ensureComponentContext() {
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			disableGetContextFix= FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}
}
