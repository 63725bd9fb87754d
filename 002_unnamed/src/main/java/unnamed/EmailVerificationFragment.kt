/*
 * Shows the email verification screen. onCreateView binds the views, reads the screen config from
 * the arguments or from saved state, calls sendVerificationEmail on the view model and builds a
 * tappable resend link. onResume attaches observers to the view model's state, pending email and
 * message LiveData and then starts polling; onPause stops polling and removes those same
 * observers, so the two methods must stay paired. A confirmed state hides progress and marks the
 * view model verified, while a clicked change-email link goes to the listener or, without one,
 * finishes the activity. onSaveInstanceState writes the config back so it survives recreation.
 */
package unnamed

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import io.uacf.thumbprint.ui.config.screen.UacfEmailVerificationConfig
import io.uacf.thumbprint.ui.config.ui.UacfStyleProvider
import io.uacf.thumbprint.ui.config.ui.UacfTextStyle.TextStyleKey

class EmailVerificationFragment : ThumbprintBaseFragment<ChangeEmailViewModel>() {
    private lateinit var title: TextView
    private lateinit var description: TextView
    private lateinit var email: TextView
    private lateinit var incorrectEmailText: TextView
    private lateinit var editButton: TextView
    private lateinit var detailText: TextView
    /**
     * Null skips both the screen-viewed report and the title override.
     */
    private var config: UacfEmailVerificationConfig? = null
    /**
     * Set by the host; while null, the edit button does nothing and a change-email link click
     * finishes the activity instead.
     */
    var onEditEmailButtonClickListener: OnEditEmailButtonClickListener? = null
    /**
     * Every view lookup, the progress toggle and the snackbar anchor go through this inner root,
     * not the inflated view itself.
     */
    private var fragmentView: View? = null

    override val layoutResId: Int = R.layout.fragment_email_verification

    override val viewModelClass: Class<*> = ChangeEmailViewModel::class.java

