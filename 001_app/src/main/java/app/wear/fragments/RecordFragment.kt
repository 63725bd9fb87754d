/*
 * Runs the watch's workout recording screen, a pager of stat pages with a top drawer holding
 * pause, resume and finish controls. onCreateView builds the RecordViewModel, asks the phone for
 * units, handles the body-sensor permission and fills the pager adapter. It then either starts the
 * workout remotely or replays a running state. onActivityCreated attaches that adapter and binds
 * the stat and state observers, relying on fields onCreateView set. Child pages register through
 * addWorkoutListener into a shared list, and a finished recording hands control to MainActivity's
 * confirmation.
 */
package app.wear.fragments

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import androidx.wear.widget.drawer.WearableDrawerLayout
import androidx.wear.widget.drawer.WearableDrawerView

import app.activity.adapter.RecordPagerAdapter
import app.workout.stats.RecordViewModel
import app.workout.stats.WearPermissionViewModel
import app.workout.stats.WorkoutListener
import app.model.summary.Calories
import app.model.summary.Distance
import app.model.summary.Duration
import app.model.summary.HeartRate
import app.model.summary.LocalHeartRate
import app.model.summary.Pace
import app.viewmodel.ViewModelCreatorFactory

import com.milenex.android2.R
import com.velvadex.android.view.MainActivity

import java.util.ArrayList

import javax.inject.Inject

class RecordFragment : Fragment() {
    lateinit private var rootView: View
    lateinit var viewModel: RecordViewModel
    lateinit var pagerAdapter: RecordPagerAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelCreatorFactory
    @Inject
    lateinit var appContext: Context
    /**
     * Filled by child pages such as HeartRateFragment through addWorkoutListener; additions are
     * not checked for duplicates.
     */
    val workoutListeners: ArrayList<WorkoutListener> = arrayListOf()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Uses the adapter filled in onCreateView, which always runs before this callback.
        rootView.findViewById<ViewPager>(R.id.view_pager).adapter = pagerAdapter
        // onPageSelected is not called for the starting page, so before the first swipe the
        // chevrons keep the visibility the layout gives them.
        rootView.findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(ChevronPageListener())

        // Bind observers
        viewModel.pausedData.observe(viewLifecycleOwner, StateObserver(this))
        viewModel.localHeartRate.observe(viewLifecycleOwner, LocalHeartRateObserver<LocalHeartRate>(this))
        viewModel.heartRate.observe(viewLifecycleOwner, HeartRateObserver<HeartRate>(this))
        viewModel.duration.observe(viewLifecycleOwner, DurationObserver<Duration>(this))
        viewModel.distance.observe(viewLifecycleOwner, DistanceObserver<Distance>(this))
        viewModel.calories.observe(viewLifecycleOwner, CaloriesObserver<Calories>(this))
        viewModel.pace.observe(viewLifecycleOwner, PaceObserver<Pace>(this))
        // Recording finished, on the watch or on the phone: ask whether to save it.
        viewModel.runningData.observe(viewLifecycleOwner) { running ->
            if (!running) (activity as MainActivity).showConfirmation()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_record, container, false)

        // Add drawer callback to handle closing
        val drawerLayout = rootView.findViewById<WearableDrawerLayout>(R.id.drawer_layout)
        // The callback schedules the top drawer to close a second after it settles open.
        drawerLayout.setDrawerStateCallback(DrawerStateCallback())

        // Built here, not in onActivityCreated(), because the pager setup below needs it first.
        viewModel = ViewModelProvider(this, viewModelFactory)[RecordViewModel::class.java]

        viewModel.showAppOpenView.value = true

        viewModel.wearRemoteManager.requestUnits()

