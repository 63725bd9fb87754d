/*
 * Serves as a zero-argument factory whose result is chosen by a byte kind, and the companion holds
 * one shared instance for each kind from 0 to 29. Kinds 0 to 4, 6 and 10 to 13 pass a composition
 * local's name to CompositionLocalErrors.noLocalProvidedFor. The other kinds return a fixed null,
 * true or false, build a new object, or read values through the application context. Nothing is
 * cached: each invoke runs its branch again, so callers that need a single executor, handler or
 * HTTP client must keep the first result.
 */
package unnamed

import android.graphics.PathMeasure
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.Settings
import com.milenex.android2.R
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.text.Charsets
import okhttp3.OkHttpClient

class NodeConstructor(val kind: Byte) : () -> Any? {
    override operator fun invoke(): Any? {
        // Any kind outside 0..28, including negative bytes, falls through to the default
        // SharedPreferences of the application context.
        return when (kind.toInt()) {
            0 -> CompositionLocalErrors.noLocalProvidedFor("LocalFontLoader")
            1 -> CompositionLocalErrors.noLocalProvidedFor("LocalGraphicsContext")
            2 -> CompositionLocalErrors.noLocalProvidedFor("LocalHapticFeedback")
            3 -> CompositionLocalErrors.noLocalProvidedFor("LocalInputManager")
            4 -> CompositionLocalErrors.noLocalProvidedFor("LocalLayoutDirection")
            5 -> null
            6 -> CompositionLocalErrors.noLocalProvidedFor("LocalProvidableLocaleList")
            7 -> false
            8, 9 -> null
            10 -> CompositionLocalErrors.noLocalProvidedFor("LocalTextToolbar")
            11 -> CompositionLocalErrors.noLocalProvidedFor("LocalUriHandler")
            12 -> CompositionLocalErrors.noLocalProvidedFor("LocalViewConfiguration")
            13 -> CompositionLocalErrors.noLocalProvidedFor("LocalWindowInfo")
            14 -> Executors.newSingleThreadExecutor(ThreadFactoryImpl(0.toByte()))
            15 -> Handler(Looper.getMainLooper())
            16 -> true
            17 -> false
            // Builds a new OkHttpClient with default settings on every call, and each such client
            // has its own connection pool and dispatcher.
            18 -> OkHttpClient()
            19 -> null
            20 -> false
            21 -> RetryPolicy(3)
            22 -> null
            23 -> {
                // Reads the bundled OM SDK script as UTF-8 text
                val stream = NimbusApplicationHolder.applicationContext().resources
                    .openRawResource(R.raw.nimbus_omsdk_v1)
                val source = SourceFactory.source(stream)
                // writeAll drains the whole raw resource into the buffer before it is decoded, and
                // use closes the buffered source afterwards even if reading throws.
                BufferedByteSource(source).use { buffered ->
                    buffered.buffer.writeAll(source)
                    buffered.buffer.readUtf8()
                }
            }
            24 -> InstanceIdStore()
            25 -> null
            26 -> PathMeasureWrapper(PathMeasure())
            27 -> null
            // Returns the stored instance id if there is one. Otherwise it builds a name-based
            // UUID from the device's android_id setting, so the same android_id always gives the
            // same UUID, and saves it with apply, which writes asynchronously. If android_id
            // cannot be read, a random UUID is saved in its place. If any preferences access
            // throws, the outer random UUID is returned without being saved. Both getOrDefault
            // fallbacks build their random UUID eagerly, but each is used only when its guarded
            // block threw.
            28 -> {
                NimbusPreferences.preferences()
                runCatching {
                    NimbusPreferences.preferences().getString("Nimbus-Instance-Id", null) ?: run {
                        val context = NimbusApplicationHolder.applicationContext()
                        val id = runCatching {
                            UUID.nameUUIDFromBytes(
                                Settings.Secure.getString(
                                    context.contentResolver,
                                    "android_id"
                                ).toByteArray(Charsets.UTF_8)
                            )
                                .toString()
                        }.getOrDefault(UUID.randomUUID().toString())
                        NimbusPreferences.preferences()
                            .edit().putString("Nimbus-Instance-Id", id).apply()
                        id
                    }
                }.getOrDefault(UUID.randomUUID().toString())
            }
            else -> PreferenceManager.getDefaultSharedPreferences(NimbusApplicationHolder.applicationContext())
        }
    }

    /**
     * Each constant wraps a distinct kind. The UNSET_LOCAL names label kinds whose branch returns
     * null, and the FALSE_DEFAULT names label kinds whose branch returns false.
     */
    companion object {
        val LOCAL_FONT_LOADER = NodeConstructor(0.toByte())
        val LOCAL_GRAPHICS_CONTEXT = NodeConstructor(1.toByte())
        val LOCAL_HAPTIC_FEEDBACK = NodeConstructor(2.toByte())
        val LOCAL_INPUT_MANAGER = NodeConstructor(3.toByte())
        val LOCAL_LAYOUT_DIRECTION = NodeConstructor(4.toByte())
        val UNSET_LOCAL_A = NodeConstructor(5.toByte())
        val LOCAL_PROVIDABLE_LOCALE_LIST = NodeConstructor(6.toByte())
        val FALSE_DEFAULT = NodeConstructor(7.toByte())
        val UNSET_LOCAL_B = NodeConstructor(8.toByte())
        val UNSET_LOCAL_C = NodeConstructor(9.toByte())
        val LOCAL_TEXT_TOOLBAR = NodeConstructor(10.toByte())
        val LOCAL_URI_HANDLER = NodeConstructor(11.toByte())
        val LOCAL_VIEW_CONFIGURATION = NodeConstructor(12.toByte())
        val LOCAL_WINDOW_INFO = NodeConstructor(13.toByte())
        val SINGLE_THREAD_EXECUTOR = NodeConstructor(14.toByte())
        val MAIN_HANDLER = NodeConstructor(15.toByte())
        val TRUE_DEFAULT = NodeConstructor(16.toByte())
        val FALSE_DEFAULT_A = NodeConstructor(17.toByte())
        val OK_HTTP_CLIENT = NodeConstructor(18.toByte())
        val UNSET_LOCAL_D = NodeConstructor(19.toByte())
        val FALSE_DEFAULT_B = NodeConstructor(20.toByte())
        val DEFAULT_RETRY_POLICY = NodeConstructor(21.toByte())
        val UNSET_LOCAL_E = NodeConstructor(22.toByte())
        val OMSDK_SCRIPT_SOURCE = NodeConstructor(23.toByte())
        val INSTANCE_ID_STORE = NodeConstructor(24.toByte())
        val UNSET_LOCAL_F = NodeConstructor(25.toByte())
        val PATH_MEASURE_HOLDER = NodeConstructor(26.toByte())
        val UNSET_LOCAL_G = NodeConstructor(27.toByte())
        val INSTANCE_ID_PROVIDER = NodeConstructor(28.toByte())
        val SHARED_PREFERENCES_DEFAULT = NodeConstructor(29.toByte())
    }
}