    override fun recordSessionTime(timeSpentOnScreenInMilliseconds: Long) {
        // Reports only when a config exists, because the launching screen name comes from it.
        config?.let {
            viewModel.reportEvent(
                ScreenViewedEvent(
                    accountActionType = AccountActionType.VERIFY_EMAIL,
                    launchingScreenName = it.launchingScreenName,
                    timeSpentInMillis = timeSpentOnScreenInMilliseconds
                ),
                "screen_viewed"
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = super.onCreateView(inflater, container, savedInstanceState)?.also {
        fragmentView = it.findViewById(R.id.emailVerification_root)
        config = arguments?.getParcelable(BUNDLE_SCREEN_CONFIG)
        // Arguments take priority; saved state is consulted only when the arguments gave no
        // config.
        if (savedInstanceState != null && config == null) {
            config = savedInstanceState.getParcelable(BUNDLE_SCREEN_CONFIG)
        }

        if (fragmentView != null) {
            title = fragmentView!!.findViewById(R.id.emailVerification_title)
            description = fragmentView!!.findViewById(R.id.emailVerification_description)
            email = fragmentView!!.findViewById(R.id.emailVerification_email)
            incorrectEmailText = fragmentView!!.findViewById(R.id.emailVerification_incorrectEmail)
            editButton = fragmentView!!.findViewById(R.id.emailVerification_editButton)
            detailText = fragmentView!!.findViewById(R.id.emailVerification_detailText)
        }

        // Without a config or a bodyTitle, the layout's own title text stays.
        if (config != null && config!!.bodyTitle != null) {
            title.text = config!!.bodyTitle
        }

        editButton.setOnClickListener {
            onEditEmailButtonClickListener?.showChangeEmailFragment(true)
        }

        // Runs on every view creation, including after configuration changes.
        viewModel.sendVerificationEmail()

        // Handle Resend Email Spannable
        val resendLink = getString(R.string.emailVerification_resendEmail_link)
        val mainString = getString(R.string.emailVerification_resendEmail, resendLink)
        val resendString = SpannableString(mainString)
        val clickableSpan: ClickableSpan = LinkClickSpan(this)
        // Finds the first occurrence of the link text; for example, with link "Resend" in "Didn't
        // get it? Resend", the start is 15 and the end is 21, so only the link word is tappable.
        val selectablePartStartIndex = mainString.indexOf(resendLink)
        val selectablePartEndIndex =
            selectablePartStartIndex + resendLink.length
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the clickable span.
        resendString.setSpan(
            clickableSpan,
            selectablePartStartIndex,
            selectablePartEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        detailText.text = resendString
        // Without LinkMovementMethod, the TextView would not deliver taps to the ClickableSpan.
        detailText.movementMethod = LinkMovementMethod.getInstance()
        // Styles apply only when the base fragment has a style provider; otherwise the layout
        // styles remain.
        if (styleProvider != null) {
            applyTextStyle(title, TextStyleKey.HEADER_2)
            applyTextStyle(description, TextStyleKey.PARAGRAPH)
            applyTextStyle(email, TextStyleKey.PARAGRAPH_BOLD)
            applyTextStyle(incorrectEmailText, TextStyleKey.INCORRECT_EMAIL_TEXT)
            applyTextStyle(editButton, TextStyleKey.INCORRECT_EMAIL_ACTION)
            applyTextStyle(detailText, TextStyleKey.DETAIL)
        }
    }

    private fun setEmailText(email: String) {
        // An empty pending email falls back to the current email.
        if (email.isEmpty()) {
            this.email.text = viewModel.currentEmail.value
        } else {
            this.email.text = email
        }
    }

    override fun onResume() {
        super.onResume()
        // The observers use this fragment as lifecycle owner; onPause removes them, so each resume
        // leaves one set attached.
        val emailVerificationObserver = Observer<ChangeEmailState> { changeEmailState ->
            when (changeEmailState) {
                ChangeEmailState.EMAIL_CONFIRMED -> {
                    showProgress(null)
                    viewModel.verified()
                    // Polling ends once the email is confirmed, not only on pause.
                    viewModel.stopPolling()
                }
                ChangeEmailState.CHANGE_EMAIL -> {
                    showProgress(null)
                }
                ChangeEmailState.CLICKED_CHANGE_EMAIL_LINK -> if (onEditEmailButtonClickListener != null) {
                    onEditEmailButtonClickListener!!.showChangeEmailFragment(true)
                } else {
                    showUserProfile()
                }
                ChangeEmailState.EMAIL_NOT_CONFIRMED,
                ChangeEmailState.STATUS_UNKNOWN,
                ChangeEmailState.READY,
                ChangeEmailState.FAILED -> {}
                else -> {}
            }
        }
        viewModel.currentStateData.observe(this, emailVerificationObserver)
        viewModel.pendingEmail.observe(this, Observer<String> { email ->
            setEmailText(email)
        })

        // Fills the email right away, using the same fallback as setEmailText; a null or empty
        // pending email shows the current one.
        if (TextUtils.isEmpty(viewModel.pendingEmail.value)) {
            email.text = viewModel.currentEmail.value
        } else {
            email.text = viewModel.pendingEmail.value
        }

        val showBottomBarMessageObserver = Observer<String> { message ->
            showSnackbar(message)
        }
        viewModel.showBottomBarMessage.observe(this, showBottomBarMessageObserver)
        // Polling starts after the observers are attached, so the state changes it produces are
        // observed.
        viewModel.startPolling()
    }

    override fun onPause() {
        // Mirrors onResume: stops polling and detaches everything it attached.
        viewModel.stopPolling()
        viewModel.currentStateData.removeObservers(this)
        viewModel.pendingEmail.removeObservers(this)
        viewModel.showBottomBarMessage.removeObservers(this)
        super.onPause()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button reports a closed event, finishes the activity and consumes the
        // click.
        if (item.itemId == android.R.id.home) {
            viewModel.reportEvent(
                ScreenEvent(
                    AccountActionType.VERIFY_EMAIL,
                    ScreenEvent.VerificationStatus.CLOSED
                ),
                "screen_closed"
            )
            activity?.finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The config may be null, in which case a null entry is stored.
        outState.putParcelable(BUNDLE_SCREEN_CONFIG, config)
    }

    /** A message shows the progress bar; null hides it. */
    private fun showProgress(message: String?) {
        // Only whether the message is null matters; its text is never shown.
        fragmentView?.findViewById<View>(R.id.emailVerification_progress)?.visibility =
            if (message == null) View.GONE else View.VISIBLE
    }

    /** Without the email flow's activity to show the change screen, the flow closes back to the profile that opened it. */
    private fun showUserProfile() {
        activity?.finish()
    }

    private fun showSnackbar(message: String) {
        fragmentView?.let {
            val snackbar = Snackbar.make(
                it.findViewById(R.id.emailVerification_root), message,
                Snackbar.LENGTH_SHORT
            )
            // The OK action lets the user dismiss the message before its short timeout.
            snackbar.setAction(getString(R.string.action_ok), View.OnClickListener {
                snackbar.dismiss()
            })
            snackbar.show()
        }
    }

    companion object {
        /**
         * One key is shared by the arguments and the saved instance state.
         */
        private const val BUNDLE_SCREEN_CONFIG = "EmailVerificationScreenConfigKey"

        /** The style provider and the screen config go in the arguments that the base and onCreateView read. */
        fun newInstance(styleProvider: UacfStyleProvider?, config: UacfEmailVerificationConfig?): EmailVerificationFragment =
            EmailVerificationFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("StyleProviderKey", styleProvider)
                    putParcelable(BUNDLE_SCREEN_CONFIG, config)
                }
            }
    }
}
