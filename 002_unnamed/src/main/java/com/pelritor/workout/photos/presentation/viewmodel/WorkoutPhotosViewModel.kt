/*
 * Runs a workout photo-sharing screen. It keeps the photo selection, three stat slots, the active
 * tab and the sheet and dialog flags in one state flow, and sends one-shot effects (messages,
 * photo picking, closing, finishing with a result) through a buffered shared flow. initialize must
 * run first with the launch arguments, since onEvent ignores every event until the state becomes a
 * WorkoutPhotosState. Each event then copies that state and replaces it, handing adding, cover
 * choice, removal and image export to injected use cases. Branding values saved during
 * initialization are read only when sharing.
 */
package com.pelritor.workout.photos.presentation.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvadex.android.R
import com.pelritor.workout.photos.domain.usecase.EvaluatePhotoAddUseCase
import com.pelritor.workout.photos.domain.usecase.ExportComposedImageUseCase
import com.pelritor.workout.photos.domain.usecase.MakeCoverPhotoUseCase
import com.pelritor.workout.photos.domain.usecase.RemovePhotoFromSelectionUseCase

import java.util.Collections

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import unnamed.AddPhotos
import unnamed.AddPhotoTapped
import unnamed.AddMorePhotos
import unnamed.CameraUnavailable
import unnamed.CancelTapped
import unnamed.ChangeTab
import unnamed.CloseScreen
import unnamed.DoneTapped
import unnamed.FeatureLogger
import unnamed.FinishWithResult
import unnamed.GalleryUnavailable
import unnamed.HideRemoveConfirm
import unnamed.InitialPhotosState
import unnamed.MakeCoverTapped
import unnamed.OnAvailableStatTappedAction
import unnamed.PhotoSelection
import unnamed.PhotoSlotConfig
import unnamed.PhotoTapped
import unnamed.PickPhotos
import unnamed.RemovePhotoIndex
import unnamed.RemoveTapped
import unnamed.SelectionAddedChange
import unnamed.SelectionAddedPartial
import unnamed.SelectionNone
import unnamed.ShareTapped
import unnamed.ShowMessage
import unnamed.ShareComposerStat
import unnamed.ShareStatType
import unnamed.ShowRemoveConfirm
import unnamed.WorkoutPhotosAction
import unnamed.WorkoutPhotosEffect
import unnamed.WorkoutPhotosResultPayload
import unnamed.WorkoutPhotosState
import unnamed.WorkoutPhotosTab
import unnamed.WorkoutPhotosUiState
import unnamed.SaveTapped

/**
 * slotConfig.maxPhotos is the photo limit that both AddPhotoTapped and AddMorePhotos check against
 * the current selection size.
 */
class WorkoutPhotosViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val evaluatePhotoAddUseCase: EvaluatePhotoAddUseCase,
    private val makeCoverPhotoUseCase: MakeCoverPhotoUseCase,
    private val removePhotoFromSelectionUseCase: RemovePhotoFromSelectionUseCase,
    private val exportComposedImageUseCase: ExportComposedImageUseCase,
    private val slotConfig: PhotoSlotConfig,
    private val featureLogger: FeatureLogger
) : ViewModel() {

    /**
     * InitialPhotosState counts as not ready: onEvent drops events until initialize stores a
     * WorkoutPhotosState here.
     */
    private val _state = MutableStateFlow<WorkoutPhotosUiState>(InitialPhotosState)
    val state: StateFlow<WorkoutPhotosUiState> = _state.asStateFlow()

    /**
     * With extraBufferCapacity 16, emit does not suspend while fewer than 16 effects wait for a
     * slow collector. Effects emitted while no collector is subscribed are not replayed later.
     */
    private val _effect = MutableSharedFlow<WorkoutPhotosEffect>(extraBufferCapacity = 16)
    val effect: SharedFlow<WorkoutPhotosEffect> = _effect.asSharedFlow()

    /**
     * Set on the first initialize call, so a repeated call keeps the user's edits instead of
     * rebuilding state from the launch arguments.
     */
    private var initialized = false
    private var brandingText: String? = null
    private var brandIconRes: Int = 0

    fun initialize(
        photoUris: List<String>,
        selectedStatTypeNames: List<String>,
        availableStatTypeNames: List<String>,
        availableStatValues: List<String>,
        availableStatLabels: List<String>,
        brandingText: String?,
        brandIconRes: Int
    ) {
        if (initialized) return
        initialized = true
        this@WorkoutPhotosViewModel.brandingText = brandingText
        this@WorkoutPhotosViewModel.brandIconRes = brandIconRes

        featureLogger.debug(
            "WorkoutPhotosVM",
            "initialize photos=${photoUris.size} selectedStats=$selectedStatTypeNames availableStats=${availableStatTypeNames.size}"
        )

        // Available stats are built first because selected stats are resolved by looking up their
        // type names in this list.
        val availableStats = buildAvailableStats(
            typeNames = availableStatTypeNames,
            values = availableStatValues,
            labels = availableStatLabels
        )
        val selectedStats = resolveSelectedStats(selectedStatTypeNames, availableStats)

        // Blank URIs are dropped, and the cover is the first non-blank URI. For example, ["", "a",
        // "b"] gives photos [a, b] with cover a. If every URI is blank, photos is empty and cover
        // is null.
        _state.value = WorkoutPhotosState(
            photos = PhotoSelection(
                photos = photoUris.filter { it.isNotBlank() },
                coverPhotoUri = photoUris.firstOrNull { it.isNotBlank() }
            ),
            selectedStats = selectedStats,
            availableStats = availableStats,
            selectedTab = WorkoutPhotosTab.Photos,
            selectedIndex = 0,
            movingIndex = null,
            isAddSheetPresented = false,
            isRemoveConfirmPresented = false
        )
    }

    // MARK: - Event Handling

    fun onEvent(event: WorkoutPhotosAction) {
        val currentState = _state.value as? WorkoutPhotosState ?: return
        val photos = currentState.photos.photos

        when (event) {
            DoneTapped -> {
                // DoneTapped finishes with the current photos, stat type names and cover, with
                // removeAll false.
                requestRemove(currentState, removeAll = false)
            }
            is ChangeTab -> {
                _state.value = currentState.copy(selectedTab = event.tab)
            }
            AddPhotoTapped -> {
                if (photos.size >= slotConfig.maxPhotos) {
                    sendEffect(ShowMessage(R.string.workout_photos_max_warning))
                    return
                }
                _state.value = currentState.copy(isAddSheetPresented = true)
            }
            CancelTapped -> {
                _state.value = currentState.copy(isAddSheetPresented = false)
            }
            SaveTapped -> {
                _state.value = currentState.copy(isAddSheetPresented = false)
                sendEffect(CloseScreen)
            }
            AddMorePhotos -> {
                _state.value = currentState.copy(isAddSheetPresented = false)
                // For example, with maxPhotos 5 and 3 photos the picker asks for 2. coerceAtLeast
                // keeps the count at 0 if the selection is already over the limit.
                val remaining = (slotConfig.maxPhotos - photos.size).coerceAtLeast(0)
                sendEffect(PickPhotos(remaining))
            }
            is AddPhotos -> {
                addPhotos(currentState, event.uris)
            }
            is RemovePhotoIndex -> {
                // This only records which photo is targeted. The photo is removed later, on
                // RemoveTapped, using this index.
                _state.value = currentState.copy(selectedIndex = event.index)
            }
            MakeCoverTapped -> {
                // If selectedIndex is past the end of the photo list, nothing changes.
                val coverUri = photos.getOrNull(currentState.selectedIndex) ?: return
                val updatedPhotos = makeCoverPhotoUseCase(currentState.photos, coverUri)
                // selectedIndex goes back to 0 after the cover changes.
                _state.value = currentState.copy(
                    photos = updatedPhotos,
                    selectedIndex = 0
                )
            }
            ShowRemoveConfirm -> {
                _state.value = currentState.copy(isRemoveConfirmPresented = true)
            }
            HideRemoveConfirm -> {
                _state.value = currentState.copy(isRemoveConfirmPresented = false)
            }
            RemoveTapped -> {
                removePhoto(currentState)
            }
            ShareTapped -> {
                // Export the composed image, hand it off for sharing and close this screen
                viewModelScope.launch {
                    // The snapshot taken when the event arrived is used throughout, so state
                    // changes during the suspended export don't change what is shared.
                    val state = currentState
                    if (state.photos.photos.isEmpty()) return@launch

                    // The photo handed to the share holder is the cover, or the first photo when
                    // there is no cover.
                    val photoUri = state.photos.coverPhotoUri ?: state.photos.photos.firstOrNull() ?: return@launch
                    // A null branding text is passed to the export as an empty string.
                    val brand = brandingText ?: ""
                    val exportInput = ExportComposedImageUseCase.Input(
                        selection = state.photos,
                        statOptions = state.selectedStats,
                        brandingText = brand,
                        brandIconRes = brandIconRes
                    )
                    // On success the file goes to WorkoutPhotosShareHolder and the screen closes.
                    // On failure an error message is shown and the screen stays open.
                    val result = exportComposedImageUseCase(exportInput)
                    result
                        .onSuccess { file ->
                            // Hand off file to share state holder
                            WorkoutPhotosShareHolder.hand(
                                shareFile = file,
                                photoUri = photoUri,
                                statOptions = state.selectedStats
                            )
                            // Close this screen
                            sendEffect(CloseScreen)
                        }
                        .onFailure {
                            sendEffect(ShowMessage(R.string.workout_photos_share_error))
                        }
                }
            }
            is PhotoTapped -> {
                // Records which stat slot is being moved. moveStat uses it on the next stat tap
                // and then clears it.
                _state.value = currentState.copy(movingIndex = event.index)
            }
            is OnAvailableStatTappedAction -> {
                moveStat(currentState, event.stat)
            }
            CameraUnavailable -> {
                sendEffect(ShowMessage(R.string.workout_photos_camera_unavailable))
            }
            GalleryUnavailable -> {
                sendEffect(ShowMessage(R.string.workout_photos_camera_unavailable))
            }
        }
    }

    // MARK: - Photo Operations

    private fun addPhotos(state: WorkoutPhotosState, uris: List<String>) {
        // A full add replaces the selection. A partial add also replaces it but warns that the
        // limit was hit. SelectionNone leaves state unchanged and shows an error.
        when (val result = evaluatePhotoAddUseCase(state.photos, uris)) {
            is SelectionAddedChange -> {
                _state.value = state.copy(photos = result.newSelection)
            }
            is SelectionAddedPartial -> {
                _state.value = state.copy(photos = result.newSelection)
                sendEffect(ShowMessage(R.string.workout_photos_max_warning))
            }
            SelectionNone -> {
                sendEffect(ShowMessage(R.string.workout_photos_attached_error))
            }
        }
    }

    private fun removePhoto(currentState: WorkoutPhotosState) {
        // With one photo or fewer, the state is not edited. The screen finishes with removeAll
        // true, an empty photo list and a null cover, but keeps the stat type names in slot order.
        if (currentState.photos.photos.size <= 1) {
            featureLogger.debug("WorkoutPhotosVM", "Remove confirmed on last photo; finishing with REMOVE_ALL")
            val payload = WorkoutPhotosResultPayload(
                634,
                photoUris = emptyList(),
                statTypeNames = ArrayList(currentState.selectedStats.map { it.type.name }),
                coverPhotoUri = null,
                removeAll = true
            )
            sendEffect(FinishWithResult(payload))
            return
        }

        // Use domain use case for removal logic
        val newSelection = removePhotoFromSelectionUseCase(currentState.photos, currentState.selectedIndex)
        // selectedIndex is reset to 0 and the confirm dialog is dismissed together with the new
        // selection.
        _state.value = currentState.copy(
            photos = newSelection,
            selectedIndex = 0,
            isRemoveConfirmPresented = false
        )
    }

    // MARK: - Stat Operations

    private fun moveStat(state: WorkoutPhotosState, tapped: ShareComposerStat) {
        // A stat tap does nothing unless a PhotoTapped event set movingIndex first.
        val moving = state.movingIndex ?: return

        val selectedStats = state.selectedStats
        // The tapped stat is matched against the slots by label, and empty slots are never
        // matched. A result of -1 means the stat is not in any slot yet.
        val tappedIndex = selectedStats.indexOfFirst { it.label == tapped.label && it.type != ShareStatType.EMPTY }

        val stats = selectedStats.toMutableList()

        when {
            // If the tapped stat already sits in a slot, the two slots trade places. For example,
            // slots [A, B, C] with movingIndex 0 and C tapped become [C, B, A].
            tappedIndex >= 0 && tapped.type != ShareStatType.EMPTY -> {
                val moved = stats[moving]
                Collections.swap(stats, moving, tappedIndex)
                stats[tappedIndex] = moved
            }
            // Otherwise the tapped stat overwrites the moving slot. For example, [A, EMPTY, C]
            // with movingIndex 1 and D tapped becomes [A, D, C]. An out-of-range movingIndex
            // leaves the slots unchanged.
            moving in stats.indices -> {
                stats[moving] = tapped
            }
        }

        // movingIndex is cleared on both branches, and also when the slots are left unchanged.
        _state.value = state.copy(selectedStats = stats, movingIndex = null)
    }

    // MARK: - Helpers

    /**
     * Builds the available stats list from parallel string lists.
     * Preserves the order of the given type names; unknown type names become EMPTY.
     */
    private fun buildAvailableStats(
        typeNames: List<String>,
        values: List<String>,
        labels: List<String>
    ): List<ShareComposerStat> {
        // The result has one entry per type name. Missing values or labels become empty strings,
        // and extra ones are ignored. For example, type names [X, Y] with values [v] give Y the
        // value "".
        return typeNames.mapIndexed { index, typeName ->
            val type = runCatching { ShareStatType.valueOf(typeName) }.getOrDefault(ShareStatType.EMPTY)
            ShareComposerStat(
                type = type,
                value = values.getOrNull(index) ?: "",
                label = labels.getOrNull(index) ?: "",
                imageUrl = null
            )
        }
    }

    /**
     * Resolves the selected stats from type names by looking up matching available stats.
     * Preserves the order of selectedStatTypeNames (which is the order in the 3-slot grid).
     * Pads with EMPTY to fill 3 slots.
     */
    private fun resolveSelectedStats(
        selectedTypeNames: List<String>,
        availableStats: List<ShareComposerStat>
    ): List<ShareComposerStat> {
        // Names with no matching available stat are dropped. A repeated name resolves to the same
        // first match each time. For example, [A, Z] where only A is available becomes [A, EMPTY,
        // EMPTY].
        val resolved = selectedTypeNames.mapNotNull { typeName ->
            availableStats.firstOrNull { it.type.name == typeName }
        }

        // Pad to three slots with empty stats
        val padded = resolved.toMutableList()
        while (padded.size < 3) {
            padded.add(ShareComposerStat(type = ShareStatType.EMPTY, value = "", label = "", imageUrl = null))
        }

        // take(3) trims the list when more than three names resolved, so the grid always has
        // exactly three slots.
        return padded.take(3)
    }

    private fun sendEffect(effect: WorkoutPhotosEffect) {
        // Emitting inside a coroutine lets onEvent return at once even if emit would suspend.
        // Effects whose coroutine is cancelled with viewModelScope are never delivered.
        viewModelScope.launch {
            _effect.emit(effect)
        }
    }

    private fun requestRemove(state: WorkoutPhotosState, removeAll: Boolean) {
        // Carries the photos, stat type names in slot order, cover and removeAll flag to whatever
        // handles FinishWithResult.
        val payload = WorkoutPhotosResultPayload(
            987,
            photoUris = state.photos.photos,
            statTypeNames = ArrayList(state.selectedStats.map { it.type.name }),
            coverPhotoUri = state.photos.coverPhotoUri,
            removeAll = removeAll
        )
        sendEffect(FinishWithResult(payload))
    }
}
