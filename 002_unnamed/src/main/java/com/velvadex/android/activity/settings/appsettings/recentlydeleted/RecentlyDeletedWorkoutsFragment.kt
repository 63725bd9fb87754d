/*
 * Shows the user's recently deleted workouts in a list and lets them select some to restore. When
 * the view is created, the fragment builds the adapter, starts observing the view model's workout
 * list and error stream, and then asks the view model to load. Each list update clears the
 * selection and hides both the restore button and the progress overlay. The adapter's
 * selection-mode callback shows or hides the restore button, and tapping that button shows the
 * overlay and passes the selected workouts to the view model.
 */
package com.velvadex.android.activity.settings.appsettings.recentlydeleted

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.R
import com.velvadex.android.activity.format.DateDurationDistanceSpeedFormat
import com.velvadex.android.ui.widget.TextView
import com.fennora.baselayer.component.button.Button
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.BaseFragment
import unnamed.SdkInitializer
import unnamed.SelectionModeListener

@AndroidEntryPoint
class RecentlyDeletedWorkoutsFragment : BaseFragment() {

    @Inject
    lateinit var dateDurationDistanceSpeedFormat: DateDurationDistanceSpeedFormat

    private val viewModel: RecentlyDeletedWorkoutViewModel by viewModels()
    private var recyclerView: RecyclerView? = null
    private var saveWorkoutsProgressBarLayout: RelativeLayout? = null
    private var emptyView: TextView? = null
    private var saveWorkoutsButton: Button? = null
    private var restoreButton: Button? = null
    private var deletedWorkoutHeader: TextView? = null
    /**
     * Assigned in onCreateViewSafe before the observers that use it are registered.
     */
    private lateinit var mAdapter: RecentlyDeletedWorkoutAdapter

    override fun getAnalyticsKey(): String {
        return "restore_deleted_workouts"
    }

    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View? {
        val view: View? =
            inflater.inflate(R.layout.recently_deleted_workouts, container, false)
        // Must be created before observeLiveData runs, because both observers' callbacks reach it.
        mAdapter = RecentlyDeletedWorkoutAdapter(dateDurationDistanceSpeedFormat)
        mAdapter.setSelectionModeListener(MySelectionModeListener())
        hostActivity?.setContentTitle(R.string.recently_deleted_workout)

        // Observers use viewLifecycleOwner, so they stop delivering once the fragment's view is
        // destroyed.
        observeLiveData()

        viewModel.getRecentlyDeletedWorkouts();

        recyclerView = view?.findViewById(R.id.deleted_workout_list)
        deletedWorkoutHeader = view?.findViewById(R.id.recently_deleted_workouts_title)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = mAdapter

        emptyView = view?.findViewById(R.id.empty_view)
        restoreButton = view?.findViewById(R.id.restore_button)
        restoreButton?.setOnClickListener(MyRestoreRecentlyDeletedWorkout())
        saveWorkoutsProgressBarLayout =
            view?.findViewById(R.id.progress_layout)

        return view
    }

    private fun observeLiveData() {
        // Runs for every published list, including the one that arrives after a restore, so it
        // also ends a restore that is in progress.
        viewModel.workoutList.observe(viewLifecycleOwner) { deletedWorkouts ->
            if (deletedWorkouts.isNotEmpty()) {
                // Passes a new ArrayList, so the adapter holds its own copy rather than the view
                // model's list.
                mAdapter.setDeletedWorkoutList(ArrayList(deletedWorkouts))
                recyclerView?.visibility = View.VISIBLE
                deletedWorkoutHeader?.visibility = View.VISIBLE

            } else {

                recyclerView?.visibility = View.GONE
                emptyView?.visibility = View.VISIBLE
                deletedWorkoutHeader?.visibility = View.GONE
                saveWorkoutsButton?.visibility = View.GONE
            }
            // Any list update leaves nothing selected, so the restore button and the progress
            // overlay are hidden together.
            restoreButton?.visibility = View.GONE
            saveWorkoutsProgressBarLayout?.visibility = View.GONE
            mAdapter.clearSelectedWorkouts()
            mAdapter.notifyDataSetChanged()
        }

        // Only NO_WORKOUTS_SYNCED produces a toast; every other error value is ignored.
        viewModel.getErrorHandler().observe(viewLifecycleOwner) { networkError ->
                if (networkError == RecentlyDeletedWorkoutViewModel.NetworkError.NO_WORKOUTS_SYNCED) {
                    // The check throws when the device is offline, which selects the message shown
                    try {
                        SdkInitializer.checkConnectivity(context)
                        Toast.makeText(appContext, R.string.mmdkErrorOther, Toast.LENGTH_SHORT)
                            .show()
                    } catch (e: Exception) {
                        // Any exception from the connectivity check is treated as being offline.
                        Toast.makeText(appContext, R.string.noInternet, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
    }

    inner class MyRestoreRecentlyDeletedWorkout : View.OnClickListener {
        override fun onClick(v: View?) {
            // The overlay stays visible until the view model publishes the next workout list.
            saveWorkoutsProgressBarLayout?.visibility = View.VISIBLE
            viewModel.restoreWorkout(mAdapter.getSelectedWorkouts())
        }
    }

    inner class MySelectionModeListener : SelectionModeListener {
        override fun selectionModeUpdate(isActive: Boolean) {
            // If the button has not been looked up yet, the selection change is ignored.
            val view = restoreButton ?: return

            // The button is visible only while selection mode is active, so a restore cannot start
            // with nothing selected.
            if (isActive) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
    }
}
