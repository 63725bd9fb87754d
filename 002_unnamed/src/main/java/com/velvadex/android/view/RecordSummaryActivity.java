/*
 * End-of-workout summary. On creation it reads the session's RouteSummary from the launching
 * intent and tells the connection to save the recording. Once the stub inflates, it picks the
 * metrics from the record info and adds one StatItemView per metric with the formatted session
 * value. It shows the profile photo from the record state, or requests updated images, and an
 * ImageEvent with the same key fills it in later. The bus subscription runs from onStart to
 * onStop.
 */
package com.velvadex.android.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.wearable.view.WatchViewStub;
import android.widget.LinearLayout;

import com.velvadex.android.WearApplication;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.event.ImageEvent;
import com.velvadex.android.format.CaloriesFormatter;
import com.velvadex.android.format.DistanceFormatter;
import com.velvadex.android.format.DurationFormatter;
import com.velvadex.android.format.PaceFormatter;
import com.velvadex.android.format.SpeedFormatter;
import com.velvadex.android.remote.WearConnection;
import com.velvadex.android.remote.transport.ClientMessageTO;
import com.velvadex.android.view.widget.CircleImageView;
import com.velvadex.android.view.widget.StatItemView;
import com.velvadex.android.workout.MetricType;
import com.velvadex.android.workout.WorkoutState.RouteSummary;
import com.milenex.android2.R;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class RecordSummaryActivity extends AmbientActivity{

    private WearConnection remoteService4;
    private CircleImageView profileImage;
    /**
     * True only when the record info exists and its indoor flag is set; it selects alternate units
     * and the formatters' imperial mode.
     */
    private boolean imperialUnits;
    private RouteSummary sessionStats;
    private LinearLayout statsContainer;
    private List<MetricType> statTypes;
    private EventBus stateBus;

    public RecordSummaryActivity() {
        super();
        remoteService4 = WearApplication.remoteService;
        stateBus = WearApplication.bus;
    }

    /**
     * Needs statTypes, sessionStats and statsContainer set first, so it is called from the layout
     * listener. Rows follow the order of statTypes, and a type without a case here shows the empty
     * string resource.
     */
    private void populateStats(){
        // add stat items to layout
        for (MetricType type : statTypes) {
            StatItemView statView = new StatItemView(this);
            statView.setImage(type.getSmallIcon());
            statView.setLabel(type.getLabel());
            statView.setUnits(imperialUnits ? type.getAltUnit() : type.getUnit());

            String value;

            switch(type) {
                case DISTANCE:
                    Double distance = sessionStats.getDistance();
                    value = DistanceFormatter.getInstance().format(distance, imperialUnits);
                    break;
                case DURATION:
                    Double duration = sessionStats.getDuration();
                    value = DurationFormatter.getInstance().format(duration);
                    break;
                case SPEED:
                    Double sp = sessionStats.getAvgSpeed();
                    value = SpeedFormatter.getInstance().format(sp, imperialUnits);
                    break;
                case PACE:
                    Double pc = sessionStats.getAvgPace();
                    value = PaceFormatter.getInstance().format(pc, imperialUnits);
                    break;
                case CALORIES:
                    Double cal = sessionStats.getCalories();
                    value = CaloriesFormatter.getInstance().format(cal);
                    break;
                default:
                    value = getString(R.string.empty);
                    break;
            }
            statView.setValue(value);
            statsContainer.addView(statView);
        }
    }

    @Override
    public ClientMessageTO.AnalyticsKey getAnalyticsKey(){
        return ClientMessageTO.AnalyticsKey.SUMMARY;
    }

    @Override
    public boolean supportsAmbient() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_stopped);
        // The key must match the sender's key literally; populateStats reads this summary, so the
        // extra has to be present.
        sessionStats = (RouteSummary)getIntent().getParcelableExtra("RemotControlModel.Stats");
        // Called each time onCreate runs, before the layout is ready.
        remoteService4.saveRecording();
        final WatchViewStub stub = (WatchViewStub) findViewById(R.id.watch_summary_view_stub);
        stub.setOnLayoutInflatedListener(new StatsLayoutListener());

    }

    @Subscribe
    public void onImageLoadedEvent(ImageEvent event){
        // Images with other keys are ignored; profileImage is only set once the layout has
        // inflated.
        if(event.getKey().equals("userProfilePhoto")) {
            profileImage.setImageBitmap(event.getBitmap());
        }
    }

    @Override
    protected void onStart(){
        super.onStart();
        stateBus.register(this);
    }

    @Override
    protected void onStop(){
        // Unregisters before the base class stops, reversing the order in onStart.
        stateBus.unregister(this);
        super.onStop();
    }

    private class StatsLayoutListener implements WatchViewStub.OnLayoutInflatedListener {

        @Override
        public void onLayoutInflated(WatchViewStub stub) {

            statsContainer = (LinearLayout) stub.findViewById(R.id.layout_frame);
            profileImage = (CircleImageView) stub.findViewById(R.id.image_profile);

            imperialUnits = remoteService4.getRecordState().getInfo() != null && remoteService4.getRecordState().getInfo().getIndoor() ? true : false;
            // Example: manual and live info gives DISTANCE, DURATION, SPEED, CALORIES; manual but
            // not live swaps SPEED for PACE; without the manual flag or without info, only
            // DURATION and CALORIES.
            boolean extendedStats = remoteService4.getRecordState().getInfo() != null && remoteService4.getRecordState().getInfo().getManual();

            statTypes = new ArrayList<MetricType>();

            if(extendedStats) {
                statTypes.add(MetricType.DISTANCE);
            }

            statTypes.add(MetricType.DURATION);

            if(extendedStats) {
                // getInfo is non-null here because extendedStats required it.
                statTypes.add(remoteService4.getRecordState().getInfo().getLive() ? MetricType.SPEED : MetricType.PACE);
            }

            statTypes.add(MetricType.CALORIES);

            // add stat items to layout
            populateStats();

            // Same key that onImageLoadedEvent matches, so a requested image fills this view when
            // it arrives.
            Bitmap bitmap = remoteService4.getRecordState().getBitmap("userProfilePhoto");

            if(bitmap == null){
                remoteService4.requestUpdatedImages();
            } else {
                profileImage.setImageBitmap(bitmap);
            }
        }
    }

}
