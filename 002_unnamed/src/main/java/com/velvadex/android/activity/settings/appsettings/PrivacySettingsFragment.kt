/*
 * Backs the privacy settings screen: it shows the current user's profile, route and workout
 * sharing levels and the find-by-email switch, and turns each choice into a level change saved
 * through the user manager. A tap on a sharing row opens an options dialog. Its result either
 * applies a public or friends level right away or, for private, first shows a confirmation dialog
 * whose accept path applies the change. Every save reports to one callback. On failure it puts
 * back the privacy links from the last good save, and on success it remembers the new ones. It
 * then redraws the rows if the view still exists.
 */
package com.velvadex.android.activity.settings.appsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import com.velvadex.android.R
import com.velvadex.android.activity.dialog.PrivacyAlertDialogFragment
import com.velvadex.android.activity.dialog.PrivacyDialog
import com.velvadex.android.activity.web.WebViewFragment
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.util.TextViewDrawableUtil
import com.velvadex.android.databinding.PrivacySettingsBinding
import com.velvadex.android.ui.widget.TextView
import com.ua.zenvenix.privacy.Privacy.PrivacyLevel
import com.ua.zenvenix.internal.Link
import com.ua.zenvenix.user.User
import com.ua.zenvenix.user.UserImpl
import com.fennora.baselayer.component.listitem.ListItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import unnamed.ActivityTypeException
import unnamed.PrivacyAlertListener
import unnamed.PrivacyResultListener
import com.ua.zenvenix.SaveCallback
import unnamed.SettingsChangedListener
import com.ua.zenvenix.premium.user.UserManager

@AndroidEntryPoint
class PrivacySettingsFragment : Hilt_PrivacySettingsFragment() {

    /**
     * Holds the binding from onCreateViewSafe until onDestroyView and is null outside that span.
     * The save callback checks it before redrawing.
     */
    private var _binding: PrivacySettingsBinding? = null
    @Inject
    lateinit var privacyDialogProvider: Provider<PrivacyDialog>
    @Inject
    lateinit var userManager: UserManager

    /**
     * Holds the private-confirmation dialog while it is open so onCancel can dismiss it. It is
     * cleared on accept, on cancel and when the view is destroyed.
     */
    private var privacyAlertDialogFragment: PrivacyAlertDialogFragment? = null
    private var currentUser: User? = null
    /**
     * Snapshot of the user's "privacy" links, taken at create time and after each successful save.
     * Null means there were no such links or the user is not a UserImpl, and restoreSavedPrivacy
     * then removes the key instead of writing it.
     */
    private var savedPrivacy: List<Link>? = null

    /**
     * Throws if read while _binding is null, so use it only between view creation and
     * onDestroyView.
     */
    private val binding get() = _binding!!

    private val privacyDropDownMap =
        arrayOf(PrivacyLevel.PUBLIC, PrivacyLevel.FRIENDS, PrivacyLevel.PRIVATE)

    /**
     * Puts the link icon at the end of the learn-more text. context!! throws if the fragment is
     * not attached.
     */
    private fun alignLinkDrawable(tv: TextView) {
        TextViewDrawableUtil.baseAlignDrawableEnd(
            context!!, tv, R.drawable.ic_link, R.string.learnMore)
    }

    /**
     * Called at startup and any time updates happen
     */
    private fun initSwitches() {
        binding.profileSharing.run {
            // Each row passes its own number to showDialog (0 profile, 1 route, 2 workout), and
            // the same number comes back as settingType in PrivacyClickListener.
            setOnClickListener { showDialog(0) }

            // When the user or the level is null, the subtitle is left as it was.
            currentUser?.profilePrivacy?.level?.let {
                setPrivacyText(this, it)
            }
        }
        binding.routeSharing.run {
            setOnClickListener { showDialog(1) }
            currentUser?.routePrivacy?.level?.let { setPrivacyText(this, it) }
        }
        binding.workoutSharing.run {
            setOnClickListener { showDialog(2) }
            currentUser?.workoutPrivacy?.level?.let { setPrivacyText(this, it) }
        }

        // Depending on what the Privacy Level setting is for the above set thet "Find By Email" and
        // the workout and route sharing UI views.
        if (currentUser?.profilePrivacy?.level == PrivacyLevel.PRIVATE) {
            binding.findByEmailSwitch.setChecked(false)
            binding.findByEmailSwitch.visibility = View.GONE
            binding.routeSharing.run {
                setClick(this, false)
                setTitleTextColor(R.color.textAccent)
            }
            // This and the workout setter below change only the in-memory user object. Nothing is
            // saved at this point.
            currentUser?.setRoutePrivacy(PrivacyLevel.PRIVATE)

            binding.workoutSharing.run {
                setClick(this, false)
                setTitleTextColor(R.color.textAccent)
            }
            currentUser?.setWorkoutPrivacy(PrivacyLevel.PRIVATE)

        } else {
            // Checked only for a PUBLIC email level. FRIENDS, PRIVATE or a null level all show
            // unchecked.
            binding.findByEmailSwitch.setChecked(
                    currentUser?.emailPrivacy?.level == PrivacyLevel.PUBLIC)
            binding.findByEmailSwitch.visibility = View.VISIBLE
            binding.routeSharing.run {
                setClick(this, true)
                setTitleTextColor(R.color.textNormal)
            }
            binding.workoutSharing.run {
                setClick(this, true)
                setTitleTextColor(R.color.textNormal)
            }
        }
    }

