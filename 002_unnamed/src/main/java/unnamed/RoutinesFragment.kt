/*
 * Lists the user's routines, reloads them on each start and on pull to refresh, and opens the
 * routine details screen. Row events reach the view model through the adapter's callback. The view
 * model's live data then drive the list observer and three FitnessSessionObservers. Before the
 * details screen is launched, RoutineDetailsCache is given the template builder it will edit, so
 * the cache must be filled first and the router called after.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.uacf.gymworkouts.ui.R
import io.uacf.gymworkouts.ui.internal.routines.RoutinesRecyclerAdapter
import io.uacf.gymworkouts.ui.config.screen.RoutinesConfig
import io.uacf.gymworkouts.ui.config.ui.UacfButtonStyle
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle
import io.uacf.gymworkouts.ui.internal.util.applyStyles
import io.uacf.gymworkouts.ui.internal.base.ViewModelAppBarFragment
import io.uacf.gymworkouts.ui.internal.routinedetails.BrandTemplateSelection
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsCache
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsRouter
import javax.inject.Inject
import javax.inject.Provider

/** The "Routines" tab: the user's own routines. */
class RoutinesFragment : ViewModelAppBarFragment<RoutinesViewModel>() {

    @Inject
    lateinit var config: RoutinesConfig

    @Inject
    lateinit var adapterProvider: Provider<RoutinesRecyclerAdapter>

    @Inject
    lateinit var rolloutManager: GymWorkoutsRolloutManager

    /**
     * The base fragment builds a RoutinesViewModel from this class.
     */
    override fun getViewModelClass(): Class<RoutinesViewModel> = RoutinesViewModel::class.java

    override fun getLayoutResId(): Int = R.layout.gym_workouts_routines_fragment

    /**
     * This screen tracks no screen time.
     */
    override fun trackScreenTime(screenTimeMillis: Long) {}

    override fun injectComponent(appComponent: AppComponent) {
        appComponent.injectRoutinesFragment(this)
    }

    override fun applyButtonStyle(buttonStyle: UacfButtonStyle) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAppBarTitle(getString(R.string.workout_routines))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model becomes the adapter's callback, so row taps and popup dismissals reach
        // it.
        val adapter = adapterProvider.get().also { it.callback = viewModel }
        view.findViewById<RecyclerView>(R.id.routinesRecyclerView)!!.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        val swipeRefresh = view.findViewById<SwipeRefreshLayout>(R.id.routinesSwipeRefresh)!!
        // As the first commit's refresh callback: a reload with the defaults.
        swipeRefresh.setOnRefreshListener { viewModel.loadRoutines() }
        // The observer gets the empty view, the content view, the adapter and the refresh layout,
        // and switches between the two views as the routines list changes.
        viewModel.routines.observe(viewLifecycleOwner, RoutinesListObserver(view.findViewById(R.id.routinesEmptyView)!!,
            view.findViewById(R.id.routinesContentView)!!, adapter, swipeRefresh, this))
        // The three observations share one observer type; the second argument picks which event it
        // handles.
        viewModel.pendingUnauthRoutine.observe(viewLifecycleOwner, FitnessSessionObserver(this, 0))
        viewModel.selectedRoutine.observe(viewLifecycleOwner, FitnessSessionObserver(this, 1))
        viewModel.shareRoutineAction.observe(viewLifecycleOwner, FitnessSessionObserver(this, 3))
        view.findViewById<Button>(R.id.createRoutineButton)!!.apply {
            applyStyles(styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.ROUTINE_LIST_BUILD_BUTTON))
            setOnClickListener { createRoutine() }
        }
    }

    /** The routines are loaded as the screen starts, so a routine saved on the details screen is listed on the way back. */
    override fun onStart() {
        super.onStart()
        // Runs on every start, including the return from the details screen.
        viewModel.loadData()
    }

    /** Opens the routine details screen to build a new routine, the user's, of their default privacy (as GymWorkoutsLauncher.openNewRoutine). */
    private fun createRoutine() {
        viewModel.trackCreateRoutineClick()
        // The builder must be in the cache before launch, because the details screen reads it from
        // there.
        RoutineDetailsCache.getFitnessSessionTemplateBuilder().value = BrandTemplateSelection(FitnessSessionTemplateBuilder().apply {
            setPrivacyLevel(viewModel.gymWorkoutsCurrentUserPreferences.getDefaultSessionPrivacy())
            setOwnerId(viewModel.userProvider.getCurrentUserId())
        })
        RoutineDetailsRouter(requireContext()).launchRoutineDetails(RoutineEntryPoint.FROM_BUILD_NEW_ROUTINE)
    }

    /** Opens the routine details screen on the selected routine; a duplicate opens on a copy of it. */
    fun openRoutine(selected: SelectedRoutineModel, fromEvent: Boolean) {
        // A selection without a routine opens nothing.
        val template = selected.routine ?: return
        if (selected.routineMode == RoutineEntryPoint.FROM_EXISTING_ROUTINE_DUPLICATE) {
            RoutineDetailsCache.startCopyOfTemplate(template)
        } else {
            // The server version is cached next to the editable builder made from the same
            // template.
            RoutineDetailsCache.setServerVersionOfTemplate(RoutineDetailsWrapper(template))
            RoutineDetailsCache.getFitnessSessionTemplateBuilder().value =
                BrandTemplateSelection(FitnessSessionTemplateBuilder().apply { applyTemplate(template, true) })
        }
        // The selection's mode picks how the details screen opens.
        RoutineDetailsRouter(requireContext()).launchRoutineDetails(selected.routineMode)
    }

    companion object
}
