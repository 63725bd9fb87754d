/*
 * Shows a paged list of workouts inside a host activity and reacts to LiveData published by
 * WorkoutsTabViewModel. onCreateSafe registers the observers, and onCreateViewSafe wires the views
 * and starts the first load; each fetched page is then appended to the injected adapter, and the
 * pager requests the next page near the end of the list. The adapter calls back through
 * WorkoutsTabCallbacks for selection, paging, upsell and delete mode. Deleting runs from the menu
 * item, through the confirm dialog and DeleteWorkout, to viewModel.deleteWorkouts, and the
 * deletion status then reloads the list. The isEmptyState flag, set by the fetch observer and read
 * on resume, decides whether the host's FAB is shown.
 */
package com.velvadex.android.activity.dashboard.tab.workouts

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.velvadex.android.R
import com.velvadex.android.activity.dashboard.viewmodel.WorkoutsTabViewModel
import com.velvadex.android.activity.workout.edit.WorkoutEditFragment
import com.velvadex.android.premium.PremiumUpgradeArgBuilder
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.ui.widget.EmptyView
import com.velvadex.android.workout.DeleteWorkoutDialog
import com.velvadex.android.workout.WorkoutDetailsFragment
import com.ua.zenvenix.workout.Workout
import com.fennora.baselayer.component.ui.widget.UAMessageView

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import unnamed.PagingScrollListener
import unnamed.WorkoutsTabCallbacks

/**
 * Displays a list of workouts. Supports pull-to-refresh, endless scrolling and deleting selected workouts.
 */
@AndroidEntryPoint
class WorkoutsTabFragment : Hilt_WorkoutsTabFragment(), WorkoutsTabCallbacks {

    val viewModel: WorkoutsTabViewModel by viewModels()

    /**
     * View references stay null until onCreateViewSafe assigns them, and every handler reaches
     * them through safe calls.
     */
    private var emptyView: EmptyView? = null
    private var emptyStateView: UAMessageView? = null
    private var progressBar: ProgressBar? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var workoutsList: RecyclerView? = null
    /**
     * Assigned in onCreateViewSafe; scrollToTop and the pager read it, so onNavigationReselect
     * before the view exists would throw UninitializedPropertyAccessException.
     */
    lateinit var layoutManager: LinearLayoutManager

    /**
     * Null until the options menu is created, so hideSelectionMode and setDeleteMode only change
     * the adapter until then.
     */
    private var deleteMenuItem: MenuItem? = null

    /**
     * keep track of state of empty view
     */
    private var isEmptyState: Boolean = false

    /**
     * The same adapter instance backs the RecyclerView and receives this fragment as its callback
     * interface.
     */
    @Inject
    lateinit var workoutsAdapter: WorkoutsListAdapter

    @Inject
    lateinit var rolloutManager: RolloutManager

    override fun getAnalyticsKey(): Nothing? = null

    /**
     * Called when a deletion starts loading, so the delete action disappears while the request
     * runs.
     */
    private fun hideSelectionMode() {
        deleteMenuItem?.isVisible = false
        workoutsAdapter.disableItemSelection()
    }

    /**
     * Registered once per fragment instance with the fragment as lifecycle owner, so the observers
     * stay attached across view recreation.
     */
    private fun initializeObservers() {
        viewModel.patchedTrainingPlanId.observe(this, { patchedTrainingPlanId ->
            onPatchedTrainingPlanChanged(patchedTrainingPlanId)
        })

        viewModel.workoutItemUpdated.observe(this, {
            onWorkoutItemUpdated(it)
        })

        viewModel.noInternetConnection.observe(this, {
            onNoInternetConnectionChanged(it)
        })

        viewModel.workoutFetchStatus.observe(this, {
            onWorkoutFetchStatusChanged(it)
        })

        viewModel.fetchedWorkouts.observe(this, {
            onFetchedWorkoutsChanged(it)
        })

        viewModel.deletionStatus.observe(this, {
            onDeletionStatusChanged(it)
        })
    }

    /**
     * Sets the patched training plan id as the activity result, then finishes the host activity.
     */
    private fun onPatchedTrainingPlanChanged(patchedTrainingPlanId: Long?) {
        // With a null id no result is set, but the host activity still finishes.
        if (patchedTrainingPlanId != null) {
            val intent = Intent()
            intent.putExtra(UPDATED_TRAINING_PLAN, patchedTrainingPlanId)
            hostActivity?.setResult(Activity.RESULT_OK, intent)
        }

        hostActivity?.finish()
    }

