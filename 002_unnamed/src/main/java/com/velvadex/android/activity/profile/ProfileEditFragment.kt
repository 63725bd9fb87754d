/*
 * Runs the profile edit screen around one mutable User. onCreateSafe restores that user, the
 * saving flag and any picked photo path from saved state or the arguments, and onCreateViewSafe
 * inflates and wires the views. onActivityCreatedSafe registers the four view-model observers and
 * then either fetches the user by userRef or hands over the one it already has. Listeners and
 * dialogs change the user in place and call populateUser to redraw. A save sets isSaving, and the
 * observed status, photo URL or validation errors then either end the progress or set the result
 * and finish.
 */
package com.velvadex.android.activity.profile

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.NumberPicker
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.velvadex.android.R
import com.velvadex.android.activity.format.HeightFormat
import com.velvadex.android.activity.format.WeightFormat
import com.velvadex.android.activity.profile.viewmodel.ProfileEditUserSavedStatus
import com.velvadex.android.activity.profile.viewmodel.ProfileEditValidationError
import com.velvadex.android.activity.profile.viewmodel.ProfileEditViewModel
import com.velvadex.android.common.DateTime
import com.velvadex.android.common.ImageCache
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.PermissionsManager
import com.velvadex.android.common.Utils
import com.velvadex.android.databinding.ProfileeditBinding
import com.velvadex.android.sensor.gps.LocationManager
import com.velvadex.android.ui.widget.MenuItemIconCompat
import com.velvadex.android.user.UserProfilePhotoHack
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.LocalDate
import com.ua.zenvenix.MeasurementSystem
import com.ua.zenvenix.location.LocationImpl
import com.ua.zenvenix.user.Gender
import com.ua.zenvenix.user.User
import dagger.hilt.android.AndroidEntryPoint
import io.uacf.thumbprint.ui.sdk.config.screen.UacfPhotoFlowConfig
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.EmailFlowSdk
import unnamed.PhotoFlowResult
import unnamed.ProfileEditFragmentFunction

/**
 * Edits the current user's name, gender, birthdate, height, weight, hometown and profile photo.
 * The fields are written straight into the user the view model holds; saving hands that user (and
 * a newly picked photo) to the view model, whose load, save, validation and photo results come
 * back through ProfileEditFragmentFunction to the handle* functions below.
 */
@AndroidEntryPoint
class ProfileEditFragment : Hilt_ProfileEditFragment() {

    /**
     * These injected fields are only usable after the Hilt base's inject() has run in onAttach.
     */
    @Inject lateinit var heightFormat: HeightFormat
    @Inject lateinit var weightFormat: WeightFormat
    @Inject lateinit var locationManager: LocationManager
    @Inject lateinit var permissionsManager: PermissionsManager
    @Inject lateinit var userProfilePhotoHack: UserProfilePhotoHack
    @Inject lateinit var imageCache: ImageCache

    /**
     * Cleared in onDestroySafe, which is why populateUser and the photo-copy callback check it for
     * null before touching views.
     */
    private var _binding: ProfileeditBinding? = null
    /**
     * This throws if it is accessed before onCreateViewSafe inflates the layout.
     */
    private val binding: ProfileeditBinding
        get() = _binding!!

    /**
     * The factory comes from the Hilt base's getDefaultViewModelProviderFactory, so the view model
     * is built from the injection graph.
     */
    private val viewModel: ProfileEditViewModel by viewModels()

    /**
     * The single object every text watcher, spinner and dialog writes into, and the object
     * saveProfile sends. It stays null while the fetch is pending, and every edit path returns
     * early until it arrives.
     */
    private var user: User? = null
    private var userRef: EntityRef<User>? = null
    private var triggeredFromIdentity = false
    /**
     * True from saveProfile until a failure or validation result. onSaveStatus's null branch and
     * onNewProfilePhotoUrl act only while it is set.
     */
    private var isSaving = false
    /**
     * Local copy of a newly picked picture. When it is non-null, the save carries a photo,
     * loadProfileImage shows this file, and the identity-flow close waits for the uploaded URL.
     */
    private var photoFile: File? = null
    /**
     * Never reset, so after the first warning any later back or Up press leaves the screen.
     */
    private var backPressedOnce = false

    override fun getAnalyticsKey(): String {
        return "user_profile_stats_edit"
    }

    /*
     * Lifecycle
     */