        // The heart-rate sensor needs the body-sensor permission: the phone is told when it is
        // granted, else it is asked for and MainActivity answers the request (code 1).
        if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.BODY_SENSORS) == PackageManager.PERMISSION_GRANTED) {
            // A separate WearPermissionViewModel from the same factory, also scoped to this
            // fragment, reports the granted permission.
            ViewModelProvider(this, viewModelFactory)[WearPermissionViewModel::class.java].sendPermission(true)
        } else {
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.BODY_SENSORS), 1)
        }

        // add fragments
        pagerAdapter = RecordPagerAdapter(childFragmentManager)
        // Manual types get three pages: speed/pace, distance and heart rate. Others get two:
        // distance and heart rate. The order of addition here is the swipe order.
        if (viewModel.activityTypeManager.isManual) {
            pagerAdapter.addFragment(SpeedPaceStatsFragment())
            pagerAdapter.addFragment(DistanceStatsFragment())
        } else {
            pagerAdapter.addFragment(DistanceStatsFragment())
        }
        pagerAdapter.addFragment(HeartRateFragment())

        // Fix controls drawer
        val topDrawerView = rootView.findViewById<WearableDrawerView>(R.id.top_control_drawer)
        // The peek icon is shown and the drawer peeked, so a strip of the controls stays visible
        // at the top.
        topDrawerView.findViewById<ConstraintLayout>(R.id.peek_view)
            .findViewById<ImageView>(R.id.peek_action).visibility = View.VISIBLE
        topDrawerView.controller.peekDrawer()

        topDrawerView.findViewById<ConstraintLayout>(R.id.drawer_content)
            .findViewById<ImageButton>(R.id.button_pause).setOnClickListener(RecordClickListener(0, this))
        topDrawerView.findViewById<ConstraintLayout>(R.id.drawer_content)
            .findViewById<ImageButton>(R.id.button_resume).setOnClickListener(RecordClickListener(1, this))
        topDrawerView.findViewById<ConstraintLayout>(R.id.drawer_content)
            .findViewById<ImageButton>(R.id.button_finish).setOnClickListener(RecordClickListener(2, this))


        // Only an explicit false starts the workout from the watch; null arguments, a missing key
        // or true all take the else branch.
        if (arguments?.get("isFromWear") == false) {
            viewModel.wearRemoteManager.startWorkout()
        } else {
            // The phone is already recording: its RECORDING reached MainActivity's view model
            // before this screen registered, so it is replayed here and the sensor starts.
            viewModel.onPausedChanged(true)
            // The peek icon switches to pause because recording is already under way.
            rootView.findViewById<WearableDrawerView>(R.id.top_control_drawer)
                .findViewById<ConstraintLayout>(R.id.peek_view)
                .findViewById<ImageView>(R.id.peek_action)
                .setImageDrawable(appContext.getDrawable(R.drawable.ic_pause))
        }

        return rootView
    }

    /**
     * Location listeners are added here and removed in onPause, so they come and go with the fragment.
     */
    override fun onResume() {
        super.onResume()

        viewModel.register()
    }

    override fun onPause() {
        super.onPause()

        // Pairs with register() in onResume, so the view model is active only while the fragment
        // is resumed.
        viewModel.stop()
    }

    inner class ChevronPageListener : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // Show only right, both, only left
            if (position == pagerAdapter.count - 1) {
                rootView.findViewById<ImageView>(R.id.chevron_left).visibility = View.VISIBLE
                rootView.findViewById<ImageView>(R.id.chevron_right).visibility = View.GONE
            } else if (position == 0) {
                rootView.findViewById<ImageView>(R.id.chevron_right).visibility = View.VISIBLE
                rootView.findViewById<ImageView>(R.id.chevron_left).visibility = View.GONE
            } else {
                rootView.findViewById<ImageView>(R.id.chevron_right).visibility = View.VISIBLE
                rootView.findViewById<ImageView>(R.id.chevron_left).visibility = View.VISIBLE
            }
        }
    }

    inner class DrawerStateCallback : WearableDrawerLayout.DrawerStateCallback() {
        /**
         * Created on the thread that builds the callback, the main thread in onCreateView, so
         * delayed closes run there.
         */
        val handler = Handler()

        override fun onDrawerStateChanged(layout: WearableDrawerLayout?, newState: Int) {
            // Each settle into an opened idle state posts another close; earlier posts are not
            // cancelled, so several may run.
            if (newState == WearableDrawerView.STATE_IDLE && layout != null) {
                val topDrawerView = layout.findViewById<WearableDrawerView>(R.id.top_control_drawer)
                if (topDrawerView != null && topDrawerView.isOpened) {
                    // Close the drawer again after a delay
                    handler.postDelayed(DelayedCloseRunnable(newState, layout), 1000)
                }
            }
        }

        inner class DelayedCloseRunnable(val state: Int, val layout: WearableDrawerLayout) : Runnable {
            override fun run() {
                // A drawer still being dragged when the delay ends is left alone.
                if (layout.findViewById<WearableDrawerView>(R.id.top_control_drawer)?.drawerState == WearableDrawerView.STATE_DRAGGING) return
                val topDrawerView = layout.findViewById<WearableDrawerView>(R.id.top_control_drawer)
                // If it is peeking, the drawer is left as it is.
                if (topDrawerView != null && topDrawerView.isPeeking) return
                layout.findViewById<WearableDrawerView>(R.id.top_control_drawer).controller.closeDrawer()
            }
        }
    }

    /**
     * Called by HeartRateFragment with its view model once that page's activity is created.
     */
    fun addWorkoutListener(workoutListener: WorkoutListener) {
        workoutListeners.add(workoutListener)
    }
}
