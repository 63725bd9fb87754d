/*
 * Lets a user request a password-reset email without the screen requiring sign-in. The email
 * field's keyboard send action and the submit button both pass the typed address to
 * ForgotPasswordViewModel, and its resetPasswordState LiveData drives the screen. An in-flight
 * request shows a spinner and disables submit, a bad address shows a field error, no network shows
 * an error dialog, and completion shows a confirmation dialog whose OK calls finish(). Hidden tap
 * sequences add developer entry points: nine quick taps on the explanation text open debug
 * settings, and taps on the toolbar title open a device debug tool when its rollout allows.
 */
package com.velvadex.android.activity.login.view

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.velvadex.android.R
import com.velvadex.android.activity.login.viewmodel.ForgotPasswordState
import com.velvadex.android.activity.login.viewmodel.ForgotPasswordViewModel
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.MmfSystemTime
import com.velvadex.android.databinding.FragmentForgotPasswordBinding
import com.velvadex.android.debug.DebugSettingsFragment
import com.velvadex.android.device.ShoeUiManager
import com.ua.qualevel.ui.debugtool.AtlasDebugToolActivity
import com.ua.qualevel.ui.debugtool.AtlasDebugToolEnabledUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.velvadex.android.config.BaseFragment

@AndroidEntryPoint
class ForgotPasswordFragment : Hilt_ForgotPasswordFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so its state outlives the fragment's
     * view.
     */
    private val viewModel: ForgotPasswordViewModel by viewModels()

    @Inject
    lateinit var inputMethodManager: InputMethodManager

    @Inject
    lateinit var mmfSystemTime: MmfSystemTime

    /**
     * Holds the binding only between onCreateViewSafe and onDestroyView; the binding getter throws
     * outside that window, which is why the delayed keyboard task reads this field instead.
     */
    private var _binding: FragmentForgotPasswordBinding? = null

    /**
     * Set once in onCreateSafe from the rollout check; every debug-tool view change in
     * setupDebugToolViews is gated on it.
     */
    private var shouldShowDebugTool = false
    /**
     * Re-read on each resume; DevicesDebugToolClickListener checks it so a single tap opens the
     * tool when it is already enabled.
     */
    private var isDebugToolEnabled = false
    /**
     * Toolbar title taken from the host activity; stays null without a host, and then no
     * debug-tool tap entry is wired.
     */
    private var titleTextView: TextView? = null
    /**
     * Recorded at each submission so the confirmation names the address actually sent, even if the
     * field is edited while the request is in flight.
     */
    private var submittedEmail: String? = null

    private val binding: FragmentForgotPasswordBinding
        get() = _binding!!

    companion object {
        /**
         * Takes no arguments and returns an empty bundle.
         */
        fun createArgs(): Bundle = Bundle()
    }

    override fun getAnalyticsKey(): String = "forgot_password"

    override fun isAuthRequired(): Boolean = false

    override fun onCreateSafe(savedInstanceState: Bundle?) {
        super.onCreateSafe(savedInstanceState)

        shouldShowDebugTool = AtlasDebugToolEnabledUtil.isAtlasDebugToolAvailable(ShoeUiManager.atlasRolloutManager)
    }

    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        _binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)

        hostActivity?.let {
            titleTextView = it.toolbar.findViewById(R.id.toolbarMainTitle)
        }

        binding.apply {
            email.apply {
                // The send IME action set here is the one the editor action listener in
                // onViewCreatedSafe checks for.
                textInputEditText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                textInputEditText?.imeOptions = EditorInfo.IME_ACTION_SEND
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreatedSafe(view: View, savedInstanceState: Bundle?) {
        super.onViewCreatedSafe(view, savedInstanceState)

        binding.apply {
            email.apply {
                // Returning true consumes the send action; any other action returns false and gets
                // default handling.
                textInputEditText?.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        submittedEmail = textFieldInput
                        // Validation and network outcomes come back only through
                        // resetPasswordState, not from this call.
                        viewModel.resetPassword(textFieldInput, appConfig.passwordResetUrl)
                        true
                    } else {
                        false
                    }
                }
            }
            submit.setOnClickListener(MySubmitOnClickListener())
            contactSupport.setOnClickListener(MyContactSupportOnClickListener())
            forgotPasswordExplanation.setOnClickListener(ResetPasswordClickListener())
        }

        hostActivity?.setContentTitle(R.string.reset_password)
    }

    override fun onResumeSafe() {
        // Runs on every resume, so the enabled message and title listener reflect the current
        // debug-tool setting.
        setupDebugToolViews()
        // delay showing the keyboard a bit
        binding.root.postDelayed({
            // If the view was destroyed during the 500 ms delay, _binding is null and the task
            // returns without touching views.
            val currentBinding = _binding ?: return@postDelayed
            currentBinding.email.textInputEditText?.requestFocus()
            inputMethodManager.showSoftInput(currentBinding.email.textInputEditText, InputMethodManager.SHOW_IMPLICIT)
        }, 500)
    }

    override fun onActivityCreatedSafe(savedInstanceState: Bundle?) {
        super.onActivityCreatedSafe(savedInstanceState)

        initializeObservers()
    }

    private fun initializeObservers() {
        // Observing state of the password reset request
        viewModel.resetPasswordState.observe(viewLifecycleOwner) { state ->
            binding.email.textInputLayout?.error = null
            // Every state first clears the error and hides the spinner, so each branch sets only
            // what it needs; for example, IN_FLIGHT after INVALID_EMAIL drops the old error.
            binding.forgotPasswordIndicator.visibility = View.GONE
            when (state) {
                ForgotPasswordState.COMPLETE -> {
                    binding.submit.isEnabled = true
                    showNextStepDialog()
                    // Clearing after a one-shot outcome keeps the dialog from reappearing when a
                    // re-attached observer receives the held value.
                    viewModel.clearResetPasswordState()
                }
                ForgotPasswordState.NO_NETWORK -> {
                    binding.submit.isEnabled = true

                    val message = getString(R.string.reportIssueFailed)
                    val errorTitle = getString(R.string.network_error_dialog_title)

                    showErrorDialog(message, errorTitle)
                    viewModel.clearResetPasswordState()
                }
                // Not cleared, so the error stays until the next state arrives.
                ForgotPasswordState.INVALID_EMAIL -> {
                    binding.email.textInputLayout?.error = getString(R.string.emailRequired)
                    binding.submit.isEnabled = true
                }
                // the request is in flight
                ForgotPasswordState.IN_FLIGHT -> {
                    binding.apply {
                        submit.isEnabled = false
                        forgotPasswordIndicator.visibility = View.VISIBLE
                        hostActivity?.hideKeyboard()
                    }
                }
                else -> {
                    // Any other value, including null, is only logged.
                    MmfLogger.debug(ForgotPasswordFragment::class.java,"Unsupported forgot password state ${state?.name}")
                }
            }
        }
    }

    private fun showErrorDialog(message: String, title: String) {
        val dialogBuilder =
            MaterialAlertDialogBuilder(ContextThemeWrapper(requireActivity(), R.style.UaDialog))
        dialogBuilder.setMessage(message)
            .setTitle(title)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }.setOnDismissListener { dialog ->
                dialog.dismiss()
            }
        val alertDialog = dialogBuilder.create()
        hostActivity?.showDialogNowOrOnResume(alertDialog)
    }

    private fun openDeviceDebugToolFeature() {
        val context = requireContext()
        val intent = AtlasDebugToolActivity.getIntent(context)
        startActivity(intent)
    }

    private fun setupDebugToolViews() {
        // Without rollout access nothing changes and the title gets no tap listener.
        if (shouldShowDebugTool) {
            isDebugToolEnabled = AtlasDebugToolEnabledUtil.isAtlasDebugToolEnabled()

            if (isDebugToolEnabled) {
                val context = context
                val atlasDebugToolEnabledMessage = AtlasDebugToolEnabledUtil.getAtlasDebugToolEnabledMessage(context)
                binding.devicesDebugToolEnabledTextView.text = atlasDebugToolEnabledMessage
                binding.devicesDebugToolEnabledTextView.visibility = View.VISIBLE
            } else {
                binding.devicesDebugToolEnabledTextView.visibility = View.GONE
            }

            // A fresh listener on each resume restarts the tap count at zero.
            titleTextView?.setOnClickListener(DevicesDebugToolClickListener())
        }
    }

    private fun showNextStepDialog(){
        val typedValue = TypedValue()
        // Resolves the primary foreground colour from the Ua theme, used below to tint the
        // address.
        val theme = ContextThemeWrapper(context, R.style.Ua).getTheme()
        theme.resolveAttribute(
            R.attr.baselayer_foreground_primary, typedValue, true)
        // The address the request was sent to, not whatever the field holds now.
        val email = submittedEmail ?: binding.email.textFieldInput
        val messageText = getString(R.string.confirmResetPassword, email)

        val index = messageText.indexOf(email)

        val spannable = SpannableStringBuilder(messageText)
        spannable.setSpan(ForegroundColorSpan(typedValue.data), index, index + email.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.BOLD), index, index + email.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val dialogBuilder =
            MaterialAlertDialogBuilder(ContextThemeWrapper(requireActivity(), R.style.UaDialog))
        dialogBuilder.setMessage(spannable)
            .setPositiveButton(R.string.ok, MyDialogOnClickListener()).setOnDismissListener { dialog ->
                dialog.dismiss()
            }
        val alertDialog = dialogBuilder.create()
        hostActivity?.showDialogNowOrOnResume(alertDialog)
    }

    inner class MySubmitOnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            submittedEmail = binding.email.textFieldInput
            viewModel.resetPassword(binding.email.textFieldInput, appConfig.passwordResetUrl)
        }
    }

    inner class ResetPasswordClickListener : View.OnClickListener {

        /**
         * Both reset only when the fragment creates a new listener, which happens once per
         * onViewCreatedSafe.
         */
        private var clickCount = 0
        private var clickTime = 0L

        @Suppress("MagicNumber")
        override fun onClick(v: View) {
            val millis = mmfSystemTime.currentTimeMillis()
            // Taps under 1000 ms apart extend the streak; a gap of 1000 ms or more restarts it at
            // 1. With clickTime starting at 0, the first tap starts at 1.
            clickCount = if (millis - clickTime < 1000) {
                clickCount + 1
            } else {
                1
            }
            clickTime = millis

            // Only exactly the ninth tap of a streak opens settings; a tenth quick tap does not
            // reopen them.
            if (clickCount == 9) {
                hostActivity?.show(DebugSettingsFragment::class.java, DebugSettingsFragment.createArgs())
            }
        }
    }

    inner class DevicesDebugToolClickListener : View.OnClickListener {
        @Suppress("MagicNumber")
        private var numOfClicks = 0

        override fun onClick(v: View) {
            numOfClicks++

            if (isDebugToolEnabled || numOfClicks >= 7) {
                openDeviceDebugToolFeature()
                // Removing the listener makes further title taps do nothing until the next resume
                // reinstalls one.
                titleTextView?.setOnClickListener(null)
            }
        }
    }

    inner class MyContactSupportOnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // The tap is tracked before the support page is opened through an ACTION_VIEW intent.
            analytics.trackContactSupportTapped(analyticsKey)
            v.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://help.example/hc/en-us/requests/new")))
        }
    }

    inner class MyDialogOnClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            // Clears the field before the success event is tracked and the screen finishes.
            binding.email.textInputEditText?.setText(null)
            analytics.trackGenericEvent(AnalyticsManager.EventCategory.ACCOUNT, "reset_password", "success")
            dialog.dismiss()

            finish()
        }
    }
}
