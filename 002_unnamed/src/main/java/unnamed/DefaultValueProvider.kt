/*
 * Supplies zero-argument default values, one shared instance per kind from 0 to 29. invoke
 * switches on kind: some kinds return constants, some build a new object on every call, such as
 * UUIDs, handlers, HTTP clients and the UI dispatcher, and some pass a composition local's name to
 * a helper.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import java.util.UUID
import kotlin.jvm.internal.Lambda
import okhttp3.OkHttpClient

/**
 * The arity is passed to Lambda, and every companion instance uses 0.
 */
class DefaultValueProvider(arity: Int, @JvmField val kind: Byte) : Lambda<Any?>(arity), Function0<Any?> {

    /**
     * Kind 29 and any unlisted kind fall to the else branch of invoke.
     */
    companion object {
        @JvmField val RANDOM_NUMBER = DefaultValueProvider(0, 0)
        @JvmField val LOCAL_CONFIGURATION = DefaultValueProvider(0, 1)
        @JvmField val LOCAL_CONTEXT = DefaultValueProvider(0, 2)
        @JvmField val LOCAL_IMAGE_VECTOR_CACHE = DefaultValueProvider(0, 3)
        @JvmField val LOCAL_RESOURCE_ID_CACHE = DefaultValueProvider(0, 4)
        @JvmField val LOCAL_VIEW = DefaultValueProvider(0, 5)
        @JvmField val RANDOM_UUID = DefaultValueProvider(0, 6)
        @JvmField val LOCAL_VALUE = DefaultValueProvider(0, 7)
        @JvmField val FALSE_VALUE = DefaultValueProvider(0, 8)
        @JvmField val DEFAULT_TEST_TAG = DefaultValueProvider(0, 9)
        @JvmField val SECOND_RANDOM_UUID = DefaultValueProvider(0, 10)
        @JvmField val MAIN_DISPATCHER_CONTEXT = DefaultValueProvider(0, 11)
        @JvmField val NO_OP = DefaultValueProvider(0, 12)
        @JvmField val SECOND_NO_OP = DefaultValueProvider(0, 13)
        @JvmField val THIRD_NO_OP = DefaultValueProvider(0, 14)
        @JvmField val MAIN_HANDLER = DefaultValueProvider(0, 15)
        @JvmField val NULL_VALUE = DefaultValueProvider(0, 16)
        @JvmField val SECOND_FALSE_VALUE = DefaultValueProvider(0, 17)
        @JvmField val HTTP_CLIENT = DefaultValueProvider(0, 18)
        @JvmField val VALUE_BOX = DefaultValueProvider(0, 19)
        @JvmField val SECOND_NULL_VALUE = DefaultValueProvider(0, 20)
        @JvmField val THIRD_NULL_VALUE = DefaultValueProvider(0, 21)
        @JvmField val LOCAL_AUTOFILL_MANAGER = DefaultValueProvider(0, 22)
        @JvmField val LOCAL_AUTOFILL_TREE = DefaultValueProvider(0, 23)
        @JvmField val LOCAL_CLIPBOARD = DefaultValueProvider(0, 24)
        @JvmField val LOCAL_CLIPBOARD_MANAGER = DefaultValueProvider(0, 25)
        @JvmField val TRUE_VALUE = DefaultValueProvider(0, 26)
        @JvmField val LOCAL_DENSITY = DefaultValueProvider(0, 27)
        @JvmField val LOCAL_FOCUS_MANAGER = DefaultValueProvider(0, 28)
        @JvmField val LOCAL_FONT_FAMILY_RESOLVER = DefaultValueProvider(0, 29)
    }

    override fun invoke(): Any? = when (kind) {
        // nextInt(2147418112) yields 0 to 2147418111, and adding 65536 gives 65536 to 2147483647,
        // so the sum never overflows Int.
        0.toByte() -> RandomProvider.defaultRandom.nextInt(2147418112) + 65536
        // Kinds 1 to 5 pass the composition local's name to the helper.
        1.toByte() -> AndroidCompositionLocals_androidKt.a("LocalConfiguration")
        2.toByte() -> AndroidCompositionLocals_androidKt.a("LocalContext")
        3.toByte() -> AndroidCompositionLocals_androidKt.a("LocalImageVectorCache")
        4.toByte() -> AndroidCompositionLocals_androidKt.a("LocalResourceIdCache")
        5.toByte() -> AndroidCompositionLocals_androidKt.a("LocalView")
        // A new random UUID on every call. Kind 10 behaves the same way.
        6.toByte() -> UUID.randomUUID()
        7.toByte() -> DefaultLocalValue(1)
        8.toByte() -> false
        9.toByte() -> "DEFAULT_TEST_TAG"
        10.toByte() -> UUID.randomUUID()
        // Returns a fresh coroutine context on every call, built from a main-looper choreographer
        // and handler.
        11.toByte() -> {
            // Off the main thread the choreographer has to be fetched on the main dispatcher
            val choreographer: Choreographer = if (Looper.myLooper() == Looper.getMainLooper()) {
                Choreographer.getInstance()
            } else {
                // Blocks the current thread until the block has run on the main dispatcher and
                // returned the choreographer.
                CoroutineRunner.runBlockingOn(MainDispatcherHolder.dispatcher, SuspendBlock(2, null, 0)) as Choreographer
            }
            // An async handler's messages are not held back by synchronization barriers on the
            // main looper.
            val handler = Handler.createAsync(Looper.getMainLooper())
            val dispatcher = UiDispatcher(choreographer, handler)
            // The resulting context carries both the dispatcher and its frame clock.
            dispatcher.plus(dispatcher.frameClock)
        }
        12.toByte() -> Unit
        13.toByte() -> Unit
        14.toByte() -> Unit
        15.toByte() -> {
            // Creates a new main-looper handler on each call, rather than sharing one.
            val handler = Handler(Looper.getMainLooper())
            handler
        }
        16.toByte() -> null
        17.toByte() -> false
        // Creates a new client on every call, each with its own connection pool and dispatcher.
        18.toByte() -> OkHttpClient()
        19.toByte() -> ValueBox(2)
        20.toByte() -> null
        21.toByte() -> null
        // Kinds 22 to 25 and 27 to 29 pass the missing local's name to missingLocal.
        22.toByte() -> LocalDefaults.missingLocal("LocalAutofillManager")
        23.toByte() -> LocalDefaults.missingLocal("LocalAutofillTree")
        24.toByte() -> LocalDefaults.missingLocal("LocalClipboard")
        25.toByte() -> LocalDefaults.missingLocal("LocalClipboardManager")
        26.toByte() -> true
        27.toByte() -> LocalDefaults.missingLocal("LocalDensity")
        28.toByte() -> LocalDefaults.missingLocal("LocalFocusManager")
        else -> LocalDefaults.missingLocal("LocalFontFamilyResolver")
    }
}
