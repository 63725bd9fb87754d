/*
 * Base class for dialog fragments that turns each framework lifecycle callback into a final method
 * that calls an overridable ...Safe hook inside a try block. A thrown exception is logged, shown
 * as a short error toast and recorded in the failed flag, so it does not reach the framework. Most
 * setup callbacks call the superclass first and the hook after, while teardown callbacks run the
 * hook first and the superclass last. Activity results are routed to nested children: a child
 * records its request code and list position with its parent, the parent keeps these in
 * requestCodes across state saves, and it forwards each result to that child. Start tracks an
 * analytics view, and stop clears the shared progress display.
 */
package com.velvadex.android.config;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.velvadex.android.R;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfLogger;

import java.util.List;

import javax.inject.Inject;

import unnamed.BaseFragmentContract;
import unnamed.DialogFragmentBase;

public abstract class BaseDialogFragment extends DialogFragmentBase implements BaseFragmentContract {
    /**
     * Bundle key under which requestCodes is saved and later restored.
     */
    private static final String BASE_DIALOG_REQUEST_CODES = "baseDialogRequestCodes";

    @Inject
    protected BaseApplication appContext;
    @Inject
    protected AppConfig appConfig;
    @Inject
    protected LayoutInflater layoutInflater;
    @Inject
    protected MultiProgressController progressController;
    @Inject
    protected AnalyticsManager analytics;

    private List<Object> lifecycleListeners;
    /**
     * Maps a request code to the position, in getChildFragmentManager().getFragments(), of the
     * child that started the activity. Entries are added by registerRequestCode and removed one
     * per result in checkChildFragmentsForResult.
     */
    private final ParcelableSparseIntArray requestCodes = new ParcelableSparseIntArray();
    /**
     * Set by handleLifecycleError and by the onCreateView fallback when a hook throws.
     */
    private boolean failed = false;

