/*
 * Shows the Twitter friend-invite screen. When the view is created, it fills the summary and
 * invite text with the product name and short brand link, keeps that text in a field, and
 * registers the host activity with the social manager. Tapping the send button hides the button,
 * shows a check mark, shares the stored text to Twitter and records an analytics event. The
 * listener reads the text set during view creation, so the view must exist before a click can
 * arrive.
 */
package com.velvadex.android.activity.friend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvadex.android.R;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.social.SocialManager;
import com.velvadex.android.social.SocialNetwork;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * A view for the Twitter invite button
 */
public class FriendTwitterInvite extends BaseFragment {

    /**
     * Set by the injection adapter's injectMembers. Both view creation and the click listener use
     * it.
     */
    @Inject SocialManager socialManager;

    /**
     * Invite text built once in onCreateViewSafe and reused unchanged as the tweet body, so what
     * is shared matches what is shown.
     */
    private String message;
    private SocialManager.SocialActivityRegistration socialActivityRegistration;

    public static Bundle createArgs() {
        return new Bundle();
    }

    @Override
    public String getAnalyticsKey() {
        return "Friends_Invite_Twitter";
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.friendtwitterinvite, container, false);

        Button tweetButton = (Button) v.findViewById(R.id.btnTwitterSend);
        TextView twitterSummary = (TextView) v.findViewById(R.id.tvTwitterSummary);
        TextView twitterMessage = (TextView) v.findViewById(R.id.tvTwitterMessage);

        // set twitter invite message
        twitterSummary.setText(BaseApplication.res.getString(R.string.friendInviteTwitterSummary, appConfig.getProductName()));
        message = getString(R.string.friendInviteTwitterMessage, appConfig.getProductName(), appConfig.getBrandShortUrl());
        twitterMessage.setText(message);


        tweetButton.setOnClickListener(new FriendInviteListener());
        getHostActivity().setContentTitle(R.string.invite);

        socialActivityRegistration = socialManager.registerActivityForSocial(getHostActivity());
        return v;
    }

    @Override
    public void onResumeSafe() {
        getHostActivity().setAds(getAnalyticsKey(), null);
    }

    /**
     * Builds a new map on each click. Both fixed values name Twitter, as the label and as the
     * platform searched.
     */
    private Map<String, Object> buildTrackSocialAddFriendDimensions() {
        Map<String, Object> dimensions = new HashMap<>();
        dimensions.put("label", "Twitter");
        dimensions.put("platform-searched", "Twitter");
        return dimensions;
    }

    private class FriendInviteListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The check image is looked up through the button's parent, so it must sit in the same
            // view group as the button.
            View parent = (View) v.getParent();
            MmfLogger.debug("Twitter invite clicked");
            ImageView checkedImageView = (ImageView) parent.findViewById(R.id.ivTweetChecked);

            // mark the invite as sent, then hand the message to Twitter
            v.setVisibility(View.GONE);
            checkedImageView.setVisibility(View.VISIBLE);
            // The button is hidden before sharing, so one visible button gives one share per view.
            socialManager.shareMessage(SocialNetwork.TWITTER, message);
            analytics.trackSocialAddFriend(buildTrackSocialAddFriendDimensions());
        }
    }
}
