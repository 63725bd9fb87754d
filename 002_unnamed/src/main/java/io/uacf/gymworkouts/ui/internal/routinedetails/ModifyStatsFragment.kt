package io.uacf.gymworkouts.ui.internal.routinedetails

import io.uacf.gymworkouts.ui.config.screen.RoutineDetailsConfig
import io.uacf.gymworkouts.ui.config.ui.UacfButtonStyle
import io.uacf.gymworkouts.ui.internal.base.ViewModelAppBarFragment
import javax.inject.Inject
import unnamed.AppComponent

/**
 * The MODIFY_STAT section of the routine details screen: the stat targets of the selected
 * exercise group. Its Done and stat-change handlers are unnamed.DispatchTask (kind 1) and
 * unnamed.DispatchingFunction12 (kind 21).
 */
class ModifyStatsFragment : ViewModelAppBarFragment<RoutineDetailsViewModel>() {

    @Inject
    lateinit var config: RoutineDetailsConfig

    override fun getViewModelClass() = RoutineDetailsViewModel::class.java

    override fun getLayoutResId() = 0

    override fun injectComponent(appComponent: AppComponent) = appComponent.injectModifyStatsFragment(this)

    override fun trackScreenTime(screenTimeMillis: Long) {
        viewModel.getAnalytics().reportScreenTime(screenTimeMillis)
    }

    override fun applyButtonStyle(buttonStyle: UacfButtonStyle) {}

    /** The hosting activity's view model, which holds the routine being edited. */
    fun getRoutineViewModel(): RoutineDetailsViewModel = (requireActivity() as RoutineDetailsActivity).getRoutineViewModel()

    companion object
}
