/*
 * Shows a challenge detail page in a web view. The page comes either from a URL, title and flags
 * packed into the arguments, or from a challenge id whose details a view model fetches. Static
 * helpers build the argument bundle and push the fragment onto the host activity, and the
 * lifecycle hooks then read that bundle back. Creation sends detail analytics, activity creation
 * sets up the view model and its observers and starts the id lookup, and start turns on the share
 * menu for joined challenges. When fetched details arrive, the observer loads their URL, sets the
 * title and menu, and tracks analytics. The share action prefers explicit share text over a
 * cleaned page link.
 */
package com.velvadex.android.activity.challenge.challengelist;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.velvadex.android.R;
import com.velvadex.android.activity.challenge.analytics.ChallengeAnalytics;
import com.velvadex.android.activity.challenge.analytics.ChallengeDetailAnalytics;
import com.velvadex.android.activity.challenge.challengelist.viewmodel.ChallengeWebDetailViewModel;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.web.WebViewFragment;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.core.di.viewmodel.ViewModelFactory;

import javax.inject.Inject;

public class ChallengeWebViewFragment extends WebViewFragment implements ChallengeDetailAnalytics {
    private static final String BUNDLE_KEY_NAME = "name";
    private static final String BUNDLE_KEY_JOINED = "joined";
    private static final String BUNDLE_KEY_SHARE_CONTENT = "share_content";
    private static final String BUNDLE_KEY_CHALLENGE_ANALYTICS_DETAILS = "challenge_analytics_details";
    private static final String BUNDLE_KEY_CHALLENGE_ANALYTICS_SCREEN = "challenge_analytics_screen";
    private static final String BUNDLE_KEY_CHALLENGE_ID = "challenge_id";

    /**
     * Package-visible so the members injector in this package can assign it directly.
     */
    @Inject
    ViewModelFactory viewModelFactory;
    private ChallengeWebDetailViewModel viewModel;

    /**
     * Short form with no share text, analytics details or screen, so onCreateSafe sends no detail
     * analytics for it.
     */
    public static void showChallenge(HostActivity activity, String challengeWebUrl, String name, boolean isJoined) {
        showChallenge(activity, challengeWebUrl, null, name, isJoined, null, null);
    }

    public static void showChallenge(HostActivity activity,
                                     String challengeWebUrl,
                                     @Nullable String shareContent,
                                     String name,
                                     boolean isJoined,
                                     @Nullable ChallengeAnalytics.ChallengeAnalyticsDetails analyticsDetails,
                                     ChallengeAnalytics.Screen screen) {
        activity.show(ChallengeWebViewFragment.class,
                      createArgs(challengeWebUrl, shareContent, name, isJoined, analyticsDetails, screen),
                      false);
    }

    /**
     * This function does not set the url or title. This expects the viewmodel to load the information
     * from the challenge id.
     *
     * @param challengeId the id of the challenge to load
     * @return Bundle containing arguments
     */
    public static Bundle createArgs(@NonNull String challengeId) {
        // URL and title are passed as null because the view model supplies both once the id is
        // resolved.
        Bundle bundle = WebViewFragment.createArgs(null, null,
                                                   true,
                                                   BackKeyAction.BACK_IN_WEBVIEW_STACK,
                                                   MenuKeyAction.DEFAULT_MENU,
                                                   true,
                                                   false,
                                                   null,
                                                   true);

        bundle.putBoolean("delayed_url_load", true);
        // No joined flag is stored in this bundle, so onStartSafe never enables the menu here; the
        // observer enables it from the fetched details.
        bundle.putString(BUNDLE_KEY_CHALLENGE_ID, challengeId);
        return bundle;
    }

    public static Bundle createArgs(String challengeWebUrl, String shareContent, String name,
                                    boolean isJoined,
                                    ChallengeAnalytics.ChallengeAnalyticsDetails analyticsDetails,
                                    ChallengeAnalytics.Screen screen) {

        Bundle bundle = WebViewFragment.createArgs(challengeWebUrl, name,
                                                   true,
                                                   BackKeyAction.BACK_IN_WEBVIEW_STACK,
                                                   MenuKeyAction.DEFAULT_MENU,
                                                   true,
                                                   false,
                                                   null,
                                                   true);
        // The name goes in twice: once as the title through the base arguments and once under this
        // class's key, where getAnalyticsKey reads it.
        bundle.putString(BUNDLE_KEY_NAME, name);
        bundle.putBoolean(BUNDLE_KEY_JOINED, isJoined);
        // Stored even when null, so getShareContent takes the bundle path for every bundle built
        // here and returns that null, and the share action then falls back to the page link.
        bundle.putString(BUNDLE_KEY_SHARE_CONTENT, shareContent);
        bundle.putParcelable(BUNDLE_KEY_CHALLENGE_ANALYTICS_DETAILS, analyticsDetails);
        bundle.putParcelable(BUNDLE_KEY_CHALLENGE_ANALYTICS_SCREEN, screen);
        return bundle;
    }

