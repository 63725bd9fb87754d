/*
 * Shows a full-screen dialog for a lost shoe connection, either during a jump test or outside one,
 * and moves it through three screens: lost connection, searching, and search timeout. Callers open
 * it through the four-argument show with a type and a callback, and onCreateView picks the
 * starting screen from that type. Searching spins a radar image and starts a ten-second timer; if
 * the timer fires, the timeout screen appears, and its button starts the search again.
 * deviceReconnected and deviceDisconnected keep the shared isConnected flag up to date. A
 * reconnect during a search, or a search begun while connected, dismisses the dialog and for
 * IN_TEST asks the callback to redo the jumps.
 */
package com.ua.qualevel.ui.jumptest.error;

import android.animation.ValueAnimator;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ua.qualevel.analytics.AnalyticsActionPayload;
import com.ua.qualevel.analytics.AnalyticsViewPayload;
import com.ua.qualevel.ui.AtlasFontHelper;
import com.ua.qualevel.ui.R;
import com.ua.dalnelia.DeviceManager;
import com.ua.dalnelia.ui.TimedEventCallback;
import com.ua.dalnelia.ui.TimedEventController;

/**
 * <p>Dialog that pops up when the connection to the shoe is lost around a jump test.</p>
 */
public class JumpTestErrorDialog extends DialogFragment {

    /**
     * Time for one full 0-to-360 degree turn of the radar image, in milliseconds.
     */
    private static final int ANIMATION_DURATION = 1000; // 1 Second
    /**
     * How long the searching screen waits for a reconnect, in milliseconds, before it switches to
     * the timeout screen.
     */
    private static final int SEARCHING_TIMEOUT = 10000; // 10 Seconds

    /**
     * Set in show and read by onCreateView to pick the start screen, then read again on reconnect
     * to decide whether onRedoJumps is called.
     */
    private Type currentType;
    private State currentState;
    /**
     * Kept by hand: set true in show, set false in dismiss, and returned by isShowing.
     */
    private boolean isShowing = false;
    /**
     * Set by deviceReconnected and cleared by deviceDisconnected and show; it decides whether a
     * search dismisses at once instead of waiting.
     */
    private boolean isConnected = false;
    private ImageView cancelIcon;
    private TextView title;
    private TextView message;
    private Button errorButton;
    private ImageView warningTriangle;
    private ImageView radar;
    private Button helpButton;
    /**
     * Created lazily by the first search and set back to null after a timeout, so a later search
     * builds a fresh controller.
     */
    private TimedEventController searchingTimeout;
    /**
     * Kept so the endless rotation can be cancelled when the search times out or the view is
     * destroyed.
     */
    private ValueAnimator radarAnimator;


    // CALLBACK
    private JumpTestErrorDialogCallback jumpTestErrorDialogCallback;

    // ENUMS
    public enum Type {
        /**
         * Connection lost mid-test: the dialog opens on the lost-connection screen, and a
         * reconnect ends with onRedoJumps.
         */
        IN_TEST,
        /**
         * Connection lost outside a test: the dialog goes straight to searching, and a reconnect
         * only dismisses it.
         */
        OUT_TEST
    }

    /**
     * The cancel icon reads this to pick its analytics category, and deviceReconnected acts only
     * while it is SEARCHING_SHOE.
     */
    public enum State {
        LOST_CONNECTION,
        SEARCHING_SHOE,
        SEARCH_TIMEOUT
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a full-screen Material theme without an action bar instead of the default floating
        // dialog frame.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_NoActionBar);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_atlas_jump_test_error, container, true);

        AtlasFontHelper fontHelper = AtlasFontHelper.getInstance();

        // X ICON
        cancelIcon = (ImageView) view.findViewById(R.id.cancel_icon);
        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the searching screen reports under "Move Your Shoes"; the lost-connection
                // and timeout screens both report under "Lost Shoe Connection".
                if (currentState == State.SEARCHING_SHOE) {
                    trackActionAnalytics("Cancel Jump Test", "Move Your Shoes", null);
                } else {
                    trackActionAnalytics("Cancel Jump Test", "Lost Shoe Connection", null);
                }

