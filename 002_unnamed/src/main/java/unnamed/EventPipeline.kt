/*
 * Routes events through ordered plugin stages and, depending on which constructor built it, also
 * serves as a closed-caption track holder, a key-ordered registry of class pairs, a hashed-key
 * cache and a load callback adapter. Every method reads the two untyped slots, stageMap and
 * keyList, by casting them to the shape its own use expects. An instance must therefore only get
 * the calls that match how it was constructed, or a ClassCastException follows. Caption use needs
 * initCaptionTracks before parseCaptionData, and stage processing needs keyList to hold an fl
 * before runAllStages.
 */
package unnamed

import android.graphics.Bitmap
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

class EventPipeline : mq9, lp2, lg3 {
    /**
     * Holds an fl for runAllStages, one kmc slot per caption format, the registry's ordered key
     * list, the pool for getHashedKey, or an mmb for the callbacks, according to construction.
     */
    @JvmField
    var keyList: Any? = null
    /**
     * Holds the stage-to-om7 map, the caption format list, the registry HashMap, the qx2 read by
     * getHashedKey, or the object the callbacks compare and cast, according to construction.
     */
    @JvmField
    var stageMap: Any? = null

    /**
     * Stores both slots unchanged; the overrides c, d, f, s and w cast them to the types they
     * need.
     */
    constructor(stageMap: Any?, keyList: Any?) {
        this.stageMap = stageMap
        this.keyList = keyList
    }

    /**
     * Slot i of keyList belongs to format i, and every slot stays null until initCaptionTracks
     * fills it.
     */
    constructor(captionFormats: List<*>) {
        stageMap = captionFormats
        keyList = arrayOfNulls<kmc>(captionFormats.size)
    }

    /**
     * Kind 2 prepares getHashedKey. Kind 6 gives each of the four ua9 stages an empty om7 for
     * applyStage and leaves keyList null. Any other value gives an empty key list and HashMap for
     * the registry methods.
     */
    constructor(kind: Byte) {
        when (kind.toInt()) {
            2 -> {
                stageMap = qx2(1000L)
                keyList = i11.Y(10, g33(23.toByte()))
            }
            6 -> {
                stageMap = mapOf(
                    ua9.Before to om7(),
                    ua9.Enrichment to om7(),
                    ua9.Destination to om7(),
                    ua9.Utility to om7()
                )
            }
            else -> {
                keyList = ArrayList<Any?>()
                stageMap = HashMap<Any?, Any?>()
            }
        }
    }

    constructor()

    /**
     * Looks up the om7 for the stage and passes the value through its plugins in list order; a
     * null input, or a stage without an om7, gives null.
     */
    fun applyStage(stage: ua9, input: er0?): er0? {
        var current = input
        val om = (stageMap as Map<*, *>)[stage] as om7?
        if (current == null) return current
        if (om == null) return null
        for (plugin in om.a as CopyOnWriteArrayList<va9>) {
            // After a plugin returns null the remaining plugins are skipped: with plugins A, B, C
            // where B returns null, C never runs and the result is null.
            if (current != null) {
                if (plugin is gl) {
                    try {
                        // A gl plugin never changes current: its own pipeline runs Before and
                        // Enrichment on current, and the outcome goes to the plugin's c, with the
                        // z06 check choosing which overload receives it.
                        val nested = plugin as gl
                        val pipeline = nested.a
                        // A gl whose c flag is false is skipped entirely.
                        if (!nested.c) continue
                        // A nested plugin runs its own before and enrichment stages
                        val before = pipeline.applyStage(ua9.Before, current)
                        val enriched = pipeline.applyStage(ua9.Enrichment, before)
                        if (enriched != null) {
                            if (enriched is z06) {
                                nested.c(enriched as z06)
                                continue
                            }
                            nested.c(enriched as er0)
                        }
                        continue
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continue
                    }
                }
                if (plugin is gl) {
                    current = null
                    continue
                }
                current = plugin.b(current)
            }
        }
        return current
    }

    /**
     * Reads the header only when data.a() reports at least 9, so nothing is consumed on a shorter
     * buffer. On a header mismatch the three values are consumed but nothing is passed on. The
     * array handed to tn2.y is the one initCaptionTracks filled.
     */
    fun parseCaptionData(timestamp: Long, data: cz8) {
        if (data.a() >= 9) {
            val countryCode = data.g()
            val userIdentifier = data.g()
            val userDataType = data.t()
            // Only this header carries closed caption data
            if (countryCode == 434 && userIdentifier == 1195456820 && userDataType == 3) {
                tn2.y(timestamp, data, keyList as Array<kmc?>)
            }
        }
    }

    /**
     * Acts only when generator.f is this very loadData object, so reports for any other object are
     * dropped; otherwise the error goes to the job with the source and the fetcher's e().
     */
    override fun c(e: Exception) {
        val generator = keyList as mmb
        val loadData = stageMap as oy7
        val active = generator.f
        if (active != null && active === loadData) {
            val job = generator.b
            val source = generator.g
            val fetcher = loadData.c
            job.a(source, e, fetcher, fetcher.e())
        }
    }

    override fun d(kq: kq9): Any {
        return wxa(stageMap as tu3, kq, keyList as z9a)
    }

