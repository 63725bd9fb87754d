/*
 * Intro screen that checks prerequisites before connecting shoes, then hands off to
 * AtlasConnectFragment. The connect button runs the checks in order: location services, then
 * Bluetooth, then location permission. The first check that fails shows its own prompt and stops
 * the chain. A granted permission result, arriving as a bus event with request code 0, resumes the
 * hand-off. The Bluetooth prompt comes from a BluetoothConnectivityUtil built in onCreateViewSafe;
 * when the fragment is not added, the prompt is deferred through the showDialog flag until
 * onResumeSafe.
 */
package com.velvadex.android.activity.device.atlas;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvadex.android.R;
import com.velvadex.android.activity.WebViewFragment;
import com.velvadex.android.activity.dialog.LocationPermissionsDialogWrapper;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.common.SystemSettings;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.event.type.RequestPermissionsEvent;
import com.squareup.otto.Subscribe;
import com.ua.dalnelia.ui.connection.BluetoothConnectivityUtil;
import com.ua.zenvenix.premium.user.UserManager;

import javax.inject.Inject;

public class AtlasConnectIntroFragment extends BaseFragment
{

    private BluetoothConnectivityUtil bluetoothConnectivityUtil;

    public static final int REQUEST_BLUETOOTH_SETTINGS = 1;

    @Inject
    UserManager userManager;

    @Inject
    PermissionsManager permissionsManager;

    @Inject
    SystemSettings systemSettings;

    @Inject
    LocationPermissionsDialogWrapper locationPermissionsDialogWrapper;

    /**
     * Set by showBluetoothError when the fragment isn't added, and consumed once in onResumeSafe.
     */
    private boolean showDialog;

    public static Bundle createArgs()
    {
        Bundle bundle = null;

        return bundle;
    }

    @Inject
    public AtlasConnectIntroFragment()
    {
        super();
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        getHostActivity().setContentTitle(R.string.connected_footwear);

        View view = inflater.inflate(R.layout.fragment_atlas_connect_intro, container, false);

        View connectButton = view.findViewById(R.id.connect_shoes);
        connectButton.setOnClickListener(new MyOnConnectListener());

        View learnMoreButton = view.findViewById(R.id.learn_more);
        learnMoreButton.setOnClickListener(new MyOnLearnMoreClickListener());

        // Built with the view, so showBluetoothError and onResumeSafe rely on onCreateViewSafe
        // having run. Its negative button is handled by MyCancelDialogOnClickListener.
        bluetoothConnectivityUtil = new BluetoothConnectivityUtil.Builder(getHostActivity())
                .setNegativeListener(new MyCancelDialogOnClickListener())
                .build();

        return view;
    }

    @Override
    public void onResumeSafe()
    {
        super.onResumeSafe();

        if (showDialog)
        {
            // Cleared before showing, so later resumes do not show the prompt again.
            showDialog = false;
            bluetoothConnectivityUtil.showIfNotAlreadyShown(getHostActivity());
        }
    }

    @Subscribe
    public void onRequestPermissionsEvent(RequestPermissionsEvent event)
    {
        // When the results are not granted, nothing happens and the user stays on this screen.
        if (permissionsManager.areResultsGranted(event.getGrantResults()))
        {
            final int requestCode = event.getRequestCode();

            switch (requestCode)
            {
                // Only request code 0 is acted on; other codes fall through the switch untouched.
                case 0:
                    // permissions granted, continue to the connect screen
                    getHostActivity().show(AtlasConnectFragment.class, AtlasConnectFragment.createArgs());
                    finish();
                    break;
            }
        }
    }

    private void showBluetoothError()
    {
        if (isAdded())
        {

            bluetoothConnectivityUtil.showIfNotAlreadyShown(getHostActivity());
        } else
        {
            showDialog = true;
        }

        // Logged on both paths, so a deferred prompt is counted when it is requested, not when it
        // is shown.
        analytics.trackGenericEvent(AnalyticsManager.EventCategory.ATLAS_CONNECT, "Display Bluetooth Off", null);
    }

    @Override
    public String getAnalyticsKey()
    {
        return "atlas_connect";
    }

    private class MyOnConnectListener implements View.OnClickListener
    {

        @Override
        public void onClick(View v)
        {
            analytics.trackGenericEvent(AnalyticsManager.EventCategory.ATLAS_CONNECT, "Connect Atlas Device", null);

            // Only the first failing check acts. For example, with location services on but
            // Bluetooth off, the Bluetooth prompt shows and no permission request is made. Only
            // when all three checks pass does the flow go straight to AtlasConnectFragment and
            // close this screen.
            if (!systemSettings.areLocationServicesEnabled())
            {
                locationPermissionsDialogWrapper.show();
            } else if (!systemSettings.isBluetoothEnabled())
            {
                showBluetoothError();
            } else if (!permissionsManager.areLocationPermissionsGranted())
            {
                // This branch does not navigate; onRequestPermissionsEvent is the path that moves
                // on after a granted result.
                permissionsManager.requestLocationPermissions(getActivity());
            } else
            {
                getHostActivity().show(AtlasConnectFragment.class, AtlasConnectFragment.createArgs());
                finish();
            }

        }
    }



    private class MyOnLearnMoreClickListener implements View.OnClickListener
    {

        @Override
        public void onClick(View v)
        {
            WebViewFragment.showLearnMoreAtlasShoes(getHostActivity());
        }
    }

    private class MyCancelDialogOnClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which)
        {

            // Only the negative button dismisses the dialog and logs; other button values do
            // nothing here.
            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    analytics.trackGenericEvent(AnalyticsManager.EventCategory.ATLAS_CONNECT, "Dismiss Bluetooth Off", null);
                    break;
            }

        }
    }
}
