/*
 * Settings screen for connecting or disconnecting one social network, chosen by the SocialNetwork
 * passed through createArgs. onCreateViewSafe reads that network, sets the title, gives all four
 * login and logout buttons the same click listener, and registers the host activity with
 * SocialManager. refreshDisplay runs on resume and after each social operation: it asks
 * SocialManager whether a publish token exists and shows the matching text and a single button. A
 * click either removes the tokens or starts obtaining a publish token under a progress indicator.
 * That progress is ended in onActivityResultSafe or in MySocialEnsurePublishHandler.
 */
package com.velvadex.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.velvadex.android.R;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.social.SocialManager;
import com.velvadex.android.social.SocialNetwork;
import com.velvadex.android.storage.UserInfo;
import com.ua.zenvenix.MeasurementSystem;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.user.User;

import javax.inject.Inject;

public class SocialSettingsFragment extends BaseFragment
{
    /**
     * Bundle key for the SocialNetwork; createArgs writes it and onCreateViewSafe reads it.
     */
    public static String PROVIDER_KEY = "provider";
    /**
     * Tag shared by every beginProgress and endProgress call, so each end call matches the
     * progress started by a click.
     */
    public static final String PROGRESS_LOGINTOSOCIAL = "loginToSocial";

    private TextView tvSocialSettingsConnect = null;

    private Button btnSocialSettingsFBLogin = null;
    private Button btnSocialSettingsFBLogout = null;
    private Button btnSocialSettingsTwitterLogin = null;
    private Button btnSocialSettingsTwitterLogout = null;

    /**
     * Read from the arguments in onCreateViewSafe. getAnalyticsKey, setupConnectBtn,
     * refreshDisplay and the click listener all switch on it or pass it along, so they depend on
     * that having run.
     */
    private SocialNetwork socialNetwork = null;
    private String displayName = null;
    /**
     * Obtained once per view creation and passed to ensurePublishToken for every network except
     * Twitter.
     */
    private SocialManager.SocialActivityRegistration socialActivityRegistration;

    @Inject
    UserManager userManager;

    @Inject
    SocialManager socialManager;

    /*************************/
    /*** FRAGMENT METHODS ***/
    /***********************/

    public static Bundle createArgs(SocialNetwork socialNetwork)
    {
        // The network is stored as a Serializable, which every Java enum is.
        Bundle args = new Bundle();
        args.putSerializable(PROVIDER_KEY, socialNetwork);
        return args;
    }

    @Override
    public String getAnalyticsKey()
    {
        // Called from onResumeSafe after socialNetwork is set; a switch on a null enum would throw
        // NullPointerException. Any network other than Facebook or Twitter gives a null key.
        switch(socialNetwork)
        {
            case FACEBOOK:
                return "Social_Autopost_Facebook";
            case TWITTER:
                return "Social_Autopost_Twitter";
            default:
                return null;
        }
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.socialsettings, container, false);

        // pull the social network we need
        Bundle args = getArguments();
        // Requires arguments built by createArgs; without them, args is null here.
        socialNetwork = (SocialNetwork) args.getSerializable(PROVIDER_KEY);

        // set the appropriate title
        switch(socialNetwork)
        {
            case FACEBOOK:
                getHostActivity().setContentTitle(R.string.facebookSettings);
                break;

            case TWITTER:
                getHostActivity().setContentTitle(R.string.twitterSettings);
                break;

            default:
                getHostActivity().setContentTitle(R.string.socialSettings);
                break;
        }

        // get the display name
        displayName = Utils.correctCase(socialNetwork.name());

        // find all of the UI items
        tvSocialSettingsConnect = (TextView) view.findViewById(R.id.tvSocialSettingsConnect);

        btnSocialSettingsFBLogin = (Button) view.findViewById(R.id.btnSocialSettingsFBLogin);
        // All four buttons share one listener type. The listener decides by token state, not by
        // which button was pressed, and refreshDisplay keeps only one button visible for the
        // chosen network.
        btnSocialSettingsFBLogin.setOnClickListener(new MySocialConnectListener());

