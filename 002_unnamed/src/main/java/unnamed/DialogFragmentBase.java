/*
 * Hilt base for BaseDialogFragment that ties the fragment to its Hilt fragment component. Either
 * onAttach overload wraps the host context on the first attach and then injects the fragment once.
 * Injection reaches the component through componentManager, which builds the
 * FragmentComponentManager lazily under a lock. View models come from Hilt's fragment factory, and
 * the layout inflater is cloned into a component-wrapped context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.velvadex.android.config.BaseDialogFragment;
import com.velvadex.android.config.BaseDialogFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of config.BaseDialogFragment (the dialog fragment it names as its base). It builds its component
 * context on first attach and injects itself as a BaseDialogFragment.
 */
public abstract class DialogFragmentBase extends DialogFragment implements GeneratedComponentManagerHolder {
	/** The ContextWrapper for FragmentComponentManager. */
	private ContextWrapper componentContext;

	private boolean disableGetContextFix;
	/**
	 * Volatile so that the unlocked first check in componentManager sees only a fully built
	 * manager.
	 */
	private volatile FragmentComponentManager componentManager;
	private final Object componentManagerLock;
	private boolean injected;

	public DialogFragmentBase() {
		super();
    disableGetContextFix= false;
    componentManagerLock= new Object();
    injected= false;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			disableGetContextFix= FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
		inject();
	}

	/**
	 * Lazily creates the component manager, guarded by a lock.
	 */
	@Override
	public final FragmentComponentManager componentManager() {
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				// Checked again inside the lock because another thread may have created the
				// manager after the first check.
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	/**
	 * Creates the component manager. This is unsynchronized because it should
	 * only be called by {@link #componentManager()} which should handle the
	 * synchronization.
	 */
	public FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Hilt view models get their dependencies from this factory; any other view model falls
		// back to the default factory passed in.
		return DefaultViewModelFactories.getFragmentFactory(
			this, super.getDefaultViewModelProviderFactory());
	}

	/**
	 * Injects this fragment through the generated component, only once.
	 */
	protected void inject() {
		if (!injected) {
			// Both onAttach overloads call inject, so this flag keeps injection to the first
			// attach.
			injected = true;
			((BaseDialogFragment_GeneratedInjector) generatedComponent())
					.injectBaseDialogFragment(UnsafeCasts.<BaseDialogFragment>unsafeCast(this));
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Fails when the fragment is attached to a different activity than the one its wrapper was
		// built for, because the wrapper would still point at the old activity's component.
		Preconditions.checkState(
			componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
			"onAttach called multiple times with different Context! "
				+ "Hilt Fragments should not be retained.");
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			disableGetContextFix= FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
		inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater oldInflater = super.onGetLayoutInflater(savedInstanceState);
		// Views inflated by this fragment get a context that resolves through the fragment
		// component as well.
		return oldInflater.cloneInContext(
			FragmentComponentManager.createContextWrapper(oldInflater, this));
	}
}
