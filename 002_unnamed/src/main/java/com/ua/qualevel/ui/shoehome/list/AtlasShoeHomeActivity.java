/*
 * Shows the user's shoes as swipeable pages in a ViewPager, with a tab strip as a page indicator.
 * The presenter fetches the shoe list asynchronously and calls back populateAtlasShoeData with
 * ordered shoe identifiers and the index to select. The pager adapter then rebuilds its pages from
 * that list. Between onStart and onStop the activity is registered for auto-detect callbacks and
 * shows a popup when one arrives. Results from the child screens started here are either passed on
 * to the caller, trigger a reload, or keep the screen open.
 */
package com.ua.qualevel.ui.shoehome.list;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ua.qualevel.control.shoehome.AtlasShoeData;
import com.ua.qualevel.core.analytics.AtlasAnalyticsUtil;
import com.ua.qualevel.ui.AtlasUiManager;
import com.ua.qualevel.ui.R;
import com.ua.qualevel.ui.autodetect.AtlasAutoDetectFragment;
import com.ua.qualevel.ui.autodetect.callbacks.AutoDetectCallback;
import com.ua.qualevel.ui.debugtool.AtlasDebugToolActivity;
import com.ua.qualevel.ui.debugtool.AtlasDebugToolEnabledUtil;
import com.ua.qualevel.ui.oobe.AtlasOobePairingCache;
import com.ua.qualevel.ui.shoehome.blur.ShoeHomeBlurHelper;
import com.ua.qualevel.ui.shoehome.utils.AtlasShoeHomeUtil;
import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.ble.BleUtil;
import com.ua.logging.tags.UaLogTags;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Atlas Shoe Home Activity.
 */
public class AtlasShoeHomeActivity extends AppCompatActivity implements AtlasShoeHomeContract.View, AutoDetectCallback {
    /**
     * Intent extra key read in onCreate; its value goes to the pager adapter for each page and
     * into every screen_viewed analytics event.
     */
    public static final String ENTRY_POINT_KEY = "entryPoint";
    public static final String COACHING_SS21_ONBOARDING = "mmf-and-coaching-ss21-onboarding";
    public static final String COACHING_SS21_ONBOARDING_WITH_QUESTION = "question";
    /**
     * Result code returned to the caller when request 1001 finishes with RESULT_OK.
     */
    public static final int LAUNCH_UPSELL = 291;
    public static final long CONNECTION_ATTEMPT_TIMEOUT = 15000L;
    /**
     * Request code whose RESULT_OK clears the pairing cache.
     */
    public static final int ATLAS_DETAIL_REASSESSMENT_CODE = 2004;

    private static final String TAG = AtlasShoeHomeActivity.class.getSimpleName();
    private static final String AUTO_DETECT_TAG = "AtlasAutoDetect";
    /**
     * Intent extra key naming the shoe to show first; a null value lets the presenter fall back to
     * its default shoe.
     */
    public static final String SELECTED_SHOE_ID = "selectedShoeUserGearId";


    /**
     * Stays null when the intent has no extras, and is sent as null to the adapter and analytics.
     */
    private String entryPoint;
    private String selectedShoeId;
    private AtlasShoeHomeContract.Presenter presenter;
    private AtlasShoeHomePagerAdapter pagerAdapter;

