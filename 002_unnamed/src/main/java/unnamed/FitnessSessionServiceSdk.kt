package unnamed

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import io.uacf.fitnesssession.internal.requesthandler.FitnessSessionApiConsumer
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplate
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate
import java.io.IOException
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

    private val api: FitnessSessionApiConsumer = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        // A segment tree is read in its wire shape, whose children keep their kinds.
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().registerTypeAdapter(TemplateSegmentGroup::class.java,
            JsonDeserializer { json, _, context -> TemplateSegmentGroup(context.deserialize<TemplateSegmentTypeTO>(json, TemplateSegmentTypeTO::class.java)) }
        ).create()))
        .build()
        .create(FitnessSessionApiConsumer::class.java)

    private val templates = HashMap<String, UacfFitnessSessionTemplate>()

    open fun getFitnessSessionTemplate(id: String, cachePolicy: CachePolicy): UacfFitnessSessionTemplate? {
        val cached = synchronized(templates) { templates[id] }
        return when (cachePolicy) {
            CachePolicy.CACHE_ONLY, CachePolicy.CACHE_ONLY_IGNORE_MAX_AGE -> cached
            CachePolicy.NETWORK_ONLY -> fetchTemplate(id)
            CachePolicy.CACHE_ELSE_NETWORK -> cached ?: fetchTemplate(id)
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
        return response.body()?.let { UacfBrandFitnessSessionTemplate(it) }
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
}
