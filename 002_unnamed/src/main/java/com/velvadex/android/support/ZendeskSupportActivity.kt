/*
 * Opens the help centre's article pages inside the host activity by showing a web view fragment
 * with fixed arguments, so no new activity is launched.
 */
package com.velvadex.android.support

import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.web.WebViewFragment

/**
 * The help centre's articles (the help menu's FAQ entry), shown in the host's web view.
 */
object ZendeskSupportActivity {
    /**
     * The help centre's article index is the page the web view loads first.
     */
    private const val HELP_CENTER_URL = "https://help.fitnessapp.example/hc/en-us"

    @JvmStatic
    fun startActivity(hostActivity: HostActivity) {
        // The page title comes from the faqs string resource, and "help_faq" goes with the other
        // fixed arguments.
        hostActivity.show(
            WebViewFragment::class.java,
            WebViewFragment.createArgs(
                HELP_CENTER_URL, hostActivity.getString(R.string.faqs), true,
                WebViewFragment.BackKeyAction.BACK_IN_WEBVIEW_STACK, WebViewFragment.MenuKeyAction.DEFAULT_MENU,
                true, false, "help_faq", false
            )
        )
    }
}
