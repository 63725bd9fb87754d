package unnamed

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import io.uacf.fitnesssession.internal.requesthandler.FitnessSessionApiConsumer
import com.fennora.identity.sdk.model.UacfAppId
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplateCollection
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplateCollectionSummary
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplate
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate
import io.uacf.fitnesssession.sdk.model.fitnessSession.UacfFitnessSession
import android.content.Context
import android.util.Log
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The fitness session service: reads and saves session templates through the web API at baseUrl
 * (FitnessSessionApiConsumer) and keeps the ones it has seen for the cache policies. Calls block,
 * so callers run them off the main thread; a failed request throws FetchException.
 */
open class FitnessSessionServiceSdk(baseUrl: String, okHttpClient: OkHttpClient = OkHttpClient()) {

    // A segment tree is read in its wire shape, whose children keep their kinds.
    private val gson = GsonBuilder().registerTypeAdapter(TemplateSegmentGroup::class.java,
        JsonDeserializer { json, _, context -> TemplateSegmentGroup(context.deserialize<TemplateSegmentTypeTO>(json, TemplateSegmentTypeTO::class.java)) }
    ).create()

    private val api: FitnessSessionApiConsumer = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(FitnessSessionApiConsumer::class.java)

    private val templates = HashMap<String, UacfFitnessSessionTemplate>()

    open fun getFitnessSessionTemplate(id: String, cachePolicy: CachePolicy): UacfFitnessSessionTemplate? {
        val cached = synchronized(templates) { templates[id] }
        return when (cachePolicy) {
            CachePolicy.CACHE_ONLY, CachePolicy.CACHE_ONLY_IGNORE_MAX_AGE -> cached
            CachePolicy.NETWORK_ONLY, CachePolicy.NETWORK_AND_CACHE -> fetchTemplate(id)
            CachePolicy.CACHE_ELSE_NETWORK, CachePolicy.CACHE_THEN_NETWORK -> cached ?: fetchTemplate(id)
            CachePolicy.NETWORK_ELSE_CACHE -> try {
                fetchTemplate(id)
            } catch (e: FetchException) {
                cached ?: throw e
            }
        }
    }

    /**
     * Saves the template under its id and returns the server's copy.
     */
    open fun updateTemplate(template: UacfFitnessSessionTemplate): UacfFitnessSessionTemplate? {
        val container = FitnessSessionTemplateContainer(FitnessSessionTemplateEntity(FitnessSessionTemplate(template)))
        return execute(api.saveFitnessSessionTemplate(template.id, container))
    }

    /**
     * Deletes the template: the cached copy always, the server's unless the policy reads the cache only.
     */
    open fun deleteTemplate(id: String, cachePolicy: CachePolicy) {
        synchronized(templates) { templates.remove(id) }
        if (cachePolicy == CachePolicy.CACHE_ONLY || cachePolicy == CachePolicy.CACHE_ONLY_IGNORE_MAX_AGE) return
        val response = try {
            api.deleteFitnessSessionTemplate(id).execute()
        } catch (e: IOException) {
            throw FetchException("Fitness session service unreachable: ${e.message}")
        }
        response.body()?.close()
        if (!response.isSuccessful) {
            throw FetchException("Fitness session service answered ${response.code()}")
        }
    }

    /**
     * The activities a session can hold, as the web API lists them.
     */
    open fun getActivities(): UacfFitnessSessionActivityList {
        val response = try {
            api.getActivities().execute()
        } catch (e: IOException) {
            throw FetchException("Fitness session service unreachable: ${e.message}")
        }
        if (!response.isSuccessful) {
            throw FetchException("Fitness session service answered ${response.code()}")
        }
        return UacfFitnessSessionActivityList(response.body() ?: FitnessSessionActivityList(emptyList()))
    }

    /**
     * The current user's routines: the templates the web API lists for the owner, or, unless
     * forceRefresh, the ones already seen when there are any. A refresh asks the network first and
     * falls back to the ones seen, as the routines' fetch (NETWORK_ELSE_CACHE) does.
     */
    open suspend fun getRoutines(forceRefresh: Boolean): List<Routine> = withContext(Dispatchers.IO) {
        val ownerId = SdkHolder.uacfGymWorkoutsUiSdkInitParams.userProvider.getCurrentUserId()
        val seen = synchronized(templates) { templates.values.filter { it.ownerId == ownerId } }
        if (forceRefresh || seen.isEmpty()) {
            try {
                execute(api.getFitnessSessionTemplatesByOwnerId(ownerId, null, null, null, null))
            } catch (e: FetchException) {
                Log.e("FitnessSessionServiceSdk", "fetchRoutines failed. OwnerId = $ownerId: ${e.message}")
            }
        }
        synchronized(templates) { templates.values.filter { it.ownerId == ownerId } }.map(::Routine)
    }