    override fun onCreateSafe(savedInstanceState: Bundle?) {
        // Without this, onCreateOptionsMenuSafe is not called and the Save item never appears.
        setHasOptionsMenu(true)

        // A saved state takes priority over the arguments, so edits made before recreation are
        // kept. userRef and the identity flag always come from the arguments.
        val args = arguments
        user = savedInstanceState?.getParcelable(USER_KEY) ?: args?.getParcelable(USER_KEY)
        userRef = args?.getParcelable(USER_REF)
        triggeredFromIdentity = args?.getBoolean(TRIGGERED_FROM_IDENTITY, false) ?: false
        isSaving = savedInstanceState?.getBoolean(IS_SAVING_KEY, false) ?: false
        // The path is saved as a string in onSaveInstanceStateSafe and rebuilt into a File here. A
        // missing key gives null, meaning no photo was picked.
        photoFile = savedInstanceState?.getString(PHOTO_FILE_KEY)?.let { File(it) }
    }

    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment machinery adds the returned root to the
        // container itself.
        _binding = ProfileeditBinding.inflate(inflater, container, false)

        val adapter = ArrayAdapter.createFromResource(
            requireContext(),
            R.array.genderArray,
            android.R.layout.simple_spinner_item
        )
        // The spinner positions follow R.array.genderArray, which the gender listener and
        // populateUser both read as 0 for male and 1 for female.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.profileGender.adapter = adapter

        // The email address is changed and verified in the identity flow, not on this screen.
        binding.emailAddress.visibility = View.GONE
        binding.emailAddressText.visibility = View.GONE
        binding.verifyNowView.visibility = View.GONE

        initializeListeners()

