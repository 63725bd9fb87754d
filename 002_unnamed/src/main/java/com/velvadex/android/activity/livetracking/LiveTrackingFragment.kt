/*
 * Shows live trackings as pages of a pager above an embedded map, with the map camera following
 * the page in view. On create, a tracking and user passed as arguments seed the view model before
 * tracking starts and its list and user are observed. Each list update adds a page for every
 * tracker that matches the arguments. When a tracker's user is not cached yet, the user is
 * fetched, cached on arrival, and the list fetched again so the page can be added. Start attaches
 * the map plugin and resumes tracking; stop detaches it and halts tracking.
 */
package com.velvadex.android.activity.livetracking

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.velvadex.android.R
import com.velvadex.android.activity.map.MapFragment
import com.velvadex.android.activity.map.plugin.LiveTrackingPlugin
import com.ua.zenvenix.internal.LinkEntityRef
import com.ua.zenvenix.premium.livetracking.LiveTracking
import com.ua.zenvenix.premium.livetracking.LiveTrackingImpl
import com.ua.zenvenix.user.User
import com.ua.zenvenix.user.UserImpl
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Objects
import javax.inject.Inject
import unnamed.LiveTrackingFragmentBase
import unnamed.MapBinder
import unnamed.MapBinderFactory

@AndroidEntryPoint
class LiveTrackingFragment : LiveTrackingFragmentBase(), MapBinderFactory {

    /**
     * Handed to the adapter on every page add; onPageSelected reads it at the pager's current
     * index, so it must stay in page order.
     */
    private val keys: ArrayList<String> = arrayListOf()
    /**
     * Users loaded so far, appended by onUserLoaded and searched by id in getUserId; entries are
     * never removed.
     */
    private val users: ArrayList<User> = arrayListOf()
    private var viewPager: ViewPager? = null
    private var adapter: LiveTrackingPagerAdapter? = null
    private var progressBar: ProgressBar? = null
    private val viewModel by viewModels<LiveTrackingViewModel>()
    private var mapFragment = MapFragment()

    @Inject
    lateinit var liveTrackingPlugin: LiveTrackingPlugin

    /**
     * Tracker key the camera follows: the first matched tracker, then the selected page, reapplied
     * on every start.
     */
    private var focusedKey: String? = null

    /**
     * Set only by onStopSafe, so the first start doesn't call startTracking again after
     * onCreateSafe already did.
     */
    private var trackingStopped = false

    companion object {
        private const val PARAM_TRACKING = "tracking"
        private const val PARAM_USER = "user"
        private const val PARAM_USER_ID = "user_id"
        /**
         * With no user id and no tracking, every tracker in the list matches and gets a page.
         */
        fun createArgs(): Bundle {
            return Bundle()
        }

        /**
         * Only trackers whose user ref id equals userId get pages; if none matches, the "no longer
         * available" dialog ends the screen.
         */
        fun createArgs(userId: String): Bundle {
            val args = Bundle()
            args.putString(PARAM_USER_ID, userId)
            return args
        }

        /**
         * Only the tracker whose ref id equals this tracking's gets a page; the user is set on the
         * view model up front.
         */
        fun createArgs(liveTracking: LiveTracking, user: User): Bundle {
            val args = Bundle()
            args.putParcelable(PARAM_TRACKING, liveTracking)
            args.putParcelable(PARAM_USER, user)
            return args
        }
    }

    /**
     * With no cached user, nothing is added now: the fetched user arrives in onUserLoaded, which
     * refetches the list, and this runs again with the user found.
     */
    private fun addPage(tracker: LiveTracking, user: User?, key: String) {
        if (user != null) {
            adapter?.addOrUpdateFragment(keys, key, tracker, user)
        } else {
            viewModel.fetchUser((tracker as LiveTrackingImpl).userRef)
        }
    }

    /**
     * Linear search by id over the cached users; null when none matches.
     */
    private fun getUserId(userId: String): User? {
        for (user in users) {
            val userImpl = user as UserImpl
            if (userId == userImpl.id) {
                return userImpl
            }
        }
        return null
    }

    private fun observeViewModelObjects() {
        viewModel.liveTrackingList.observe(
            this
        ) { liveTrackingList -> onLiveTrackingListChanged(liveTrackingList) }
        viewModel.user.observe(this) { user -> onUserLoaded(user) }
    }

    private fun onUserLoaded(user: User?) {
        if (user != null) {
            users.add(user)
            viewModel.fetchLiveTracking()
        }
    }

