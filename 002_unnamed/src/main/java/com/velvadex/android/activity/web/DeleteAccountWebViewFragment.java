/*
 * Shows a privacy center web page inside the app, signed in through the OAuth helper. Callers
 * build arguments with createArgs or open the screen through showPrivacyCenter. onCreateViewSafe
 * reads those arguments to set the title and bars, routes every link the page follows back through
 * the helper, and loads the page only when a network is connected. Back presses walk the page
 * history before leaving the screen.
 */
package com.velvadex.android.activity.web;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.velvadex.android.R;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.auth.Oauth2WebViewHelper;
import com.velvadex.android.config.url.WebViewUrlBuilder;
import com.velvadex.android.support.SupportManager;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The account's privacy center pages on the web site (delete account, privacy help, the age gate's
 * ineligible page), loaded with the signed-in user's token. Opened without arguments it shows the
 * delete account page.
 */
@AndroidEntryPoint
public class DeleteAccountWebViewFragment extends Hilt_DeleteAccountWebViewFragment {
    /**
     * Bundle keys written by createArgs. Each reader has its own default for when a key, or the
     * whole bundle, is missing.
     */
    static final String ARG_PATH = "path";
    static final String ARG_ANALYTICS_KEY = "analyticsKey";
    static final String ARG_SHOW_TOP_BAR = "showTopBar";
    static final String ARG_TITLE = "titleRes";
    static final String ARG_LOCK_NAVBAR = "lockNavbar";
    /** The help centre's contact form: opened as the app's own support screen instead. */
    static final String CONTACT_US_PATH = "/requests/new";

    /**
     * Set by the Hilt base class when the fragment attaches, so these fields are null before
     * onAttach.
     */
    @Inject
    Oauth2WebViewHelper oauth2WebViewHelper;
    @Inject
    WebViewUrlBuilder urlBuilder;
    @Inject
    SupportManager supportManager;
    @Inject
    ConnectivityManager connectivityManager;

    private WebView webView;

    public static Bundle createArgs(String path, String analyticsKey, boolean showTopBar, int titleRes, boolean lockNavbar) {
        Bundle args = new Bundle();
        args.putString(ARG_PATH, path);
        args.putString(ARG_ANALYTICS_KEY, analyticsKey);
        args.putBoolean(ARG_SHOW_TOP_BAR, showTopBar);
        args.putInt(ARG_TITLE, titleRes);
        args.putBoolean(ARG_LOCK_NAVBAR, lockNavbar);
        return args;
    }

    public static void showPrivacyCenter(HostActivity activity, String path, String analyticsKey, boolean showTopBar, int titleRes, boolean lockNavbar) {
        activity.show(DeleteAccountWebViewFragment.class, createArgs(path, analyticsKey, showTopBar, titleRes, lockNavbar), false);
    }

    @Override
    public String getAnalyticsKey() {
        Bundle args = getArguments();
        // With arguments but no analytics key this returns null; the default applies only when
        // there are no arguments at all.
        return args != null ? args.getString(ARG_ANALYTICS_KEY) : "delete_account";
    }

    /** The page asked for: the privacy center path in the current environment, else the delete account page. */
    String getPageUrl() {
        Bundle args = getArguments();
        String path = args != null ? args.getString(ARG_PATH) : null;
        return path != null ? urlBuilder.getUrlForCurrentEnvironment(path) : urlBuilder.getAccountDeleteUrl();
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.webviewwindow, container, false);
        // An empty bundle makes every read below fall back to its default: the delete account
        // title, the app bar and bottom nav shown, and navigation not locked.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        HostActivity hostActivity = getHostActivity();
        hostActivity.setContentTitle(getString(args.getInt(ARG_TITLE, R.string.delete_account)));
        // Hiding only goes one way here; a true value leaves the bars as the host already has
        // them.
        if (!args.getBoolean(ARG_SHOW_TOP_BAR, true)) {
            hostActivity.setShowAppBar(false);
            hostActivity.setShowBottomNav(false);
        }
        if (args.getBoolean(ARG_LOCK_NAVBAR, false)) {
            hostActivity.setNavigationLocked(true);
        }

        webView = v.findViewById(R.id.wvWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true on both paths keeps the WebView from loading the URL itself, so
                // each navigation goes through loadUrlWithAuth. The match is a substring test, so
                // the contact path anywhere in the URL, query string included, opens the support
                // screen instead.
                if (url.contains(CONTACT_US_PATH)) {
                    supportManager.showSupportScreen(getHostActivity());
                    return true;
                }
                oauth2WebViewHelper.loadUrlWithAuth(view, url);
                return true;
            }
        });

        // When offline, only a toast is shown and nothing is loaded; this check runs once, when
        // the view is created.
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            Toast.makeText(getActivity(), R.string.noInternet, Toast.LENGTH_LONG).show();
        } else {
            oauth2WebViewHelper.loadUrlWithAuth(webView, getPageUrl());
        }
        return v;
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the press by stepping back in the page history; returning false
        // lets the host handle it.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroySafe() {
        if (webView != null) {
            // Stops any load in progress and drops the client, so late navigation callbacks no
            // longer reach this destroyed fragment.
            webView.stopLoading();
            webView.setWebViewClient(null);
        }
    }
}
