/*
 * Enqueues WorkManager chains that upload a workout's photos, with one uniquely named queue per
 * workout id. The public entry points turn their input into (URI, attachment index) pairs. These
 * are sorted, and requests are built in order: uploads, then an optional reorder, then an optional
 * composition. The requests are linked one after another under APPEND_OR_REPLACE, so a new chain
 * for the same workout runs after unfinished work already in that queue. Every request needs a
 * connected network. Apart from the application context, the class keeps no state.
 */
package com.velvadex.android.workout.photo

import android.content.Context
import android.net.Uri

import com.velvadex.android.common.MmfLogger

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf

@Singleton
class WorkoutPhotoUploadScheduler @Inject constructor(
    @ApplicationContext private val appContext: Context
) {

    /**
     * Indices come from list position plus startIndex. For example, three URIs with startIndex 2
     * get indices 2, 3 and 4.
     */
    fun enqueueBatch(
        workoutId: String,
        referenceKey: String?,
        uris: List<Uri>,
        startIndex: Int,
        appendComposition: Boolean,
        reorder: ReorderRequest?
    ) {
        enqueueBatchWithIndex(
            workoutId = workoutId,
            referenceKey = referenceKey,
            urisWithIndex = buildUrisWithIndex(uris, startIndex),
            appendComposition = appendComposition,
            reorder = reorder
        )
    }

    /**
     * Never adds reorder or composition work. The index defaults to 0.
     */
    fun enqueueSingle(
        workoutId: String,
        referenceKey: String?,
        uri: Uri,
        index: Int = 0
    ) {
        enqueueBatchWithIndex(
            workoutId = workoutId,
            referenceKey = referenceKey,
            urisWithIndex = listOf(uri to index),
            appendComposition = false
        )
    }

    /**
     * Because this uses the workout's queue, composition waits for uploads already pending there.
     * If the queue's last work failed or was cancelled, APPEND_OR_REPLACE starts a fresh chain
     * instead.
     */
    fun enqueueCompositionOnly(workoutId: String, referenceKey: String?) {
        val queueName = queueNameFor(workoutId)

        // APPEND_OR_REPLACE also starts the upload chain, so composition-only work goes into the
        // same per-workout queue.
        WorkManager.getInstance(appContext)
            .beginUniqueWork(queueName, ExistingWorkPolicy.APPEND_OR_REPLACE, buildCompositionWorkRequest(workoutId, referenceKey))
            .enqueue()

        MmfLogger.info(
            WorkoutPhotoUploadScheduler::class.java,
            "Enqueued composition-only work workoutId=${workoutId} queueName=${queueNameFor(workoutId)}"
        )
    }

    private fun enqueueBatchWithIndex(
        workoutId: String,
        referenceKey: String?,
        urisWithIndex: List<Pair<Uri, Int>>,
        appendComposition: Boolean,
        reorder: ReorderRequest? = null
    ) {
        // This return keeps chainRequests.first() from running on an empty list. It also means an
        // empty batch enqueues nothing, not even a requested reorder or composition.
        if (urisWithIndex.isEmpty()) {
            return
        }

        // sortedBy is stable. Indices [4, 1, 3] upload in the order 1, 3, 4, and duplicate indices
        // keep their input order.
        val sorted = urisWithIndex.sortedBy { it.second }

        // Build the WorkRequest chain: uploads first, reorder second, composition last.
        val chainRequests = buildChainRequests(
            sortedItems = sorted,
            workoutId = workoutId,
            referenceKey = referenceKey,
            appendComposition = appendComposition,
            reorder = reorder
        )

        val queueName = queueNameFor(workoutId)

        // The first request starts the queue (APPEND_OR_REPLACE); each later one is linked after
        // the one before it, so the chain runs strictly one at a time and reorder and composition
        // start only after every upload.
        var continuation = WorkManager.getInstance(appContext)
            .beginUniqueWork(queueName, ExistingWorkPolicy.APPEND_OR_REPLACE, chainRequests.first())
        // then returns a new continuation, so the result must be reassigned or the link is lost.
        // In a WorkManager chain, a failed request fails all work after it, so a failed upload
        // also stops the reorder and composition.
        chainRequests.drop(1).forEach { workRequest ->
            continuation = continuation.then(workRequest)
        }
        // Nothing is scheduled until enqueue is called on the final continuation.
        continuation.enqueue()

        MmfLogger.info(
            WorkoutPhotoUploadScheduler::class.java,
            "Enqueued photo upload chain workoutId=${workoutId} queueName=${queueNameFor(workoutId)} count=${sorted.size} indices=${sorted.map { it.second }} appendComposition=${appendComposition} appendReorder=${reorder != null}"
        )
    }

    /**
     * Returns an empty list for empty input.
     */
    internal fun buildUrisWithIndex(uris: List<Uri>, startIndex: Int): List<Pair<Uri, Int>> {
        return uris.mapIndexed { index, uri -> uri to (index + startIndex) }
    }

    /**
     * Builds the ordered list of WorkRequests for the chain:
     * 1. Upload workers (one per URI, in attachment index order)
     * 2. Reorder worker (optional, after all uploads)
     * 3. Composition worker (optional, last)
     */
    internal fun buildChainRequests(
        sortedItems: List<Pair<Uri, Int>>,
        workoutId: String,
        referenceKey: String?,
        appendComposition: Boolean,
        reorder: ReorderRequest?
    ): List<OneTimeWorkRequest> {
        // When sortedItems is empty but a flag is set, the list holds only reorder and/or
        // composition requests.
        val requests = ArrayList<OneTimeWorkRequest>()

        // 1. Upload workers (already sorted by index)
        sortedItems.forEach { (uri, index) ->
            requests.add(toWorkRequest(uri, workoutId, referenceKey, index))
        }

        // 2. Reorder worker (after all uploads)
        if (reorder != null) {
            requests.add(buildReorderWorkRequest(workoutId, reorder))
        }

        // 3. Composition worker (last)
        if (appendComposition) {
            requests.add(buildCompositionWorkRequest(workoutId, referenceKey))
        }

        return requests
    }

    private fun toWorkRequest(
        uri: Uri,
        workoutId: String,
        referenceKey: String?,
        attachmentIndex: Int
    ): OneTimeWorkRequest {
        val builder = OneTimeWorkRequest.Builder(WorkoutPhotoUploadWorker::class.java)
        // A null referenceKey is stored as a null value in the input Data.
        val pairs = arrayOf(
            "workout_id" to workoutId,
            "workout_reference_key" to referenceKey,
            "uri" to uri.toString(),
            "attachment_index" to attachmentIndex
        )
        builder.setInputData(workDataOf(*pairs))

        // Each request gets two tags, so it can be found by either one.
        return builder.setConstraints(connectedNetwork())
            .addTag("workout_photo_upload_worker")
            .addTag("workout_photo_upload_worker_tag")
            .build()
    }

    internal fun buildCompositionWorkRequest(
        workoutId: String,
        referenceKey: String?
    ): OneTimeWorkRequest {
        val builder = OneTimeWorkRequest.Builder(WorkoutPhotoCompositionWorker::class.java)
        val pairs = arrayOf(
            "workout_id" to workoutId,
            "workout_reference_key" to referenceKey
        )
        builder.setInputData(workDataOf(*pairs))

        return builder.setConstraints(connectedNetwork())
            .addTag("workout_photo_composition_worker")
            .addTag("workout_photo_composition_worker_tag")
            .build()
    }

    private fun buildReorderWorkRequest(
        workoutId: String,
        reorder: ReorderRequest
    ): OneTimeWorkRequest {
        val builder = OneTimeWorkRequest.Builder(WorkoutPhotoReorderWorker::class.java)
        // The lists become String arrays because WorkManager Data stores arrays, not Kotlin lists.
        // Unlike the other requests, this one carries no reference key.
        val pairs = arrayOf(
            "workout_id" to workoutId,
            "desired_order" to reorder.desiredOrder.toTypedArray<String>(),
            "new_local_order" to reorder.newLocalOrder.toTypedArray<String>(),
            "baseline_remote_urls" to reorder.baselineRemoteUrls.toTypedArray<String>()
        )
        builder.setInputData(workDataOf(*pairs))

        return builder.setConstraints(connectedNetwork())
            .addTag("workout_photo_reorder_worker")
            .addTag("workout_photo_reorder_worker_tag")
            .build()
    }

    // A connected network, no other requirements or triggers.
    private fun connectedNetwork() = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

    /**
     * The same workout id always maps to the same queue. For example, "w1" becomes
     * "workout_photo_upload_queue_w1", so batches, single retries and composition-only work all
     * share it.
     */
    internal fun queueNameFor(workoutId: String): String = buildQueueName(workoutId)

    companion object {
        internal fun buildQueueName(workoutId: String): String {
            return "workout_photo_upload_queue_$workoutId"
        }
    }
}
