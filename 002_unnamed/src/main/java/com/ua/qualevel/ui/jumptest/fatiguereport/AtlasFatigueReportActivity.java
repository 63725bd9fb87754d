/*
 * Hosts a two-tab fatigue report screen, with report and jump log tabs, a custom centered toolbar
 * title and a swipeable pager. onCreate builds the toolbar, then the tabs, then the pager, and
 * links pager swipes to tab selection and tab taps to pager pages. While the activity is resumed,
 * a local broadcast receiver stores the latest jump trend label, which is sent as the analytics
 * label when the report tab is selected or the user goes back from it. currentTab follows the
 * selected tab's tag and picks the category for back-button analytics.
 */
package com.ua.qualevel.ui.jumptest.fatiguereport;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ua.qualevel.analytics.AtlasAnalyticsUtil;
import com.ua.qualevel.ui.AtlasFontHelper;
import com.ua.qualevel.ui.R;

public class AtlasFatigueReportActivity extends AppCompatActivity {

    /**
     * Holds a FatigueReportTabTag value; it starts at REPORT_FRAGMENT and follows tab selections.
     */
    private int currentTab;

    /**
     * Null until the first broadcast arrives, then either the broadcast's label or "Empty" when
     * the extra is missing.
     */
    private String trendLabel;
    private BroadcastReceiver trendBroadcast = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("atlasFatigueReportBroadcast")) {

                Bundle bundle = intent.getExtras();

                if (bundle != null && bundle.containsKey("jumpTrendStateLabel")) {
                    trendLabel = bundle.getString("jumpTrendStateLabel");

                } else {
                    // A broadcast without the key still overwrites any earlier label.
                    trendLabel = "Empty";
                }
            }
        }
    };

    // Broadcast
    private LocalBroadcastManager localBroadcastManager;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atlas_fatigue_report);
        setUpToolbar();
        // The tabs are built before the pager because the pager's page listener needs the
        // TabLayout.
        TabLayout tabLayout = setUpTabLayout();
        ViewPager viewPager = setUpViewPager(tabLayout);
        // Matches the first tab added, which is the report tab.
        currentTab = FatigueReportTabTag.REPORT_FRAGMENT;
        // The listener is attached after the tabs are added, so selecting the first tab while the
        // tabs are built fires no analytics.
        setSelectionListenerOnTabLayout(tabLayout, viewPager);
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
    }

    @Override protected void onResume() {
        super.onResume();
        // Registered only while the activity is resumed; broadcasts sent while it is paused are
        // missed, and trendLabel keeps its last value.
        localBroadcastManager.registerReceiver(trendBroadcast, new IntentFilter("atlasFatigueReportBroadcast"));
    }

    @Override protected void onPause() {
        super.onPause();
        localBroadcastManager.unregisterReceiver(trendBroadcast);
    }

    private ViewPager setUpViewPager(TabLayout tabLayout) {
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        AtlasFatigueReportFragmentPagerAdapter adapter = new AtlasFatigueReportFragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Swipes update the selected tab; taps move the pager through the listener set in
        // setSelectionListenerOnTabLayout.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        return viewPager;
    }

    private TabLayout setUpTabLayout() {
        String reportString   = getResources().getString(R.string.ua_devices_atlas_fatigueReport_segmented_control_leftSide_title);
        String jumpLogString  = getResources().getString(R.string.ua_devices_atlas_fatigueReport_segmented_control_rightSide_title);
        TabLayout tabLayout   = (TabLayout) findViewById(R.id.tab_layout);
        // Tags must be Integer FatigueReportTabTag values, because onTabSelected casts them back
        // to choose the analytics event.
        TabLayout.Tab reportTab  = tabLayout.newTab().setTag(FatigueReportTabTag.REPORT_FRAGMENT).setText(reportString);
        TabLayout.Tab jumpLogTab = tabLayout.newTab().setTag(FatigueReportTabTag.JUMP_LOG_FRAGMENT).setText(jumpLogString);
        tabLayout.addTab(reportTab);
        tabLayout.addTab(jumpLogTab);
        return tabLayout;
    }

    private void setSelectionListenerOnTabLayout(TabLayout tabLayout, final ViewPager viewPager) {
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                // The tab's position picks the page, while its tag updates currentTab.
                viewPager.setCurrentItem(tab.getPosition());

                currentTab = (Integer) tab.getTag();

                switch (currentTab) {
                    case FatigueReportTabTag.REPORT_FRAGMENT:
                        // trendLabel is still null here if no broadcast has arrived yet.
                        AtlasAnalyticsUtil.trackActionAnalytics(AtlasFatigueReportActivity.this,
                                "Jump Log",
                                "Fatigue Report",
                                trendLabel);
                        break;

                    case FatigueReportTabTag.JUMP_LOG_FRAGMENT:
                        AtlasAnalyticsUtil.trackActionAnalytics(AtlasFatigueReportActivity.this,
                                "Fatigue Report",
                                "Jump Log",
                                null);
                        break;
                }
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) {}

            @Override public void onTabReselected(TabLayout.Tab tab) {}
        });
    }

    private void setUpToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.devices_toolbar);
        setSupportActionBar(toolbar);
        FrameLayout actionBarCenterFrame = (FrameLayout) toolbar.findViewById(com.ua.dalnelia.ui.R.id.toolbar_center_frame);
        // Inflated with the frame as parent for layout params but not attached; it is added only
        // after the frame's existing children are removed.
        LinearLayout toolbarTitle = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.toolbar_atlas_title, actionBarCenterFrame, false);
        TextView toolbarTextView = (TextView) toolbarTitle.findViewById(R.id.title);
        Typeface titleTypeFace = AtlasFontHelper.getInstance().getTitleTypeface(getApplicationContext());
        toolbarTextView.setTypeface(titleTypeFace);
        toolbarTextView.setText(R.string.ua_devices_atlas_fatigueReport_header_title);
        // Hides the default action bar title so that only the centered custom title shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        actionBarCenterFrame.removeAllViews();
        actionBarCenterFrame.addView(toolbarTitle);
        moveTabViewAboveShadow();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Moves the toolbar's shadow view into the report's RelativeLayout below the tab strip, so the
     * shadow falls under the tabs instead of between the toolbar and the tabs. The old layout
     * params are copied into RelativeLayout params so the BELOW rule can apply.
     */
    private void moveTabViewAboveShadow() {
        LinearLayout toolbarLayout = (LinearLayout) findViewById(R.id.atlas_toolbar);
        View toolbarShadow         = findViewById(R.id.toolbar_shadow);
        toolbarLayout.removeView(toolbarShadow);
        RelativeLayout.LayoutParams shadowParams = new RelativeLayout.LayoutParams(toolbarShadow.getLayoutParams());
        shadowParams.addRule(RelativeLayout.BELOW, R.id.tab_layout);
        RelativeLayout fatigueLayout = (RelativeLayout) findViewById(R.id.fatigue_report_layout);
        fatigueLayout.addView(toolbarShadow, shadowParams);
    }

    /**
     * Only the report tab carries the trend label; if currentTab has any other value, nothing is
     * reported.
     */
    private void trackBackButtonAnalytics() {
        String category = null;
        String label = null;
        if (currentTab == FatigueReportTabTag.REPORT_FRAGMENT) {
            category = "Fatigue Report";
            label = trendLabel;
        } else if (currentTab == FatigueReportTabTag.JUMP_LOG_FRAGMENT){
            category = "Jump Log";
        }

        if(category != null) {
            AtlasAnalyticsUtil.trackActionAnalytics(AtlasFatigueReportActivity.this, "Back", category, label);
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            trackBackButtonAnalytics();
            // Analytics are sent before onBackPressed, while currentTab and trendLabel still
            // describe the screen being left.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
