/*
 * Binds a recycler row that shows a horizontal carousel of workout photos, optionally followed by
 * a map, with a sync status note above it. On each bind, onBind builds the item list with
 * addDataPhotoFirst, which orders photos through orderCarouselPhotos, and hands it to the
 * horizontal adapter. It also wraps the adapter's interaction callback so that viewPhotos events
 * carry the newest photo model. updateSyncNotes fills the note from the sync state after
 * handlePendingState remaps PENDING, and a main-thread handler collapses the note after a delay.
 * lastBoundWorkoutId and lastCoverKey survive row recycling, so the carousel jumps to its first
 * item only when the workout or its cover image changes.
 */
package com.velvadex.android.workout.adapter.viewholder

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import com.velvadex.android.R
import com.velvadex.android.activity.web.WebViewFragment
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.AnimationHelper
import com.velvadex.android.ui.widget.TextView
import com.velvadex.android.workout.FragmentLaunchParams
import com.velvadex.android.workout.WorkoutDetailsMediaSize
import com.velvadex.android.workout.adapter.WorkoutDetailHorizontalAdapter
import com.velvadex.android.workout.adapter.WorkoutDetailsModuleHelper
import com.velvadex.android.workout.model.WorkoutDetailsMapAndPhotoModel
import com.velvadex.android.workout.model.WorkoutDetailsPhotoModel
import com.velvadex.android.workout.model.WorkoutDetailsSyncState
import com.velvadex.android.workout.photo.isLocalPhotoUri
import com.ua.zenvenix.Entity
import com.ua.zenvenix.activitystory.PhotoAttachment
import com.fennora.baselayer.component.button.WrapWidthButton
import unnamed.UiInteractionAware
import unnamed.UiInteractionCallback
import unnamed.WorkoutDetailsModuleViewHolder