    private fun onWorkoutItemUpdated(workoutListItem: WorkoutListItem?) {
        if (workoutListItem != null) {
            // Posted: the update can arrive while the list binds this row (its load may finish before the bind ends).
            workoutsList?.post { workoutsAdapter.updateItem(workoutListItem) }
        }
    }

    private fun onNoInternetConnectionChanged(noInternetConnection: Boolean) {
        // The no-connection message appears only when no workouts are listed; a false value never
        // hides it again.
        if (noInternetConnection && workoutsAdapter.itemCount == 0) {
            emptyView?.visibility = View.VISIBLE
            emptyView?.showNoConnectionMessage()
        }
    }

    private fun onWorkoutFetchStatusChanged(networkState: NetworkState?) {
        // The full-screen spinner replaces the list only on a first load; paging loads keep the
        // list visible. Any other state, including null, hides the spinner.
        if (networkState == NetworkState.LOADING) {
            if (workoutsAdapter.getWorkoutsTabList().isNullOrEmpty()) {
                setInProgress(true)
            }
        } else {
            setInProgress(false)
        }
    }

    private fun onFetchedWorkoutsChanged(workouts: List<WorkoutListItem>?) {
        // Empty only when the adapter and the new page are both empty. For example, an empty
        // second page after 20 listed items takes neither branch and changes nothing.
        val listIsEmpty = workoutsAdapter.getWorkoutsTabList().isNullOrEmpty()
            && workouts.isNullOrEmpty()

        if (listIsEmpty) {
            emptyStateView?.setMainAndInfoTextRes(R.string.no_workout_items, R.string.start_logging_right_now)
            emptyStateView?.setButtonAction(R.string.record_workout, logWorkoutListener)
            setEmptyState(true)
            emptyView?.visibility = View.GONE
            // setEmptyListUIState reads this flag; when not resumed, onResumeSafe applies it
            // later.
            isEmptyState = true
            if (isResumed) {
                setEmptyListUIState()
            }
        } else if (workouts != null && workouts.isNotEmpty()) {
            setEmptyState(false)

            emptyView?.visibility = View.GONE
            isEmptyState = false
            if (isResumed) {
                setEmptyListUIState()
            }

            setInProgress(false)

            // Captured before the append so the inserted range is exact: with 20 rows and a page
            // of 10, rows 20 to 29 are announced.
            val startIndex = workoutsAdapter.itemCount
            workoutsAdapter.addAllWorkoutItems(workouts)
            workoutsAdapter.setLoading(false)
            workoutsAdapter.notifyItemRangeInserted(startIndex, workouts.size)
            // Any selection is dropped each time a page is appended.
            workoutsAdapter.clearSelectedWorkouts()

            // The pull-to-refresh indicator stops only here, when a non-empty page arrives.
            if (swipeRefreshLayout?.isRefreshing == true) {
                swipeRefreshLayout?.isRefreshing = false
            }
        }
    }

    private fun onDeletionStatusChanged(networkState: NetworkState?) {
        when (networkState) {
            // While a deletion runs, the list is swapped for the spinner and the delete action is
            // hidden.
            NetworkState.LOADING -> {
                setInProgress(true)
                hideSelectionMode()
            }
            // Success and error both reload from the first page, so the list matches what remains
            // after the attempt; error additionally shows a dialog.
            NetworkState.SUCCESS -> {
                viewModel.clearViewModel()
                workoutsAdapter.clear()
                loadFirstPage()
            }
            NetworkState.ERROR -> {
                viewModel.clearViewModel()
                workoutsAdapter.clear()
                loadFirstPage()
                val errorDialog = AlertDialog.Builder(hostActivity).create()
                errorDialog.setTitle(context?.getString(R.string.webViewErrorTitle))
                errorDialog.setMessage(context?.getString(R.string.genericInternetError))
                // A null listener leaves the OK button to dismiss the dialog only.
                errorDialog.setButton(AlertDialog.BUTTON_POSITIVE, context?.getString(R.string.ok), null as DialogInterface.OnClickListener?)
                errorDialog.show()
            }
            null -> {}
        }
    }

    /**
     * The adapter and the view model's paging state are both cleared before the request, so
     * results append to an empty list from index 0.
     */
    private fun loadFirstPage() {
        workoutsAdapter.clear()
        viewModel.clearViewModel()
        viewModel.loadWorkouts()
    }

    /**
     * Shared by the empty-state button and the FAB, so both open the workout editor the same way.
     */
    private val logWorkoutListener = View.OnClickListener { onLogWorkoutClicked(it) }