        return binding.root
    }

    override fun onActivityCreatedSafe(savedInstanceState: Bundle?) {
        hostActivity?.setContentTitle(R.string.profile)
        // Ended in onUserLoaded whether the load succeeds or not, and reused with the same key for
        // the save.
        progressController.beginProgress(MPC_KEY)

        // The observers are tied to viewLifecycleOwner, so they stop with the view while the view
        // model and its last values live on.
        initializeObservers()

        // Fetches the user only when neither the arguments nor the saved state supplied one.
        if (user == null) {
            viewModel.fetchUser(userRef)
        } else {
            viewModel.initializeUser(user)
        }
    }

    override fun onResumeSafe() {
        // Runs on every resume, so the first-name field takes focus again after the screen comes
        // back.
        binding.firstName.requestFocus()
    }

    override fun onSaveInstanceStateSafe(outState: Bundle) {
        // Saves the user with its unsaved edits, which onCreateSafe prefers over the arguments'
        // copy.
        outState.putParcelable(USER_KEY, user)
        outState.putBoolean(IS_SAVING_KEY, isSaving)
        photoFile?.let { outState.putString(PHOTO_FILE_KEY, it.absolutePath) }
    }

    override fun onDestroySafe() {
        _binding = null
    }

    override fun onCreateOptionsMenuSafe(menu: Menu, inflater: MenuInflater) {
        // ID_SAVE is the item id that onOptionsItemSelectedSafe matches to start saveProfile.
        val save = menu.add(Menu.NONE, ID_SAVE, Menu.NONE, R.string.profile_edit_save)
        MenuItemIconCompat.setIcon(context, save, R.drawable.ic_check)
        save.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
    }

    override fun onOptionsItemSelectedSafe(item: MenuItem): Boolean {
        return when (item.itemId) {
            ID_SAVE -> {
                saveProfile()
                true
            }
            // The toolbar Up button follows the same two-press rule as back.
            android.R.id.home -> onBackPressed()
            else -> super.onOptionsItemSelectedSafe(item)
        }
    }

    /**
     * The first back press only warns with a toast and consumes the event. The second records the
     * dismissal and lets the back action go through.
     */
    override fun onBackPressed(): Boolean {
        if (backPressedOnce) {
            // The dismissal is tracked with whatever determineUserAttributesChanged reports.
            // Returning false lets the host carry out the back action.
            analytics.trackProfileEditDismissed(viewModel.determineUserAttributesChanged(), null)
            return false
        }

        backPressedOnce = true
        Toast.makeText(context, R.string.profile_edit_stop_editing, Toast.LENGTH_SHORT).show()
        return true
    }

    /* *********************************************************************************************
     * Observers
    ***********************************************************************************************/
    private fun initializeObservers() {
        // Each observer gets its own ProfileEditFragmentFunction, told apart only by the tag byte
        // passed here.
        viewModel.user.observe(viewLifecycleOwner, observer(2))
        viewModel.saveStatus.observe(viewLifecycleOwner, observer(3))
        viewModel.validationErrors.observe(viewLifecycleOwner, observer(4))
        viewModel.newProfilePhotoUrl.observe(viewLifecycleOwner, observer(1))
    }

    private fun <T> observer(value: Int): Observer<T> {
        val function = ProfileEditFragmentFunction(this, value.toByte())
        // The function is invoked for its side effect, and its Any result is dropped.
        return Observer { function.invoke(it) }
    }

    private fun initializeListeners() {
        binding.profileImage.setOnClickListener { launchPhotoFlow() }
        binding.cameraIcon.setOnClickListener { launchPhotoFlow() }
        binding.profileBirthdateLabel.setOnClickListener { showBirthdateDialog() }
        binding.profileHeightLabel.setOnClickListener { showHeightDialog() }
        binding.profileWeightLabel.setOnClickListener { showWeightDialog() }
        binding.hometown.setOnClickListener { showHometownDialog() }

        // Each keystroke writes straight into the user. Before the user has loaded, the write is
        // skipped, and populateUser's setText later replaces what was typed.
        binding.firstName.addTextChangedListener(afterTextChanged { user?.setFirstName(it) })
        binding.lastName.addTextChangedListener(afterTextChanged { user?.setLastName(it) })

        binding.profileGender.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is MALE and every other position FEMALE, the order of
                // R.array.genderArray and of populateUser.
                user?.setGender(if (position == 0) Gender.MALE else Gender.FEMALE)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun afterTextChanged(onChanged: (String) -> Unit): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // A null Editable is passed on as an empty name, not null.
                onChanged(editable?.toString() ?: "")
            }
        }
    }

    /* *********************************************************************************************
     * View model results
    ***********************************************************************************************/
    private fun onUserLoaded(loadedUser: User?) {
        // The progress is ended before the null check, so a failed load does not leave the spinner
        // running.
        progressController.endProgress(MPC_KEY)
        if (loadedUser == null) {
            Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show()
            return
        }
        user = loadedUser
        populateUser()
    }

    private fun onSaveStatus(status: ProfileEditUserSavedStatus?) {
        when (status) {
            ProfileEditUserSavedStatus.SUCCESS -> {
                // A plain save with no photo closes at once with RESULT_OK.
                setResult(Activity.RESULT_OK)
                exit()
            }
            // The screen stays open until the photo upload publishes the new URL.
            ProfileEditUserSavedStatus.SUCCESS_WITH_PHOTO -> setResult(Activity.RESULT_OK)
            ProfileEditUserSavedStatus.FAILURE -> {
                isSaving = false
                progressController.endProgress(MPC_KEY)
                Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show()
                // isSaving is already false here, so a null status delivered afterwards passes
                // through the null branch without closing the screen.
                viewModel.clearUserSavedStatus()
            }
            null -> {
                // A save from the identity flow publishes no success status; the screen closes
                // here unless a photo upload is still to come.
                if (isSaving && triggeredFromIdentity && photoFile == null) {
                    setResult(Activity.RESULT_OK)
                    exit()
                }
            }
        }
    }

    private fun onNewProfilePhotoUrl(url: String?) {
        // A URL replayed to a fresh observer when no save is running is ignored, so only a save's
        // upload closes the screen.
        if (!isSaving) {
            return
        }
        // The caches are cleared so the profile screen shows the new picture, not the old copy.
        userProfilePhotoHack.bustProfilePhotoTimestampCache()
        imageCache.clear(appContext)
        // The caller receives the new photo URL under the IMAGE extra.
        setResult(Activity.RESULT_OK, Intent().putExtra(IMAGE, url))
        exit()
    }

    private fun onValidationErrors(errors: List<ProfileEditValidationError>?) {
        // Any validation result ends the save, even an empty or null list. The dialog is only
        // shown when at least one error is present.
        isSaving = false
        progressController.endProgress(MPC_KEY)
        if (errors.isNullOrEmpty()) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        val messageOf = ProfileEditFragmentFunction(this, 0) as (ProfileEditValidationError) -> CharSequence
        // With two errors, the message is the heading, a blank line, then one required-field line
        // for each error.
        val message = getString(R.string.somethingDoesntLookRight) + "\n\n" +
            errors.joinToString(separator = "\n", transform = messageOf)
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun validationMessage(error: ProfileEditValidationError): String {
        // The when over the enum has no else, so a new ProfileEditValidationError constant fails
        // to compile until it gets a message here.
        return getString(
            when (error) {
                ProfileEditValidationError.FIRST_NAME -> R.string.firstNameRequired
                ProfileEditValidationError.LAST_NAME -> R.string.lastNameRequired
                ProfileEditValidationError.GENDER -> R.string.genderRequired
                ProfileEditValidationError.BIRTHDATE -> R.string.birthDateRequired
            }
        )
    }

    /* *********************************************************************************************
     * Logic
    ***********************************************************************************************/
    private fun saveProfile() {
        // Saving is refused while the user is still loading.
        val user = user ?: run {
            MmfLogger.warn(ProfileEditFragment::class.java, "User data is NULL and still loading.")
            return
        }
        // Set before the request so that whichever result comes back finds isSaving true.
        isSaving = true
        progressController.beginProgress(MPC_KEY)
        viewModel.saveUser(user, photoFile, triggeredFromIdentity)
    }

    private fun exit() {
        // Analytics is recorded before the progress ends and the host finishes.
        analytics.trackProfileEdited(viewModel.determineUserAttributesChanged(), null)
        progressController.endProgress(MPC_KEY)
        finish()
    }

    /**
     * Fills the fields from the user. A height or weight of zero or less shows as NA, like a
     * missing one.
     */
    private fun populateUser() {
        val user = user ?: return
        // Dialog and load callbacks can run after the view is gone, and the binding getter would
        // throw then.
        if (_binding == null) {
            return
        }

        loadProfileImage()

        binding.firstName.setText(user.firstName)
        binding.lastName.setText(user.lastName)

        // A null gender leaves the spinner on whatever it already shows.
        user.gender?.let { binding.profileGender.setSelection(if (it == Gender.MALE) 0 else 1) }

        user.birthdate?.let { binding.profileBirthdate.text = DateTime(it).getLocaleDisplayDate(context) }

        val height = user.height
        binding.profileHeight.text =
            if (height != null && height > 0) heightFormat.format(height, !isImperial(user)) else getString(R.string.NA)

        val weight = user.weight
        binding.profileWeight.text =
            if (weight != null && weight > 0) weightFormat.format(weight, true) else getString(R.string.NA)

        val locality = user.location?.locality
        // An empty or missing locality shows the findLocation prompt instead of blank text.
        binding.hometown.text = if (!locality.isNullOrEmpty()) locality else getString(R.string.findLocation)
    }

    private fun isImperial(user: User): Boolean {
        return user.displayMeasurementSystem == MeasurementSystem.IMPERIAL
    }

    private fun loadProfileImage() {
        // MAX_IMAGE_SIZE is in dp and is converted to pixels for the square Glide override.
        val size = Utils.calculateDpiPixels(appContext, MAX_IMAGE_SIZE)
        val file = photoFile
        // A freshly picked local file takes priority over the user's cached remote photo.
        if (file != null) {
            Glide.with(this).load(file).override(size, size).into(binding.profileImage)
            return
        }
        val user = user ?: return
        // Both callbacks return false, which lets Glide go on to set the image or its error
        // handling as usual.
        userProfilePhotoHack.setImageViewFromCache(size, user, binding.profileImage, object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean = false

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean = false
        })
    }

    /**
     * The picked picture is copied into the external cache (the FileProvider's path) as
     * IMG_<timestamp>ProfileEdit, from where it is shown and later uploaded with the save.
     */
    private fun launchPhotoFlow() {
        val config = UacfPhotoFlowConfig(UacfPhotoFlowConfig.ProfileImageShape.SQUARE)
        EmailFlowSdk.retrieveEmailFlowSdkInstance().launchPhotoFlow(requireActivity(), config, PhotoFlowResult { picked ->
            lifecycleScope.launch {
                // The copy runs on the IO dispatcher and yields the copied file, or null when
                // anything throws.
                val copy = withContext(Dispatchers.IO) {
                    try {
                        // The name uses second-level precision with the yyyyMMdd_HHmmss pattern,
                        // so two picks in the same second share a name, and overwrite = true lets
                        // the later one replace the earlier.
                        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
                        val target = File(appContext.externalCacheDir, FILE_PREFIX + timeStamp + FILE_FROM)
                        picked.copyTo(target, overwrite = true)
                    } catch (e: Exception) {
                        MmfLogger.error(ProfileEditFragment::class.java, "Photo was not able to be cached", e)
                        null
                    }
                }
                if (copy == null) {
                    Toast.makeText(context, R.string.error_image, Toast.LENGTH_SHORT).show()
                } else {
                    // From here the file is kept in saved state and sent with the next save.
                    photoFile = copy
                    // The view may have gone during the copy, and the file is still kept so it can
                    // be shown when populateUser next runs.
                    if (_binding != null) {
                        loadProfileImage()
                    }
                }
            }
        })
    }

    private fun showBirthdateDialog() {
        val user = user ?: return
        // With no birthdate stored, the picker starts from DateTime()'s date.
        val dateTime = user.birthdate?.let { DateTime(it) } ?: DateTime()
        // The picker's month is zero-based, as LocalDate's month is (see DateTime(LocalDate)).
        val dialog = DatePickerDialog(requireContext(), { _, year, month, day ->
            user.setBirthdate(LocalDate(year, month, day))
            // Redraws every field, including the birthdate text, from the updated user.
            populateUser()
        }, dateTime.year, dateTime.month, dateTime.day)

        // Users must be at least 13 years old.
        val minAge = Calendar.getInstance(Locale.getDefault())
        minAge.add(Calendar.YEAR, -13)
        // Dates later than thirteen years before the current date cannot be picked, counted on the
        // default-locale calendar.
        dialog.datePicker.maxDate = minAge.timeInMillis
        dialog.show()
    }

    /**
     * Picks the height in whole centimetres (metric) or inches (imperial), each row shown as the
     * height format writes it; stored in metres.
     */
    private fun showHeightDialog() {
        val user = user ?: return
        val imperial = isImperial(user)
        // The picker works in whole units. For example, 1.80 m becomes 1.80 / 0.0254 = 70.87,
        // rounded to 71 inches, or 1.80 / 0.01 = 180 cm.
        val unit = if (imperial) METERS_PER_INCH else METERS_PER_CM
        val min = if (imperial) 24 else 60
        val max = if (imperial) 96 else 245
        // With no usable height, the picker starts at 36 inches for imperial or 1.0 m, which is
        // 100 cm, for metric.
        val default = if (imperial) 36.0 * METERS_PER_INCH else 1.0
        // A stored height outside the range is clamped, so the initial value always lies within
        // the picker's bounds.
        val current = ((user.height?.takeIf { it > 0 } ?: default) / unit).roundToInt().coerceIn(min, max)
        showNumberDialog(R.string.profile_edit_set_height, min, max, current, { heightFormat.format(it * unit, !imperial) }) {
            // The pick is converted back to metres, for example 71 × 0.0254 = 1.8034 m.
            user.setHeight(it * unit)
            populateUser()
        }
    }

    /**
     * Picks the weight in whole kilograms (metric) or pounds (imperial); stored in kilograms.
     */
    private fun showWeightDialog() {
        val user = user ?: return
        val imperial = isImperial(user)
        val unit = if (imperial) KG_PER_POUND else 1.0
        val min = if (imperial) 44 else 20
        val max = if (imperial) 660 else 300
        // With no usable weight, 70 kg is used, which shows as 70 / 0.45359237 = 154.3, rounded to
        // 154 lb. The 44 to 660 lb range covers about the same span as 20 to 300 kg.
        val current = ((user.weight?.takeIf { it > 0 } ?: 70.0) / unit).roundToInt().coerceIn(min, max)
        showNumberDialog(R.string.profile_edit_set_weight, min, max, current, { weightFormat.format(it * unit, true) }) {
            // For example, 154 lb is stored as 154 × 0.45359237 ≈ 69.85 kg.
            user.setWeight(it * unit)
            populateUser()
        }
    }

    private fun showNumberDialog(
        titleResId: Int,
        min: Int,
        max: Int,
        current: Int,
        label: (Int) -> String,
        onPicked: (Int) -> Unit,
    ) {
        val picker = NumberPicker(requireContext())
        picker.minValue = min
        picker.maxValue = max
        // Index i labels the value min + i. For metric height this gives 186 labels for 60 through
        // 245.
        picker.displayedValues = Array(max - min + 1) { label(min + it) }
        // The value is set after the bounds so that it is not clamped against the default range.
        picker.value = current
        // Wrapping is off, so scrolling past max does not jump back to min.
        picker.wrapSelectorWheel = false
        AlertDialog.Builder(requireContext())
            .setTitle(titleResId)
            .setView(picker)
            .setPositiveButton(R.string.ok) { _, _ -> onPicked(picker.value) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun showHometownDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.profile_edit_find_location_dialog)
            .setPositiveButton(R.string.yes) { dialog, _ ->
                updateHometownLocation()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Returns at once while location permission is not granted yet (the request is shown); the
     * user taps the hometown again once it is.
     */
    private fun updateHometownLocation() {
        val user = user ?: return
        if (!permissionsManager.requestLocationPermissionsIfNecessary(requireActivity())) {
            return
        }
        try {
            val address = locationManager.getAddressForLocation(context, locationManager.bestLocation)
            if (address != null) {
                // The user gets country, admin area and locality, and the field shows "locality,
                // adminArea", while populateUser later shows the locality alone.
                user.setLocation(LocationImpl(address.countryName, address.adminArea, address.locality))
                binding.hometown.text = address.locality + ", " + address.adminArea
            } else {
                Toast.makeText(context, R.string.profile_edit_failed_to_find_hometown, Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            // Any failure while looking up the address is logged and reported with a generic error
            // toast.
            MmfLogger.error(ProfileEditFragment::class.java, "Could not find current location.", e)
            Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val IMAGE = "image"
        const val USER_REF = "userRef"
        private const val USER_KEY = "userKey"
        private const val TRIGGERED_FROM_IDENTITY = "triggeredFromIdentity"
        private const val IS_SAVING_KEY = "isSaving"
        private const val PHOTO_FILE_KEY = "photoFile"
        private const val MPC_KEY = "multiProgressControllerKey"
        /**
         * The menu id that onOptionsItemSelectedSafe matches for Save.
         */
        private const val ID_SAVE = 64008
        private const val MAX_IMAGE_SIZE = 80
        private const val FILE_PREFIX = "IMG_"
        private const val FILE_FROM = "ProfileEdit"
        /**
         * An inch is exactly 0.0254 m, and KG_PER_POUND is the exact international pound.
         */
        private const val METERS_PER_INCH = 0.0254
        private const val METERS_PER_CM = 0.01
        private const val KG_PER_POUND = 0.45359237

        /**
         * @param triggeredFromIdentity true when the identity flow opens the screen; its save
         * closes the screen without a success status.
         */
        @JvmStatic
        @JvmOverloads
        fun createArgs(user: User?, userRef: EntityRef<User>?, triggeredFromIdentity: Boolean = false): Bundle {
            // A null user makes onActivityCreatedSafe fetch one by userRef instead.
            val bundle = Bundle()
            bundle.putParcelable(USER_KEY, user)
            bundle.putParcelable(USER_REF, userRef)
            bundle.putBoolean(TRIGGERED_FROM_IDENTITY, triggeredFromIdentity)
            return bundle
        }

        /*
         * Bodies of ProfileEditFragmentFunction, the Function1 the observers and the validation
         * message join go through. They return Any so Java's Function1.invoke can hand on the value.
         */

        @JvmStatic
        fun handleValidationError(fragment: ProfileEditFragment, error: ProfileEditValidationError): Any {
            // The String result is what joinToString uses as each error's line.
            return fragment.validationMessage(error)
        }

        @JvmStatic
        fun handleString(fragment: ProfileEditFragment, url: String?): Any {
            fragment.onNewProfilePhotoUrl(url)
            // Returns Unit so the function's Any result has a value.
            return Unit
        }

        @JvmStatic
        fun handleUser(fragment: ProfileEditFragment, user: User?): Any {
            fragment.onUserLoaded(user)
            return Unit
        }

        @JvmStatic
        fun handleUserSavedStatus(fragment: ProfileEditFragment, status: ProfileEditUserSavedStatus?): Any {
            fragment.onSaveStatus(status)
            return Unit
        }

        @JvmStatic
        fun handleList(fragment: ProfileEditFragment, errors: List<ProfileEditValidationError>?): Any {
            fragment.onValidationErrors(errors)
            return Unit
        }
    }
}
