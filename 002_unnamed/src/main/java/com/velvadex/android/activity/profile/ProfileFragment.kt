/*
 * Shows a user's profile screen: a user reference read from the fragment arguments is handed to
 * ProfileDetailViewModel on each resume, and the LiveData the view model publishes (user status,
 * stats, profile photo, add-friend button state, friend-request events) is drawn into a view
 * binding. On the current user's own profile an edit menu item opens ProfileEditFragment for a
 * result, and a returned image URL is loaded on a worker thread and posted back to the main
 * thread. Summary stats are summed over all entries, averaged per entry, kept in header stat
 * fields and pushed to the header view together. The binding exists only between onCreateViewSafe
 * and onDestroyView, and every observer is tied to viewLifecycleOwner.
 */
package com.velvadex.android.activity.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.velvadex.android.R
import com.velvadex.android.activity.components.showUaSnackBar
import com.velvadex.android.activity.format.CaloriesFormat
import com.velvadex.android.activity.format.DistanceFormat
import com.velvadex.android.activity.format.DurationFormat
import com.velvadex.android.activity.format.WorkoutFormat
import com.velvadex.android.activity.profile.viewmodel.AddFriendButtonState
import com.velvadex.android.activity.profile.viewmodel.ProfileDetailViewModel
import com.velvadex.android.activity.profile.viewmodel.UserStatus
import com.velvadex.android.common.DateTime
import com.velvadex.android.common.ImageCache
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.Utils
import com.velvadex.android.databinding.ProfileBinding
import com.velvadex.android.ui.widget.MenuItemIconCompat
import com.velvadex.android.user.UserProfilePhotoHack
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.location.Location
import com.ua.zenvenix.location.LocationImpl
import com.ua.zenvenix.user.User
import com.ua.zenvenix.user.UserImpl
import com.ua.zenvenix.user.UserManagerImpl
import com.ua.zenvenix.user.profilephoto.UserProfilePhoto
import com.ua.zenvenix.user.stats.StatsImpl
import com.ua.zenvenix.user.stats.UserStats
import com.ua.zenvenix.user.stats.UserStatsImpl
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import java.util.concurrent.ExecutionException
import javax.inject.Inject
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import unnamed.UacfProfileHeaderUserProperty
import com.bumptech.glide.request.RequestListener
import unnamed.ProfileHeaderStatsContainer
import unnamed.ProfileHeaderStat
import com.bumptech.glide.request.target.Target
import unnamed.UserManager2

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {

    /**
     * Wherever the current user is needed this is cast to UserManagerImpl, so an instance of any
     * other type would throw ClassCastException there.
     */
    @Inject lateinit var userManager: UserManager2
    @Inject lateinit var imageCache: ImageCache
    @Inject lateinit var workoutFormat: WorkoutFormat
    @Inject lateinit var durationFormat: DurationFormat
    @Inject lateinit var distanceFormat: DistanceFormat
    @Inject lateinit var caloriesFormat: CaloriesFormat
    @Inject lateinit var userProfilePhotoHack: UserProfilePhotoHack

    /**
     * Backing field for binding; it is null before the view is created and after onDestroyView,
     * and reading binding then throws a NullPointerException.
     */
    private var _binding: ProfileBinding? = null
    private val binding: ProfileBinding
        get() = _binding!!

    /**
     * Header stats are cached in fields so updateProfileHeaderStats can rebuild the whole
     * container from the latest values.
     */
    private var distanceStat: ProfileHeaderStat? = null
    private var friendsStat: ProfileHeaderStat? = null

    private var caloriesStat: ProfileHeaderStat? = null
    private var userRef: EntityRef<User>? = null
    private var user: User? = null
    private var userProfilePhoto: UserProfilePhoto? = null
    /**
     * One-shot flag for opening the edit screen straight away; it is cleared as soon as it is
     * acted on.
     */
    private var shouldNavigateToEdit = false

    // Lazy creation of view model
    private val viewModel: ProfileDetailViewModel by viewModels()

    override fun getAnalyticsKey(): String {
        return "user_profile"
    }

    override fun needsNestedScroll(): Boolean {
        return true
    }

    /*
     * Lifecycle
     */

    override fun onCreateSafe(savedInstanceState: Bundle?) {
        // Indicates we want to show menu items
        setHasOptionsMenu(true)

        // Get the user ref from the arguments
        userRef = arguments?.getParcelable("userRef")

        // Only a first creation counts: after recreation savedInstanceState is non-null, so the
        // flag is false and the edit screen is not opened a second time.
        shouldNavigateToEdit = savedInstanceState == null && (arguments?.getBoolean("navigateToEdit", false) ?: false)
        if (shouldNavigateToEdit) {
            // The flag has been used up.
            shouldNavigateToEdit = false
            // Posting runs the navigation after onCreateSafe has returned rather than in the
            // middle of it; request code 12345 is the one onActivityResultSafe checks for.
            Handler(Looper.getMainLooper()).post {
                hostActivity?.show(
                    ProfileEditFragment::class.java,
                    ProfileEditFragment.createArgs(
                        (userManager as UserManagerImpl).getCurrentUser(),
                        (userManager as UserManagerImpl).getCurrentUserRef(),
                        true
                    ),
                    this,
                    12345
                )
            }
        }
    }

    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the caller adds the returned root view to the container.
        _binding = ProfileBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed views; later callbacks must check _binding
        // instead of using binding.
        _binding = null
    }

    override fun onActivityCreatedSafe(savedInstanceState: Bundle?) {
        // Set the actionbar title
        hostActivity?.setContentTitle(R.string.profile)

        // Both need binding, so they run here, once the view exists.
        initializeObservers()
        initializeListeners()

        // Show the bottom navigation bar
        hostActivity?.setShowBottomNav(true)
    }

    override fun onResumeSafe() {
        // Set again on every resume, so the view model always holds the reference from the
        // arguments.
        viewModel.userRef = userRef;

        // The header view is hidden on every resume, yet populateUser and populateUserStats keep
        // filling it while it is hidden.
        binding.profileHeaderView.visibility = View.GONE;
    }

    override fun onActivityResultSafe(requestCode: Int, resultCode: Int, data: Intent?) {
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                // Acts only on RESULT_OK, request code 12345 and an "image" extra; a null string
                // for that key becomes an empty URL.
                12345 -> if (data != null && data.extras?.containsKey("image") == true) {
                    updateProfilePicture(data.getStringExtra("image") ?: "")
                }
            }
        }
    }

    override fun onCreateOptionsMenuSafe(menu: Menu, inflater: MenuInflater) {
        // Comparing ids limits the edit item to the signed-in user's own profile; a null userRef
        // yields a null id, which differs from any non-null current id.
        if (userRef?.id == (userManager as UserManagerImpl).getCurrentUserRef().id) {
            val editMenuItem: MenuItem = menu.add(
                Menu.NONE,
                64007,
                Menu.NONE,
                R.string.edit
            )
            MenuItemIconCompat.setIcon(context, editMenuItem, R.drawable.ic_action_edit_black)
            // This assumes the edit item is the first item in the menu; any item added before it
            // would be the one shown as an action instead.
            menu.getItem(0).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
    }

    override fun onOptionsItemSelectedSafe(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Unlike the automatic path in onCreateSafe, this passes the cached user and the view
            // model's ref and uses the two-argument createArgs.
            64007 -> {
                // Open the profile edit screen for result
                hostActivity?.show(
                    ProfileEditFragment::class.java,
                    ProfileEditFragment.createArgs(user, viewModel.userRef),
                    this,
                    12345
                )
                true
            }
            else -> super.onOptionsItemSelectedSafe(item)
        }
    }

    /* *********************************************************************************************
     * Observers
    ***********************************************************************************************/
    private fun initializeObservers() {
        // Setup observers for all the LiveData we're tracking
        viewModel.user.observe(viewLifecycleOwner, Observer { status: UserStatus? ->
            when (status) {
                // While loading, the toolbar spinner stands in for content.
                UserStatus.LOADING -> hostActivity?.showToolbarLoadingSpinner(true)
                UserStatus.ERROR -> {
                    // An error keeps whatever was drawn before and only stops the spinner.
                    Toast.makeText(requireContext(), R.string.mmdkErrorOther, Toast.LENGTH_LONG).show()
                    hostActivity?.showToolbarLoadingSpinner(false)
                }
                UserStatus.SUCCESS -> {
                    hostActivity?.showToolbarLoadingSpinner(false)
                    // A success with a null user leaves the previous user and its views unchanged.
                    if (status.user != null) {
                        user = status.user
                        populateUser()
                    }
                }
                else -> MmfLogger.debug(ProfileFragment::class.java, "Unhandled null state for user status")
            }
        })
        // A null stats value is ignored, so the last shown stats stay on screen.
        viewModel.userStats.observe(viewLifecycleOwner, Observer { stats: UserStats? ->
            if (stats != null) {
                populateUserStats(stats)
            }
        })
        viewModel.profilePhoto.observe(viewLifecycleOwner, Observer { photo: UserProfilePhoto? ->
            userProfilePhoto = photo
        })
        // Any state other than HIDDEN, null included, shows the button, and only ADD enables it;
        // for example state null gives a visible but disabled button.
        viewModel.addFriendButtonState.observe(viewLifecycleOwner, Observer { state: AddFriendButtonState? ->
            binding.profileButtonAddFriend.visibility =
                if (state != AddFriendButtonState.HIDDEN) View.VISIBLE else View.GONE
            binding.profileButtonAddFriend.isEnabled = state == AddFriendButtonState.ADD
        })
        // The snackbar text is formatted with the name carried by the event.
        viewModel.friendRequestSentEvent.observe(viewLifecycleOwner, Observer { name: String ->
            binding.root.showUaSnackBar(getString(R.string.friend_request_sent, name))
        })
    }

    private fun populateUser() {
        // Nothing to show without a user
        if (user == null) {
            // populateUser is only called after user is assigned, but the guard keeps the cast
            // below from failing on null.
            return;
        }

        // Basic user information
        val user = user as UserImpl
        binding.profileName.text = user.getFirstName()
        binding.profileButtonAddFriend.contentDescription =
            getString(R.string.add_friend_button_content_format, user.getFirstName())

        binding.profileHeaderView.setUserName(user.getFirstName())
        // Member since
        if (user.getDateJoined() != null) {
            // Only the year of the join date is shown, both in the member-since text and in the
            // header.
            val dt = DateTime(user.getDateJoined())
            binding.memberSince.text = getString(R.string.profileMemberSince, dt.getYear())
            binding.profileHeaderView.setMemberSince(UacfProfileHeaderUserProperty(R.drawable.ic_event_24px, getString(R.string.profileMemberSince, dt.getYear())))
        } else {
            MmfLogger.warn(ProfileFragment::class.java, "User's activation date is NULL.")
        }

        // Hometown information
        if (user.getLocation() != null) {
            binding.userLocation.text = (user.getLocation() as LocationImpl).locality
            // The header shows "locality, region text"; for example locality Austin, country "US"
            // and region "TX" give "Austin, TX".
            binding.profileHeaderView.setLocation(UacfProfileHeaderUserProperty(R.drawable.ic_location, java.lang.String.format("%s, %s", (user.getLocation() as LocationImpl).locality, getRegionText(user.getLocation()!!))))
        } else {
            MmfLogger.warn(ProfileFragment::class.java, "User's hometown is NULL.")
        }

        // Set the user profile photo
        val size = Utils.calculateDpiPixels(appContext, 60)

          // The target size is 60 dp converted to pixels; the listener copies the loaded image
          // into the header view as well.
          userProfilePhotoHack.setImageViewFromCache(size, user, this.binding.profileImage, object : RequestListener<Drawable> {
              override fun onResourceReady(
                  resource: Drawable,
                  model: Any,
                  target: Target<Drawable>?,
                  dataSource: DataSource,
                  isFirstResource: Boolean,
              ): Boolean {
                  try {
                      // A GIF contributes only its first frame; any other drawable must be a
                      // BitmapDrawable, and a different type throws ClassCastException, which is
                      // caught and logged.
                      if(resource is GifDrawable) {
                          // Animated drawable
                          binding.profileHeaderView.setProfileImage(resource.firstFrame)
                      } else {
                          // Bitmap
                          binding.profileHeaderView.setProfileImage((resource as BitmapDrawable).bitmap)
                      }
                      // Returning false lets Glide still set the resource on its own target, so
                      // the main profile image is filled either way.
                      return false
                  } catch (exception: ClassCastException) {
                      // The drawable does not contain a displayable bitmap.
                      MmfLogger.debug(
                          ProfileFragment::class.java,
                          "Failed to get displayable bitmap from drawable resource"
                      )
                  }
                  return false
              }


              override fun onLoadFailed(
                  e: GlideException?,
                  model: Any?,
                  target: Target<Drawable>,
                  isFirstResource: Boolean,
              ): Boolean {
                  // Returning false leaves failure handling to Glide's normal path.
                  return false
              }
          })

        binding.profileHeaderView.setUserName(user.getFirstName())
    }

    private fun populateUserStats(userStatsByWeek: UserStats) {
        val userStats = userStatsByWeek as UserStatsImpl
        // Entering this branch requires at least one summary entry, so count is never zero in the
        // divisions below.
        if (userStats.hasSummaryStats() && !userStats.summaryStats.isNullOrEmpty()) {
            val statsList = userStats.summaryStats ?: emptyList()
            var totalDistance = 0.0
            var totalDuration = 0.0
            var totalEnergy = 0.0
            var totalWorkouts = 0
            // Every entry must be a StatsImpl; distance, duration and energy are summed as doubles
            // and workout counts as ints.
            for (stats in statsList) {
                val statsImpl = stats as StatsImpl
                totalDistance += statsImpl.distance.toDouble()
                totalDuration += statsImpl.duration.toDouble()
                totalWorkouts += statsImpl.workoutCount.toInt()
                totalEnergy += statsImpl.energy.toDouble()
            }
            val count = statsList.size

            // Distance: total and average per entry
            if (totalDistance > 0.0) {
                binding.profileAllDistance.text = distanceFormat.formatLong(totalDistance, true, false)
                // The average is per summary entry; for example entries of 3000 and 5000 give a
                // total of 8000 and an average of 4000.
                val averageDistance = totalDistance / count
                binding.profileDistance.text = distanceFormat.formatLong(averageDistance, true, false)
                distanceStat = ProfileHeaderStat(distanceFormat.formatLong(averageDistance, true, false), R.drawable.ic_distance_teal)
            } else {
                binding.profileAllDistance.text = distanceFormat.formatLong(0.0, false, false)
                binding.profileDistance.text = distanceFormat.formatLong(0.0, false, false)
                distanceStat = ProfileHeaderStat(distanceFormat.formatLong(0.0, false, false), R.drawable.ic_distance_teal)
            }

            // Duration: total and average per entry
            if (totalDuration > 0.0) {
                // Duration is truncated to whole seconds before integer division; three entries
                // totalling 3700.9 show 3700 in all and 1233 on average.
                val totalSeconds = totalDuration.toInt()
                binding.profileAllTime.text = durationFormat.formatText(totalSeconds)
                binding.profileTime.text = durationFormat.formatText(totalSeconds / count)
            } else {
                binding.profileAllTime.text = durationFormat.formatText(0)
                binding.profileTime.text = durationFormat.formatText(0)
            }

            // Workouts: total and average per entry
            val workouts = totalWorkouts.toLong()
            binding.profileAllWorkouts.text = workoutFormat.formatLong(workouts)
            // Integer division rounds down: 7 workouts over 2 entries shows 3.
            binding.profileWorkouts.text = workoutFormat.formatLong(workouts / count.toLong())

            // Calories: total and average per entry
            val totalJoules = totalEnergy.toLong()
            binding.profileAllCalories.text = caloriesFormat.formatFromJoules(totalJoules, false, false)
            // Energy is handled in joules and truncated to Long before averaging, again by integer
            // division.
            val averageJoules = totalJoules / count.toLong()
            binding.profileCalories.text = caloriesFormat.formatFromJoules(averageJoules, false, false)
            // The header calories text is the numberUnitLabel format filled with the formatted
            // average and the cal label.
            caloriesStat = ProfileHeaderStat(
                String.format(
                    getString(R.string.numberUnitLabel),
                    caloriesFormat.formatFromJoules(averageJoules, false, false),
                    getString(R.string.cal)
                ),
                R.drawable.ic_cal_gry
            )
        } else {
            // With no summary stats only the header gets zero values; the text views keep whatever
            // they showed before.
            distanceStat = ProfileHeaderStat(distanceFormat.formatLong(0.0, false, false), R.drawable.ic_distance_teal)
            caloriesStat = ProfileHeaderStat(
                String.format(
                    getString(R.string.numberUnitLabel),
                    caloriesFormat.formatFromJoules(0L, false, false),
                    getString(R.string.cal)
                ),
                R.drawable.ic_cal_gry
            )
        }
        // Both branches end here, so the header always reflects the stats that were just computed.
        updateProfileHeaderStats()
    }

    private fun updateProfileHeaderStats() {
        // A local copy lets the null check smart-cast, which a mutable property would not allow.
        val distanceStat = distanceStat
        if (distanceStat != null) {
            // The header is only updated once a distance stat exists; calories and friends stats
            // may still be null.
            binding.profileHeaderView.setStats(ProfileHeaderStatsContainer(distanceStat, caloriesStat, friendsStat))
        }
    }

    private fun updateProfilePicture(url: String) {
        // loadImage runs off the main thread; an ExecutionException or InterruptedException is
        // logged and gives null, which skips the update.
        Thread {
            val bitmap: Bitmap? = try {
                imageCache.loadImage(url)
            } catch (e: ExecutionException) {
                MmfLogger.error(ProfileFragment::class.java, "Image loading aborted.", e)
                null
            } catch (e: InterruptedException) {
                MmfLogger.error(ProfileFragment::class.java, "Image loading interrupted.", e)
                null
            }
            if (bitmap != null) {
                Handler(Looper.getMainLooper()).post {
                    // The view may have been destroyed before this post runs, in which case
                    // _binding is null and nothing is set.
                    val currentBinding = _binding ?: return@post
                    currentBinding.profileImage.setImageBitmap(bitmap)
                    currentBinding.profileHeaderView.setProfileImage(bitmap)
                }
            }
        }.start()
    }

    /**
     * For the United States (matched as "united states" or "us" in any case) the region is
     * returned, otherwise the country name; with no country it falls back to the region, and a
     * missing region gives "". For example country "Canada" with region "Ontario" gives "Canada".
     */
    private fun getRegionText(location: Location): String {
        if ((location as LocationImpl).country != null) {
            return if (location.country.lowercase(Locale.US) == "united states" || location.country.lowercase(Locale.US) == "us") {
                if (location.region == null) {
                    ""
                } else {
                    location.region
                }
            } else location.country
        }
        return if (location.region == null) {
            ""
        } else {
            location.region
        }
    }

    private fun initializeListeners() {
        // The click only notifies the view model; the outcome returns through addFriendButtonState
        // and friendRequestSentEvent.
        binding.profileButtonAddFriend.setOnClickListener { viewModel.onAddFriendClicked() }
    }

    companion object {
        /**
         * Adds the "navigateToEdit" flag that onCreateSafe reads, which opens the edit screen once
         * on first creation.
         */
        fun createArgs(ref: EntityRef<*>?, navigateToEdit: Boolean): Bundle {
            val bundle = createArgs(ref)
            bundle.putBoolean("navigateToEdit", navigateToEdit)
            return bundle
        }

        @JvmStatic
        fun createArgs(ref: EntityRef<*>?): Bundle {
            val bundle = Bundle()
            bundle.putParcelable("userRef", ref)
            return bundle
        }
    }
}
