/*
 * Reconnects to the device passed in the launch extras, then sets its clock and reads its serial
 * number, firmware and hardware revisions, and returns the firmware revision to the caller. While
 * the activity is resumed, the screen shows a searching state with a spinning countdown ring and a
 * timeout that switches it to an error state with a retry button. Pausing stops both. When
 * features are discovered on an Atlas connection, a two-count latch is shared by the time-write
 * callback and the chained device-info read callbacks. A background task waits on that latch and
 * then finishes with RESULT_OK. Back and cancel both go through a confirm dialog that ends with
 * RESULT_CANCELED.
 */
package com.velvadex.android.device.fota;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.velvadex.android.R;
import com.velvadex.android.device.ShoeUiManager;
import com.velvadex.android.device.UaCountDownRing;
import com.velvadex.android.device.UaCountDownRingUtil;
import com.velvadex.android.device.oobe.ShoeOobePairingCache;
import com.ua.qualevel.ui.oobe.util.AtlasOobeAlertDialogUtil;
import com.ua.qualevel.ui.oobe.util.AtlasOobeAnimationUtil;
import com.ua.dalnelia.Device;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import unnamed.AtlasDateTimeFeature;
import unnamed.AtlasDeviceConnection;
import unnamed.ReadResult;
import unnamed.BleDeviceConnection;
import unnamed.DeviceInfoFeature;
import unnamed.DeviceInfoReader;
import unnamed.Checks;
import unnamed.FirmwareReadCallback;
import unnamed.HardwareRevisionReadCallback;
import unnamed.TimerOwner;
import unnamed.SerialNumberListener;
import com.ua.dalnelia.DeviceCallback;
import com.ua.dalnelia.exception.DeviceCallbackException;
import unnamed.Logger3;
import com.ua.logging.tags.UaLogTags;
import com.ua.dalnelia.DeviceConnection;
import unnamed.DateTimeWriteListener;
import unnamed.ConnectStrategy;

/**
 * Acts as the DeviceCallback for each connection it opens, so status and feature-discovery events
 * arrive in onStatusChanged and onFeaturesDiscovered.
 */
public class ShoeReconnectActivity extends AppCompatActivity implements DeviceCallback
{
    public static final String TAG = ShoeReconnectActivity.class.getSimpleName();
    /**
     * Milliseconds, as handed to the timer: 45,000 ms gives 45 s of searching before the not-found
     * state.
     */
    private static final long RECONNECT_TIMEOUT = 45000l;

    /**
     * Read from the "device" key of the saved state or launch extras, and written back under the
     * same key in onSaveInstanceState so a recreated activity keeps it.
     */
    private Device device;
    /**
     * Replaced by every tryConnection call, so it always holds the most recent attempt; cancel
     * uses it only when it is set.
     */
    private DeviceConnection connection;

    private ImageView cancelIcon;
    private ImageView mainImage;
    private Button retryButton;
    private TextView title;
    private TextView subTitle;
    private TextView caption;
    private UaCountDownRing uaCountdownRing;

    /**
     * Created once in the constructor and reused: onResume adds the listener and starts it, and
     * onPause cancels it and removes the listener, so repeated resumes never stack listeners.
     */
    private ValueAnimator rotationAnimation;
    private TimerOwner timer;

    private DeviceInfoFeature deviceInfoFeature;
    /**
     * Firmware revision returned to the caller under "firmwareUpdateVersion"; it stays null if the
     * firmware read never runs.
     */
    private String updatedFwVersion;
    /**
     * Created anew in attemptFotaFinishingSteps, counted down by the time-write and
     * hardware-revision callbacks, and awaited by CountdownWaitTask.
     */
    private CountDownLatch countDownLatch;

    /**
     * Built on the first cancel request and reused for every later one.
     */
    private AlertDialog cancelDeviceReconnectAlertDialog;