    /**
     * The brand's routine collections for the app, all pages of them; filterTheme narrows them to
     * one environment or theme when set.
     */
    open fun getTemplateCollections(appId: UacfAppId?, filterTheme: String?): List<UacfBrandFitnessSessionTemplateCollection> {
        val collections = ArrayList<UacfBrandFitnessSessionTemplateCollection>()
        var nextToken: String? = null
        do {
            val response = try {
                api.getBrandTemplateCollections(appId?.name?.lowercase(), filterTheme, nextToken, false, false).execute()
            } catch (e: IOException) {
                throw FetchException("Fitness session service unreachable: ${e.message}")
            }
            if (!response.isSuccessful) {
                throw FetchException("Fitness session service answered ${response.code()}")
            }
            val page = response.body() ?: break
            page.collections.mapTo(collections) { UacfBrandFitnessSessionTemplateCollection(it) }
            nextToken = page.nextToken
        } while (!nextToken.isNullOrEmpty())
        return collections.also { attachSegmentActivities(it.flatMap { collection -> collection.templates }) }
    }

    /**
     * Summaries of the brand's routine collections for the app (the page the service answers
     * first); filterTheme narrows them to one theme when set. A failed request throws IOException.
     */
    open fun getTemplateCollectionSummaries(appId: UacfAppId?, filterTheme: String?): List<UacfBrandFitnessSessionTemplateCollectionSummary> {
        val response = api.getBrandTemplateCollectionsSummary(appId?.name?.lowercase(), filterTheme, null).execute()
        if (!response.isSuccessful) {
            throw IOException("Fitness session service answered ${response.code()}")
        }
        return response.body()?.summaryCollection?.map { UacfBrandFitnessSessionTemplateCollectionSummary(it) } ?: emptyList()
    }

    /**
     * Sends the sessions of these activities that were kept unsent, and drops them. This service
     * keeps no session unsent (it keeps only the templates it has read and the routine draft), so
     * it has none to send for a saved workout's activities.
     */
    open fun deleteUnsyncedSessionsForActivities(activityIds: List<String>) {
    }

    /** The routine draft left unsaved on this device (kept as the template's wire JSON), or null. */
    open suspend fun getUnsavedDraft(): UacfFitnessSessionTemplate? = withContext(Dispatchers.IO) {
        draftStore().getString("draft", null)
            ?.let { gson.fromJson(it, FitnessSessionTemplateEntity::class.java) }
            ?.let { UacfFitnessSessionTemplate(FitnessSessionTemplate(it, it.segmentTree)) }
    }

    /** Keeps the routine as the unsaved draft, in the store getUnsavedDraft reads. */
    open fun saveDraft(template: UacfFitnessSessionTemplate) {
        draftStore().edit().putString("draft", gson.toJson(FitnessSessionTemplateEntity(FitnessSessionTemplate(template)))).apply()
    }

    open fun clearDraft() {
        draftStore().edit().remove("draft").apply()
    }

    fun hasDraft(): Boolean = draftStore().contains("draft")

    private fun draftStore() =
        SdkHolder.uacfGymWorkoutsUiSdkInitParams.context.getSharedPreferences("draft_shared_prefs", Context.MODE_PRIVATE)

    /**
     * The brand's (plan's) session template with the given id, as the web API gives it.
     */
    open fun getBrandTemplate(id: String): UacfBrandFitnessSessionTemplate? {
        val response = try {
            api.getBrandFitnessSessionTemplate(id).execute()
        } catch (e: IOException) {
            throw FetchException("Fitness session service unreachable: ${e.message}")
        }
        if (!response.isSuccessful) {
            throw FetchException("Fitness session service answered ${response.code()}")
        }
        return response.body()?.let { UacfBrandFitnessSessionTemplate(it) }?.also { attachSegmentActivities(listOf(it)) }
    }

    /**
     * Gives the brand templates' segments without an activity theirs from the web API's list
     * (getActivities); an activity the list lacks stays null.
     */
    private fun attachSegmentActivities(templates: List<UacfBrandFitnessSessionTemplate>) {
        val segments = templates.flatMap { it.segmentTree.getFlattenedSegments() }.filter { it.activity == null }
        if (segments.isEmpty()) return
        val activities = getActivities().uacfActivityList.associateBy { it.id }
        segments.forEach { it.activity = activities[it.activityId] }
    }

    private fun fetchTemplate(id: String) = execute(api.getFitnessSessionTemplate(id))

    private fun execute(call: Call<FitnessSessionTemplateContainer>): UacfFitnessSessionTemplate? {
        val response = try {
            call.execute()
        } catch (e: IOException) {
            throw FetchException("Fitness session service unreachable: ${e.message}")
        }
        if (!response.isSuccessful) {
            throw FetchException("Fitness session service answered ${response.code()}")
        }
        val entity = response.body()?.fitnessSessionTemplate ?: return null
        val template = UacfFitnessSessionTemplate(FitnessSessionTemplate(entity, entity.segmentTree))
        synchronized(templates) { templates[template.id] = template }
        return template
    }

