package com.velvadex.android.activity.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.fennora.baselayer.component.tablayout.UATabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.velvadex.android.R;
import com.velvadex.android.activity.login.LoginIntroFragment;
import com.velvadex.android.activity.navigationdrawer.NavigationHelper;
import com.velvadex.android.activity.record.RecordFragment;
import com.velvadex.android.analytics.AnalyticsLogHarness;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.analytics.AnalyticsToolController;
import com.velvadex.android.analytics.EcommManager;
import com.velvadex.android.analytics.SessionStartedManager;
import com.velvadex.android.analytics.appsflyer.AppsFlyerDeepLinkRouter;
import com.velvadex.android.analytics.appsflyer.AppsFlyerManager;
import com.velvadex.android.auth.AuthenticationManager;
import com.velvadex.android.commands.MmfCommand;
import com.velvadex.android.commands.deeplink.BranchManager;
import com.velvadex.android.commands.deeplink.ExternalDeepLinkHandler;
import com.velvadex.android.commands.deeplink.InternalDeepLinkHandler;
import com.velvadex.android.common.MfpApiManager;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.ApplicationLifecycle;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.configuration.ConfigurationManager;
import com.velvadex.android.dal.routes.UserRoutePreferenceManager;
import com.velvadex.android.dataconsumer.consumers.AuthConsumer;
import com.velvadex.android.dataconsumer.consumers.AuthDataListener;
import com.velvadex.android.dataconsumer.consumers.CoreAppDataConsumer;
import com.velvadex.android.dataprivacy.DataPrivacyConsentsManager;
import com.velvadex.android.navigation.AppNavigationController;
import com.velvadex.android.navigation.NavigationActivityTracker;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.premium.PremiumProductHelper;
import com.velvadex.android.premium.SubscriptionMessagingCoordinator;
import com.velvadex.android.premium.google.GoogleBillingHelper;
import com.velvadex.android.record.RecordTimer;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.support.SupportManager;
import com.velvadex.android.voice.FormCoachingOverlayController;
import com.ua.zenvenix.premium.user.UserManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

import unnamed.FitnessSessionServiceSdk;
import unnamed.LocationDataEmitter;

/**
 * The phone app's host screen: shows one fragment at a time in its content frame, under the
 * action bar and above the bottom navigation, beside the navigation drawer (NavigationHelper builds both). The fragment to open first comes with the intent
 * (fragmentClass, fragmentArgs, hostAsRoot), as the launch screen and the navigation controllers
 * put it; with none (a signed-in start) it shows its home, the record screen, whose start ends the app's start.
 */
public class HostActivity extends HostActivityBase {
    public static final String EXTRA_FRAGMENT_CLASS = "fragmentClass";
    private static final String EXTRA_FRAGMENT_ARGS = "fragmentArgs";
    private static final String EXTRA_HOST_AS_ROOT = "hostAsRoot";

    private BottomNavigationView bottomNavigation;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private ViewGroup specialBackground;
    private boolean navigationLocked;
    private final List<Dialog> dialogsOnResume = new ArrayList<>();
    private UATabLayout tabLayout;
    private FloatingActionButton fab;
    private BroadcastReceiver locationEnabledReceiver;
    /** The title that each content screen showed when it was last resumed. */
    private final Map<Fragment, CharSequence> contentTitles = new WeakHashMap<>();

    @Inject
    public ExternalActivityLaunchManager externalActivityLaunchManager;

    @Inject
    public LocationDataEmitter locationDataEmitter;

    @Inject
    public AnalyticsManager analyticsManager;

    @Inject
    public NavigationHelper navigationHelper;

