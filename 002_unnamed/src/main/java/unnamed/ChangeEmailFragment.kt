/*
 * Runs a change-email screen in which two text fields feed a view model that validates each entry
 * and reports back through observers. The observers set check marks, enable the submit button and
 * show progress or result dialogs. onCreateView wires the listeners and observers, reads the
 * screen config from the arguments or saved state, and takes a snapshot of verification and
 * pending-email status. recordSessionTime later sends that snapshot with a screen-viewed event.
 * onSaveInstanceState writes the config back under the same key so it survives recreation.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.textfield.TextInputEditText
import io.uacf.thumbprint.ui.config.screen.UacfChangeEmailConfig
import io.uacf.thumbprint.ui.config.ui.UacfStyleProvider
import io.uacf.thumbprint.ui.config.ui.UacfTextStyle

class ChangeEmailFragment : ThumbprintBaseFragment<ChangeEmailViewModel>() {

    private var config: UacfChangeEmailConfig? = null
    /**
     * Both are set once in onCreateView, and recordSessionTime reads them, so that call relies on
     * onCreateView having already run.
     */
    private lateinit var emailVerificationStateOnScreenLoaded: EmailVerificationState
    private lateinit var userHasPendingEmail: PendingEmailState

    private lateinit var newEmail: TextInputEditText
    private lateinit var retypeEmail: TextInputEditText
    private lateinit var changeEmailButton: AppCompatButton
    private lateinit var loadingSpinner: ProgressBar

    override val viewModelClass: Class<*> = ChangeEmailViewModel::class.java

    override val layoutResId: Int = R.layout.fragment_change_email

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setAppBarTitle(getString(R.string.updateEmail_title))

        val view = super.onCreateView(inflater, container, savedInstanceState)

        // The arguments take precedence, and saved state is read only when the arguments carry no
        // config. The key must match the one used by newInstance and onSaveInstanceState.
        config = arguments?.getParcelable("ChangeEmailScreenConfigKey")
        if (savedInstanceState != null && config == null) {
            config = savedInstanceState.getParcelable("ChangeEmailScreenConfigKey")
        }

        newEmail = view!!.findViewById(R.id.new_email)
        retypeEmail = view.findViewById(R.id.retype_email)
        changeEmailButton = view.findViewById(R.id.change_email_button)
        loadingSpinner = view.findViewById(R.id.loading_spinner)

        // Text styles are applied only when a style provider exists; otherwise the layout's own
        // look is kept.
        if (styleProvider != null) {
            applyTextStyle(newEmail, UacfTextStyle.TextStyleKey.REGULAR)
            applyTextStyle(retypeEmail, UacfTextStyle.TextStyleKey.REGULAR)
            applyTextStyle(changeEmailButton, UacfTextStyle.TextStyleKey.BUTTON)
        }

        // Both raw texts go to the view model unchanged, with no trimming or comparison done here.
        changeEmailButton.setOnClickListener {
            viewModel.processEmail(newEmail.text!!.toString(), retypeEmail.text!!.toString())
        }

        newEmail.addTextChangedListener(
            TextChangeListener(
                this
            )
        )
        // Leaving the first field re-validates it with the flag set to true, in addition to
        // whatever the text listener triggers while typing.
        newEmail.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                viewModel.verifyNewEmail(newEmail.text.toString(), true)
            }
        }
        retypeEmail.addTextChangedListener(
            TextWatcherEnableChangeButton(
                this
            )
        )

        // Each observer is bound to this fragment and receives nullable values, which the handlers
        // below ignore or route to a generic error.
        viewModel.observeChangeEmailState(this) { onEmailChangeResult(it) }

        viewModel.observeNewEmailValidation(this) { showValidatedNewEmailCheck(it) }

        viewModel.observeRetypeEmailCheck(this) { showValidatedRetypeEmailCheck(it) }

        // A null value leaves the button's enabled state as it is.
        viewModel.observeCanSubmit(this) { canSubmit ->
            canSubmit?.let { changeEmailButton.isEnabled = it }
        }

        // The snapshot is taken once when the screen loads, so a pending email posted after a
        // successful change does not alter what recordSessionTime reports.
        emailVerificationStateOnScreenLoaded =
            if (viewModel.isUserVerified) EmailVerificationState.VERIFIED else EmailVerificationState.UNVERIFIED
        userHasPendingEmail =
            if (!viewModel.pendingEmail.value.isNullOrEmpty()) PendingEmailState.TRUE else PendingEmailState.FALSE

        newEmail.requestFocus()
        // The button starts disabled, and only the canSubmit observer or showLoading(false)
        // enables it later.
        changeEmailButton.isEnabled = false

        return view
    }

    /**
     * While loading, the button's label is cleared so the spinner shows in its place. Turning
     * loading off re-enables the button even if canSubmit was last false, so after an error the
     * user can resubmit right away.
     */
    private fun showLoading(isLoading: Boolean) {
        changeEmailButton.isEnabled = !isLoading
        changeEmailButton.text = if (isLoading) null else getString(R.string.updateEmail_title)
        loadingSpinner.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button pops the back stack when it has entries and finishes the activity
        // otherwise. It reports the item as handled even when no activity is attached.
        when (item.itemId) {
            android.R.id.home -> {
                val activity = activity
                if (activity != null) {
                    if (activity.supportFragmentManager.backStackEntryCount > 0) {
                        activity.supportFragmentManager.popBackStack()
                    } else {
                        activity.finish()
                    }
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The mark is shown only when second is true; first then picks done or cancel. An empty field
     * always clears the drawables.
     */
    private fun showValidatedNewEmailCheck(validationResult: Pair<Boolean, Boolean>?) {
        validationResult?.let {
            if (!TextUtils.isEmpty(newEmail.text.toString())) {
                // The tag records the id of the drawable just chosen, so its value tracks which
                // mark the field shows.
                newEmail.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, if (it.second) {
                        if (it.first)
                            activity?.getDrawable(R.drawable.ic_done).apply { newEmail.tag = R.drawable.ic_done }
                        else
                            activity?.getDrawable(R.drawable.ic_cancel)
                                .apply { newEmail.tag = R.drawable.ic_cancel }
                    } else null,
                    null
                )
            } else {
                newEmail.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null
                )
            }
        }
    }

    /**
     * Any state other than the four named ones, null included, shows the generic error. SUCCESS
     * posts the typed address as the pending email, which is applied asynchronously, and the
     * dialog's OK button finishes the activity.
     */
    private fun onEmailChangeResult(state: ChangeEmailViewModel.State?) {
        when (state) {
            ChangeEmailViewModel.State.IN_PROGRESS -> showLoading(true)
            ChangeEmailViewModel.State.SUCCESS -> {
                showLoading(false)
                viewModel.pendingEmail.postValue(newEmail.text.toString())
                val activity = activity
                if (activity != null) {
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(R.string.emailVerification_header)
                    builder.setMessage(getString(R.string.updateEmail_successMessage))
                    builder.setPositiveButton(R.string.action_ok) { _, _ ->
                        activity.finish()
                    }.show()
                }
            }
            ChangeEmailViewModel.State.TOO_MANY_TRIES -> {
                showError(getString(R.string.updateEmail_tooManyAttempts))
            }
            ChangeEmailViewModel.State.SAME_EMAIL_ERROR -> showError(getString(R.string.error_changeToCurrentEmailError))
            else -> showError(getString(R.string.error_genericEmailError))
        }
    }

    /**
     * This follows the new-email check but with a single flag: true shows the done mark and false
     * the cancel mark. Both set the tag, an empty field clears the drawable, and a null value does
     * nothing.
     */
    private fun showValidatedRetypeEmailCheck(validated: Boolean?) {
        validated?.let {
            if (!TextUtils.isEmpty(retypeEmail.text.toString())) {
                retypeEmail.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, if (it)
                        activity?.getDrawable(R.drawable.ic_done).apply { retypeEmail.tag = R.drawable.ic_done }
                    else
                        activity?.getDrawable(R.drawable.ic_cancel).apply { retypeEmail.tag = R.drawable.ic_cancel }
                    , null
                )
            } else {
                retypeEmail.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null
                )
            }
        }
    }

    /**
     * Loading stops first so the button is usable again. The dialog's OK button only dismisses it.
     */
    private fun showError(errorMsg: String?) {
        showLoading(false)
        val activity = activity
        if (activity != null) {
            val builder = AlertDialog.Builder(activity)
            builder.setMessage(errorMsg)
            builder.setPositiveButton(R.string.action_ok) { _, _ -> }.show()
        }
    }

    /**
     * Saving the config here supplies the fallback that onCreateView reads when the arguments lack
     * it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("ChangeEmailScreenConfigKey", config)
    }

    /**
     * An event is sent only when a config exists. It carries the launching screen name and the
     * snapshot taken at load.
     */
    override fun recordSessionTime(impressionDurationMillis: Long) {
        if (config != null) {
            viewModel.emitEmailVerificationScreenViewedEvent(
                EmailVerificationEvent(
                    eventType = EmailVerificationEventType.UPDATE_EMAIL,
                    eventProperties = config!!.launchingScreenName,
                    emailVerificationStateOnScreenLoad = emailVerificationStateOnScreenLoaded,
                    hasPendingEmail = userHasPendingEmail,
                    impressionDurationMillis = impressionDurationMillis
                ),
                "screen_viewed"
            )
        }
    }

    companion object {
        /** The style provider and the screen config go in the arguments that the base and onCreateView read. */
        fun newInstance(styleProvider: UacfStyleProvider?, config: UacfChangeEmailConfig?): ChangeEmailFragment =
            ChangeEmailFragment().apply {
                // These keys must match the ones read back in onCreateView and by the base
                // fragment.
                arguments = Bundle().apply {
                    putParcelable("StyleProviderKey", styleProvider)
                    putParcelable("ChangeEmailScreenConfigKey", config)
                }
            }
    }
}
