package unnamed

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.uacf.gymworkouts.ui.R
import io.uacf.gymworkouts.ui.internal.routines.RoutinesRecyclerAdapter
import io.uacf.gymworkouts.ui.config.screen.RoutinesConfig
import io.uacf.gymworkouts.ui.config.ui.UacfButtonStyle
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
    lateinit var rolloutManager: RolloutManager2

    override fun getViewModelClass(): Class<RoutinesViewModel> = RoutinesViewModel::class.java

    override fun getLayoutResId(): Int = R.layout.gym_workouts_routines_fragment

    override fun trackScreenTime(screenTimeMillis: Long) {}

    override fun injectComponent(appComponent: AppComponent) {
        appComponent.injectRoutinesFragment(this)
    }

    override fun applyButtonStyle(buttonStyle: UacfButtonStyle) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = adapterProvider.get().also { it.callback = viewModel }
        view.findViewById<RecyclerView>(R.id.routinesRecyclerView)!!.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        val swipeRefresh = view.findViewById<SwipeRefreshLayout>(R.id.routinesSwipeRefresh)!!
        // As the first commit's refresh callback: a reload with the defaults.
        swipeRefresh.setOnRefreshListener { viewModel.loadRoutines() }
        viewModel.routines.observe(viewLifecycleOwner, RoutinesListObserver(view.findViewById(R.id.routinesEmptyView)!!,
            view.findViewById(R.id.routinesContentView)!!, adapter, swipeRefresh, this))
        viewModel.pendingUnauthRoutine.observe(viewLifecycleOwner, FitnessSessionObserver(this, 0))
        viewModel.selectedRoutine.observe(viewLifecycleOwner, FitnessSessionObserver(this, 1))
        viewModel.shareRoutineAction.observe(viewLifecycleOwner, FitnessSessionObserver(this, 3))
        viewModel.loadData()
    }

    /** Opens the routine details screen on the selected routine; a duplicate opens on a copy of it. */
    fun openRoutine(selected: SelectedRoutineModel, fromEvent: Boolean) {
        val template = selected.routine ?: return
        if (selected.routineMode == RoutineEntryPoint.FROM_EXISTING_ROUTINE_DUPLICATE) {
            RoutineDetailsCache.startCopyOfTemplate(template)
        } else {
            RoutineDetailsCache.setServerVersionOfTemplate(RoutineDetailsWrapper(template))
            RoutineDetailsCache.getFitnessSessionTemplateBuilder().value =
                BrandTemplateSelection(FitnessSessionTemplateBuilder().apply { applyTemplate(template, true) })
        }
        RoutineDetailsRouter(requireContext()).launchRoutineDetails(selected.routineMode)
    }

    companion object
}
