/*
 * Lets the user pick one of three shoe models and stores the choice on a remembered Atlas device.
 * Tapping a shoe view records atlasShoeModel, highlights that shoe and reveals Continue. Continue
 * starts a SetGearIdTask, with at most one running at a time, which writes the model to the device
 * found by the launch address or, without one, to the first remembered device. A failure shows a
 * toast and restores Continue. On success the screen waits for an AtlasDeviceCreateEvent from the
 * event bus, heard only between start and stop, and then moves on to the getting-started tour.
 * Every analytics event carries a label naming the current selection.
 */
package com.velvadex.android.activity.device.atlas;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.velvadex.android.R;
import com.velvadex.android.activity.device.atlas.gettingstarted.AtlasGettingStartedTourFragment;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.atlas.AtlasDeviceWrapper;
import com.velvadex.android.sensor.events.AtlasDeviceCreateEvent;
import com.velvadex.android.ui.widget.Button;
import com.squareup.otto.Subscribe;
import com.ua.zenvenix.UaException;

import javax.inject.Inject;

public class AtlasSelectModelFragment extends BaseFragment {

    /**
     * Argument key written by createArgs and read back in onCreateSafe.
     */
    private static final String DEVICE_ADDRESS = "device_address";

    @Inject DeviceManagerWrapper deviceManagerWrapper;
    @Inject AnalyticsManager analyticsManager;

    private RelativeLayout geminiView;
    private ImageView geminiText;
    private ImageView geminiBackground;
    private RelativeLayout europaView;
    private ImageView europaText;
    private ImageView europaBackground;
    private RelativeLayout velocitiView;
    private ImageView velocitiText;
    private ImageView velocitiBackground;
    private Button continueButton;
    private ProgressBar progressBar;
    /**
     * Non-null while a task is in flight; ContinueOnClickListener checks it so a second tap cannot
     * start a parallel task.
     */
    private SetGearIdTask setGearIdTask;
    /**
     * Null when the fragment was launched without an address; SetGearIdTask then falls back to the
     * first remembered device.
     */
    private String deviceAddress;
    /**
     * Stays null until a shoe view is tapped; SetGearIdTask reports failure while it is null.
     */
    private AtlasDeviceWrapper.AtlasShoeModel atlasShoeModel = null;

    /**
     * Generate a bundle to launch this fragment
     *
     * @return a bundle to use as the arguments for this fragment
     */
    public static Bundle createArgs(String deviceAddress) {
        Bundle args = new Bundle();
        // Stored as a Serializable but read with getString, which works because the value is a
        // String.
        args.putSerializable(DEVICE_ADDRESS, deviceAddress);
        return args;
    }

    @Override
    public String getAnalyticsKey() {
        return "Select Shoe Model";
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getHostActivity().setContentTitle(R.string.select_shoe_model);

        View fragmentView = inflater.inflate(R.layout.fragment_atlas_select_model, container, false);

        continueButton = (Button) fragmentView.findViewById(R.id.continueButton);
        continueButton.setOnClickListener(new ContinueOnClickListener());
        progressBar = (ProgressBar) fragmentView.findViewById(R.id.progressBar);

        geminiView = (RelativeLayout) fragmentView.findViewById(R.id.gemini_view);
        // Each view gets its own listener instance, and the listener tells the three apart by view
        // id.
        geminiView.setOnClickListener(new ShoeViewClickListener());
        geminiText = (ImageView) fragmentView.findViewById(R.id.gemini_text);
        geminiBackground = (ImageView) fragmentView.findViewById(R.id.gemini_background);

        europaView = (RelativeLayout) fragmentView.findViewById(R.id.europa_view);
        europaView.setOnClickListener(new ShoeViewClickListener());
        europaText = (ImageView) fragmentView.findViewById(R.id.europa_text);
        europaBackground = (ImageView) fragmentView.findViewById(R.id.europa_background);

        velocitiView = (RelativeLayout) fragmentView.findViewById(R.id.velociti_view);
        velocitiView.setOnClickListener(new ShoeViewClickListener());
        velocitiText = (ImageView) fragmentView.findViewById(R.id.velociti_text);
        velocitiBackground = (ImageView) fragmentView.findViewById(R.id.velociti_background);

        return fragmentView;
    }

    @Override
    public void onCreateSafe(Bundle savedInstanceState) {
        // Assumes the fragment was given an arguments bundle, as createArgs builds; a bundle
        // without the key leaves deviceAddress null.
        deviceAddress = getArguments().getString(DEVICE_ADDRESS, null);
    }

    @Override
    public void onStartSafe() {
        // Registration is tied to start and stop, so an AtlasDeviceCreateEvent posted while the
        // fragment is stopped is not received here.
        eventBus.register(this);
    }

    @Override
    public void onStopSafe() {
        eventBus.unregister(this);
    }

    @Override
    public boolean onBackPressed() {
        analyticsManager.trackGenericEvent(AnalyticsManager.EventCategory.SELECT_SHOE_MODEL,
                "Back", getAnalyticsLabel());
        // The Back event is tracked first, then handling passes to BaseFragment.
        return super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelectedSafe(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                analyticsManager.trackGenericEvent(AnalyticsManager.EventCategory.SELECT_SHOE_MODEL,
                        "Back", getAnalyticsLabel());
                break;
        }

        // Returning false leaves the item unconsumed, so the home press is still handled elsewhere
        // after being tracked.
        return false;
    }

