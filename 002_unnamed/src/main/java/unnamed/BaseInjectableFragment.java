/*
 * Base for a bottom-sheet dialog fragment that injects BottomSheetContentModal through Hilt. On
 * attach it wraps the host context in a component context and runs a one-time injection through
 * the generated component. The component manager is created lazily with double-checked locking.
 * getContext hands out the wrapper, and layout inflaters are cloned into component wrappers so
 * inflated views reach the same component.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.velvadex.android.record.popups.content.BottomSheetContentModal;
import com.velvadex.android.record.popups.content.BottomSheetContentModal_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Dependency Injected Fragment.
 */
public abstract class BaseInjectableFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder
{
	/**
	 * Read from the first attach context; when true, getContext keeps returning the wrapper even
	 * after the fragment detaches.
	 */
	private boolean disableGetContextFix = false;

	/**
	 * Declared volatile so the double-checked creation in componentManager publishes a fully built
	 * manager to other threads.
	 */
	private volatile FragmentComponentManager componentManager;

	private ContextWrapper componentContext;
	private final Object componentManagerLock = new Object();
	/**
	 * Makes inject run the injection once, even though both onAttach overloads call it.
	 */
	private boolean injected = false;

	@Override
	public final Object generatedComponent()
	{
		return componentManager().generatedComponent();
	}

	@Override
	public final FragmentComponentManager componentManager()
	{
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	// Ensures that the user only ever lazily reference the Fragment context when the Fragment is
	// actually attached.
	@Override
	public Context getContext() {
		// After detaching, super.getContext() is null, and unless the fix is disabled this returns
		// null instead of the stale wrapper.
		if (super.getContext() == null && !disableGetContextFix) {
			return null;
		}
		ensureComponentContext();
		return componentContext;
	}

	public FragmentComponentManager createComponentManager()
	{
		return new FragmentComponentManager(this);
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
	{
		return DefaultViewModelFactories.getFragmentFactory(
				this, super.getDefaultViewModelProviderFactory());
	}


	public void inject()
	{
		if (!injected) {
			injected = true;
			((BottomSheetContentModal_GeneratedInjector) generatedComponent()).injectBottomSheetContentModal(UnsafeCasts
					.<BottomSheetContentModal>unsafeCast(this));
		}
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		final ContextWrapper componentContext = this.componentContext;
		// Rejects reattaching to a different activity, because componentContext is built once and
		// would still point at the old one.
		Preconditions.checkState(
				componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments"
						+ " should not be retained."
		);
		ensureComponentContext();
		inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
	{
		LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
		// Inflated views get a context that wraps this fragment, so they resolve against its
		// component.
		return original.cloneInContext(
				FragmentComponentManager.createContextWrapper(original, this));
	}

	public final void ensureComponentContext()
	{
		if (componentContext == null) {
			// Built only on the first call, so both the wrapper and the flag reflect the first
			// attach context.
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		ensureComponentContext();
		inject();
	}
}
