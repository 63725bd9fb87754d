package com.velvadex.android.config;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.notifications.bridge.InboxBellMenu;
import com.velvadex.android.activity.record.MultiProgressController;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.sync.engine.SyncDataEmitter;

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

    private void handleLifecycleError(Exception e) {
        MmfLogger.error(BaseFragment.class, "Exception in Fragment lifecycle.", e);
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

    public abstract String getAnalyticsKey();

    public boolean showBottomNavigation() {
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
