/*
 * Sets up the login landing screen: it inflates the layout, hides the host's app bar and bottom
 * navigation, and sends the log-in and sign-up buttons to their fragments while tracking each tap.
 * In non-release builds an environment button shows the current API environment key and opens a
 * picker. System-bar insets arrive through handleWindowInsets and are stored in a field.
 * adjustViewForWindowInsets then pushes the environment button down and the log-in button up by
 * those insets. It measures from the layout margins captured the first time, so repeated inset
 * callbacks never stack.
 */
package com.velvadex.android.activity.login

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

import com.velvadex.android.R
import com.velvadex.android.activity.core.display.WindowInsetHandler
import com.velvadex.android.activity.login.view.LoginFragment
import com.velvadex.android.activity.login.view.SignUpFragment
import com.velvadex.android.common.KeyboardLayoutAdjustment
import com.velvadex.android.config.AppConfig
import com.velvadex.android.config.environment.ApiEnvironmentSwitchDialogs
import com.velvadex.android.config.environment.ApiEnvironmentSwitcher
import com.velvadex.android.device.DeviceManagerWrapper
import com.fennora.baselayer.component.button.Button

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class LoginIntroFragment : Hilt_LoginIntroFragment(), WindowInsetHandler {

    @Inject
    lateinit var keyboardLayoutAdjustment: KeyboardLayoutAdjustment

    @Inject
    lateinit var apiEnvironmentSwitcher: ApiEnvironmentSwitcher

    @Inject
    lateinit var config: AppConfig

    @Inject
    lateinit var deviceManagerWrapper: DeviceManagerWrapper

    /**
     * Latest system-bar insets. While this is null, adjustViewForWindowInsets changes nothing.
     */
    private var systemBarInsets: Insets? = null

    /**
     * The layout's own top margin, captured on the first adjustment. Later adjustments add the
     * insets to this value, not to the margin already shifted.
     */
    private var environmentButtonBaseTopMargin: Int? = null

    /**
     * The log-in button's original bottom margin, kept for the same reason as the top margin
     * above.
     */
    private var loginButtonBaseBottomMargin: Int? = null

    /**
     * A null key, which is also what both button taps pass to trackLoginTapped.
     */
    override fun getAnalyticsKey(): String? {
        return null
    }


    override fun showBottomNavigation(): Boolean {
        return false
    }

    override fun isAuthRequired(): Boolean {
        return false
    }

    override fun isLoginFlowFragment(): Boolean {
        return true
    }

    /**
     * The app bar and bottom navigation are hidden here and again in onActivityCreatedSafe.
     */
    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View? {
        val retVal = inflater.inflate(R.layout.login_intro, container, false)
        hostActivity?.showAppBar = false

        hostActivity?.showBottomNav = false


        // The "existing" and "new" labels tell the two entry buttons apart in tracking.
        retVal.findViewById<Button>(R.id.landing_button_log_in).setOnClickListener { view ->
            analytics.trackLoginTapped("existing", analyticsKey)
            hostActivity?.show(LoginFragment::class.java, LoginFragment.createArgs())
        }

        adjustViewForWindowInsets()

        retVal.findViewById<Button>(R.id.landing_button_sign_up).setOnClickListener { view ->
            analytics.trackLoginTapped("new", analyticsKey)
            hostActivity?.show(SignUpFragment::class.java, SignUpFragment.createArgs())
        }

        val environmentSwitchButton = retVal.findViewById<View>(R.id.landing_button_environment)
        // The cast requires the environment view to be a TextView. In release builds it keeps
        // whatever state the layout gave it.
        setUpEnvironmentButton(environmentSwitchButton as TextView)

        // The image is built with the host activity as its context and handed to the host as a
        // background. adjustViewBounds with CENTER_CROP fills the area while keeping the image's
        // aspect ratio.
        val image = ImageView(hostActivity)
        image.setImageResource(R.drawable.bg_login_intro)
        image.adjustViewBounds = true
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        hostActivity?.addSpecialBackgroundView(image)

        return retVal
    }


    override fun onActivityCreatedSafe(savedInstanceState: Bundle?) {
        // Navigation stays locked while this screen is shown.
        hostActivity?.isNavigationLocked = true

        hostActivity?.showAppBar = false

        hostActivity?.showBottomNav = false

        hostActivity?.setDarkSystemUI()

        // Keyboard adjustment is attached to the host's root content frame, not to this fragment's
        // view.
        keyboardLayoutAdjustment.init(hostActivity, hostActivity?.findViewById<View>(R.id.root_content_frame))
    }

    private fun setUpEnvironmentButton(button: TextView) {
        // Release builds return before the button is made visible or given a click listener.
        if (config.isRelease()) {
            return
        }
        val currentEnv = apiEnvironmentSwitcher.currentEnvironmentKey
        button.visibility = View.VISIBLE
        button.text = currentEnv
        button.contentDescription = "API environment $currentEnv, switch environment"
        // Any key other than "prod" gets the fixed tint. For example, "staging" is tinted, while
        // "prod" keeps the default background.
        if (currentEnv != "prod") {
            button.backgroundTintList = ColorStateList.valueOf(0xFFE65100.toInt())
        }
        button.setOnClickListener {
            // The picker receives the switcher itself, so the chosen environment is applied there.
            ApiEnvironmentSwitchDialogs.showPicker(requireActivity(), apiEnvironmentSwitcher)
        }
    }

    companion object {
        fun createArgs(): Bundle {
            return Bundle()
        }
    }

    /**
     * The insets are stored before adjusting, because adjustViewForWindowInsets reads them only
     * from the field.
     */
    override fun handleWindowInsets(v: View, insets: WindowInsetsCompat) {
        // 519 is the combined inset type mask requested for the system bars
        val bars: Insets = insets.getInsets(519)
        systemBarInsets = bars
        this.adjustViewForWindowInsets()
    }

    private fun adjustEnvironmentButtonForWindowInsets(insets: Insets) {
        view?.findViewById<TextView>(R.id.landing_button_environment)?.let {
            // A hidden button is left alone, so no base margin is ever captured for it.
            if (it.visibility == View.VISIBLE) {
                val layoutParams = it.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    // The layout's own margin is remembered once so insets are not added repeatedly
                    val baseTopMargin = environmentButtonBaseTopMargin ?: layoutParams.topMargin.also { value ->
                        environmentButtonBaseTopMargin = value
                    }
                    // For example, a base of 16 and an insets.top of 24 give 40. A later callback
                    // with the same inset computes 40 again, finds it equal, and skips the
                    // reassignment.
                    val updatedTopMargin = baseTopMargin + insets.top
                    if (layoutParams.topMargin != updatedTopMargin) {
                        layoutParams.topMargin = updatedTopMargin
                        // Reassigning layoutParams makes the view lay itself out again with the
                        // new margin.
                        it.layoutParams = layoutParams
                    }
                }
            }
        }
    }

    private fun adjustViewForWindowInsets() {
        systemBarInsets?.let { safeInsets ->
            adjustEnvironmentButtonForWindowInsets(safeInsets)
            view?.findViewById<Button>(R.id.landing_button_log_in)?.let {
                val layoutParams = it.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    val baseBottomMargin =
                        loginButtonBaseBottomMargin ?: layoutParams.bottomMargin.also { value ->
                            loginButtonBaseBottomMargin = value
                        }
                    // For example, a base of 24 and an insets.bottom of 48 give a bottom margin of
                    // 72.
                    val updatedBottomMargin = baseBottomMargin + safeInsets.bottom
                    if (layoutParams.bottomMargin != updatedBottomMargin) {
                        layoutParams.bottomMargin = updatedBottomMargin
                        it.layoutParams = layoutParams
                    }
                }
            }
        }
    }
}