        btnSocialSettingsFBLogout = (Button) view.findViewById(R.id.btnSocialSettingsFBLogout);
        btnSocialSettingsFBLogout.setOnClickListener(new MySocialConnectListener());

        btnSocialSettingsTwitterLogin = (Button) view.findViewById(R.id.btnSocialSettingsTwitterLogin);
        btnSocialSettingsTwitterLogin.setOnClickListener(new MySocialConnectListener());

        btnSocialSettingsTwitterLogout = (Button) view.findViewById(R.id.btnSocialSettingsTwitterLogout);
        btnSocialSettingsTwitterLogout.setOnClickListener(new MySocialConnectListener());

        // we need a activity registration
        socialActivityRegistration = socialManager.registerActivityForSocial(getHostActivity());


        return view;
    }

    @Override
    public void onResumeSafe()
    {
        // refresh the display
        refreshDisplay();

        // Ads use the same key as analytics, which is null for networks other than Facebook and
        // Twitter.
        getHostActivity().setAds(getAnalyticsKey(), null);
    }

    @Override
    public void onActivityResultSafe(int requestCode, int resultCode, Intent data)
    {
        // our request
        if (requestCode == 101)
        {
            // Only request code 101 is handled. RESULT_OK, 8 and 9 fall through to refresh the
            // display and end the progress; 8 and 9 first show the Twitter login error toast. Any
            // other result code returns without ending the progress.
            switch(resultCode)
            {
                // we succeeded?  refresh the display
                case Activity.RESULT_OK:
                    break;

                // login failed
                case 8:
                case 9:
                    Toast.makeText(getContext(), R.string.errorLoggingIntoTwitter, Toast.LENGTH_SHORT).show();
                    break;

                default:
                    return;
            }

            refreshDisplay();
            // Pairs with the beginProgress call in MySocialConnectListener.
            progressController.endProgress(PROGRESS_LOGINTOSOCIAL);
        }
    }

    /****************************/
    /*** PRIVATE METHODS ***/
    /**************************/

    private void setupConnectBtn(boolean isShareEnabled)
    {
        // For Facebook or Twitter, exactly one button is left visible: that network's login button
        // when no token exists, or its logout button when one does. Any other network leaves all
        // four buttons as they were.
        switch(socialNetwork)
        {
            case FACEBOOK:
                if(!isShareEnabled)
                {
                    btnSocialSettingsFBLogin.setVisibility(View.VISIBLE);
                    btnSocialSettingsFBLogout.setVisibility(View.GONE);
                    btnSocialSettingsTwitterLogin.setVisibility(View.GONE);
                    btnSocialSettingsTwitterLogout.setVisibility(View.GONE);
                }
                else
                {
                    btnSocialSettingsFBLogin.setVisibility(View.GONE);
                    btnSocialSettingsFBLogout.setVisibility(View.VISIBLE);
                    btnSocialSettingsTwitterLogin.setVisibility(View.GONE);
                    btnSocialSettingsTwitterLogout.setVisibility(View.GONE);
                }
                break;

            case TWITTER:
                if(!isShareEnabled)
                {
                    btnSocialSettingsFBLogin.setVisibility(View.GONE);
                    btnSocialSettingsFBLogout.setVisibility(View.GONE);
                    btnSocialSettingsTwitterLogin.setVisibility(View.VISIBLE);
                    btnSocialSettingsTwitterLogout.setVisibility(View.GONE);
                }
                else
                {
                    btnSocialSettingsFBLogin.setVisibility(View.GONE);
                    btnSocialSettingsFBLogout.setVisibility(View.GONE);
                    btnSocialSettingsTwitterLogin.setVisibility(View.GONE);
                    btnSocialSettingsTwitterLogout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void refreshDisplay()
    {
        // if the caller is no longer attached, then do nothing
        if (!isAdded())
            return;

        // get the display system
        User user = userManager.getCurrentUser();
        // True only for the IMPERIAL display system; it decides between the mile and kilometer
        // plural strings below.
        boolean isImperial = (user.getDisplayMeasurementSystem() == MeasurementSystem.IMPERIAL) ? true : false;

        // get the share enabled
        boolean isShareEnabled = socialManager.hasPublishToken(socialNetwork);

        // get the information for the share start
        UserInfo.getSocialPostOnStart(socialNetwork);
        boolean isShareOnIntervalEnabled = UserInfo.getSocialPostOnInterval(socialNetwork);
        String postOnIntervalUnit = UserInfo.getSocialPostOnIntervalUnit(socialNetwork);
        int postOnIntervalFrequency = UserInfo.getSocialPostOnIntervalFrequency(socialNetwork);

        // if we are enabled, then make the connect button visible
        if(isShareEnabled)
        {
            tvSocialSettingsConnect.setText(getString(R.string.socialSettingsConnectedTo));
            setupConnectBtn(true);
        }
        else
        {
            tvSocialSettingsConnect.setText(getString(R.string.socialSettingsNotConnected));
            setupConnectBtn(false);
        }

        // if we are enabled AND on interval, then format the interval description
        if(isShareEnabled && isShareOnIntervalEnabled)
        {
            // The unit "distance" selects miles or kilometers by measurement system; any other
            // unit, including null, selects minutes. getQuantityString picks the plural form by
            // the frequency and fills in the number, so 1 gives the singular form and 5 the
            // plural.
            if("distance".equals(postOnIntervalUnit))
            {
                if(isImperial)
                {
                    Resources res = getResources();
                    res.getQuantityString(R.plurals.every_x_miles, postOnIntervalFrequency, postOnIntervalFrequency);
                }
                else
                {
                    Resources res = getResources();
                    res.getQuantityString(R.plurals.every_x_kilometers, postOnIntervalFrequency, postOnIntervalFrequency);
                }
            }
            else
            {
                Resources res = getResources();
                res.getQuantityString(R.plurals.every_x_minutes, postOnIntervalFrequency, postOnIntervalFrequency);
            }
        }
    }

    /*******************************/
    /*** PRIVATE INNER CLASSES ***/
    /*****************************/

    private class MySocialRemoveTokensHandler implements SocialManager.SocialRemoveTokensHandler
    {
        /**
         * Both outcomes of removing the tokens simply redraw, so the screen shows whatever token
         * state remains.
         */
        @Override
        public void onSuccess()
        {
            refreshDisplay();
        }

        @Override
        public void onFailed(String errorMsg)
        {
            refreshDisplay();
        }
    };

    /**
     * Success and failure both redraw and end the progress. onRetry only redraws, so the progress
     * indicator keeps running.
     */
    private class MySocialEnsurePublishHandler implements SocialManager.SocialEnsurePublishHandler
    {
        @Override
        public void onSuccess()
        {
            refreshDisplay();
            onFinally();
        }

        @Override
        public void onFailed(String errorMsg)
        {
            refreshDisplay();
            onFinally();
        }

        @Override
        public void onRetry()
        {
            refreshDisplay();
        }

        public void onFinally()
        {
            progressController.endProgress(PROGRESS_LOGINTOSOCIAL);
        }
    };

    private class MySocialConnectListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            // A click toggles the connection: with a token it disconnects, and without one it
            // connects.
            if(socialManager.hasPublishToken(socialNetwork))
            {
                socialManager.removeTokens(socialNetwork, new MySocialRemoveTokensHandler());
            }
            else
            {
                // show the progress
                progressController.beginProgress(PROGRESS_LOGINTOSOCIAL);

                // twitter, try and do the activity
                if(socialNetwork == SocialNetwork.TWITTER)
                {
                    // Twitter passes the fragment itself and no handler. For this path, only
                    // onActivityResultSafe in this class ends the progress.
                    socialManager.ensurePublishToken(socialNetwork, SocialSettingsFragment.this);
                }
                else
                {
                    // Other networks use the registration made in onCreateViewSafe.
                    // MySocialEnsurePublishHandler ends their progress on success or failure.
                    socialManager.ensurePublishToken(socialNetwork, socialActivityRegistration, new MySocialEnsurePublishHandler());
                }
            }
        }
    }
}
