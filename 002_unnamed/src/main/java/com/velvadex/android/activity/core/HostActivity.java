package com.velvadex.android.activity.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.velvadex.android.R;

/**
 * The phone app's host screen: shows one fragment at a time in its content frame, under the
 * action bar and above the bottom navigation. The fragment to open first comes with the intent
 * (fragmentClass, fragmentArgs, hostAsRoot), as the launch screen and the navigation controllers
 * put it.
 */
public class HostActivity extends HostActivityBase {
    private static final String EXTRA_FRAGMENT_CLASS = "fragmentClass";
    private static final String EXTRA_FRAGMENT_ARGS = "fragmentArgs";
    private static final String EXTRA_HOST_AS_ROOT = "hostAsRoot";

    private View bottomNavigation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.host_activity);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        // A recreated host gets its fragments back from the fragment manager.
        String fragmentClass = getIntent().getStringExtra(EXTRA_FRAGMENT_CLASS);
        if (savedInstanceState == null && fragmentClass != null) {
            show(fragmentClass, getIntent().getBundleExtra(EXTRA_FRAGMENT_ARGS),
                    getIntent().getBooleanExtra(EXTRA_HOST_AS_ROOT, true));
        }
    }

    /**
     * Between onStart and onStop.
     */
    public boolean isStarted() {
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    /**
     * Opens an in-app link resolved after the host started (an AppsFlyer OneLink), as the app's
     * own deep links arrive: an internal deep link intent to the host.
     */
    public void routeResolvedDeepLink(String deeplink) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink), this, HostActivity.class)
                .putExtra("internal_deeplink", true)
                .putExtra("deeplink", deeplink));
    }

    public void setContentTitle(int titleResId) {
        setTitle(titleResId);
    }

    public void setShowBottomNav(boolean show) {
        bottomNavigation.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the fragment over the current one; back returns to the one below.
     */
    public void show(Class<? extends Fragment> fragmentClass, Bundle args) {
        show(fragmentClass.getName(), args, false);
    }

    /**
     * Leaves every fragment opened over the home screen, and shows the bottom navigation again.
     */
    public void showDefaultHome() {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        setShowBottomNav(true);
    }

    private void show(String fragmentClass, Bundle args, boolean asRoot) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.getFragmentFactory().instantiate(getClassLoader(), fragmentClass);
        fragment.setArguments(args);
        if (asRoot) {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).commit();
        } else {
            fragmentManager.beginTransaction()
                    .replace(R.id.content_frame, fragment)
                    .addToBackStack(fragmentClass)
                    .commit();
        }
    }
}