    @Override
    protected void inject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void onActivityCreatedSafe(@Nullable Bundle savedInstanceState) {
        super.onActivityCreatedSafe(savedInstanceState);

        // The view model is created and its observers attached before the id lookup starts;
        // getShareContent also relies on this field, so sharing works only after this method has
        // run.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ChallengeWebDetailViewModel.class);
        setupObservers();

        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(BUNDLE_KEY_CHALLENGE_ID)) {
            // Only bundles from the id-based createArgs contain this key.
            viewModel.handleChallengeId(bundle.getString(BUNDLE_KEY_CHALLENGE_ID));
        }
    }

    @Override
    public void onCreateSafe(Bundle savedInstanceState) {
        super.onCreateSafe(savedInstanceState);
        // Analytics at creation come from arguments only; the id path tracks later from the
        // observer instead.
        sendAnalyticsIfNeeded();
    }

    @Override
    public void onStartSafe() {
        Bundle bundle = getArguments();
        // A false or missing joined flag leaves the share menu off at this point.
        if (bundle != null && bundle.getBoolean(BUNDLE_KEY_JOINED)) {
            setHasOptionsMenu(true);
        }
    }

    @Override
    public void onCreateOptionsMenuSafe(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.challenge_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelectedSafe(MenuItem item) {
        if (item.getItemId() == R.id.challenge_share) {
            String shareText = getShareContent();
            if (shareText == null) {
                // No explicit share text, so the currently loaded page URL is shared after
                // cleaning.
                shareText = getShareLink(webView.getUrl());
            }
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            sendIntent.setType("text/plain");
            getHostActivity().startActivity(sendIntent);
            return true;
        }
        return false;
    }

    /**
     * Removes every "mobile/" occurrence, for example "host/mobile/c/5" becomes "host/c/5"; a URL
     * without it is returned unchanged.
     */
    private String getShareLink(String url) {
        try {
            if (url.contains("mobile/")) {
                return url.replace("mobile/", "");
            } else {
                return url;
            }
        } catch (StringIndexOutOfBoundsException e) {
            return url;
        }
    }

    @io.requery.Nullable
    private String getShareContent() {
        Bundle bundle = getArguments();
        // Bundle text wins whenever its key exists, even with a null value, or when no details
        // have loaded yet; only then does the fetched share copy get used.
        if ((bundle != null && bundle.containsKey(BUNDLE_KEY_SHARE_CONTENT))
                || viewModel.getChallengeDetails().getValue() == null) {
            return bundle.getString(BUNDLE_KEY_SHARE_CONTENT);
        }

        return viewModel.getChallengeDetails().getValue().getChallengeShareCopy();
    }

    private void sendAnalyticsIfNeeded() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }

        // Detail analytics need the details parcel; the screen may be null and is passed through
        // as is.
        ChallengeAnalytics.ChallengeAnalyticsDetails details = args.getParcelable(BUNDLE_KEY_CHALLENGE_ANALYTICS_DETAILS);
        boolean joined = args.getBoolean(BUNDLE_KEY_JOINED);
        ChallengeAnalytics.Screen screen = args.getParcelable(BUNDLE_KEY_CHALLENGE_ANALYTICS_SCREEN);
        if (details == null) {
            return;
        }

        trackChallengeDetails(details, joined, screen);
    }

    @Override
    public String getAnalyticsKey() {
        Bundle bundle = getArguments();
        // Logs a "viewed" event for joined challenges as a side effect and returns null as the
        // key.
        if (bundle.getBoolean(BUNDLE_KEY_JOINED)) {
            String name = bundle.getString(BUNDLE_KEY_NAME);
            analytics.trackGenericEvent(AnalyticsManager.EventCategory.CHALLENGES, "viewed", name);
        }

        return null;
    }

    @Override
    public @NonNull AnalyticsManager getAnalyticsManager() {
        return analytics;
    }

    private void setupObservers() {
        viewModel.getChallengeDetails().observe(getViewLifecycleOwner(), challengeDetails -> {

            // Null details are ignored, so nothing loads until real details arrive.
            if (challengeDetails == null) {
                return;
            }

            loadUrl(challengeDetails.getChallengeDetailUrl());
            // The fetched joined flag drives both the analytics and the menu, and the screen is
            // always null on this path.
            trackChallengeDetails(challengeDetails.getAnalyticsDetails(), challengeDetails.getJoined(), null);
            setHasOptionsMenu(challengeDetails.getJoined());
            if (getHostActivity() != null) {
                getHostActivity().setContentTitle(challengeDetails.getChallengeTitle());
            }
        });
        // A fetch error pops the top entry off the parent fragment manager's back stack, closing
        // the page.
        viewModel.getChallengeErrorNavigationEvent().observe(getViewLifecycleOwner(), aVoid -> getParentFragmentManager().popBackStack());
        viewModel.isLoading().observe(getViewLifecycleOwner(), isLoading -> {
            // Follows the view model's loading flag, showing or hiding the inline loader.
            if (isLoading) {
                showLoadingInline();
            } else {
                hideLoadingInline();
            }
        });
    }
}