    private fun setClick(view: ListItem, isEnabled: Boolean) {
        if (isEnabled) {
            view.isClickable = true
            view.isEnabled = true
        } else {
            view.isClickable = false
            view.isEnabled = false
        }
    }

    /**
     * Maps a level to its subtitle string. These are the same resource ids that
     * PrivacyClickListener compares the dialog result against.
     */
    private fun setPrivacyText(settingItem: ListItem, privacyLevel: PrivacyLevel) {
        when (privacyLevel) {
            PrivacyLevel.PUBLIC -> settingItem.setSubtitleText(R.string.privacyPublic)
            PrivacyLevel.FRIENDS -> settingItem.setSubtitleText(R.string.privacyMyFriends)
            PrivacyLevel.PRIVATE -> settingItem.setSubtitleText(R.string.privacyPrivate)
        }
    }

    /**
     * settingType 0 reads the profile level, 1 the route level, and any other value the workout
     * level.
     */
    private fun showDialog(settingType: Int) {
        var privacyOption: PrivacyLevel? = null
        when (settingType) {
            0 -> privacyOption = currentUser?.profilePrivacy?.level
            1 -> privacyOption = currentUser?.routePrivacy?.level
            else -> privacyOption = currentUser?.workoutPrivacy?.level
        }

        // Turns the current level into the index preselected in the dialog: PUBLIC gives 2,
        // FRIENDS 1 and PRIVATE 0. A null level, as when there is no user, also gives 2. For
        // example, a route at FRIENDS opens with index 1.
        var index = 0
        when (privacyOption) {
            PrivacyLevel.PUBLIC -> index = 2
            PrivacyLevel.FRIENDS -> index = 1
            PrivacyLevel.PRIVATE -> index = 0
            else -> index = 2 // public
        }

        val privacyDialog: PrivacyOptionsDialog =
            PrivacyOptionsDialog.newInstance(settingType, index)

        // A new listener is attached each time the dialog opens. Being an inner class, it acts on
        // this fragment's currentUser.
        privacyDialog.setListener(PrivacyClickListener())

        // Shown on the child fragment manager, so the dialog belongs to this fragment.
        privacyDialog.show(childFragmentManager, "privacySettingsFragment")
    }

    /**
     * Opens the help page in the host and logs a learnmore_tapped event with the screen name and
     * the linked article.
     */
    private fun startLearnMoreWebView() {
        WebViewFragment.privacyLearnMore(hostActivity)
        val attrs = AnalyticsManager.mapOf(
                "screen_name", "privacy_settings",
                "article_linked", "https://help.example/hc/en-us/articles/36270208426391")
        analytics.trackGenericEvent("learnmore_tapped", attrs)
    }

    /**
     * Logs a settings-privacy event in which label names the setting and action is the level's
     * description.
     */
    fun analyticsForPrivacy(label: String, action: String) {
        analytics.trackGenericEvent(AnalyticsManager.EventCategory.SETTINGS_PRIVACY, action, label)
    }

    /**
     * Used to check what the status of sharing is.
     */
    fun getCurrentPrivacyLevel(privacyId: SharingSection): String? {
        // This default is replaced whenever a user exists. With no user, the method returns an
        // empty string, not null. The chosen section's level must be non-null, or the !! throws.
        var pl = PrivacyLevel.PRIVATE

        currentUser?.let {
            pl = when (privacyId) {
                SharingSection.PROFILE -> currentUser?.profilePrivacy?.level!!
                SharingSection.ROUTE -> currentUser?.routePrivacy?.level!!
                SharingSection.WORKOUT_SHARING -> currentUser?.workoutPrivacy?.level!!
            }

            // Get localized string for the current privacy setting
            return when (pl) {
                // For FRIENDS and PRIVATE these strings differ from the subtitles used in
                // setPrivacyText. The result fills the confirmation dialog body.
                PrivacyLevel.PUBLIC ->
                    getString(R.string.privacyPublic)
                PrivacyLevel.FRIENDS ->
                    getString(R.string.privacyFriendsOnly)
                PrivacyLevel.PRIVATE ->
                    getString(R.string.settingsPrivacyPrivate)
            }
        }

        return ""
    }