                // Cancelling does not dismiss the dialog here; closing it is left to the callback.
                if (jumpTestErrorDialogCallback != null)
                    jumpTestErrorDialogCallback.onUserCancelledJumpTest();
            }
        });

        // WARNING TRIANGLE
        warningTriangle = (ImageView) view.findViewById(R.id.warning_triangle);

        // ERROR HELP BUTTON
        helpButton = (Button) view.findViewById(R.id.help_btn);
        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs first, so any search timer is stopped before control passes to the
                // callback.
                dismiss();
                jumpTestErrorDialogCallback.onUserNeedsHelp();
            }
        });

        // RADAR IMAGE
        radar = (ImageView) view.findViewById(R.id.animation_radar);

        // TITLE
        title = (TextView) view.findViewById(R.id.error_title);
        title.setTypeface(fontHelper.getXlTypeface(getContext()));

        // DESCRIPTIONS
        message = (TextView) view.findViewById(R.id.error_message);
        message.setTypeface(fontHelper.getRegularTypeface(getContext()));

        // ERROR BUTTON
        errorButton = (Button) view.findViewById(R.id.error_btn);
        errorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts the search; if a reconnect already arrived, showSearchingForShoeScreen
                // dismisses the dialog straight away.
                trackActionAnalytics("Try Again", "Lost Shoe Connection", null);
                showSearchingForShoeScreen();
            }
        });

        trackViewAnalytics("Lost Shoe Connection");

        // IN_TEST only records LOST_CONNECTION and leaves the inflated views as they are; OUT_TEST
        // switches to the searching screen at once.
        switch (currentType) {
            case IN_TEST:
                currentState = State.LOST_CONNECTION;
                break;

            case OUT_TEST:
                showSearchingForShoeScreen();
                break;
        }

        return view;
    }

    private void showSearchingForShoeScreen() {
        // The device came back while the lost-connection or timeout screen was up, so there is
        // nothing left to search for.
        if (isConnected) { // Already Connected, just dismiss dialog
            dismiss();

            if (currentType == Type.IN_TEST) {
                jumpTestErrorDialogCallback.onRedoJumps();
            }

        } else { // Not yet reconnected. Searching for shoes
            // This state is what lets deviceReconnected dismiss the dialog while the search is
            // running.
            currentState = State.SEARCHING_SHOE;

            title.setText(R.string.ua_devices_atlas_jumpTest_moveShoes_title);
            message.setText(R.string.ua_devices_atlas_jumpTest_moveShoes_message);

            radar.setVisibility(View.VISIBLE);
            helpButton.setVisibility(View.GONE);

            // Animate radar image
            final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 360);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float value = (Float) animation.getAnimatedValue();
                    radar.setRotation(value);
                }
            });

            valueAnimator.setDuration(ANIMATION_DURATION);
            valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            valueAnimator.setRepeatMode(ValueAnimator.RESTART);
            valueAnimator.start();
            radarAnimator = valueAnimator;

            warningTriangle.setImageResource(R.drawable.icon_alert_yellow);
            errorButton.setVisibility(View.GONE);

            // Reused if it is still set; after a timeout the field is null, so a new controller is
            // made.
            if (searchingTimeout == null) {
                searchingTimeout = new TimedEventController();
            }

            // Start timer
            searchingTimeout.startTimer(SEARCHING_TIMEOUT, new TimedEventCallback() {
                @Override
                public void timerEventTriggered() {
                    showSearchingTimeoutScreen();
                }
            });

            trackViewAnalytics("Move Your Shoes");
        }
    }

    private void showSearchingTimeoutScreen() {
        // Stops and drops the controller, so the next search creates a fresh one and dismiss skips
        // stopTimer.
        searchingTimeout.stopTimer();
        searchingTimeout = null;
        if (radarAnimator != null) {
            radarAnimator.cancel();
            radarAnimator = null;
        }
        currentState = State.SEARCH_TIMEOUT;
        title.setText(R.string.ua_devices_atlas_jumpTest_lostConnection_title);
        message.setText(R.string.ua_devices_atlas_jumpTest_lostConnection_message);
        // This primary button is the Try Again action, which restarts the search.
        errorButton.setText(R.string.ua_devices_atlas_jumpTest_noShoes_button_primary);
        errorButton.setVisibility(View.VISIBLE);
        radar.setVisibility(View.GONE);
        warningTriangle.setImageResource(R.drawable.icon_alert_red);
        helpButton.setVisibility(View.GONE);

        trackViewAnalytics("Shoe Search Timeout");
    }

    /**
     * Rejects a null type or callback up front, since later code calls the callback without
     * checks. show commits a fragment transaction that runs later, so currentType and the flags
     * below are set before onCreateView reads them.
     */
    public void show(FragmentManager manager, String tag, Type type, JumpTestErrorDialogCallback jumpTestErrorDialogCallback) {

        if (type == null || jumpTestErrorDialogCallback == null) {
            throw new IllegalArgumentException("Type or JumpTestErrorDialogCallback cannot be null");
        }

        this.jumpTestErrorDialogCallback = jumpTestErrorDialogCallback;

        show(manager, tag);

        currentType = type;
        isShowing = true;
        // Each showing starts out disconnected, so a reconnect flag left from an earlier showing
        // cannot end the new search early.
        isConnected = false;
    }

    @Override
    public void dismiss() {
        // The field is null before the first search and after a timeout.
        if (searchingTimeout != null) {
            searchingTimeout.stopTimer();
        }

        isShowing = false;

        super.dismiss();
    }

    @Override
    public void onDestroyView() {
        // Stops the endless animation, whose update listener still refers to the radar view.
        if (radarAnimator != null) {
            radarAnimator.cancel();
            radarAnimator = null;
        }
        super.onDestroyView();
    }

    /**
     * Only the searching screen reacts to a reconnect. On other screens the flag is just stored
     * and used when the user taps Try Again.
     */
    public void deviceReconnected() {
        isConnected = true;

        if (currentState == State.SEARCHING_SHOE) {
            dismiss();

            if (currentType == Type.IN_TEST) {
                jumpTestErrorDialogCallback.onRedoJumps();
            }
        }
    }

    public void deviceDisconnected() {
        isConnected = false;
    }

    public boolean isShowing() {
        return isShowing;
    }

    ///////////////////
    ////// CALLBACK
    ///////////////////
    public interface JumpTestErrorDialogCallback {
        void onRedoJumps();

        void onUserCancelledJumpTest();

        void onUserNeedsHelp();
    }

    /**
     * Reported under the "Atlas Views" category and tagged with the runtime class name.
     */
    private void trackViewAnalytics(String view) {
        AnalyticsViewPayload analyticsPayload = new AnalyticsViewPayload.Builder()
                .setViewName(view)
                .setClassName(getClass().getName())
                .build();
        DeviceManager.getUacfClientEventsCallback().reportEvent("Atlas Views", analyticsPayload);
    }

    /**
     * The label may be null; the category is passed as the event name to reportEvent.
     */
    protected void trackActionAnalytics(String action, String category, String label) {
        AnalyticsActionPayload analyticsPayload = new AnalyticsActionPayload.Builder().
                setActionName(action).
                setClassName(getClass().getName()).
                setLabelName(label).
                build();
        DeviceManager.getUacfClientEventsCallback().reportEvent(category, analyticsPayload);
    }
}
