/*
 * Implements many unrelated interfaces in one class, and the immutable kind byte picks the results
 * of e(), m() and toString(). The companion holds one shared instance per kind, along with static
 * helpers for key hashing, a code-to-integer table and little-endian device statistics parsing.
 * The other methods cover a piecewise quadratic curve, rewriting of registrar components, tracker
 * URL firing with failure callbacks, and a two-table SQLite device schema. In that schema, k()
 * drops both tables and relies on o() to recreate them.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.firebase.components.ComponentRegistrar
import java.io.BufferedReader
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor

// One class serving several roles; kind selects the behaviour where roles share a method.
class TrackerVariant : bn3, nx1, haa, g11, aub, ow0, c81, kotlin.coroutines.f, ox1, jk8, hz8, ns2 {
    /**
     * Fixed at construction. The companion instances use 1 through 14 and the set constructor uses
     * 0.
     */
    val kind: Byte

    constructor(kind: Byte) {
        this.kind = kind
    }

    // Accepts only an empty set; any element fails.
    constructor(components: Set<*>) {
        kind = 0
        HashMap<Any?, Any?>()
        HashMap<Any?, Any?>()
        val iterator = components.iterator()
        if (iterator.hasNext()) {
            throw ErrorOutlines.unexpectedElement(iterator)
        }
    }

    /**
     * One shared instance per kind. There is no kind 13, and kind 14 has both a SecondaryVariant
     * and a TrackerVariant.
     */
    companion object {
        @JvmField val VARIANT_1 = TrackerVariant(1)
        @JvmField val VARIANT_2 = TrackerVariant(2)
        @JvmField val VARIANT_3 = TrackerVariant(3)
        @JvmField val VARIANT_4 = TrackerVariant(4)
        @JvmField val VARIANT_5 = TrackerVariant(5)
        @JvmField val VARIANT_6 = TrackerVariant(6)
        @JvmField val VARIANT_7 = TrackerVariant(7)
        @JvmField val VARIANT_8 = TrackerVariant(8)
        @JvmField val VARIANT_9 = TrackerVariant(9)
        @JvmField val VARIANT_10 = TrackerVariant(10)
        @JvmField val VARIANT_11 = TrackerVariant(11)
        @JvmField val VARIANT_12 = TrackerVariant(12)
        @JvmField val VARIANT_14_LEGACY = SecondaryVariant(14)
        @JvmField val VARIANT_14 = TrackerVariant(14)

        @JvmStatic
        fun computeKeyHash(persistKey: String, optInKey: String, includeOptInCheck: Boolean): Int {
            return if (includeOptInCheck) {
                KeyFormatter.normalize(persistKey + "p" + optInKey + "@dir").hashCode()
            } else {
                KeyFormatter.normalize(persistKey + "p" + optInKey).hashCode()
            }
        }

        @JvmStatic
        fun sampleRateFor(note: Int) = when (note) {
            5 -> 80000
            6 -> 768000
            7 -> 192000
            8 -> 2250000
            9 -> 40000
            10 -> 100000
            11 -> 16000
            12 -> 7000
            14 -> 3062500
            15 -> 8000
            16 -> 256000
            17 -> 336000
            18 -> 768000
            20 -> 63750
            30 -> 2250000
            else -> {
                ArgumentErrors.invalid()
                0
            }
        }

        @JvmStatic
        fun parseDeviceStats(value: ByteArray): DeviceStats {
            // Little-endian order, so the bytes 01 00 00 00 read as 1.
            val statsBuffer = ByteBuffer.wrap(value).order(ByteOrder.LITTLE_ENDIAN)

            // -1 marks any field that was never read.
            var fwVersion = -1L
            var batteryChemistry = -1L
            var batteryVersion = -1L
            var autoRuns = -1L
            var manualRuns = -1L
            var MRS = -1L

            try {
                // Empty input skips every read, so all six fields stay -1. Input shorter than 24
                // bytes throws partway, which keeps the fields read so far and leaves the rest at
                // -1.
                if (statsBuffer.hasRemaining()) {
                    // Each field is read as unsigned and widened to Long, so the bytes FF FF FF FF
                    // give 4294967295 rather than -1.
                    fwVersion = statsBuffer.int.toUInt().toLong()
                    batteryChemistry = statsBuffer.int.toUInt().toLong()
                    batteryVersion = statsBuffer.int.toUInt().toLong()
                    autoRuns = statsBuffer.int.toUInt().toLong()
                    // manualRuns is kept only when MRS can be read as well
                    val pendingManualRuns = statsBuffer.int.toUInt().toLong()
                    MRS = statsBuffer.int.toUInt().toLong()
                    manualRuns = pendingManualRuns
                }
            } catch (ex: BufferUnderflowException) {
                // Underflow is logged but not rethrown, so the caller still receives a partly
                // filled DeviceStats.
                CategoryLogger.error(
                    Arrays.asList(LogCategory.ATLASV2, LogCategory.BLUETOOTH),
                    "q28",
                    "Failed to parse device stats buffer. AtlasDeviceStats object for Factory mode may have empty fields.",
                    ex
                )
            }

            return DeviceStats().apply {
                this.fwVersion = fwVersion
                this.batteryChemistry = batteryChemistry
                this.batteryVersion = batteryVersion
                this.autoRuns = autoRuns
                this.manualRuns = manualRuns
                this.MRS = MRS
            }
        }
    }

    override fun a(): Class<*> {
        return ByteBuffer::class.java
    }

    override fun b(time: Long): Long {
        return time
    }

    /**
     * Returns a new list in the same order as the registrar's components. Each entry with a
     * non-null a is rebuilt as a tw1 from its a, b, c, d, e (as 1 or 0) and g, with jb(name,
     * entry, 6) added. Entries whose a is null pass through unchanged.
     */
    override fun c(container: ComponentRegistrar): List<Any?> {
        val updatedList = ArrayList<Any?>()
        for (component in container.components) {
            // for each component
            var entry = component
            val name = entry.a
            if (name != null) {
                val updatedFactory = jb(name, entry, 6)
                entry = tw1(name, entry.b, entry.c, entry.d, if (entry.e) 1 else 0, updatedFactory, entry.g)
            }
            updatedList.add(entry)
        }
        return updatedList
    }

    override fun d(x: Float): Float {
        // Scales x by 1.1226 and evaluates one of four parabolas of the form 8(t-c)^2+k on
        // consecutive ranges of t. For example, x = 0.1 gives t = 0.11226 and the first branch
        // returns about 0.1008. x = 1 gives t = 1.1226 and the last branch returns about 1.0001.
        val t = 1.1226f * x

        if (t < 0.3535f) {
            return t * t * 8
        } else {
            if (t < 0.7408f) {
                val t_shifted = t - 0.54719f
                return 1.0f * t_shifted * t_shifted * 8 + 0.7f
            } else {
                if (t < 0.9644f) {
                    val t_shifted = t - 0.8526f
                    return 1.0f * t_shifted * t_shifted * 8 + 0.9f
                } else {
                    val t_shifted = t - (1.0435f)
                    return 1.0f * t_shifted * t_shifted * 8 + 0.95f
                }
            }
        }
    }

    override fun e(): Any {
        // Only kind 23 yields an empty ArrayDeque; every other kind yields a new
        // OrderedStore(true).
        return when (kind.toInt()) {
            23 -> {
                ArrayDeque<Any?>()
            }
            else -> OrderedStore(true)
        }
    }

    suspend fun fireTracker(
        originalUrl: String,
        headers: Map<String, String>,
        httpCall: suspend (Fireable, Map<String, String>) -> Int,
        appendStringProviderToUrl: ((Fireable) -> Fireable)?,
        failureCallback: ((Fireable) -> Unit)?
    ): Int {

        // The rewritten URL is used only for the call, while logging and failureCallback always
        // receive the original URL. A status in 200..299 counts as success; any other status runs
        // failureCallback and is still returned. A thrown error runs failureCallback and yields
        // -1011.
        return try {
            // With no rewriter, or with a null result from it, the original URL is used.
            val sanitizedUrl = appendStringProviderToUrl?.invoke(Fireable(originalUrl))?.url ?: originalUrl
            val httpStatus = httpCall(Fireable(sanitizedUrl), headers)
            if (httpStatus in 200..299) {
                TrackerLogger.debug("Successfully fired [$originalUrl]")
            } else {
                failureCallback?.invoke(Fireable(originalUrl))
            }
            httpStatus
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being counted as a failed
            // fire.
            throw e
        } catch (e: Throwable) {
            failureCallback?.invoke(Fireable(originalUrl))
            TrackerLogger.debug("Error firing tracker [$originalUrl] - $e")
            -1011
        }
    }

    override fun g(key: NodeContainer, number: Int): Long {
        // A holder that is not a NodeHolder throws ClassCastException.
        return (key.holder as NodeHolder).valueAt(number)
    }

    /**
     * Matches the version that k() writes after rebuilding the schema.
     */
    override fun getVersion(): Int = 3

    override fun i(value: ByteArray): Any {
        return ByteBuffer.wrap(value);
    }

    /**
     * Every stored Device and devicedetail row is discarded; no data is carried over.
     */
    override fun k(db: SQLiteDatabase) {
        // drop the tables
        db.execSQL("DROP TABLE IF EXISTS Device")
        db.execSQL("DROP TABLE IF EXISTS devicedetail")

        // create the tables
        o(db)
        // this is the new version of the database
        db.version = 3
    }

    override fun m(container: ioa): Any? {
        return when (kind.toInt()) {
            4 -> {
                // Looks up the entry keyed by gq9 of ExecutorQualifier and Executor, casts it to
                // Executor and passes it to tn2.J. Every other kind delegates to
                // AnalyticsConnectorRegistrar's component lambda.
                val executor = container.d(gq9(ExecutorQualifier::class.java, Executor::class.java))
                tn2.J(executor as Executor)
            }
            else -> AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
        }
    }

    override fun n(client: fl): rtb {
        val configuration = client.a
        // Mode 0 opens a private preferences file whose name ends with configuration.e.
        // requireNonNull throws if the lookup returns null.
        val sharedPreferences = configuration.b.getSharedPreferences("amplitude-identify-intercept-" + configuration.e, 0)
        // Builds an xu from configuration.e, the result of configuration.g.A(client), those
        // preferences, an identify-intercept file under configuration.a() and client.n.
        return xu(configuration.e,
            configuration.g.A(client),
            Objects.requireNonNull(sharedPreferences),
            File(configuration.a(), "identify-intercept"),
            client.n)
    }

    override fun o(it: SQLiteDatabase) {
        // IF NOT EXISTS makes a repeat call harmless, and k() calls this right after dropping both
        // tables.
        it.execSQL("CREATE TABLE IF NOT EXISTS Device (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, address TEXT, platform INTEGER);")
        it.execSQL("CREATE TABLE IF NOT EXISTS devicedetail (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                " devicefk INTEGER, name TEXT, manufacturerid TEXT, " +
                "serviceuuid TEXT, overflowserviceid TEXT, solicitedserviceid TEXT);")
    }

    override fun parse(uri: Uri, stream: InputStream): Any? {
        // Decodes with the platform default charset and reads only the first line. An empty stream
        // makes readLine return null, and that null is what the parser receives.
        val reader = BufferedReader(InputStreamReader(stream))
        return TextValueParser.parse(reader.readLine())
    }

    override fun toString(): String {
        // Kind 8 returns the coil NullRequestData class name; every other kind returns Any's
        // default class-and-hash string.
        return when (kind.toInt()) {
            8 -> "coil.request.NullRequestData"
            else -> super.toString()
        }
    }
}
