/*
 * Acts as several unrelated helpers that share one object, and each method assumes one particular
 * slot layout by casting the fields it reads. The PageValidator constructor and the default byte
 * variant put a view Intent in state, and commit() fills that Intent with extras and pairs it with
 * ActivityOptions. The two disk-cache constructors turn the object into an editor: file() and
 * getFile() mark the slots that were written, and complete() or abort() hand the editor back to
 * the cache. Other layouts serve Firebase auto-init lookup, a Glide registry build that refuses
 * re-entry, reference counting under a ReentrantLock, and a serial task queue in which flag marks
 * a task in flight. A method called on the wrong layout fails at its first cast.
 */
package unnamed

import android.app.ActivityOptions
import android.content.Intent
import android.content.pm.PackageManager
import android.opengl.Matrix
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Trace
import android.text.TextUtils
import android.util.SparseIntArray
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock

// The four fields are shared slots whose meaning depends on the constructor used.
class CustomTabsIntentBuilder : ValueSupplier {

    @JvmField
    var state: Any? = null

    @JvmField
    var payload: Any? = null

    /**
     * The meaning of flag depends on the layout. It is the instant-apps value in commit(), the
     * closed marker for a DiskCache editor, the resolved marker for auto-init, the re-entry guard
     * in get(), the changed marker in the count methods, and the busy marker in the task queue.
     */
    @JvmField
    var flag: Boolean = false

    @JvmField
    var extra: Any? = null

    /**
     * Constructor using a [PageValidator].
     *
     * @param pageValidator A [PageValidator] object associated with the session. Can be
     * `null`, which creates a [CustomTabsIntentBuilder] without a session.
     */
    constructor(pageValidator: PageValidator?) {
        // Only this path can attach a session binder. Without a validator, commit() adds a null
        // binder so that the session extra is always present.
        val intent = Intent(Intent.ACTION_VIEW)
        state = intent
        payload = ColorSchemeParamsBuilder(26)
        flag = true
        if (pageValidator != null) {
            // Ties the intent to the package of the validator's context.
            intent.setPackage(pageValidator.context.packageName)
            val b = Bundle()
            b.putBinder("android.support.customtabs.extra.SESSION", pageValidator.callback)
            intent.putExtras(b)
        }
    }

    /**
     * In the DiskCache editor layout, payload holds one written-marker per file index. There are
     * two here, and file() sets them.
     */
    constructor(cache: DiskCache, entry: DiskCacheEntry) {
        extra = cache
        state = entry
        payload = BooleanArray(2)
    }

    constructor(cache: FileDiskCache, entry: FileDiskCacheEntry) {
        extra = cache
        state = entry
        // A readable entry gets no marker array. Otherwise the array has size 1 when
        // cache.valuePresent is set, and size 0 when it is not.
        payload = if (entry.readable) null else BooleanArray(if (cache.valuePresent) 1 else 0)
    }

    constructor(variant: Byte) {
        // Any byte other than 4, 5, 6 or 11 gets the same Intent layout as a PageValidator
        // constructor called without a validator, except that no package or session binder is set.
        when (variant.toInt()) {
            4 -> {
                state = arrayOfNulls<SparseIntArray>(9)
                payload = ArrayList<Any?>()
                extra = BoundListener(this)
                flag = true
            }
            5 -> {
                // Two 16-float arrays, the size of the 4x4 matrices that android.opengl.Matrix
                // works on.
                state = FloatArray(16)
                payload = FloatArray(16)
                extra = MatrixState(0)
            }
            6 -> {
                state = Any()
                payload = ArrayList<Any?>()
                extra = ArrayList<Any?>()
                flag = true
            }
            // execute() and scheduleNext() use this layout: state is the lock and payload is the
            // FIFO queue of waiting tasks.
            11 -> {
                state = Any()
                payload = ArrayDeque<Any?>()
                extra = AtomicReference<Any?>()
            }
            else -> {
                state = Intent(Intent.ACTION_VIEW)
                payload = ColorSchemeParamsBuilder(26)
                flag = true
            }
        }
    }

    /**
     * All slots start as null and false, so callers must fill them before they use any method.
     */
    constructor()

    @Throws(IOException::class)
    fun abort() {
        (extra as FileDiskCache).completeEdit(this, false)
    }

    /**
     * Combines all the options that have been set and returns a new [StoreHolder]
     * object.
     * @return a [StoreHolder] object that can be used to launch Custom Tabs.
     */
    fun commit(): StoreHolder {
        // This needs the Intent layout; a cache or queue layout throws here.
        val intent = state as Intent
        // Ensures the session extra exists even when no validator supplied a binder.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            val b = Bundle()
            b.putBinder("android.support.customtabs.extra.SESSION", null)
            intent.putExtras(b)
        }