    private ImageView shoeLogo;
    private FrameLayout loadingView;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TextView devicesDebugToolEnabledTextView;
    /**
     * Set once in onCreate from the rollout manager and read on each onResume.
     */
    private boolean shouldShowDebugTool = false;
    /**
     * Refreshed on every onResume so the logo tap rule follows the current enabled state.
     */
    private boolean isDebugToolEnabled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow(getWindow());
        setContentView(R.layout.activity_atlas_shoe_home);
        // get data from intent
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Falls back to "Empty" when the key is absent.
            entryPoint = bundle.getString(ENTRY_POINT_KEY, "Empty");
            selectedShoeId = bundle.getString(SELECTED_SHOE_ID);
        } else {
            // Without extras both fields stay null, so onLoad(null) lets the presenter choose the
            // starting page.
            DeviceLog.warn(Collections.singletonList(UaLogTags.GENERAL), TAG, "Bundle is null");
        }
        setupToolbar();
        // Set up blur helper
        ShoeHomeBlurHelper.getInstance().setupBlurHelper(getBaseContext());
        // initialize views
        loadingView = findViewById(R.id.atlas_shoe_home_loading_view);
        viewPager = findViewById(R.id.atlas_shoe_home_view_pager);
        viewPager.addOnPageChangeListener(new ShoeHomeSwipeListener());
        //Instantiate the page adapter
        pagerAdapter = new AtlasShoeHomePagerAdapter(getSupportFragmentManager());
        //Set the pager adapter for the viewpager
        viewPager.setAdapter(pagerAdapter);
        //Keep two pages loaded on each side of the current one
        viewPager.setOffscreenPageLimit(2);
        // tab layout for shoe indicator views.
        tabLayout = findViewById(R.id.tabLayout);
        // With autoRefresh true, the tabs rebuild whenever the adapter's data changes, so the
        // indicator count follows each update.
        tabLayout.setupWithViewPager(viewPager, true);
        tabLayout.setAlpha(0.90f);
        //Create and initialize the presenter
        presenter = new AtlasShoeHomePresenter();
        // Must run before onLoad, because the presenter needs the view and shoe manager to deliver
        // results; it keeps the view only as a weak reference.
        presenter.onCreate(this, AtlasUiManager.getAtlasShoeHomeLoader().getShoeManager(), AtlasUiManager.getDeviceManager());
        // Starts the asynchronous load; the UI fills in later through populateAtlasShoeData.
        presenter.onLoad(selectedShoeId);
        // Read later in onResume, which runs after onCreate, so the debug views see this value.
        shouldShowDebugTool = AtlasDebugToolEnabledUtil.isAtlasDebugToolAvailable(AtlasUiManager.getAtlasRolloutManager());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the reference means later code that checks for null skips any presenter work
        // after destruction.
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setupDebugToolViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so auto-detect popups only arrive while the
        // activity is started.
        AtlasUiManager.registerAutoDetectCallbackActivity.invoke(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AtlasUiManager.unregisterAutoDetectCallbackActivity.invoke(this);
    }

    @Override
    public void onAtlasShoeAutoDetected() {
        showAutoDetectPopup();
    }

    private void showAutoDetectPopup() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        AtlasAutoDetectFragment fragment = new AtlasAutoDetectFragment();
        // Both callbacks detach the listener so the fragment no longer holds this activity after
        // the first outcome.
        fragment.setDismissListener(new AtlasAutoDetectFragment.DismissListener() {
            @Override
            public void onDismiss(@NotNull AtlasAutoDetectFragment autoDetectFragment) {
                fragment.setDismissListener(null);
            }

            @Override
            public void onUpdate(@NotNull AtlasAutoDetectFragment autoDetectFragment) {
                fragment.setDismissListener(null);
                // The update path blocks pairing: it shows the firmware dialog and then sends a
                // pairing_blocked event.
                showFirmwareUpdateRequiredVersionDialog();
                AtlasAnalyticsUtil.getPayload("pairing_blocked")
                        .addProperty("entry_point", "shoe_auto_detect")
                        .addProperty("app_version", AtlasUiManager.versionName);
                AtlasAnalyticsUtil.sendPayload("pairing_blocked");
            }
        });
        fragment.show(fragmentManager, AUTO_DETECT_TAG);
    }

    private void showFirmwareUpdateRequiredVersionDialog() {
        Dialog filmwareRequiredVersionDialog = AtlasUiManager.getFirmwareUpdateRequiredVersionDialog();
        // The dialog instance comes from AtlasUiManager; checking isShowing stops a second show
        // call when a previous one is still open.
        if (!filmwareRequiredVersionDialog.isShowing()) {
            filmwareRequiredVersionDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 1001:
                switch (resultCode) {
                    case RESULT_OK:
                        // Let the caller launch the upsell.
                        setResult(LAUNCH_UPSELL);
                        finish();
                        break;
                    // Passes the code through without data and closes.
                    case 100:
                        setResult(resultCode);
                        finish();
                        break;
                    // Passes the code through together with the returned data.
                    case 2002:
                        setResult(resultCode, data);
                        finish();
                        break;
                    case 2003:
                        // Reloads the pager with the returned shoe selected while this screen
                        // stays open.
                        AtlasShoeData shoeData = data.getParcelableExtra("atlasShoeData");
                        if (shoeData != null && presenter != null) {
                            presenter.onLoad(shoeData.getUserGearId());
                        }
                        break;
                }
                break;

            case ATLAS_DETAIL_REASSESSMENT_CODE:
                if (resultCode == RESULT_OK) {
                    // Other result codes for this request are ignored.
                    AtlasOobePairingCache.clearAll();
                }
                break;

            case 1020:
                if (resultCode == RESULT_OK) {
                    // A shoe was added: reload with no preferred selection and keep this screen
                    // open.
                    presenter.onLoad(null);
                    return;
                }
                if (resultCode == 401 || resultCode == 100) {
                    // Example: result 401 turns off the exit animation, and because it is neither
                    // 86 nor 0 the activity then finishes with 401.
                    overridePendingTransition(0, 0);
                }
                //Results 0 and 86 keep this screen open; any other result is passed on
                if (resultCode != 86 && resultCode != RESULT_CANCELED) {
                    setResult(resultCode);
                    finish();
                }
                break;

            default:
                // Unknown request codes go to the default handling.
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Helper method to setup tool bar.
     */
    private void setupToolbar() {

        Toolbar toolbar = findViewById(R.id.atlas_shoe_home_toolbar);
        shoeLogo = toolbar.findViewById(R.id.shoe_logo);
        devicesDebugToolEnabledTextView = toolbar.findViewById(R.id.devices_debug_tool_enabled_text_view);
        shoeLogo.setBackground(null);
        shoeLogo.setImageResource(R.drawable.ua_record_black);

        toolbar.setNavigationIcon(R.drawable.close_on_white);
        toolbar.inflateMenu(R.menu.shoe_home_add_shoe);
        toolbar.setTitle("");
        // The close icon behaves exactly like the back button.
        toolbar.setNavigationOnClickListener(v -> AtlasShoeHomeActivity.this.onBackPressed());
        toolbar.setOnMenuItemClickListener(new AddShoeClickListener());
    }

    private void setupWindow(Window window) {

        // in Lollipop, the status bar default color is set here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the window draw its own status bar background, then makes it transparent with
            // dark icons while the layout extends beneath it.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * Setup debug tool views, this will only be called in onResume.
     */
    private void setupDebugToolViews() {
        // When the tool is unavailable the logo gets no click listener at all.
        if (!shouldShowDebugTool) {
            return;
        }
        isDebugToolEnabled = AtlasDebugToolEnabledUtil.isAtlasDebugToolEnabled();
        if (devicesDebugToolEnabledTextView != null) {
            if (isDebugToolEnabled) {
                String debugToolEnabledTitle = AtlasDebugToolEnabledUtil.getAtlasDebugToolEnabledMessage(this);
                devicesDebugToolEnabledTextView.setText(debugToolEnabledTitle);
                devicesDebugToolEnabledTextView.setVisibility(View.VISIBLE);
            } else {
                devicesDebugToolEnabledTextView.setVisibility(View.GONE);
            }
        }
        if (shoeLogo != null) {
            // A new listener is installed on every resume, so the tap count starts again from
            // zero.
            shoeLogo.setOnClickListener(new DevicesDebugToolClickListener());
        }
    }

    /**
     * This is only added to the shoe logo if debug tool is available.
     * Only when isDebugToolEnabled is false, we need 7 times tap.
     */
    private class DevicesDebugToolClickListener implements View.OnClickListener {
        private int numOfClicks = 0;

        @Override
        public void onClick(View v) {
            numOfClicks++;
            // Example: when the tool is enabled the first tap opens it; otherwise the seventh tap
            // does.
            if (isDebugToolEnabled || numOfClicks >= 7) {
                openDeviceDebugToolFeature();
                // Open the tool once, then stop listening.
                shoeLogo.setOnClickListener(null);
            }
        }
    }

    private void openDeviceDebugToolFeature() {
        Intent intent = AtlasDebugToolActivity.getIntent(this);
        startActivity(intent);
    }

    @Override
    public void populateAtlasShoeData(@NonNull List<String> atlasShoeDataList, int selectedIndex) {
        // An empty list leaves the loading overlay visible and the pager unchanged.
        if (atlasShoeDataList.isEmpty()) {
            showLoading(true);
            return;
        }
        // The low-memory flag is taken at each update and passed on to every page the adapter
        // creates.
        pagerAdapter.updateAtlasShoeList(atlasShoeDataList, entryPoint, AtlasShoeHomeUtil.isRunningOnLowMemory(this));
        // Jumps to the selected page without animation; the presenter's -1 "not found" index lands
        // on the first page because ViewPager clamps negative positions.
        viewPager.setCurrentItem(selectedIndex, false);
        // The indicator is hidden for a single shoe, the smallest list that reaches this line.
        tabLayout.setVisibility(atlasShoeDataList.size() <= 1 ? View.GONE : View.VISIBLE);
        showLoading(false);
    }

    @Override
    public void trackAnalytics(@NonNull Map<String, Object> analyticsEntries) {
        // When there is no default adapter, the short-circuit stops the second check from running;
        // in either failing case any connection state from the presenter is replaced with
        // "no_bluetooth".
        if (BluetoothAdapter.getDefaultAdapter() == null || !BleUtil.getBluetoothAdapter(this).isEnabled()) {
            analyticsEntries.put("shoe_connection_state", "no_bluetooth");
        }
        // Added last, so it overwrites any entry_point key set by the presenter.
        analyticsEntries.put("entry_point", entryPoint);
        AtlasAnalyticsUtil.trackAnalytics("atlasShoeHome", "screen_viewed", analyticsEntries);
    }

    private void showLoading(boolean show) {
        // Uses INVISIBLE rather than GONE, so the overlay keeps its layout space when hidden.
        loadingView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    private class AddShoeClickListener implements Toolbar.OnMenuItemClickListener {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            AtlasAnalyticsUtil.getPayload("shoe_created")
                    .addProperty("entry_point", "shoe_home");
            Intent atlasPairIntent = AtlasUiManager.getOobeUpsellIntent();
            // The result is handled under request 1020 in onActivityResult.
            startActivityForResult(atlasPairIntent, 1020);
            return true;
        }
    }

    private class ShoeHomeSwipeListener extends ViewPager.SimpleOnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            // Fires on every page change, including the non-animated jump in populateAtlasShoeData
            // when it moves to a different page.
            AtlasAnalyticsUtil.trackAnalytics("atlasShoeHome", "shoe_home_swiped",
                    "screen_name", "shoe_home");
        }
    }
}
