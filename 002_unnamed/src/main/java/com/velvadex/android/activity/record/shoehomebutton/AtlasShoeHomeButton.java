package com.velvadex.android.activity.record.shoehomebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.velvadex.android.R;

import unnamed.ShowHideAnimation;

/**
 * The record screen's shoe button in the tool bar (ShoeHomeController drives it): its icon tells
 * the state of the user's shoes, and an alert icon (FotaViewState) shows over its top corner when
 * a firmware update is available. getState gives the state as the controller reads it.
 */
public class AtlasShoeHomeButton extends AppCompatImageView {

    public static final int STATE_DEFAULT = -1;
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;
    public static final int STATE_FOTA = 9;
    public static final int STATE_BLUETOOTH_ERROR = 78;

    private int state = STATE_DEFAULT;
    private final ShowHideAnimation updateAlert;
    private boolean updateAlertShown;

    public AtlasShoeHomeButton(Context context) {
        this(context, null);
    }

    public AtlasShoeHomeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateAlert = new FotaViewState(ContextCompat.getDrawable(context, R.drawable.icon_alert_yellow));
        showDefault();
    }

    public int getState() {
        return state;
    }

    /** No shoe known: the plain shoe home icon. */
    public void showDefault() {
        show(STATE_DEFAULT, R.drawable.ic_class_black, 1f);
    }

    /** The user has shoes, none connected: the shoe home icon dimmed. */
    public void showDisconnected() {
        show(STATE_DISCONNECTED, R.drawable.ic_class_black, 0.5f);
    }

    public void showConnecting() {
        show(STATE_CONNECTING, R.drawable.ic_connecting, 1f);
    }

    public void showConnected() {
        show(STATE_CONNECTED, R.drawable.ic_ua_chiclet_shoe, 1f);
    }

    public void showBluetoothError() {
        show(STATE_BLUETOOTH_ERROR, R.drawable.ic_connect_error, 1f);
    }

    /** Keeps the icon and reveals the update alert over its top corner. */
    public void showUpdateAvailable() {
        state = STATE_FOTA;
        if (!updateAlertShown) {
            updateAlertShown = true;
            updateAlert.onPreShow(this, getWidth() * 3 / 4, getHeight() / 4);
            invalidate();
        }
    }

    /** Hides the update alert and forgets the state (the screen is going). */
    public void clearState() {
        hideUpdateAlert();
        updateAlert.clearState();
        state = STATE_DEFAULT;
    }

    private void show(int newState, int iconRes, float alpha) {
        hideUpdateAlert();
        state = newState;
        setImageResource(iconRes);
        setAlpha(alpha);
    }

    private void hideUpdateAlert() {
        if (updateAlertShown) {
            updateAlertShown = false;
            updateAlert.onPreHide(this, getWidth() * 3 / 4, getHeight() / 4);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (updateAlertShown) {
            updateAlert.onShow(255, canvas);
        } else {
            updateAlert.onHide(255, canvas);
        }
    }
}
