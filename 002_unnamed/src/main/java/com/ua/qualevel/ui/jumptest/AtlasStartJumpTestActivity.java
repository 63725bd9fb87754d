/*
 * Runs a countdown screen in which a video plays over a surface view while a one-second ticker
 * counts down from ten, fading the subtitle when three remain and stopping at zero. The
 * in-progress activity is launched by video completion, not by the ticker, using request code
 * 1337. timerPaused is shared by the pause button, onPause and the video-ready callback so that
 * ticker and video pause and resume together. startedNextActivity decides whether onPause finishes
 * the screen with result 345. The mute choice is read from and saved to shared preferences and
 * mirrored in the video and the volume icon, and back, home and the options menu stop the jump
 * test controller and the ticker.
 */
package com.ua.qualevel.ui.jumptest;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ua.qualevel.analytics.AtlasAnalyticsUtil;
import com.ua.qualevel.ui.AtlasFontHelper;
import com.ua.qualevel.ui.AtlasSharedPrefUtil;
import com.ua.qualevel.ui.AtlasVideoHelper;
import com.ua.qualevel.ui.R;
import com.ua.dalnelia.ui.ResourceUtil;
import com.ua.dalnelia.ui.TimedEventCallback;
import com.ua.dalnelia.ui.TimedEventController;

/**
 * 10-second countdown to a jump test.
 *
 **/

public class AtlasStartJumpTestActivity extends AtlasJumpTestBaseActivity {

    public static final float OPAQUE = 1.0f;
    public static final float TRANSPARENT = 0.0f;
    /**
     * Countdown value at which the subtitle fade begins. ANIMATION_DURATION is the fade length in
     * milliseconds.
     */
    public static final int TIME_TO_TRANSITION = 3;
    public static final int ANIMATION_DURATION = 300;

    private static final int NUM_COUNTDOWN_SECONDS = 10;
    /**
     * Alpha values for the dim overlay: half opacity while paused, fully clear while running.
     */
    private static final float ALPHA_DIM = 0.5f;
    private static final float ALPHA_NOT_DIM = 0.0f;
    /**
     * Bundle keys that carry the pause flag and the launch flag across recreation.
     */
    private static final String COUNTDOWN_TIMER_PAUSED = "atlasCountdownTimerPaused";
    private static final String JUMP_TEST_SUB_ACTIVITY_STARTED = "jumpTestSubActivityStarted";

    private ImageView audioButton;
    private FrameLayout contentLayout;
    private SurfaceView surfaceView;
    private Button timerButton;
    private TextView subtitleView;
    private View dimView;
    private View.OnClickListener muteListener;
    /**
     * Seconds left, reset to NUM_COUNTDOWN_SECONDS when the video is ready and decremented on each
     * tick.
     */
    private int countdown;
    private TimedEventController timer = new TimedEventController();
    private boolean timerPaused;
    private boolean audioMuted;
    private AtlasVideoHelper videoHelper;
    /**
     * Set just before the next activity is launched, so the onPause that the launch triggers does
     * not finish this screen.
     */
    private boolean startedNextActivity = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBodyFrameLayout(R.layout.activity_atlas_start_jump_test);


