package com.velvadex.android.config;

import android.app.Activity;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.activity.record.RecordFragment;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.sync.engine.SyncDataEmitter;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import java.util.HashMap;
import java.util.Map;
import javax.inject.Inject;

/**
 * Fragment base of the phone app's screens, shown in the HostActivity. Each lifecycle callback
 * runs an overridable "Safe" hook; an exception thrown from a hook is logged instead of crashing
 * the host.
 */
public abstract class BaseFragment extends Fragment {
    @Inject
    protected Context appContext;
    @Inject
    protected AnalyticsManager analytics;
    @Inject
    protected AppConfig appConfig;
    @Inject
    protected SyncDataEmitter syncDataEmitter;
    @Inject
    protected MultiProgressController progressController;
    @Inject
    protected InboxBellMenu inboxBellMenu;
    /** The app's event bus, on which the older screens post their taps. */
    @Inject
    protected EventBus eventBus;

    private BaseApplication_HiltComponents.FragmentC fragmentComponent;
    private int resultCode = Activity.RESULT_CANCELED;
    private Intent resultData;

    private void handleLifecycleError(Exception e) {
        MmfLogger.error(BaseFragment.class, "Exception in Fragment lifecycle.", e);
    }

    /**
     * The screen's fields are injected once it is attached to its host, before onCreate.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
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

    /**
     * Injects the screen's fields; a screen does it through its fragment component
     * (getFragmentComponent().inject(this)), a Hilt screen through its Hilt base.
     */
    protected void inject() {
        // Body intentionally left blank.
    }

    /**
     * The graph's fragment component for this screen, made from its host activity's component.
     */
    public BaseApplication_HiltComponents.FragmentC getFragmentComponent() {
        if (fragmentComponent == null) {
            fragmentComponent = (BaseApplication_HiltComponents.FragmentC) new FragmentComponentManager(this).generatedComponent();
        }
        return fragmentComponent;
    }

