package app.wear.fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import androidx.wear.widget.drawer.WearableDrawerLayout
import androidx.wear.widget.drawer.WearableDrawerView

import app.wear.adapters.RecordPagerAdapter
import app.wear.viewmodels.RecordViewModel
import app.wear.viewmodels.WorkoutListener
import app.viewmodel.ViewModelCreatorFactory

import com.milenex.android2.R

import java.util.ArrayList

import javax.inject.Inject

/**
 * Hosts the record pager, its chevrons and the top control drawer.
 */
class RecordFragment : Fragment() {
    lateinit private var rootView: View
    lateinit private var viewModel: RecordViewModel
    lateinit var pagerAdapter: RecordPagerAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelCreatorFactory
    @Inject
    lateinit var appContext: Context
    /**
     * Child pages add themselves here through addWorkoutListener.
     */
    private val workoutListeners: ArrayList<WorkoutListener> = arrayListOf()

    /**
     * Runs after onCreateView has built pagerAdapter and viewModel, both used here.
     */
    override fun I(savedInstanceState: Bundle?) {
        super.I(savedInstanceState)

        rootView.findViewById<ViewPager>(app.wear.AppIds.view_pager).adapter = pagerAdapter
        rootView.findViewById<ViewPager>(app.wear.AppIds.view_pager).b(ChevronPageListener())

        // Bind observers
        viewModel.record.observe(viewLifecycleOwner, RecordObserver(this))
        viewModel.workout.observe(viewLifecycleOwner, WorkoutObserver(this))
        viewModel.state.observe(viewLifecycleOwner, StateObserver(this))
        viewModel.progress.observe(viewLifecycleOwner, ProgressObserver(this))
        viewModel.error.observe(viewLifecycleOwner, ErrorObserver(this))
        viewModel.recordControl.observe(viewLifecycleOwner, ControlObserver(this))
        // The number given to ActivityObserver picks the metric: 0 distance, 1 pace, 2 cadence.
        viewModel.distance.observe(viewLifecycleOwner, ActivityObserver(0, this))
        viewModel.pace.observe(viewLifecycleOwner, ActivityObserver(1, this))
        viewModel.cadence.observe(viewLifecycleOwner, ActivityObserver(2, this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        inflater.inflate(R.layout.fragment_record, container, false).apply {
            rootView = this
        }

        // Add drawer callback to handle closing
        val drawerLayout = rootView.findViewById<WearableDrawerLayout>(app.wear.AppIds.drawer_layout)
        drawerLayout.setDrawerStateCallback(DrawerStateCallback())

        // Built here, not in I(), because the pager setup below needs it first.
        viewModel = ViewModelProvider(this, viewModelFactory)[RecordViewModel::class.java]

        viewModel.showAppOpenView.h(true)

        viewModel.loadPreferences()

        // add fragments
        pagerAdapter = RecordPagerAdapter(childFragmentManager)
        // Manual activities get an extra first page, so the pager holds three pages instead of
        // two.
        if (viewModel.activityTypeManager.isManual) {
            pagerAdapter.addFragment(ManualDataFragment())
            pagerAdapter.addFragment(PrimaryDataFragment())
        } else {
            pagerAdapter.addFragment(PrimaryDataFragment())
        }
        pagerAdapter.addFragment(HeartRateFragment())

        // Fix controls drawer
        val topDrawerView = rootView.findViewById<WearableDrawerView>(app.wear.AppIds.top_control_drawer)
        topDrawerView.findViewById<ConstraintLayout>(app.wear.AppIds.peek_view)
            .findViewById<ImageView>(app.wear.AppIds.peek_action).visibility = View.VISIBLE
        // Works on the drawer's controller before the buttons are wired.
        topDrawerView.controller.a()

        topDrawerView.findViewById<ConstraintLayout>(app.wear.AppIds.drawer_content)
            .findViewById<ImageButton>(app.wear.AppIds.button_pause).setOnClickListener(RecordClickListener(0, this))
        topDrawerView.findViewById<ConstraintLayout>(app.wear.AppIds.drawer_content)
            .findViewById<ImageButton>(app.wear.AppIds.button_resume).setOnClickListener(RecordClickListener(1, this))
        topDrawerView.findViewById<ConstraintLayout>(app.wear.AppIds.drawer_content)
            .findViewById<ImageButton>(app.wear.AppIds.button_finish).setOnClickListener(RecordClickListener(2, this))


        // A missing argument or any value other than false takes the else branch, so only an
        // explicit false starts the remote manager.
        if (arguments?.get("isFromWear") == false) {
            viewModel.wearRemoteManager.start()
        } else {
            rootView.findViewById<WearableDrawerView>(app.wear.AppIds.top_control_drawer)
                .findViewById<ConstraintLayout>(app.wear.AppIds.peek_view)
                .findViewById<ImageView>(app.wear.AppIds.peek_action)
                .setImageDrawable(appContext.getDrawable(R.drawable.ic_pause))
        }

        return rootView
    }

    /**
     * Location listeners are added here and removed in g0, so they come and go with the fragment.
     */
    override fun T() {
        super.T()

        viewModel.addLocationListeners()
    }

    override fun g0() {
        super.g0()

        viewModel.removeLocationListeners()
    }

    inner class ChevronPageListener : ViewPager.SimpleOnPageChangeListener() {
        /**
         * Chevrons point to the pages that remain. With three pages: 0 shows right only, 1 both, 2
         * left only. With a single page, position 0 equals count - 1, so only left shows.
         */
        override fun a(position: Int) {
            // Show only right, both, only left
            if (position == pagerAdapter.count - 1) {
                rootView.findViewById<ImageView>(app.wear.AppIds.chevron_left).visibility = View.VISIBLE
                rootView.findViewById<ImageView>(app.wear.AppIds.chevron_right).visibility = View.GONE
            } else if (position == 0) {
                rootView.findViewById<ImageView>(app.wear.AppIds.chevron_right).visibility = View.VISIBLE
                rootView.findViewById<ImageView>(app.wear.AppIds.chevron_left).visibility = View.GONE
            } else {
                rootView.findViewById<ImageView>(app.wear.AppIds.chevron_right).visibility = View.VISIBLE
                rootView.findViewById<ImageView>(app.wear.AppIds.chevron_left).visibility = View.VISIBLE
            }
        }
    }

    inner class DrawerStateCallback : WearableDrawerLayout.DrawerStateCallback() {
        /**
         * Handler bound to the thread creating this callback, so delayed closes run there.
         */
        val handler = Handler()

        override fun onDrawerStateChanged(layout: WearableDrawerLayout?, newState: Int) {
            // Only the idle state schedules a close, so a drag in progress never starts one.
            if (newState == WearableDrawerView.STATE_IDLE && layout != null) {
                val topDrawerView = layout.findViewById<WearableDrawerView>(app.wear.AppIds.top_control_drawer)
                if (topDrawerView != null && topDrawerView.l_3) {
                    // Close the drawer again after a delay
                    handler.postDelayed(DelayedCloseRunnable(newState, layout), 1000)
                }
            }
        }

        inner class DelayedCloseRunnable(val state: Int, val layout: WearableDrawerLayout) : Runnable {
            override fun run() {
                // The state is checked again when the runnable runs.
                if (state == WearableDrawerView.STATE_DRAGGING) return
                val topDrawerView = layout.findViewById<WearableDrawerView>(app.wear.AppIds.top_control_drawer)
                // If c() is true, the drawer is left as it is.
                if (topDrawerView != null && topDrawerView.c()) return
                val controller = layout.findViewById<WearableDrawerView>(app.wear.AppIds.top_control_drawer).controller
                controller.a.c(controller.b)
            }
        }
    }

    fun addWorkoutListener(workoutListener: WorkoutListener) {
        workoutListeners.add(workoutListener)
    }
}
