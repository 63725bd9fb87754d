/*
 * Routes values from a coroutine flow to one of many receivers. The byte kind given at
 * construction picks the handler, and target is cast to the type that handler expects. Each emit
 * runs a single branch of the when on kind: some branches forward the value to a view model or
 * holder, others turn UI effects into dialogs, activity results or launcher calls, and the else
 * branch serves every kind outside 0 to 23. Nothing is shared between calls beyond kind and
 * target, so a mismatch between kind, target type and value type shows up only as a
 * ClassCastException at emit time.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import com.milenex.android2.R
import com.pelritor.activityfeed.presentation.viewmodel.ActivityFeedViewModel
import com.pelritor.notificationinbox.presentation.devtool.NotificationInboxDevToolViewModel
import com.pelritor.notificationinbox.presentation.inbox.NotificationInboxViewModel
import com.pelritor.privacy.presentation.viewmodel.DataConsentsViewModel
import com.pelritor.privacy.presentation.viewmodel.PrivacyCenterMainViewModel
import com.pelritor.workout.photos.presentation.WorkoutPhotoListActivity
import com.pelritor.workout.photos.presentation.WorkoutPhotoViewerActivity
import com.pelritor.workout.photos.presentation.WorkoutPhotosActivity
import com.pelritor.workout.share.presentation.ChallengeShareActivity
import com.pelritor.workout.share.presentation.viewmodel.ChallengeShareViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import zendesk.android.internal.proactivemessaging.ProactiveMessagingManager

/**
 * kind selects the branch in emit and target is the receiver that branch casts. Both are fixed for
 * the life of the collector, so one instance serves one consumer.
 */
