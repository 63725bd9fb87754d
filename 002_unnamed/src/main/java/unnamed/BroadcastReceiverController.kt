/*
 * Reuses two untyped slots, primaryRef and secondaryRef, for unrelated roles, and each method
 * casts them to the type its role expects, so a method works only on an instance built with the
 * matching constructor. A Context plus a Class feeds build; a host feeds register and unregister,
 * which keep at most one TaskBroadcastReceiver in primaryRef; a byte other than 3 feeds range; a
 * Context alone feeds wrapMenuItem's cache. Subclasses supply the intent filter, range stepping
 * and lifecycle callbacks.
 */
package unnamed

import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.view.MenuItem
import java.io.File

abstract class BroadcastReceiverController : Dimensional {
    // Holds the data class, the host, the segment range or the menu item cache, depending on the constructor
    @JvmField
    var secondaryRef: Any? = null

    // Holds the context, the registered receiver or the text, depending on the constructor
    @JvmField
    var primaryRef: Any? = null

    constructor(context: Context) {
        primaryRef = context
    }

    constructor(context: Context, dataClass: Class<*>) {
        primaryRef = context
        secondaryRef = dataClass
    }

    constructor(host: androidx.appcompat.app.b) {
        secondaryRef = host
    }

    /**
     * Kind 3 stores a list seeded with one DefaultEntry; any other kind stores the two-slot
     * IntArray that range overwrites.
     */
    constructor(kind: Byte) {
        when (kind.toInt()) {
            3 -> {
                val list = ArrayList<Any?>()
                secondaryRef = list
                list.add(DefaultEntry())
            }
            else -> secondaryRef = IntArray(2)
        }
    }

    /**
     * Needs the Context-and-Class constructor; asks the registry for File-to-dataClass and
     * Uri-to-dataClass loaders and hands both to UriFileLoader.
     */
    override fun build(registry: LoaderRegistry): DataLoader {
        val context = primaryRef as Context
        val dataClass = secondaryRef as Class<*>
        return UriFileLoader(
            context,
            registry.build(File::class.java, dataClass),
            registry.build(Uri::class.java, dataClass),
            dataClass
        )
    }

    abstract fun onStart()

    fun unregister() {
        (primaryRef as TaskBroadcastReceiver?)?.let {
            try {
                (secondaryRef as androidx.appcompat.app.b).k.unregisterReceiver(it)
            } catch (e: IllegalArgumentException) {
                // Already unregistered, ignore
            }
            // Cleared so a second unregister does nothing and the next register builds a fresh
            // receiver.
            primaryRef = null
        }
    }

    abstract fun createIntentFilter(): IntentFilter

    abstract fun nextRange(position: Int): IntArray?

    abstract fun value(): Int

    /**
     * Only CompatMenuItem items are wrapped, through a cache made on first use and checked before
     * a new wrapper is built; anything else, including null, comes back unchanged.
     */
    fun wrapMenuItem(item: MenuItem?): MenuItem? {
        if (item is CompatMenuItem) {
            var cache = secondaryRef as SimpleMap<Any?, Any?>?
            if (cache == null) {
                cache = SimpleMap(0)
                secondaryRef = cache
            }
            var wrapped = cache.get(item) as MenuItem?
            if (wrapped == null) {
                wrapped = WrappedMenuItem(primaryRef as Context, item)
                (secondaryRef as SimpleMap<Any?, Any?>).put(item, wrapped)
            }
            return wrapped
        }
        return item
    }

    /**
     * Returns the same shared array on every call, so callers must read it before the next call;
     * range(2, 5) gives [2, 5], while range(3, 3) or range(-1, 4) give null.
     */
    fun range(start: Int, end: Int): IntArray? {
        if (start >= 0 && end >= 0 && start != end) {
            val segment = secondaryRef as IntArray
            segment[0] = start
            segment[1] = end
            return segment
        }
        return null
    }

    fun getText(): String {
        val text = primaryRef as String?
        if (text != null) {
            return text
        }
        throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
    }

    abstract fun onStop()

    abstract fun onPause()

    abstract fun previousRange(position: Int): IntArray?

    abstract fun handle(payload: Payload)

    abstract fun onResume()

    fun register() {
        unregister() // ensure no double-registration

        val intentFilter = createIntentFilter()
        // With no actions nothing is registered, and primaryRef stays null after the unregister
        // above.
        if (intentFilter.countActions() == 0) {
            return
        }

        val currentReceiver = primaryRef as TaskBroadcastReceiver?
            ?: TaskBroadcastReceiver(0, this).also { primaryRef = it }
        (secondaryRef as androidx.appcompat.app.b).k.registerReceiver(currentReceiver, intentFilter)
    }

    abstract fun onRelease()

    abstract fun onDetach()

    companion object {
        @JvmStatic
        fun progressFraction(value: Int, start: Int, length: Int): Float =
            ComposerSetters.clamp((value - start).toFloat() / length, 0f, 1f)
    }
}
