/*
 * Fetches the rollout variants assigned to this app and device, or to the signed-in domain user,
 * and keeps the raw JSON answer in private shared preferences. Variant lookups are answered from
 * the last list read. initialize stores one RolloutsVariantSdk in a volatile companion field, and
 * newVariantSdk returns that instance, so initialize must run before the first newVariantSdk call.
 * The SDK loads the kept list when it is constructed, and refresh replaces the list first in
 * memory and then in preferences.
 */
package unnamed

import android.content.Context
import com.fennora.identity.sdk.model.UacfUserAccountDomain
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.uacf.core.api.UacfApiEnvironmentProvider
import io.uacf.core.auth.UacfAuthProvider
import io.uacf.core.interfaces.UacfClientEventsCallback
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The rollouts SDK's entry: initialize keeps the app's settings (done once at start, by UacfSdkConfig), and
 * newVariantSdk hands out the SDK over them. The variants are those the rollouts service assigns to the
 * signed-in user of the account domain (Scope.DOMAIN) or to this device; they are kept on the device, so the
 * last ones fetched are read until the next refresh (the sync's RolloutsOp, the dev tool).
 */
class VariantSdkFactory {
    enum class Scope { DOMAIN, DEVICE }

    /**
     * This returns the instance from the latest initialize, so calls made after the same
     * initialize share one SDK.
     */
    fun newVariantSdk(): UacfVariantSdk =
        sdk ?: throw IllegalStateException("VariantSdkFactory.initialize was not called")

    companion object {
        @Volatile
        private var sdk: RolloutsVariantSdk? = null

        @JvmStatic
        fun initialize(context: Context, appId: String, deviceIdProvider: DeviceIdProvider, authProvider: UacfAuthProvider,
                       domain: UacfUserAccountDomain, environment: UacfApiEnvironmentProvider, eventsCallback: UacfClientEventsCallback,
                       okHttpClient: OkHttpClient, scope: Scope) {
            // The SDK keeps the application context rather than the context passed in, so it holds
            // no Activity.
            sdk = RolloutsVariantSdk(context.applicationContext, appId, deviceIdProvider, authProvider, domain, environment, okHttpClient, scope)
        }
    }
}

/** The variant SDK: reads the kept assignments and fetches them again (GET {rollouts}v1/variants). */
internal class RolloutsVariantSdk(
    context: Context,
    private val appId: String,
    private val deviceIdProvider: DeviceIdProvider,
    private val authProvider: UacfAuthProvider,
    private val domain: UacfUserAccountDomain,
    private val environment: UacfApiEnvironmentProvider,
    private val okHttpClient: OkHttpClient,
    private val scope: VariantSdkFactory.Scope
) : UacfVariantSdk, VariantRefresher {
    private val prefs = context.getSharedPreferences("uacf_rollouts_variants", Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * This is read from preferences once, at construction, and a missing key gives an empty list.
     * It is volatile so that a list set by refresh on an IO thread is seen by readers on other
     * threads.
     */
    @Volatile
    private var variants: List<Variant> = read(prefs.getString(KEY_VARIANTS, null))

    /**
     * Returns the first variant whose rollout name matches, or null when none is kept.
     */
    override fun variant(rolloutName: String): VariantInfo? = variants.firstOrNull { it.rolloutName == rolloutName }

    override fun allVariants(): List<VariantInfo> = variants

    override suspend fun refresh() = withContext(Dispatchers.IO) {
        // The path is appended to baseUrl with no separator. toHttpUrl throws
        // IllegalArgumentException if the joined string is not a valid http or https URL.
        val url = "${environment.get().baseUrl}v1/variants".toHttpUrl().newBuilder()
            .addQueryParameter("app_id", appId)
            .addQueryParameter("device_id", deviceIdProvider.deviceId())
            .apply {
                val userId = authProvider.domainUserId
                // The user is added only for DOMAIN scope with a valid session and a non-null user
                // id. Otherwise the query names the app and the device alone.
                if (scope == VariantSdkFactory.Scope.DOMAIN && authProvider.isValidLoginSession() && userId != null) {
                    addQueryParameter("domain", domain.name).addQueryParameter("domain_user_id", userId)
                }
            }.build()
        val request = Request.Builder().url(url).apply {
            val token = authProvider.accessToken
            // A null or empty token sends the request without an Authorization header.
            if (!token.isNullOrEmpty()) header("Authorization", "Bearer $token")
        }.build()
        // execute blocks, so refresh runs on Dispatchers.IO, and use closes the response. A
        // non-2xx status throws IOException before anything is replaced, so the kept variants
        // stay.
        val body = okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Rollouts service answered ${response.code}")
            response.body?.string()
        }
        // If the body is malformed, read throws here, and neither memory nor preferences change. A
        // null body empties the list.
        variants = read(body)
        prefs.edit().putString(KEY_VARIANTS, body).apply()
    }

    /**
     * Null JSON, or a JSON null or missing variants array, gives an empty list.
     */
    private fun read(json: String?): List<Variant> =
        json?.let { gson.fromJson(it, VariantList::class.java)?.variants }.orEmpty()

    private class VariantList(val variants: List<Variant>?)

    /**
     * Gson sets these fields by reflection from the keys named in SerializedName.
     */
    private class Variant(
        @SerializedName("name") val rolloutName: String,
        @SerializedName("value") val variantValue: String?,
        @SerializedName("version") val rolloutVersion: Int,
        @SerializedName("index") val variantIndex: Int,
        @SerializedName("track_event") val track: Boolean
    ) : VariantInfo {
        override fun name() = rolloutName
        override fun value() = variantValue
        override fun version() = rolloutVersion
        override fun index() = variantIndex
        override fun trackEvent() = track
    }

    companion object {
        /**
         * The preferences key that holds the raw response JSON.
         */
        private const val KEY_VARIANTS = "variants"
    }
}
