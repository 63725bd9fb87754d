/*
 * Prepares the user for the jump test by playing a looping background video, cycling three
 * subtitle lines, and keeping the start button disabled until the jump test device connects.
 * onCreate fetches the device from AtlasUiManager and finishes with result 404 when there is none.
 * Otherwise, onResume asks the controller to connect that device on every resume.
 * onDeviceConnected starts the jump test on the controller and enables the start button, and
 * onDeviceDisconnected disables it again. The start button opens AtlasStartJumpTestActivity for a
 * result, and the how-to button opens AtlasJumpTestCarouselActivity.
 */
package com.ua.qualevel.ui.jumptest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ua.qualevel.ui.AtlasFontHelper;
import com.ua.qualevel.ui.AtlasUiManager;
import com.ua.qualevel.ui.AtlasVideoHelper;
import com.ua.qualevel.ui.R;
import com.ua.qualevel.ui.TextSlideTransition;
import com.ua.qualevel.ui.TextStateMachine;
import com.ua.qualevel.ui.jumptest.carousel.AtlasJumpTestCarouselActivity;
import com.ua.dalnelia.Device;
import com.ua.dalnelia.DeviceLog;

public class AtlasPrepareAtlasJumpTestActivity extends AtlasJumpTestBaseActivity  {

    private Button howToJumpButton;
    private Button actionButton;
    private TextView subtitleView1;
    private TextView subtitleView2;

    private View.OnClickListener howToJumpListener;
    private View.OnClickListener actionButtonListener;

    private TextStateMachine subtitleTextController;
    private TextSlideTransition subtitleTextTransitioner;
    private AtlasVideoHelper videoHelper;

    private Device device;

    /**
     * Stays false until the first onResume begins the subtitle transitions. After that, each
     * resume only resumes them, so the sequence is never begun twice.
     */
    private boolean transitionsStarted;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the findViewById calls below, which look up views in this layout.
        setBodyFrameLayout(R.layout.activity_atlas_prepare_jump_test);

        howToJumpButton = (Button) findViewById(R.id.atlas_how_to_jump_button);
        howToJumpButton.setOnClickListener(getHowToJumpListener());

        SurfaceView backgroundVideoSurfaceView = (SurfaceView) findViewById(R.id.atlas_prepare_background_video);
        videoHelper = new AtlasVideoHelper(this, backgroundVideoSurfaceView, R.raw.jump_loop_0113);
        // Playback starts from the ready callback rather than directly after the helper is built.
        videoHelper.setVideoReadyCallback(new AtlasVideoHelper.VideoReadyCallback() {
            @Override
            public void onVideoReady() {
                videoHelper.play();
            }
        });

        actionButton = (Button) findViewById(R.id.atlas_start_button);
        // Stays disabled until onDeviceConnected enables it, so the test cannot be started before
        // the device connects.
        actionButton.setEnabled(false);
        actionButton.setOnClickListener(getActionButtonListener());

