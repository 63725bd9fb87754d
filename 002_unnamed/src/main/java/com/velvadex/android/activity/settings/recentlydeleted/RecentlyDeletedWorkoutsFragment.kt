/*
 * Shows a list of recently deleted workouts and lets the user pick some and restore them.
 * onCreateViewSafe builds the adapter, gets the view model, registers the LiveData observers, asks
 * for the list and then binds the views. Each new list from the view model refills the adapter,
 * clears any selection and hides the restore button and progress bar. The adapter reports
 * selection mode changes, which show or hide the restore button. A restore click shows the
 * progress bar and sends the adapter's selected workouts to the view model.
 */
package com.velvadex.android.activity.settings.recentlydeleted

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velvadex.android.R
import com.velvadex.android.activity.format.DateDurationDistanceSpeedFormat
import com.velvadex.android.config.BaseFragment
import com.velvadex.android.ui.widget.Button
import com.velvadex.android.ui.widget.EmptyView
import com.velvadex.core.di.viewmodel.ViewModelFactory
import com.ua.zenvenix.internal.Precondition

import javax.inject.Inject

/**
 * Views are nullable and found by id, so every later access goes through a null check or safe
 * call.
 */
class RecentlyDeletedWorkoutsFragment : BaseFragment() {
    /**************************
     * Dependency Injection
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var dateDurationDistanceSpeedFormat: DateDurationDistanceSpeedFormat

    /**************************
     * Private variable Declaration
     */
    private lateinit var viewModel: RecentlyDeletedWorkoutViewModel
    private var emptyView: EmptyView? = null
    private var recyclerView: RecyclerView? = null
    private lateinit var mAdapter: RecentlyDeletedWorkoutAdapter
    private var progressBar: ProgressBar? = null
    private var restoreButton: Button? = null
    private var saveWorkoutsProgressBarLayout: RelativeLayout? = null
    private var saveWorkoutsButton: Button? = null

    override fun getAnalyticsKey(): String {
        return "restore_deleted_workouts"
    }

    override fun inject() {
        fragmentComponent.inject(this)
    }

    override fun onCreateViewSafe(inflater: LayoutInflater,
                                  container: ViewGroup,
                                  savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.recently_deleted_workouts, container, false)
        // The adapter needs to exist before observeLiveData runs, because the list observer writes
        // into it.
        mAdapter = RecentlyDeletedWorkoutAdapter(dateDurationDistanceSpeedFormat)
        mAdapter.setSelectionModeListener(MySelectionModeListener())
        val activity = hostActivity
        if (activity != null)
            activity.setContentTitle(R.string.recently_deleted_workout)
        // The view model is scoped to this fragment, so the one instance is reused for as long as
        // the fragment lives.
        viewModel = ViewModelProvider(this, viewModelFactory).get(RecentlyDeletedWorkoutViewModel::class.java)
        observeLiveData()
        viewModel.getRecentlyDeletedWorkouts()
        recyclerView = view.findViewById(R.id.deleted_workout_list)
        if (recyclerView != null)
            recyclerView!!.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = this.mAdapter
        emptyView = view.findViewById(R.id.empty_view)
        emptyView?.configureText(R.string.no_recently_deleted_workout, R.string.emptyString)
        emptyView?.configureButton(0, null)
        progressBar = view.findViewById(R.id.save_workouts_progress_bar)
        restoreButton = view.findViewById(com.milenex.android2.R.id.restore_button)
        restoreButton?.setOnClickListener(MyRestoreRecentlyDeletedWorkout())
        saveWorkoutsProgressBarLayout = view.findViewById(R.id.save_workouts_progress_layout)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    private fun observeLiveData() {
        // A non-empty list is copied into a new ArrayList before the adapter gets it. The empty
        // branch shows the empty view, but the non-empty branch never hides it again.
        viewModel.workoutList.observe(viewLifecycleOwner, Observer { recentlyDeletedWorkouts ->
            if (recentlyDeletedWorkouts.isNotEmpty()) {
                mAdapter.setDeletedWorkoutList(ArrayList(recentlyDeletedWorkouts))
                recyclerView?.visibility = View.VISIBLE
            } else {
                recyclerView?.visibility = View.GONE
                emptyView?.visibility = View.VISIBLE
                saveWorkoutsButton?.visibility = View.GONE
            }
            // Every update, empty or not, clears the selection and hides the restore button and
            // progress bar, so a restore that has finished shows no leftover selection or spinner.
            restoreButton?.visibility = View.GONE
            progressBar?.visibility = View.GONE;
            mAdapter.clearSelectedWorkouts()
            mAdapter.notifyDataSetChanged()
        })

        // Only NO_WORKOUTS_SYNCED produces a message. If Precondition.isConnected throws, the
        // no-internet toast is shown. If it returns normally, the general error toast is shown.
        viewModel.errorHandler.observe(viewLifecycleOwner, Observer { networkError ->
            when (networkError) {
                RecentlyDeletedWorkoutViewModel.NetworkError.NO_WORKOUTS_SYNCED -> try {
                    Precondition.isConnected(context)
                    Toast.makeText(appContext, R.string.mmdkErrorOther, Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    Toast.makeText(appContext, R.string.noInternet, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * The restore button is visible only while the adapter is in selection mode. If the button was
     * never found, nothing happens.
     */
    inner class MySelectionModeListener : RecentlyDeletedWorkoutAdapter.SelectionModeListener {
        override fun selectionModeUpdate(isSelectionModeActive: Boolean) {
            if (isSelectionModeActive) {
                if (restoreButton == null)
                    return
                restoreButton!!.visibility = View.VISIBLE
            } else {
                if (restoreButton == null)
                    return
                restoreButton!!.visibility = View.GONE
            }
        }
    }

    /**
     * The progress bar shown here is hidden again only when workoutList next emits.
     */
    inner class MyRestoreRecentlyDeletedWorkout : View.OnClickListener {
        override fun onClick(view: View?) {
            progressBar?.visibility = View.VISIBLE;
            viewModel.restoreWorkout(mAdapter.getSelectedWorkouts())
        }
    }
}
