/*
 * Shows the shoe guide web page in a WebView, using three panels (loading, error with a retry
 * button, and the page itself); each show method makes exactly one of them visible. onCreate finds
 * the views, computes the localized URL once and starts a load. The web client then switches
 * panels as the page starts, fails or finishes, and retry reruns the same load. Leaving by back
 * press or by the toolbar's navigation icon records an exit analytics event.
 */
package com.ua.qualevel.ui.shoehome.attributeCards.shoeGuide;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ua.qualevel.core.analytics.AtlasAnalyticsUtil;
import com.ua.qualevel.ui.LocaleUtils;
import com.ua.qualevel.ui.R;
import com.ua.dalnelia.DeviceLog;
import com.ua.logging.tags.UaLogTags;

import java.util.Collections;
import java.util.Locale;

public class AtlasShoeGuideWebActivity extends AppCompatActivity
{
    private static final String TAG = AtlasShoeGuideWebActivity.class.getSimpleName();

    private View webViewUi;
    private View errorUi;
    private View loadingUi;

    private WebView webView;
    private Toolbar toolbar;
    private Button retryButton;

    private String localizedUrl;

    /**
     * Fills the format placeholder in the shoe guide URL resource with the site language that
     * LocaleUtils derives from the device's default locale. It is static, so other code can build
     * the same URL from any context.
     */
    public static String getLocalizedUrl(Context context)
    {
        String defaultLanguage = LocaleUtils.INSTANCE.getWebSiteLanguageFromDeviceLocale(Locale.getDefault());
        return String.format(context.getString(R.string.shoe_guide_url), defaultLanguage);
    }

    private void loadWebView()
    {
        webView.getSettings().setJavaScriptEnabled(true);
        // Cached content is used whenever it is present, even if stale, and the network is used
        // only when nothing is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.setWebChromeClient(new WebChromeClient());
        // Each load gets a fresh client whose error flag starts false, so a retry after a failure
        // can reach the web panel again.
        webView.setWebViewClient(new ShoeGuideWebClient());
        webView.loadUrl(localizedUrl);
    }

    private void setupToolbar()
    {
        toolbar.setTitle("");
        toolbar.setLogo(R.drawable.ua_record_black);
        toolbar.setNavigationIcon(R.drawable.back_arrow);
        toolbar.setNavigationOnClickListener(new ShoeGuideToolbarNavListener());
    }

    private void showErrorUi()
    {
        webViewUi.setVisibility(View.GONE);
        loadingUi.setVisibility(View.GONE);
        errorUi.setVisibility(View.VISIBLE);
    }

    private void showLoadingUi()
    {
        webViewUi.setVisibility(View.GONE);
        errorUi.setVisibility(View.GONE);
        loadingUi.setVisibility(View.VISIBLE);
    }

    private void showWebUi()
    {
        errorUi.setVisibility(View.GONE);
        loadingUi.setVisibility(View.GONE);
        webViewUi.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        AtlasAnalyticsUtil.trackAnalytics("atlasGeneric", "shoe_guide_exit", "screen_name", "shoe_guide");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atlas_shoe_guide);

        webViewUi = findViewById(R.id.atlas_shoe_guide_webview_ui);
        errorUi = findViewById(R.id.atlas_shoe_guide_connection_error_ui);
        loadingUi = findViewById(R.id.atlas_shoe_guide_loading_ui);
        webView = findViewById(R.id.atlas_shoe_guide_webview);
        toolbar = findViewById(R.id.atlas_toolbar);
        retryButton = findViewById(R.id.atlas_shoe_guide_retry_button);

        retryButton.setOnClickListener(new ShoeGuideRetryClickListener());
        localizedUrl = getLocalizedUrl(getApplicationContext());

        setupToolbar();
        loadWebView();
    }

    private class ShoeGuideToolbarNavListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            onBackPressed();
        }
    }

    private class ShoeGuideWebClient extends WebViewClient
    {
        /**
         * Once set, this stays true for the life of this client. Because onPageFinished still runs
         * after a failed load, the flag stops it from covering the error panel with the broken
         * page.
         */
        private boolean error;

        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);
            if(!error)
            {
                showWebUi();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);
            // This also hides the error panel, so a retry shows the loading panel until the new
            // load finishes or fails.
            showLoadingUi();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
        {
            super.onReceivedError(view, errorCode, description, failingUrl);
            DeviceLog.error(Collections.singletonList(UaLogTags.GENERAL), TAG,
                    "Error loading Shoe Guide web view: " + description + " Url: " + failingUrl);
            error = true;
            showErrorUi();
        }
    }

    private class ShoeGuideRetryClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            loadWebView();
        }
    }
}
