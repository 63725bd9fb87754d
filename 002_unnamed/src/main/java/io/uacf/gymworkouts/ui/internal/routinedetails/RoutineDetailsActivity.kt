package io.uacf.gymworkouts.ui.internal.routinedetails

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import io.uacf.gymworkouts.ui.R
import io.uacf.gymworkouts.ui.config.screen.RoutineDetailsConfig
import javax.inject.Inject
import unnamed.AppComponent
import unnamed.BaseActivity
import unnamed.ExerciseVideoLauncherActivity
import unnamed.RoutineDetailsHost
import unnamed.RoutineDetailsModeHost
import unnamed.RoutineEntryPoint

/**
 * Hosts the routine details screen and the sections opened over it (routine info, exercise
 * instructions, stat choice), one at a time in the base layout's content frame. The entry mode
 * comes in the intent under "key_routine_details_mode", as RoutineDetailsRouter puts it.
 */
class RoutineDetailsActivity : ExerciseVideoLauncherActivity(), RoutineDetailsHost, RoutineDetailsModeHost {

    @Inject
    lateinit var config: RoutineDetailsConfig

    /** Activity-scoped: the sections read and edit the routine through it. */
    val viewModel: RoutineDetailsViewModel by viewModels()

    enum class RoutineDetailsSection {
        ROUTINE_INFO_VIEW,
        ROUTINE_DETAILS,
        EXERCISE_INSTRUCTIONS,
        MODIFY_STAT,
    }

    override fun onSdkReady(appComponent: AppComponent) = appComponent.injectRoutineDetailsActivity(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity gets its fragments back from the fragment manager.
        if (savedInstanceState == null) {
            showSection(RoutineDetailsSection.ROUTINE_DETAILS)
        }
    }

    fun getRoutineDetailsMode(): RoutineEntryPoint =
        intent.getSerializableExtra(KEY_ROUTINE_DETAILS_MODE) as? RoutineEntryPoint ?: RoutineEntryPoint.FROM_UNDEFINED

    fun getRoutineViewModel(): RoutineDetailsViewModel = viewModel

    /** The details fragment reads the mode from the intent: it is put there and the fragment made again. */
    override fun setRoutineDetailsMode(mode: RoutineEntryPoint) {
        intent.putExtra(KEY_ROUTINE_DETAILS_MODE, mode)
        supportFragmentManager.beginTransaction()
            .replace(R.id.content, RoutineDetailsFragment().apply { arguments = detailsArguments() }, RoutineDetailsFragment::class.java.simpleName)
            .commit()
    }

    /**
     * The details fragment stays at the bottom of the stack; every other section is put over it
     * and showing ROUTINE_DETAILS again pops back to it.
     */
    fun showSection(section: RoutineDetailsSection) {
        val fragment: Fragment = when (RoutineDetailsWhenMappings.`$EnumSwitchMapping$1`[section.ordinal]) {
            1 -> RoutineInfoFragment()
            3 -> {
                val instructions = viewModel.getSelectedSegmentGroup()?.instructions
                ExerciseInstructionsFragment().apply {
                    arguments = Bundle().apply { putString(KEY_INSTRUCTIONS, instructions) }
                }
            }
            4 -> ModifyStatsFragment()
            else -> {
                val details = supportFragmentManager.findFragmentByTag(RoutineDetailsFragment::class.java.simpleName)
                if (details != null) {
                    supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    return
                }
                RoutineDetailsFragment().apply { arguments = detailsArguments() }
            }
        }
        val transaction = supportFragmentManager.beginTransaction()
            .replace(R.id.content, fragment, fragment.javaClass.simpleName)
        if (fragment !is RoutineDetailsFragment) {
            transaction.addToBackStack(section.name)
        }
        transaction.commit()
    }

    /** The extras bundle the launcher gave, with the entry-point flag the details fragment reads. */
    private fun detailsArguments() = Bundle().apply {
        intent.getBundleExtra(BaseActivity.EXTRA_DATA)?.let { putAll(it) }
        putBoolean(BaseActivity.EXTRA_FROM_ENTRY_POINT, intent.getBooleanExtra(BaseActivity.EXTRA_FROM_ENTRY_POINT, false))
    }

    companion object {
        const val KEY_ROUTINE_DETAILS_MODE = "key_routine_details_mode"
        private const val KEY_INSTRUCTIONS = "key_instructions"
    }
}
