/*
 * Lets the user request a password-reset email and reports the outcome in dialogs. The address is
 * sent to ForgotPasswordViewModel either from the keyboard's send action or from the submit
 * button. The fragment observes resetPasswordState to toggle the progress indicator and submit
 * button. After each outcome it clears that state, and on success it closes the screen once the
 * dialog's OK is pressed. The view model must be created in onActivityCreatedSafe before any
 * submit, since the click listeners read the lateinit viewModel when they run. Two hidden tap
 * gestures open the debug settings and the device debug tool.
 */
package com.velvadex.android.activity.login.view

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider

import com.velvadex.android.R
import com.velvadex.android.activity.login.viewmodel.ForgotPasswordState
import com.velvadex.android.activity.login.viewmodel.ForgotPasswordViewModel
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.MmfSystemTime
import com.velvadex.android.config.BaseFragment
import com.velvadex.android.debug.DebugSettingsFragment
import com.velvadex.android.device.ShoeUiManager
import com.velvadex.android.device.debugtool.ShoeDebugToolActivity
import com.velvadex.android.device.debugtool.ShoeDebugToolEnabledUtil
import com.velvadex.android.ui.widget.Button
import com.velvadex.android.ui.widget.EditText
import com.velvadex.core.di.viewmodel.ViewModelFactory

import javax.inject.Inject

import kotlin.jvm.JvmStatic

class OldForgotPasswordFragment : BaseFragment() {

    private lateinit var viewModel: ForgotPasswordViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var mmfSystemTime: MmfSystemTime

    /**
     * Also passed to analytics as the screen key when a contact-support tap is tracked.
     */
    override fun getAnalyticsKey(): String {
        return "forgot_password"
    }

    /**
     * Decided once in onCreateSafe; when false, setupDebugToolViews does nothing on any resume.
     */
    private var shouldShowDebugTool: Boolean = false
    /**
     * Refreshed on every resume and read by DevicesDebugToolClickListener to decide whether one
     * tap is enough.
     */
    private var isDebugToolEnabled: Boolean = false

    /**
     * Belongs to the host activity's toolbar, not to this fragment's layout, and stays null if
     * there was no host when the view was created.
     */
    private var titleTextView: TextView? = null

    /**
     * Set on each submit so the success message names the address that was sent, even if the field
     * was edited while the request was in flight.
     */
    private var submittedEmail: String? = null

    private fun initializeObservers() {
        // Bound to viewLifecycleOwner, so a recreated view registers a fresh observer and drops
        // the old one.
        viewModel.resetPasswordState.observe(viewLifecycleOwner) { state ->
            when (state) {
                ForgotPasswordState.COMPLETE -> {
                    requireView().findViewById<LinearLayout>(R.id.forgotPasswordIndicator)?.visibility = View.INVISIBLE
                    requireView().findViewById<Button>(R.id.submit)?.isEnabled = true
                    // The address is the one kept when the request was sent. The field is read only
                    // when no address was kept for this fragment instance.
                    val successString = getString(R.string.confirmResetPassword, submittedEmail ?: requireView().findViewById<EditText>(R.id.email).text.toString())
                    showNextStepDialog(successString, MyDialogOnClickListener())
                    viewModel.clearResetPasswordState()
                }
                // Like the other outcomes, this state is cleared, so a recreated view does not show
                // the error dialog again.
                ForgotPasswordState.INVALID_EMAIL -> {
                    requireView().findViewById<LinearLayout>(R.id.forgotPasswordIndicator)?.visibility = View.INVISIBLE
                    requireView().findViewById<Button>(R.id.submit)?.isEnabled = true
                    showErrorDialog(getString(R.string.somethingDoesntLookRight), getString(R.string.emailRequired))
                    viewModel.clearResetPasswordState()
                }
                ForgotPasswordState.NO_NETWORK -> {
                    requireView().findViewById<LinearLayout>(R.id.forgotPasswordIndicator)?.visibility = View.INVISIBLE
                    requireView().findViewById<Button>(R.id.submit)?.isEnabled = true
                    showErrorDialog(getString(R.string.reportIssueFailed), getString(R.string.network_error_dialog_title))
                    viewModel.clearResetPasswordState()
                }
                // This state is not cleared, so the indicator stays visible and the button stays
                // disabled until the view model reports an outcome.
                ForgotPasswordState.IN_FLIGHT -> {
                    requireView().findViewById<LinearLayout>(R.id.forgotPasswordIndicator)?.visibility = View.VISIBLE
                    requireView().findViewById<Button>(R.id.submit)?.isEnabled = false
                    hostActivity?.hideKeyboard()
                }
                else -> {
                    // Any other value, including null, is only logged, and the UI is left as it
                    // is.
                    MmfLogger.debug(ForgotPasswordFragment::class.java, "Unsupported forgot password state ${state?.name}")
                }
            }
        }
    }

