package unnamed

import android.util.Log
import kotlin.reflect.KClass

/**
 * The studio's debug log, tagged with the class that writes.
 */
object StudioLog {
    @JvmStatic
    fun log(source: KClass<*>, message: String) {
        Log.d(source.java.simpleName, message)
    }
}
