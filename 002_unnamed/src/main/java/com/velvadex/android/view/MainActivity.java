/*
 * Start screen with a single play button. It routes by the phone-reported record state at creation
 * and on each AppStateEvent, and asks the phone for state when it is not yet known. While started,
 * it leaves for the GPS screen when a GpsStatusEvent arrives and the record state is disconnected,
 * and for the record screen on WorkoutStartedEvent. Tapping play sends a start command only when
 * the connection is up, and shows a confirmation screen either way.
 */
package com.velvadex.android.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.wearable.view.CircledImageView;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.velvadex.android.WearApplication;
import com.velvadex.android.event.AppStateEvent;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.event.GpsStatusEvent;
import com.velvadex.android.event.WorkoutStartedEvent;
import com.velvadex.android.remote.WearConnection;
import com.velvadex.android.remote.transport.ClientMessageTO;
import com.velvadex.android.view.widget.TextView;
import com.velvadex.android.workout.WorkoutState;
import com.milenex.android2.R;
import com.squareup.otto.Subscribe;

/**
 * Start Activity shown when app is launched or switched to. Waits for a status update from the phone app
 * indicating if we are logged in. Will return user to Login Activity or Record Activity dependent
 * on this status. Otherwise, provides interface/entry point to start a workout
 */
public class MainActivity extends AmbientActivity
{
    private static final String TAG = MainActivity.class.getName();
    private WearConnection remoteService2;
    private EventBus stateBus;

    public MainActivity(){
        super();
        stateBus = WearApplication.bus;
        remoteService2 = WearApplication.remoteService;
    }

    /**
     * Route to Record Activity if we have an active workout or route to Login Activity
     */
    private void routeByState(){
        WorkoutState state = remoteService2.getRecordState();
        // Both flags must be known; if either is null, the phone is asked for its state and the
        // routing re-runs on the next AppStateEvent.
        if(state.getActive() != null && state.getPaused() != null) {
            // active=false goes to login whatever paused is; active=true with paused=true goes to
            // recording; active=true with paused=false stays here.
            if (!state.getActive()) {
                openLoginActivity();
            } else if (state.getPaused()) {
                openRecordActivity();
            }
        } else {
            remoteService2.requestAppState();
        }
    }

    private void openRecordActivity(){
        Intent intent = new Intent(this, RecordActivity.class);
        startActivity(intent);
        // Unlike the other exits this keeps the task, and finish removes this screen from it.
        finish();
    }

    private void openLoginActivity(){
        Intent intent = new Intent(this, LoginActivity.class);
        // Clearing the task makes the new screen the only one, so back cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void openGpsActivity(){
        Intent intent = new Intent(this, GpsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public ClientMessageTO.AnalyticsKey getAnalyticsKey() {
        return ClientMessageTO.AnalyticsKey.START;
    }

    @Override
    public boolean supportsAmbient() {
        // False, so the base class never enables ambient mode or creates its refresh alarm for
        // this screen.
        return false;
    }

    @Subscribe
    public void onAppStateUpdatedEvent(AppStateEvent event){
        routeByState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_action);

        View actionLayout = findViewById(R.id.action_view);
        Drawable background = ContextCompat.getDrawable(this, R.drawable.mmf_blur_dark);
        actionLayout.setBackground(background);

        TextView label = (TextView)findViewById(R.id.label);
        label.setText(R.string.start);

        CircledImageView action = (CircledImageView)findViewById(R.id.action);
        action.setImageResource(R.drawable.play_icon);
        action.setOnClickListener(new StartWorkoutListener());

        // Runs after the view is built, so an already-known state leaves at once.
        routeByState();
    }

    @Subscribe
    public void onGpsStatusUpdatedEvent(GpsStatusEvent event){
        // Checks the record state's connected flag, not the connection's own isConnected used by
        // the start button.
        if(!remoteService2.getRecordState().isConnected()){
            openGpsActivity();
        }
    }

    @Override
    protected void onStart(){
        super.onStart();
        stateBus.register(this);
    }

    @Override
    protected void onStop(){
        super.onStop();
        stateBus.unregister(this);
    }

    @Subscribe
    public void onWorkoutStartedEvent(WorkoutStartedEvent event){
        openRecordActivity();
    }

    /**
     * Send start workout message to phone app
     */
    private class StartWorkoutListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            Intent intent = new Intent(MainActivity.this, WearableConfirmationActivity.class);

            // When disconnected, nothing is sent and the confirmation shows the start-failure
            // message instead.
            if(remoteService2.isConnected()) {
                remoteService2.startRecording();
                intent.putExtra("android.support.wearable.activity.extra.ANIMATION_TYPE", 1);
                intent.putExtra("android.support.wearable.activity.extra.MESSAGE", getString(R.string.workout_started));
            } else {
                intent.putExtra("android.support.wearable.activity.extra.ANIMATION_TYPE", 3);
                intent.putExtra("android.support.wearable.activity.extra.MESSAGE", getString(R.string.workout_start_fail));
            }

            // The confirmation opens in both cases while this screen stays; moving to recording
            // waits for WorkoutStartedEvent.
            startActivity(intent);
        }
    }
}
