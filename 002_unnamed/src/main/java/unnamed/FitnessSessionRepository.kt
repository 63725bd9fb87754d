/*
 * Runs blocking fitness session and template calls through several request handlers and mirrors
 * the results into local databases. Each remote method builds a FitnessSessionApiConsumer from a
 * handler with lower-case-with-underscores naming and unwraps the call synchronously. It then
 * writes the returned entity into the synced database. The two save methods also catch
 * FetchException, store the caller's copy in an unsynced database and rethrow. Local reads check
 * the unsynced database first and fall back to the synced one, so a pending local edit shadows the
 * server copy with the same id. Paged fetches follow nextToken recursively until it is null or
 * empty, and several methods return whatever a caller-supplied ActivityFetchRequest produces.
 */
package unnamed

import android.content.Context
import android.os.Looper
import io.uacf.fitnesssession.internal.persistence.FitnessSessionActivityDatabase
import io.uacf.fitnesssession.internal.persistence.FitnessSessionDatabase
import io.uacf.fitnesssession.internal.persistence.FitnessSessionTemplateDatabase
import io.uacf.fitnesssession.internal.persistence.UnsyncedFitnessSessionDatabase
import io.uacf.fitnesssession.internal.persistence.UnsyncedFitnessSessionTemplateDatabase
import io.uacf.fitnesssession.internal.requesthandler.FitnessSessionApiConsumer
import okhttp3.OkHttpClient

/**
 * The same constructor arguments go to the base class, with null in its sixth slot, and to each of
 * the seven request handlers below. All of them therefore share one host, client credentials, auth
 * provider and optional OkHttpClient.
 */