    /** Drops what this service keeps on the device for the signed-in user: the routine draft and the templates read. */
    open fun clearUnsyncedData() {
        clearDraft()
        synchronized(templates) { templates.clear() }
    }

    // The fitness sessions of workouts (GymWorkoutManager), kept by workout context id.
    private val sessions = HashMap<String, UacfFitnessSession>()

    /**
     * The session that the workout with this context id holds, with its segment tree; null when it holds none.
     * CACHE_THEN_NETWORK and CACHE_ELSE_NETWORK read the kept copy first, then the web API.
     */
    open fun getSessionWithSegments(contextId: String, cachePolicy: CachePolicy): UacfFitnessSession? {
        val cached = synchronized(sessions) { sessions[contextId] }
        return when (cachePolicy) {
            CachePolicy.CACHE_ONLY, CachePolicy.CACHE_ONLY_IGNORE_MAX_AGE -> cached
            CachePolicy.CACHE_ELSE_NETWORK, CachePolicy.CACHE_THEN_NETWORK -> cached ?: fetchSession(contextId)
            CachePolicy.NETWORK_ONLY, CachePolicy.NETWORK_AND_CACHE -> fetchSession(contextId)
            CachePolicy.NETWORK_ELSE_CACHE -> try {
                fetchSession(contextId)
            } catch (e: FetchException) {
                cached ?: throw e
            }
        }
    }

    /**
     * The session with this id, read from the kept copies or the server as the policy says; null
     * when the server has none.
     */
    open fun getSession(sessionId: String, cachePolicy: CachePolicy): UacfFitnessSession? {
        val cached = synchronized(sessions) { sessions.values.firstOrNull { it.id == sessionId } }
        return when (cachePolicy) {
            CachePolicy.CACHE_ONLY, CachePolicy.CACHE_ONLY_IGNORE_MAX_AGE -> cached
            CachePolicy.CACHE_ELSE_NETWORK, CachePolicy.CACHE_THEN_NETWORK -> cached ?: fetchSessionById(sessionId)
            CachePolicy.NETWORK_ONLY, CachePolicy.NETWORK_AND_CACHE -> fetchSessionById(sessionId)
            CachePolicy.NETWORK_ELSE_CACHE -> try {
                fetchSessionById(sessionId)
            } catch (e: FetchException) {
                cached ?: throw e
            }
        }
    }

    /** Saves the session (its privacy, segments) under its id and keeps the server's copy. */
    open fun updateSession(session: UacfFitnessSession): UacfFitnessSession? =
        executeSession(api.saveFitnessSession(session.id, FitnessSessionContainer(FitnessSessionDto(session))))

    /** Deletes the session: the kept copy always, the server's unless the policy reads the cache only. */
    open fun deleteSession(sessionId: String, cachePolicy: CachePolicy) {
        synchronized(sessions) { sessions.values.removeAll { it.id == sessionId } }
        if (cachePolicy == CachePolicy.CACHE_ONLY || cachePolicy == CachePolicy.CACHE_ONLY_IGNORE_MAX_AGE) return
        val response = try {
            api.deleteFitnessSession(sessionId).execute()
        } catch (e: IOException) {
            throw FetchException("Fitness session service unreachable: ${e.message}")
        }
        response.body()?.close()
        if (!response.isSuccessful && response.code() != 404) {
            throw FetchException("Fitness session service answered ${response.code()}")
        }
    }

    private fun fetchSession(contextId: String): UacfFitnessSession? {
        val response = try {
            api.getFitnessSessionByContextId(contextId).execute()
        } catch (e: IOException) {
            throw FetchException("Fitness session service unreachable: ${e.message}")
        }
        if (response.code() == 404) return null
        return sessionOf(response)
    }

    private fun fetchSessionById(sessionId: String): UacfFitnessSession? {
        val response = try {
            api.getFitnessSession(sessionId).execute()
        } catch (e: IOException) {
            throw FetchException("Fitness session service unreachable: ${e.message}")
        }
        if (response.code() == 404) return null
        return sessionOf(response)
    }

    private fun executeSession(call: Call<FitnessSessionContainer>): UacfFitnessSession? {
        val response = try {
            call.execute()
        } catch (e: IOException) {
            throw FetchException("Fitness session service unreachable: ${e.message}")
        }
        return sessionOf(response)
    }

    private fun sessionOf(response: retrofit2.Response<FitnessSessionContainer>): UacfFitnessSession? {
        if (!response.isSuccessful) {
            throw FetchException("Fitness session service answered ${response.code()}")
        }
        val session = response.body()?.fitnessSession?.let { UacfFitnessSession(FitnessSessionEntity(it)) } ?: return null
        synchronized(sessions) { session.contextIds.forEach { sessions[it] = session } }
        return session
    }
}