    /**
     * For each slot, gets a track from output.k with trackIds.e and 3 and checks through eg3.l
     * that the matching format's MIME type is cea-608 or cea-708. It then describes the track with
     * a new lt4 whose id comes from trackIds and whose other fields are copied from the format.
     */
    fun initCaptionTracks(output: o44, trackIds: kuc) {
        val tracks = keyList as Array<kmc?>
        for (i in tracks.indices) {
            trackIds.a()
            trackIds.b()
            val track = output.k(trackIds.e, 3)
            val format = (stageMap as List<*>)[i] as lt4
            val mimeType = format.n
            val isCaptionType = "application/cea-608" == mimeType || "application/cea-708" == mimeType
            eg3.l("Invalid closed caption MIME type provided: " + mimeType, isCaptionType)
            val builder = ht4()
            trackIds.b()
            builder.a = trackIds.f
            builder.m = zw7.l(mimeType)
            builder.e = format.e
            builder.d = format.d
            builder.G = format.H
            builder.p = format.q
            track.d(lt4(builder))
            tracks[i] = track
        }
    }

    /**
     * Uses the same identity check as c. Non-null data accepted by strategy.a is stored on the
     * generator, and the job is given E = 2 and executed on executors.h or g as l selects. Null or
     * rejected data goes to job.c instead.
     */
    override fun f(data: Any?) {
        val generator = keyList as mmb
        val loadData = stageMap as oy7
        val active = generator.f
        if (active != null && active === loadData) {
            val strategy = generator.a.p
            if (data != null && strategy.a(loadData.c.e())) {
                generator.e = data
                val job = generator.b
                job.E = 2
                val executors = job.p
                (if (executors.l) executors.h else executors.g).execute(job)
                return
            }
            val job = generator.b
            val fetcher = loadData.c
            job.c(loadData.a, data, fetcher, fetcher.e(), generator.g)
        }
    }

    /**
     * A null keyList throws UninitializedPropertyAccessException instead of returning.
     */
    fun getAmplitude(): fl {
        val amplitude = keyList as fl?
        if (amplitude != null) {
            return amplitude
        }
        throw UninitializedPropertyAccessException("lateinit property amplitude has not been initialized")
    }

    /**
     * keyList keeps each key once, in first-use order, and that order is the one
     * findMatchingClasses walks. The same list object is returned for a key on every call, so
     * callers add entries to it directly.
     */
    @Synchronized
    fun getOrAddEntries(key: String): MutableList<Any?> {
        val keys = keyList as ArrayList<String>
        if (!keys.contains(key)) {
            keys.add(key)
        }
        val entriesByKey = stageMap as HashMap<String, MutableList<Any?>>
        var list = entriesByKey[key]
        if (list == null) {
            list = ArrayList<Any?>()
            entriesByKey[key] = list
        }
        return list
    }

    /**
     * Collects each entry.b whose entry.a accepts sourceClass and which is itself a targetClass,
     * once each. For example, an entry pairing Object with String matches sourceClass Integer and
     * targetClass CharSequence.
     */
    @Synchronized
    fun findMatchingClasses(sourceClass: Class<*>, targetClass: Class<*>): ArrayList<Any?> {
        val result = ArrayList<Any?>()
        for (key in keyList as ArrayList<String>) {
            // A key recorded without a list is skipped.
            val entries = (stageMap as HashMap<*, *>)[key] as List<*>? ?: continue
            for (entry in entries as List<c8a>) {
                if (entry.a.isAssignableFrom(sourceClass) && targetClass.isAssignableFrom(entry.b) && !result.contains(entry.b)) {
                    result.add(entry.b)
                }
            }
        }
        return result
    }

    /**
     * Serves the hex string from the qx2 when present; otherwise it hashes the key with a pooled
     * container's digest, converts the bytes to hex and stores the result.
     */
    fun getHashedKey(key: wo6): String? {
        val cache = stageMap as qx2
        var hashedKey: String?
        synchronized(cache) {
            hashedKey = cache.a(key) as String?
        }
        if (hashedKey == null) {
            val pool = keyList as oi3
            val container = pool.acquire() as dpa
            try {
                key.updateDiskCacheKey(container.a)
                val digest = container.a.digest()
                val hexChars = gid.b
                // The shared hex buffer is guarded by its own lock
                synchronized(hexChars) {
                    for (i in digest.indices) {
                        val value = digest[i].toInt()
                        val index = i * 2
                        val hexDigits = gid.a
                        // The mask undoes sign extension. Byte 0x3A gives indices 3 and 10, and
                        // byte -1 gives 255 ushr 4 = 15 and 15; without the mask, -1 ushr 4 would
                        // far exceed the digit table.
                        hexChars[index] = hexDigits[(value and 0xff) ushr 4]
                        hexChars[index + 1] = hexDigits[value and 0xf]
                    }
                    hashedKey = String(hexChars)
                }
            } finally {
                pool.a(container)
            }
        }
        // Stores the value on every call, cache hits included.
        synchronized(cache) {
            cache.e(key, hashedKey)
            return hashedKey
        }
    }

    /**
     * getAmplitude acts as a guard, so a null keyList throws before any stage runs. Each stage is
     * fed the previous output, a null output makes the later stages return null, and the
     * Destination result is discarded.
     */
    fun runAllStages(input: er0) {
        getAmplitude()
        val before = applyStage(ua9.Before, input)
        val enriched = applyStage(ua9.Enrichment, before)
        applyStage(ua9.Destination, enriched)
    }

    /**
     * Under the buffer's lock, sets c to the current size of a.
     */
    override fun s() {
        val buffer = stageMap as sy9
        synchronized(buffer) {
            buffer.c = buffer.a.size
        }
    }

    /**
     * When the qy3 holds an IOException, any bitmap is handed to pool.g before the exception is
     * thrown; otherwise nothing happens.
     */
    override fun w(pool: px0, bitmap: Bitmap?) {
        val exception: IOException? = (keyList as qy3).b
        if (exception != null) {
            if (bitmap != null) {
                pool.g(bitmap)
            }
            throw exception
        }
    }
}
