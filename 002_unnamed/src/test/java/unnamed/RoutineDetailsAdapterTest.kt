/*
 * Drives RoutineDetailsAdapter with a routine held in a FitnessSessionTemplateBuilder and a
 * RoutineDetailsFragmentViewModel given stub users and rollout flags. setTemplate turns the
 * builder into rows, which the tests read back as item class names, and removeSet then changes
 * both the rows and the builder. The second test attaches the adapter to its list and records the
 * keyboard edit callbacks raised by selecting and passing a stat, dragging and removing a set.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import io.uacf.fitnesssession.sdk.model.fitnessSession.segment.UacfRepetitionsStatTarget
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegment
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentGroup
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.internal.RoutinesKeyboardView
import io.uacf.gymworkouts.ui.internal.routinedetails.BrandTemplateSelection
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsFragmentViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The routine details list: a routine being edited is listed as its title, its stats, each
 * exercise with its sets and add-set button, and a set removed leaves the list and the routine.
 */
@RunWith(RobolectricTestRunner::class)
class RoutineDetailsAdapterTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Every set is a segment of the same activity id with one repetitions target, and only the id
     * and the count vary.
     */
    private fun set(id: String, reps: Int) =
        UacfTemplateSegment(id, "Set", null, 60, "squat-activity", null, listOf(UacfRepetitionsStatTarget(reps)))

    /**
     * Reduces each position to its item's class name, so the assertions compare the kind and order
     * of rows rather than their content.
     */
    private fun rows(adapter: RoutineDetailsAdapter) = (0 until adapter.itemCount).map { adapter.getItem(it)::class.simpleName }

    @Test
    fun listsGroupsAndSetsAndRemovesASet() {
        val squat = UacfTemplateSegmentGroup("squat", "Squat", null, null, listOf(set("squat-1", 5), set("squat-2", 8)))
        val press = UacfTemplateSegmentGroup("press", "Press", null, null, listOf(set("press-1", 10)))
        val builder = FitnessSessionTemplateBuilder().apply {
            setName("Leg Day")
            addSegmentOfType(squat)
            addSegmentOfType(press)
        }
        // The view model starts from an empty SavedStateHandle, and its user and rollout stubs are
        // set before it is handed to the adapter.
        val viewModel = RoutineDetailsFragmentViewModel(SavedStateHandle()).apply {
            userProvider = object : UserProvider {
                override fun getUacfUserId() = "user-1"
                override fun getCurrentUserId() = "user-1"
                override fun isUserPremium() = false
                override fun isTrialAvailable() = false
            }
            gymWorkoutsRolloutManager = object : GymWorkoutsRolloutManager {
                override fun shouldShowRecommendedRoutines() = false
                override fun shouldShowRecommendedLogWorkoutFlow() = false
                override fun shouldShowEditDuration() = false
                override fun shouldShowExerciseVideos() = false
            }
        }
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val adapter = RoutineDetailsAdapter(
            list, RoutinesKeyboardView(context, null), UacfStyleProvider(), null,
            RoutineEntryPoint.FROM_EXISTING_ROUTINE_EDIT, viewModel
        ).apply {
            // The view model also serves as the adapter's listener, and the other listeners are
            // no-ops.
            setListener(viewModel)
            setEstimatedDurationClickListener {}
            setItemMenuClickListener {}
            setAddSetListener {}
            setInstructionsClickedListener {}
            setModifyStatClickListener {}
        }

        adapter.setTemplate(BrandTemplateSelection(builder))

        // There are two header rows, then for each group its header, one row per set and an
        // add-set button, then one footer: 2 + (1 + 2 + 1) + (1 + 1 + 1) + 1 = 10.
        assertEquals(
            listOf(
                "InstructionsItemHolder", "RoutineBuildStatsDelegate",
                "RoutineGroupItem", "ActiveSetHolder", "ActiveSetHolder", "AddSetButtonItem",
                "RoutineGroupItem", "ActiveSetHolder", "AddSetButtonItem",
                "FooterItem"
            ),
            rows(adapter)
        )
        // Position 3 is the first squat set, after the instructions at 0, the stats at 1 and the
        // squat header at 2.
        val firstSquatSet = adapter.getItem(3) as ActiveSetHolder
        // itemPositionIn returns 1 here, the set's place just after its header row within the
        // group found at position 3.
        assertEquals(2, adapter.getGroupAt(3).itemPositionIn(firstSquatSet) + 1)

        // Removal is keyed by the group id together with the set's segment.
        adapter.removeSet("squat", SetItem("squat", firstSquatSet.segment))

        assertEquals(
            listOf(
                "InstructionsItemHolder", "RoutineBuildStatsDelegate",
                "RoutineGroupItem", "ActiveSetHolder", "AddSetButtonItem",
                "RoutineGroupItem", "ActiveSetHolder", "AddSetButtonItem",
                "FooterItem"
            ),
            rows(adapter)
        )
        // The second squat set moves up into position 3, and the builder's squat group keeps only
        // it, so the removal reaches the routine as well as the rows.
        assertEquals("squat-2", (adapter.getItem(3) as ActiveSetHolder).segment.id)
        assertEquals(
            listOf("squat-2"),
            builder.findSegmentGroup("squat")!!.childrenSegmentGroup.map { it.id }
        )
    }

    @Test
    fun endsTheKeyboardEditWhenTheLastStatIsPassedASetIsRemovedOrAnExerciseDragged() {
        // One group with one set gives the rows instructions at 0, stats at 1, header at 2, set at
        // 3, add-set at 4 and footer at 5.
        val squat = UacfTemplateSegmentGroup("squat", "Squat", null, null, listOf(set("squat-1", 5)))
        val viewModel = RoutineDetailsFragmentViewModel(SavedStateHandle()).apply {
            userProvider = object : UserProvider {
                override fun getUacfUserId() = "user-1"
                override fun getCurrentUserId() = "user-1"
                override fun isUserPremium() = false
                override fun isTrialAvailable() = false
            }
            gymWorkoutsRolloutManager = object : GymWorkoutsRolloutManager {
                override fun shouldShowRecommendedRoutines() = false
                override fun shouldShowRecommendedLogWorkoutFlow() = false
                override fun shouldShowEditDuration() = false
                override fun shouldShowExerciseVideos() = false
            }
        }
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val calls = mutableListOf<String>()
        val adapter = RoutineDetailsAdapter(
            list, RoutinesKeyboardView(context, null), UacfStyleProvider(), null,
            RoutineEntryPoint.FROM_EXISTING_ROUTINE_EDIT, viewModel
        ).apply {
            setListener(viewModel)
            setEstimatedDurationClickListener {}
            setItemMenuClickListener {}
            setAddSetListener {}
            setInstructionsClickedListener {}
            setModifyStatClickListener {}
            setOnFocusChangedListener { calls += "focus" }
            setOnEditCompleteListener { calls += "complete" }
            setOnEditCancelListener { calls += "cancel" }
            setOnKeyboardDismissListener { calls += "dismiss" }
        }
        adapter.setTemplate(BrandTemplateSelection(FitnessSessionTemplateBuilder().apply { addSegmentOfType(squat) }))
        // Unlike in the first test, the adapter is attached to the list here.
        list.adapter = adapter

        val setRow = adapter.getItem(3) as ActiveSetHolder
        val reps = RoutineDetailsFragmentViewModel.StatData("squat", "squat-1", UacfRepetitionsStatTarget(5), false)
        // Selects the set's only stat, the 5-rep target, at position 3, the set row's position, so
        // the move to the next stat below has nowhere further to go.
        adapter.applyActiveStat(RoutineDetailsFragmentViewModel.SelectedStatData(setRow.segment, reps, 3, 1, 0), true)
        adapter.moveToNextStat()
        adapter.startDrag()
        adapter.removeSet("squat", SetItem("squat", setRow.segment))

        // Across the four calls, exactly these four callbacks must fire, in this order; any extra
        // or missing edit callback fails the test.
        assertEquals(listOf("focus", "complete", "dismiss", "cancel"), calls)
    }
}
