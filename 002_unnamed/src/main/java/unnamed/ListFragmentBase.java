/*
 * Base list fragment that combines Hilt injection with lifecycle handling that tolerates errors.
 * On attach, it wraps the host context once and injects dependencies once; componentManager builds
 * the shared component manager lazily. The lifecycle and menu overrides catch exceptions and route
 * them to reportException, which logs them and shows a toast. startActivityForResult and
 * onActivityResult relay results through a parent: a child records its request code and position
 * with a parent that implements RequestCodeRegistrar. The parent's requestCodes map, which is
 * saved across recreation, later sends the result back to that child.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.velvadex.android.R;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.BaseListFragment_GeneratedInjector;
import com.velvadex.android.config.ParcelableSparseIntArray;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ListFragmentBase extends BaseFragment6
    implements RequestCodeRegistrar, GeneratedComponentManagerHolder {

  /**
   * Volatile so that the double-checked creation in componentManager publishes a fully built
   * manager to other threads.
   */
  public volatile FragmentComponentManager componentManagerCache;
  /**
   * Lock that guards the one-time creation of componentManagerCache.
   */
  public final Object componentLock = new Object();
  /**
   * Created on the first attach and reused afterwards; getContext returns it instead of the raw
   * host context.
   */
  public ContextWrapper contextWrapper;
  /**
   * Ensures injection runs at most once per instance, even though both onAttach overloads attempt
   * it.
   */
  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Returns null when not attached, otherwise the Hilt context wrapper around the host.
    if (super.getContext() == null) {
      return null;
    }
    return contextWrapper;
  }

  /**
   * Calls super first so that super.getContext() is available, then creates the wrapper only if it
   * is missing, then injects once. A later attach reuses the existing wrapper.
   */
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

    if (!injected) {
      injected = true;
      ((BaseListFragment_GeneratedInjector) this.generatedComponent())
          .injectBaseListFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * If a wrapper already exists, this overload rejects an attach whose activity differs from the
   * wrapper's activity. Otherwise it follows the same create-then-inject steps as the Context
   * overload.
   */
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
    if (!injected) {
      injected = true;
      ((BaseListFragment_GeneratedInjector) this.generatedComponent())
          .injectBaseListFragment(UnsafeCasts.unsafeCast(this));
    }
  }


  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check skips locking once the manager exists. The inner check, under the lock,
    // stops two threads from each creating a manager.
    if (componentManagerCache == null) {
      synchronized (componentLock) {
        if (componentManagerCache == null) {
          componentManagerCache = new FragmentComponentManager(this);
        }
      }
    }
    return componentManagerCache;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Clones the inflater with a Hilt context wrapper, so views inflated for this fragment see that
   * context.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  /**
   * Passes the inherited factory to Hilt's fragment factory helper as its delegate.
   */
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Sentinel returned when no child has registered the request code.
   */
  private static final int NO_REQUEST_CODE = -1;

  public BaseApplication application;
  /**
   * Used in onStart. If it is null there, the resulting exception is caught and reported instead
   * of crashing.
   */
  public AnalyticsManager analyticsManager;
  /**
   * Cleared in onStop; a failure there is reported the same way as in onStart.
   */
  public MultiProgressController progressController;
  /**
   * Maps a request code to the position of the child that asked for it. It survives recreation
   * through the "baseListRequestCodes" saved-state entry.
   */
  public final ParcelableSparseIntArray requestCodes = new ParcelableSparseIntArray();

  /**
   * Restores the request-code map before subclasses see the bundle; any failure is reported rather
   * than thrown.
   */
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    try {
      if (savedInstanceState != null) {
        ParcelableSparseIntArray bundleCodes =
            (ParcelableSparseIntArray) savedInstanceState.getParcelable("baseListRequestCodes");
        requestCodes.appendAll(bundleCodes);
        // Removes the entry after copying it, so the restored map is not left in the bundle for
        // later readers.
        savedInstanceState.remove("baseListRequestCodes");
      }

    } catch(Exception ex) {
      reportException(ex);
    }
  }

  /**
   * Stores the map under the same key that onCreate reads, then lets super save its own state.
   */
  @Override
  public final void onSaveInstanceState(Bundle outState) {
    try {
      outState.putParcelable("baseListRequestCodes", requestCodes);
    } catch(Exception ex) {
      reportException(ex);
    }
    super.onSaveInstanceState(outState);
  }

  /**
   * If creating the view throws, logs the error and inflates failed_fragment instead, so the
   * fragment still shows a view.
   */
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    try {
      return super.onCreateView(inflater, container, savedInstanceState);
    } catch (Exception e) {
      MmfLogger.error("Exception in Fragment onCreateView.", e);
      return inflater.inflate(R.layout.failed_fragment, container, false);
    }
  }

  /**
   * Name passed to the analytics manager each time the fragment starts.
   */
  public abstract String getAnalyticsKey();

  /**
   * Final and always true, so no subclass can lift the authentication requirement.
   */
  @Override
  public final boolean isAuthRequired() {
    return true;
  }

  /**
   * Final and always returns false; subclasses cannot change this result.
   */
  @Override
  public final boolean onBackPressed() {
    return false;
  }

  @Override
  public final void onStart() {
    super.onStart();
    try {
        analyticsManager.trackView(getAnalyticsKey());
    } catch(Exception ex) {
      reportException(ex);
    }
  }

  @Override
  public final void onStop() {
    // Clears progress before super.onStop runs, so cleanup happens while the fragment is still
    // started.
    try {
        progressController.clearProgress();
    } catch(Exception ex) {
      reportException(ex);
    }
    super.onStop();
  }

  /**
   * Logs the exception with this class as the tag, then shows a short error toast using the
   * injected application as context.
   */
  public final void reportException(Exception ex) {
    MmfLogger.reportError(ListFragmentBase.class, "Exception in Fragment lifecycle.", ex);
    Toast.makeText(application, R.string.error, Toast.LENGTH_SHORT).show();
  }

  /**
   * An exception from menu handling is reported, and the item is returned as unhandled (false).
   */
  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    try {
      return super.onOptionsItemSelected(item);
    } catch(Exception ex) {
      reportException(ex);
      return false;
    }
  }

  /**
   * Calls super without the try/catch, so any exception reaches the caller instead of
   * reportException.
   */
  @Override
  public final boolean onOptionsItemSelectedSafe(MenuItem item) {
    return super.onOptionsItemSelected(item);
  }

  /**
   * When the parent implements RequestCodeRegistrar, the parent starts the activity and receives
   * the result. This fragment's position in a list from its fragment manager is stored first, so
   * the parent can route the result back. Otherwise the normal fragment path is used.
   */
  @Override
  public final void startActivityForResult(Intent intent, int requestCode) {
    if (getParentFragment() instanceof RequestCodeRegistrar) {
      // let the parent start the activity and remember which child asked for the result
      int indexInParent = getFragmentManager().c.f().indexOf(this);
      ((RequestCodeRegistrar)getParentFragment()).registerRequestCode(requestCode, indexInParent);
      // Registration happens before the start, so the entry already exists when the result
      // arrives.
      getParentFragment().startActivityForResult(intent, requestCode);
    } else {
      super.startActivityForResult(intent, requestCode);
    }
  }

  /**
   * Called by child fragments to store the child's position under the request code.
   */
  @Override
  public final void registerRequestCode(int requestCode, int indexInParent) {
    requestCodes.put(requestCode, indexInParent);
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Codes this fragment never registered are handled by this fragment itself. A stored index
    // equal to -1 is treated the same way.
    int indexInParent = requestCodes.get(requestCode, NO_REQUEST_CODE);
    if (indexInParent == NO_REQUEST_CODE) {
      super.onActivityResult(requestCode, resultCode, data);
      return;
    }

    // Removes the entry before dispatch, so each registration delivers one result. A later result
    // with the same code is handled by this fragment itself.
    requestCodes.delete(requestCode);
    // The stored position must still match the child's place in this list when the result comes
    // back.
    Fragment childFragment =
            (Fragment) getChildFragmentManager().c.f().get(indexInParent);
    childFragment.onActivityResult(requestCode, resultCode, data);
  }
}
