/*
 * Shared base for consent-screen controllers. It turns text views into underlined links that open
 * the privacy policy, terms of use or about page. Its listeners log an analytics event tagged with
 * the screen name and then show a web view. Protected setters that return this let subclasses
 * chain the storing of the consents layout, inflater and loading indicator. Context, analytics and
 * the consents manager are injected, and both inner listener classes read screenName and cast the
 * injected context to HostActivity.
 */
package com.velvadex.android.activity.dataprivacy

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.velvadex.android.R
import com.velvadex.android.activity.WebViewFragment
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.BaseController
import com.velvadex.android.dataprivacy.DataPrivacyConsentsConstants
import com.velvadex.android.dataprivacy.DataPrivacyConsentsManager
import com.velvadex.android.ui.widget.TextView
import javax.inject.Inject

abstract class BaseConsentController: BaseController() {

    @Inject
    internal lateinit var context: Context

    @Inject
    internal lateinit var analytics: AnalyticsManager

    @Inject
    internal lateinit var dataPrivacyConsentsManager: DataPrivacyConsentsManager

    /**
     * These four are lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var consentsLayout: LinearLayout
    internal lateinit var layoutInflater: LayoutInflater
    internal lateinit var loadingIndicator: ProgressBar
    /**
     * There is no setter for this here, yet every tracked click reads it, so it must be assigned
     * before a link or learn-more tap.
     */
    internal lateinit var screenName: String

    /**
     * OR-ing in UNDERLINE_TEXT_FLAG keeps the view's existing paint flags. Returning this lets the
     * three link setters be chained.
     */
    fun setAboutUaTextView(aboutUaTextView: TextView): BaseConsentController {
        aboutUaTextView.apply {
            setOnClickListener(LinkClickListener(DataPrivacyConsentsConstants.Hyperlinks.ABOUT))
            paintFlags = aboutUaTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        return this
    }

    protected fun setConsentsLayoutView(consentsLayout: LinearLayout): BaseConsentController {
        this.consentsLayout = consentsLayout
        return this
    }

    protected fun setLayoutInflater(layoutInflater: LayoutInflater): BaseConsentController {
        this.layoutInflater = layoutInflater
        return this
    }

    protected fun setLoadingIndicator(loadingIndicator: ProgressBar): BaseConsentController {
        this.loadingIndicator = loadingIndicator
        return this
    }

    fun setPrivacyPolicyTextView(privacyPolicyTextView: TextView): BaseConsentController {
        privacyPolicyTextView.apply {
            setOnClickListener(LinkClickListener(DataPrivacyConsentsConstants.Hyperlinks.PRIVACY))
            paintFlags = privacyPolicyTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        return this
    }

    fun setTermsOfUseTextView(termsOfUseTextView: TextView): BaseConsentController {
        termsOfUseTextView.apply {
            setOnClickListener(LinkClickListener(DataPrivacyConsentsConstants.Hyperlinks.TERMS_OF_USE))
            paintFlags = termsOfUseTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        return this
    }

    inner class LinkClickListener(internal var type: DataPrivacyConsentsConstants.Hyperlinks) : View.OnClickListener {

        /**
         * Privacy and terms taps log an event before opening the page, while ABOUT opens without
         * logging. Every branch casts context to HostActivity, which throws ClassCastException if
         * the injected context is some other type.
         */
        override fun onClick(textView: View) {
                when (type) {
                    DataPrivacyConsentsConstants.Hyperlinks.PRIVACY -> {
                        analytics.trackGenericEvent("privacy_policy_tapped",
                                AnalyticsManager.mapOf("screen_name", screenName))
                        WebViewFragment.showPrivacyPolicyIntent(context as HostActivity, true)
                    }
                    DataPrivacyConsentsConstants.Hyperlinks.TERMS_OF_USE -> {
                        analytics.trackGenericEvent("terms_tapped",
                                AnalyticsManager.mapOf("screen_name", screenName))
                        WebViewFragment.showTermsOfUseIntent(context as HostActivity, true)
                    }
                    DataPrivacyConsentsConstants.Hyperlinks.ABOUT -> WebViewFragment.showAboutUnderArmourIntent(context as HostActivity, true)
                }
            }
    }

    /**
     * Opens url in a web view titled with the learnMore string and records which consentId the
     * user asked about.
     */
    protected inner class ConsentDetailClickListener(private val url: String, private val consentId: String) : View.OnClickListener {

        override fun onClick(v: View) {
            analytics.trackGenericEvent("learnmore_tapped",
                    AnalyticsManager.mapOf("consent_learned", consentId,
                            "screen_name", screenName))

            // BACK_IN_WEBVIEW_STACK sets the back key to navigate within the web view's own
            // history, as its name indicates.
            val args = WebViewFragment.createArgs(url,
                    context.getString(R.string.learnMore),
                    true, WebViewFragment.BackKeyAction.BACK_IN_WEBVIEW_STACK, WebViewFragment.MenuKeyAction.DEFAULT_MENU,
                    true, true, null, true)

            (context as HostActivity).show(WebViewFragment::class.java, args, false)
        }
    }
}