    override fun isAuthRequired(): Boolean {
        return false
    }

    override fun inject() {
        fragmentComponent.inject(this)
    }

    override fun onCreateSafe(savedInstanceState: Bundle?) {
        super.onCreateSafe(savedInstanceState)
        // Checked once per fragment instance; a change in rollout after creation is not picked up
        // until the fragment is recreated.
        shouldShowDebugTool = ShoeDebugToolEnabledUtil.isAtlasDebugToolAvailable(ShoeUiManager.atlasRolloutManager)
    }

    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.old_fragment_forgot_password, container, false).also {
            // The title is looked up on the host toolbar so the debug-tool listener can be
            // attached to it later.
            hostActivity?.let { host -> titleTextView = host.toolbar.findViewById(R.id.toolbarMainTitle) }
        }
    }

    /**
     * Runs on every resume, so the debug message and the title listener are rebuilt after
     * returning from the debug tool.
     */
    override fun onResumeSafe() {
        setupDebugToolViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreatedSafe(savedInstanceState: Bundle?) {
        super.onActivityCreatedSafe(savedInstanceState)

        // Scoped to this fragment, so the state survives a view recreation within the same
        // fragment.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ForgotPasswordViewModel::class.java)
        initializeObservers()
    }

    override fun onViewCreatedSafe(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreatedSafe(view, savedInstanceState)

        requireView().findViewById<EditText>(R.id.email).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                val email = requireView().findViewById<EditText>(R.id.email).text.toString()
                submittedEmail = email
                // Returning true consumes the send action so the keyboard does not handle it
                // further.
                viewModel.resetPassword(email, appConfig.passwordResetUrl)
                true
            } else {
                false
            }
        }

        // The submit button does the same work as the keyboard send action above.
        requireView().findViewById<Button>(R.id.submit).setOnClickListener(MySubmitOnClickListener())
        requireView().findViewById<com.velvadex.android.ui.widget.TextView>(R.id.contactSupport).setOnClickListener(MyContactSupportOnClickListener())
        requireView().findViewById<com.velvadex.android.ui.widget.TextView>(R.id.reset_password).setOnClickListener(ResetPasswordClickListener())
    }

    private inner class MySubmitOnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            val email = requireView().findViewById<EditText>(R.id.email).text.toString()
            submittedEmail = email
            viewModel.resetPassword(email, appConfig.passwordResetUrl)
        }
    }

    private inner class MyDialogOnClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            // The field is cleared and the success is tracked before the dialog is dismissed and
            // finish() runs.
            requireView().findViewById<EditText>(R.id.email)?.setText(null)

            analytics.trackGenericEvent(AnalyticsManager.EventCategory.ACCOUNT, "reset_password", "success")

            dialog.dismiss()

            finish()
        }
    }

    private inner class ResetPasswordClickListener : View.OnClickListener {
        private var clickCount = 0
        private var clickTime = 0L

        // Nine taps, each within a second of the previous one, open the debug settings
        override fun onClick(v: View) {
            val currentTime = mmfSystemTime.currentTimeMillis()
            // clickTime starts at 0, so the first tap always gives a large difference and sets the
            // count to 1. For example, taps at 0 ms, 400 ms and 900 ms count 1, 2 and 3, and a
            // next tap at 1900 ms resets the count to 1.
            if (currentTime - clickTime < 1000) {
                clickCount++
            } else {
                clickCount = 1
            }

            clickTime = currentTime

            // The check is for exactly 9, so a tenth quick tap does not open the settings a second
            // time.
            if (clickCount == 9)
                hostActivity?.show(DebugSettingsFragment::class.java, DebugSettingsFragment.createArgs())
        }
    }

    private fun openDeviceDebugToolFeature() {
         startActivity(ShoeDebugToolActivity.getIntent(requireContext()))
    }

    /**
     * Sets debug tool related views in place i.e. title text view and debug tool message under title
     */
    private fun setupDebugToolViews() {
        //if shouldn't show debug tool, do not set any views and just return.
        if (!shouldShowDebugTool) return

        // Re-read on each resume so the message reflects a toggle made inside the debug tool.
        isDebugToolEnabled = ShoeDebugToolEnabledUtil.isAtlasDebugToolEnabled()

        val devicesDebugToolEnabledTextView: TextView? = requireView().findViewById(R.id.devices_debug_tool_enabled_text_view)
        if (devicesDebugToolEnabledTextView != null) {
            if (isDebugToolEnabled) {
                // The message text comes from the utility and depends on the current context.
                val message = ShoeDebugToolEnabledUtil.getAtlasDebugToolEnabledMessage(context)
                devicesDebugToolEnabledTextView.text = message
                devicesDebugToolEnabledTextView.visibility = View.VISIBLE
            } else {
                devicesDebugToolEnabledTextView.visibility = View.GONE
            }
        }

        // A new listener is created on each resume, which resets the tap count to zero.
        titleTextView?.setOnClickListener(DevicesDebugToolClickListener())
    }

    /**
     * The message comes first and the title second; the callers pass the strings in that order.
     */
    private fun showErrorDialog(message: String, title: String) {
        val dialog =
                AlertDialog.Builder(requireActivity())
                        .setMessage(message)
                        .setTitle(title)
                        .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                        .setOnCancelListener { dialog -> dialog.dismiss() }
                        .create()
        // When there is no host activity, the dialog is created but never shown.
        hostActivity?.showDialogNowOrOnResume(dialog)
    }

    /**
     * Cancelling only dismisses the dialog. The field reset, analytics event and finish() run only
     * through the positive button.
     */
    private fun showNextStepDialog(message: String, onClickListener: DialogInterface.OnClickListener) {
        val dialog =
                AlertDialog.Builder(requireActivity())
                        .setMessage(message)
                        .setPositiveButton(R.string.ok, onClickListener)
                        .setOnCancelListener { dialog -> dialog.dismiss() }
                        .create()
        hostActivity?.showDialogNowOrOnResume(dialog)
    }

    private inner class MyContactSupportOnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // Track contact support tapped
            analytics.trackContactSupportTapped(analyticsKey)

            // Opens the support request page in whichever app handles ACTION_VIEW for this link.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://help.example/hc/en-us/requests/new"))
            v.context.startActivity(intent)
        }
    }

    private inner class DevicesDebugToolClickListener : View.OnClickListener {
        private var numOfClicks = 0

        // Opens the device debug tool right away when it is enabled, otherwise after seven taps
        override fun onClick(v: View) {
            // The count lives in this listener instance, so it does not carry over to the instance
            // made on the next resume.
            numOfClicks++
            if (isDebugToolEnabled || numOfClicks >= 7) {
                openDeviceDebugToolFeature()
                // The listener is removed after opening, so further taps do nothing until the next
                // resume attaches a new one.
                titleTextView?.setOnClickListener(null)
            }
        }
    }

    companion object {

        @JvmStatic
        fun createArgs(): Bundle {
            return Bundle()
        }
    }
}
