/*
 * Connects the app's workout events to the Pebble sports watch app. Connect and disconnect
 * broadcasts call init and deInit: init subscribes this object to the event bus, tells
 * RemoteManager a device is connected and sets the sports app's name and icon, and deInit undoes
 * the subscription. A start event launches the watch app and registers a receiver that turns any
 * message from the watch into a pause/resume toggle. Save and discard events close the app. Time,
 * distance and speed events update cached values, and only a time event pushes a dictionary of
 * formatted strings to the watch.
 */
package com.velvadex.android.remote;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.getpebble.android.kit.Constants;
import com.getpebble.android.kit.PebbleKit;
import com.getpebble.android.kit.util.PebbleDictionary;
import com.velvadex.android.R;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.PaceSpeedFormat;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.config.qualifier.ForApplication;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.remote.events.remote.SendToRemoteConfigEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteDiscardEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteDistanceEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteSaveEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteSpeedEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteStartEvent;
import com.velvadex.android.remote.events.remote.SendToRemoteTimeEvent;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PebbleWatchManager
{
    private static final String TAG = "PebbleWatchManager ";

    @Inject
    @ForApplication
    Context mContext;

    @Inject
    RemoteManager mRemoteManager;

    @Inject
    EventBus eventBus;

    @Inject
    AppConfig mAppConfig;

    @Inject
    PebbleKitWrapper mPebbleKitWrapper;
    
    @Inject
    DurationFormat durationFormat;
    
    @Inject
    DistanceFormat distanceFormat;
    
    @Inject
    PaceSpeedFormat paceSpeedFormat;

    /**
     * new Handler() binds to the Looper of the thread that builds this singleton, so that thread
     * must have a Looper, and posted runnables run there.
     */
    private final Handler handler = new Handler();

    public BroadcastReceiver
            mPebbleConnectedBroadcastReceiver = new BroadcastReceiver()
    {
        private static final String TAG = "mPebbleConnectedBroadcastRe" +
                "ceiver";

        @Override
        public void onReceive(Context context, Intent intent)
        {
            MmfLogger.debug(TAG + " Pebble connected!");
            // Repeated connect broadcasts are harmless because init does nothing while
            // watchInstalled is already true.
            init();
        }
    };

    public BroadcastReceiver
            mPebbleDisconnectedBroadcastReceiver = new BroadcastReceiver()
    {
        private static final String TAG = "mPebbleDisconnectedBroadcastRe" +
                "ceiver";

        @Override
        public void onReceive(Context context, Intent intent)
        {
            MmfLogger.debug(TAG + " Pebble disconnected!");
            deInit();
        }
    };

    /**
     * Kept so stopWatchApp can unregister it; null when no sports session receiver is registered.
     */
    private PebbleKit.PebbleDataReceiver sportsDataHandler = null;
    /**
     * These three hold the last value received for each metric, so a time-only update can still
     * send the latest distance and speed.
     */
    private long milliseconds = 0;
    private float distanceMeters = 0;
    private float speedMetersPerSecond = 0;
    /**
     * True between init and deInit; it keeps init and deInit to one effective run per connection,
     * so event-bus registration is not duplicated.
     */
    private boolean watchInstalled = false;
    /**
     * Chosen by start and config events; true sends speed, false sends pace.
     */
    private boolean useSpeed = false;
    public PebbleWatchManager()
    {
    }

    public void init()
    {
        MmfLogger.debug(TAG + " ++ init ++ watchInstalled = " +
                watchInstalled);
        if(!watchInstalled)
        {
            // The flag is set before the calls below, so a connect broadcast that arrives while
            // they run does not repeat them.
            watchInstalled = true;

            eventBus.registerAsync(this);

            // RemoteManager is initialised before it is told a device connected.
            mRemoteManager.init();
            mRemoteManager.remoteDeviceConnected();
            customizeWatchApp();
        }
    }

    public void deInit()
    {
        MmfLogger.debug(TAG + " ++ deInit ++ watchInstalled = " +
                watchInstalled);
        if(watchInstalled)
        {
            watchInstalled = false;
            eventBus.unregister(this);
            mRemoteManager.remoteDeviceDisconnected();
        }
    }

    public void registerToReceiveDataFromWatch()
    {
        // Matches only messages for the sports app UUID; the dictionary contents are never read,
        // so any message from the watch toggles pause or resume.
        sportsDataHandler = new PebbleKit.PebbleDataReceiver(Constants
                .SPORTS_UUID){

            @Override
            public void receiveData(Context context, int transactionId,
                    PebbleDictionary data){

                //Always acknowledge receipt of data
                PebbleKit
                        .sendAckToPebble(context,transactionId);

                //Post the button press onto the handler's thread
                //to pause or resume the workout
                handler.post(new Runnable(){
                    @Override
                    public void run(){
                        mRemoteManager.pauseOrResumeSwitch();
                    }
                });
                return;
            }
        };

        mPebbleKitWrapper.registerReceivedDataHandler(mContext,
                sportsDataHandler);
    }

    public void customizeWatchApp()
    {

        String customAppName = mAppConfig.getAppName();
        Bitmap customIcon = null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Disabling inScaled decodes the icon at its stored pixel size instead of scaling it to
        // the screen density.
        options.inScaled = false;

        customIcon = BitmapFactory.decodeResource(mContext.getResources(),
                R.drawable.pebble_watch_sports_icon,options);

        mPebbleKitWrapper.customizeWatchApp(mContext, Constants.PebbleAppType.SPORTS,
                customAppName, customIcon);
    }

    /******************************************************************************
     * Handle events to be sent to the remote watch
     */
    @Subscribe
    public void onSendToRemoteStartEvent(SendToRemoteStartEvent remoteEvent)
    {
        // useSpeed is set before the app starts, so the first time update already uses the right
        // speed or pace mode.
        useSpeed = remoteEvent.isSpeed();
        startWatchApp();
        changeUnitsOnWatch(remoteEvent.isMetric());
    }

    @Subscribe
    public void onSendToRemoteConfigEvent(SendToRemoteConfigEvent remoteEvent)
    {

        useSpeed = remoteEvent.isSpeed();
        changeUnitsOnWatch(remoteEvent.isMetric());
    }

    @Subscribe
    public void onSendToRemoteTimeEvent(SendToRemoteTimeEvent remoteEvent)
    {
        // The null arguments leave cached distance and speed unchanged; this is the only event
        // that sends data to the watch.
        updateWatchApp(remoteEvent.getMilliseconds(), null, null);
    }

    @Subscribe
    public void onSendToRemoteDistanceEvent(SendToRemoteDistanceEvent remoteEvent)
    {
        // Distance is only cached here; it reaches the watch with the next time event.
        updateWatchApp(null, remoteEvent.getDistance(), null);
    }

    @Subscribe
    public void onSendToRemoteSpeedEvent(SendToRemoteSpeedEvent remoteEvent)
    {
        // Speed is likewise only cached until the next time event.
        updateWatchApp(null, null, remoteEvent.getSpeed());
    }

    @Subscribe
    public void onSendToRemoteSaveEvent(SendToRemoteSaveEvent remoteEvent)
    {
        // Saving and discarding both close the watch app in the same way.
        stopWatchApp();
    }

    @Subscribe
    public void onSendToRemoteDiscardEvent(SendToRemoteDiscardEvent remoteEvent)
    {
        stopWatchApp();
    }

    public void startWatchApp()
    {
        MmfLogger.debug(TAG + "++ startWatchApp ++");
        MmfLogger.debug(TAG + "mPebbleKitWrapper = " + 
                System.identityHashCode(mPebbleKitWrapper));
        mPebbleKitWrapper.startAppOnPebble(mContext, 
                Constants.SPORTS_UUID);
        // The watch-to-phone receiver is registered only once the sports app has been launched.
        registerToReceiveDataFromWatch();

    }

    public void stopWatchApp()
    {
        MmfLogger.debug(TAG + "++ stopWatchApp ++");
        mPebbleKitWrapper.closeAppOnPebble(mContext, 
                Constants.SPORTS_UUID);

        // The null check makes stopping harmless when no receiver is registered, for example on a
        // second stop, and clearing the field keeps the next stop from unregistering it again.
        if(sportsDataHandler != null)
        {
            mContext.unregisterReceiver(sportsDataHandler);
            sportsDataHandler = null;
        }
    }

    /**
     * Boxed parameters let null mean "no new value". Example: updateWatchApp(null, 1200f, null)
     * only caches 1200 m, and a later updateWatchApp(5000L, null, null) sends the formatted 5000
     * ms with that 1200 m and the cached speed.
     */
    public void updateWatchApp(Long milliseconds, Float distanceMeters,
            Float speedMetersPerSecond)
    {
        if(milliseconds != null)
            this.milliseconds = milliseconds;
        if(distanceMeters != null)
            this.distanceMeters = distanceMeters;
        if(speedMetersPerSecond != null)
            this.speedMetersPerSecond = speedMetersPerSecond;

        // Only a time update sends the data to the watch
        if(milliseconds != null)
        {

            // Dictionary keys: 0 is time, 1 is distance, 2 is the speed or pace text, 5 is the
            // speed/pace flag; key 3 is used separately for units.
            String time = durationFormat.formatForPebble(this.milliseconds);
            String distance = distanceFormat.format(this.distanceMeters);

            PebbleDictionary data = new PebbleDictionary();
            data.addString(0, time);
            data.addString(1, distance);

            String speed;

            if(useSpeed)
            {
                // Both branches pass speed as seconds per meter from the Utils conversion, and the
                // formatter turns it into display text.
                speed = paceSpeedFormat.getSpeed
                        (Utils.metersPerSecondToSecondsPerMeter
                                (this.speedMetersPerSecond));
                data.addString(2, speed);

                // Field 5 marks the value as a speed
                data.addUint8(5, (byte)0);

            }
            else
            {
                // The false argument is passed to getPace as given; only this branch produces pace
                // text.
                speed = paceSpeedFormat.getPace
                        (Utils.metersPerSecondToSecondsPerMeter
                                (this.speedMetersPerSecond),
                                false);
                data.addString(2, speed);

                // Field 5 marks the value as a pace
                data.addUint8(5, (byte)1);
            }

            // The same cached values are sent on every time event, so the watch always gets a full
            // set of keys 0, 1, 2 and 5.
            mPebbleKitWrapper.sendDataToPebble(mContext, Constants.SPORTS_UUID, data);
        }
    }

    public void changeUnitsOnWatch(boolean useMetric)
    {
        MmfLogger.debug(TAG + "++ changeUnitsOnWatch ++");
        
        // Inform the Pebble of the current unit system 
        PebbleDictionary data = new PebbleDictionary();
        // Key 3 carries 1 for metric and 0 otherwise, and it is sent alone in its own dictionary.
        data.addUint8(3, (byte)(useMetric ? 1 : 0));
         mPebbleKitWrapper.sendDataToPebble(mContext, 
                Constants.SPORTS_UUID, data);
    }

}