    // The host's other injected members (HostActivity_MembersInjector).
    @Inject public ApplicationLifecycle applicationLifecycle;
    @Inject public AppConfig appConfig;
    @Inject public InputMethodManager inputMethodManager;
    @Inject public UserManager userManager;
    @Inject public ExternalDeepLinkHandler externalDeepLinkHandler;
    @Inject public InternalDeepLinkHandler internalDeepLinkHandler;
    @Inject public MfpApiManager mfpApiManager;
    @Inject public PremiumManager premiumManager;
    @Inject public PremiumProductHelper premiumProductHelper;
    @Inject public GoogleBillingHelper googleBillingHelper;
    @Inject public SubscriptionMessagingCoordinator subscriptionMessagingCoordinator;
    @Inject public SupportManager supportManager;
    @Inject public EcommManager ecommManager;
    @Inject public AnalyticsToolController analyticsToolController;
    @Inject public FormCoachingOverlayController formCoachingOverlayController;
    @Inject public SessionStartedManager sessionStartedManager;
    @Inject public AnalyticsLogHarness analyticsLogHarness;
    @Inject public UserRoutePreferenceManager userRoutePreferenceManager;
    @Inject public AuthenticationManager authenticationManager;
    @Inject public DataPrivacyConsentsManager dataPrivacyConsentsManager;
    @Inject public BranchManager branchManager;
    @Inject public AppsFlyerDeepLinkRouter appsFlyerDeepLinkRouter;
    @Inject public AppsFlyerManager appsFlyerManager;
    @Inject public RecordTimer recordTimer;
    @Inject public PermissionsManager permissionsManager;
    @Inject public FitnessSessionServiceSdk fitnessSessionServiceSdk;
    @Inject public RolloutManager rolloutManager;
    @Inject public ConfigurationManager configurationManager;
    @Inject public AuthConsumer logoutConsumer;
    @Inject public CoreAppDataConsumer coreAppDataConsumer;
    @Inject public AppNavigationController appNavigationController;
    @Inject public NavigationActivityTracker navigationActivityTracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The navigation controller opens the bus's destinations from the resumed activity the tracker follows.
        getApplication().registerActivityLifecycleCallbacks(navigationActivityTracker);
        setContentView(R.layout.host_activity);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        specialBackground = findViewById(R.id.special_background);
        tabLayout = findViewById(R.id.tab_layout);
        fab = findViewById(R.id.fab);
        drawerLayout = findViewById(R.id.drawer_layout);
        setupBottomNavigation();
        navigationHelper.setupNavigationDrawer(findViewById(R.id.navigation_drawer));
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.nav_drawer_open, R.string.nav_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        drawerToggle.syncState();
        // A recreated host gets its fragments back from the fragment manager.
        String fragmentClass = getIntent().getStringExtra(EXTRA_FRAGMENT_CLASS);
        if (savedInstanceState == null && fragmentClass != null) {
            show(fragmentClass, getIntent().getBundleExtra(EXTRA_FRAGMENT_ARGS),
                    getIntent().getBooleanExtra(EXTRA_HOST_AS_ROOT, true));
        } else if (savedInstanceState == null) {
            showDefaultHome();
        }
        if (savedInstanceState == null) {
            handleDeepLink(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleDeepLink(intent);
    }

    /**
     * An app link (mmapps://...) the host is opened with goes to its router: one sent from inside the app
     * (routeResolvedDeepLink, in-app messages: the "internal_deeplink" extra) through the internal handler,
     * any other through the external one.
     */
    private void handleDeepLink(Intent intent) {
        Uri data = intent.getData();
        if (data == null || !MmfCommand.MAP_MY_APPS_SCHEME.equalsIgnoreCase(data.getScheme())) {
            return;
        }
        if (intent.getBooleanExtra("internal_deeplink", false)) {
            internalDeepLinkHandler.setupIntentData(this, intent.getStringExtra("deeplink")).processDeepLink(this);
        } else {
            externalDeepLinkHandler.processDeepLink(this, intent);
        }
    }

    /**
     * The bottom navigation's tabs open their screens as the root (NavigationHelper routes them); the shown tab
     * selected again tells its screen. The started content screen checks its tab (BaseFragment.getBottomNavId), or
     * none, and the drawer highlights its entry and closes.
     */
    private void setupBottomNavigation() {
        navigationHelper.setupBottomNavigationBar(bottomNavigation);
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentStarted(FragmentManager fragmentManager, Fragment fragment) {
                if (fragment.getId() == R.id.content_frame && fragment instanceof BaseFragment) {
                    navigationHelper.setNavSelection(((BaseFragment) fragment).getBottomNavId());
                    navigationHelper.updateSelectedItem(fragment.getClass(), fragment.getArguments());
                    drawerLayout.closeDrawers();
                }
            }

            /**
             * A content screen that leaves (replaced, or popped) takes its tabs and title with it, before the next
             * screen's view sets up its own.
             */
            @Override
            public void onFragmentStopped(FragmentManager fragmentManager, Fragment fragment) {
                if (fragment.getId() == R.id.content_frame && fragment.isRemoving()) {
                    tabLayout.setupWithViewPager(null);
                    tabLayout.setVisibility(View.GONE);
                    setContentTitle(null);
                }
            }

            /**
             * A screen shown again (Back) that set its title only as it was created gets the title it showed back.
             */
            @Override
            public void onFragmentResumed(FragmentManager fragmentManager, Fragment fragment) {
                if (fragment.getId() == R.id.content_frame) {
                    if (TextUtils.isEmpty(getTitle()) && contentTitles.get(fragment) != null) {
                        setTitle(contentTitles.get(fragment));
                    }
                    contentTitles.put(fragment, getTitle());
                }
            }
        }, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getApplication().unregisterActivityLifecycleCallbacks(navigationActivityTracker);
    }

