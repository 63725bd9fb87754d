/*
 * Builds the personalization form, then reacts to three LiveData statuses of
 * PersonalizationUserViewModel. The first is the age gate check, started once the observers are
 * attached. The second is the save status, set after Done is pressed. The third is the consent
 * check, which a successful save starts. Each handler asks the view model to clear the status it
 * acted on, and returns early without clearing for loading or unhandled values. The last step,
 * creating the user, reports back through an AuthDataListener registered on the host's
 * logoutConsumer between onStart and onStop, not through LiveData.
 */
package com.velvadex.android.activity.login.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.pelritor.privacy.presentation.PrivacyCenterActivity
import com.velvadex.android.R
import com.velvadex.android.activity.dataprivacy.PrivacyConsentSaveFailureAlertDialogFragment
import com.velvadex.android.activity.format.HeightFormat
import com.velvadex.android.activity.format.WeightFormat
import com.velvadex.android.activity.login.viewmodel.AgeGateStatus
import com.velvadex.android.activity.login.viewmodel.ConsentCheckStatus
import com.velvadex.android.activity.login.viewmodel.PersonalizationUserViewModel
import com.velvadex.android.activity.login.viewmodel.SavePersonalizationStatus
import com.velvadex.android.activity.login.viewmodel.UserPersonalizationField
import com.velvadex.android.auth.login.UserLoginResult
import com.velvadex.android.common.ImageCache
import com.velvadex.android.common.PermissionsManager
import com.velvadex.android.dataconsumer.consumers.AuthDataListener
import com.velvadex.android.databinding.FragmentPersonalizationBinding
import com.velvadex.android.dataprivacy.GetUnacceptedConsentsStatusTask
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import unnamed.DispatcherProvider
import unnamed.Hilt_PersonalizationUserFragment
import unnamed.PrivacyCenterRoutes
import androidx.appcompat.app.AlertDialog

/**
 * The sign-up's personalization step (opened by SignUpFragment and CompleteAccountFragment): the
 * age gate is checked, height and weight are shown from the user being created, and Done saves the
 * terms (outside the US) or the email opt-in (in the US) before the consents still to accept are
 * looked up: the privacy center asks for them, or the user is created, which ends the sign-up in the
 * host's home.
 */
@AndroidEntryPoint
class PersonalizationUserFragment : Hilt_PersonalizationUserFragment() {

    @Inject
    lateinit var permissionsManager: PermissionsManager

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    /**
     * Passed to the view model for the consent lookup, both after a successful save and on a retry
     * of a failed lookup.
     */
    @Inject
    lateinit var checkForUnacceptedConsentsStatusTaskProvider: Provider<GetUnacceptedConsentsStatusTask>

    /**
     * showSaveFailureDialog takes a dialog from this provider each time it shows a failure.
     */
    @Inject
    lateinit var privacyConsentSaveFailureAlertDialogFragmentProvider:
        Provider<PrivacyConsentSaveFailureAlertDialogFragment>

    /**
     * The height and weight formats are used both for the zero-valued hints and for the values the
     * user already has.
     */
    @Inject
    lateinit var heightFormat: HeightFormat

    @Inject
    lateinit var weightFormat: WeightFormat

    /**
     * Cleared after a successful save, before the consent lookup starts.
     */
    @Inject
    lateinit var imageCache: ImageCache

    /**
     * Set in onCreateViewSafe and cleared in onDestroySafe; binding throws if it is read outside
     * that span.
     */
    private var _binding: FragmentPersonalizationBinding? = null
    private val binding get() = _binding!!

    private val viewModel: PersonalizationUserViewModel by viewModels()

    override fun getAnalyticsKey(): String = "reg_personalization"

    /**
     * False because the account only gets created at the end of this step.
     */
    override fun isAuthRequired(): Boolean = false

    override fun showBottomNavigation(): Boolean = false

    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        _binding = FragmentPersonalizationBinding.inflate(inflater, container, false)
        getHostActivity()?.setShowBottomNav(false)

        // Formatting 0.0 shows the user's units as a placeholder, so the empty field hints at the
        // unit to type in.
        binding.onboardingPersonalizeCellHeight.setTextFieldHint(heightFormat.format(0.0, false).uppercase())
        binding.onboardingPersonalizeFieldWeight.setTextFieldHint(weightFormat.getWeightWithoutDecimals(0.0).uppercase())

