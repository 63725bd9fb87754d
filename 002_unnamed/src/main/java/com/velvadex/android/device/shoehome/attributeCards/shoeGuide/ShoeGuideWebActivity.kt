/*
 * Shows a shoe guide web page inside a WebView. The URL comes from a format string filled with a
 * language derived from the device locale. A WebViewClient switches among loading, web and error
 * panels as the page starts, finishes or fails, and a retry button reloads the page. Both back
 * presses and the toolbar's navigation icon go through the back dispatcher, which logs an
 * analytics event and finishes the activity.
 */
package com.velvadex.android.device.shoehome.attributeCards.shoeGuide

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.velvadex.android.R
import com.velvadex.android.databinding.ActivityAtlasShoeGuideBinding
import com.velvadex.android.device.LocaleUtils
import java.util.Locale
import unnamed.AnalyticsEvents2
import unnamed.Logger3
import com.ua.logging.tags.UaLogTags
import unnamed.OnBackPressedCallback
import unnamed.SupportActionBarHost

class ShoeGuideWebActivity : SupportActionBarHost() {

    companion object {
        private const val TAG = "ShoeGuideWebActivity"

        /**
         * String.format puts the language code into the shoe_guide_url resource, which must have a
         * matching placeholder.
         */
        fun getLocalizedUrl(context: Context): String {
            val language = LocaleUtils.getWebSiteLanguageFromDeviceLocale(Locale.getDefault())
            return String.format(context.getString(R.string.shoe_guide_url), language)
        }
    }

    private lateinit var binding: ActivityAtlasShoeGuideBinding
    private lateinit var localizedUrl: String
    /**
     * Keeps the insets listener from adding the same insets to the padding more than once.
     */
    private var handledInsets = false

    /**
     * localizedUrl is lateinit, so it must be assigned before loadWebView reads it. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAtlasShoeGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpWindowInsets()

        binding.atlasShoeGuideRetryButton.setOnClickListener(ShoeGuideRetryClickListener())
        localizedUrl = getLocalizedUrl(applicationContext)

        setupToolbar()
        loadWebView()
        registerOnBackPressedCallback()
    }

    /**
     * The retry button also calls this. Each call installs a new ShoeGuideWebClient, whose error
     * flag starts false, so a successful retry can show the web panel again.
     */
    private fun loadWebView() {
        binding.atlasShoeGuideWebview.apply {
            settings.javaScriptEnabled = true
            // LOAD_CACHE_ELSE_NETWORK uses a cached copy even if it is stale, and goes to the
            // network only when no copy is cached.
            settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            webChromeClient = WebChromeClient()
            webViewClient = ShoeGuideWebClient()
            loadUrl(localizedUrl)
        }
    }

    /**
     * Tied to this activity's lifecycle. Enabled from the start, so every back press logs
     * shoe_guide_exit and then finishes.
     */
    private fun registerOnBackPressedCallback() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    AnalyticsEvents2.trackEvent("shoe_guide_exit", "screen_name", "shoe_guide")
                    finish()
                }
            }
        )
    }

    /**
     * The insets listener can run more than once. Returning CONSUMED stops the insets from
     * reaching child views, so only the root's padding takes them.
     */
    private fun setUpWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insetsCompat ->
            val insets = insetsCompat.getInsets(527)

            // The insets are added to the padding only once
            if (!handledInsets) {
                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop + insets.top,
                    view.paddingRight,
                    view.paddingBottom + insets.bottom
                )
                handledInsets = true
            }

            WindowInsetsCompat.CONSUMED
        }
    }

    private fun setupToolbar() {
        binding.shoeToolbar.root.apply {
            title = ""
            setLogo(R.drawable.ua_record_black)
            setNavigationIcon(R.drawable.back_arrow)
            setNavigationOnClickListener(ShoeGuideToolbarNavListener())
        }
    }

    /**
     * The three panels are exclusive: each show method hides the other two.
     */
    private fun showErrorUi() {
        binding.atlasShoeGuideWebviewUi.visibility = View.GONE
        binding.atlasShoeGuideLoadingUi.visibility = View.GONE
        binding.atlasShoeGuideConnectionErrorUi.visibility = View.VISIBLE
    }

    private fun showLoadingUi() {
        binding.atlasShoeGuideWebviewUi.visibility = View.GONE
        binding.atlasShoeGuideConnectionErrorUi.visibility = View.GONE
        binding.atlasShoeGuideLoadingUi.visibility = View.VISIBLE
    }

    private fun showWebUi() {
        binding.atlasShoeGuideConnectionErrorUi.visibility = View.GONE
        binding.atlasShoeGuideLoadingUi.visibility = View.GONE
        binding.atlasShoeGuideWebviewUi.visibility = View.VISIBLE
    }

    inner class ShoeGuideToolbarNavListener : View.OnClickListener {
        /**
         * Goes through the dispatcher so the toolbar gets the same analytics and finish as the
         * system back press.
         */
        override fun onClick(v: View) = onBackPressedDispatcher.onBackPressed()
    }

    inner class ShoeGuideRetryClickListener : View.OnClickListener {
        override fun onClick(v: View) = loadWebView()
    }

    inner class ShoeGuideWebClient : WebViewClient() {
        /**
         * Stays true for the lifetime of this client instance after any load error, so later page
         * finishes do not cover the error panel.
         */
        private var error = false

        /**
         * Each page start, including the first one, switches to the loading panel.
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showLoadingUi()
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)

            if (!error) {
                showWebUi()
            }
        }

        /**
         * Logs the error description and URL, then sets the flag before showing the error panel,
         * so the onPageFinished that follows keeps the error panel visible.
         */
        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            Logger3.e(
                listOf(UaLogTags.GENERAL),
                TAG,
                "Error loading Shoe Guide web view: $description Url: $failingUrl"
            )
            error = true
            showErrorUi()
        }
    }
}