class EmitDispatcher(
    val kind: Byte,
    val target: Any,
) : FlowCollector<Any?> {
    /**
     * Fixes kind at 7. For example, EmitDispatcher(sink) passes every emitted value unchanged to
     * sink.accept.
     */
    constructor(sink: ValueSink) : this(7, sink)

    /**
     * kind is converted with toInt so the branch labels compare as Int: a Byte kind of 5 matches
     * branch 5. Values and targets are cast without checks, so a wrong pairing throws
     * ClassCastException inside the collecting coroutine.
     */
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                // Only ScrollKeyEvent values act. Other ScrollEvent subtypes have no effect, and a
                // key missing from the map is skipped by the safe call.
                val case = value as ScrollEvent
                if (case is ScrollKeyEvent) {
                    (target as Map<Any?, ScrollState>)[case.key]?.perform()
                }
            }

            1 -> {
                // Destructures the pair into key and page and hands both, with the view model, to
                // the static applyFeedUpdate.
                val (key, feed) = value as Pair<FeedKey, FeedPage>
                ActivityFeedViewModel.applyFeedUpdate(
                    target as ActivityFeedViewModel,
                    key,
                    feed
                )
            }

            2 -> {
                val refactored = target as RequestHandle
                // Edge-to-edge is applied only on API 34 and above, and the emitted value itself
                // is never read in this branch.
                if (Build.VERSION.SDK_INT >= 34) {
                    ViewCompatHelper.applyEdgeToEdge(
                        refactored.window,
                        refactored.view as View
                    )
                }
            }

            3 -> {
                // Delegates to emitIndexed, which treats target as an IndexedRelay.
                emitIndexed(value as IndexedValue<*>)
            }

            4 -> {
                val item = value as ShareEffect
                (target as ChallengeShareActivity).apply {
                    when (item) {
                        is ShareCardEffect -> shareIntentPresenter.shareCard(item.challengeId)
                        is Selection -> {}
                        ShareErrorEffect -> {
                            // The dialog is shown only while the activity is neither finishing nor
                            // destroyed, since showing a dialog on a dead activity window fails.
                            if (!isFinishing && !isDestroyed) {
                                // The dialog is not cancelable, so it closes only through the OK
                                // button, whose RetryClickListener is built with 3 and this
                                // activity.
                                AlertDialog.Builder(this)
                                    .setTitle(R.string.share_error_title)
                                    .setMessage(R.string.share_error_message)
                                    .setCancelable(false)
                                    .setPositiveButton(
                                        android.R.string.ok,
                                        RetryClickListener(3, this)
                                    )
                                    .show()
                            }
                        }

                        // Selection does nothing in this branch; kind 6 handles it with a
                        // ProviderContext target.
                        FinishEffect -> finish()
                    }
                }
            }

            5 -> {
                // Any Number is narrowed to Int before it becomes a SectionScrolledEvent, so a
                // fractional value is truncated: 2.9 becomes 2.
                val v = (value as Number).toInt()
                (target as ChallengeShareViewModel).handleEvent(
                    SectionScrolledEvent(
                        v
                    )
                )
            }

            6 -> {
                val item = value as ShareEffect
                // Only Selection effects refresh the provider, using the selection's identity;
                // every other ShareEffect is ignored.
                if (item is Selection) {
                    (target as ProviderContext).refresh(
                        item.identity
                    )
                }
            }

            7 -> {
                (target as ValueSink).accept(value)
            }

            8 -> {
                // Builds the consent screen from a ConsentsLoad. Order matters: requiresReview and
                // flowMode are set first because resolveFlowMode decides which list survives, and
                // the maps are rebuilt before the state is published.
                val consentsState = value as ConsentsLoad
                val vm: DataConsentsViewModel = target as DataConsentsViewModel
                val consents: List<ConsentStatus> = consentsState.consents
                // With no consents at all, the flow completes at once, guarded by
                // canDispatchTerminal, and returns before any view model field is touched.
                if (consents.isEmpty()) {
                    if (vm.canDispatchTerminal("auto-complete no-consent flow")) {
                        vm.dispatchTerminal(FlowTerminal)
                    }
                    return
                }
                val safeToDispatch = consentsState.isAccepted()
                // Here requiresReview can only turn on: once true it stays true across loads, and
                // while isReviewLocked is set it is left as is. For example, a previous true plus
                // an accepted load still gives true.
                if (!vm.isReviewLocked) {
                    vm.requiresReview = vm.requiresReview || !safeToDispatch
                }
                vm.flowMode = vm.resolveFlowMode()
                val localState: List<ConsentStatus> = when (vm.flowMode) {
                    ConsentFlowMode.AllConsents -> {
                        // AllConsents keeps every item, copied with the same grant flag and
                        // lastUpdated cleared. The list is presized to consents.size so it never
                        // regrows.
                        val opaqueCard = ArrayList<ConsentStatus>(consents.size)
                        for (originalItem in consents)
                            opaqueCard += originalItem.copy(
                                isGranted = originalItem.isGranted,
                                lastUpdated = null
                            )
                        opaqueCard
                    }

                    ConsentFlowMode.RequiredConsents ->
                        // Show only items that still request action
                        consents.filter { !it.isGranted }
                }

                // Both maps are keyed by consentId, so items with a duplicate id collapse to the
                // last one in the list.
                vm.consentsById = localState.associateBy(ConsentStatus::consentId)
                vm.consentStates = localState.associate { it.consentId to it.isGranted }
                    .toMutableMap()
                // defaultConsents is a read-only snapshot taken before the user edits, so later
                // changes to the mutable consentStates do not alter it.
                vm.defaultConsents = vm.consentStates.toMap()

                // Nothing left for the user to act on
                if (vm.consentStates.isEmpty()) {
                    // RequiredConsents keeps only ungranted items, so an empty list there with an
                    // accepted load means everything is granted and the flow completes. Otherwise
                    // the empty state is shown and a FlowEffect is forwarded.
                    if (vm.flowMode == ConsentFlowMode.RequiredConsents && consentsState.isAccepted()) {
                        if (vm.canDispatchTerminal("auto-complete required flow (all accepted)")) {
                            vm.dispatchTerminal(FlowTerminal)
                        }
                    } else {
                        vm.consentState.value = ConsentEmptyState()
                        vm.forwardEffect(FlowEffect())
                    }
                } else {
                    // Publishes the filtered list, not the raw consents, so the screen shows
                    // exactly the items placed in consentsById.
                    vm.consentState.value = ConsentSuccess(
                        localState,
                        vm.flowMode,
                        vm.isCountryChanged,
                        vm.requiresReview,
                        vm.isEditable,
                        vm.savedConsentStates,
                        vm.checkFlowComplete(),
                        false
                    )
                }
            }

            9 -> {
                val holder: ContextHolder = target as ContextHolder
                // update runs on the holder's own context, and the collector suspends until it
                // finishes before taking the next value.
                withContext(holder.context) { holder.update(value) }
            }

            10 -> {
                (target as ViewStateHolder).state.value = value as UiModel
            }

            // Any Number is converted to Float before setProgress.
            11 -> {
                (target as ProgressHolder).progress.setProgress(
                    (value as Number).toFloat()
                )
            }

            12 -> {
                // A null request throws NoWhenBranchMatchedException, which propagates out of the
                // collect call.
                val active = value as FetchRequest?
                if (active != null) {
                    (target as SingleFlightFetcher).fetchWithDefaults(
                        active.key
                    )
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }

            13 -> {
                val (items, selected) = value as Pair<List<DevNotification>, NotificationTypeFilter>
                (target as NotificationInboxDevToolViewModel).state.update {
                    // The new snapshot's ids go into a set for the intersection below. For
                    // example, selected {a, b} with new ids {b, c} leaves {b}.
                    val ids = HashSet<Any?>()
                    for (item in items) ids.add(item.notification.id)
                    // Preserve prior selections that are still present in the new snapshot
                    val surviving = it.selectedIds.intersect(ids)
                    // Items and filter replace the old ones outright; only the selections are
                    // merged.
                    it.copy(notifications = items, selectedIds = surviving, typeFilter = selected)
                }
            }

            14 -> {
                (target as NotificationInboxViewModel).apply {
                    val notifications = value as List<NotificationItem>
                    // Drops dismissed ids that no longer appear in the list, so dismissedIds never
                    // outgrows the current notifications, while items still present stay hidden.
                    dismissedIds.retainAll(notifications.mapTo(HashSet()) { it.notificationId })
                    // The previous state is read only for showEmpty and showPrivacyBanner; when it
                    // is not an InboxState, these default to false and true.
                    val current = state.value as? InboxState
                    state.value = InboxState(
                        items = notifications.filterNot { it.notificationId in dismissedIds },
                        showUpdateBanner = updateStatus.isUpdateAvailable,
                        showOnHoldBanner = premiumStatus.isPremiumOnHold,
                        showEmpty = current?.showEmpty ?: false,
                        showPrivacyBanner = current?.showPrivacyBanner ?: true,
                    )
                }
            }

            15 -> {
                // Delegates to collectOnce, which swallows CancelledException.
                collectOnce(value as ValueFlow)
            }

            16 -> {
                (target as SignalSink).onSignal(value as Unit)
            }

            17 -> {
                // Recomputes the loaded privacy screen from settings and consents.
                val arg = value as ConsentsLoad
                val vm = target as PrivacyCenterMainViewModel
                vm.logger.debug(
                    "PrivacyCenterMainVM",
                    "loadPrivacySettings() - collect: Received settings with country=${arg.settings.country}, consents=${arg.consents.size}"
                )
                val hasConsents = arg.consents.isNotEmpty()
                val isCountrySupported = vm.checkCountrySupported(arg.settings.country)
                vm.updateState {
                    // A state that is not Loaded is returned unchanged, so a result arriving
                    // before the screen has loaded is dropped.
                    if (it !is PrivacyCenterMainState.Loaded) return@updateState it
                    // For a discoverable account, the state info box follows hasConsents as well;
                    // otherwise only the consent button's enabled flag changes. The access-email
                    // tile shows exactly when the account is discoverable.
                    PrivacyCenterMainState.Loaded(
                        userLocation = it.userLocation,
                        info = if (arg.settings.discoverable)
                            it.info.copy(
                                showStateInfo = hasConsents,
                                consentButton = it.info.consentButton.copy(enabled = hasConsents),
                            )
                        else
                            it.info.copy(
                                consentButton = it.info.consentButton.copy(enabled = hasConsents),
                            ),
                        showAccessEmailTile = arg.settings.discoverable,
                        dataPrivacyBannerState = it.dataPrivacyBannerState,
                        privacyFeatures = if (hasConsents && isCountrySupported)
                            it.privacyFeatures
                        else
                            it.privacyFeatures.filter {
                                // Features are filtered only when there are no consents or the
                                // country is unsupported. Consent, migration, retention and reset
                                // buttons are removed, AccessEmail stays only when its state is
                                // non-discoverable, and any other button stays. For example,
                                // consents present but an unsupported country still strips
                                // DataConsent.
                                when (it) {
                                    is SettingButton.AccessEmail ->
                                        AccessEmailUtil.isNonDiscoverable(it.state)

                                    is SettingButton.DataConsent -> false
                                    is SettingButton.PrivacyMigration -> false
                                    is SettingButton.RetentionRule -> false
                                    is SettingButton.ResetRule -> false
                                    else -> true
                                }
                            },
                    )
                }
            }

            18 -> {
                val bool = value as Boolean
                val manager = target as ProactiveMessagingManager
                val entries = manager.c
                if (bool) {
                    // For either flag, the first non-null key raises UnexpectedState and returns;
                    // a null key leads to the list stored under null.
                    for (key in entries.keys) {
                        if (key != null) {
                            UnexpectedState.raise()
                            return
                        }
                        val pending = entries[null] as List<*>?
                        if (pending != null) {
                            val iterator = pending.iterator()
                            if (iterator.hasNext()) {
                                // When the flag is true, any element in that list throws through
                                // UnexpectedElement.from.
                                throw UnexpectedElement.from(iterator)
                            }
                        }
                    }
                } else {
                    for (key in entries.keys) {
                        if (key != null) {
                            UnexpectedState.raise()
                            return
                        }
                        val pending = entries[null] as List<*>?
                        if (pending != null) {
                            val iterator = pending.iterator()
                            // When the flag is false, an empty list moves on to the next key. A
                            // null first element invokes b and then throws NullPointerException,
                            // and a non-null first element raises UnexpectedState.
                            if (!iterator.hasNext()) {
                                continue
                            }
                            if (iterator.next() == null) {
                                (manager.b.invoke() as Number).toLong()
                                throw NullPointerException()
                            }
                            UnexpectedState.raise()
                            return
                        }
                    }
                }
            }

            19 -> {
                // The cast only checks that the value is a Boolean; its content is ignored, and
                // the function target is called once per emission.
                value as Boolean
                (target as () -> Any?).invoke()
            }

            // Stores the result in the slot's reference, overwriting any earlier one.
            20 -> {
                (target as RequestSlot).ref.set(value as RequestResult)
            }

            21 -> {
                (target as WorkoutPhotoListActivity).apply {
                    // Only FinishAction does anything here; any other Action passes through with
                    // no effect.
                    when (val effect = value as Action) {
                        is FinishAction -> {
                            val resultIntent = Intent().apply {
                                // The updated story is added only when present, while
                                // EXTRA_ALL_REMOVED is always written, so callers can read it
                                // without first checking for it.
                                effect.payload.updatedActivityStory?.let { story ->
                                    putExtra(
                                        "EXTRA_UPDATED_STORY",
                                        story as Parcelable
                                    )
                                }
                                putExtra(
                                    "EXTRA_ALL_REMOVED",
                                    effect.payload.allPhotosRemoved
                                )
                            }
                            // setResult comes before finish so the caller receives this intent
                            // with RESULT_OK.
                            setResult(Activity.RESULT_OK, resultIntent)
                            finish()
                        }
                    }
                }
            }

            22 -> {
                (target as WorkoutPhotoViewerActivity).apply {
                    when (val ui = value as Effect) {
                        is FinishEvent -> {
                            // allRemoved decides both the extra and the result code.
                            val allRemoved = ui.payload.allPhotosRemoved
                            val intent = Intent().apply {
                                ui.payload.updatedActivityStory?.let {
                                    putExtra(
                                        "EXTRA_UPDATED_STORY",
                                        it as Parcelable
                                    )
                                }
                                // feedPosition is narrowed with toInt, so EXTRA_FEED_POSITION is
                                // stored as an Int.
                                ui.payload.feedPosition?.let { pos ->
                                    putExtra(
                                        "EXTRA_FEED_POSITION",
                                        pos.toInt()
                                    )
                                }
                                putExtra("EXTRA_PRIVACY_UPDATED", ui.payload.privacyUpdated)
                                putExtra("EXTRA_ALL_REMOVED", allRemoved)
                            }
                            // 100 tells the caller that every photo was removed
                            setResult(
                                if (allRemoved) 100 else Activity.RESULT_OK,
                                intent,
                            )
                            finish()
                        }

                        ConfirmDeleteRequest -> {
                            // Both buttons share DeleteConfirmListener with this activity, told
                            // apart by 0 for positive and 1 for negative; since the dialog is not
                            // cancelable, only these buttons close it.
                            AlertDialog.Builder(this)
                                .setTitle(R.string.workout_photo_viewer_confirm_delete_title)
                                .setMessage(R.string.workout_photo_viewer_confirm_delete_message)
                                .setCancelable(false)
                                .setPositiveButton(
                                    R.string.workout_photo_viewer_confirm_delete_positive,
                                    DeleteConfirmListener(this, 0)
                                )
                                .setNegativeButton(
                                    R.string.workout_photo_viewer_confirm_delete_negative,
                                    DeleteConfirmListener(this, 1)
                                )
                                .show()
                        }

                        is PhotoShareEffect -> {
                            // Passes the photo's display order with the source label PhotoViewer.
                            photoShareLauncher.launch(ui.displayOrder, "PhotoViewer")
                        }

                        ShowAttributionRequest -> {
                            this.privacyErrorPresenter.show()
                        }

                        is SwipeEffect -> analytics.trackSwipe(
                            fromIndex = ui.fromIndex,
                            toIndex = ui.toIndex,
                            photoIds = ui.photoIds
                        )

                        is LikeEffect -> analytics.trackLike(
                            photoId = ui.photoId
                        )

                        is UnlikeEffect -> analytics.trackUnlike(
                            photoId = ui.photoId
                        )

                        is CommentEffect -> analytics.trackComment(
                            photoId = ui.photoId
                        )

                        is ShareTapEffect -> analytics.trackShareTapped(
                            photoId = ui.photoId
                        )

                        // Like the swipe, like, unlike, comment and share-tap cases above, these
                        // effects only report to analytics and leave the screen unchanged.
                        PhotoDeletedEffect -> analytics.trackPhotoDeleted()

                        DismissEffect -> analytics.trackPhotoViewerDismissed()
                    }
                }
            }

            23 -> {
                // The page index is narrowed to Int and wrapped in a PageChangedEffect before the
                // function target is called.
                val position = (value as Number).toInt()
                (target as (PageChangedEffect) -> Any?).invoke(PageChangedEffect(position))
            }

            else -> {
                (target as WorkoutPhotosActivity).apply {
                    // Every kind outside 0 to 23 lands here, so any unlisted kind casts target to
                    // WorkoutPhotosActivity.
                    when (val withCtx = value as WorkoutPhotosEffect) {
                        is ResultEffect -> {
                            val ui = withCtx.payload
                            val intent = Intent().apply {
                                // Photo URIs and stat names are copied into ArrayLists because
                                // putStringArrayListExtra accepts only ArrayList.
                                putStringArrayListExtra(
                                    "PHOTOS",
                                    ArrayList(withCtx.payload.photoUris)
                                )
                                putStringArrayListExtra(
                                    "STATS",
                                    ArrayList(ui.statTypeNames)
                                )
                                // The cover URI and remove flag are written only when set, so a
                                // caller finds them absent rather than null or false.
                                if (ui.coverPhotoUri != null) putExtra(
                                    "COVER_URI",
                                    ui.coverPhotoUri
                                )
                                if (ui.removeAll) putExtra("REMOVE_PHOTO", true)
                            }
                            // The result code comes from the payload, narrowed to Int, rather than
                            // a fixed RESULT_OK.
                            setResult(ui.resultCode.toInt(), intent)
                            finish()
                        }

                        is DebugEffect, is ErrorEffect -> {
                            featureLogger.debug(
                                "WorkoutPhotosActivity",
                                "UiEffect message: ${withCtx::class.simpleName}"
                            )
                        }

                        is LauncherEffect -> {
                            // The request is built before the when, even for kind 0, which
                            // launches nothing.
                            val request = PhotoPickerRequests.create()
                            // Kinds 1 to 4 each pick a launcher, and any other value, negative
                            // ones included, opens the stat values picker.
                            when (withCtx.kind) {
                                0 -> {}
                                1 -> photoTypePickerLauncher.launch(request)
                                2 -> titleModeLauncher.launch(request)
                                3 -> statLabelsLauncher.launch(request)
                                4 -> statsPickerLauncher.launch(request)
                                else -> statValuesLauncher.launch(request)
                            }
                        }

                        CameraPermissionEffect -> {
                            when {
                                // 0 is PackageManager.PERMISSION_GRANTED: with camera permission
                                // granted the camera opens at once; otherwise the permission
                                // prompt is launched.
                                ContextCompat.checkSelfPermission(
                                    this,
                                    "android.permission.CAMERA"
                                ) == 0 -> launchCamera()

                                else -> cameraPermissionLauncher.launch("android.permission.CAMERA")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the value to the relay's emitter first and only then to its handler, so an exception
     * from emit skips the handler.
     */
    suspend fun emitIndexed(value: IndexedValue<*>) {
        val relay = target as IndexedRelay
        (relay.emitter as IndexedEmitter).emit(value)
        (relay.handler as IndexedHandler).handle(value)
    }

    /**
     * Forwards the flow into the holder's source. Only CancelledException is caught, so any other
     * failure propagates out of emit.
     */
    suspend fun collectOnce(mu: ValueFlow) {
        try {
            (target as FlowHolder).source.collectFrom(mu)
        } catch (e: CancelledException) {
            // a failed forward is ignored
        }
    }
}