    public AnalyticsManager getAnalyticsManager() {
        return analytics;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            onCreateSafe(savedInstanceState);
        } catch (Exception e) {
            handleLifecycleError(e);
        }
    }

    @SuppressWarnings("UnusedParameters")
    public void onCreateSafe(Bundle savedInstanceState) {
        // Body intentionally left blank.
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            return onCreateViewSafe(inflater, container, savedInstanceState);
        } catch (Exception e) {
            handleLifecycleError(e);
            return null;
        }
    }

    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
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
     * The host shows or hides its bottom navigation as the started fragment asks, before the
     * subclass hook runs.
     */
    @Override
    public final void onStart() {
        super.onStart();
        try {
            HostActivity hostActivity = getHostActivity();
            if (hostActivity != null) {
                hostActivity.setShowBottomNav(showBottomNavigation());
            }
            onStartSafe();
        } catch (Exception e) {
            handleLifecycleError(e);
        }
    }

    public void onStartSafe() {
        // Body intentionally left blank.
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            onResumeSafe();
        } catch (Exception e) {
            handleLifecycleError(e);
        }
    }

    public void onResumeSafe() {
        // Body intentionally left blank.
    }

    @Override
    public final void onStop() {
        try {
            onStopSafe();
        } catch (Exception e) {
            handleLifecycleError(e);
        }
        super.onStop();
    }

    public void onStopSafe() {
        // Body intentionally left blank.
    }

    @Override
    public final void onPause() {
        try {
            onPauseSafe();
        } catch (Exception e) {
            handleLifecycleError(e);
        }
        super.onPause();
    }

    public void onPauseSafe() {
        // Body intentionally left blank.
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        try {
            onSaveInstanceStateSafe(outState);
        } catch (Exception e) {
            handleLifecycleError(e);
        }
        super.onSaveInstanceState(outState);
    }

    @SuppressWarnings("UnusedParameters")
    public void onSaveInstanceStateSafe(Bundle outState) {
        // Body intentionally left blank.
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            onActivityResultSafe(requestCode, resultCode, data);
        } catch (Exception e) {
            handleLifecycleError(e);
        }
    }

    @SuppressWarnings("UnusedParameters")
    public void onActivityResultSafe(int requestCode, int resultCode, Intent data) {
        // Body intentionally left blank.
    }

    /**
     * The screen that opened this one for a result (its target) gets the result as it leaves.
     */
    @Override
    public final void onDestroy() {
        try {
            onDestroySafe();
        } catch (Exception e) {
            handleLifecycleError(e);
        }
        Fragment target = getTargetFragment();
        if (target != null && isRemoving()) {
            target.onActivityResult(getTargetRequestCode(), resultCode, resultData);
        }
        super.onDestroy();
    }

    public void setResult(int resultCode) {
        setResult(resultCode, null);
    }

    public void setResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.resultData = data;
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
        super.onDetach();
    }

    public void onDetachSafe() {
        // Body intentionally left blank.
    }

    @Override
    public final void onLowMemory() {
        try {
            onLowMemorySafe();
        } catch (Exception e) {
            handleLifecycleError(e);
        }
        super.onLowMemory();
    }

    public void onLowMemorySafe() {
        // Body intentionally left blank.
    }

    /**
     * A screen that shows the notifications bell (showNotificationsMenuIcon) has it in its menu, after its own items.
     */
    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        try {
            onCreateOptionsMenuSafe(menu, inflater);
            HostActivity hostActivity = getHostActivity();
            if (showNotificationsMenuIcon() && hostActivity != null && inboxBellMenu != null) {
                inboxBellMenu.addTo(menu, hostActivity);
            }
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

    /**
     * If the subclass hook throws, the item is reported as not handled.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            return onOptionsItemSelectedSafe(item);
        } catch (Exception e) {
            handleLifecycleError(e);
        }
        return false;
    }

    public boolean onOptionsItemSelectedSafe(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * The host asks the shown screen first on back; true consumes it, false lets the host go back.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * The screen's bottom navigation item was selected again (NavigationHelper); a screen may go back to its top.
     */
    public void onNavigationReselect() {
    }

    /**
     * The bottom navigation tab that the screen belongs to; 0 for none.
     */
    public int getBottomNavId() {
        return 0;
    }

    /**
     * Leaves the screen: back to the screen below it in the host, to the host's home when it is the
     * first but neither the home nor the screen the host was opened for (a drawer entry's), or else
     * closes its activity. A screen shown after this call lands over the one left to.
     */
    public void finish() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        FragmentManager fragmentManager = getParentFragmentManager();
        if (activity instanceof HostActivity && fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else if (activity instanceof HostActivity && !(this instanceof RecordFragment)
                && !getClass().getName().equals(activity.getIntent().getStringExtra(HostActivity.EXTRA_FRAGMENT_CLASS))) {
            ((HostActivity) activity).showDefaultHome();
        } else {
            activity.finish();
        }
    }

    /**
     * Colours the status bar while the screen shows (LearnMoreShoesFragment); resetStatusBarColor
     * gives it back the colour it had before.
     */
    public void setStatusBarColor(int color) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (previousStatusBarColor == null) {
            previousStatusBarColor = activity.getWindow().getStatusBarColor();
        }
        activity.getWindow().setStatusBarColor(color);
    }

    public void resetStatusBarColor() {
        Activity activity = getActivity();
        if (activity != null && previousStatusBarColor != null) {
            activity.getWindow().setStatusBarColor(previousStatusBarColor);
        }
        previousStatusBarColor = null;
    }

    private Integer previousStatusBarColor;

    public abstract String getAnalyticsKey();

    /**
     * Tracks a view of the screen under its analytics key.
     */
    public void triggerScreenViewAnalytics() {
        analytics.trackView(getAnalyticsKey());
    }

    /** The clock screen times are measured on (milliseconds since boot). */
    public long getElapsedTime() {
        return SystemClock.elapsedRealtime();
    }

    /** Tracks "screen_viewed" for screenName with the time on screen since startTime. */
    public void sendScreenViewedAnalytics(String screenName, long startTime) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("screen_name", screenName);
        attributes.put("time_on_screen", getElapsedTime() - startTime);
        analytics.trackGenericEvent("screen_viewed", attributes);
    }

    /** Asks the host activity to rebuild the options menu. */
    public void invalidateOptionsMenu() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    /**
     * Whether the screen shows the notifications bell in its toolbar.
     */
    protected boolean showNotificationsMenuIcon() {
        return false;
    }

    public boolean showBottomNavigation() {
        return true;
    }

    /**
     * Whether the screen's content scrolls inside a nested scrolling parent.
     */
    public boolean needsNestedScroll() {
        return false;
    }

    /**
     * Whether the screen wants the connected shoe's state shown as a gradient bar over it; full-window
     * screens say no. The host draws no such bar.
     */
    public boolean isShoeConnectionStateGradientBarRequired() {
        return true;
    }

    /**
     * Whether the screen is only for a signed-in user; the sign-in and sign-up screens say no.
     */
    public boolean isAuthRequired() {
        return true;
    }

    /**
     * Whether the screen is a step of the login flow (the intro, sign-in, sign-up).
     */
    public boolean isLoginFlowFragment() {
        return false;
    }

    /**
     * Returns null when detached or when hosted by another activity type. The second case is also
     * reported as an error, so callers must handle null.
     */
    public HostActivity getHostActivity() {
        if (getActivity() == null) {
            return null;
        }
        if (getActivity() instanceof HostActivity) {
            return (HostActivity) getActivity();
        }
        String error = "BaseFragment: Activity(" + getActivity() + ") is not HostActivity.";
        MmfLogger.error(BaseFragment.class, error, new IllegalStateException(error));
        return null;
    }
}