class FitnessSessionRepository(
    context: Context,
    hostUrl: String,
    userAgentProvider: UserAgentProvider,
    clientId: String,
    clientSecret: String,
    authProvider: AuthProvider,
    okHttpClient: OkHttpClient?
) : BaseRepository(
    context,
    hostUrl,
    userAgentProvider,
    clientId,
    clientSecret,
    null,
    authProvider,
    okHttpClient
) {

    companion object {
        private const val LOG_WORKOUT_PATH = "logWOrkoutPath"
        private const val DRAFT = "draft"
        private const val DRAFT_SHARED_PREFS = "draft_shared_prefs"

        /**
         * Only logs a warning when the caller is on the main looper's thread. Execution then
         * continues, so a blocking call on the UI thread is reported but not stopped.
         */
        @JvmStatic
        fun assertNotOnMainThread() {
            if (Thread.currentThread() == Looper.getMainLooper().thread) {
                ErrorLogger.logWarning("This synchronous method should not be called on the main thread")
            }
        }
    }

    /**
     * Not used inside this class; it is handed out through getActivitiesRequestHandler.
     */
    private val activitiesRequestHandler =
        ActivitiesRequestHandler(
            context,
            hostUrl,
            userAgentProvider,
            clientId,
            clientSecret,
            authProvider,
            okHttpClient
        )

    /**
     * Not used inside this class; it is handed out through getMuscleGroupRequestHandler.
     */
    private val muscleGroupRequestHandler = IdentityApiClient(
        context,
        hostUrl,
        userAgentProvider,
        clientId,
        clientSecret,
        authProvider,
        okHttpClient
    )

    /**
     * Backs the save, fetch, fetch-by-context-id and delete calls for sessions.
     */
    private val fitnessSessionRequestHandler = ApiClient(
        context,
        hostUrl,
        userAgentProvider,
        clientId,
        clientSecret,
        authProvider,
        okHttpClient
    )

    /**
     * Backs template paging, refresh, save and delete.
     */
    private val fitnessSessionTemplateRequestHandler = FitnessSessionTemplateRequestHandler(
        context,
        hostUrl,
        userAgentProvider,
        clientId,
        clientSecret,
        authProvider,
        okHttpClient
    )

    private val brandFitnessSessionTemplateRequestHandler = BrandFitnessSessionTemplateRequestHandler(
        context,
        hostUrl,
        userAgentProvider,
        clientId,
        clientSecret,
        authProvider,
        okHttpClient
    )

    private val brandFitnessSessionTemplateCollectionRequestHandler = BrandFitnessSessionTemplateCollectionRequestHandler(
        context,
        hostUrl,
        userAgentProvider,
        clientId,
        clientSecret,
        authProvider,
        okHttpClient
    )

    private val brandFitnessSessionTemplateCollectionsSummaryRequestHandler = BrandFitnessSessionTemplateCollectionsSummaryRequestHandler(
        context,
        hostUrl,
        userAgentProvider,
        clientId,
        clientSecret,
        authProvider,
        okHttpClient
    )

    /**
     * This is the interface that every builder result below is cast to before calling endpoints.
     */
    override fun getApiClass(): Class<*> {
        return FitnessSessionApiConsumer::class.java
    }

    /**
     * Fetches the page for the given token, then recurses with that page's nextToken while it is
     * non-empty, appending items in page order. For example, if the page for token A points to B
     * and B's page has no token, the result is A's items followed by B's items. Each extra page
     * adds one stack frame, and this method does not check the calling thread.
     */
    fun fetchAllBrandTemplateCollections(id: String?, locale: String?, token: String?): ArrayList<BrandTemplateCollection> {
        val brandTemplateCollections = ArrayList<BrandTemplateCollection>()
        val api = brandFitnessSessionTemplateCollectionRequestHandler
            .builder(NamingStrategy.LOWER_CASE_WITH_UNDERSCORES)
            .apply { setClient(brandFitnessSessionTemplateCollectionRequestHandler.getClient()) }
            .build() as FitnessSessionApiConsumer
        val brandTemplateCollectionPage = CallUnwrapper.unwrap(api.getBrandTemplateCollections(id, locale, token, true, true))
        brandTemplateCollections.addAll(brandTemplateCollectionPage.items())
        if (brandTemplateCollectionPage.nextToken().isNullOrEmpty().not()) {
            brandTemplateCollections.addAll(fetchAllBrandTemplateCollections(id, locale, brandTemplateCollectionPage.nextToken()))
        }
        return brandTemplateCollections
    }

    /**
     * One fixed id is answered from a bundled asset. Every other id goes to the brand template
     * endpoint, and the unwrapped response's template is returned.
     */
    fun fetchBrandFitnessSessionTemplate(id: String): BrandFitnessSessionTemplate {
        assertNotOnMainThread()

        // The sample template is read from the bundled asset instead of the API
        if (id == "underarmour:branded-fitness-session-template:F4C60D04-3166-44D6-A630-18AA1515C8DF") {
            // The asset is read fully as text and the reader is closed by use. If the read fails,
            // the failure is logged and the method still returns the result of the same call given
            // an empty string instead of throwing.
            val json = try {
                context.assets.open("sample-branded-fitness-session-template.json").bufferedReader().use {
                    it.readText()
                }
            } catch (e: Exception) {
                ErrorLogger.logException(e, "Encountered exception trying to open local plans test template")
                return com.google.gson.a().f(BrandFitnessSessionTemplate::class.java, "")

            }
            return com.google.gson.a().f(BrandFitnessSessionTemplate::class.java, json)
        }

        val api = brandFitnessSessionTemplateRequestHandler
            .builder(NamingStrategy.LOWER_CASE_WITH_UNDERSCORES)
            .apply { setClient(brandFitnessSessionTemplateRequestHandler.getClient()) }
            .build() as FitnessSessionApiConsumer
        val brandFitnessSessionTemplateResponse = CallUnwrapper.unwrap(api.getBrandFitnessSessionTemplate(id))

        return brandFitnessSessionTemplateResponse.template()
    }

    /**
     * Requests the first page with a null token. Any remaining pages are collected by
     * fetchAllBrandTemplateCollections and appended after the first page's items.
     */
    fun fetchBrandTemplateCollections(id: String?, locale: String?): ArrayList<BrandTemplateCollection> {
        assertNotOnMainThread()
        val api = brandFitnessSessionTemplateCollectionRequestHandler
            .builder(NamingStrategy.LOWER_CASE_WITH_UNDERSCORES)
            .apply { setClient(brandFitnessSessionTemplateCollectionRequestHandler.getClient()) }
            .build() as FitnessSessionApiConsumer

        val brandTemplateCollections = ArrayList<BrandTemplateCollection>()
        val brandTemplateCollectionPage = CallUnwrapper.unwrap(api.getBrandTemplateCollections(id, locale, null, true, true))
        brandTemplateCollections.addAll(brandTemplateCollectionPage.items())

        // Both null and "" stop here; only a non-empty token is passed on to the paging helper.
        if (brandTemplateCollectionPage.nextToken().isNullOrEmpty().not()) {
            brandTemplateCollections.addAll(fetchAllBrandTemplateCollections(id, locale, brandTemplateCollectionPage.nextToken()))
        }

        return brandTemplateCollections
    }

    /**
     * Only the first page (null token) is requested. If the response carries more pages, they are
     * not fetched, so the list holds just that page's items.
     */
    fun fetchBrandTemplateCollectionsSummary(id: String?, locale: String?): ArrayList<BrandTemplateCollectionSummary> {
        assertNotOnMainThread()
        val api = brandFitnessSessionTemplateCollectionsSummaryRequestHandler
            .builder(NamingStrategy.LOWER_CASE_WITH_UNDERSCORES)
            .apply { setClient(brandFitnessSessionTemplateCollectionsSummaryRequestHandler.getClient()) }
            .build() as FitnessSessionApiConsumer

        val brandCollectionSummaries = ArrayList<BrandTemplateCollectionSummary>()
        val brandTemplateCollectionSummaryResponse = CallUnwrapper.unwrap(api.getBrandTemplateCollectionsSummary(id, locale, null))
        brandCollectionSummaries.addAll(brandTemplateCollectionSummaryResponse.items())
        return brandCollectionSummaries
    }

    /**
     * Same recursive paging as fetchAllBrandTemplateCollections, but pages come from
     * fetchFitnessSessionTemplatePage. The starting token is passed through as nextToken.
     */
    fun fetchAllFitnessSessionTemplates(locale: String?, pageToken: String?): ArrayList<FitnessSessionTemplate> {
        val fitnessSessionTemplates = ArrayList<FitnessSessionTemplate>()
        val fitnessSessionTemplatePage = fitnessSessionTemplateRequestHandler.fetchFitnessSessionTemplatePage(locale, nextToken = pageToken)
        fitnessSessionTemplates.addAll(fitnessSessionTemplatePage.items())
        val nextToken = fitnessSessionTemplatePage.nextToken()
        if (nextToken.isNullOrEmpty().not()) {
            fitnessSessionTemplates.addAll(fetchAllFitnessSessionTemplates(locale, fitnessSessionTemplatePage.nextToken()))
        }
        return fitnessSessionTemplates
    }

    /**
     * Fetches one template and upserts it into the synced database. The return value then comes
     * from block, not from the fetched template. If block returns anything other than a
     * FitnessSessionTemplate, the cast throws ClassCastException.
     */
    fun refreshFitnessSessionTemplate(id: String, block: ActivityFetchRequest): FitnessSessionTemplate {
        val api = fitnessSessionTemplateRequestHandler
                .builder(NamingStrategy.LOWER_CASE_WITH_UNDERSCORES)
                .apply { setClient(fitnessSessionTemplateRequestHandler.getClient()) }
                .build() as FitnessSessionApiConsumer
        val unwrappedRequest = CallUnwrapper.unwrap(api.getFitnessSessionTemplate(id))
        val template = unwrappedRequest.template()
        FitnessSessionTemplateDatabase.getInstance(context).dao().upsert(listOf(template))
        return block.invoke() as FitnessSessionTemplate
    }

    /**
     * Returns the unsynced row for the id if one exists, otherwise the synced row, and null if
     * neither database has it. Both branches rebuild the template together with its activities.
     */
    fun getLocalFitnessSessionTemplate(id: String): FitnessSessionTemplate? {
        val unsyncedTemplate = UnsyncedFitnessSessionTemplateDatabase.getInstance(context).dao().find(id)?.let { FitnessSessionTemplate(it, it.activities())}
        return if (unsyncedTemplate == null) {
            FitnessSessionTemplateDatabase.getInstance(context).dao().find(id)?.let { FitnessSessionTemplate(it, it.activities()) }
        } else {
            unsyncedTemplate
        }
    }

    fun getMergedFitnessSessionTemplates(locale: String?): ArrayList<FitnessSessionTemplate> {
        // Unsynced templates come first; a synced template is added only if no unsynced one has its id
        val mergedTemplates = ArrayList<FitnessSessionTemplate>()
        // Rows are matched by locale() == locale. With Kotlin equality, a null locale matches only
        // rows whose locale is also null.
        mergedTemplates.addAll(UnsyncedFitnessSessionTemplateDatabase.getInstance(context).dao().getBy { it.locale() == locale })
        val syncedTemplates = FitnessSessionTemplateDatabase.getInstance(context).dao().getBy { it.locale() == locale }
        var trimmedTemplates = ArrayList<FitnessSessionTemplate>()
        for (newTemplate in syncedTemplates) {
            // Each synced template is compared by id against every unsynced one, so the cost grows
            // with the product of the two list sizes. Example: unsynced [a, b] and synced [b, c]
            // give [a, b(unsynced), c].
            val exists = mergedTemplates.firstOrNull { newTemplate.id() == it.id() }
            if (exists == null) {
                trimmedTemplates.add(newTemplate)
            }
        }
        mergedTemplates.addAll(trimmedTemplates)
        return mergedTemplates
    }

    /**
     * Collects every page first, so if fetching throws, the delete and upsert steps are never
     * reached and the synced table stays as it was. The unsynced database is not touched here.
     */
    fun refreshFitnessSessionTemplates(locale: String?, block: ActivityFetchRequest): ArrayList<FitnessSessionTemplate> {
        val fitnessSessionTemplates = ArrayList<FitnessSessionTemplate>()
        val fitnessSessionTemplatePage = fitnessSessionTemplateRequestHandler.fetchFitnessSessionTemplatePage(locale)
        fitnessSessionTemplates.addAll(fitnessSessionTemplatePage.items())
        if (fitnessSessionTemplatePage.nextToken().isNullOrEmpty().not()) {
            fitnessSessionTemplates.addAll(fetchAllFitnessSessionTemplates(locale, fitnessSessionTemplatePage.nextToken()))
        }
        val templateDao = FitnessSessionTemplateDatabase.getInstance(context).dao()
        val databaseTemplates = templateDao.getAll()
        // Every synced row is deleted one at a time before the fresh list is upserted. This means
        // templates the server no longer returns do not survive the refresh.
        for(dtemplate in  databaseTemplates) {
            templateDao.delete(dtemplate.id())
        }
        FitnessSessionTemplateDatabase.getInstance(context).dao().upsert(fitnessSessionTemplates)
        // The list returned comes from block, cast to ArrayList without a check.
        return block.invoke() as ArrayList<FitnessSessionTemplate>
    }

    fun saveUnsyncedFitnessSessionTemplate(template: FitnessSessionTemplate) {
        UnsyncedFitnessSessionTemplateDatabase.getInstance(context).dao().upsert(listOf(template))
    }

    /**
     * On success, the server's returned template is upserted into the synced database. Any
     * unsynced copy with the same id is left in place, and since local reads prefer unsynced rows
     * it stays the one they see.
     */
    fun saveFitnessSessionTemplate2(template: FitnessSessionTemplate): FitnessSessionTemplate {
        try {
            val api = fitnessSessionTemplateRequestHandler
                    .builder(NamingStrategy.LOWER_CASE_WITH_UNDERSCORES)
                    .apply { setClient(fitnessSessionTemplateRequestHandler.getClient()) }
                    .build() as FitnessSessionApiConsumer
            val unwrappedRequest = CallUnwrapper.unwrap(api.saveFitnessSessionTemplate(template.id(), FitnessSessionTemplateBody(template)))
            val savedTemplate = unwrappedRequest.template()

            FitnessSessionTemplateDatabase.getInstance(context).dao().upsert(listOf(savedTemplate))
            return savedTemplate
        } catch (e: FetchException) {
            UnsyncedFitnessSessionTemplateDatabase.getInstance(context).dao().upsert(listOf(template))
            throw e
        }
    }

    /**
     * Uses the same precedence as getLocalFitnessSession: a pending unsynced session wins over the
     * synced one with the same id.
     */
    fun findFitnessSession(id: String): FitnessSession? {
        return UnsyncedFitnessSessionDatabase.getInstance(context).dao().findWithActivities(id)
                ?: FitnessSessionDatabase.getInstance(context).dao().findWithActivities(id)
    }

    fun saveUnsyncedFitnessSession(session: FitnessSession) {
        UnsyncedFitnessSessionDatabase.getInstance(context).dao().insert(listOf(session))
    }

    /**
     * Mirrors saveFitnessSessionTemplate2. On success the server's session goes to the synced
     * database. On FetchException the caller's session is inserted into the unsynced database and
     * the exception is rethrown.
     */
    fun saveFitnessSession2(session: FitnessSession): FitnessSession {
        try {
            val api = fitnessSessionRequestHandler
                    .builder(NamingStrategy.LOWER_CASE_WITH_UNDERSCORES)
                    .apply { setClient(fitnessSessionRequestHandler.getClient()) }
                    .build() as FitnessSessionApiConsumer
            val unwrappedRequest = CallUnwrapper.unwrap(api.saveFitnessSession(session.id(), FitnessSessionBody(session)))
            val savedSession = unwrappedRequest.session()

            FitnessSessionDatabase.getInstance(context).dao().insert(listOf(savedSession))
            return savedSession
        } catch (e: FetchException) {
            UnsyncedFitnessSessionDatabase.getInstance(context).dao().insert(listOf(session))
            throw e
        }
    }

    /**
     * Hands both the remote save and the unsynced-only save to the base class's fetchWithPolicy
     * along with the given policy. The result is cast to FitnessSession.
     */
    fun executeSynchronously(session: FitnessSession, policy: CachePolicy): FitnessSession {
        assertNotOnMainThread()
        return fetchWithPolicy(
            policy,
            { saveFitnessSession2(session) },
            { saveUnsyncedFitnessSession(session) }
        ) as FitnessSession
    }

    /**
     * Stores the fetched session in the synced database, then returns what block produces, cast to
     * FitnessSession.
     */
    fun fetchFitnessSession(id: String, block: ActivityFetchRequest): FitnessSession {
        val api = fitnessSessionRequestHandler
            .builder(NamingStrategy.LOWER_CASE_WITH_UNDERSCORES)
            .apply { setClient(fitnessSessionRequestHandler.getClient()) }
            .build() as FitnessSessionApiConsumer
        val fitnessSessionResponse = CallUnwrapper.unwrap(api.getFitnessSession(id))

        val session = fitnessSessionResponse.session()
        FitnessSessionDatabase.getInstance(context).dao().insert(listOf(session))

        return block.invoke() as FitnessSession
    }

    /**
     * Same flow as fetchFitnessSession, but the session is looked up by its context id instead of
     * its own id.
     */
    fun fetchFitnessSessionByContextId(contextId: String, block: ActivityFetchRequest): FitnessSession {
        val api = fitnessSessionRequestHandler
            .builder(NamingStrategy.LOWER_CASE_WITH_UNDERSCORES)
            .apply { setClient(fitnessSessionRequestHandler.getClient()) }
            .build() as FitnessSessionApiConsumer
        val fitnessSessionResponse = CallUnwrapper.unwrap(api.getFitnessSessionByContextId(contextId))

        val session = fitnessSessionResponse.session()
        FitnessSessionDatabase.getInstance(context).dao().insert(listOf(session))

        return block.invoke() as FitnessSession
    }

    /**
     * The return type is inferred as FitnessSession?. It is null only when neither database has a
     * row for the id.
     */
    fun getLocalFitnessSession(id: String) = UnsyncedFitnessSessionDatabase.getInstance(context).dao().find(id)?.let { FitnessSession(it, it.activities())}
            ?: FitnessSessionDatabase.getInstance(context).dao().find(id)?.let { FitnessSession(it, it.activities()) }

    /**
     * Uses execute rather than unwrap, so a non-successful response is only logged and no
     * exception is raised. Local copies are not removed here; deleteLocalFitnessSession does that.
     */
    fun deleteFitnessSession2(id: String) {
        val api = fitnessSessionRequestHandler
            .builder(NamingStrategy.LOWER_CASE_WITH_UNDERSCORES)
            .apply { setClient(fitnessSessionRequestHandler.getClient()) }
            .build() as FitnessSessionApiConsumer
        val response = CallUnwrapper.execute(api.deleteFitnessSession(id))
        if (response.isSuccessful.not()) {
            ErrorLogger.logError("Ran into an issue trying to delete a fitness session: $id")
        }
    }

    /**
     * Clears the id from both databases, so neither find method returns the session afterwards.
     */
    fun deleteLocalFitnessSession(id: String) {
        FitnessSessionDatabase.getInstance(context).dao().delete(id)
        UnsyncedFitnessSessionDatabase.getInstance(context).dao().delete(id)
    }

    fun getActivitiesRequestHandler() = activitiesRequestHandler

    fun getMuscleGroupRequestHandler() = muscleGroupRequestHandler

    /**
     * Same behaviour as deleteFitnessSession2, applied to the template endpoint; a failed response
     * is only logged.
     */
    fun deleteFitnessSessionTemplate2(id: String) {
        val api = fitnessSessionTemplateRequestHandler
                .builder(NamingStrategy.LOWER_CASE_WITH_UNDERSCORES)
                .apply { setClient(fitnessSessionTemplateRequestHandler.getClient()) }
                .build() as FitnessSessionApiConsumer
        val response = CallUnwrapper.execute(api.deleteFitnessSessionTemplate(id))
        if (response.isSuccessful.not()) {
            ErrorLogger.logError("Ran into an issue trying to delete a fitness session: $id")
        }
    }

    /**
     * Clears the id from both template databases, so getLocalFitnessSessionTemplate and the merged
     * list no longer include it.
     */
    fun deleteLocalFitnessSessionTemplate(id: String) {
        FitnessSessionTemplateDatabase.getInstance(context).dao().delete(id)
        UnsyncedFitnessSessionTemplateDatabase.getInstance(context).dao().delete(id)
    }

    @Synchronized
    fun saveActivities(db: FitnessSessionActivityDatabase, response: FitnessSessionActivityList) {
        if (!db.isOpen) {
            return
        }
        db.dao().insert(response.items().map { FitnessSessionActivityEntry(it) })
    }
}
