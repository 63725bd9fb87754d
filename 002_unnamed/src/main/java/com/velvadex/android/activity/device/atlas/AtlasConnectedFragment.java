/*
 * Success screen shown after shoes connect, with two variants chosen by a boolean argument: a FOTA
 * reconnect or a first connection. onCreateSafe reads the flag from the arguments, and
 * onCreateViewSafe uses it to pick the texts and the button behaviour. Button presses are
 * forwarded to a Binder obtained from the parent fragment when this fragment attaches.
 */
package com.velvadex.android.activity.device.atlas;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.velvadex.android.R;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.ua.zenvenix.premium.user.UserManager;

import javax.inject.Inject;

public class AtlasConnectedFragment extends BaseFragment
{
    /**
     * Argument key shared by createArgs and onCreateSafe.
     */
    private static final String IS_FOTA_RECONNECT = "isFotaReconnect";
    private TextView header;
    private TextView textBody;
    private Button finishButton;
    /**
     * Set in onAttachSafe, which runs before the view exists, so the button listeners can use it.
     */
    private Binder binder;
    private boolean isFotaReconnect = false;

    @Inject
    UserManager userManager;
    @Inject
    DeviceManagerWrapper deviceManagerWrapper;

    @Inject
    public AtlasConnectedFragment()
    {
        super();
    }

    public static Bundle createArgs(boolean isFotaReconnect)
    {
        // Create bundle with fragment arguments
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_FOTA_RECONNECT, isFotaReconnect);
        return bundle;
    }

    @Override
    public String getAnalyticsKey()
    {
        return "atlas_connect_success";
    }

    @Override
    public void onAttachSafe(Activity activity)
    {
        // The parent fragment must implement BinderProvider. Otherwise the cast throws
        // ClassCastException, and with no parent the call on the null reference throws
        // NullPointerException.
        binder = ((BinderProvider) getParentFragment()).createBinder(this);
    }

    /**
     * Interface to inject data, listen for events, and control the container of the fragment
     */
    public interface BinderProvider
    {
        Binder createBinder(AtlasConnectedFragment fragment);
    }

    public interface Binder
    {
        void onFinished();

        void onGettingStartedGuide();

        String getDeviceAddress();
    }

    @Override
    public void onCreateSafe(Bundle savedInstanceState)
    {
        super.onCreateSafe(savedInstanceState);

        Bundle args = getArguments();
        // With no arguments, or no value under the key, the flag stays false and the
        // first-connection variant is shown.
        if (args != null)
        {
            isFotaReconnect = args.getBoolean(IS_FOTA_RECONNECT,false);
        }

    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_atlas_connected, container, false);

        header = (TextView) view.findViewById(R.id.text_header);
        textBody = (TextView) view.findViewById(R.id.text_body);
        finishButton = (Button) view.findViewById(R.id.finishBtn);

        // Both variants use the same button label. They differ in their texts and in the Binder
        // callback: onFinished for a FOTA reconnect, onGettingStartedGuide otherwise.
        if(isFotaReconnect)
        {
            header.setText(R.string.update_complete);
            textBody.setText(R.string.your_shoes_have_the_latest_features);
            finishButton.setText(R.string.continue_string);
            finishButton.setOnClickListener(new MyOnFinishedButtonClickListener());
        }
        else
        {
            header.setText(R.string.your_shoes_are_connected);
            textBody.setText(R.string.your_shoes_have_been_successfully_connected);
            finishButton.setText(R.string.continue_string);
            finishButton.setOnClickListener(new MyOnLearnMoreButtonClickListener());
        }

        return view;
    }

    private class MyOnFinishedButtonClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            binder.onFinished();
        }

    }

    private class MyOnLearnMoreButtonClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            binder.onGettingStartedGuide();

            // Analytics is logged only for the first-connection variant, after the Binder
            // callback.
            analytics.trackGenericEvent(AnalyticsManager.EventCategory.ATLAS_CONNECT, "Post Connect Learn More", null);
        }
    }

}
