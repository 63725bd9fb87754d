/*
 * Combines local storage with a FitnessSessionRepository that performs network requests. The local
 * side is several database DAOs, a private shared-preferences file holding a draft template and a
 * saved path number, and JSON lists bundled in the app assets. Reads return local data at once
 * and, when allowed or when the table is empty, start a background fetch in GlobalScope to refresh
 * it. Session and template reads go through fetchWithPolicy with a pair of request actions, then
 * fill each segment's activity through getActivity, which can attach muscle groups from
 * getMuscleGroups. Unsynced sessions and templates are resent over the network and removed locally
 * only when the send returns a result, and most methods assert they are off the main thread.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import io.uacf.fitnesssession.internal.persistence.FitnessSessionActivityDatabase
import io.uacf.fitnesssession.internal.persistence.MuscleGroupDatabase
import io.uacf.fitnesssession.internal.persistence.UnsyncedFitnessSessionDatabase
import io.uacf.fitnesssession.internal.persistence.UnsyncedFitnessSessionTemplateDatabase
import io.uacf.fitnesssession.sdk.model.activity.UacfFitnessSessionActivity
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplate
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplateCollection
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplateCollectionSummary
import io.uacf.fitnesssession.sdk.model.fitnessSession.UacfFitnessSession
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegment
import io.uacf.fitnesssession.sdk.model.muscleGroup.UacfMuscleGroup
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Every lookup that needs a context goes through requestManager.context, so the databases,
 * preferences and assets used here all come from the context the wrapped repository holds.
 */
class FitnessSessionRepository2(private val requestManager: FitnessSessionRepository) : FitnessSessionSdk {

    override fun startSync() {
        // The launch is fire-and-forget, so startSync returns before SyncLauncher.sync finishes.
        GlobalScope.launch {
            SyncLauncher.sync(this@FitnessSessionRepository2)
        }
    }

    override fun clearUnsyncedData() {
        // clearDraft and clearLogWorkoutPath assert they are off the main thread, so this method
        // carries the same requirement even without an assert of its own.
        clearDraft()
        clearLogWorkoutPath()
        // Rows are deleted one id at a time from the list getAll returned, so unsynced sessions
        // and templates are removed locally without being sent.
        with(UnsyncedFitnessSessionDatabase.getInstance(requestManager.context).dao()) {
            getAll().forEach {
                delete(it.id)
            }
        }
        with(UnsyncedFitnessSessionTemplateDatabase.getInstance(requestManager.context).dao()) {
            getAll().forEach {
                delete(it.id)
            }
        }
    }

    // --------------------------------------------------
    // Get draft/log workout path
    // --------------------------------------------------

    override fun getDraftTemplate(): UacfFitnessSessionTemplate? {
        // Reads the JSON written by saveDraft and rebuilds it through
        // FitnessSessionTemplateRecord, the same type saveDraft serializes. With no stored draft
        // the let is skipped and null is returned.
        FitnessSessionRepository.assertNotOnMainThread()
        val sharedPrefs = requestManager.context.getSharedPreferences("draft_shared_prefs", Context.MODE_PRIVATE)
        val draftJson = sharedPrefs.getString("draft", null)
        return draftJson?.let {
            val record = Gson().fromJson(it, FitnessSessionTemplateRecord::class.java)
            UacfFitnessSessionTemplate(record)
        }
    }

    override fun getLogWorkoutPath(): Int? {
        FitnessSessionRepository.assertNotOnMainThread()
        // getInt yields -1 when no path was saved, so callers see -1 rather than null for the
        // empty case. The key must match the one used by saveLogWorkoutPath and
        // clearLogWorkoutPath exactly.
        return requestManager.context.getSharedPreferences("draft_shared_prefs", Context.MODE_PRIVATE).getInt("logWOrkoutPath", -1)
    }

    // --------------------------------------------------
    // Get
    // --------------------------------------------------

