/*
 * Runs a sign-up form that collects email, first and last name, password, birthday, gender and
 * country, and hands them to SignUpViewModel for validation and registration. onCreateViewSafe
 * inflates the binding and configures the fields, onViewCreatedSafe wires the click and selection
 * listeners, and onActivityCreatedSafe registers LiveData observers that turn the view model's
 * results into field errors, navigation, dialogs, toasts or a progress state. The country dropdown
 * is rebuilt from the consent locations on every resume, and its height is recomputed on layout
 * and scroll. Registration is cancelled on stop, and the binding is cleared on destroy.
 */
package com.velvadex.android.activity.login.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.velvadex.android.R
import com.velvadex.android.activity.format.EmailFormat
import com.velvadex.android.activity.login.viewmodel.ExistingUserStatus
import com.velvadex.android.activity.login.viewmodel.SignUpValidationError
import com.velvadex.android.activity.login.viewmodel.SignUpViewModel
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.DateTime
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.databinding.FragmentSignupBinding
import com.velvadex.android.dataprivacy.DataPrivacyConsentsManager
import com.velvadex.android.registration.UserCreationModelManager
import com.ua.zenvenix.LocalDate
import com.ua.zenvenix.user.Gender
import dagger.hilt.android.AndroidEntryPoint
import io.uacf.consentservices.sdk.UacfConsentLocation
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import com.velvadex.android.config.BaseFragment
import unnamed.IdentifiableView

@AndroidEntryPoint
class SignUpFragment : Hilt_SignUpFragment() {

    /**
     * Scoped to this fragment, so validation and registration state lives as long as the fragment
     * rather than the host activity.
     */
    private val viewModel: SignUpViewModel by viewModels()

    @Inject lateinit var userCreationModelManager: UserCreationModelManager
    @Inject lateinit var dataPrivacyConsentsManager: DataPrivacyConsentsManager
    @Inject lateinit var emailFormat: EmailFormat

    private var _binding: FragmentSignupBinding? = null
    /**
     * Throws if read before onCreateViewSafe inflates the layout or after onDestroySafe clears it,
     * so every helper that touches views must run inside that window.
     */
    private val binding: FragmentSignupBinding get() = _binding!!
    private var signUpMethod: SignUpMethod? = null
    /**
     * Stays null until the user confirms a date in the picker; it both preselects the picker on
     * reopen and is sent to validation.
     */
    private var dateOfBirth: Date? = null
    /**
     * Index into genderSelections reported by the gender cell; null means nothing chosen yet,
     * which getCurrentlySelectedGender turns into a null gender.
     */
    private var currentGenderSelectionIndex: Int? = null
    /**
     * Lazy, so it needs an attached context on first read; the entries are compared as localized
     * strings, not by position.
     */
    private val genderSelections: List<String> by lazy {
        requireContext().resources.getStringArray(R.array.gender_selection).asList()
    }
    /**
     * Kept parallel to dataPrivacyConsentsManager.consentLocations: entry i is the display name of
     * location i (null names become empty strings), and the selection callback relies on that to
     * map an index back to a location.
     */
    private val countryList: MutableList<String> = mutableListOf()
    /**
     * The user's explicit country pick; it survives the rebuild on each resume and takes priority
     * over the estimated location.
     */
    private var chosenConsentLocation: UacfConsentLocation? = null

    override fun isLoginFlowFragment(): Boolean = true
    override fun isAuthRequired(): Boolean = false
    override fun getAnalyticsKey(): String = "native_registration"
    override fun showBottomNavigation(): Boolean = false

    /**
     * Navigation is locked for the whole form, and observers are attached here with the view
     * lifecycle owner.
     */
    override fun onActivityCreatedSafe(savedInstanceState: Bundle?) {
        getHostActivity()?.setNavigationLocked(true)
        initializeObservers()
    }