    /**
     * Nothing? allows only null, so no analytics key is supplied for this screen.
     */
    override fun getAnalyticsKey(): Nothing? {
        return null
    }

    /**
     * Creates the fragment
     */
    override fun onCreateSafe(savedInstanceState: Bundle?) {
        // The user is loaded once here, and every listener then changes and saves this same
        // object.
        currentUser = userManager.currentUserAsync
        // Taken right after loading, so a failed first save rolls back to the starting links.
        rememberSavedPrivacy()
    }

    private fun rememberSavedPrivacy() {
        // toList copies the list, so later changes to the user's links leave the snapshot intact.
        // A user that is not a UserImpl gives null.
        savedPrivacy = (currentUser as? UserImpl)?.getLinks("privacy")?.toList()
    }

    private fun restoreSavedPrivacy() {
        // Does nothing when the user is not a UserImpl or has no links map.
        val links = (currentUser as? UserImpl)?.links ?: return
        val saved = savedPrivacy
        // Writes a fresh ArrayList so the map never shares the snapshot list. A null snapshot
        // removes the key instead.
        if (saved == null) links.remove("privacy") else links["privacy"] = ArrayList(saved)
    }

    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        _binding = PrivacySettingsBinding.inflate(inflater, container, false)
        hostActivity?.setContentTitle(R.string.privacy)
        return binding.root
    }

    /**
     * Called when the fragment view has been created.
     * @param view View - fragment view.
     * @param savedInstanceState Bundle - Saved state from last use of the fragment.
     */
    override fun onViewCreatedSafe(view: View, savedInstanceState: Bundle?) {
        // Reads currentUser, loaded in onCreateSafe, to fill the subtitles and enable or disable
        // the rows.
        initSwitches()

        binding.findByEmailSwitch.isClickable = false

        binding.learnMoreLink.apply {
            alignLinkDrawable(this)
            setOnClickListener { startLearnMoreWebView() }
        }

        // Each checked change sets the email level and saves the user.
        binding.findByEmailSwitch.setOnSettingsChangedListener(EmailSwitchListener())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        privacyAlertDialogFragment = null
        // From here on, binding throws. MySaveUserCallback checks _binding before it redraws.
        _binding = null
    }

    /**
     * Updates the privecy value
     */
    inner class PrivacyClickListener : PrivacyResultListener {
        override fun onResult(privacy: Int, settingType: Int, privacyView: PrivacyView) {

            // Same numbering as showDialog: 0 is the profile, 1 the route, and any other value the
            // workout.
            val privacyId = when (settingType) {
                0 -> SharingSection.PROFILE
                1 -> SharingSection.ROUTE
                else -> SharingSection.WORKOUT_SHARING
            }

            // privacy is the string resource id of the chosen option. For example,
            // R.string.privacyMyFriends gives FRIENDS, and any unrecognised id gives PRIVATE.
            val privacyLevel = when (privacy) {
                R.string.privacyPublic -> PrivacyLevel.PUBLIC
                R.string.privacyMyFriends -> PrivacyLevel.FRIENDS
                // anything else falls back to private
                else -> PrivacyLevel.PRIVATE
            }

            // If what we have selected is private, throw a dialog up to inform the user what it
            // means and they then have to confirm it.
            if (getString(privacy) == getString(R.string.privacyPrivate)) {
                // Instantiate our new Dialog Informing the user what privacy means
                //for the selected item.
                val dialog = PrivacyAlertDialogFragment().apply {
                    // The confirm listener applies the change. getCurrentPrivacyLevel supplies the
                    // section's level text from before the change, because nothing has been set
                    // yet.
                    setListener(PrivacyAlertDialogListener())
                    // populate the Dialog Body
                    setPrivacySetting(privacyId, getCurrentPrivacyLevel(privacyId))
                }

                // Display the dialog, add it to the class for use later if they Cancel.
                privacyAlertDialogFragment = dialog
                // Unlike the options dialog, this one goes on the activity's fragment manager. If
                // the host is null, it is kept in the field but never shown.
                hostActivity?.supportFragmentManager?.let {
                    dialog.show(it, PrivacyAlertDialogFragment::class.java.name)
                }

                // Otherwise apply the level to the section, log it to analytics and save.
            } else {
                when (privacyId) {
                    SharingSection.PROFILE -> {
                        currentUser?.setProfilePrivacy(privacyLevel)
                        analyticsForPrivacy("default_profile_sharing", privacyLevel.description)
                    }
                    SharingSection.ROUTE -> {
                        currentUser?.setRoutePrivacy(privacyLevel)
                        analyticsForPrivacy("default_route_sharing", privacyLevel.description)
                    }
                    SharingSection.WORKOUT_SHARING -> {
                        currentUser?.setWorkoutPrivacy(privacyLevel)
                        analyticsForPrivacy("default_workout_sharing", privacyLevel.description)
                    }
                }

                // Passes currentUser as it is, and the outcome comes back in MySaveUserCallback.
                userManager.saveCurrentUser(currentUser, MySaveUserCallback())
            }
        }
    }

    /**
     * Reports a failed save and refreshes the settings from the current user.
     */
    inner class MySaveUserCallback : SaveCallback<User> {
        /**
         * A non-null exception means the save failed.
         */
        override fun onSaved(user: User?, activityTypeException: ActivityTypeException?) {
            if (activityTypeException != null) {
                // Puts the privacy links from the last good snapshot back onto the local user
                // before the redraw below.
                restoreSavedPrivacy()
                // Something went wrong updating the privacy, display error to user
                Toast.makeText(context, R.string.update_privacy_error, Toast.LENGTH_SHORT).show()
                MmfLogger.error(PrivacySettingsFragment::class.java,
                        "Error updating privacy settings.", activityTypeException)
            } else {
                // A successful save becomes the new rollback point.
                rememberSavedPrivacy()
            }

            // The callback can arrive after onDestroyView, when binding would throw, so rows are
            // redrawn only while the view exists.
            if (_binding != null) initSwitches()
        }
    }

    /**
     * Called when the user confirms or cancels a change to private.
     */
    inner class PrivacyAlertDialogListener : PrivacyAlertListener {
        /**
         * Accepting private for the profile also makes route, workout, weight and heart rate
         * private, but only the profile change is logged.
         */
        override fun onAccept(privacyId: SharingSection?) {
            when (privacyId) {
                SharingSection.PROFILE -> {
                    currentUser?.setProfilePrivacy(PrivacyLevel.PRIVATE)
                    currentUser?.setRoutePrivacy(PrivacyLevel.PRIVATE)
                    currentUser?.setWorkoutPrivacy(PrivacyLevel.PRIVATE)
                    currentUser?.setWeightPrivacy(PrivacyLevel.PRIVATE)
                    currentUser?.setHeartRatePrivacy(PrivacyLevel.PRIVATE)

                    analyticsForPrivacy("default_profile_sharing",
                            PrivacyLevel.PRIVATE.description)
                }
                SharingSection.ROUTE -> {
                    currentUser?.setRoutePrivacy(PrivacyLevel.PRIVATE)
                    analyticsForPrivacy("default_route_sharing",
                            PrivacyLevel.PRIVATE.description)
                }
                SharingSection.WORKOUT_SHARING -> {
                    currentUser?.setWorkoutPrivacy(PrivacyLevel.PRIVATE)
                    analyticsForPrivacy("default_workout_sharing",
                            PrivacyLevel.PRIVATE.description)
                }
                // A null section changes nothing, but the user is still saved below.
                null -> Unit
            }

            privacyAlertDialogFragment = null

            userManager.saveCurrentUser(currentUser, MySaveUserCallback())
        }

        override fun onCancel() {
            // Redraws from the unchanged user, so the rows show the level held before the private
            // choice.
            initSwitches()
            // dismissAllowingStateLoss lets the dismissal go ahead even after the fragment state
            // has been saved.
            privacyAlertDialogFragment?.dismissAllowingStateLoss()
            privacyAlertDialogFragment = null
        }
    }

    inner class EmailSwitchListener : SettingsChangedListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            // Checked maps to PUBLIC and unchecked to PRIVATE, so FRIENDS is never set from this
            // switch.
            val pl = if (isChecked)
                PrivacyLevel.PUBLIC
            else
                PrivacyLevel.PRIVATE

            currentUser?.setEmailPrivacy(pl)
            // Logs the level read back from the user, so nothing is logged when the user is null.
            currentUser?.emailPrivacy?.level?.description?.let {
                analyticsForPrivacy("find_me_by_email_address",
                        it)
            }

            // Each toggle saves at once, and the callback then redraws every row.
            userManager.saveCurrentUser(currentUser, MySaveUserCallback())
        }

        /**
         * Plain clicks are ignored, and only checked changes act.
         */
        override fun onClick(view: View) {}
    }

    companion object {
        /**
         * String ids in profile, route and workout order.
         */
        val PRIVACY_LEVELS = intArrayOf(
                R.string.default_privacy_sharing,
                R.string.default_route_sharing,
                R.string.default_workout_sharing
        )

        /**
         * Creates the fragment arguments; this screen takes none.
         * @return Bundle - arguments to be passed to the new fragment.
         */
        fun createArgs(): Bundle {
            return Bundle()
        }

        /**
         * Sections of the privacy settings screen.
         */
        enum class SharingSection {
            /**
             * Declared in profile, route and workout order, the same order as setting numbers 0 to
             * 2.
             */
            PROFILE, ROUTE, WORKOUT_SHARING
        }
    }
}
