/*
 * Builds the workout photos view model from its generated factories, with every dispatcher
 * unconfined, so each event is applied before onEvent returns. A coroutine collects every effect
 * into effects. It is launched before initialize, so effects emitted during setup are also caught.
 * Each test then sends a sequence of events and checks the resulting state and the last
 * FinishWithResult effect. The slot config object is shared by the add-photo use case and the view
 * model, so both use the same slot limit.
 */
package com.pelritor.workout.photos

import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.pelritor.workout.photos.data.service.ComposerImageExporterImpl_Factory
import com.pelritor.workout.photos.data.service.PhotoSlotConfigImpl_Factory
import com.pelritor.workout.photos.domain.usecase.EvaluatePhotoAddUseCase_Factory
import com.pelritor.workout.photos.domain.usecase.ExportComposedImageUseCase_Factory
import com.pelritor.workout.photos.domain.usecase.MakeCoverPhotoUseCase_Factory
import com.pelritor.workout.photos.domain.usecase.RemovePhotoFromSelectionUseCase_Factory
import com.pelritor.workout.photos.presentation.viewmodel.WorkoutPhotosShareHolder
import com.pelritor.workout.photos.presentation.viewmodel.WorkoutPhotosViewModel
import com.pelritor.workout.photos.presentation.viewmodel.WorkoutPhotosViewModel_Factory
import com.velvadex.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.AddPhotos
import unnamed.CloseScreen
import unnamed.DispatcherProvider
import unnamed.DoneTapped
import unnamed.FeatureLogger
import unnamed.FinishWithResult
import unnamed.MakeCoverTapped
import unnamed.OnAvailableStatTappedAction
import unnamed.PhotoTapped
import unnamed.RemovePhotoIndex
import unnamed.RemoveTapped
import unnamed.ShareStatType
import unnamed.ShareTapped
import unnamed.ShowMessage
import unnamed.WorkoutPhotosEffect
import unnamed.WorkoutPhotosResultPayload
import unnamed.WorkoutPhotosState

/** The workout photos screen's view model: editing the photos and stats, finishing with them, sharing the card. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WorkoutPhotosViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Effects in the order they were emitted; tests read the whole list or only its last entry.
     */
    private val effects = mutableListOf<WorkoutPhotosEffect>()
    /**
     * An unconfined scope starts the collector at once on the calling thread, so an emitted effect
     * is in the list before the emitting call returns.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val dispatchers = object : DispatcherProvider {
        override val main = Dispatchers.Unconfined
        override val io = Dispatchers.Unconfined
        override val default = Dispatchers.Unconfined
    }
    private val logger = object : FeatureLogger {
        override fun debug(tag: String, message: String) {}
        override fun info(tag: String, message: String) {}
        override fun warn(tag: String, message: String, throwable: Throwable?) {}
        override fun error(tag: String, message: String, throwable: Throwable?) {}
        override fun reportError(tag: String, message: String, throwable: Throwable?) {}
    }

    private fun viewModel(photos: List<String>): WorkoutPhotosViewModel {
        val slots = PhotoSlotConfigImpl_Factory.create().get()
        val exporter = ComposerImageExporterImpl_Factory.create({ context }, { dispatchers }).get()
        val vm = WorkoutPhotosViewModel_Factory.create(
            { SavedStateHandle() },
            { EvaluatePhotoAddUseCase_Factory.create { slots }.get() },
            { MakeCoverPhotoUseCase_Factory.create().get() },
            { RemovePhotoFromSelectionUseCase_Factory.create().get() },
            { ExportComposedImageUseCase_Factory.create { exporter }.get() },
            { slots },
            { logger },
        ).get()
        scope.launch { vm.effect.collect { effects += it } }
        // Three stat types are offered, and the unknown "BOGUS" with its "?" values is checked
        // below to come out as EMPTY; one stat, DISTANCE, starts as selected.
        vm.initialize(photos, listOf("DISTANCE"), listOf("DISTANCE", "DURATION", "BOGUS"), listOf("5.0", "30:00", "?"), listOf("km", "time", "?"), "BRAND", 0)
        return vm
    }

    private val WorkoutPhotosViewModel.current get() = state.value as WorkoutPhotosState

    /**
     * Cancelling the scope stops the effect collector that each viewModel call launched.
     */
    @After
    fun tearDown() = scope.cancel()

    @Test
    fun editsPhotosAndStatsAndFinishesWithThem() {
        val vm = viewModel(listOf("p1", "p2"))
        // One selected stat is padded to three slots with EMPTY.
        assertEquals(listOf(ShareStatType.DISTANCE, ShareStatType.EMPTY, ShareStatType.EMPTY), vm.current.selectedStats.map { it.type })
        assertEquals(ShareStatType.EMPTY, vm.current.availableStats[2].type)

        // p2 is attached already; three of the other four fit into the five slots.
        vm.onEvent(AddPhotos(listOf("p2", "p3", "p4", "p5", "p6")))
        assertEquals(listOf("p1", "p2", "p3", "p4", "p5"), vm.current.photos.photos)
        assertEquals(listOf<WorkoutPhotosEffect>(ShowMessage(R.string.workout_photos_max_warning)), effects)

        // After selecting index 2 (p3), MakeCoverTapped moves it to the front, and it becomes the
        // cover.
        vm.onEvent(RemovePhotoIndex(2))
        vm.onEvent(MakeCoverTapped)
        assertEquals(listOf("p3", "p1", "p2", "p4", "p5"), vm.current.photos.photos)
        assertEquals("p3", vm.current.photos.coverPhotoUri)

        vm.onEvent(PhotoTapped(1))
        // availableStats[1] is DURATION; it fills the second stat slot, which shows up in the
        // payload as DISTANCE, DURATION, EMPTY.
        vm.onEvent(OnAvailableStatTappedAction(vm.current.availableStats[1]))
        vm.onEvent(RemovePhotoIndex(0))
        // With index 0 (p3, the cover) removed, p1 moves to the front and becomes the cover, which
        // is what the payload reports.
        vm.onEvent(RemoveTapped)
        vm.onEvent(DoneTapped)

        assertEquals(
            FinishWithResult(WorkoutPhotosResultPayload(987, listOf("p1", "p2", "p4", "p5"), arrayListOf("DISTANCE", "DURATION", "EMPTY"), "p1", false)),
            effects.last(),
        )
    }

    @Test
    fun sharesTheComposedCardAndRemovingTheLastPhotoRemovesAll() {
        val vm = viewModel(listOf("p1"))

        // Sharing composes the card, so the loop polls up to 200 times at 25 ms each, about five
        // seconds in all, and idles the main looper each time until an effect arrives.
        vm.onEvent(ShareTapped)
        // The photo loader works off the main thread and comes back through the main looper.
        for (i in 0 until 200) {
            if (effects.isNotEmpty()) break
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(CloseScreen, effects.single())
        // Sharing leaves the cover photo in the shared holder and writes exactly one row through
        // the content resolver.
        assertEquals("p1", WorkoutPhotosShareHolder.photoUri)
        assertEquals(1, shadowOf(context.contentResolver).insertStatements.size)

        // Removing the only photo finishes at once with an empty list, a null cover and the last
        // flag set to true.
        vm.onEvent(RemoveTapped)
        assertEquals(
            FinishWithResult(WorkoutPhotosResultPayload(634, emptyList(), arrayListOf("DISTANCE", "EMPTY", "EMPTY"), null, true)),
            effects.last(),
        )
    }
}
