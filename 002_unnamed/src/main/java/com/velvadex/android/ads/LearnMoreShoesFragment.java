/*
 * Shows a full-screen footwear promotion that hides the toolbar and locks navigation while open,
 * then either opens a web page or closes itself. The learn-more button, the dismiss button and the
 * back key each report a FOOTWEAR_INTERSTITIAL event through the inherited analytics field, with
 * an action and label telling which control was used. The status bar tint is set in onStartSafe
 * and reset in onStopSafe, so it applies only while the fragment is started.
 */
package com.velvadex.android.ads;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvadex.android.R;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.BaseFragment;

import javax.inject.Inject;

public class LearnMoreShoesFragment extends BaseFragment
{
    private static final String TAG = "LearnMoreShoesFragment";
    private static final String URL_LEARN_MORE = "https://www.shop.example/en-us/record-equipped?cid=REF|App|interstitial|CF_footwear";

    /**
     * Returns an empty bundle, because the fragment reads no arguments.
     */
    public static Bundle createArgs()
    {
        Bundle args = new Bundle();
        return args;
    }

    @Inject
    public LearnMoreShoesFragment()
    {
        // Sets an empty bundle here as well, so the fragment has arguments even when it is built
        // by injection rather than through createArgs.
        setArguments(new Bundle());
    }

    @Override
    public String getAnalyticsKey()
    {
        return "footwear_interstitial";
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        getHostActivity().setNavigationLocked(true);
        getHostActivity().setShowToolbar(false);

        View v = inflater.inflate(R.layout.fragment_learn_more_shoes, container, false);

        v.findViewById(R.id.dismiss).setOnClickListener(new MyDismissOnClickListener());
        v.findViewById(R.id.learn_more).setOnClickListener(new MyLearnMoreOnClickListener());

        return v;
    }

    @Override
    public void onStartSafe()
    {
        // The color resource is resolved against the host activity, so this relies on the fragment
        // being attached when it starts.
        setStatusBarColor(ContextCompat.getColor(getHostActivity(), R.color.learn_more_shoes_status_bg));
    }

    @Override
    public void onStopSafe()
    {
        resetStatusBarColor();
    }

    @Override
    public boolean onBackPressed()
    {
        // The back key is labelled "back_button" so it can be told apart from the on-screen
        // dismiss, which reports "top_left_button".
        analytics.trackGenericEvent(AnalyticsManager.EventCategory.FOOTWEAR_INTERSTITIAL, "dismiss", "back_button", null);
        return super.onBackPressed();
    }

    private class MyLearnMoreOnClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(URL_LEARN_MORE)));
            // The view intent is started before the fragment finishes, and the event is tracked
            // only after both calls.
            finish();

            analytics.trackGenericEvent(AnalyticsManager.EventCategory.FOOTWEAR_INTERSTITIAL, "learn_more", null, null);
        }
    }

    private class MyDismissOnClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            // Closes the fragment first, then tracks the dismissal through the outer fragment's
            // analytics field.
            finish();

            analytics.trackGenericEvent(AnalyticsManager.EventCategory.FOOTWEAR_INTERSTITIAL, "dismiss", "top_left_button", null);
        }
    }
}