        contentLayout = (FrameLayout) findViewById(R.id.atlas_body);
        dimView = findViewById(R.id.dim_view);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        // Only the top margin is cleared, and the left, right and bottom margins from the layout
        // are kept. The modified params are set back afterwards so the change is applied.
        layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, layoutParams.bottomMargin);


        contentLayout.setLayoutParams(layoutParams);

        timerButton = (Button) this.findViewById(R.id.atlas_start_pause_button);
        timerButton.setOnClickListener(getButtonListener());

        // The one-second ticker is created and paused right away. It is resumed when the video
        // starts playing, or by the pause button's resume path.
        timer.startTimer(1000, getTimedEventCallback());
        // Pausing right after starting means no tick fires until the video is ready or the user
        // resumes.
        timer.pauseTimer();

        setUpFonts();

        surfaceView = (SurfaceView) findViewById(R.id.atlas_start_background_video);
        surfaceView.setOnClickListener(getMuteVideoListener());

        // The video plays once, and its completion is what moves on to the in-progress screen.
        videoHelper = new AtlasVideoHelper(this,surfaceView, R.raw.countdown_video);
        videoHelper.doNotLoop();
        videoHelper.setCompletionCallback(new MediaPlayer.OnCompletionListener() {
                                              @Override
                                              public void onCompletion(MediaPlayer mp) {
                                                  startNextActivity();
                                              }
                                          }
        );

        videoHelper.setVideoReadyCallback(new AtlasVideoHelper.VideoReadyCallback() {
            @Override
            public void onVideoReady() {
                // If the user paused before the video became ready, neither video nor ticker
                // starts here, and the button's resume path later starts both together.
                countdown = NUM_COUNTDOWN_SECONDS;
                // play! if not paused
                if (!timerPaused) {
                    videoHelper.play();
                    timer.resumeTimer();
                }
            }
        });

        audioButton = (ImageView) findViewById(R.id.atlas_start_volume_button);

        // This runs after videoHelper is created because muteAudio calls it without a null check.
        audioMuted = AtlasSharedPrefUtil.getMuteOption(AtlasStartJumpTestActivity.this);
        if (audioMuted) {
            muteAudio();
        } else {
            unmuteAudio();
        }

        customizeToolbar();

        trackViewAnalytics("Jump Test Countdown");
    }

    @Override
    protected void onStart() {
        super.onStart();

        // keep our screen on
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void setUpFonts() {
        AtlasFontHelper fontHelper = AtlasFontHelper.getInstance();
        subtitleView = (TextView) findViewById(R.id.atlas_start_subtitle);
        subtitleView.setTypeface(fontHelper.getSubtitleTypeface(this.getApplicationContext()));
        timerButton.setTypeface(fontHelper.getTitleTypeface(this.getApplicationContext()));
    }

    private TimedEventCallback getTimedEventCallback(){
        return new TimedEventCallback() {
            @Override
            public void timerEventTriggered() {
                // Starting from ten, the seventh tick brings the count to three and starts a 300
                // ms fade of the subtitle from opaque to transparent. The tenth tick reaches zero
                // and stops the ticker.
                countdown--;
                if (countdown == TIME_TO_TRANSITION) {
                    ValueAnimator animator = ValueAnimator.ofFloat(OPAQUE, TRANSPARENT);
                    animator.setDuration(ANIMATION_DURATION);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener () {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            Float animatedValue = (Float) animation.getAnimatedValue();
                            subtitleView.setAlpha(animatedValue);
                        }
                    });
                    animator.start();

                }
                if (countdown == 0){
                        timer.stopTimer();
                }
            }
        };
    }

    private void startNextActivity() {
        startedNextActivity = true;
        Intent intent = new Intent(this, AtlasJumpTestInProgressActivity.class);
        // Request code 1337 is matched in onActivityResult. A zero transition removes the switch
        // animation between the two screens.
        startActivityForResult(intent, 1337);
        overridePendingTransition(0,0);
    }

    private View.OnClickListener getMuteVideoListener() {
        // Created once and cached, so repeated calls return the same listener.
        if (muteListener == null) {
            muteListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (timerPaused) {
                        trackActionAnalytics("Audio Preference", "Jump Test Paused", null);
                    } else {
                        trackActionAnalytics("Audio Preference", "Jump Test Countdown", null);
                    }
                    // toggleMute stores the preference and updates the audio state.
                    toggleMute();
                }
            };
        }
        return muteListener;
    }

    private void toggleMute() {
        audioMuted = !audioMuted;
        // The new state is saved before the audio is updated, so the next countdown screen starts
        // with the same choice.
        AtlasSharedPrefUtil.setMuteOption(this, audioMuted);

        if (audioMuted) {
            muteAudio();
        } else {
            unmuteAudio();
        }
    }

    private void muteAudio() {
        audioButton.setImageResource(R.drawable.icon_mute);

        videoHelper.muteVideo();
    }

    private void unmuteAudio() {
        audioButton.setImageResource(R.drawable.icon_volume_on);

        // Unlike muteAudio, this tolerates a missing video helper.
        if (videoHelper != null) {
            videoHelper.unMuteVideo();
        }
    }

    @Override
    protected DialogInterface.OnClickListener getDialogClickListener() {
        return new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Negative ends the screen with result 86. Positive first clears the self
                // assessment, then ends it with result 187. Any other button leaves the dialog as
                // it is.
                switch (which) {
                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        setResult(86);
                        finish();
                        break;
                    case DialogInterface.BUTTON_POSITIVE:
                        // Clear the self assessment before leaving.
                        clearSelfAssessmentData();
                        dialog.dismiss();
                        setResult(187);
                        finish();
                        break;
                }
            }
        };
    }

    private View.OnClickListener getButtonListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch inverts the other: it swaps the button background and text, resumes
                // or pauses ticker and video together, sets the dim overlay and reports the
                // matching screen view. The flag flips last, so the analytics calls above it still
                // see the old state.
                if (timerPaused){
                    trackActionAnalytics("Resume", "Jump Test Paused", null);

                    timerButton.setBackgroundResource(R.drawable.atlas_transparent_ripple);
                    timerButton.setText(R.string.ua_devices_atlas_jumpTest_startTest_button_pause);

                    timer.resumeTimer();
                    videoHelper.play();
                    dimView.setAlpha(ALPHA_NOT_DIM);
                    AtlasAnalyticsUtil.trackViewAnalytics(AtlasStartJumpTestActivity.this,"Jump Test Countdown");
                    timerPaused = false;
                } else{
                    trackActionAnalytics("Pause", "Jump Test Countdown", null);

                    timerButton.setBackgroundResource(R.drawable.atlas_action_button);
                    timerButton.setText(R.string.ua_device_atlas_jumpTest_startTest_button_resume);

                    timer.pauseTimer();
                    videoHelper.pause();
                    dimView.setAlpha(ALPHA_DIM);
                    AtlasAnalyticsUtil.trackViewAnalytics(AtlasStartJumpTestActivity.this,"Jump Test Paused");
                    timerPaused = true;
                }
            }


        };
    }

    @Override
    protected void onPause(){
        super.onPause();
        // Marking the countdown paused keeps the video-ready callback from auto-playing later.
        // Unless the pause came from launching the next activity, the screen finishes with result
        // 345, so a countdown is never resumed after leaving.
        timer.pauseTimer();
        timerPaused = true;
        videoHelper.pause();
        if(!startedNextActivity) {
            setResult(345);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both flags are saved so a recreated screen knows whether it was paused or had already
        // handed off.
        outState.putBoolean(COUNTDOWN_TIMER_PAUSED, timerPaused);
        outState.putBoolean(JUMP_TEST_SUB_ACTIVITY_STARTED, startedNextActivity);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate, so the button views exist and can be restyled to match a
        // restored pause.
        timerPaused = savedInstanceState.getBoolean(COUNTDOWN_TIMER_PAUSED, false);
        startedNextActivity = savedInstanceState.getBoolean(JUMP_TEST_SUB_ACTIVITY_STARTED);
        //if the countdown was paused before rotation
        //set the button background and text to the resume state.
        if(timerPaused) {
            timerButton.setBackgroundResource(R.drawable.atlas_action_button);
            timerButton.setText(R.string.ua_device_atlas_jumpTest_startTest_button_resume);
        }
    }

    @Override
    public void onBackPressed() {
        // The back event is logged while timerPaused still reflects the current state, and the
        // test is stopped before the default back handling finishes the screen.
        logBackEvent();
        stopJumpTest();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Cancel and home only change which analytics event is sent. Every selected item,
        // whichever it is, stops the test.
        if (item.getItemId() == R.id.jump_test_cancel) {
            if (timerPaused) {
                trackActionAnalytics("Cancel Jump Test", "Jump Test Paused", null);
            } else {
                trackActionAnalytics("Cancel Jump Test", "Jump Test Countdown", null);
            }
        } else if (item.getItemId() == android.R.id.home) {
            logBackEvent();
        }
        stopJumpTest();
        return super.onOptionsItemSelected(item);
    }

    private void logBackEvent() {
        if (timerPaused) {
            trackActionAnalytics("Back", "Jump Test Paused", null);
        } else {
            trackActionAnalytics("Back", "Jump Test Countdown", null);
        }
    }

    private void stopJumpTest() {
        // The controller can be absent, in which case only the ticker is stopped.
        if (getJumpTestController() != null) {
            getJumpTestController().stopJumpTest();
        }
        timer.stopTimer();
    }

    @Override
    boolean restartJumpTestFromHere() {
        // This screen is not a restart point for the jump test.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the in-progress screen returns 345, meaning it was left without finishing, this
        // screen closes too. Other results leave it open.
        if (requestCode == 1337) {
            switch (resultCode) {
                case 345:
                    finish();
                    break;
            }
        }
    }

    @Override
    public boolean shouldShowTitle() {
        return false;
    }

    private void customizeToolbar() {
        ActionBar actionBar = getSupportActionBar();

        // The toolbar gets no title and a transparent background, and its shadow is hidden, so the
        // video shows behind it.
        actionBar.setDisplayShowTitleEnabled(false);

        int transparent = ResourceUtil.getColor(this, android.R.color.transparent);
        actionBar.setBackgroundDrawable(new ColorDrawable(transparent));

        findViewById(R.id.toolbar_shadow).setVisibility(View.GONE);
    }

    @Override
    public boolean shouldAddStatusBarHeight() {
        return true;
    }

}