    @Override
    protected void onStart() {
        super.onStart();
        navigationHelper.onStart();
        logoutConsumer.register(logoutListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        navigationHelper.onStop();
        logoutConsumer.unregister(logoutListener);
    }

    /**
     * A sign-out (from the settings screen, or forced when the session cannot be refreshed) leaves the app's screens
     * for the login intro, as a signed-out start shows it.
     */
    private final AuthDataListener logoutListener = new AuthDataListener() {
        @Override
        public void updateLogout(boolean showPasswordReset) {
            show(LoginIntroFragment.class, LoginIntroFragment.Companion.createArgs(), true);
        }
    };

    /**
     * The action bar's navigation (hamburger) button opens the drawer; as a back arrow (showBackArrow) it goes back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && !drawerToggle.isDrawerIndicatorEnabled()) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    /**
     * The action bar's navigation button shows the back arrow in place of the drawer's hamburger (a screen opened
     * from another screen rather than from the drawer), until a screen is opened as the root.
     */
    public void showBackArrow() {
        drawerToggle.setDrawerIndicatorEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        externalActivityLaunchManager.setCurrentHostActivity(this);
        for (Dialog dialog : dialogsOnResume) {
            dialog.show();
        }
        dialogsOnResume.clear();
    }

    @Override
    protected void onPause() {
        super.onPause();
        externalActivityLaunchManager.setCurrentHostActivity(null);
    }

    /**
     * The shown screen may consume back (BaseFragment.onBackPressed) before the host goes back.
     */
    @Override
    public void onBackPressed() {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (current instanceof BaseFragment && ((BaseFragment) current).onBackPressed()) {
            return;
        }
        // A host started for one screen over another activity closes with it (rather than staying empty).
        if (getSupportFragmentManager().getBackStackEntryCount() == 1 && !getIntent().getBooleanExtra(EXTRA_HOST_AS_ROOT, true)) {
            finish();
            return;
        }
        super.onBackPressed();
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

    /**
     * The banner ad that an older screen asks for under its analytics key as it shows; the host
     * lays out no banner, so there is none to fill.
     */
    public void setAds(String analyticsKey, java.util.Map<String, String> targeting) {
    }

    public void setContentTitle(int titleResId) {
        setTitle(titleResId);
    }

    public boolean getShowBottomNav() {
        return bottomNavigation.getVisibility() == View.VISIBLE;
    }

    /** Shows a short message at the bottom of the screen (the debug screens' answers). */
    public void createSnackBarMessage(String message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * While navigation is locked (the login flow), the bottom navigation stays hidden.
     */
    public void setShowBottomNav(boolean show) {
        bottomNavigation.setVisibility(show && !navigationLocked ? View.VISIBLE : View.GONE);
    }

    /**
     * The app bar over the content (its tabs, and the overlay that a screen's dimming covers it with).
     */
    public AppBarLayout getAppBar() {
        return findViewById(R.id.app_bar);
    }

    public boolean getShowAppBar() {
        ActionBar actionBar = getSupportActionBar();
        return actionBar != null && actionBar.isShowing();
    }

    public void setShowAppBar(boolean show) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        if (show) {
            actionBar.show();
        } else {
            actionBar.hide();
        }
    }

    /**
     * The toolbar is the host's action bar.
     */
    public void setShowToolbar(boolean show) {
        setShowAppBar(show);
    }

    public boolean isNavigationLocked() {
        return navigationLocked;
    }

    /**
     * Locks the app's navigation (the bottom navigation and the drawer) for the screens of the login flow; the end
     * of the flow (showDeeplinkAfterIntro) unlocks it.
     */
    public void setNavigationLocked(boolean locked) {
        navigationLocked = locked;
        drawerLayout.setDrawerLockMode(locked ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
        if (locked) {
            setShowBottomNav(false);
        }
    }

    /**
     * Light system bar icons, for a screen drawn over a dark background.
     */
    public void setDarkSystemUI() {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        controller.setAppearanceLightStatusBars(false);
        controller.setAppearanceLightNavigationBars(false);
    }

    /**
     * Puts a view (the login intro's picture) behind the whole screen, in place of the one before.
     */
    public void addSpecialBackgroundView(View view) {
        specialBackground.removeAllViews();
        specialBackground.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Shows the dialog now while the host is resumed, else when it resumes next.
     */
    public void showDialogNowOrOnResume(Dialog dialog) {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            dialog.show();
        } else {
            dialogsOnResume.add(dialog);
        }
    }

    /**
     * Goes on past the start: at the end of the login flow (fromIntro) the flow's screens and its
     * background leave and navigation unlocks; then the host shows its home. The pop shows the login
     * intro again for a moment, which locks the navigation, hides the app bar and puts its background
     * back: the unlock follows it.
     */
    public void showDeeplinkAfterIntro(boolean fromIntro) {
        if (fromIntro) {
            // The end of the login flow is where the app learns of the sign-in.
            ((BaseApplication) getApplication()).onLogin();
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            Fragment intro = fragmentManager.findFragmentById(R.id.content_frame);
            if (intro != null) {
                fragmentManager.beginTransaction().remove(intro).commit();
            }
            setNavigationLocked(false);
            setShowAppBar(true);
            specialBackground.removeAllViews();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0 || !(getContentFragment() instanceof RecordFragment)) {
            // The home's start (its check for a gym workout to resume ends here) while a screen that the user went on
            // to shows over it, such as a saved workout's details: that screen stays.
            return;
        }
        showDefaultHome();
    }

    /**
     * The system's answer to a permission request that the app made (PermissionsManager's) goes to the app's listeners.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<Integer> results = new ArrayList<>();
        for (int result : grantResults) {
            results.add(result);
        }
        permissionsManager.postPermissionResult(requestCode, permissions, results);
    }

    /**
     * Opens the fragment over the current one; back returns to the one below.
     */
    public void show(Class<? extends Fragment> fragmentClass, Bundle args) {
        show(fragmentClass.getName(), args, false);
    }

    /**
     * Leaves every fragment opened over the home screen (the record screen, opened as the root unless it is the one
     * shown), and shows the bottom navigation again.
     */
    public void showDefaultHome() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0 || !(getContentFragment() instanceof RecordFragment)) {
            show(RecordFragment.class, RecordFragment.createArgs(), true);
        }
        setShowBottomNav(true);
    }

    /**
     * Opens the fragment named by its class name (the drawer's entries whose screens are still listed in the build).
     */
    public void show(String fragmentClass, Bundle args, boolean asRoot) {
        show(fragmentClass, args, asRoot, null, 0);
    }

    /**
     * Opens the fragment over the current one for a result: it answers the target through
     * onActivityResult with the request code.
     */
    public void show(Class<? extends Fragment> fragmentClass, Bundle args, Fragment target, int requestCode) {
        show(fragmentClass.getName(), args, false, target, requestCode);
    }

    private void show(String fragmentClass, Bundle args, boolean asRoot, Fragment target, int requestCode) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.getFragmentFactory().instantiate(getClassLoader(), fragmentClass);
        fragment.setArguments(args);
        fragment.setTargetFragment(target, requestCode);
        if (asRoot) {
            // From a root screen on, the host stays when the screens over it go (onBackPressed).
            getIntent().putExtra(EXTRA_HOST_AS_ROOT, true);
            drawerToggle.setDrawerIndicatorEnabled(true);
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).commit();
        } else {
            fragmentManager.beginTransaction()
                    .replace(R.id.content_frame, fragment)
                    .addToBackStack(fragmentClass)
                    .commit();
        }
    }

    /**
     * Opens the fragment; as the root it replaces every screen opened over the home screen (SupportManager's forms).
     */
    public void show(Class<? extends Fragment> fragmentClass, Bundle args, boolean asRoot) {
        show(fragmentClass.getName(), args, asRoot);
    }

    /**
     * Opens the fragment from any context: in the host itself when the context is one, else in a new host started
     * with the fragment in its intent.
     */
    public static void show(Context context, Class<? extends Fragment> fragmentClass, Bundle args, boolean asRoot) {
        if (context instanceof HostActivity) {
            ((HostActivity) context).show(fragmentClass, args, asRoot);
            return;
        }
        Intent intent = new Intent(context, HostActivity.class)
                .putExtra(EXTRA_FRAGMENT_CLASS, fragmentClass.getName())
                .putExtra(EXTRA_FRAGMENT_ARGS, args)
                .putExtra(EXTRA_HOST_AS_ROOT, asRoot);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The intent of a new host that opens the fragment as its root; a single instance host takes the place of the
     * hosts above an earlier one.
     */
    public static Intent createHostActivityIntent(Context context, Class<? extends Fragment> fragmentClass, Bundle fragmentArgs,
            boolean singleInstance) {
        Intent intent = new Intent(context, HostActivity.class)
                .putExtra(EXTRA_FRAGMENT_CLASS, fragmentClass.getName())
                .putExtra(EXTRA_FRAGMENT_ARGS, fragmentArgs)
                .putExtra(EXTRA_HOST_AS_ROOT, true);
        if (singleInstance) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return intent;
    }

    /**
     * Opens the premium upgrade screen (premium.PremiumUpgradeFragment, named by its class name while that screen is
     * still listed) over the current one, with the arguments of PremiumUpgradeArgBuilder.
     */
    public void showPremiumFragment(Bundle args) {
        show("com.velvadex.android.premium.PremiumUpgradeFragment", args, false);
    }

    /**
     * The toolbar view of the host's action bar.
     */
    public Toolbar getToolbar() {
        return findViewById(androidx.appcompat.R.id.action_bar);
    }

    /**
     * Greys the screen out while a call runs (the support chat's sign-in, sign-up, settings); it takes the touches meant
     * for the screen.
     */
    public void showGreyLoadingOverlay() {
        findViewById(R.id.grey_loading_overlay).setVisibility(View.VISIBLE);
    }

    public void hideGreyLoadingOverlay() {
        findViewById(R.id.grey_loading_overlay).setVisibility(View.GONE);
    }

    public void setCenterLoadingSpinnerVisibility(boolean visible) {
        findViewById(R.id.center_loading_spinner).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The fragment shown in the content frame now (the consent check asks whether it is the recording or terms screen).
     */
    public Fragment getContentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    // What the web view screens call.
    public void setContentTitle(String title) {
        setTitle(title);
    }

    /**
     * Shows a logo in the action bar (the shoe guide's web screen).
     */
    public void setContentLogo(int logoResId) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setLogo(logoResId);
            actionBar.setDisplayUseLogoEnabled(true);
        }
    }

    /**
     * Shows or hides the action bar's up arrow.
     */
    public void setShowUpNav(boolean show) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(show);
        }
    }

    /**
     * Shows the up button as a close button (a cross).
     */
    public void setUpArrowAsCloseButton() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(androidx.appcompat.R.drawable.abc_ic_clear_material);
        }
    }

    /**
     * The loading spinner shown while a page loads (the host's centre spinner).
     */
    public void showToolbarLoadingSpinner(boolean show) {
        setCenterLoadingSpinnerVisibility(show);
    }

    /**
     * The tab row under the action bar, shared by the tabbed screens (hidden until one shows it).
     */
    public UATabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * The host's floating action button, shared by the list screens (hidden until one shows it).
     */
    public FloatingActionButton getFab() {
        return fab;
    }

    /**
     * Whether the tab row scrolls off with the shown screen's content (and back on when it scrolls back).
     */
    public void setToolbarScrollBehaviour(boolean scrollable) {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) tabLayout.getLayoutParams();
        params.setScrollFlags(scrollable
                ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS : 0);
        tabLayout.setLayoutParams(params);
    }

    /**
     * The action bar's navigation becomes the theme's back arrow.
     */
    public void setGoBackIconMenu() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(null);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Tints the action bar's navigation (hamburger) icon, for a screen with a light or dark top.
     */
    public void setHamburgerButtonColor(int color) {
        Toolbar toolbar = getToolbar();
        Drawable icon = toolbar == null ? null : toolbar.getNavigationIcon();
        if (icon != null) {
            icon.mutate().setTint(color);
        }
    }

    /**
     * The action bar's navigation (hamburger) icon in its own colour again, after a screen tinted it.
     */
    public void resetHamburgerButton() {
        Toolbar toolbar = getToolbar();
        Drawable icon = toolbar == null ? null : toolbar.getNavigationIcon();
        if (icon != null) {
            icon.mutate().setTintList(null);
        }
    }

    /**
     * While registered (the record screen is attached), a switch of the location services tells the
     * location data's listeners (LocationDataEmitter.locationSwitchToggled).
     */
    public void registerLocationEnabledReceiver() {
        if (locationEnabledReceiver != null) {
            return;
        }
        locationEnabledReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                locationDataEmitter.startTracking();
            }
        };
        registerReceiver(locationEnabledReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
    }

    public void unregisterLocationEnabledReceiver() {
        if (locationEnabledReceiver != null) {
            unregisterReceiver(locationEnabledReceiver);
            locationEnabledReceiver = null;
        }
    }
}