    private String getAnalyticsLabel() {
        if (atlasShoeModel == null) {
            return "No Shoe Selected";
        } else {
            switch (atlasShoeModel) {
                case GEMINI:
                    return "Gemini Selected";
                case EUROPA:
                    return "Europa Selected";
                case VELOCITI:
                    return "Velociti Selected";
            }
        }

        // Reached only if the enum holds a value other than the three listed.
        return "No Shoe Selected";
    }

    @Subscribe
    public void onAtlasDeviceCreateEvent(AtlasDeviceCreateEvent event) {
        // The failure branch matches the failure branch of onPostExecute, putting the spinner away
        // and showing Continue again.
        if (event.isSuccess()) {
            getHostActivity().show(AtlasGettingStartedTourFragment.class, AtlasGettingStartedTourFragment.createArgs());
        } else {
            Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
            progressBar.setVisibility(View.GONE);
            continueButton.setVisibility(View.VISIBLE);
        }
    }

    private class ShoeViewClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Matching is by id, so the three shoe views need distinct ids.
            if (v.getId() == geminiView.getId()) {
                atlasShoeModel = AtlasDeviceWrapper.AtlasShoeModel.GEMINI;
            } else if (v.getId() == europaView.getId()){
                atlasShoeModel = AtlasDeviceWrapper.AtlasShoeModel.EUROPA;
            } else if (v.getId() == velocitiView.getId()) {
                atlasShoeModel = AtlasDeviceWrapper.AtlasShoeModel.VELOCITI;
            }

            // Every tap resets all three shoes: tapping Europa gives Gemini its plain image and
            // hides its background, gives Europa its full image and background, and gives Velociti
            // its plain image with no background.
            geminiText.setImageResource(v.getId() == geminiView.getId()
                    ? R.drawable.gemini_full : R.drawable.gemini);

            geminiBackground.setVisibility(v.getId() == geminiView.getId()
                    ? View.VISIBLE : View.GONE);

            europaText.setImageResource(v.getId() == europaView.getId()
                    ? R.drawable.europa_full : R.drawable.europa);

            europaBackground.setVisibility(v.getId() == europaView.getId()
                    ? View.VISIBLE : View.GONE);

            velocitiText.setImageResource(v.getId() == velocitiView.getId()
                    ? R.drawable.velocity_full : R.drawable.velocity);

            velocitiBackground.setVisibility(v.getId() == velocitiView.getId()
                    ? View.VISIBLE : View.GONE);

            // Continue becomes visible once any shoe has been chosen.
            continueButton.setVisibility(View.VISIBLE);

            // The label is read after the assignment above, so it names the shoe just tapped.
            analyticsManager.trackGenericEvent(AnalyticsManager.EventCategory.SELECT_SHOE_MODEL,
                    "Shoe Selected", getAnalyticsLabel());
        }
    }

    private class ContinueOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            // Continue is tracked on every tap, even when a task is already running and no new one
            // starts.
            analyticsManager.trackGenericEvent(AnalyticsManager.EventCategory.SELECT_SHOE_MODEL,
                    "Continue", getAnalyticsLabel());

            if (setGearIdTask == null) {
                setGearIdTask = new SetGearIdTask();
                setGearIdTask.execute();
            }
        }
    }

    private class SetGearIdTask extends ExecutorTask<Void, Void, UaException> {

        @Override
        protected void onPreExecute() {
            // Hiding Continue during the work keeps the user from tapping it again.
            progressBar.setVisibility(View.VISIBLE);
            continueButton.setVisibility(View.GONE);
        }

        @Override
        protected UaException onExecute(Void... params) {
            // Returns null on success and an exception on failure, so onPostExecute treats only a
            // non-null result as an error.
            if (atlasShoeModel != null) {
                AtlasDeviceWrapper device;
                if (deviceAddress != null) {
                    device = deviceManagerWrapper.getRememberedAtlasDevice(deviceAddress);
                } else {
                    // no address given, fall back to the first remembered device
                    Object[] devices = deviceManagerWrapper.getRememberedAtlasDevices().values().toArray();
                    // An empty collection of remembered devices gives a null device, which leads
                    // to the failure return below.
                    device = devices.length > 0 ? (AtlasDeviceWrapper) devices[0] : null;
                }

                if (device != null) {
                    device.setAtlasShoeModel(atlasShoeModel);
                    return null;
                }
            }



            // Reached when no shoe was chosen or no matching device was found.
            return new UaException("SetGearIdTask failed");
        }

        @Override
        protected void onPostExecute(UaException exception) {

            // On failure the progress bar and continue button are restored here; on success they
            // wait for the AtlasDeviceCreateEvent.
            if (exception != null) {
                // Something went wrong, tell the user
                Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                progressBar.setVisibility(View.GONE);
                continueButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void onFinally() {
            // Clearing the field lets the next Continue tap start a fresh task, whether this one
            // succeeded or failed.
            setGearIdTask = null;
        }
    }
}
