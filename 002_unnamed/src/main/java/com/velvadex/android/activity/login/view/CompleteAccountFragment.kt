/*
 * Shows the remaining-details form for an account that already exists: first and last name,
 * gender, birth date and data-privacy location, with the email and password fields hidden. Form
 * values live in a UserModel that comes from the arguments or from saved state, is written back
 * when state is saved, and is reapplied to the view after recreation. On submit, the field values,
 * the model's email and password, and uacfId go to CompleteAccountViewModel for validation. The
 * fragment observes two LiveData streams: one sets field errors, and the other drives the location
 * dropdown, the loading state, the consent-failure retry dialog and navigation.
 */
package com.velvadex.android.activity.login.view

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.velvadex.android.R
import com.velvadex.android.activity.dataprivacy.DataPrivacyLocationSelectionViewModel
import com.velvadex.android.activity.dataprivacy.PrivacyConsentSaveFailureAlertDialogFragment
import com.velvadex.android.activity.login.UserModel
import com.velvadex.android.activity.login.viewmodel.CompleteAccountValidationError
import com.velvadex.android.activity.login.viewmodel.CompleteAccountViewModel
import com.velvadex.android.common.DateTime
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.databinding.FragmentSignupBinding
import com.velvadex.android.dataprivacy.ExistingUserConsentNavigationController
import com.velvadex.android.registration.UserCreationModelManager
import com.ua.zenvenix.user.Gender
import com.ua.zenvenix.user.User
import com.ua.zenvenix.user.UserImpl
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Provider
import com.velvadex.android.config.BaseFragment
import androidx.appcompat.app.AlertDialog

/**
 * Fragment that lets a user whose account already exists enter the remaining
 * information needed to complete their account.
 */
@AndroidEntryPoint
class CompleteAccountFragment : Hilt_CompleteAccountFragment() {

    /**
     * Reads the stored consent location, which is the fallback preselection for the country
     * dropdown when the view model supplies none.
     */
    @Inject
    lateinit var userCreationModelManager: UserCreationModelManager
    @Inject
    lateinit var existingUserConsentNavigationController: ExistingUserConsentNavigationController

    /**
     * Each get() call yields the retry dialog instance that is shown when saving the privacy
     * consent fails.
     */
    @Inject
    lateinit var privacyConsentSaveFailureAlertDialogFragmentProvider:
        Provider<PrivacyConsentSaveFailureAlertDialogFragment>

    private var _binding: FragmentSignupBinding? = null
    /**
     * Throws NullPointerException once _binding has been cleared when the view is destroyed; the
     * catch when saving instance state depends on this.
     */
    private val binding get() = _binding!!

    private val viewModel: CompleteAccountViewModel by viewModels()

    /**
     * Filled only by setLocationDropDownData; its size also decides whether the dropdown height is
     * capped.
     */
    private var countryList = mutableListOf<String>()
    /**
     * Holds the form values; it survives recreation through the saved-state Bundle.
     */
    private var model: UserModel? = null

    /**
     * Read only from the arguments, and only to take uacfId from it.
     */
    private var user: User? = null

    private var dateOfBirth: Date? = null

    private var currentGenderSelectionIndex: Int? = null

    /**
     * Stays empty when there is no user argument, and is passed unchanged into validation.
     */
    private var uacfId: String = ""

    /**
     * Index order here must match the 0/1 indexes that updateUserInformation uses for MALE and
     * non-MALE.
     */
    private val genderSelections by lazy {
        context!!.resources.getStringArray(R.array.gender_selection).toList()
    }

    override fun getAnalyticsKey(): String {
        return "reg_complete_user"
    }

    override fun isAuthRequired(): Boolean {
        return false
    }

