/*
 * Keeps a toolbar gradient strip in step with the shoe's connection state and with workout
 * recording. The strip's drawable switches between a red gradient, used when BLE is supported,
 * Bluetooth is on and the Atlas shoe is connected, and a themed gradient otherwise. The strip is
 * shown or hidden depending on whether a workout is being actively recorded. Updates come from
 * event-bus events and from the shoe manager's connection-state stream, which register() attaches
 * and unregister() detaches. setToolbarGradientStrip must run before register(), onResume() or any
 * event, because every update dereferences the strip.
 */
package com.velvadex.android.activity.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.Observer;

import com.velvadex.android.R;
import com.velvadex.android.common.BaseController;
import com.velvadex.android.common.SystemFeatures;
import com.velvadex.android.common.SystemSettings;
import com.velvadex.android.config.scope.ForActivity;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.atlas.shoehome.AtlasShoeManagerImpl;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.event.type.BluetoothStateChangedEvent;
import com.velvadex.android.event.type.HoldToFinishEndedEvent;
import com.velvadex.android.event.type.HoldToFinishStartedEvent;
import com.velvadex.android.event.type.RecordPausedEvent;
import com.velvadex.android.event.type.RecordResumedEvent;
import com.velvadex.android.event.type.RecordStartedEvent;
import com.velvadex.android.record.RecordTimer;
import com.squareup.otto.Subscribe;
import com.ua.dalnelia.ConnectionState;

import javax.inject.Inject;

@ForActivity
public class ShoeConnectionStateController extends BaseController {

    @Inject
    Context context;

    @Inject
    SystemFeatures systemFeatures;

    @Inject
    SystemSettings systemSettings;

    @Inject
    DeviceManagerWrapper deviceManagerWrapper;

    @Inject
    EventBus eventBus;

    @Inject
    RecordTimer recordTimer;

    @Inject
    AtlasShoeManagerImpl atlasShoeManager;

    private ImageView appBarLogo;
    private View toolbarGradientStrip;
    /**
     * The emitted state is ignored and the connection is re-read through deviceManagerWrapper. The
     * observer is held in a field so that unregister() can remove this exact instance.
     */
    private Observer<ConnectionState> connectionStateObserver = state -> {
        updateShoeConnectionStateAppBar();
    };

    @Inject
    public ShoeConnectionStateController() {

    }

    /**
     * Alters the background of the toolbar gradient strip, based on if the shoe is connected
     * Red indicates connected
     * Themed gradient indicates disconnected
     * @see #onRecordResumedEvent(RecordResumedEvent)
     * @see #onRecordPausedEvent(RecordPausedEvent) 
     * @see #onRecordStartedEvent(RecordStartedEvent)
     * @see #onBluetoothStateChangedEvent(BluetoothStateChangedEvent) 
     */
    public void updateShoeConnectionStateAppBar() {
        // All three checks must pass for red: for example, BLE supported and Bluetooth on but no
        // shoe connected still gives the themed gradient. Later checks are skipped once one fails.
        if (systemFeatures.hasBleSupport()
                && systemSettings.isBluetoothEnabled()
                && deviceManagerWrapper.isAtlasConnected()) {
            toolbarGradientStrip.setBackground(AppCompatResources.getDrawable(context, R.drawable.toolbar_gradient_red));
        } else {
            toolbarGradientStrip.setBackground(AppCompatResources.getDrawable(context, R.drawable.toolbar_gradient_themed));
        }
    }

    public ShoeConnectionStateController setAppBarLogo(ImageView appBarLogo) {
        this.appBarLogo = appBarLogo;

        return this;
    }

    public ShoeConnectionStateController setToolbarGradientStrip(View toolbarGradientStrip) {
        this.toolbarGradientStrip = toolbarGradientStrip;
        // Paints the strip straight away, so it shows the current connection state before any
        // event or stream value arrives.
        updateShoeConnectionStateAppBar();

        return this;
    }

    public ShoeConnectionStateController setGradientStripVisibility(boolean isVisible) {
        // INVISIBLE keeps the strip's layout space, unlike the GONE used in
        // updateToolbarGradientStrip.
        toolbarGradientStrip.setVisibility((isVisible) ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    private ShoeConnectionStateController updateToolbarGradientStrip() {
        //The Gradient Strip should be shown if we are paused or not recording a workout
        if(!recordTimer.isRecordingWorkout() || recordTimer.isPaused()){
            toolbarGradientStrip.setVisibility(View.VISIBLE);
            updateShoeConnectionStateAppBar();
        } else { //Otherwise, we should hide the gradient strip
            toolbarGradientStrip.setVisibility(View.GONE);
        }
        return this;
    }


    public ShoeConnectionStateController onResume() {
        // Re-derives visibility and colour from the timer's current state rather than waiting for
        // the next record event.
        updateToolbarGradientStrip();
        return this;
    }

    @Override
    public BaseController register() {
        eventBus.register(this);
        // observeForever is not tied to any lifecycle, so the observer stays attached until
        // unregister() removes it.
        atlasShoeManager.atlasConnectionStates().observeForever(connectionStateObserver);

        return this;
    }

    @Override
    public BaseController unregister() {
        eventBus.unregister(this);
        atlasShoeManager.atlasConnectionStates().removeObserver(connectionStateObserver);
        return null;
    }

    //EVENT BUS

    @Subscribe
    public void onBluetoothStateChangedEvent(BluetoothStateChangedEvent bluetoothStateChangedEvent) {
        updateShoeConnectionStateAppBar();
    }

    @Subscribe
    public void onHoldToFinishEndedEvent(HoldToFinishEndedEvent holdToFinishEndedEvent) {
        // A failed hold-to-finish shows the strip again after onHoldToFinishStartedEvent hid it. A
        // successful one leaves it hidden.
        if(!holdToFinishEndedEvent.isSuccessful()){
            setGradientStripVisibility(true);
        }
    }

    @Subscribe
    public void onHoldToFinishStartedEvent(HoldToFinishStartedEvent holdToFinishStartedEvent) {
        setGradientStripVisibility(false);
    }

    @Subscribe
    public void onRecordPausedEvent(RecordPausedEvent recordPausedEvent) {
        // Pause, resume and start all route through updateToolbarGradientStrip, so visibility
        // always follows the timer rather than the event type.
        updateToolbarGradientStrip();
    }

    @Subscribe
    public void onRecordResumedEvent(RecordResumedEvent recordResumeEvent) {
        updateToolbarGradientStrip();
    }

    @Subscribe
    public void onRecordStartedEvent(RecordStartedEvent recordStartEvent) {
        updateToolbarGradientStrip();
    }

}
