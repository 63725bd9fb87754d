/*
 * Workout screen: a grid pager whose row 0 has three columns (the first column page, then map,
 * then summary) and whose other rows have one column page each, mirrored by a navigation overlay.
 * The views are found and the fragment lists built only once the WatchViewStub inflates its
 * layout. Which pages exist depends on hasExtendedStats, refreshed from the record info's manual
 * flag in onResume. In ambient mode it moves to a fixed page and notifies added column fragments,
 * then restores the saved position afterward. A WorkoutStoppedEvent closes the screen.
 */
package com.velvadex.android.view;

import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.wearable.view.FragmentGridPagerAdapter;
import android.support.wearable.view.GridViewPager;
import android.support.wearable.view.WatchViewStub;

import com.velvadex.android.WearApplication;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.event.WorkoutStoppedEvent;
import com.velvadex.android.remote.WearConnection;
import com.velvadex.android.remote.transport.ClientMessageTO;
import com.velvadex.android.view.widget.NavigationOverlay;
import com.velvadex.android.workout.WorkoutState;
import com.velvadex.android.workout.WorkoutState.ActivityInfo;
import com.milenex.android2.R;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class RecordActivity extends AmbientActivity {
    private EventBus stateBus;
    private WearConnection remoteService3;
    private GridViewPager gridPager;
    private NavigationOverlay navOverlay;
    private PageAdapter pagerAdapter;
    private List<AnalyticsFragment> columnFragments;
    private List<AnalyticsFragment> sideFragments;
    /**
     * Decides both the column list and the row counts; they only agree if the flag does not change
     * after createColumnFragments runs.
     */
    private boolean hasExtendedStats = false;
    private int currentRow;
    private int currentCol;

    public RecordActivity() {
        super();
        stateBus = WearApplication.bus;
        remoteService3 = WearApplication.remoteService;
    }

    private List<AnalyticsFragment> createSideFragments(){
        List<AnalyticsFragment> fragments = new ArrayList<>();
        MapFragment map = (MapFragment)Fragment.instantiate(this, MapFragment.class.getName());
        SummaryFragment summary = (SummaryFragment)Fragment.instantiate(this, SummaryFragment.class.getName());
        fragments.add(map);
        fragments.add(summary);
        return fragments;
    }

    /**
     * Extended order is heart rate, map controller, duration, distance, elevation or pace, then
     * calories, giving 6 entries to match 6 rows; otherwise duration and calories, 2 entries for 2
     * rows.
     */
    private List<AnalyticsFragment> createColumnFragments(){
        List<AnalyticsFragment> fragments = new ArrayList<>();

        if(hasExtendedStats) {
            HeartRateFragment hr = (HeartRateFragment) Fragment.instantiate(this, HeartRateFragment.class.getName());
            MapController mc = (MapController) Fragment.instantiate(this, MapController.class.getName());
            fragments.add(hr);
            fragments.add(mc);
        }

        DurationStatFragment duration = (DurationStatFragment)Fragment.instantiate(this, DurationStatFragment.class.getName());
        fragments.add(duration);

        if(hasExtendedStats) {
            DistanceStatFragment distance = (DistanceStatFragment) Fragment.instantiate(this, DistanceStatFragment.class.getName());
            fragments.add(distance);
            // A live workout gets elevation and any other gets pace; info is null-checked before
            // getLive is read.
            if(remoteService3.getRecordState().getInfo() != null && remoteService3.getRecordState().getInfo().getLive()){
                ElevationFragment elevation = (ElevationFragment)Fragment.instantiate(this, ElevationFragment.class.getName());
                fragments.add(elevation);
            } else {
                PaceFragment pace = (PaceFragment)Fragment.instantiate(this, PaceFragment.class.getName());
                fragments.add(pace);
            }
        }
        CalorieStatFragment calories = (CalorieStatFragment)Fragment.instantiate(this, CalorieStatFragment.class.getName());
        fragments.add(calories);

        return fragments;
    }

    /**
     * Leaves the flag unchanged when the connection, state or info is missing.
     */
    private void updateExtendedStats(){
        WearConnection remoteService = remoteService3;
        if(remoteService != null){
            WorkoutState state = remoteService.getRecordState();
            if(state != null){
                ActivityInfo info = state.getInfo();
                if(info != null){
                    hasExtendedStats = info.getManual();
                }
            }
        }
    }

    @Override
    public ClientMessageTO.AnalyticsKey getAnalyticsKey(){
        // Null makes the base class skip sending analytics for this screen.
        return null;
    }

    @Override
    public boolean supportsAmbient() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);

        final WatchViewStub stub = (WatchViewStub) findViewById(R.id.watch_view_stub);
        stub.setOnLayoutInflatedListener(new LayoutInflatedListener());
    }

    @Override
    public void onEnterAmbient(Bundle ambientDetails) {
        super.onEnterAmbient(ambientDetails);
        // Saved so onExitAmbient can return to the same page; navOverlay is the page-change
        // listener, so it holds the current position.
        currentRow = navOverlay.getCurrentRow();
        currentCol = navOverlay.getCurrentCol();
        if(this.gridPager != null) {
            // With extended stats, row 1 is the map controller page; it and any side column (map
            // or summary) are replaced by (0,0), the heart-rate or duration page.
            if (hasExtendedStats && (currentRow == 1 && currentCol == 0)) {
                gridPager.setCurrentItem(0, 0);
            }

            if (currentCol > 0) {
                gridPager.setCurrentItem(0, 0);
            }
        }

        for(AnalyticsFragment f : columnFragments){
            // Only fragments already added to the activity get the ambient hooks.
            if(f.isAdded()) {
                f.enterAmbientMode();
            }
        }
    }

    @Override
    public void onExitAmbient() {
        super.onExitAmbient();
        // Uses gridPager and navOverlay without checks, so the layout must be inflated before
        // ambient mode changes.
        gridPager.setCurrentItem(currentRow, currentCol);
        for(AnalyticsFragment f : columnFragments){
            if(f.isAdded()) {
                f.exitAmbientMode();
            }
        }
    }

    @Override
    protected void onResume(){
        super.onResume();
        updateExtendedStats();
    }

    @Override
    protected void onStart(){
        super.onStart();
        stateBus.register(this);
    }

    @Override
    protected void onStop(){
        // Unregisters before the base class stops, the reverse of the order in onStart.
        stateBus.unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onWorkoutStoppedEvent(WorkoutStoppedEvent event){
        finish();
    }

    /**
     * Sets up the navigation overlay and the pager once the layout is inflated
     */
    private class LayoutInflatedListener implements WatchViewStub.OnLayoutInflatedListener {
        @Override
        public void onLayoutInflated(WatchViewStub stub) {
            //setup the nav overlay
            navOverlay = (NavigationOverlay) stub.findViewById(R.id.nav_overlay);
            navOverlay.setAdapter(new OverlayAdapter());
            gridPager = (GridViewPager) stub.findViewById(R.id.fragment_container);
            pagerAdapter = new PageAdapter(getFragmentManager());
            gridPager.setAdapter(pagerAdapter);
            gridPager.setOnPageChangeListener(navOverlay);
            sideFragments = createSideFragments();
            columnFragments = createColumnFragments();

        }
    }

    private class OverlayAdapter extends NavigationOverlay.Adapter{
        @Override
        public int getRowCount(){
            // Each overlay row has one column, so the overlay does not count row 0's side pages.
            return hasExtendedStats ? 6 : 2;
        }

        @Override
        public int getColumnCount(int row){
            return 1;
        }
    }

    private class PageAdapter extends FragmentGridPagerAdapter{

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Must equal OverlayAdapter's count so both views agree on the rows.
         */
        @Override
        public int getRowCount() { return hasExtendedStats ? 6 : 2; }

        @Override
        public int getColumnCount(int row) { return row == 0 ? 3 : 1; }

        @Override
        public Fragment getFragment(int row, int column) {
            // Example: (0,0) is columnFragments[0], (0,1) is the map and (0,2) the summary; (3,0)
            // is columnFragments[3].
            if(column == 0){
                return columnFragments.get(row);
            } else {
                return sideFragments.get(column - 1);
            }

        }

        /**
         * Gives the same mmf_blur_dark drawable for every row and column.
         */
        @Override
        public Drawable d(int row, int column) { return RecordActivity.this.getResources().getDrawable(R.drawable.mmf_blur_dark); }
    }
}