    /**
     * A null list or a detached fragment ends the update before any view or argument is touched.
     */
    private fun onLiveTrackingListChanged(liveTrackingList: List<LiveTracking>?) {
        if (liveTrackingList == null || !isAdded) {
            return
        }

        progressBar?.visibility = View.GONE
        val arguments = arguments
        val userId = arguments?.getString(PARAM_USER_ID, null)

        // A non-empty user id argument means a specific user was asked for, so finding no tracker
        // for them shows the dialog.
        var newTrack = true
        if (userId != null && !userId.isEmpty()) {
            newTrack = false
        }

        var isActive = false
        var didAddUser = false
        for (i in liveTrackingList.indices) {
            val liveTrack = liveTrackingList[i]

            // The tracker's ref id is the page key, also used for camera focus.
            val key = (liveTrack as LiveTrackingImpl).ref.id

            //if this is a a current livetrack, lets find it's corresponding user and add it to the fragment
            if (viewModel.liveTracking == null && userId == null
                || userId != null && userId == (liveTrack.userRef as LinkEntityRef).id
                || viewModel.liveTracking != null && key == (viewModel.liveTracking as LiveTrackingImpl?)?.ref?.id
            ) {

                isActive = true
                val user = getUserId((liveTrack.userRef as LinkEntityRef).id)
                addPage(liveTrack, user, key)
                // Focus is set only once, so later updates never move the camera off the page the
                // user chose.
                if (focusedKey == null) {
                    focusedKey = key
                    liveTrackingPlugin.setCameraFocus(focusedKey)
                }

                if (!newTrack && userId != null) {
                    if ((liveTrack.userRef as LinkEntityRef).id.contains(userId, false)) {
                        didAddUser = true
                        continue
                    }
                }
                didAddUser = true
            }
        }

        // Asked-for user without a matching tracker: the dialog ends the screen. Otherwise, when
        // nothing matched at all, the list screen is shown in its place.
        if (!newTrack && !didAddUser) {
            showNoLongerActiveAlertDialog()
            return
        } else if (!isActive) {
            val hostActivity = hostActivity
            hostActivity?.show(
                "com.velvadex.android.activity.livetracking.LiveTrackingListFragment",
                Bundle(),
                true
            )
        }
    }

    private fun showNoLongerActiveAlertDialog() {
        val dialog = AlertDialog.Builder(Objects.requireNonNull(hostActivity))
            .setMessage(R.string.content_no_longer_available)
            .setTitle(R.string.sorry)
            .setPositiveButton(R.string.ok) { dialog, which -> onNoLongerActiveClick(dialog, which) }
            .create()
        dialog.show()
    }

    /**
     * Ends the screen and then closes the dialog.
     */
    private fun onNoLongerActiveClick(dialog: DialogInterface, which: Int) {
        finish()
        dialog.dismiss()
    }

    override fun getAnalyticsKey(): String {
        return "live_tracking_map"
    }

    /**
     * The view model gets the argument tracking and user before tracking starts, so the first list
     * update is already filtered by them.
     */
    override fun onCreateSafe(savedInstanceState: Bundle?) {
        if (arguments != null) {
            val track = arguments?.getParcelable<LiveTracking>(PARAM_TRACKING)
            if (track != null) {
                viewModel.liveTracking = track
            }
            val user = arguments?.getParcelable<User>(PARAM_USER)
            if (user != null) {
                viewModel.setUser(user)
            }
        }
        viewModel.startTracking()
        observeViewModelObjects()
    }

    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.livetracking, container, false)
        hostActivity?.setContentTitle(R.string.liveTracking)
        viewPager = view.findViewById(R.id.pager)
        viewPager?.addOnPageChangeListener(MyOnPageListener())
        // The pages are this screen's own: they and their keys stay with it while its view is gone,
        // and the new pager shows them again.
        if (adapter == null) {
            adapter = LiveTrackingPagerAdapter(childFragmentManager)
        }
        viewPager?.adapter = adapter
        progressBar = view.findViewById(R.id.progress_bar)

        val fragmentManager: FragmentManager = childFragmentManager
        // Added only once, so a recreated view doesn't add the map fragment again.
        if (!mapFragment.isAdded) {
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            transaction.add(R.id.mapLayout, mapFragment)
            transaction.commit()
        }
        // Runs the commit now, so the map fragment is in place before the view is returned and
        // before onStartSafe attaches the plugin.
        fragmentManager.executePendingTransactions()
        return view
    }

    override fun onStartSafe() {
        // The plugin is attached on start and removed on stop, with tracking stopped there as
        // well and started again here.
        mapFragment.addMapFragmentPlugin(liveTrackingPlugin)
        if (trackingStopped) {
            trackingStopped = false
            viewModel.startTracking()
        }
        liveTrackingPlugin.setCameraFocus(focusedKey)
    }

    /**
     * Detaching the plugin and stopping tracking here is undone in onStartSafe.
     */
    override fun onStopSafe() {
        mapFragment.removeMapFragmentPlugin(liveTrackingPlugin)
        viewModel.stopTracking()
        trackingStopped = true
    }

    /**
     * Replaces the map fragment with the given one; start, stop and later view creation then use
     * it.
     */
    override fun createBinder(mapFragment: MapFragment): MapBinder {
        this.mapFragment = mapFragment
        return MyMapFragmentBinder()
    }

    inner class MyMapFragmentBinder : MapBinder {
        override fun onInit() {}
    }

    inner class MyOnPageListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        /**
         * Reads the key for the pager's current item, stores it as the focus and points the camera
         * at that tracker.
         */
        override fun onPageSelected(position: Int) {
            if (viewPager != null) {
                val index = viewPager!!.currentItem
                focusedKey = keys[index]
                liveTrackingPlugin.setCameraFocus(focusedKey)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }
}
