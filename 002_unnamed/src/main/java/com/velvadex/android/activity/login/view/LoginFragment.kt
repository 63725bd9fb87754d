/*
 * Runs the login screen: it reads an email and password, hands them to
 * LoginViewModel.validateCredsAndLogin, and reacts to the states the view model posts by switching
 * between the form, a progress indicator and error dialogs. The layout is inflated in
 * onCreateViewSafe, and the listeners and field setup are attached in onViewCreatedSafe. The
 * observers are registered in onActivityCreatedSafe. The flags isLoginInprogress and
 * fromCompleteAccountFlowBack are shared by onStartSafe and the observers, so that an automatic
 * login on start is not repeated. Every error path restores the form and clears the view model's
 * login state.
 */
package com.velvadex.android.activity.login.view

import android.os.Bundle
import android.text.InputType.TYPE_CLASS_TEXT
import android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
import android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.View.AUTOFILL_HINT_PASSWORD
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.velvadex.android.R
import com.velvadex.android.activity.login.UserCreationAndLoginHelper
import com.velvadex.android.activity.login.viewmodel.LoginState
import com.velvadex.android.activity.login.viewmodel.LoginViewModel
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.databinding.FragmentLoginBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.Objects
import javax.inject.Inject

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {

    @Inject
    lateinit var inputMethodManager: InputMethodManager

    private var _binding: FragmentLoginBinding? = null

    /**
     * Set when a reconciled user is sent on to complete the account, so that coming back to this
     * fragment does not trigger another login in [onStartSafe]. Reset in [onResumeSafe].
     * [isLoginInprogress] tracks whether a login is already in progress.
     */
    private var fromCompleteAccountFlowBack: Boolean = false
    private var isLoginInprogress: Boolean = false

    @Inject
    lateinit var userCreationAndLoginHelper: UserCreationAndLoginHelper

    /**
     * Valid only once onCreateViewSafe has set _binding; any earlier access throws a
     * NullPointerException.
     */
    private val binding
        get() = _binding!!

    private val viewModel: LoginViewModel by viewModels()

    override fun getAnalyticsKey(): String = "native_login"

    override fun isAuthRequired(): Boolean = false

    override fun isLoginFlowFragment(): Boolean = true

    override fun showBottomNavigation(): Boolean = false

    /**
     * Locks host navigation while this screen is shown. The observers use the fragment as their
     * lifecycle owner, so they only deliver while it is active.
     */
    override fun onActivityCreatedSafe(savedInstanceState: Bundle?) {
        hostActivity?.apply {
            setNavigationLocked(true)
        }
        initializeObservers()
    }

    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        hostActivity?.setContentTitle(R.string.login)
        return binding.root
    }

    override fun onResumeSafe() {
        super.onResumeSafe()
        fromCompleteAccountFlowBack = false
    }

    /**
     * Starts a login by itself only when both fields already hold text. For example, an email
     * preset through createArgs(email) with an empty password returns here without logging in.
     */
    override fun onStartSafe() {
        if (binding.loginFieldEmail.textFieldInput.isNullOrEmpty() || binding.loginFieldPassword.textFieldInput.isNullOrEmpty()
        ) return
        if (fromCompleteAccountFlowBack || isLoginInprogress) return
        login()
        // Set after the request is issued; it stays true until an observer or a reset clears it,
        // which blocks a second automatic login on a later start.
        isLoginInprogress = true
    }

    override fun onViewCreatedSafe(view: View?, savedInstanceState: Bundle?) {
        binding.loginButtonLogIn.setOnClickListener(MyLoginClickListener())
        binding.loginButtonForgotPassword.setOnClickListener(MyForgotPasswordClickListener())
        configureAutomationIds()
        setupEditTextFields()
    }

    /**
     * Hides the button and the form and shows the indicator; resetLoginButtonStates and
     * enableButtons undo each of these changes.
     */
    private fun beginInProgress() {
        binding.loginButtonLogIn.visibility = View.GONE
        binding.saveWorkoutScroll.visibility = View.GONE
        binding.loginIndicator.visibility =  View.VISIBLE
        hostActivity?.apply {
            setShowToolbar(false)
        }
    }

    /**
     * The wrapper views get freshly generated IDs, while the inner edit texts get fixed resource
     * IDs. Because the wrapper IDs change, the constraints are re-pointed: password below email
     * and button below password. Otherwise they would still name the old IDs.
     */
    private fun configureAutomationIds() {
        val emailTextInputId = View.generateViewId()
        binding.loginFieldEmail.id = emailTextInputId
        binding.loginFieldEmail.textInputEditText?.id = R.id.login_field_email

        val passwordTextInputId = View.generateViewId()
        binding.loginFieldPassword.id = passwordTextInputId
        binding.loginFieldPassword.textInputEditText?.id = R.id.login_field_password

        (binding.loginFieldPassword.layoutParams as ConstraintLayout.LayoutParams).run {
            topToBottom = emailTextInputId
        }
        (binding.loginButtonLogIn.layoutParams as ConstraintLayout.LayoutParams).run {
            topToBottom = passwordTextInputId
        }
    }

    /**
     * Leaves the indicator alone; resetLoginButtonStates hides it before calling this.
     */
    private fun enableButtons() {
        binding.loginButtonLogIn.run {
            visibility = View.VISIBLE
            isEnabled = true
        }

        hostActivity?.apply {
            setShowToolbar(true)
        }
    }

    /**
     * Maps server-side failures to messages. ERROR and any other value, including null, get the
     * generic text.
     */
    private fun handleErrorState(uploadResultValue: LoginState?) {
        val alertMessage = when (uploadResultValue) {
            LoginState.ERROR_CREDS -> resources.getString(R.string.loginFailureRetry)
            LoginState.RETYPE_CREDS -> resources.getString(R.string.loginFailure)
            LoginState.NO_INTERNET -> resources.getString(R.string.noInternet)
            else -> resources.getString(R.string.mmdkErrorOther)
        }
        showErrorDialog(alertMessage)
        viewModel.clearLoginState()
        resetLoginButtonStates()
    }

    /**
     * INVALID_EMAIL and any other value take the else branch and mark only the email field.
     * BOTH_INVALID marks both fields and joins the two messages as a two-line bulleted list.
     */
    private fun handleInvalidFields(loginState: LoginState?) {
        val emailRequired = getString(R.string.emailRequired)
        val passwordRequired = getString(R.string.passwordRequired)
        var textMsg = ""
        when (loginState) {
            LoginState.BOTH_INVALID -> {
                binding.loginFieldEmail.textInputLayout?.error = emailRequired
                binding.loginFieldPassword.textInputLayout?.error = passwordRequired
                textMsg = "\u2022 $emailRequired \n\u2022 $passwordRequired"
            }

            LoginState.INVALID_PASSWORD -> {
                binding.loginFieldPassword.textInputLayout?.error = passwordRequired
                textMsg = passwordRequired
            }

            else -> {
                binding.loginFieldEmail.textInputLayout?.error = emailRequired
                textMsg = emailRequired
            }
        }
        showErrorDialog(textMsg)
        resetLoginButtonStates()
        viewModel.clearLoginState()
    }

    /**
     * On SUCCESS the form stays in its progress state, and only the flag is cleared before the
     * host shows its post-login destination.
     */
    private fun initializeObservers() {
        viewModel.loginResult.observe(this) { loginState ->
            when (loginState) {
                LoginState.IN_FLIGHT -> beginInProgress()

                LoginState.SUCCESS -> {
                    isLoginInprogress = false
                    hostActivity?.apply { showDeeplinkAfterIntro(true) }
                }

                LoginState.INVALID_EMAIL,
                LoginState.BOTH_INVALID,
                LoginState.INVALID_PASSWORD -> handleInvalidFields(loginState)

                LoginState.ERROR,
                LoginState.NO_INTERNET,
                LoginState.ERROR_CREDS,
                LoginState.RETYPE_CREDS -> handleErrorState(loginState)

                else -> {
                    // Unexpected states, including null, only clear the flag and log; the UI is
                    // left as it is.
                    isLoginInprogress = false
                    MmfLogger.debug(LoginFragment::class.java, "Unhandled login state ${loginState?.name}")
                }
            }
        }
        // Null values are ignored. The flag is set before the hand-off, so onStartSafe on the way
        // back sees it and skips the automatic login.
        viewModel.reconcileUser.observe(this) { reconcileUser ->
            reconcileUser?.let {
                viewModel.clearLoginState()
                resetLoginButtonStates()
                fromCompleteAccountFlowBack = true
                isLoginInprogress = false
                userCreationAndLoginHelper.handleReconciliationUser(it.reconcileUser, it.userModel)
            }
        }
    }

    /**
     * Earlier errors are cleared, and error display is turned off so the error space collapses.
     * The raw text is sent as is, because validation happens in the view model, which answers with
     * the INVALID_* states.
     */
    private fun login() {
        binding.loginFieldEmail.textInputLayout?.error = null
        binding.loginFieldEmail.textInputLayout?.isErrorEnabled = false
        binding.loginFieldPassword.textInputLayout?.error = null
        binding.loginFieldPassword.textInputLayout?.isErrorEnabled = false

        viewModel.validateCredsAndLogin(
            binding.loginFieldEmail.textFieldInput,
            binding.loginFieldPassword.textFieldInput
        )
    }

    /**
     * Restores the form after a failure or a reconciliation and allows a new login.
     */
    private fun resetLoginButtonStates() {
        binding.loginIndicator.visibility = View.GONE
        binding.saveWorkoutScroll.visibility =  View.VISIBLE

        isLoginInprogress = false
        enableButtons()
    }

    /**
     * The argument key matches the one written by createArgs(email), so that email is shown
     * prefilled.
     */
    private fun setupEditTextFields() {
        arguments?.let { bundle ->
            val email = bundle.getString("EXISTING_EMAIL_TAG")
            email?.let {
                binding.loginFieldEmail.textInputEditText?.setText(it)
            }
        }
        binding.loginFieldEmail.textInputEditText?.apply {
            setAutofillHints("emailAddress")
            inputType = TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            imeOptions = EditorInfo.IME_ACTION_NEXT
        }
        // The listener returns true for every action, so the editor's default handling never runs;
        // only Next moves focus to the password.
        binding.loginFieldEmail.textInputEditText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.loginFieldPassword.textInputEditText?.requestFocus()
            }
            true
        }

        binding.loginFieldPassword.textInputLayout?.isPasswordVisibilityToggleEnabled = true
        binding.loginFieldPassword.textInputEditText?.apply {
            transformationMethod = PasswordTransformationMethod()
            // Hides the keyboard whenever the password field loses focus.
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) return@OnFocusChangeListener
                val inputManager = context.getSystemService(InputMethodManager::class.java)
                inputManager.hideSoftInputFromWindow(binding.root.windowToken, 0)
            }
            setAutofillHints(AUTOFILL_HINT_PASSWORD)
            inputType = TYPE_TEXT_VARIATION_PASSWORD
            imeOptions = EditorInfo.IME_ACTION_SEND
        }
        // The Send action logs in just as the button does, then drops focus and hides the
        // keyboard.
        binding.loginFieldPassword.textInputEditText?.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                login()
                textView.clearFocus()
                val imm =
                    requireContext().getSystemService(InputMethodManager::class.java)
                imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
            }
            true
        }
    }

    /**
     * requireNonNull throws if the fragment has no host activity when an error is shown.
     */
    private fun showErrorDialog(errorId: String) {
        val alertBuilder = AlertDialog.Builder(Objects.requireNonNull(hostActivity), R.style.UaDialog)
            .setMessage(errorId)
            .setTitle(R.string.somethingDoesntLookRight)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .setOnDismissListener { it.dismiss() }

        val alert = alertBuilder.create()
        // The decor view gets a fixed ID only once the dialog is shown, so automation can find it.
        alert.setOnShowListener {
            alert.window?.decorView?.id = R.id.login_alert_invalid_credentials
        }
        // The host decides whether the dialog appears now or when it resumes.
        hostActivity?.showDialogNowOrOnResume(alert)
    }

    inner class MyLoginClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            hostActivity?.hideKeyboard()
            login()
        }
    }

    /**
     * Records the tap for analytics before opening the forgot-password screen with empty
     * arguments.
     */
    inner class MyForgotPasswordClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            analytics.trackForgotPasswordTapped(analyticsKey)
            hostActivity?.hideKeyboard()
            hostActivity?.show(ForgotPasswordFragment::class.java, ForgotPasswordFragment.createArgs())
        }
    }

    companion object {

        /**
         * Arguments with no prefilled email.
         */
        fun createArgs(): Bundle {
            return Bundle()
        }

        /**
         * Stores the email under the key that setupEditTextFields reads.
         */
        fun createArgs(email: String): Bundle {
            Bundle().apply {
                putString("EXISTING_EMAIL_TAG", email)
                return this
            }
        }
    }
}
