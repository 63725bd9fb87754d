/*
 * Shows one live tracking entry: profile photo, name, distance, elapsed duration and pace.
 * createArgs packs a tracking and a user into a Bundle. onCreateViewSafe reads that Bundle, binds
 * the views and fills them. updateLiveTracking can be called again later to refresh the stats
 * while the fragment is added.
 */
package com.velvadex.android.activity.livetracking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.velvadex.android.R
import com.velvadex.android.activity.format.DistanceFormat
import com.velvadex.android.activity.format.DurationFormat
import com.velvadex.android.activity.format.PaceSpeedFormat
import com.velvadex.android.common.ImageCache
import com.velvadex.android.time.NtpSystemTime
import com.ua.zenvenix.premium.livetracking.LiveTracking
import com.ua.zenvenix.premium.livetracking.LiveTrackingImpl
import com.ua.zenvenix.user.User
import com.ua.zenvenix.user.UserImpl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.velvadex.android.config.BaseFragment

@AndroidEntryPoint
class LiveTrackingStatFragment : BaseFragment() {
    /**
     * No analytics key is reported for this screen.
     */
    override fun getAnalyticsKey(): Nothing? = null

    override fun inject() {
        (fragmentComponent as LiveTrackingStatFragment_GeneratedInjector).injectLiveTrackingStatFragment(this)
    }

    @Inject
    internal lateinit var distanceFormat: DistanceFormat

    @Inject
    internal lateinit var durationFormat: DurationFormat

    @Inject
    internal lateinit var imageCache: ImageCache

    @Inject
    internal lateinit var paceSpeedFormat: PaceSpeedFormat

    @Inject
    internal lateinit var systemTime: NtpSystemTime

    private lateinit var image: ImageView

    private lateinit var name: TextView

    private lateinit var distance: TextView

    private lateinit var duration: TextView

    private lateinit var pace: TextView

    /**
     * Kept from the arguments after the view is built.
     */
    private var user: User? = null


    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {

        // Views are looked up only when arguments exist. The tracking is applied before the user,
        // and each is skipped if its parcelable is absent.
        return inflater.inflate(R.layout.livetrackinglistitem, container, false).apply {
            val currentArg: Bundle? = arguments
            if (currentArg != null) {
                image = findViewById(R.id.liveFriendPic)
                name = findViewById(R.id.liveFriendName)
                distance = findViewById(R.id.liveDistance)
                duration = findViewById(R.id.liveDuration)
                pace = findViewById(R.id.livePace)

                currentArg.getParcelable<LiveTracking>("tracking")?.let {
                    updateLiveTracking(it)
                }

                currentArg.getParcelable<User>("user")?.let {
                    user = it
                    setupView(it)
                }

            }
        }
    }

    private fun setupView(user: User?) {
        // The cast to UserImpl gives access to the medium profile photo URL. The same avatar
        // drawable is passed for both fallback image arguments.
        val imageUrl = (user as UserImpl).userProfilePhoto.medium
        imageCache.loadImage(image, imageUrl, R.drawable.avatar_run_male_80, R.drawable.avatar_run_male_80, null)
        // With both names, full_name is used; with only a first name, simple_string; otherwise the
        // text is cleared, so a lone last name is not shown.
        if (user.firstName != null && user.lastName != null) {
            name.text = String.format(getString(R.string.full_name), user.firstName, user.lastName)
        } else if (user.firstName != null) {
            name.text = String.format(getString(R.string.simple_string), user.firstName)
        } else {
            name.text = null
        }
    }


    /**
     * Elapsed time is NTP-based now minus the start time, truncated to whole seconds. For example,
     * a start 90,500 ms ago shows 90 seconds. A missing distance is shown as 0.0 meters.
     */
    fun updateLiveTracking(tracking: LiveTracking) {
        val aggregates = tracking as LiveTrackingImpl
        if (isAdded && aggregates != null) {
            val distanceMeters: Double = aggregates.distance ?: 0.0
            distance.text = distanceFormat.formatLong(distanceMeters, true)

            // elapsed time since the tracking started
            val timeMillis = systemTime.currentTimeMillis() - aggregates.startDatetime.time
            // Milliseconds are divided to seconds before the cast to Int.
            duration.text = durationFormat.format((timeMillis / 1000).toInt())

            // Pace is the reciprocal of speed: a speed of 4.0 gives 0.25. A null speed gives 0.0.
            val paceValue: Double = if ((aggregates.speed != null))
                1.0 / aggregates.speed!! else 0.0
            pace.text = paceSpeedFormat.formatPace(paceValue, false, false)
        }
    }

    companion object {
        /**
         * The keys "tracking" and "user" must match those read in onCreateViewSafe, or that value
         * is silently skipped.
         */
        fun createArgs(tracking: LiveTracking, user: User): Bundle {
            val extras = Bundle(2)
            extras.putParcelable("tracking",tracking)
            extras.putParcelable("user",user)
            return extras
        }
    }

}
