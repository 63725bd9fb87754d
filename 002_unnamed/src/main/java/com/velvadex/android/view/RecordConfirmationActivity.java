/*
 * Shows a three-second delayed confirmation on a Wear screen after a workout is recorded. If the
 * countdown runs out, the stats received from the launching intent go to RecordSummaryActivity.
 * Tapping the countdown asks the remote client to discard the workout. A DiscardEvent posted on
 * the Otto bus while the activity is started sends the user back to MainActivity.
 */
package com.velvadex.android.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.view.DelayedConfirmationView;
import android.view.View;

import com.velvadex.android.WearApplication;
import com.velvadex.android.event.DiscardEvent;
import com.velvadex.android.event.EventBus2;
import com.velvadex.android.model.RemoteControlModel;
import com.velvadex.android.remote.AnalyticsTracker;
import com.velvadex.android.remote.transport.ClientMessageTO;
import com.milenex.android2.R;
import com.squareup.otto.Subscribe;

public class RecordConfirmationActivity extends AmbientActivity {

    /**
     * Read from the launching intent in onCreate and forwarded unchanged to the summary screen; it
     * is null if the extra is absent.
     */
    private RemoteControlModel.Stats stats;

    @Override
    public ClientMessageTO.AnalyticsKey getAnalyticsKey() {
        return ClientMessageTO.AnalyticsKey.CONFIRMATION;
    }

    public class CountdownListener implements DelayedConfirmationView.DelayedConfirmationListener {

        @Override
        public void onTimerFinished(View view) {
            scheduleAmbientUpdate();
        }

        @Override
        public void onTimerSelected(View view) {
            // This handler does not leave the screen itself; navigation away happens only in
            // onDiscardEvent.
            remoteClient.discardWorkout();
            countdownView.b();
        }
    }

    private AnalyticsTracker remoteClient = WearApplication.remoteClient;
    private EventBus2 eventBus4 = WearApplication.eventBus;

    @Override
    public boolean shouldEnableAmbient() {
        return false;
    }

    private void scheduleAmbientUpdate() {
        Intent intent = new Intent(this, RecordSummaryActivity.class);
        // Clearing the task means Back cannot return to this countdown.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The key must match the one read in onCreate, or the summary receives no stats.
        intent.putExtra("RemotControlModel.Stats", stats);
        startActivity(intent);
        finish();
    }

    DelayedConfirmationView countdownView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        this.stats = intent.getParcelableExtra("RemotControlModel.Stats");

        setContentView(R.layout.activity_confirmation);

        countdownView = (DelayedConfirmationView) findViewById(R.id.delayed_confirmation);
        countdownView.setListener(new CountdownListener());
        countdownView.setTotalTimeMs(3000);
        countdownView.a();
    }

    @Subscribe
    public void onDiscardEvent(DiscardEvent discardEvent) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is paired with onStop, so onDiscardEvent only fires between onStart and
        // onStop.
        eventBus4.register(this);
    }

    @Override
    protected void onStop() {
        eventBus4.unregister(this);
        super.onStop();
    }
}