        // Instant apps are on by default, because both Intent-building constructors set flag to
        // true.
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", flag)

        // The default color scheme contributes an empty bundle.
        intent.putExtras(Bundle())
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)

        // The Accept-Language header is added only when the language list is non-empty and no such
        // header already exists, so a header that is already set wins.
        val acceptLangList = CustomTabsTokens.acceptLanguage()
        if (!TextUtils.isEmpty(acceptLangList)) {
            val textFragmentBundle: Bundle?
            if (intent.hasExtra("com.android.browser.headers")) {
                textFragmentBundle = intent.getBundleExtra("com.android.browser.headers")
            } else {
                textFragmentBundle = Bundle()
            }
            if (!textFragmentBundle!!.containsKey("Accept-Language")) {
                textFragmentBundle.putString("Accept-Language", acceptLangList)
                // The bundle is put back after the edit, so a headers bundle that was freshly
                // created reaches the intent.
                intent.putExtra("com.android.browser.headers", textFragmentBundle)
            }
        }

        // On SDK 34 and later, a basic ActivityOptions is created when none exists and identity
        // sharing is turned off. Below 34, extra can stay null, and the holder then gets a null
        // options bundle.
        if (Build.VERSION.SDK_INT >= 34) {
            if (extra == null) {
                extra = ActivityOptions.makeBasic()
            }
            (extra as ActivityOptions).setShareIdentityEnabled(false)
        }
        val activityOptions = extra as ActivityOptions?
        return StoreHolder(intent, activityOptions?.toBundle())
    }

    /**
     * This runs under the cache's lock, and a second call throws. The edit is passed to the cache
     * only while the entry still names this object as its current editor; otherwise the editor is
     * just marked closed.
     */
    fun complete(success: Boolean) {
        val cache = extra as DiskCache
        synchronized(cache) {
            if (flag) {
                throw IllegalStateException("editor is closed")
            }
            if ((state as DiskCacheEntry).currentEditor == this) {
                cache.completeEdit(this, success)
            }
            flag = true
        }
    }

    /**
     * Marks the index as written and creates an empty file when none exists, so the returned path
     * always exists. The index must lie within payload's size (2), or the array access throws.
     */
    fun file(index: Int): FilePath {
        val cache = extra as DiskCache
        synchronized(cache) {
            if (flag) {
                throw IllegalStateException("editor is closed")
            }
            (payload as BooleanArray)[index] = true
            val path = (state as DiskCacheEntry).dirtyFiles[index] as FilePath
            val fileSystem = cache.fileSystem
            if (!fileSystem.exists(path)) {
                IoUtils.closeQuietly(fileSystem.sink(path))
            }
            return path
        }
    }

    /**
     * This is an identity check: only the entry's current editor may get the file. When the entry
     * is not readable, slot 0 is marked written, and the cache directory is created before the
     * path is returned.
     */
    fun getFile(): File {
        synchronized(extra as FileDiskCache) {
            val entry = state as FileDiskCacheEntry
            if (entry.currentEditor !== this) {
                throw IllegalStateException()
            }
            if (!entry.readable) {
                (payload as BooleanArray)[0] = true
            }
            val file = entry.dirtyFiles[0]
            (extra as FileDiskCache).directory.mkdirs()
            return file
        }
    }

    /**
     * Resolves the value once; later calls return at once. When no stored or manifest value
     * exists, an AutoInitListener is subscribed on the EventSubscriber held in state.
     */
    @Synchronized
    fun resolveAutoInitState() {
        if (flag) {
            return
        }
        payload = readAutoInitMetadata()
        if (payload == null) {
            val listener = AutoInitListener(1)
            val subscriber = state as EventSubscriber
            subscriber.subscribe(subscriber.target, listener)
        }
        flag = true
    }

    /**
     * flag is set while the registry is being built, so a nested call falls through to the failure
     * below. The finally block clears flag and closes the trace section, so a later call can retry
     * after an exception.
     */
    override fun get(): Any? {
        if (!flag) {
            Tracing.beginSection("Glide registry")
            flag = true
            try {
                return RegistryFactory.create(state as Glide, payload as List<Any?>, extra as AppModule)
            } finally {
                flag = false
                Trace.endSection()
            }
        }
        Failures.illegalState("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!")
        return null
    }

    /**
     * Returns if auto-initialization is enabled: the stored or manifest value when one was
     * found, otherwise the app's default.
     */
    @Synchronized
    fun isAutoInitEnabled(): Boolean {
        // After the lookup, payload is a Boolean or null; a null value falls back to the app's
        // default.
        resolveAutoInitState()
        val enabled = payload as Boolean?
        return enabled ?: (extra as FirebaseMessaging).a.isDefaultEnabled()
    }

    /**
     * Returns true when any counter moves from 0 to 1. For example, with counter[3] at 0, passing
     * [3] raises it to 1 and returns true, and a second call returns false. An index that appears
     * twice is counted twice. flag is set on such a change and is not cleared here.
     */
    fun incrementCounts(iArr: IntArray):Boolean{
        var protoIdToTaskId = state as ReentrantLock
        protoIdToTaskId.lock();
     try{
         var z = false
         for(i in iArr){
            var counter = payload as LongArray
             if(counter[i]++ == 0L){
                 z = true
                 flag = true
             }
         }
         return z
     }finally {
         protoIdToTaskId.unlock()
     }
    }

    /**
     * Mirror of incrementCounts: returns true when any counter moves from 1 to 0, and sets flag
     * when it does.
     */
    fun decrementCounts(iArr: IntArray):Boolean{
        var protoIdToTaskId = state as ReentrantLock
        protoIdToTaskId.lock();
        try{
            var z = false
            for(i in iArr){
                var counter = payload as LongArray
                if(counter[i]-- == 1L){
                    z = true
                    flag = true
                }
            }
            return z
        }finally {
            protoIdToTaskId.unlock()
        }
    }

    // Stored preference first, then the manifest meta-data; null when neither is set.
    fun readAutoInitMetadata(): Boolean? {
        val app = (extra as FirebaseMessaging).a
        // The app must still be active before its context and preferences are read.
        app.ensureActive()
        val context = app.applicationContext
        // Mode 0 opens the app-private preferences file.
        val sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0)
        if (sharedPreferences.contains("auto_init")) {
            return sharedPreferences.getBoolean("auto_init", false)
        }
        try {
            val packageManager = context.packageManager
            if (packageManager != null) {
                // The flag 128 is PackageManager.GET_META_DATA, so metaData is filled in.
                val applicationInfo = packageManager.getApplicationInfo(context.packageName, 128)
                if (applicationInfo != null) {
                    val metaData: BaseBundle? = applicationInfo.metaData
                    if (metaData != null && metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                        return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled")
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
        // Reached when neither source holds the key or the package lookup failed.
        return null
    }

    // Runs the task now, or queues it while another one is in flight.
    fun execute(runnable: Runnable, executor: Executor) {
        // The lock is state. Only one task is in flight at a time, and later tasks wait in FIFO
        // order.
        synchronized(state!!) {
            if (flag) {
                (payload as ArrayDeque<QueuedTask>).add(QueuedTask(runnable, executor))
                return
            }
            flag = true
        }
        // Dispatch happens outside the lock, so the executor is never called while the lock is
        // held.
        dispatch(runnable, executor)
    }

    /**
     * Takes the next waiting task, or clears flag when the queue is empty so that the next
     * execute() runs at once.
     */
    fun scheduleNext() {
        val task = synchronized(state!!) {
            val queue = payload as ArrayDeque<*>
            if (queue.isEmpty()) {
                flag = false
                return
            }
            queue.remove() as QueuedTask
        }
        dispatch(task.runnable, task.executor)
    }

    fun dispatch(runnable: Runnable, executor: Executor) {
        // The task is wrapped in a DelegatingRunnable that receives this object.
        val task = DelegatingRunnable(20, this, runnable, false)
        try {
            executor.execute(task)
        } catch (e: RejectedExecutionException) {
            scheduleNext()
        }
    }

    companion object {
        @JvmField
        var handlerThread: HandlerThread? = null

        @JvmField
        var handler: Handler? = null

        // Writes into out a rotation about the Y axis taken from matrix.
        @JvmStatic
        fun computeYawRotation(out: FloatArray, matrix: FloatArray) {
            // The result starts as the identity, so only the four rotation entries change. The
            // values are read from matrix[8] and matrix[10] and normalised. For example, 3 and 4
            // give a length of 5, so out[0] and out[10] become 0.8, out[2] becomes 0.6 and out[8]
            // becomes -0.6. When both inputs are 0, the length is 0 and the results are NaN.
            Matrix.setIdentityM(out, 0)
            val m22 = matrix[10]
            val m20 = matrix[8]
            val length = Math.sqrt((m20 * m20 + m22 * m22).toDouble()).toFloat()
            val cos = matrix[10] / length
            out[0] = cos
            val z = matrix[8]
            out[2] = z / length
            out[8] = -z / length
            out[10] = cos
        }
    }

}