    private fun onLogWorkoutClicked(view: View?) {
        hostActivity?.show(WorkoutEditFragment::class.java, WorkoutEditFragment.createArgs(true), false)
    }

    /**
     * Runs on pull-to-refresh: the list is disabled, reloaded from the first page, and the
     * standalone progress bar is hidden.
     */
    private fun onRefreshRequested() {
        workoutsList?.isEnabled = false
        loadFirstPage()
        progressBar?.visibility = View.GONE
    }

    /**
     * Positive action of the delete dialog; it reads the adapter's selection at click time, not
     * when the dialog opened.
     */
    inner class DeleteWorkout : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            viewModel.deleteWorkouts(workoutsAdapter.getSelectedWorkouts())
        }
    }

    private fun scrollToTop() {
        // Requires layoutManager to be initialised, as scrolling uses it with the list.
        layoutManager.smoothScrollToPosition(workoutsList, null, 0)
    }

    // region ::Lifecycle
    override fun onCreateSafe(savedInstanceState: Bundle?) {
        super.onCreateSafe(savedInstanceState)

        // The value comes from createArgs; it is null when the arguments or the key are missing.
        viewModel.setTrainingPlanSessionRef(arguments?.getString(SESSION_HREF))

        // Needed so onCreateOptionsMenuSafe runs and adds the delete item.
        setHasOptionsMenu(true)

        initializeObservers()
    }

    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_workouts_list, container, false)

        emptyStateView = view.findViewById(R.id.workouts_empty_state_view)

        swipeRefreshLayout = view.findViewById(R.id.training_workouts_refresh_layout)
        workoutsList = view.findViewById(R.id.training_workouts_list)
        emptyView = view.findViewById(R.id.training_workouts_empty_view)
        progressBar = view.findViewById(R.id.progress_bar)
        // The callback interface is set before the adapter is attached, so the adapter can call
        // back as soon as it binds rows.
        workoutsAdapter.setAdapterInterface(this)
        workoutsList?.adapter = workoutsAdapter

        swipeRefreshLayout?.setOnRefreshListener { onRefreshRequested() }

        val callback = object : PagingScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The view model gates paging, so no request is made once it reports no more
                // workouts.
                if(viewModel.canLoadMoreWorkouts()){
                    val lastVisibleItemIndex = layoutManager.findLastVisibleItemPosition()
                    val loadNextOffset = 5
                    // Check if the user paged through to the end of the list.
                    if (lastVisibleItemIndex + loadNextOffset >= layoutManager.itemCount) {
                        workoutsAdapter.loadNext()
                    }
                }
            }
        }

        // Assigned before the listener is attached, because onScrolled reads it.
        layoutManager = LinearLayoutManager(context)
        workoutsList?.layoutManager = layoutManager
        workoutsList?.setHasFixedSize(true)
        workoutsList?.addOnScrollListener(callback)
        // Every view creation starts a fresh first-page load and discards earlier adapter
        // contents.
        loadFirstPage()

        return view
    }

    override fun onResumeSafe() {
        super.onResumeSafe()
        // Reapplies the FAB state, since the fetch observer skips it while the fragment is not
        // resumed.
        setEmptyListUIState()
    }

    override fun onPauseSafe() {
        super.onPauseSafe()
        // The FAB is hidden and its description cleared on pause; setEmptyListUIState restores
        // both on resume when the list is not empty.
        val fab = hostActivity?.getFab()
        fab?.hide()
        fab?.contentDescription = null
    }

    override fun onCreateOptionsMenuSafe(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenuSafe(menu, inflater)
        // Added hidden; the adapter reveals it through setDeleteMode.
        deleteMenuItem = menu?.add(0, MENU_DELETE_ITEM, 0, context?.getString(R.string.delete))
        deleteMenuItem?.apply {
            setIcon(R.drawable.ic_trash_black)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            isVisible = false
        }
    }

    override fun onNavigationReselect() {
        scrollToTop()
    }
    // endregion

    override fun onActivityResultSafe(requestCode: Int, resultCode: Int, data: Intent?) {
        // WORKOUT_DELETED_REQUEST is the request code workoutSelected passes to the details
        // screen.
        when (requestCode) {
            WORKOUT_DELETED_REQUEST -> {
                when (resultCode) {
                    // Only result codes 1 and 7 reload the list; any other result for this request
                    // is ignored and not passed to super.
                    1, 7 -> {
                        loadFirstPage()
                    }
                }
            }
            else -> super.onActivityResultSafe(requestCode, resultCode, data)
        }
    }

    override fun onOptionsItemSelectedSafe(item: MenuItem): Boolean {
        return when (item.itemId) {
            MENU_DELETE_ITEM -> {
                // Confirming the dialog runs DeleteWorkout, which sends the adapter's selected
                // workouts to the view model.
                DeleteWorkoutDialog(DeleteWorkout()).show(parentFragmentManager, "DELETE_DIALOG")
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Case where we shouldn't display the static add item button & call an activity onClick listener.
     */
    private fun setEmptyListUIState() {
        // When empty, the FAB is hidden and toolbar scrolling is turned off; otherwise the FAB is
        // shown, wired to the log-workout action and described for accessibility.
        if (isEmptyState) {
            hostActivity?.getFab()?.hide()
            hostActivity?.getFab()?.contentDescription = null
            hostActivity?.setToolbarScrollBehaviour(false)
        } else {
            hostActivity?.getFab()?.show()
            hostActivity?.getFab()?.setOnClickListener(logWorkoutListener)
            hostActivity?.getFab()?.contentDescription = getString(R.string.log_workout)
            hostActivity?.setToolbarScrollBehaviour(true)
        }
    }

    /**
     * Swaps the refresh layout and list for the empty-state message, or back again.
     */
    private fun setEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            swipeRefreshLayout?.visibility = View.GONE
            emptyStateView?.visibility = View.VISIBLE
        } else {
            swipeRefreshLayout?.visibility = View.VISIBLE
            emptyStateView?.visibility = View.GONE
        }
    }

    /**
     * Swaps only the list and the spinner; the refresh layout's visibility is left unchanged.
     */
    private fun setInProgress(isInProgress: Boolean) {
        if (isInProgress) {
            workoutsList?.visibility = View.GONE
            progressBar?.visibility = View.VISIBLE
        } else {
            workoutsList?.visibility = View.VISIBLE
            progressBar?.visibility = View.GONE
        }
    }

    // region ::Adapter Callbacks
    override fun getWorkoutByWorkoutItem(workoutListItem: WorkoutListItem): Workout? {
        return viewModel.getWorkoutByWorkoutItem(workoutListItem)
    }

    override fun loadActivityTypeAndRoute(workoutListItem: WorkoutListItem) {
        viewModel.loadActivityTypeAndRouteForWorkout(workoutListItem)
    }

    /**
     * Returns true when a load was requested and false when the view model reports no more pages.
     */
    override fun loadMoreWorkouts(): Boolean {
        return if (viewModel.canLoadMoreWorkouts()) {
            viewModel.loadWorkouts()
            true
        } else {
            false
        }
    }

    override fun mvpUpsellTapped() {
        viewModel.mvpUpsellTapped()
        //open up the premium upgrade page with build data
        val premiumUpgradeBundle = PremiumUpgradeArgBuilder.getBuilder()
            .setIsRoot(false)
            .setIsNag(false)
            .setEntryPoint("workout_list")
            .build()
        // Opens the premium page as a non-root, non-nag screen with the entry point
        // "workout_list".
        hostActivity?.showPremiumFragment(premiumUpgradeBundle)
    }

    override fun workoutSelected(item: WorkoutListItem) {
        val builder = viewModel.workoutDetailBuilderForSelectedItem(item)
        // With a null builder the tap is ignored.
        if (builder != null) {
            // Passing this fragment and WORKOUT_DELETED_REQUEST routes the details screen's result
            // back to onActivityResultSafe.
            hostActivity?.show(
                WorkoutDetailsFragment::class.java,
                builder.build(),
                this,
                WORKOUT_DELETED_REQUEST
            )
        }
    }

    override fun setDeleteMode(deleteMode: Boolean) {
        // The adapter drives the delete action's visibility from its own selection mode.
        deleteMenuItem?.isVisible = deleteMode
    }
    // endregion

    companion object {
        const val SESSION_HREF = "SESSION_HREF"
        /**
         * One id both adds the menu item and matches it in onOptionsItemSelectedSafe.
         */
        private const val MENU_DELETE_ITEM = 3

        const val WORKOUT_DELETED_REQUEST = 542

        //replan actions
        const val UPDATED_TRAINING_PLAN = "UPDATED_TRAINING_PLAN"

        /**
         * Builds the arguments onCreateSafe reads; a null sessionHref is stored as null.
         */
        fun createArgs(sessionHref: String?): Bundle {
            val bundle = Bundle()
            bundle.putString(SESSION_HREF, sessionHref)
            return bundle
        }
    }
}
