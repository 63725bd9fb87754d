/*
 * Builds the debug settings screen in code as a vertical list of two buttons. One opens the API
 * environment picker with the injected switcher; the other asks the host activity to show the deep
 * links test screen.
 */
package com.velvadex.android.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.velvadex.android.activity.debugsettings.DeeplinksTestFragment
import com.velvadex.android.config.environment.ApiEnvironmentSwitchDialogs
import com.velvadex.android.config.environment.ApiEnvironmentSwitcher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.DebugSettingsFragmentBase

/**
 * The debug settings screen (opened by nine quick taps on the forgotten-password and settings screens).
 * Its API environment entry (the picker of [ApiEnvironmentSwitchDialogs]) and its deep links test entry
 * ([DeeplinksTestFragment]) are written.
 */
@AndroidEntryPoint
class DebugSettingsFragment : DebugSettingsFragmentBase() {

    /**
     * Set by Hilt when the fragment attaches, so it is ready by the time the view is created and
     * the button label reads it.
     */
    @Inject
    lateinit var apiEnvironmentSwitcher: ApiEnvironmentSwitcher

    override fun getAnalyticsKey(): String = "debug_settings"

    override fun isAuthRequired(): Boolean = false

    /**
     * No layout resource is used; container and savedInstanceState are ignored, and the returned
     * layout is left for the fragment to attach.
     */
    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayout(inflater.context)
        layout.orientation = LinearLayout.VERTICAL
        val environmentButton = Button(inflater.context)
        // The label is read once when the view is built, so after another environment is picked it
        // shows the old key until the view is created again.
        environmentButton.text = "API environment: ${apiEnvironmentSwitcher.currentEnvironmentKey}"
        environmentButton.setOnClickListener {
            ApiEnvironmentSwitchDialogs.showPicker(requireActivity(), apiEnvironmentSwitcher)
        }
        layout.addView(environmentButton)
        val deepLinksButton = Button(inflater.context)
        deepLinksButton.text = "Deep links"
        // With no host activity the safe call skips the click. The deep links screen gets an empty
        // Bundle as its arguments.
        deepLinksButton.setOnClickListener { hostActivity?.show(DeeplinksTestFragment::class.java, Bundle()) }
        layout.addView(deepLinksButton)
        return layout
    }

    companion object {
        @JvmStatic
        fun createArgs(): Bundle = Bundle()
    }
}