    @Override
    public Context getContext() {
        // Returns the injected application rather than the attached activity, so the error toast
        // and the fallback dialog inflation use the application context.
        return appContext;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (savedInstanceState != null) {
                // Request codes still outstanding at save time are merged back, then the key is
                // removed so onCreateSafe receives the bundle without this base-class entry.
                ParcelableSparseIntArray savedRequestCodes = savedInstanceState.getParcelable(BASE_DIALOG_REQUEST_CODES);
                requestCodes.appendAll(savedRequestCodes);
                savedInstanceState.remove(BASE_DIALOG_REQUEST_CODES);
            }

            // Runs after the restore, so a subclass starting activities here adds to the restored
            // table rather than being overwritten by it.
            onCreateSafe(savedInstanceState);
            if (lifecycleListeners != null) {
                for (Object listener : lifecycleListeners) {
                    // No listener type is supported; any registered entry fails.
                    if (listener == null) {
                        throw new NullPointerException();
                    }
                    throw new ClassCastException();
                }
            }
        } catch (Exception e) {
            // Any exception from the restore, the hook or the listener loop ends here, so onCreate
            // returns normally.
            handleLifecycleError(e);
        }
    }

    @SuppressWarnings("UnusedParameters")
    public void onCreateSafe(Bundle savedInstanceState) {
        // Body intentionally left blank.
    }

    /**
     * Shared fallback for the wrapped callbacks: it reports the exception, shows a short toast and
     * marks the fragment failed, without rethrowing.
     */
    public final void handleLifecycleError(Exception e) {
        MmfLogger.reportError(BaseDialogFragment.class, "Exception in Fragment lifecycle.", e);
        Toast.makeText(getContext(), R.string.error, Toast.LENGTH_SHORT).show();
        failed = true;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        try {
            // Written before the subclass hook, so the routing table is saved even if
            // onSaveInstanceStateSafe throws.
            outState.putParcelable(BASE_DIALOG_REQUEST_CODES, requestCodes);
            onSaveInstanceStateSafe(outState);
            if (lifecycleListeners != null) {
                for (Object listener : lifecycleListeners) {
                    // No listener type is supported; any registered entry fails.
                    if (listener == null) {
                        throw new NullPointerException();
                    }
                    throw new ClassCastException();
                }
            }
        } catch (Exception e) {
            handleLifecycleError(e);
        }
        // Outside the try, so the framework state is saved whatever the hook did.
        super.onSaveInstanceState(outState);
    }

    @SuppressWarnings("UnusedParameters")
    public void onSaveInstanceStateSafe(Bundle outState) {
        // Body intentionally left blank.
    }

    @Override
    public void registerRequestCode(int requestCode, int fragmentIndex) {
        // Called by a child fragment that starts an activity through this one; the entry is
        // consumed when the result comes back.
        requestCodes.put(requestCode, fragmentIndex);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Under a parent with the same contract, the activity is started from the parent so the
        // result is delivered there, and the parent forwards it by index. For example, the child
        // at position 2 starting request 42 makes the parent store 42 -> 2.
        if (getParentFragment() instanceof BaseFragmentContract) {
            // indexOf gives -1 when this fragment is not in the parent's list; the parent then
            // reads the code as unregistered and handles the result itself.
            int fragmentIndex = getParentFragment().getChildFragmentManager().getFragments().indexOf(this);
            ((BaseFragmentContract) getParentFragment()).registerRequestCode(requestCode, fragmentIndex);
            getParentFragment().startActivityForResult(intent, requestCode);
        } else {
            // Without such a parent, the framework delivers the result straight to this fragment.
            super.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Handles the result of an activity started from this fragment,
     * unless it belongs to a child fragment.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result claimed by a child skips this fragment's own hook, so it is handled once.
        if (!checkChildFragmentsForResult(requestCode, resultCode, data)) {
            try {
                onActivityResultSafe(requestCode,resultCode,data);
                if (lifecycleListeners != null) {
                    for (Object listener : lifecycleListeners) {
                        // No listener type is supported; any registered entry fails.
                        if (listener == null) {
                            throw new NullPointerException();
                        }
                        throw new ClassCastException();
                    }
                }
            } catch (Exception e) {
                handleLifecycleError(e);
            }
        }
    }

    @SuppressWarnings("UnusedParameters")
    public void onActivityResultSafe(int requestCode, int resultCode, Intent data) {
        // Body intentionally left blank.
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            onViewCreatedSafe(view, savedInstanceState);
        } catch (Exception e) {
            handleLifecycleError(e);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @SuppressWarnings("UnusedParameters")
    public void onViewCreatedSafe(View view, Bundle savedInstanceState) {
        // Body intentionally left blank.
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        try {
            return onCreateDialogSafe(savedInstanceState);
        } catch (Exception e) {
            MmfLogger.error("Exception in Fragment onCreateDialog.", e);
            // Inflated with a null parent because the view goes into a dialog, not into a
            // container.
            View failedView = LayoutInflater.from(getContext()).inflate(R.layout.splash, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(failedView);
            AlertDialog dialog = builder.create();
            // Lets the user dismiss the fallback dialog by touching outside it.
            dialog.setCanceledOnTouchOutside(true);
            // Removes the title area so only the inflated layout shows.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            return dialog;
        }
    }

    /**
     * Subclasses must build the dialog; an exception here produces the fallback dialog above.
     */
    public abstract Dialog onCreateDialogSafe(Bundle savedInstanceState);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View createView;
        try {
            createView = onCreateViewSafe(inflater, container, savedInstanceState);
        } catch (Exception e) {
            MmfLogger.error("Exception in Fragment onCreateView.", e);
            // Marks the fragment failed and returns a placeholder layout, so the framework still
            // receives a view.
            failed = true;
            createView = inflater.inflate(R.layout.failed_fragment, container, false);
        }
        return createView;
    }

    @Override
    public final void onDestroy() {
        try {
            onDestroySafe();
            if (lifecycleListeners != null) {
                for (Object listener : lifecycleListeners) {
                    // No listener type is supported; any registered entry fails.
                    if (listener == null) {
                        throw new NullPointerException();
                    }
                    throw new ClassCastException();
                }
            }
        } catch (Exception e) {
            handleLifecycleError(e);
        }
        // Runs after the hook even when it threw.
        super.onDestroy();
    }

    public void onDestroySafe() {
        // Body intentionally left blank.
    }

    @Override
    public final void onDetach() {
        try {
            onDetachSafe();
        } catch (Exception e) {
            handleLifecycleError(e);
        }
        // Runs after the hook even when it threw.
        super.onDetach();
    }

    public void onDetachSafe() {
        // Body intentionally left blank.
    }

    @Override
    public void onAttach(Context context) {
        // Not final, unlike the other callbacks, so an override that skips super also skips
        // onAttachSafe.
        super.onAttach(context);
        try {
            onAttachSafe(context);
        } catch (Exception e) {
            handleLifecycleError(e);
        }
    }

    @SuppressWarnings("UnusedParameters")
    public void onAttachSafe(Context context) {
        // Body intentionally left blank.
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        try {
            onCreateOptionsMenuSafe(menu, inflater);
        } catch (Exception e) {
            handleLifecycleError(e);
        }
    }

    @SuppressWarnings("UnusedParameters")
    public void onCreateOptionsMenuSafe(Menu menu, MenuInflater inflater) {
        // Body intentionally left blank.
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        try {
            onPrepareOptionsMenuSafe(menu);
        } catch (Exception e) {
            handleLifecycleError(e);
        }
    }

    @SuppressWarnings("UnusedParameters")
    public void onPrepareOptionsMenuSafe(Menu menu) {
        // Body intentionally left blank.
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            return onOptionsItemSelectedSafe(item);
        } catch (Exception e) {
            handleLifecycleError(e);
        }
        // Reached only when the hook threw; the item is reported as not handled.
        return false;
    }

    public boolean onOptionsItemSelectedSafe(MenuItem item) {
        // The default defers to the framework implementation.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Log view.
     */
    @Override
    public final void onStart() {
        try {
            // Unlike the other callbacks, the super call is inside the try, so an exception from
            // it is caught as well.
            super.onStart();
            // View tracking runs before the subclass hook. If getAnalyticsKey or the tracking call
            // throws, onStartSafe is skipped for this start.
            onStartBase();
            onStartSafe();
            if (lifecycleListeners != null) {
                for (Object listener : lifecycleListeners) {
                    // No listener type is supported; any registered entry fails.
                    if (listener == null) {
                        throw new NullPointerException();
                    }
                    throw new ClassCastException();
                }
            }
        } catch (Exception e) {
            handleLifecycleError(e);
        }
    }

    public void onStartBase() {
        // The key comes from each subclass through getAnalyticsKey.
        analytics.trackView(getAnalyticsKey());
    }

    public abstract String getAnalyticsKey();

    public void onStartSafe() {
        // Body intentionally left blank.
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            onResumeSafe();
            if (lifecycleListeners != null) {
                for (Object listener : lifecycleListeners) {
                    // No listener type is supported; any registered entry fails.
                    if (listener == null) {
                        throw new NullPointerException();
                    }
                    throw new ClassCastException();
                }
            }
        } catch (Exception e) {
            handleLifecycleError(e);
        }
    }

    public void onResumeSafe() {
        // Body intentionally left blank.
    }

    @Override
    public final void onPause() {
        try {
            onPauseSafe();
            if (lifecycleListeners != null) {
                for (Object listener : lifecycleListeners) {
                    // No listener type is supported; any registered entry fails.
                    if (listener == null) {
                        throw new NullPointerException();
                    }
                    throw new ClassCastException();
                }
            }
        } catch (Exception e) {
            handleLifecycleError(e);
        }
        // Runs after the hook even when it threw.
        super.onPause();
    }

    public void onPauseSafe() {
        // Body intentionally left blank.
    }

    /**
     * Clear progress controller
     */
    @Override
    public final void onStop() {
        try {
            // Progress is cleared before the subclass hook. If clearing throws, onStopSafe is
            // skipped, but super.onStop still runs below.
            onStopBase();
            onStopSafe();
            if (lifecycleListeners != null) {
                for (Object listener : lifecycleListeners) {
                    // No listener type is supported; any registered entry fails.
                    if (listener == null) {
                        throw new NullPointerException();
                    }
                    throw new ClassCastException();
                }
            }
        } catch (Exception e) {
            handleLifecycleError(e);
        }
        super.onStop();
    }

    public void onStopBase() {
        progressController.clearProgress();
    }

    public void onStopSafe() {
        // Body intentionally left blank.
    }

    @Override
    public boolean onBackPressed() {
        // By default the back press is not consumed.
        return false;
    }

    @Override
    public boolean isAuthRequired() {
        // By default authentication is required; subclasses override this to opt out.
        return true;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            onActivityCreatedSafe(savedInstanceState);
        } catch (Exception e) {
            handleLifecycleError(e);
        }
    }

    @SuppressWarnings("UnusedParameters")
    public void onActivityCreatedSafe(Bundle savedInstanceState) {
        // Body intentionally left blank.
    }

    /**
     * This method is a helper method to wrap the onCreateView which might be executed
     * under some error conditions.
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     *                           any views in the fragment.
     * @param container          If non-null, this is the parent view that the fragment's
     *                           UI should be attached to.  The fragment should not add the view itself,
     *                           but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return Return the View for the fragment's UI, or null.
     */
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The default returns whatever the superclass creates.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public boolean checkChildFragmentsForResult(int requestCode, int resultCode, Intent data) {
        // -1 marks a code that no child registered, including a child that indexOf did not find.
        int fragmentIndex = requestCodes.get(requestCode, -1);
        if (fragmentIndex == -1) {
            return false;
        }
        // Each entry is used once. It is removed before the bounds checks, so a stale index is not
        // tried again on a repeated code.
        requestCodes.delete(requestCode);
        List<Fragment> childFragments = getChildFragmentManager().getFragments();
        // The index was taken when the request started. If the child list has changed since, this
        // may reach a different fragment; an index no longer in the list falls back to this fragment.
        if (fragmentIndex < 0 || fragmentIndex >= childFragments.size()) {
            return false;
        }
        Fragment fragment = childFragments.get(fragmentIndex);
        // A null slot in the child list sends the result to this fragment's own hook instead.
        if (fragment == null) {
            return false;
        }
        // A child of this class may route the result further down. Returning true stops the caller
        // from also handling it.
        fragment.onActivityResult(requestCode, resultCode, data);
        return true;
    }

    public long getElapsedTime() {
        // Milliseconds since boot, including deep sleep, so differences between two readings stay
        // valid when the wall clock changes.
        return SystemClock.elapsedRealtime();
    }

    public HostActivity getHostActivity() {
        // Null while the fragment is not attached.
        if (getActivity() == null) {
            return null;
        } else {
            if (getActivity() instanceof HostActivity) {
                return (HostActivity) getActivity();
            }
            // A host of the wrong type is reported with a stack trace but not thrown, and callers
            // get null, as in the detached case.
            String error = "BaseDialogFragment: Activity(" + getActivity() + ") is not HostActivity.";
            MmfLogger.reportError(BaseDialogFragment.class, error, new IllegalStateException(error));
            return null;
        }
    }

}