        // US users get the email opt-in and no terms checkbox; everyone else must tick the terms.
        val usaUser = viewModel.isUSAUser()
        binding.joinAgreementCheckbox.visibility = if (usaUser) View.GONE else View.VISIBLE
        binding.onboardingPersonalizeButtonEmailOptIn.visibility = if (usaUser) View.VISIBLE else View.GONE
        // The product name is inserted into the opt-in label.
        binding.onboardingPersonalizeButtonEmailOptIn.text =
            getString(R.string.yes_send_me_emails_sign_in_checkbox_text, getString(R.string.product_name))
        // The US text takes the configured app name as an extra first argument, ahead of the two
        // link labels.
        binding.joinAgreementTextView.text = if (usaUser) {
            getString(R.string.joinAgreementWithoutCheckbox, appConfig.appName,
                getString(R.string.privacyPolicy), getString(R.string.termsAndConditions))
        } else {
            getString(R.string.joinAgreement, getString(R.string.privacyPolicy), getString(R.string.termsAndConditions))
        }
        showUserMeasurements()

        // Both checkbox states are passed, including the hidden one, with the raw text of the two
        // fields; the outcome arrives as savePersonalizationStatus.
        binding.onboardingPersonalizeButtonDone.setOnClickListener {
            getHostActivity()?.hideKeyboard()
            viewModel.saveUserPersonalization(
                binding.joinAgreementCheckbox.isChecked,
                binding.onboardingPersonalizeButtonEmailOptIn.isChecked,
                binding.onboardingPersonalizeCellHeight.textFieldInput,
                binding.onboardingPersonalizeFieldWeight.textFieldInput,
            )
        }
        return binding.root
    }

    /** A height or weight the user already has is shown in the user's units; none leaves the hint. */
    private fun showUserMeasurements() {
        // Zero or negative counts as no value, so the field keeps its hint. For example, a stored
        // height of 0.0 sets no text.
        viewModel.getUserField(UserPersonalizationField.HEIGHT)?.takeIf { it > 0 }?.let {
            binding.onboardingPersonalizeCellHeight.textInputEditText?.setText(heightFormat.format(it, false).uppercase())
        }
        viewModel.getUserField(UserPersonalizationField.WEIGHT)?.takeIf { it > 0 }?.let {
            binding.onboardingPersonalizeFieldWeight.textInputEditText?.setText(weightFormat.getWeightWithoutDecimals(it))
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner so they stop with the view. The age gate check
     * starts only after all three are attached, so its status is observed.
     */
    override fun onActivityCreatedSafe(savedInstanceState: Bundle?) {
        viewModel.ageGateStatus.observe(viewLifecycleOwner) { status -> onAgeGateStatus(status) }
        viewModel.savePersonalizationStatus.observe(viewLifecycleOwner) { status -> onSaveStatus(status) }
        viewModel.consentCheckStatus.observe(viewLifecycleOwner) { status -> onConsentCheckStatus(status) }
        viewModel.checkAgeGateStatus()
    }

    /** The account's creation (UserCreateProcessManager) ends the login flow; a failed one can be retried. */
    private val userCreatedListener = object : AuthDataListener() {
        // A null result counts as a failure; the retry dialog calls createUser again, whose result
        // comes back to this same listener.
        override fun updateUserCreated(userLoginResult: UserLoginResult?) {
            if (userLoginResult?.isSuccess == true) {
                // A successful creation hands control to the host, which leaves the sign-up.
                getHostActivity()?.showDeeplinkAfterIntro(true)
            } else {
                showSaveFailureDialog { viewModel.createUser() }
            }
        }
    }

    override fun onStartSafe() {
        // Registered only while started, so the creation result is handled only while this screen
        // is started.
        getHostActivity()?.logoutConsumer?.register(userCreatedListener)
    }

    override fun onStopSafe() {
        getHostActivity()?.logoutConsumer?.unregister(userCreatedListener)
    }

    private fun onAgeGateStatus(status: AgeGateStatus?) {
        // Any status other than LOADING hides the spinner, including null.
        showLoading(status == AgeGateStatus.LOADING)
        when (status) {
            // FAILED leads to the non-cancellable access-denied dialog; ERROR offers a retry that
            // reruns the same check.
            AgeGateStatus.FAILED -> showRequirementsNotMetDialog()
            AgeGateStatus.ERROR -> showSaveFailureDialog { viewModel.checkAgeGateStatus() }
            else -> return
        }
        viewModel.clearAgeGateStatus()
    }

    /**
     * Saving toggles no spinner here; the consent check that follows does.
     */
    private fun onSaveStatus(status: SavePersonalizationStatus?) {
        when (status) {
            // The user stays on the form and can tick the terms and press Done again.
            SavePersonalizationStatus.HAVE_NOT_ACCEPTED_GDPR -> showTermsOfServiceNotAcceptedDialog()
            SavePersonalizationStatus.USA_SAVED_PERSONALIZATION,
            SavePersonalizationStatus.GDPR_ACCEPTED_PERSONALIZATION -> {
                imageCache.clear(requireContext())
                viewModel.fetchUnacceptedConsents(checkForUnacceptedConsentsStatusTaskProvider)
            }
            else -> return
        }
        viewModel.clearSaveUserPersonalizationStatus()
    }

    private fun onConsentCheckStatus(status: ConsentCheckStatus?) {
        showLoading(status == ConsentCheckStatus.LOADING)
        when (status) {
            ConsentCheckStatus.UNACCEPTED_CONSENTS -> {
                val intent = Intent(requireContext(), PrivacyCenterActivity::class.java)
                // The privacy center is opened as a first-time, sign-up visit, not as a consent
                // update.
                intent.putExtra("start_destination", PrivacyCenterRoutes.buildStartDestination(
                    isFirstTime = true, requiresConsentUpdate = false, isSignupFlow = true, isPreRecordInterruptFlow = false))
                startActivity(intent)
            }
            // The creation result is delivered to userCreatedListener, not to a status.
            ConsentCheckStatus.NO_UNACCEPTED_CONSENTS -> viewModel.createUser()
            ConsentCheckStatus.ERROR ->
                showSaveFailureDialog { viewModel.fetchUnacceptedConsents(checkForUnacceptedConsentsStatusTaskProvider) }
            else -> return
        }
        viewModel.clearConsentStatus()
    }

    /**
     * Done is disabled while loading so the same request can't be started twice from the form.
     */
    private fun showLoading(loading: Boolean) {
        binding.loadingIndicator.visibility = if (loading) View.VISIBLE else View.GONE
        binding.onboardingPersonalizeButtonDone.isEnabled = !loading
    }

    private fun showSaveFailureDialog(retry: () -> Unit) {
        // Shown on the activity's fragment manager, tagged with this class's simple name; the
        // retry button runs the given lambda.
        privacyConsentSaveFailureAlertDialogFragmentProvider.get()
            .setMyOnRetryClickListener { _, _ -> retry() }
            .show(requireActivity().supportFragmentManager, PersonalizationUserFragment::class.java.simpleName)
    }

    /** Not cancellable: OK sends the user to the default home. */
    private fun showRequirementsNotMetDialog() {
        // With no host activity nothing is shown.
        val hostActivity = getHostActivity() ?: return
        val dialog = AlertDialog.Builder(hostActivity, R.style.UaDialog)
            .setTitle(R.string.access_denied)
            .setCancelable(false)
            .setMessage(R.string.unable_to_allow_access)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                hostActivity.showDefaultHome()
            }.create()
        // The host shows the dialog now, or defers it until it resumes.
        hostActivity.showDialogNowOrOnResume(dialog)
    }

    /**
     * Only dismisses the dialog, leaving the form as it was.
     */
    private fun showTermsOfServiceNotAcceptedDialog() {
        val hostActivity = getHostActivity() ?: return
        val dialog = AlertDialog.Builder(hostActivity, R.style.UaDialog)
            .setMessage(R.string.terms_of_service_not_accepted)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()
        hostActivity.showDialogNowOrOnResume(dialog)
    }

    override fun onDestroySafe() {
        _binding = null
    }

    companion object {
        /** isNewUser: the user is being created (sign-up), not completing an existing account. */
        @JvmStatic
        fun createArgs(isNewUser: Boolean): Bundle = Bundle().apply { putBoolean("isNewUser", isNewUser) }
    }
}
