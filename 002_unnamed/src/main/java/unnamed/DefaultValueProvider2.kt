/*
 * Supplies default values on demand: each instance's kind byte selects one branch of invoke, and
 * the companion keeps one shared zero-argument instance per kind. Constant kinds return the same
 * null, 0.0f, false or Unit every time. The other kinds build a fresh object on every call, such
 * as a new UUID string, a new direct buffer or a new cache-backed data source factory. Any kind
 * without a branch returns DefaultValues.FALLBACK.
 */
package unnamed

import android.webkit.WebSettings
import java.io.File
import java.nio.ByteBuffer
import java.util.UUID
import kotlin.jvm.internal.Lambda

class DefaultValueProvider2(
    arity: Int,
    @JvmField val kind: Byte,
) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // Needs NimbusApplicationHolder to already hold the application, because the platform
            // user agent is read through that context.
            USER_AGENT -> WebSettings.getDefaultUserAgent(NimbusApplicationHolder.application())
            NULL_ONE, NULL_TWO -> null
            ZERO_FLOAT_A, ZERO_FLOAT_B -> 0.0f
            FALSE_VALUE -> false
            // Any failure while checking the feature counts as unsupported
            WEB_MESSAGE_SUPPORT -> runCatching { WebFeatures.isSupported("WEB_MESSAGE_LISTENER") }.getOrDefault(false)
            // Each call allocates a separate 1024-byte direct buffer outside the Java heap.
            DIRECT_BUFFER -> ByteBuffer.allocateDirect(1024)
            RANDOM_UUID -> UUID.randomUUID().toString()
            // Assembles a new factory from an upstream factory, an HTTP factory carrying the
            // current referer, and a VideoCache. The cache lives in a fixed subfolder of the app
            // cache directory, so every instance built here points at the same files.
            CACHE_CONFIG -> DataSourceFactory().apply {
                upstreamDataSourceFactory = UpstreamFactory(6.toByte())
                httpDataSourceFactory = HttpFactory(13.toByte()).apply {
                    referer = NimbusActivityTracker.referer()
                }
                cache = VideoCache(
                    File(NimbusApplicationHolder.application().cacheDir, "nimbus-vast-cache"),
                    VideoCacheEvictor(),
                    CacheDatabaseHelper(
                        NimbusApplicationHolder.application().applicationContext,
                        "exoplayer_internal.db",
                        null,
                        1,
                        1.toByte(),
                    ),
                )
                cacheFlags = 2
            }
            SESSION_SOURCE -> {
                // Reading value forces the lazy cache factory on first use. The cast throws
                // ClassCastException if it yields anything other than a DataSourceFactory.
                PreloadSourceFactory(
                    VideoPreloadCache.lazyCacheFactory.value as DataSourceFactory,
                    PreloadExtractors(),
                )
            }
            UNIT_VALUE -> Unit
            else -> DefaultValues.FALLBACK
        }
    }

    companion object {
        private const val USER_AGENT = 0.toByte()
        private const val NULL_ONE = 1.toByte()
        private const val NULL_TWO = 2.toByte()
        private const val ZERO_FLOAT_A = 3.toByte()
        private const val ZERO_FLOAT_B = 4.toByte()
        private const val FALSE_VALUE = 5.toByte()
        private const val WEB_MESSAGE_SUPPORT = 6.toByte()
        private const val DIRECT_BUFFER = 7.toByte()
        private const val RANDOM_UUID = 8.toByte()
        private const val CACHE_CONFIG = 9.toByte()
        private const val SESSION_SOURCE = 10.toByte()
        private const val UNIT_VALUE = 11.toByte()
        private const val RESERVED = 12.toByte()

        @JvmField
        val userAgent = DefaultValueProvider2(0, USER_AGENT)

        @JvmField
        val firstNull = DefaultValueProvider2(0, NULL_ONE)

        @JvmField
        val secondNull = DefaultValueProvider2(0, NULL_TWO)

        @JvmField
        val firstZero = DefaultValueProvider2(0, ZERO_FLOAT_A)

        @JvmField
        val secondZero = DefaultValueProvider2(0, ZERO_FLOAT_B)

        @JvmField
        val falseValue = DefaultValueProvider2(0, FALSE_VALUE)

        @JvmField
        val webMessageSupport = DefaultValueProvider2(0, WEB_MESSAGE_SUPPORT)

        @JvmField
        val directBuffer = DefaultValueProvider2(0, DIRECT_BUFFER)

        @JvmField
        val randomUuid = DefaultValueProvider2(0, RANDOM_UUID)

        @JvmField
        val cacheConfig = DefaultValueProvider2(0, CACHE_CONFIG)

        @JvmField
        val sessionSource = DefaultValueProvider2(0, SESSION_SOURCE)

        @JvmField
        val unitValue = DefaultValueProvider2(0, UNIT_VALUE)

        /**
         * Kind 12 has no branch in invoke, so this instance returns DefaultValues.FALLBACK.
         */
        @JvmField
        val reserved = DefaultValueProvider2(0, RESERVED)
    }

}
