/*
 * Shows a ready-made invite tweet built from the product name and the brand's short link. Tapping
 * send swaps the button for a check mark, shares the same text on Twitter through SocialManager
 * and records an analytics event. FriendSocialSearch opens it once Twitter has a publish token.
 */
package com.velvadex.android.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvadex.android.ads.AdsPlacement;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.social.SocialManager;
import com.velvadex.android.social.SocialNetwork;
import com.milenex.android2.R;

import java.util.HashMap;

import javax.inject.Inject;

public class FriendTwitterInvite  extends BaseFragment {

    @Inject
    SocialManager socialManager;
    /**
     * Built in onCreateViewSafe and reused by the listener, so the shared text is exactly the text
     * shown.
     */
    private String message;

    private SocialManager.SocialActivityRegistration socialActivityRegistration;

    public static Bundle createArgs() {
        // The screen reads no arguments, so the bundle is empty.
        return new Bundle();
    }

    @Override
    public String getAnalyticsKey() {
        return "Friends_Invite_Twitter";
    }

    @Override
    public View onCreateViewSafe(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.friendtwitterinvite, container, false);

        final Button tweetButton = (Button) view.findViewById(R.id.btnTwitterSend);
        final TextView twitterSummary = (TextView) view.findViewById(R.id.tvTwitterSummary);
        final TextView twitterMessage = (TextView) view.findViewById(R.id.tvTwitterMessage);

        twitterSummary.setText(BaseApplication.res.getString(com.velvadex.android.R.string.friendInviteTwitterSummary, appConfig.getProductName()));
        message = getString(com.velvadex.android.R.string.friendInviteTwitterMessage, appConfig.getProductName(), appConfig.getBrandShortUrl());
        twitterMessage.setText(message);

        tweetButton.setOnClickListener(new FriendInviteListener());

        getHostActivity().setContentTitle(com.velvadex.android.R.string.invite);
        getHostActivity().setBannerAd(AdsPlacement.FRIENDS);

        socialActivityRegistration = socialManager.registerActivityForSocial(getHostActivity());

        return view;
    }

    private HashMap<String, Object> buildTrackSocialAddFriendDimensions(){
        HashMap<String, Object> currentDimensions = new HashMap<>();
        currentDimensions.put("label", "Twitter");
        currentDimensions.put("platform-searched", "Twitter");
        return currentDimensions;
    }

    private class FriendInviteListener implements View.OnClickListener {
        @Override public void onClick(final View view) {
            final View buttonParent = (View) view.getParent();
            MmfLogger.debug("Twitter invite clicked");
            ImageView checkedImageView = (ImageView) buttonParent.findViewById(R.id.ivTweetChecked);
            // The button is hidden after the first tap, so the message is shared only once per
            // view.
            view.setVisibility(View.GONE);
            checkedImageView.setVisibility(View.VISIBLE);
            socialManager.shareMessage(SocialNetwork.TWITTER, message);
            analytics.trackSocialAddFriend(buildTrackSocialAddFriendDimensions(), FriendTwitterInvite.class.getName());
        }
    }
}