    override fun getMuscleGroups(allowNetwork: Boolean): ArrayList<UacfMuscleGroup>? {
        FitnessSessionRepository.assertNotOnMainThread()
        val muscleGroupDb = MuscleGroupDatabase.getInstance(requestManager.context)
        val musGroupDm = muscleGroupDb.dao().getAll()
        // Refresh musGroups from the network
        if (allowNetwork || musGroupDm.isEmpty()) {
            // With allowNetwork false and an empty table, the fetch still starts, and this call
            // returns the bundled asset list because the DAO result read above was empty.
            // Refreshed rows only show up on a later call.
            GlobalScope.launch {
                MuscleGroupFetcher.fetch(requestManager, muscleGroupDb)
            }
        }

        // DB rows are preferred over the bundled asset whenever at least one row exists.
        val muscleGroupList = if (musGroupDm.isNotEmpty()) {
            MuscleGroupList(musGroupDm.map { x -> MuscleGroupModel(x) })
        } else {
            // Fall back to the muscle groups bundled with the app
            val muscleGroupsJson = try {
                requestManager.context.assets.open("muscle-groups-list-200-full-response.json").bufferedReader().use { it.readText() }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // If the asset cannot be read, muscleGroupsJson is null, Gson returns null for null
            // input, and the method ends up returning null instead of throwing.
            Gson().fromJson(muscleGroupsJson, MuscleGroupList::class.java)
        }
        // A null list at any step short-circuits to null. Otherwise each model is wrapped and
        // copied into a new ArrayList.
        return muscleGroupList
                ?.muscleGroupList?.map { x -> UacfMuscleGroup(x) }?.let { ArrayList(it) }
    }

    override fun getActivities(allowNetwork: Boolean): UacfFitnessSessionActivityList {
        FitnessSessionRepository.assertNotOnMainThread()
        val activityDb = FitnessSessionActivityDatabase.getInstance(requestManager.context)
        // Try to get activities from the DB
        val activityDm = activityDb.dao().getAll()
        // Flag indicating the DB already held activities
        val readFromDb = activityDm.isNotEmpty()
        // readFromDb is fixed before any fetch is launched, so the choice between DB rows and the
        // asset reflects the table as it was on entry.
        val activityResponse = if (readFromDb) {
            ActivityListResponse(activityDm.map { x -> FitnessSessionActivity(x) })
        } else {
            // Fall back to the activities bundled with the app
            val activitiesJson = try {
                requestManager.context.assets.open("activities-list-200-full-response.json").bufferedReader().use { it.readText() }
            } catch (e: Exception) {
                // Read failures here go to ErrorLogger and leave activitiesJson null.
                ErrorLogger.logException(e, "Encountered exception trying to open local activities list")
                null
            }
            Gson().fromJson(activitiesJson, ActivityListResponse::class.java)
        }
        // Start network fetch if necessary
        if (allowNetwork || !readFromDb) {
            // Same rule as getMuscleGroups: a refresh starts when network use is allowed or when
            // the table was empty.
            GlobalScope.launch {
                ActivityFetcher.fetch(requestManager, activityDb)
            }
        }
        // The activities in this list are mutated below so their muscleGroups are set before it is
        // returned. getMuscleGroups gets the same allowNetwork flag, so it may start its own
        // background fetch too.
        val muscleGroups = UacfFitnessSessionActivityList(activityResponse!!)
        // Fetch and attach muscle groups data
        getMuscleGroups(allowNetwork)?.let { musGroupList ->
            muscleGroups.uacfActivityList.forEach { activity ->
                activity.muscleGroups = activity.muscleGroupIds?.mapNotNull {
                    // Each id is resolved with a linear search over the muscle-group list. Unknown
                    // ids are dropped by mapNotNull, and a null id list gives an empty list. For
                    // example, ids "a" and "b" with only "a" known yields one group.
                    musGroupList.find { mgrp -> mgrp.id == it }
                } ?: emptyList()
            }
        }
        return muscleGroups
    }

    override fun getActivity(activityId: String, loadMuscleGroups: Boolean): UacfFitnessSessionActivity? {
        FitnessSessionRepository.assertNotOnMainThread()
        val activityDb = FitnessSessionActivityDatabase.getInstance(requestManager.context)
        // Looks up by id first. The run block executes only when the DB has no row for activityId.
        val fetchedActivity: UacfFitnessSessionActivity? = activityDb.dao().getById(activityId)?.let { FitnessSessionActivity(it)}?.let { UacfFitnessSessionActivity(it) }
                ?: run {
                    // Not in DB, so store the bundled activities in the DB and try again
                    val activitiesJson = try {
                        requestManager.context.assets.open("activities-list-200-full-response.json").bufferedReader().use { it.readText() }
                    } catch (e: Exception) {
                        ErrorLogger.logException(e, "Encountered exception trying to open local activities list")
                        null
                    }
                    val activityResponse = Gson().fromJson(activitiesJson, ActivityListResponse::class.java)
                    // Every bundled activity is inserted, not only the requested one, so later
                    // lookups of other bundled ids hit the DB. If activityId is absent from the
                    // asset too, the second lookup returns null, and every later call repeats this
                    // read and insert.
                    activityResponse.activities.map { FitnessSessionActivityEntity(it) }.let { activityDb.dao().insertAll(it) }
                    activityDb.dao().getById(activityId)?.let { FitnessSessionActivity(it)}?.let { UacfFitnessSessionActivity(it) }
                }

        // getMuscleGroups(false) starts a network refresh only when the muscle-group table is
        // empty.
        if (fetchedActivity != null && loadMuscleGroups) {
            getMuscleGroups(false)?.let { musGroupList ->
                fetchedActivity.muscleGroups = fetchedActivity.muscleGroupIds?.mapNotNull {
                    musGroupList.find { mgrp -> mgrp.id == it }
                } ?: emptyList()
            }
        }

        return fetchedActivity
    }

    /**
     * Returns template collections for the given [CacheScope]
     */
    override fun getTemplateCollections(id: CacheScope?, type: String?): ArrayList<UacfBrandFitnessSessionTemplateCollection> =
            requestManager.fetchBrandTemplateCollections(id?.value?.toString(), type)
                    .map { c -> UacfBrandFitnessSessionTemplateCollection(c) }.let { ArrayList(it)}

    /**
     * Returns summary information about template collections for the given [CacheScope]
     */
    override fun getTemplateCollectionSummaries(id: CacheScope?, type: String?): ArrayList<UacfBrandFitnessSessionTemplateCollectionSummary> =
            requestManager.fetchBrandTemplateCollectionsSummary(id?.value?.toString(), type)
                    .map { c -> UacfBrandFitnessSessionTemplateCollectionSummary(c) }.let { ArrayList(it)}

    override fun getBrandTemplate(templateId: String): UacfBrandFitnessSessionTemplate? {
        // A null response gives null. Otherwise segments that still lack an activity are filled
        // through attachSegmentActivities, without muscle groups.
        return requestManager.fetchBrandFitnessSessionTemplate(templateId)?.let { template ->
            UacfBrandFitnessSessionTemplate(template).also { attachSegmentActivities(it) }
        }
    }

    override fun getTemplates(enforceCachePolicy: String, cachePolicy: UacfCachePolicy): ArrayList<UacfFitnessSessionTemplate>? {
        FitnessSessionRepository.assertNotOnMainThread()
        // The same IdRequestAction is passed to fetchWithPolicy both alone and wrapped in a
        // ChainedRequestAction. The cast treats whatever comes back as a list of records, and null
        // passes through.
        val request = IdRequestAction(requestManager, enforceCachePolicy, 0)
        val templates = fetchWithPolicy(
                cachePolicy,
                request,
                ChainedRequestAction(requestManager, enforceCachePolicy, request, 8)) as List<FitnessSessionTemplateRecord>?
        return templates?.map { UacfFitnessSessionTemplate(it) }
                ?.apply {
                    // Segment activities are loaded with loadMuscleGroups false, so listed
                    // templates carry activities without muscle groups, unlike getTemplate. Each
                    // segment costs one getActivity call.
                    this.forEach{
                        it.segmentTree.segments.forEach { segment ->
                                segment.activity = getActivity(segment.activityId, false)
                            }
                        }
                }
                ?.let{ ArrayList(it) }
    }

    override fun getSession(enforceCachePolicy: String, cachePolicy: UacfCachePolicy): UacfFitnessSession? {
        FitnessSessionRepository.assertNotOnMainThread()
        // Follows the getTemplates pattern with its own pair of numbers, casting the result to
        // FitnessSessionEntity.
        val request = IdRequestAction(requestManager, enforceCachePolicy, 6)
        val session = fetchWithPolicy(
                cachePolicy,
                request,
                ChainedRequestAction(requestManager, enforceCachePolicy, request, 10)) as FitnessSessionEntity?
        return session?.let{ UacfFitnessSession(session) }?.apply {
            // Activities here are loaded with their muscle groups, one getActivity call per
            // segment.
            segmentTree.segments.forEach { segment ->
                segment.activity = getActivity(segment.activityId, true)
            }
        }
    }

    override fun getTemplate(enforceCachePolicy: String, cachePolicy: UacfCachePolicy): UacfFitnessSessionTemplate? {
        FitnessSessionRepository.assertNotOnMainThread()
        // The same IdRequestAction again feeds both arguments, and a null result skips the segment
        // filling.
        val request = IdRequestAction(requestManager, enforceCachePolicy, 7)
        val template = fetchWithPolicy(
                cachePolicy,
                request,
                ChainedRequestAction(requestManager, enforceCachePolicy, request, 7)) as FitnessSessionTemplateRecord?
        return template?.let{ UacfFitnessSessionTemplate(template)}?.apply {
            segmentTree.segments.forEach { segment ->
                segment.activity = getActivity(segment.activityId, true)
            }
        }
    }

    override fun getSessionWithSegments(enforceCachePolicy: String, cachePolicy: UacfCachePolicy): UacfFitnessSession? {
        FitnessSessionRepository.assertNotOnMainThread()
        // Follows the getSession pattern with its own numbers, and segment activities are loaded
        // with muscle groups.
        val request = IdRequestAction(requestManager, enforceCachePolicy, 5)
        val session = fetchWithPolicy(
                cachePolicy,
                request,
                ChainedRequestAction(requestManager, enforceCachePolicy, request, 9)) as FitnessSessionEntity?
        return session?.let { UacfFitnessSession(session) }?.apply {
            segmentTree.segments.forEach { segment ->
                segment.activity = getActivity(segment.activityId, true)
            }
        }
    }

    override fun fetchActivityList(enforceCachePolicy: String, cachePolicy: UacfCachePolicy) {
        FitnessSessionRepository.assertNotOnMainThread()
        // Any result of fetchWithPolicy is discarded, so this call matters only for what its two
        // plain IdRequestAction instances do.
        fetchWithPolicy(cachePolicy, IdRequestAction(requestManager, enforceCachePolicy, 1), IdRequestAction(requestManager, enforceCachePolicy, 2))
    }

    override fun fetchActivityDetails(enforceCachePolicy: String, cachePolicy: UacfCachePolicy) {
        FitnessSessionRepository.assertNotOnMainThread()
        // Works like fetchActivityList with a different pair of numbers, also discarding the
        // result.
        fetchWithPolicy(cachePolicy, IdRequestAction(requestManager, enforceCachePolicy, 3), IdRequestAction(requestManager, enforceCachePolicy, 4))
    }


    // --------------------------------------------------
    // Update
    // --------------------------------------------------

    override fun updateTemplate(uacfTemplate: UacfFitnessSessionTemplate): UacfFitnessSessionTemplate? {
        // The timestamp is written onto the caller's template before conversion. The record sent
        // therefore carries it, and the caller's object stays changed even when the request yields
        // null.
        uacfTemplate.lastTouchedDate = DateTimeProvider.now().toString()
        val record = FitnessSessionTemplateRecord(uacfTemplate)
        FitnessSessionRepository.assertNotOnMainThread()
        // The policy is fixed to CACHE_THEN_NETWORK here, and both TemplateRequestAction instances
        // share the same record.
        return (fetchWithPolicy(
                UacfCachePolicy.CACHE_THEN_NETWORK,
                TemplateRequestAction(requestManager, record, 0),
                TemplateRequestAction(requestManager, record, 1)) as FitnessSessionTemplateRecord?)
                ?.let { UacfFitnessSessionTemplate(it) }
                ?.apply {
                    // Returned segments get activities with muscle groups, as in getTemplate.
                    this.segmentTree.segments.forEach { segment ->
                        segment.activity = getActivity(segment.activityId, true)
                    }
        }
    }

    override fun updateSession(uacfSession: UacfFitnessSession): UacfFitnessSession? {
        val record = FitnessSessionEntity(uacfSession)
        // Calls executeSynchronously directly rather than fetchWithPolicy and has no main-thread
        // assert. apply runs even on a null receiver, so the safe calls skip segment filling when
        // nothing comes back.
        return requestManager.executeSynchronously(record,  UacfCachePolicy.CACHE_THEN_NETWORK)?.let { UacfFitnessSession(it) }.apply {
            this?.segmentTree?.segments?.forEach { segment ->
                segment.activity = getActivity(segment.activityId, true)
            }
        }
    }


    // --------------------------------------------------
    // Delete
    // --------------------------------------------------

    override fun clearDraft() {
        FitnessSessionRepository.assertNotOnMainThread()
        // SharedPreferences.apply updates the in-memory copy at once and writes to disk later, so
        // an immediate getDraftTemplate already sees no draft.
        requestManager.context.getSharedPreferences("draft_shared_prefs", Context.MODE_PRIVATE).edit().remove("draft").apply()
    }

    override fun clearLogWorkoutPath() {
        FitnessSessionRepository.assertNotOnMainThread()
        // Only the path key is removed, so a stored draft in the same preferences file is
        // untouched.
        requestManager.context.getSharedPreferences("draft_shared_prefs", Context.MODE_PRIVATE).edit().remove("logWOrkoutPath").apply()
    }

    override fun deleteUnsyncedSessions(activityId: String) {
        FitnessSessionRepository.assertNotOnMainThread()
        // Rows are selected by comparing each row's sessionId with the activityId argument.
        val requests: ArrayList<FitnessSessionEntity> = UnsyncedFitnessSessionDatabase.getInstance(requestManager.context).dao()
                .getAll()
                .filterTo(ArrayList<FitnessSessionEntity>()) {
                    it.sessionId == activityId
                }
        requests.forEach {
            // A row is deleted only when the NETWORK_ONLY send returns non-null. Rows whose send
            // returns null stay in the unsynced database.
            if (requestManager.executeSynchronously(it, UacfCachePolicy.NETWORK_ONLY) != null) {
                UnsyncedFitnessSessionDatabase.getInstance(requestManager.context)
                        .dao()
                        .delete(it.id)
            }
        }
    }

    override fun deleteUnsyncedSessionsForActivities(activityIds: List<String>) {
        FitnessSessionRepository.assertNotOnMainThread()
        // The table is re-read for each id, so a session deleted for an earlier id is not sent
        // again. A session holding ids "x" and "y" is sent once if the first send succeeds and
        // twice if it fails.
        activityIds.forEach { activityId ->
            val requests: ArrayList<FitnessSessionEntity> = UnsyncedFitnessSessionDatabase.getInstance(requestManager.context).dao()
                .getAll()
                .filterTo(ArrayList<FitnessSessionEntity>()) {
                    it.activityIds.contains(activityId)
                }
            requests.forEach {
                if (requestManager.executeSynchronously(it, UacfCachePolicy.NETWORK_ONLY) != null) {
                    UnsyncedFitnessSessionDatabase.getInstance(requestManager.context)
                            .dao()
                            .delete(it.id)
                }
            }
        }
    }

    override fun deleteUnsyncedTemplates(activityId: String) {
        // Templates come from getBySessionId with an IdPredicate, and each is sent NETWORK_ONLY.
        // The let only swaps a non-null record for the DAO, so delete runs only when the send
        // returns a record.
        FitnessSessionRepository.assertNotOnMainThread()
        (UnsyncedFitnessSessionTemplateDatabase.getInstance(requestManager.context)
                .dao()
                .getBySessionId(IdPredicate(activityId, 8)))
                .forEach { request ->
                    FitnessSessionRepository.assertNotOnMainThread()
                    (fetchWithPolicy(
                            UacfCachePolicy.NETWORK_ONLY,
                            TemplateRequestAction(requestManager, request, 0),
                            TemplateRequestAction(requestManager, request, 1)) as FitnessSessionTemplateRecord?)
                            ?.let { UnsyncedFitnessSessionTemplateDatabase.getInstance(requestManager.context).dao() }
                            ?.run { delete(request.id) }
                }
    }

    // --------------------------------------------------
    // Save
    // --------------------------------------------------

    override fun saveDraft(uacfTemplate: UacfFitnessSessionTemplate) {
        FitnessSessionRepository.assertNotOnMainThread()
        // Serialized through FitnessSessionTemplateRecord so getDraftTemplate can read it back as
        // the same type. A new draft replaces any previous one under the same key.
        Gson().toJson(FitnessSessionTemplateRecord(uacfTemplate)).let {
            requestManager.context.getSharedPreferences("draft_shared_prefs", Context.MODE_PRIVATE).edit().putString("draft", it).apply()
        }
    }

    override fun saveLogWorkoutPath(path: Int) {
        FitnessSessionRepository.assertNotOnMainThread()
        // Overwrites any earlier path. getLogWorkoutPath reads it back, and clearLogWorkoutPath
        // removes it.
        requestManager.context.getSharedPreferences("draft_shared_prefs", Context.MODE_PRIVATE).edit().putInt("logWOrkoutPath", path).apply()
    }


    // --------------------------------------------------
    // Utils
    // --------------------------------------------------

    fun attachSegmentActivities(template: UacfBrandFitnessSessionTemplate): UacfBrandFitnessSessionTemplate {
        // Only segments whose activity is null are filled, and segments that already hold one keep
        // it. Lookups use getActivity without muscle groups.
        val noActivity = template.segmentTree.segments.filterTo(ArrayList<UacfTemplateSegment>()) { it.activity == null }
        noActivity.forEach {
            it.activity = getActivity(it.activityId, false)
        }
        // The template is changed in place, so the returned value and the argument are the same
        // object.
        return template
    }

}