    /**
     * The binding is assigned first because every helper called below reads it through the
     * non-null getter.
     */
    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        _binding = FragmentSignupBinding.inflate(inflater, container, false)
        getHostActivity()?.setShowBottomNav(false)
        forwardAutomationIdsToInnerInputs()
        forwardGenderOptionAutomationIds()
        // Not focusable but clickable, so a tap opens the date picker through the click listener
        // instead of raising the keyboard.
        binding.onboardingSignupCellBirthday.textInputEditText?.apply {
            isFocusable = false
            isClickable = true
        }
        binding.onboardingSignupFieldPassword.textInputLayout?.isPasswordVisibilityToggleEnabled = true
        setupEditTextFields()
        setupDropdownSizing()
        getHostActivity()?.setContentTitle(R.string.signup)
        return binding.root
    }

    /**
     * Records the back event before delegating; the return value is whatever the base class
     * decides.
     */
    override fun onBackPressed(): Boolean {
        analytics.trackGenericEvent(AnalyticsManager.EventCategory.ACCOUNT,
                "registration",
                "back")
        return super.onBackPressed()
    }

    override fun onDestroySafe() {
        _binding = null
    }

    override fun onActivityResultSafe(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResultSafe(requestCode, resultCode, data)
    }

    /**
     * Rebuilding on every resume makes the dropdown reflect the current consent locations;
     * countryList is cleared first so entries are not doubled.
     */
    override fun onResumeSafe() {
        initializeLocationSpinner()
    }

    /**
     * Asks the view model to cancel registration each time the fragment stops.
     */
    override fun onStopSafe() {
        viewModel.cancelRegistration()
    }

    override fun onViewCreatedSafe(view: View, savedInstanceState: Bundle?) {
        super.onViewCreatedSafe(view, savedInstanceState)

        binding.onboardingSignupFieldPassword.textInputEditText?.transformationMethod = PasswordTransformationMethod()
        binding.onboardingSignupCellGender.setSelectionCallback {
            currentGenderSelectionIndex = it
        }

        binding.onboardingSignupCellBirthday.textInputEditText?.setOnClickListener {
            showDateOfBirthDialog()
        }

        // The keyboard is hidden before validation so field errors and the progress state are not
        // covered.
        binding.onboardingSignupButtonSignUp.setOnClickListener {
            getHostActivity()?.hideKeyboard()
            signUpMethod = SignUpMethod.EMAIL
            validateAndSendUserInfo()
        }
    }

    /**
     * The generic bound lets one helper accept any binding view that is both a View and an
     * IdentifiableView.
     */
    private fun <T> assignAutomationId(view: T, automationId: Int) where T : View, T : IdentifiableView {
        // Replace the view's own id with a generated one and pass the automation id on to the view
        view.id = View.generateViewId()
        view.assignId(automationId)
    }

    /**
     * Counterpart of resetSignupButtonStates; the button is also disabled, not just hidden, so a
     * second tap cannot start another validation.
     */
    private fun beginInProgress() {
        binding.onboardingSignupButtonSignUp.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        getHostActivity()?.showGreyLoadingOverlay()
        binding.onboardingSignupButtonSignUp.isEnabled = false
    }

    /**
     * AutomationIds
     */
    private fun forwardAutomationIdsToInnerInputs() = binding.apply {
        // Each input receives its own layout id as the automation id after its view id is replaced
        // with a generated one.
        assignAutomationId(onboardingSignupFieldEmail, R.id.onboarding_signup_field_email)
        assignAutomationId(
            onboardingSignupFieldFirstName,
            R.id.onboarding_signup_field_first_name
        )
        assignAutomationId(onboardingSignupFieldLastName, R.id.onboarding_signup_field_last_name)
        assignAutomationId(onboardingSignupCellBirthday, R.id.onboarding_signup_cell_birthday)
        assignAutomationId(onboardingSignupCellGender, R.id.onboarding_signup_cell_gender)
        assignAutomationId(onboardingSignupCellCountry, R.id.onboarding_signup_cell_country)
        assignAutomationId(onboardingSignupFieldPassword, R.id.onboarding_signup_field_password)
    }

    /**
     * Two automation ids go to the gender cell's menu items, male first and then female.
     */
    private fun forwardGenderOptionAutomationIds() =
        binding.onboardingSignupCellGender.setMenuItemAutomationIds(
            listOf(
                R.id.onboarding_signup_cell_gender_male,
                R.id.onboarding_signup_cell_gender_female,
            )
        )

    /**
     * Matches the selected string against the localized male and female strings; e.g. index 1
     * whose entry equals getString(R.string.female) gives FEMALE, and any other entry gives null.
     */
    private fun getCurrentlySelectedGender(): Gender? {
        // The elvis return exits with null before indexing when no gender has been picked.
        return when (genderSelections[currentGenderSelectionIndex ?: return null]) {
            requireContext().getString(R.string.male) -> Gender.MALE
            requireContext().getString(R.string.female) -> Gender.FEMALE
            else -> null
        }
    }

    /**
     * A non-null status is cleared in the view model first, because LiveData replays its latest
     * value to a new observer and would otherwise repeat navigation or dialogs. Button and overlay
     * are reset for every status, and IN_PROGRESS then re-enters the progress state; a null status
     * reaches the else branch and logs "null".
     */
    private fun handleExistingUserStatus(s: ExistingUserStatus?) {
        if (s != null) viewModel.clearExistingUserStatus()

        resetSignupButtonStates()
        getHostActivity()?.hideGreyLoadingOverlay()

        when (s) {
            ExistingUserStatus.SUCCESS -> {
                getHostActivity()?.show(PersonalizationUserFragment::class.java, PersonalizationUserFragment.createArgs(true))
            }
            ExistingUserStatus.EMAIL_IN_USE -> {
                showEmailAlreadyInUseDialog()
                viewModel.clearExistingUserStatus()
            }
            ExistingUserStatus.EMAIL_IN_USE_SIGNED_IN -> {
                // The isAdded check keeps the deeplink call from running once the fragment is
                // detached.
                if(isAdded) {
                    getHostActivity()?.showDeeplinkAfterIntro(true)
                }
            }
            ExistingUserStatus.ATTEMPTED_WITH_SOCIAL -> {
                getHostActivity()?.show(PersonalizationUserFragment::class.java, PersonalizationUserFragment.createArgs(true))
            }
            ExistingUserStatus.NETWORK_ERROR -> {
                Toast.makeText(context, R.string.mmdkErrorNetwork, Toast.LENGTH_SHORT).show()
            }
            ExistingUserStatus.IN_PROGRESS -> {
                beginInProgress()
            }
            else -> {
                MmfLogger.debug(SignUpFragment::class.java, "Unhandled ExistingUserStatus = ${s?.name}")
            }
        }
    }

    /**
     * Selection priority is the user's chosen location, then the consent location whose isoCode
     * equals the current guess, then userCreationModelManager.consentLocation. For example, with
     * locations [US, DE], a guess of "DE" and no choice yet, index is 1 and startLoc is DE's
     * display name. The age gate consent is built once with false for the initial value and again
     * with true when the user picks.
     */
    private fun initializeLocationSpinner() {
        countryList.clear()

        var consentLocSelection: UacfConsentLocation? = null
        dataPrivacyConsentsManager.consentLocations?.also { locs ->
            val estimatedLoc = dataPrivacyConsentsManager.usersCurrentConsentLocationGuess
            dataPrivacyConsentsManager.consentLocations?.forEach { loc ->
                countryList.add(loc.displayName.orEmpty())
                // The estimate is used only while the user has made no choice; if several
                // locations share the iso code, the last one wins.
                if(chosenConsentLocation==null&&loc.isoCode==estimatedLoc)consentLocSelection=loc
            }
        }
        if(chosenConsentLocation!=null)consentLocSelection=chosenConsentLocation

        //find index of the initial selected loc name
        var index =
            if (consentLocSelection != null) countryList.indexOf(consentLocSelection.displayName)
            else if (userCreationModelManager.consentLocation != null) countryList.indexOf(
                userCreationModelManager.consentLocation.displayName
            )
            else -1

        // indexOf matches by display name, so duplicate names resolve to the first entry, and a
        // null display name gives -1 because the list holds empty strings instead of nulls.
        val startLoc = if (index < 0) null
            else countryList[index]

        viewModel.buildAgeGateConsent(startLoc, false)
        binding.onboardingSignupCellCountry.setItems(
            countryList,
            if (index >= 0) index else null
        ) { selectedIndex ->
            selectedIndex?.let {
                // Maps the position back through elementAtOrNull, which assumes consentLocations
                // has not changed since countryList was built.
                chosenConsentLocation = dataPrivacyConsentsManager.consentLocations?.elementAtOrNull(it)
                viewModel.buildAgeGateConsent(countryList[it], true)
            }
        }
    }

    /**
     * Tying both observers to viewLifecycleOwner stops delivery once the view is destroyed, when
     * the binding would be null.
     */
    private fun initializeObservers() {

        viewModel.existingUserStatus.observe(viewLifecycleOwner) { existingUserStatus ->
            handleExistingUserStatus(existingUserStatus)
        }

        viewModel.signUpValidationErrors.observe(viewLifecycleOwner) { validationErrors ->
            validationErrors?.also { errors ->
                if (errors.isNotEmpty()) {
                    // The list is cleared before it is shown so a replayed value does not display
                    // it again; empty lists are ignored.
                    viewModel.clearExistingValidationErrors()
                    showValidationErrors(errors)
                }
            }
        }
    }

    /**
     * A null email becomes an empty string for the login arguments.
     */
    private fun navigateToLoginFragment(email: String?) {
        // Navigate to the login fragment
        getHostActivity()?.show(LoginFragment::class.java, LoginFragment.createArgs(email.orEmpty()))
    }

    /**
     * Leaves the grey overlay alone; callers hide it separately.
     */
    private fun resetSignupButtonStates() {
        binding.onboardingSignupButtonSignUp.isEnabled = true
        binding.onboardingSignupButtonSignUp.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Sets the maximum height of the list drop down so it doesn't expand beyond the form's bottom.
     */
    private fun setLocationDropdownHeight(currentBottom: Int) {
        // Output for dropdown's location on screen - second index is y value
        val locationOnScreen = IntArray(2)
        // Worked example: currentBottom 1600 and dropdown y 1000 give an offset of 600; with an
        // item height of 100, six items fit. With 10 countries the list would overflow, so the
        // height becomes 600. An offset of 150 rounds to 100, which is not above one item, so null
        // is passed. A negative offset, with the dropdown below the bottom, also ends in null.
        binding.onboardingSignupCellCountry.getLocationOnScreen(locationOnScreen)

        // Offset
        val currentBottomOffset = currentBottom - locationOnScreen[1]

        // Height of one list item in pixels
        val listDropDownItemHeightId = requireContext().resources.getDimensionPixelSize(R.dimen.sign_up_list_drop_down_item_height)

        // Number of whole items that fit between the dropdown and the bottom
        val itemCount = currentBottomOffset / listDropDownItemHeightId

        // If the item count expands beyond the chose list's item count set a max height for the list
        val willExpandOverBottom = itemCount < countryList.size

        // Height of the whole items that fit, or null if it is not larger than a single item
        val listHeightPixels = when (willExpandOverBottom) {
            true -> {
                // Rounds the offset down to a whole multiple of the item height; 650 with 100 per
                // item gives 600.
                val largestItemCount = currentBottomOffset - (currentBottomOffset % listDropDownItemHeightId)
                when (largestItemCount > listDropDownItemHeightId) {
                    true -> largestItemCount
                    false -> null
                }
            }
            false -> null
        }
        binding.onboardingSignupCellCountry.setDropdownHeight(listHeightPixels)
    }

    /**
     * The layout listener receives the new bottom directly, while scrolling has no bottom
     * argument, so it reads root.bottom.
     */
    private fun setupDropdownSizing() {
        // Set the list height whenever the layout changes
        binding.root.addOnLayoutChangeListener { _, _, _, _, currentBottom, _, _, _, _ ->
            setLocationDropdownHeight(currentBottom)
        }

        // Set the height as the user scrolls and the dropdown moves with the layout
        binding.joinForm.setOnScrollChangeListener { _, _, _, _, _ ->
            setLocationDropdownHeight(binding.root.bottom)
        }
    }

    /**
     * Focus moves from email to first name to last name, and Done on last name clears focus and
     * hides the keyboard. Each listener returns true for every action, so other IME actions are
     * consumed without effect.
     */
    private fun setupEditTextFields() {
        binding.onboardingSignupFieldEmail.textInputEditText?.apply {
            imeOptions = EditorInfo.IME_ACTION_NEXT
            // The email variation gives an email keyboard layout while keeping plain text input.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    binding.onboardingSignupFieldFirstName.textInputEditText?.requestFocus()
                }
                true
            }
        }

        binding.onboardingSignupFieldFirstName.textInputEditText?.apply {
            imeOptions = EditorInfo.IME_ACTION_NEXT
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    binding.onboardingSignupFieldLastName.textInputEditText?.requestFocus()
                }
                true
            }
        }

        binding.onboardingSignupFieldLastName.textInputEditText?.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    v.clearFocus()
                    val imm = requireContext().getSystemService(InputMethodManager::class.java)
                    imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
                }
                true
            }
        }
    }

    /**
     * The picker preselects the previous date of birth, or otherwise the date 18 years before now,
     * and nothing opens when there is no activity.
     */
    private fun showDateOfBirthDialog() {
        var calendar = Calendar.getInstance(Locale.getDefault())
        calendar.add(Calendar.YEAR, -18)
        var dateTime = DateTime(calendar.time)
        dateOfBirth?.let {
            dateTime = DateTime(it)
        }
        // Ends the selectable range at the current moment, so future birthdays cannot be picked.
        val constraintsBuilder = CalendarConstraints.Builder().setEnd(Date().time)
        val activity = activity
        if (activity != null) {
            val datePickerDialog =
                MaterialDatePicker.Builder.datePicker().setTitleText(R.string.setDOB).setSelection(dateTime.timeInMillis)
                    .setCalendarConstraints(constraintsBuilder.build()).setTheme(R.style.UaCalenderPickerMaterialTheme).build()
            datePickerDialog.addOnPositiveButtonClickListener { millis ->
                val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                cal.timeInMillis = millis
                val localDate: LocalDate = LocalDate.fromCalendar(cal)
                val dob = DateTime(localDate)
                // The stored Date comes from the LocalDate, and the field shows its locale display
                // form.
                dateOfBirth = dob.time
                binding.onboardingSignupCellBirthday.textInputEditText?.setText(dob.localeDisplayDate)
            }
            datePickerDialog.show(parentFragmentManager, "DobDatePicker")
        }
    }

    private fun showEmailAlreadyInUseDialog() {
        // The Login button carries the current email text into the login screen so the user does
        // not retype it.
        val dialog = MaterialAlertDialogBuilder(ContextThemeWrapper(getHostActivity(), R.style.UaDialog))
            .setTitle(R.string.youAlreadyHaveAnAccount)
            .setMessage(R.string.emailAlreadyExists)
            .setPositiveButton(R.string.login) { d: DialogInterface, _: Int ->
                d.dismiss()
                navigateToLoginFragment(binding.onboardingSignupFieldEmail.textFieldInput)
            }
            .setNegativeButton(R.string.cancel) { d: DialogInterface, _: Int ->
                d.dismiss()
            }
            .setOnDismissListener { dialog ->
                dialog.dismiss()
            }.create()
        // Shown through the host, which displays the dialog now or defers it until resume.
        getHostActivity()?.showDialogNowOrOnResume(dialog)
    }

    /**
     * Each error maps to exactly one field; the required and too-long errors share a name field,
     * so if both arrive the later one in the list stays visible.
     */
    private fun showValidationErrors(validationErrors: List<SignUpValidationError>) {
        val emailError = getString(R.string.emailRequired)
        val firstNameError = getString(R.string.firstNameRequired)
        val lastNameError = getString(R.string.lastNameRequired)
        val birthDateError = getString(R.string.birthDateRequired)
        val genderError = getString(R.string.genderRequired)
        val passwordError = getString(R.string.passwordRequired)
        val firstNameTooLongError = getString(R.string.first_name_login_error)
        val lastNameTooLongError = getString(R.string.last_name_login_error)

        validationErrors.forEach { error ->
            when (error) {
                SignUpValidationError.EMAIL_REQUIRED -> binding.onboardingSignupFieldEmail.textInputLayout?.error =
                    emailError
                SignUpValidationError.FIRST_NAME_REQUIRED -> binding.onboardingSignupFieldFirstName.textInputLayout?.error =
                    firstNameError
                SignUpValidationError.LAST_NAME_REQUIRED -> binding.onboardingSignupFieldLastName.textInputLayout?.error =
                    lastNameError
                SignUpValidationError.BIRTHDATE_REQUIRED -> binding.onboardingSignupCellBirthday.textInputLayout?.error =
                    birthDateError
                SignUpValidationError.GENDER_REQUIRED -> binding.onboardingSignupCellGender.setError(genderError)
                SignUpValidationError.PASSWORD_REQUIRED -> binding.onboardingSignupFieldPassword.textInputLayout?.error =
                    passwordError
                SignUpValidationError.FIRST_NAME_TOO_LONG -> binding.onboardingSignupFieldFirstName.textInputLayout?.error =
                    firstNameTooLongError
                SignUpValidationError.LAST_NAME_TOO_LONG -> binding.onboardingSignupFieldLastName.textInputLayout?.error =
                    lastNameTooLongError
            }
        }
    }

    /**
     * All six field errors are cleared first so only errors from this round remain. Only the email
     * passes through emailFormat.format; the other values go as typed, and the outcome returns
     * through the observers.
     */
    private fun validateAndSendUserInfo() {
        binding.onboardingSignupFieldEmail.textInputLayout?.apply {
            error = null
            isErrorEnabled = false
        }

        binding.onboardingSignupFieldFirstName.textInputLayout?.apply {
            error = null
            isErrorEnabled = false
        }

        binding.onboardingSignupFieldLastName.textInputLayout?.apply {
            error = null
            isErrorEnabled = false
        }

        binding.onboardingSignupFieldPassword.textInputLayout?.apply {
            error = null
            isErrorEnabled = false
        }

        binding.onboardingSignupCellGender.setError(null)

        binding.onboardingSignupCellBirthday.textInputLayout?.apply {
            error = null
            isErrorEnabled = false
        }

        viewModel.validateUserInfo(
            emailFormat.format(binding.onboardingSignupFieldEmail.textFieldInput),
            binding.onboardingSignupFieldPassword.textFieldInput,
            getCurrentlySelectedGender(),
            binding.onboardingSignupFieldFirstName.textFieldInput,
            binding.onboardingSignupFieldLastName.textFieldInput,
            dateOfBirth,
        )
    }

    companion object {
        /**
         * The fragment takes no arguments, so the bundle is empty.
         */
        fun createArgs() = Bundle()
    }
}