    override fun onCreateSafe(savedInstanceState: Bundle?) {
        super.onCreateSafe(savedInstanceState)

        // A saved model takes priority over arguments, so edits made before a configuration change
        // survive. On that path user is not read again, and uacfId is restored from the saved
        // state.
        if (savedInstanceState != null) {
            model = if (Build.VERSION.SDK_INT >= 33) {
                savedInstanceState.getSerializable("CompleteAccountFragmentModel", UserModel::class.java)
            } else {
                savedInstanceState.getSerializable("CompleteAccountFragmentModel") as? UserModel
            }
            uacfId = savedInstanceState.getString("CompleteAccountFragmentUacfId").orEmpty()
        } else if (arguments != null) {
            val args = arguments
            user = if (args == null) {
                null
            } else if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable("user", User::class.java)
            } else {
                args.getParcelable<Parcelable>("user") as? User
            }
            model = if (args == null) {
                null
            } else if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable("userModel", UserModel::class.java)
            } else {
                args.getSerializable("userModel") as? UserModel
            }
            uacfId = user?.let { (it as UserImpl).getUacfId() }.orEmpty()
        } else {
            // With neither saved state nor arguments, the form starts from an empty model.
            model = UserModel()
        }
    }

    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSignupBinding.inflate(inflater, container, false)

        val activity = getHostActivity()
        activity?.setShowBottomNav(false)

        binding.onboardingSignupButtonSignUp.text = getString(R.string.complete_account)

        // Not focusable but clickable, so a tap runs the click listener that opens the date picker
        // and never brings up the keyboard.
        val textInputEditText = binding.onboardingSignupCellBirthday.textInputEditText
        if (textInputEditText != null) {
            textInputEditText.isFocusable = false
            textInputEditText.isClickable = true
        }

        setupEditTextFields()
        setupDropdownSizing()

        getHostActivity()?.setContentTitle(R.string.complete_account)

        // Fills the fields from the model, which may be the copy restored after a configuration
        // change.
        if (model != null) {
            updateUserInformation()
        }

        return binding.root
    }

    private fun setupEditTextFields() {
        val firstNameInputEditText = binding.onboardingSignupFieldFirstName.textInputEditText
        firstNameInputEditText?.imeOptions = EditorInfo.IME_ACTION_NEXT
        // Returning true consumes every editor action, including ones other than NEXT.
        firstNameInputEditText?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                val nextTextField = binding.onboardingSignupFieldLastName.textInputEditText
                nextTextField?.requestFocus()
            }
            true
        }

        val lastNameInputEditText = binding.onboardingSignupFieldLastName.textInputEditText
        lastNameInputEditText?.imeOptions = EditorInfo.IME_ACTION_DONE
        // DONE clears focus and hides the soft keyboard by using the root view's window token.
        lastNameInputEditText?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                v.clearFocus()

                val imm = requireContext().getSystemService(InputMethodManager::class.java)
                imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
            }
            true
        }
    }

    private fun setupDropdownSizing() {

        // Recomputed after every layout pass and every scroll, because both change how far the
        // country cell sits from the bottom of the root.
        binding.root.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            setLocationDropdownHeight(bottom = bottom)
        }

        binding.joinForm.setOnScrollChangeListener {
                v, scrollX, scrollY, oldScrollX, oldScrollY ->
            setLocationDropdownHeight(bottom = binding.root.bottom)
        }
    }

    /**
     * Limits the country dropdown to whole rows that fit between the cell and the given bottom
     * edge. Example: bottom 1500, cell top 700, row height 120 gives maxHeight 800 and 6 full
     * rows. With 10 countries, 800 minus (800 rem 120 = 80) is 720, which is set as the height.
     * With maxHeight 200 the whole-row height is 120, which is not greater than one row, so null
     * restores the default.
     */
    private fun setLocationDropdownHeight(bottom: Int) {
        val location = IntArray(2)
        binding.onboardingSignupCellCountry.getLocationInSurface(location)

        val maxHeight = bottom - location[1]
        val dimensionPixelSize = context!!.resources.getDimensionPixelSize(R.dimen.sign_up_list_drop_down_item_height)
        if ((maxHeight / dimensionPixelSize) < countryList.size) {
            // If the drop down's max height cannot hold the whole list at the same time, show a scroll bar.
            // Also make sure the dropdown displays with whole rows
            val fullItemCountHeight = maxHeight - maxHeight.rem(dimensionPixelSize)

            // Ensure dropdown is bigger than an item, otherwise default behavior will apply
            when {
                (fullItemCountHeight > dimensionPixelSize) -> binding.onboardingSignupCellCountry.setDropdownHeight(fullItemCountHeight)
                else -> binding.onboardingSignupCellCountry.setDropdownHeight(null)
            }
        } else {
            // The whole list fits, so the height is left to the default.
            binding.onboardingSignupCellCountry.setDropdownHeight(null)
        }
    }

    private fun showAlertDialog(title: String, message: String) {
        getHostActivity()?.let { hostActivity ->
            val alertDialogBuilder = AlertDialog.Builder(hostActivity, R.style.UaDialog)
                .setMessage(message)
                .apply {
                    setTitle(title)
                }
            alertDialogBuilder.setPositiveButton(
                R.string.ok
            ) { dialog: DialogInterface?, _: Int ->
                dialog?.dismiss()
            }

            alertDialogBuilder.setOnCancelListener { dialog: DialogInterface ->
                dialog.dismiss()
            }

            // Handing the dialog to the host lets it be shown now or deferred until the host
            // resumes.
            hostActivity.showDialogNowOrOnResume(alertDialogBuilder.create())
        }
    }

    /**
     * Opens the Material date picker. It is limited to dates up to today and preset to the stored
     * birth date, or to 18 years before now when none is stored. A confirmed pick updates
     * dateOfBirth, the model and the birthday field.
     */
    private fun showDateOfBirthDialog() {
        val current = Calendar.getInstance(Locale.getDefault())
        // set initial date to 18 years old
        current.add(Calendar.YEAR, -18)

        // Use the entered date of birth if there is one, otherwise the date 18 years ago
        val dateOfBirthCurrent = dateOfBirth ?: current.time
        val dateTime = DateTime(dateOfBirthCurrent)
        val selectedDate = dateTime.timeInMillis

        // MaterialDatePicker reads selections as UTC milliseconds, so the local offset is added to
        // keep the same calendar day. Example: local midnight on 1 January at UTC+2 is 22:00 UTC
        // on 31 December; adding 7,200,000 ms gives midnight UTC on 1 January, which the picker
        // shows as 1 January.
        val localDateOfBirth = selectedDate + TimeZone.getDefault().getOffset(selectedDate)

        // Only dates up to today can be picked
        val constraintsBuilder = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointBackward.before(MaterialDatePicker.todayInUtcMilliseconds()))
            .build()
        // Without an attached activity no picker is shown, and the date stays unchanged.
        if (activity != null) {
            MaterialDatePicker.Builder.datePicker()
                .apply {
                    setTitleText(R.string.setDOB)
                    setSelection(localDateOfBirth)
                    setCalendarConstraints(constraintsBuilder)
                    setTheme(R.style.UaCalenderPickerMaterialTheme)
                }
                .build()
                .apply {
                    addOnPositiveButtonClickListener { selection: Long ->
                        val calendar = Calendar.getInstance(Locale.getDefault())
                        // Reverses the offset: the picker returns UTC midnight of the chosen day,
                        // and subtracting the offset moves it to local midnight, so the year,
                        // month and day read here match the day that was picked.
                        calendar.timeInMillis = selection - TimeZone.getDefault().getOffset(selection)
                        dateTime.setDate(
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH)
                        )
                        // Both dateOfBirth and the model are updated, so validation and saved
                        // state see the new date.
                        dateOfBirth = dateTime.time
                        model?.birthdate = dateOfBirth
                        binding.onboardingSignupCellBirthday.textInputEditText?.setText(
                            dateTime.localeDisplayDate
                        )
                    }
                }
                .show(parentFragmentManager, "DobDatePicker")
        }
    }

    /**
     * Shows a new retry dialog, whose retry button asks the view model to save the location again.
     */
    private fun showPrivacyConsentSaveFailureAlertDialog() {
        privacyConsentSaveFailureAlertDialogFragmentProvider.get()
            .setMyOnRetryClickListener { _, _ ->
                viewModel.saveLocation()
            }
            .show(
                requireActivity().supportFragmentManager,
                CompleteAccountFragment::class.java.simpleName
            )
    }

    override fun onActivityCreatedSafe(savedInstanceState: Bundle?) {
        // Location loading starts with the model's saved consent ISO, or null when there is no
        // model, before the observers are attached.
        viewModel.setupLocations(model?.consentLocationISO)
        initializeObservers()
    }

    /**
     * Observers are bound to the view lifecycle, so they stop when the view is destroyed and are
     * attached again with the next view.
     */
    private fun initializeObservers() {
        viewModel.completeAccountValidationErrors.observe(
            viewLifecycleOwner
        ) { list: List<CompleteAccountValidationError?>? ->
            if (list != null && list.isNotEmpty()) {
                viewModel.clearExistingValidationErrors()
                showValidationErrors(list)
            }
        }

        // Each state first resets the loading UI; only LOADING turns it back on, so every other
        // state ends with the overlay hidden.
        viewModel.locationStateLiveData.observe(viewLifecycleOwner) { data: DataPrivacyLocationSelectionViewModel.Data<*> ->
            showLoading(false)
            when (data.state) {
                DataPrivacyLocationSelectionViewModel.State.LOADING ->
                    showLoading(true)
                DataPrivacyLocationSelectionViewModel.State.SHOW_SAVE_FAILED_DIALOG ->
                    showPrivacyConsentSaveFailureAlertDialog()
                // Content that is not a Locations instance is ignored.
                DataPrivacyLocationSelectionViewModel.State.SHOW_LOCATIONS ->
                    (data.content as? DataPrivacyLocationSelectionViewModel.Locations)?.let {
                        setLocationDropDownData(it)
                    }
                DataPrivacyLocationSelectionViewModel.State.FINISH ->
                    navigateToPersonalizationScreen()
                // After a saved location, the navigation controller on the host activity decides
                // whether further consent information is needed.
                DataPrivacyLocationSelectionViewModel.State.LOCATION_SAVED ->
                    getHostActivity()?.let {
                        existingUserConsentNavigationController.checkIfUserConsentInformationNeeded(it, true)
                    }
                else -> {
                    // Exhausted When statements are commonly used to model operations that
                    // should never be null, or should cause bugs if they are null.
                    MmfLogger.debug(CompleteAccountFragment::class.java, " Exhausted When statement ${data}")
                }
            }
        }
    }

    private fun navigateToPersonalizationScreen() {
        getHostActivity()?.show(PersonalizationUserFragment::class.java, PersonalizationUserFragment.createArgs(true))
    }

    /**
     * Appends the locations to countryList and preselects an entry. A location from the view model
     * is preferred over the stored consent location; a display name that is not in the list gives
     * -1 and no selection. The preselection is reported as not from the user, and later picks in
     * the dropdown are reported as user actions.
     */
    private fun setLocationDropDownData(locationsData: DataPrivacyLocationSelectionViewModel.Locations) {

        countryList.apply {
            addAll(locationsData.locations)
        }

        val positionOfPreselectedItem = when {
            locationsData.selectedLocation != null ->
                countryList.indexOf(locationsData.selectedLocation.displayName)
            userCreationModelManager.getConsentLocation() != null ->
                countryList.indexOf(userCreationModelManager.getConsentLocation()?.displayName)
            else -> -1
        }

        val selectedLocation: String? = if (positionOfPreselectedItem >= 0) {
            countryList[positionOfPreselectedItem]
        } else {
            null
        }

        // Reports the initial selection to the view model, which may be null when nothing matched.
        viewModel.locationSelected(selectedLocation, isUserAction = false)

        binding.onboardingSignupCellCountry.setItems(
            countryList,
            positionOfPreselectedItem.let { if (it >= 0) it else null }
        ) { index ->
            index?.let { viewModel.locationSelected(countryList[it], isUserAction = true) }
        }
    }

    override fun showBottomNavigation(): Boolean {
        return false
    }

    /**
     * Clearing the binding releases the view; binding must not be read after this.
     */
    override fun onDestroySafe() {
        _binding = null
    }

    /**
     * Copies the current field values into the model before it is written to the Bundle. If the
     * binding is already gone, the NullPointerException replaces the model with an empty one, so
     * the saved state then holds no form data.
     */
    override fun onSaveInstanceStateSafe(outState: Bundle) {
        try {
            model?.fName = binding.onboardingSignupFieldFirstName.textFieldInput
            model?.lName = binding.onboardingSignupFieldLastName.textFieldInput
            model?.gender = getCurrentlySelectedGender()
            model?.birthdate = dateOfBirth
        } catch (e: NullPointerException) {
            model = UserModel()
            MmfLogger.error("Error saving to model.", e)
        }

        outState.putSerializable("CompleteAccountFragmentModel", model)
        outState.putString("CompleteAccountFragmentUacfId", uacfId)
    }

    override fun onViewCreatedSafe(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreatedSafe(view, savedInstanceState)

        // Only the index is kept; it is turned into a Gender when the form is validated or saved.
        binding.onboardingSignupCellGender.setSelectionCallback { index: Int? ->
            currentGenderSelectionIndex = index
        }

        // The account already exists, so these fields are hidden; validation takes email and
        // password from the model instead.
        binding.onboardingSignupFieldEmail.visibility = View.GONE
        binding.onboardingSignupFieldPassword.visibility = View.GONE

        binding.onboardingSignupCellBirthday.textInputEditText?.setOnClickListener {
            showDateOfBirthDialog()
        }

        binding.onboardingSignupButtonSignUp.setOnClickListener {
            getHostActivity()?.hideKeyboard()
            validateAndSendUserInfo()
        }

        // The explanatory dialog is shown each time the view is created, including after
        // recreation.
        val title = getString(R.string.almost_there)
        val appName = getString(R.string.app_name)
        val message = String.format(
            getString(R.string.complete_account_alert_dialog_text),
            appName
        )
        showAlertDialog(title, message)
    }

    /**
     * Puts each error on its field, using strings loaded once before the loop; a null element or
     * any unlisted value throws NoWhenBranchMatchedException.
     */
    private fun showValidationErrors(errors: List<CompleteAccountValidationError?>) {
        val firstNameRequired = getString(R.string.firstNameRequired)
        val lastNameRequired = getString(R.string.lastNameRequired)
        val birthDateRequired = getString(R.string.birthDateRequired)
        val genderRequired = getString(R.string.genderRequired)
        val firstNameTooLong = getString(R.string.first_name_login_error)
        val lastNameTooLong = getString(R.string.last_name_login_error)


        for (e in errors) {
            when (e) {
                CompleteAccountValidationError.FIRST_NAME_REQUIRED ->
                        binding.onboardingSignupFieldFirstName.textInputLayout?.error =
                            firstNameRequired
                CompleteAccountValidationError.LAST_NAME_REQUIRED ->
                        binding.onboardingSignupFieldLastName.textInputLayout?.error =
                            lastNameRequired
                CompleteAccountValidationError.BIRTHDATE_REQUIRED ->
                        binding.onboardingSignupCellBirthday.textInputLayout?.error =
                            birthDateRequired
                CompleteAccountValidationError.GENDER_REQUIRED ->
                    binding.onboardingSignupCellGender.setError(genderRequired)
                CompleteAccountValidationError.FIRST_NAME_TOO_LONG ->
                    binding.onboardingSignupFieldFirstName.textInputLayout?.error =
                        firstNameTooLong
                CompleteAccountValidationError.LAST_NAME_TOO_LONG ->
                    binding.onboardingSignupFieldLastName.textInputLayout?.error =
                        lastNameTooLong
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Copies the model into the form. Gender MALE selects index 0, and any other gender selects
     * index 1; the birth date is also copied into dateOfBirth, so validation sees it without
     * opening the picker again.
     */
    private fun updateUserInformation() {
        binding.onboardingSignupFieldFirstName.textInputEditText?.setText(model?.fName)
        binding.onboardingSignupFieldLastName.textInputEditText?.setText(model?.lName)

        model?.gender?.let { gender->
            currentGenderSelectionIndex = if (gender === Gender.MALE) 0 else 1
            when {
                gender === Gender.MALE -> binding.onboardingSignupCellGender.setSelection(0)
                else -> binding.onboardingSignupCellGender.setSelection(1)
            }
        }

        model?.birthdate?.let {
            dateOfBirth = it
            binding.onboardingSignupCellBirthday.textInputEditText?.setText(
                DateTime(it).localeDisplayDate
            )
        }
    }

    /**
     * Clears the previous errors first, so fields that are now valid lose stale messages; the view
     * model then reports any new errors through completeAccountValidationErrors.
     */
    private fun validateAndSendUserInfo() {
        binding.onboardingSignupFieldFirstName.textInputLayout?.error = null
        binding.onboardingSignupFieldFirstName.textInputLayout?.isErrorEnabled = false
        binding.onboardingSignupFieldLastName.textInputLayout?.error = null
        binding.onboardingSignupFieldLastName.textInputLayout?.isErrorEnabled = false
        binding.onboardingSignupCellGender.setError(null)

        binding.onboardingSignupCellBirthday.textInputLayout?.error = null
        binding.onboardingSignupCellBirthday.textInputLayout?.isErrorEnabled = false

        // additional validation
        val email = model?.email
        val password = model?.password
        val gender = getCurrentlySelectedGender()
        val fName: String? = binding.onboardingSignupFieldFirstName.textFieldInput
        val lName: String? = binding.onboardingSignupFieldLastName.textFieldInput

        viewModel.validateUserEnteredInfo(email, password, gender, fName, lName, dateOfBirth, uacfId)
    }

    /**
     * Maps the selected row back to a Gender by comparing its text with the male and female
     * strings; it returns null when nothing is selected or the text matches neither.
     */
    private fun getCurrentlySelectedGender(): Gender? {
        currentGenderSelectionIndex?.let {
            val item = genderSelections[it]

            if (item == context!!.getString(R.string.male)) {
                return Gender.MALE
            }
            if (item == context!!.getString(R.string.female)) {
                return Gender.FEMALE
            }
        }
        return null
    }

    /**
     * While loading, the submit button is hidden and replaced by the progress bar, so it cannot be
     * pressed again until loading ends.
     */
    fun showLoading(show: Boolean) {
        if (show) {
            binding.onboardingSignupButtonSignUp.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
            getHostActivity()?.showGreyLoadingOverlay()
        } else {
            binding.onboardingSignupButtonSignUp.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            getHostActivity()?.hideGreyLoadingOverlay()
        }
    }

    companion object {
        @JvmStatic
        fun createArgs(userModel: UserModel, user: User): Bundle {
            return Bundle().apply {
                putSerializable("userModel", userModel)
                putParcelable("user", user)
            }
        }
    }
}