class WorkoutDetailsMapAndPhotoViewHolder(
    parent: ViewGroup,
    moduleHelper: WorkoutDetailsModuleHelper
) : WorkoutDetailsModuleViewHolder(parent, moduleHelper), UiInteractionAware {

    private val syncNote = itemView.findViewById<View>(R.id.syncNote)
    /**
     * Main-thread handler whose only use is the queued collapse of the sync note; hideSyncNote and
     * updateSyncNotes first remove all of its pending messages, so at most one collapse is ever
     * waiting.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set through setUiInteractionCallback; while it is null, carousel interactions, learn-more
     * taps and sync-note commands are silently dropped.
     */
    private var interactionCallback: UiInteractionCallback? = null
    /**
     * Refreshed on every bind and read by the carousel callback ahead of the model its closure
     * captured.
     */
    private var latestPhotoModel: WorkoutDetailsPhotoModel? = null

    /** Workout id of whichever workout this row last bound to — used to detect rebind to a different workout. */
    private var lastBoundWorkoutId: String? = null

    /** Stable identity key of the cover (first) image currently sent to the carousel. */
    private var lastCoverKey: String? = null

    /**
     * Delay is in milliseconds as postDelayed expects, and the note's height is read when the
     * collapse runs rather than when it is queued, so the animation starts from the laid-out size.
     */
    private fun hideSyncNote(delayTime: Long) {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            val collapseAnimationFactory = AnimationHelper(syncNote.height)
            collapseAnimationFactory.start(syncNote, AnimationHelper.Type.COLLAPSED)
        }, delayTime)
    }

    /**
     * Only PENDING is remapped: arriving from a workout save turns it into ERROR when offline or
     * SYNCING when online. Every other state, and PENDING reached any other way, passes through
     * unchanged.
     */
    private fun handlePendingState(model: WorkoutDetailsMapAndPhotoModel): WorkoutDetailsSyncState {
        return if (model.syncState == WorkoutDetailsSyncState.PENDING) {
            // Entered from workout save without a network connection: show the sync failed notice right away.
            if (model.enteredFromWorkoutSave && !moduleHelper.isConnectedToNetwork) {
                WorkoutDetailsSyncState.ERROR
            } else if (model.enteredFromWorkoutSave) {
                // show syncing notice instead of pending, if the user entered already from workout save
                WorkoutDetailsSyncState.SYNCING
            } else {
                model.syncState
            }
        } else {
            model.syncState
        }
    }

    /**
     * Both click listeners are rebuilt around this model on every call. Of the visible states,
     * only SYNC_COMPLETE schedules a collapse, after 3000 ms; PENDING, SYNCING and ERROR stay
     * shown until a later bind changes the state.
     */
    private fun updateSyncNotes(model: WorkoutDetailsMapAndPhotoModel) {
        syncNote.setOnClickListener(MyOnSyncNoteClickListener(model))
        // Drop any collapse queued for an earlier state so it cannot hide the note shown now.
        handler.removeCallbacksAndMessages(null)

        val title = syncNote.findViewById<TextView>(R.id.titleText)
        val message = syncNote.findViewById<TextView>(R.id.subTitleText)
        val learnMore = syncNote.findViewById<WrapWidthButton>(R.id.learMoreLink)
        learnMore.setOnClickListener(MyLearnMoreListener(model))
        val icon = syncNote.findViewById<ImageView>(R.id.icon)
        val spinner = syncNote.findViewById<ProgressBar>(R.id.syncingSpinner)

        // Keep handlePendingState in line with the states handled below.
        when (handlePendingState(model)) {
            WorkoutDetailsSyncState.NOT_SYNCING -> {
                syncNote.visibility = View.GONE
            }
            WorkoutDetailsSyncState.SYNC_COMPLETE -> {
                title.setText(R.string.workout_detail_synced_state_title)
                message.setText(R.string.workout_detail_synced_state_text)
                icon.visibility = View.VISIBLE
                icon.setImageResource(R.drawable.ic_baseline_check_circle)
                spinner.visibility = View.GONE
                learnMore.visibility = View.GONE
                syncNote.visibility = View.VISIBLE
                hideSyncNote(3000)
            }
            WorkoutDetailsSyncState.PENDING -> {
                title.setText(R.string.workout_detail_sync_pending_state_title)
                message.setText(R.string.workout_detail_sync_pending_state_text)
                learnMore.visibility = View.GONE
                icon.visibility = View.VISIBLE
                icon.setImageResource(R.drawable.ic_baseline_refresh)
                spinner.visibility = View.GONE
                syncNote.visibility = View.VISIBLE
            }
            WorkoutDetailsSyncState.SYNCING -> {
                title.setText(R.string.workout_detail_syncing_state_title)
                message.setText(R.string.workout_detail_syncing_state_text)
                icon.visibility = View.GONE
                spinner.visibility = View.VISIBLE
                learnMore.visibility = View.GONE
                syncNote.visibility = View.VISIBLE
            }
            WorkoutDetailsSyncState.ERROR -> {
                title.setText(R.string.workout_detail_sync_failed_state_title)
                message.setText(R.string.workout_detail_sync_failed_state_text)
                // The failed state is the only one that shows the learn-more link.
                learnMore.visibility = View.VISIBLE
                icon.visibility = View.VISIBLE
                icon.setImageResource(R.drawable.ic_baseline_error_24)
                spinner.visibility = View.GONE
                syncNote.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Any other model type returns at once and leaves the row showing whatever it last bound.
     */
    override fun onBind(bindModel: Any?) {
        if (bindModel !is WorkoutDetailsMapAndPhotoModel) {
            return
        }

        latestPhotoModel = bindModel.workoutDetailsPhotoModel

        val photoModel = bindModel.workoutDetailsPhotoModel
        // This is the id of the workout entity's ref, or null without a photo model or workout.
        // Two consecutive binds that both give null therefore do not count as a rebind.
        val boundWorkoutId = photoModel?.workout?.let { (it as Entity<*>).ref }?.id
        if (boundWorkoutId != lastBoundWorkoutId) {
            // A rebind to a different workout (the recycled row now shows a new workout):
            // reset the cover key so the carousel snaps to the first item.
            lastCoverKey = null
            lastBoundWorkoutId = boundWorkoutId
        }

        // The cast assumes the row's adapter is a WorkoutDetailHorizontalAdapter and throws if it
        // is not.
        val adapter = (adapter as WorkoutDetailHorizontalAdapter)
        // A new wrapper is installed on every bind and replaces the one from the previous bind.
        adapter.setUiInteractionCallback(object : UiInteractionCallback {
            override fun onInteraction(position: Int, command: String, params: Any?) {
                val externalCallback = interactionCallback ?: return

                // viewPhotos swaps the adapter's params for the whole photo model, so the receiver
                // gets every photo. Other commands pass through unchanged.
                if (command == "viewPhotos") {
                    val photoModel = latestPhotoModel ?: bindModel.workoutDetailsPhotoModel
                    externalCallback.onInteraction(position, command, photoModel)
                } else {
                    externalCallback.onInteraction(position, command, params)
                }
            }
        })

        updateSyncNotes(bindModel)
        val modelList = addDataPhotoFirst(bindModel, moduleHelper)
        adapter.setData(modelList)

        // Show the page-indicator dots only when there's more than one item (map/photo).
        binding.recyclerIndicatorFrame.visibility = if (modelList.size < 2) View.GONE else View.VISIBLE

        // Scroll back to the first item only when the cover (first) item's identity changes,
        // so re-emitted data with the same cover leaves the user's scroll position untouched.
        val cover = modelList.firstOrNull()
        // Example: a cover PhotoAttachment with url u after a previous key u causes no scroll,
        // while a new cover u2 scrolls to 0 and stores u2. A pending local URI is a String and
        // acts as its own key.
        val coverKey = when (cover) {
            is PhotoAttachment -> cover.url
            is String -> cover
            else -> null // map first: no cover key, no scroll
        }
        if (coverKey != null && coverKey != lastCoverKey) {
            binding.horizontalRecycler.scrollToPosition(0)
        }
        // The key is stored even when null, so a photo cover that follows a map-first list always
        // triggers a scroll.
        lastCoverKey = coverKey
    }

    /**
     * Passes the same pane-filling flag to the row container, the carousel's stretch and the
     * adapter's items.
     */
    fun setFillsPane(fillsPane: Boolean) {
        WorkoutDetailsMediaSize.applyContainer(itemView, fillsPane)
        WorkoutDetailsMediaSize.applyStretch(binding.horizontalRecycler, fillsPane)
        (adapter as WorkoutDetailHorizontalAdapter).updateFillsPane(fillsPane)
    }

    override fun setUiInteractionCallback(callback: UiInteractionCallback) {
        this.interactionCallback = callback
    }

    /**
     * Asks the external callback to open a web view fragment showing a help page, tagged with the
     * model's position; nothing opens if no callback is set.
     */
    inner class MyLearnMoreListener(private val model: WorkoutDetailsMapAndPhotoModel): View.OnClickListener {
        override fun onClick(v: View) {
            val fragmentArgs = WebViewFragment.createArgs(
                "https://help.fitnesstracker.example/hc/en-us/articles/36269956940567",
                itemView.context.getString(R.string.learnMore),
                true,
                WebViewFragment.BackKeyAction.BACK_IN_WEBVIEW_STACK,
                WebViewFragment.MenuKeyAction.DEFAULT_MENU,
                true,
                true,
                null,
                true
            )
            val fragmentLaunchParams =
                FragmentLaunchParams(WebViewFragment::class.java, fragmentArgs)
            interactionCallback?.onInteraction(
                model.position.value,
                "launchFragment",
                fragmentLaunchParams
            )
        }
    }

    /**
     * Tapping a completed note collapses it at once, and any other state sends syncCommand to the
     * external callback. Both branches, and the analytics label, use the model's raw sync state,
     * not the value remapped by handlePendingState for display.
     */
    inner class MyOnSyncNoteClickListener(private val model: WorkoutDetailsMapAndPhotoModel) :
        View.OnClickListener {
        override fun onClick(v: View) {

            if (model.syncState == WorkoutDetailsSyncState.SYNC_COMPLETE) {
                // sync complete closes immediately
                hideSyncNote(0L)
            } else {
                interactionCallback?.onInteraction(
                    model.position.value,
                    "syncCommand",
                    null
                )
            }

            moduleHelper.analyticsManager.trackGenericEvent(
                "syncing_state_tapped", AnalyticsManager.mapOf(
                    "syncing_state", model.syncState.analyticsLabel
                )
            )
        }
    }

    companion object {
        /**
         * With a cover order, a server-URL key takes its matching photo. A local key takes the
         * next server photo that the order does not name, or else keeps the local URI if it is
         * still pending. Example: photos [A,B,N], pending [L2], order [A,L1,B,L2] with L1 and L2
         * local gives A, N (in L1's slot), B, L2.
         */
        internal fun orderCarouselPhotos(
            photos: List<PhotoAttachment>,
            pending: List<String>,
            coverFirstPhotoOrder: List<String>,
        ): List<Any> {
            if (coverFirstPhotoOrder.isEmpty()) {
                // No cover order: server photos first, pending local photos after.
                return photos + pending
            }
            // If several photos share a URL, associateBy keeps only the last one for that URL.
            val photoByUrl = photos.associateBy { it.url }
            val serverUrls = coverFirstPhotoOrder.toSet()
            val pendingSet = pending.toSet()
            // These are server photos the order does not name, kept in their original order. They
            // fill local slots first, and any left over are appended after the ordered keys.
            val orphanServer = photos.filterNot { it.url in serverUrls }
            val orphanIter = orphanServer.iterator()

            val result = ArrayList<Any>()
            for (key in coverFirstPhotoOrder) {
                if (isLocalPhotoUri(key)) {
                    // Local key: fill the slot with the next server photo not named in the order.
                    if (orphanIter.hasNext()) {
                        result.add(orphanIter.next())
                    } else if (key in pendingSet) {
                        // Otherwise keep the still-pending local URI at this position.
                        result.add(key)
                    }
                } else {
                    // A server key with no matching photo is skipped, so the result can be shorter
                    // than the order.
                    photoByUrl[key]?.let { result.add(it) }
                }
            }
            while (orphanIter.hasNext()) {
                result.add(orphanIter.next())
            }
            // Pending local photos not represented in coverFirstPhotoOrder: append at the end.
            val leftPending =
                pending.filter { it !in serverUrls }
            // A pending URI named in the order is never appended here, even when its slot went to
            // a server photo.
            result.addAll(leftPending)
            return result
        }

        /**
         * Photos come first unless the workout is marked as having its photos deleted, and the map
         * follows when shouldShowMap is true. If both are missing, the photo model itself becomes
         * the only item so the row still renders a photo state.
         */
        internal fun addDataPhotoFirst(
            bindModel: WorkoutDetailsMapAndPhotoModel,
            moduleHelper: WorkoutDetailsModuleHelper
        ): List<Any> {
            val mapModel = bindModel.workoutDetailsMapModel
            val photoModel = bindModel.workoutDetailsPhotoModel
            val photos = photoModel?.photoAttachments ?: listOf()
            val pending = photoModel?.pendingLocalUris ?: emptyList()
            val coverFirst = photoModel?.coverFirstPhotoOrder ?: emptyList()
            val list = ArrayList<Any>()
            val detailsWorkoutId = photoModel?.workout?.let { (it as Entity<*>).ref }?.id
            val isWorkoutWithPhotosDeleted =
                moduleHelper.workoutPhotoDeleteHelper.isWorkoutWithPhotosDeleted(detailsWorkoutId)
            if (!isWorkoutWithPhotosDeleted) {
                list.addAll(orderCarouselPhotos(photos, pending, coverFirst))
            }

            if (mapModel != null && mapModel.shouldShowMap) {
                list.add(mapModel)
            }

            // For a deleted-photos workout, the fallback photo model is changed in place:
            // uploading is turned off and the empty photo state is forced.
            if (list.isEmpty() && photoModel != null) {
                if (isWorkoutWithPhotosDeleted) {
                    photoModel.photoUploading = false
                    photoModel.forceEmptyPhotoState = true
                }
                list.add(photoModel)
            }

            return list
        }
    }

}
