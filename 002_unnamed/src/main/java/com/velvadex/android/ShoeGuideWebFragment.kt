/*
 * Shows a web guide page in a WebView, using a URL passed in fragment arguments or else a fixed
 * fallback address. Callers build the URL with getLocalizedUrl and wrap it with createArgs.
 * onCreateSafe reads that bundle, and onCreateViewSafe inflates the layout, sets up the host
 * toolbar and loads the page. Leaving with the up button or back records a "dismissed" event
 * before the base class handles it. The view binding only exists between view creation and
 * onDestroyView.
 */
package com.velvadex.android

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.databinding.WebViewFragmentBinding

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import com.velvadex.android.config.BaseFragment

@AndroidEntryPoint
class ShoeGuideWebFragment : BaseFragment() {

    private var _binding: WebViewFragmentBinding? = null

    /**
     * Throws if read outside the view lifecycle, because _binding is null before inflation and
     * after onDestroyView.
     */
    private val binding get() = _binding!!
    private var shoeGuideUrlToLoad: String? = "https://static.workoutapp.example/connected-workout-guide/"

    override fun inject() {
        fragmentComponent.inject(this)
    }

    override fun getAnalyticsKey(): String = "workout_guide"

    override fun onCreateSafe(savedInstanceState: Bundle?) {
        arguments?.let {
            // Any arguments bundle replaces the fallback URL. If the key is missing, getString
            // gives null and setUpCacheableWebView then loads nothing.
            shoeGuideUrlToLoad = it.getString("ShoeGuideUrlTag")
        }
    }

    override fun onCreateViewSafe(
        inflater: LayoutInflater, container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        _binding = WebViewFragmentBinding.inflate(inflater, container, false)
        getHostActivity()?.let {
            it.setContentLogo(R.drawable.ua_logo_black)
            it.getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
            it.getSupportActionBar()?.show()
        }
        // Must come after inflation, since it reads binding.webViewMain.
        setUpCacheableWebView()
        return binding.root
    }

    override fun onOptionsItemSelectedSafe(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            analytics.trackGenericEvent("dismissed",
                AnalyticsManager.mapOf("screen_name", "workout_guide"))
        }
        return super.onOptionsItemSelectedSafe(item)
    }

    override fun onBackPressed(): Boolean {
        analytics.trackGenericEvent("dismissed",
            AnalyticsManager.mapOf("screen_name", "workout_guide"))
        return super.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding leaves the fragment holding no view references once its view is
        // gone.
        _binding = null
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setUpCacheableWebView() {
        val settings = binding.webViewMain.getSettings()
        settings.javaScriptEnabled = true

        // A cached copy is used whenever one exists, even if stale; the network is only used on a
        // cache miss.
        settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        binding.webViewMain.setWebChromeClient(WebChromeClient())
        // With a plain WebViewClient set, links open inside this WebView instead of being handed
        // to another app.
        binding.webViewMain.setWebViewClient(WebViewClient())

        settings.defaultTextEncodingName = "utf-8"
        shoeGuideUrlToLoad?.let { binding.webViewMain.loadUrl(it) }
    }

    companion object {

        /**
         * The key must match the one read in onCreateSafe.
         */
        fun createArgs(url: String?) = Bundle().apply {
            putString("ShoeGuideUrlTag", url)
        }

        /**
         * Example: a German locale with CADENCE gives the base URL + "de-de" +
         * "/wkoGuide_fsa_gct.html#cadence". DEFAULT adds no anchor.
         */
        fun getLocalizedUrl(local: Locale, anchor: ContentAnchorType): String {
            return getUrl(local,
                "https://guides.workoutapp.example/connected-workout-guide/",
                "/wkoGuide_fsa_gct.html"
            ) + anchor.anchor
        }

        private fun getUrl(locale: Locale, baseUrl: String, endUrl: String): String {
            val languageCode = locale.language.lowercase()
            // Only the language picks the code, except Chinese, where country TW gives zh-tw and
            // any other country gives zh-cn. Both "id" and "in" map to in-id, and unmatched
            // languages fall back to en-us.
            val localeCode = when (languageCode) {
                "da" -> "da-da"
                "de" -> "de-de"
                "es" -> "es-es"
                "fr" -> "fr-fr"
                "id", "in" -> "in-id"
                "it" -> "it-it"
                "ja" -> "ja-jp"
                "ko" -> "ko-kr"
                "pl" -> "pl-pl"
                "pt" -> "pt-br"
                "ru" -> "ru-ru"
                "zh" -> if (locale.country.lowercase() == "tw") "zh-tw" else "zh-cn"
                else -> "en-us"
            }
            return baseUrl + localeCode + endUrl
        }
    }
}
