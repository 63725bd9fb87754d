/*
 * Sign-up screen with two choices. One finishes by sending the host activity to its default home.
 * The other opens the connection screen for apps and devices. onCreateViewSafe wires each button
 * to its own inner listener and hides the host toolbar.
 */
package com.velvadex.android.activity.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvadex.android.R;
import com.velvadex.android.activity.device.connection.ConnectionFragment;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.ui.widget.Button;

import javax.inject.Inject;

/**
 * Sign-up step offering to finish or to connect apps and devices.
 */
public class PersonalizationConnectionFragment extends BaseFragment {

    private Button finishSignUp;
    private Button connectApps;


    @Inject
    public PersonalizationConnectionFragment() {
    }

    @Override
    public String getAnalyticsKey() {
        // Reports under the fixed key string also named for native login, not a key of its own.
        return "Native_Login";
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_personalization_connection,  container, false);
        finishSignUp = (Button) view.findViewById(R.id.finish_sign_up);
        connectApps = (Button) view.findViewById(R.id.connect_apps_devices);
        finishSignUp.setOnClickListener(new PersonalizationConnectionFragment.MyFinishSignUpClickListener());
        connectApps.setOnClickListener(new PersonalizationConnectionFragment.MyAppsAndDevicesClickListener());
        // Hides the host toolbar each time the view is created, so this screen appears without it.
        getHostActivity().setShowToolbar(false);

        return view;
    }

    private class MyFinishSignUpClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Ends sign-up by going to the default home screen.
            getHostActivity().showDefaultHome();
        }
    }

    private class MyAppsAndDevicesClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Opens the connection screen through the host activity. It passes arguments from
            // ConnectionFragment.createArgs and a true flag whose meaning rests with the host's
            // show method.
            getHostActivity().show(ConnectionFragment.class, ConnectionFragment.createArgs(), true);
        }
    }
}