        device = AtlasUiManager.getJumpTestDevice();
        // Without a device, the activity finishes with result code 404, and the fonts and subtitle
        // transitions in the else branch are never set up.
        if (device == null) {
            DeviceLog.error("Device Not Set");
            setResult(404);
            finish();
        } else {

            // setFonts must come first because it assigns subtitleView1 and subtitleView2, which
            // setUpTextStateMachine hands to the transition builder.
            setFonts();
            setUpTextStateMachine();
            trackViewAnalytics("Jump Test Start");
        }
    }

    private void setFonts() {
        AtlasFontHelper fontHelper = AtlasFontHelper.getInstance();
        Context ctx = getApplicationContext();

        TextView titleView = (TextView) findViewById(R.id.atlas_prepare_title);
        titleView.setTypeface(fontHelper.getTitleTypeface(ctx));

        subtitleView1 = (TextView) findViewById(R.id.atlas_prepare_subtitle_1);
        subtitleView1.setTypeface(fontHelper.getSubtitleTypeface(ctx));
        subtitleView2 = (TextView) findViewById(R.id.atlas_prepare_subtitle_2);
        subtitleView2.setTypeface(fontHelper.getSubtitleTypeface(ctx));

        actionButton.setTypeface(fontHelper.getTitleTypeface(ctx));
        howToJumpButton.setTypeface(fontHelper.getTitleTypeface(ctx));
    }

    private void setUpTextStateMachine() {
        subtitleTextController = new TextStateMachine.Builder()
                .addTextState(R.string.ua_device_atlas_jumpTest_prepareJump_header_subtitle_1)
                .addTextState(R.string.ua_device_atlas_jumpTest_prepareJump_header_subtitle_2)
                .addTextState(R.string.ua_device_atlas_jumpTest_prepareJump_header_subtitle_3).build();

        // The transition gets both subtitle views and the three-state machine above. It is not
        // begun here; the first onResume begins it.
        subtitleTextTransitioner = new TextSlideTransition.Builder(this, subtitleView1, subtitleView2)
                .setTextStateMachine(subtitleTextController)
                .build();
    }

    private void startTextMachine() {
        subtitleTextTransitioner.beginTransitions();
        transitionsStarted = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A connection is requested again on every resume, including the first.
        getJumpTestController().connect(device);
        if (!transitionsStarted) {
            startTextMachine();
        } else {
            subtitleTextTransitioner.resumeTransitions();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Transitions are paused rather than stopped so the next onResume can resume them; they
        // are stopped only in onDestroy.
        subtitleTextTransitioner.pauseTransitions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // not set up when the activity finished early for a missing device
        if (subtitleTextTransitioner != null) {
            subtitleTextTransitioner.stopTransitions();
            subtitleTextTransitioner = null;
        }
    }

    @Override
    boolean restartJumpTestFromHere() {
        return true;
    }

    private void muteAudio() {
        if (videoHelper != null) {
            videoHelper.muteVideo();
        }
    }

    private void playAudio() {
        if (videoHelper != null) {
            videoHelper.unMuteVideo();
        }
    }

    /**
     * Creates the listener on the first call and returns that same instance on later calls.
     */
    private View.OnClickListener getHowToJumpListener() {
        if (howToJumpListener == null) {
            howToJumpListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    trackActionAnalytics("How to Jump", "Jump Test Start", null);
                    Intent i = new Intent(AtlasPrepareAtlasJumpTestActivity.this, AtlasJumpTestCarouselActivity.class);
                    startActivity(i);
                }
            };
        }

        return howToJumpListener;
    }

    private View.OnClickListener getActionButtonListener() {
        if (actionButtonListener == null) {
            actionButtonListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    trackActionAnalytics("Start Test", "Jump Test Start", null);
                    Intent i = new Intent(AtlasPrepareAtlasJumpTestActivity.this, AtlasStartJumpTestActivity.class);
                    // Request code 1337 is the one onActivityResult switches on.
                    startActivityForResult(i, 1337);
                }
            };
        }

        return actionButtonListener;
    }

    @Override
    public void onDeviceConnected() {
        // The jump test is started on the controller each time the device connects, before the
        // button is enabled.
        getJumpTestController().startJumpTest();
        actionButton.setEnabled(true);
    }

    @Override
    public void onDeviceDisconnected() {
        actionButton.setEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        switch (requestCode) {
        case 1337:
            switch (resultCode) {
                case RESULT_OK:
                    break;
                case RESULT_CANCELED:
                    break;
            }

            break;
        }
    }

    @Override
    public boolean shouldShowTitle() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Cancel and Up presses are only logged here; super still handles every item.
        if(item.getItemId() == R.id.jump_test_cancel) {
            trackActionAnalytics("Cancel Jump Test", "Jump Test Start", null);
        } else if (item.getItemId() == android.R.id.home){
            trackActionAnalytics("Back", "Jump Test Start", null);
        }

        return super.onOptionsItemSelected(item);
    }
}