    /**
     * Copies each animated value into the ring as its rotation angle; the null check skips frames
     * when the ring view was never bound.
     */
    private ValueAnimator.AnimatorUpdateListener radarAnimationListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (uaCountdownRing != null) {
                float value = (float)animation.getAnimatedValue();
                uaCountdownRing.setRotationAngle(value);
            }
        }
    };

    public ShoeReconnectActivity()
    {
        rotationAnimation = AtlasOobeAnimationUtil.getRotationAnimation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_atlas_device_reconnect);

        // Saved state is preferred over the launch intent, so after recreation the device saved in
        // onSaveInstanceState is used.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        if (bundle != null && bundle.containsKey("device"))
        {

            device = bundle.getParcelable("device");

            cancelIcon = findViewById(R.id.atlas_oobe_fw_reconnect_cancel);
            mainImage = findViewById(R.id.atlas_oobe_fw_reconnect_image);
            uaCountdownRing = findViewById(R.id.countdown_ring);
            uaCountdownRing.setShaderFactory(UaCountDownRingUtil.getFadingShaderFactory(-2359268, -54784));
            retryButton = findViewById(R.id.atlas_oobe_fw_reconnect_bottom_button);
            title = findViewById(R.id.atlas_oobe_fw_reconnect_title);
            subTitle = findViewById(R.id.atlas_oobe_fw_reconnect_subtitle);
            caption = findViewById(R.id.atlas_oobe_fw_reconnect_image_caption);

            // The 45000 ms timeout switches the screen to the not-found state if no reconnect
            // finishes in time. It runs only while the activity is resumed (onResume schedules it).
            timer = new TimerOwner();

            registerOnBackPressedCallback();
        }
        else
        {
            // Without a device, the views, timer and back handler are left unset.
            Checks.fail("Device must be passed into activity");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putParcelable("device", device);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate and reads the same key, so the device is set again from the saved
        // bundle.
        device = savedInstanceState.getParcelable("device");
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Each resume starts a fresh connection attempt and a fresh 45 s timeout.
        tryConnection(retryButton);
        // If the timeout fires first, the screen switches to the not-found state with its retry
        // button.
        timer.schedule(RECONNECT_TIMEOUT, this::displayNotFound);
        rotationAnimation.addUpdateListener(radarAnimationListener);
        rotationAnimation.start();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Stopping the timer here keeps the not-found state from being shown while the activity is
        // not in front.
        timer.stop();
        rotationAnimation.cancel();
        rotationAnimation.removeUpdateListener(radarAnimationListener);
    }

    /**
     * Called from onResume and as the retry action. It shows the searching state first, then asks
     * the device manager to connect with this activity as the callback. The view argument is not
     * read.
     */
    public void tryConnection(View view)
    {
        displaySearching();

        connection = ShoeUiManager.getDeviceManager().connect(device, ConnectStrategy.DEFAULT, this, 0L);
    }

    @Override
    public void onStatusChanged(DeviceConnection connection, int status, DeviceCallbackException exception)
    {
        // Only status value 2 is acted on, by queueing a disconnect; every other status is
        // ignored.
        if (status == 2)
        {
            ((BleDeviceConnection) connection).queueDisconnect();
        }
    }

    @Override
    public void onFeaturesDiscovered(DeviceConnection connection, DeviceCallbackException exception)
    {
        // The cast assumes every connection reported here is a BLE connection.
        BleDeviceConnection bleConnection = (BleDeviceConnection) connection;
        deviceInfoFeature = (DeviceInfoFeature) bleConnection.getHandler(DeviceInfoReader.class);

        if (bleConnection instanceof AtlasDeviceConnection)
        {
            attemptFotaFinishingSteps((AtlasDeviceConnection) bleConnection);
        }

        // After this, no further status or discovery events from this connection reach the
        // activity, so a second latch and wait are not started.
        bleConnection.removeCallback(this);

        // The wait runs off the UI thread. Once both counts reach zero, the task finishes the
        // activity with RESULT_OK.
        waitForCompletion();
    }

    private void attemptFotaFinishingSteps(AtlasDeviceConnection bleConnection)
    {
        // One count for the time write, one for the end of the device info reads
        countDownLatch = new CountDownLatch(2);

        AtlasDateTimeFeature timeFeature = bleConnection.getFeature(AtlasDateTimeFeature.class);
        if (timeFeature != null)
        {
            // The time is sent as whole seconds cast to int: 1,700,000,123,456 ms becomes
            // 1,700,000,123 s, with the remainder dropped.
            timeFeature.writeDateTime((int) (System.currentTimeMillis() / 1000L), atlasDeviceInfoWriteDateTimeCallback);
        }
        else
        {
            // A pod without a clock has no time to write: its count is done.
            countDownLatch.countDown();
        }

        if (deviceInfoFeature != null)
        {
            // Starts a chain of reads, each with a 3000 ms timeout and each requested from the
            // previous read's callback: serial number, then firmware revision, then hardware
            // revision. Only the last step counts the latch down.
            DeviceInfoReader reader = (DeviceInfoReader) deviceInfoFeature;
            if (deviceInfoSerialNumberCallback != null)
            {
                reader.requestSerialNumber(deviceInfoSerialNumberCallback, 3000L);
            }
            else
            {
                Checks.report("f93".concat(": callback cannot be null"));
            }
        }
        else
        {
            // Without the device information service there is nothing to read: its count is done.
            countDownLatch.countDown();
        }
    }

    private void waitForCompletion()
    {
        // The latch is passed as the task argument, but the task awaits the activity's
        // countDownLatch field.
        new CountdownWaitTask().execute(new CountDownLatch[]{countDownLatch});
    }

    private void registerOnBackPressedCallback()
    {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back shows the same confirm dialog as the cancel icon rather than closing the
                // screen at once.
                onCancelPressed(null);
            }
        });
    }

    public void onCancelPressed(View view)
    {
        if (cancelDeviceReconnectAlertDialog == null)
        {
            // The confirm action runs cancelDeviceReconnect; dismissing the dialog leaves the
            // screen as it is.
            cancelDeviceReconnectAlertDialog = AtlasOobeAlertDialogUtil.createOobeConfirmCancelDialog(
                    this, this::cancelDeviceReconnect);
        }

        cancelDeviceReconnectAlertDialog.show();
    }

    private void cancelDeviceReconnect()
    {
        // queueConnect is issued only if tryConnection has run at least once.
        if (connection != null)
        {
            ((BleDeviceConnection) connection).queueConnect();
        }

        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private void finishReconnect()
    {
        Intent intent = new Intent();
        // The extra is null when no firmware revision was read.
        intent.putExtra("firmwareUpdateVersion", updatedFwVersion);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void displaySearching()
    {
        // Searching state: shows the ring and caption, and hides the cancel icon and retry button
        // until the timeout fires.
        title.setText(R.string.ua_devices_atlas_oobe_carousel_move_shoe_title);
        subTitle.setText(R.string.ua_devices_atlas_oobe_carousel_move_shoe_description);
        mainImage.setImageDrawable(ContextCompat.getDrawable(mainImage.getContext(), R.drawable.move_shoe));
        caption.setVisibility(View.VISIBLE);
        cancelIcon.setVisibility(View.GONE);
        uaCountdownRing.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
    }

    private void displayNotFound()
    {
        // Not-found state, reached from the timeout: swaps the text and image, hides the ring and
        // caption, and shows the cancel icon and retry button.
        title.setText(R.string.ua_devices_atlas_fota_connection_error_title);
        subTitle.setText(R.string.ua_devices_atlas_fota_connection_error_description);
        mainImage.setImageDrawable(ContextCompat.getDrawable(mainImage.getContext(), R.drawable.connection_error));
        caption.setVisibility(View.GONE);
        cancelIcon.setVisibility(View.VISIBLE);
        uaCountdownRing.setVisibility(View.GONE);
        retryButton.setVisibility(View.VISIBLE);
    }

    private SerialNumberListener deviceInfoSerialNumberCallback = new SerialNumberListener()
    {
        @Override
        public void onSerialNumberRead(String serialNumber, ReadResult result)
        {
            // Stored in the shared pairing cache without checking the read result.
            ShoeOobePairingCache.setSerialNumber(serialNumber);

            if (deviceInfoFeature != null)
            {
                DeviceInfoReader reader = (DeviceInfoReader) deviceInfoFeature;
                if (deviceInfoFirmwareRevisionCallback != null)
                {
                    // Next link of the chain, again with a 3000 ms timeout.
                    reader.requestFirmwareRevision(deviceInfoFirmwareRevisionCallback, 3000L);
                }
                else
                {
                    Checks.report("f93".concat(": callback cannot be null"));
                }
            }
        }
    };

    private FirmwareReadCallback deviceInfoFirmwareRevisionCallback = new FirmwareReadCallback()
    {
        @Override
        public void onFirmwareRevisionRead(String version, ReadResult result)
        {
            ShoeOobePairingCache.setFirmwareVersion(version);
            // Kept both in the pairing cache and in the field that finishReconnect returns to the
            // caller.
            updatedFwVersion = version;

            DeviceInfoReader reader = (DeviceInfoReader) deviceInfoFeature;
            if (deviceInfoHardwareRevisionCallback != null)
            {
                // Last link of the chain; its callback releases the latch count that the reads
                // hold.
                reader.requestHardwareRevision(deviceInfoHardwareRevisionCallback, 3000L);
            }
            else
            {
                Checks.report("f93".concat(": callback cannot be null"));
            }
        }
    };

    private HardwareRevisionReadCallback deviceInfoHardwareRevisionCallback = new HardwareRevisionReadCallback()
    {
        @Override
        public void onHardwareRevisionRead(String s, ReadResult readResult)
        {
            ShoeOobePairingCache.setHardwareVersion(s);

            if (countDownLatch != null)
            {
                // This is the single count the device-info reads contribute to the latch.
                countDownLatch.countDown();
            }
        }
    };

    private DateTimeWriteListener atlasDeviceInfoWriteDateTimeCallback = new DateTimeWriteListener()
    {
        @Override
        public void onWriteDateTime(Exception e)
        {
            // A failed write is only logged, and the latch is still counted down, so a time-write
            // error does not stop the reconnect from finishing.
            if (e == null)
            {
                Logger3.info("Pod time Updated");
            }
            else
            {
                Logger3.error(Arrays.asList(new UaLogTags[]{UaLogTags.BLUETOOTH}), TAG, e, "Pod time update failed");
            }

            if (countDownLatch != null)
            {
                countDownLatch.countDown();
            }
        }
    };

    /**
     * Waits for the finishing steps in the background and reports on the UI thread whether they
     * completed.
     */
    public class CountdownWaitTask extends AsyncTask<CountDownLatch, Void, Boolean>
    {
        private CountdownWaitTask()
        {
        }

        @Override
        public Boolean doInBackground(CountDownLatch... latches)
        {
            if (latches.length == 0)
            {
                // With no arguments there is nothing to wait on, so the result is false and the
                // activity is not finished.
                return false;
            }

            try
            {
                // Blocks until both the time write and the hardware-revision read have counted
                // down; there is no timeout on this wait.
                countDownLatch.await();
            }
            catch (InterruptedException e)
            {
                Logger3.error(Arrays.asList(new UaLogTags[]{UaLogTags.BLUETOOTH}), TAG, e, "Final FOTA Pod Updates interrupted");
                return false;
            }

            return true;
        }

        @Override
        public void onPostExecute(Boolean completed)
        {
            // Only a completed wait finishes the activity; after an interruption it stays on the
            // current screen.
            if(completed)
            {
                finishReconnect();
            }
        }
    }
}
