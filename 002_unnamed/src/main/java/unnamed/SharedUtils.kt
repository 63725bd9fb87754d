/*
 * Gathers unrelated helpers under one abstract class. Subclasses supply logging, item counting,
 * view offsets, item animation and buffer decoding, and the companion object holds the static
 * utilities. The non-UI helpers cover notification analytics maps, OpenGL program building with
 * error draining, URI resolution, WAV chunk scanning, null and set checks, and small bit-packing
 * and math routines; for URIs, parseUriIndices feeds resolveUrlString, which calls
 * normalizePathSegments, and resolveUri wraps the result. Each composable helper casts the
 * composer, opens a restart group, folds per-parameter change bits into dirty masks, runs or skips
 * the body, then hands the restart scope an object holding the resolved arguments. Remembered
 * values live in composer slots that rememberedValue reads in sequence, so each function must read
 * and write its slots in the same order on every pass.
 */
package unnamed

import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.opengl.GLES20
import android.opengl.GLU
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.milenex.android2.R
import com.pelritor.routes.presentation.di.RoutesPresentationEntryPoint
import com.pelritor.routes.presentation.ui.RouteElevationFormatter
import com.ua.zenvenix.internal.LinkEntityRef
import com.ua.zenvenix.route.Route
import com.ua.zenvenix.route.RouteImpl
import dagger.hilt.android.EntryPointAccessors
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.min
import org.xmlpull.v1.XmlPullParserException

abstract class SharedUtils {

    abstract fun logMessage(message: String)
    abstract fun getItemCount(): Int
    abstract fun computeOffset(view: View, params: ViewGroup.MarginLayoutParams): Int
    abstract fun animateItem(offset: Int, view: View): ViewPropertyAnimator

    /**
     * Accepts every candidate unless a subclass narrows the rule.
     */
    open fun shouldHandle(candidate: HandleCandidate): Boolean = true

    /**
     * Checks the buffer through Checks.check before delegating: it must sit at position 0 and be
     * backed by an accessible array with offset 0, so buffer indices and backing-array indices
     * coincide for decodeInternal. Read-only and direct buffers report no array and fail, as does
     * a buffer sliced from a nonzero position or one already partly read.
     */
    open fun decodeBuffer(input: DecoderInput): DecoderOutput {
        val buffer = input.data
        Checks.check(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0)
        return decodeInternal(input, buffer)
    }

    /**
     * Receives input.data once decodeBuffer has checked it; position 0 and a zero array offset
     * hold only when the call comes through decodeBuffer.
     */
    abstract fun decodeInternal(input: DecoderInput, buffer: ByteBuffer): DecoderOutput

    companion object {
        /**
         * Builds the analytics parameters for one notification. s is zero-based and stored
         * one-based, so s = 0 yields notification_position 1. notification_category is added only
         * when the item's attributes hold a non-null value for it, and challenge_id only when t is
         * non-null; missing values are left out rather than stored as null.
         */
        @JvmStatic
        fun buildNotificationParams(item: NotificationItem, s: Int, t: String?): Map<String, Any?> {
            val base = buildMap<String, Any?> {
                this["notification_position"] = s + 1
                this["notification_link"] = item.link
                this["notification_copy"] = item.copy
                item.attributes["notification_category"]?.let { this["notification_category"] = it }
            }

            val priority = buildMap<String, Any?> {
                this["is_priority"] = item.isPriority
                t?.let { this["challenge_id"] = it }
            }

            // Kotlin's map plus returns a new map in which base keys come first and priority keys
            // follow; the two maps never share a key, so nothing is overwritten.
            return base + priority
        }

        /**
         * Disposal here means cancelling the scope that ComposeHelpers.scopeOf returns for target.
         */
        @JvmStatic
        fun disposeComposition(target: ScopedComponent) {
            ComposeHelpers.scopeOf(target).cancel()
        }

        /**
         * Appends the pull-to-refresh touch handling to modifier. The bit value 4 in defaultsMask
         * marks enabled as defaulted, and the default is true; refreshBox passes 12, which
         * contains 4, so its false argument becomes true.
         */
        @JvmStatic
        fun createTouchModifier(
            modifier: UiModifier,
            isRefreshing: Boolean,
            state: RefreshState,
            enabled: Boolean,
            onRefresh: Function0<Any?>,
            defaultsMask: Int
        ): UiModifier {
            val enabledValue = if ((defaultsMask and 4) != 0) true else enabled
            // Every call uses the same threshold from RefreshDefaults; no per-call threshold can
            // be passed.
            val threshold = RefreshDefaults.threshold
            return modifier.then(TouchModifier(isRefreshing, onRefresh, enabledValue, state, threshold))
        }

        @JvmStatic
        fun lifecycleScopeOf(owner: LifecycleHolder): LifecycleBoundScope = LifecycleScopes.scopeFor(owner.lifecycle)

        /**
         * Reads a resource string during composition. The result of the first consume is
         * discarded, and the second is used as the Context whose resources resolve r2; a composer
         * of any type other than UiComposerImpl fails the cast.
         */
        @JvmStatic
        fun getStringResource(e: UiComposer, r2: Int): String {
            val composer = e as UiComposerImpl
            composer.consume(AndroidCompositionLocals_androidKt.a)
            return (composer.consume(AndroidCompositionLocals_androidKt.b) as Context).resources.getString(r2)
        }

        @JvmStatic
        fun isEnabledForRange(state: ScopeState, start: Int, end: Int): Boolean {
            // A reversed range, with start above end, returns false only when allowDowngradeReset
            // is set; otherwise it is judged like any other range.
            if (start > end && state.allowDowngradeReset) return false
            val provider = state.exemptVersions
            // The result is true only when migration is required and start is not exempt; a null
            // exemptVersions counts as no exemptions. Example: with requiresMigration true and
            // exemptVersions holding 3, start 3 gives false and start 4 gives true.
            return state.requiresMigration && (provider == null || !provider.contains(start))
        }

        /**
         * Creates a program, attaches a compiled vertex shader and fragment shader, and links it.
         * Compile and link failures are logged under the GlUtil tag and never thrown, so the
         * program id is returned either way and only the log records a failure. Like every GLES20
         * call it needs a current GL context on the calling thread.
         */
        @JvmStatic
        fun createGlProgram(vertexShaderSource: String?, fragmentShaderSource: String?): Int {
            val program = GLES20.glCreateProgram()
            // Logs and clears any errors still pending from earlier GL calls, so the later check
            // reflects only the compile and link steps.
            checkGlError()

            compileShader(GLES20.GL_VERTEX_SHADER, program, vertexShaderSource)
            compileShader(GLES20.GL_FRAGMENT_SHADER, program, fragmentShaderSource)

            GLES20.glLinkProgram(program)
            // glGetProgramiv writes the link status into element 0 of this one-slot array.
            val singleElementArray = intArrayOf(0)
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, singleElementArray, 0)
            if (singleElementArray[0] != GLES20.GL_TRUE) {
                val error = GLES20.glGetProgramInfoLog(program)
                Log.e("GlUtil", "Unable to link shader program: \n${error}")
            }

            checkGlError()
            return program
        }

        /**
         * Throws only when an expected type z is given and differs from the found type z1; s and
         * s1 fill the message, and value.data is appended.
         */
        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun assertSameType(value: TypedValue, z: ArgumentType?, z1: ArgumentType?, s: String?, s1: String?): ArgumentType? {
            if (z != null && z != z1) {
                throw XmlPullParserException(
                    "Type is $s but found $s1: ${value.data}"
                )
            }
            // When z is null the result is z1; otherwise z, which must equal z1 to get here.
            // Either way the result equals z1.
            return if (z == null) z1 else z
        }

        /**
         * Each glGetError call returns and clears one recorded error, so the loop repeats until
         * GL_NO_ERROR to empty every pending flag. Each error is logged with its GLU text and
         * nothing is thrown.
         */
        @JvmStatic
        fun checkGlError() {
            while (true) {
                val error = GLES20.glGetError()
                if (error == GLES20.GL_NO_ERROR) {
                    break
                }
                val errorString = GLU.gluErrorString(error)
                Log.e("GlUtil", "glError ${errorString}")
            }
        }

        /**
         * Compiles source as a shader of shaderType and attaches it to program. A failed compile
         * is logged with the info log and the full source, and the shader is still attached
         * afterwards.
         */
        @JvmStatic
        fun compileShader(shaderType: Int, program: Int, source: String?) {
            val shader = GLES20.glCreateShader(shaderType)
            GLES20.glShaderSource(shader, source)
            GLES20.glCompileShader(shader)

            val singleElementArray = intArrayOf(0)
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, singleElementArray, 0)
            if (singleElementArray[0] != GLES20.GL_TRUE) {
                val info = GLES20.glGetShaderInfoLog(shader)
                Log.e("GlUtil", "$info, source: $source")
            }
            GLES20.glAttachShader(program, shader)
            // Deleting right after attaching only flags the shader for deletion; under OpenGL ES
            // rules it lives on while attached, so it is freed once the program is deleted or the
            // shader is detached.
            GLES20.glDeleteShader(shader)

            checkGlError()
        }

        /**
         * Returns a single-thread scheduled pool behind unconfigurableExecutorService. The wrapper
         * exposes only ExecutorService methods, so callers cannot schedule delayed work or cast
         * back to the pool to retune it. A new counter is made per call, so two schedulers built
         * with the same name each hand their own counter to NamedThreadFactory.
         */
        @JvmStatic
        fun newNamedScheduler(name: String?): NamedExecutor {
            val counter = AtomicInteger()
            val scheduledExecutor: ExecutorService = Executors.unconfigurableExecutorService(
                Executors.newScheduledThreadPool(1, NamedThreadFactory(name, counter))
            )
            return NamedExecutor(scheduledExecutor)
        }

        /**
         * Follows a chain of keys from start toward end through entriesByKey, whose values are
         * sorted maps from a reachable key to an entry. Each step takes the farthest key that lies
         * past prev without passing end, records its entry and moves there. Example: going forward
         * from 1 to 3 with entriesByKey[1] holding keys 2 and 3, the descending scan meets 3 first
         * and returns one entry. Equal start and end give an empty list; a step with no map or no
         * key in range returns null.
         */
        @JvmStatic
        fun collectEntriesBetween(source: StringFormatter, start: Int, end: Int): List<Any>? {
            if (start == end) return emptyList()
            val forward = end > start
            var prev = start
            val result = ArrayList<Any>()
            while (if (forward) prev < end else prev > end) {
                // The cast checks only that entriesByKey is a LinkedHashMap; its key and value
                // types go unchecked until they are used.
                val inner = (source.entriesByKey as LinkedHashMap<Int, TreeMap<Int, Any>>)[prev]
                val pair = (if (inner != null) {
                    // Forward steps scan keys from the largest down and backward steps from the
                    // smallest up, so the first key in range is always the one nearest end.
                    if (forward) inner to inner.descendingKeySet()
                    else inner to inner.keys
                } else {
                    null
                }) ?: return null
                val (innerElements, keys) = pair
                var found = false
                for (key in keys) {
                    // Forward accepts keys in (prev, end] and backward accepts keys in [end,
                    // prev). Because prev itself is excluded, every step moves prev and the while
                    // loop ends.
                    val inRange = if (forward) key <= end && key > prev else key < prev && key >= end
                    if (!inRange) continue

                    // The key comes from this map's own key set, so the lookup finds it; only a
                    // stored null value would make the !! throw.
                    innerElements[key]!!.let(result::add)
                    found = true
                    prev = key
                    break
                }
                if (!found) return null
            }
            return result
        }

        /** Removes "." and ".." segments from the path between [start] and [end]. */
        @JvmStatic
        fun normalizePathSegments(builder: StringBuilder, start: Int, end: Int): String {
            // An empty or reversed range returns the text unchanged; otherwise the builder is
            // edited in place, and the returned string reflects those edits.
            if (start >= end) return builder.toString()
            // A leading slash stays outside the editable region, so the first segment starts after
            // it and a '..' can never remove it.
            val offset = if (builder[start] == '/') start + 1 else start
            var limit = end
            var readIndex = offset
            var segmentStart = readIndex
            // readIndex scans forward, segmentStart marks where the current segment begins, and
            // limit follows end as deletions shorten the text. Example: "/a/b/../c" over 0 to 9
            // drops "b/../" when the '..' is reached and returns "/a/c".
            while (readIndex <= limit) {
                val readExclusive: Int
                // Reaching limit closes the last segment, which has no slash. Otherwise a slash
                // closes the segment, and readExclusive includes that slash so it is deleted with
                // the segment.
                if (readIndex == limit) {
                    readExclusive = readIndex
                } else if (builder[readIndex] == '/') {
                    readExclusive = readIndex + 1
                } else {
                    readIndex++
                    continue
                }

                // A single-dot segment is removed with its slash while segmentStart stays put, so
                // the next segment is then read from that same position.
                if (readIndex == segmentStart + 1 && builder[segmentStart] == '.') {
                    builder.delete(segmentStart, readExclusive)
                    limit -= readExclusive - segmentStart
                } else {
                    if (readIndex == segmentStart + 2 && builder[segmentStart] == '.' && builder[segmentStart + 1] == '.') {
                        // segmentStart - 2 skips the slash just before this segment, so
                        // lastIndexOf finds the slash before the previous segment; +1 lands on
                        // that segment's first character, or on 0 when no slash exists.
                        val previousSlash = builder.lastIndexOf("/", segmentStart - 2) + 1
                        readIndex = previousSlash
                        // Removal never starts before offset, so a '..' at the top of the path
                        // deletes only itself.
                        val removalStart = if (previousSlash > offset) previousSlash else offset
                        builder.delete(removalStart, readExclusive)
                        limit -= readExclusive - removalStart
                    } else {
                        readIndex++
                    }
                    // After a plain segment readIndex already sits past its slash; after '..' it
                    // points at the start of the removed region, where the next segment now
                    // begins.
                    segmentStart = readIndex
                }

                // Rewinds the scan to the segment start, which matters after a deletion has
                // shifted later text down.
                readIndex = segmentStart
            }
            return builder.toString()
        }

        /**
         * Resolves reference s2 against base s1, reading null for either as an empty string.
         * parseUriIndices splits both into scheme, path, query and fragment positions. The result
         * is assembled in b, and only the path range of the new text goes to
         * normalizePathSegments.
         */
        @JvmStatic
        fun resolveUrlString(s1: String?, s2: String?): String {
            val b = StringBuilder()
            val s1Str = s1 ?: ""
            val s2Str = s2 ?: ""

            val spec = parseUriIndices(s2Str)
            when {
                // A reference with its own scheme replaces the base entirely; only its own
                // dot-segments are normalized.
                spec[0] != -1 -> {
                    b.append(s2Str)
                    normalizePathSegments(b, spec[1], spec[2])
                }

                else -> {
                    val s1idx = parseUriIndices(s1Str)
                    when {
                        // A fragment start of 0 means the reference is empty or begins with '#'.
                        // The base is copied up to its own fragment and the reference appended, so
                        // an empty reference yields the base without its fragment.
                        spec[3] == 0 -> {
                            b.append(s1Str, 0, s1idx[3])
                            b.append(s2Str)
                        }

                        // A query start of 0 means the reference begins with '?'. The base scheme,
                        // authority and path are kept, and the reference supplies the query and
                        // fragment.
                        spec[2] == 0 -> {
                            b.append(s1Str, 0, s1idx[2])
                            b.append(s2Str)
                        }

                        // With no scheme, a nonzero path start can only come from a leading "//",
                        // so the reference carries its own authority and only the base scheme and
                        // colon are kept. The path range is shifted by pathStart because the
                        // reference now follows those characters.
                        spec[1] != 0 -> {
                            val pathStart = s1idx[0] + 1
                            b.append(s1Str, 0, pathStart)
                            .append(s2Str)
                            normalizePathSegments(b, pathStart + spec[1], pathStart + spec[2])
                        }

                        // A reference path beginning with '/' replaces the base path; the base is
                        // kept up to its path start, and normalization covers the new path from
                        // there.
                        s2Str[spec[1]] == '/' -> {
                            b.append(s1Str, 0, s1idx[1])
                            b.append(s2Str)
                            normalizePathSegments(b, s1idx[1], s1idx[1] + spec[2])
                        }

                        s1idx[0] + 2 >= s1idx[1] || s1idx[1] != s1idx[2] -> {
                            // With no slash before the base query, the merge point falls back to
                            // the base path start.
                            val lastSlash = s1Str.lastIndexOf('/', s1idx[2] - 1).takeIf { it != -1 }?.plus(1) ?: s1idx[1]
                            b.append(s1Str, 0, lastSlash)
                            .append(s2Str)
                            normalizePathSegments(b, s1idx[1], lastSlash + spec[2])
                        }

                        else -> {
                            b.append(s1Str, 0, s1idx[1])
                            .append('/')
                            b.append(s2Str)
                            normalizePathSegments(b, s1idx[1], s1idx[1] + spec[2] + 1)
                        }
                    }
                }
            }

            return b.toString()
        }

        /** Returns the scheme colon, path start, query start and fragment start indices of [s]. */
        @JvmStatic
        fun parseUriIndices(s: String?): IntArray {
            // Slot 0 holds the scheme colon or -1, slot 1 the path start, slot 2 the query start
            // or path end, and slot 3 the fragment start or the full length. A null or empty input
            // leaves slots 1 to 3 at 0.
            val result = IntArray(4)
            if (TextUtils.isEmpty(s)) {
                result[0] = -1
                return result
            }

            var len = s!!.length
            // Everything from the first '#' on counts as fragment, so later limits are capped at
            // len.
            val fragmentSplitIndex = s.indexOf('#')
            if (fragmentSplitIndex != -1) {
                len = fragmentSplitIndex
            }

            var end = s.indexOf('?')
            // A '?' that appears after the '#' belongs to the fragment and is ignored.
            if (end == -1 || end > len) {
                end = len
            }

            var pathIndex = s.indexOf('/')
            // A colon counts as the scheme separator only if it comes before the first slash and
            // before the query, so "a/b:c" has no scheme.
            val schemeLimit = if (pathIndex == -1 || pathIndex > end) end else pathIndex

            var schemeIndex = s.indexOf(':')
            if (schemeIndex > schemeLimit) {
                schemeIndex = -1
            }
            val authoritySplit = schemeIndex + 2
            if (authoritySplit < end && s[schemeIndex + 1] == '/' && s[authoritySplit] == '/') {
                pathIndex = s.indexOf('/', schemeIndex + 3)
                if (pathIndex == -1 || pathIndex > end) {
                    pathIndex = end
                }
            } else {
                // Without an authority the path starts just after the colon, or at 0 when there is
                // no scheme; "a/b" gives -1, 0, 3 and 3.
                pathIndex = schemeIndex + 1
            }

            result[0] = schemeIndex
            result[1] = pathIndex
            result[2] = end
            result[3] = len
            return result
        }

        /**
         * Accepts only two header ids for the first chunk. It then peeks four bytes into the
         * scratch array, rewinds it and checks the form type against one accepted value, logging
         * any other. Any other header id returns false without a log.
         */
        @JvmStatic
        fun isWavFile(input: MediaInput): Boolean {
            val chunkHeader = ByteScanner(8)
            val header = WavChunkHeader.readChunkHeader(input, chunkHeader)
            if (header.id == 1380533830 || header.id == 1380333108) {
                input.peekFully(0, 4, chunkHeader.data)
                chunkHeader.setPosition(0)
                // Reversing the bytes of a little-endian read gives the value of the same four
                // bytes read big-endian.
                val type = Integer.reverseBytes(chunkHeader.readLittleEndianInt())
                return if (type == 1463899717) {
                    true
                } else {
                    Logger.w("WavHeaderReader", "Unsupported form type: $type")
                    false
                }
            } else {
                return false
            }
        }

        /**
         * Returns silently for any non-null value; a null passes the message s to
         * VisualTransform.throwNull.
         */
        @JvmStatic
        fun requireNonNullParam(o: Any?, s: String) {
            if (o != null) {
                return
            }
            VisualTransform.throwNull(s)
        }

        /**
         * Same null test as requireNonNullParam, with a fixed message about component methods.
         */
        @JvmStatic
        fun requireNonNullReturn(o: Any?) {
            if (o != null) {
                return
            }
            VisualTransform.throwNull("Cannot return null from a non-@Nullable component method")
        }

        @JvmStatic
        fun requireNonNullProvides(o: Any?) {
            if (o != null) {
                return
            }
            VisualTransform.throwNull("Cannot return null from a non-@Nullable @Provides method")
        }

        /**
         * A null value throws IllegalStateException naming the class, e.g. "a.b.Foo must be set";
         * a local or anonymous class has a null canonicalName, which gives "null must be set".
         */
        @JvmStatic
        fun requireSet(c1: Class<*>, o: Any?) {
            if (o == null) {
                throw IllegalStateException(c1.canonicalName + " must be set")
            }
        }

        /**
         * Zero; it serves as the first index in maxOfLongs and as the starting array size in
         * ensureZeroedIntArray.
         */
        const val NONE = 0

        /**
         * Requires at least one value, checked through CoroutineLaunchers.check before the first
         * element is read. Example: 3, 9, 2 gives 9, and with one value the loop body never runs.
         */
        @JvmStatic
        fun maxOfLongs(vararg numbers: Long): Long {
            CoroutineLaunchers.check(numbers.size > 0)
            var max: Long = numbers[NONE]
            for (i in 1..numbers.size - 1) {
                val candidate = numbers[i]
                if (candidate > max) {
                    max = candidate
                }
            }
            return max
        }

        /**
         * Copies the floats into a direct buffer in native byte order, four bytes each. put leaves
         * the position at the end; flip then moves the limit there and the position back to 0, so
         * a reader sees exactly the copied floats from index 0.
         */
        @JvmStatic
        fun toFloatBuffer(fs: FloatArray): FloatBuffer {
            return (ByteBuffer.allocateDirect(fs.size * Float.SIZE_BYTES)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(fs) as Buffer)
                .flip() as FloatBuffer
        }

        /**
         * Folds the high 32 bits into the low ones before truncating, as Long.hashCode does.
         * Example: 0x1_00000002 becomes 0x1_00000003 and truncates to 3.
         */
        @JvmStatic
        fun hashLong(l: Long): Int = (l xor (l ushr 32)).toInt()

        /**
         * Compares the first 16 entries with the 4x4 identity: 1 at indices 0, 5, 10 and 15 and 0
         * everywhere else. Arrays shorter than 16 are never the identity and entries past 16 are
         * ignored. The comparison is exact, so -0.0f matches 0 but 0.9999999f does not match 1.
         */
        @JvmStatic
        fun isIdentityMatrix(fs: FloatArray): Boolean {
            if (fs.size < 16) return false
            return fs[0] == 1.0f &&
                fs[1] == 0.0f &&
                fs[2] == 0.0f &&
                fs[3] == 0.0f &&
                fs[4] == 0.0f &&
                fs[5] == 1.0f &&
                fs[6] == 0.0f &&
                fs[7] == 0.0f &&
                fs[8] == 0.0f &&
                fs[9] == 0.0f &&
                fs[10] == 1.0f &&
                fs[11] == 0.0f &&
                fs[12] == 0.0f &&
                fs[13] == 0.0f &&
                fs[14] == 0.0f &&
                fs[15] == 1.0f
        }

        /**
         * Returns an array of length i when i is positive and an empty array otherwise, with the
         * first i1 entries set to 0. An i1 above that length throws
         * ArrayIndexOutOfBoundsException, and a negative i1 throws IllegalArgumentException.
         */
        @JvmStatic
        fun ensureZeroedIntArray(i: Int, i1: Int): IntArray {
            var intArray: IntArray? = IntArray(NONE)
            if (intArray!!.size < i) {
                intArray = IntArray(i)
            }
            Arrays.fill(intArray, 0, i1, 0)
            return intArray
        }

        /**
         * Anonymous classes have an empty simple name, so their full binary name is used instead.
         * The identity hash is printed in lowercase hex, zero-padded to seven digits, so 1000
         * gives "Foo@00003e8".
         */
        @JvmStatic
        fun toIdentityString(o: Any): String {
            val qualifiedName = if (o::class.java.isAnonymousClass) {
                o::class.java.name
            } else {
                o::class.java.simpleName
            }
            val identity = System.identityHashCode(o)
            return buildString {
                this.append(qualifiedName)
                this.append('@')
                this.append(String.format("%07x", identity))
            }
        }

        /**
         * Rounds up first, then converts through Math.round: 2.1f gives 3 and -2.7f gives -2.
         * Math.round on a float saturates, so huge values clamp to the Int range, and NaN gives 0.
         */
        @JvmStatic
        fun ceilToInt(f: Float): Int = Math.round(Math.ceil(f.toDouble()).toFloat())

        /**
         * The message embeds the value's toString at the start.
         */
        @JvmStatic
        fun unsavableTypeMessage(o: Any?): String =
            "$o cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."

        /** Packs two floats into one long, [f] in the high 32 bits. */
        @JvmStatic
        fun packFloatPair(f: Float, f1: Float): Long {
            // floatToRawIntBits keeps the exact bit pattern, NaN payloads included, and the shift
            // by Integer.SIZE puts f in the high half.
            val lhs = (java.lang.Float.floatToRawIntBits(f).toLong() shl Integer.SIZE)
            // The mask stops sign extension: -1.0f has bits 0xBF800000, which toLong would widen
            // to 0xFFFFFFFFBF800000 and so overwrite the high half.
            val rhs = java.lang.Float.floatToRawIntBits(f1).toLong() and 0xFFFFFFFFL
            return lhs or rhs
        }

        /**
         * Null base or reference behaves as an empty string, as in resolveUrlString, and the
         * resolved text is handed to Uri.parse.
         */
        @JvmStatic
        fun resolveUri(baseUri: String?, referenceUri: String?): Uri {
            val resolvedUrlString = resolveUrlString(baseUri, referenceUri)
            return Uri.parse(resolvedUrlString)
        }

        /**
         * Draws a small triangle with its apex pointing down, scaled by borderColor.scale, inside
         * a clip set from the draw size and borderColor.height minus 2.5 units. It is placed half
         * the smaller side of bounds from the left edge, less half its own width, and 2.5 units
         * above the top edge.
         */
        @JvmStatic
        fun drawMarkerArrow(scope: DrawingScope, path: GraphicsPath, bounds: Rect2, arrowRotation: Long, centerColor: Float, borderColor: ColorConverter) {
            path.reset()
            path.moveTo(0.0F, 0.0F)
            val width = scope.toPx(10.0F)
            val scale = borderColor.scale
            // The apex lies half the scaled width across and 5 scaled units down, with y growing
            // downward.
            path.lineTo(width * scale / 2.0F, scope.toPx(5.0F) * scale)
            path.lineTo(scope.toPx(10.0F) * scale, 0.0F)
            val halfSide = min(bounds.right - bounds.left, bounds.bottom - bounds.top) / 2.0F
            val halfWidth = scope.toPx(10.0F) * scale / 2.0F
            // The bounds origin is packed into one long with x in the high 32 bits and y in the
            // low 32, the same layout packFloatPair produces.
            val offsetX = java.lang.Float.intBitsToFloat((bounds.originBits() shr 32).toInt()) + halfSide - halfWidth
            val offsetY = java.lang.Float.intBitsToFloat((bounds.originBits() and 0xFFFFFFFFL).toInt()) - scope.toPx(2.5F)
            // The translation is packed in the same layout: x in the high half and y in the low
            // half.
            path.translate(
                (java.lang.Float.floatToRawIntBits(offsetX).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(offsetY).toLong() and 0xFFFFFFFFL)
            )
            val clipBottom = borderColor.height - scope.toPx(2.5F)
            val size = scope.drawSize()
            val drawContext = scope.drawContext()
            val previousSize = drawContext.contextSize()
            // The canvas is saved before clipping, and the restore with the earlier size sits in
            // finally, so the canvas state is handed back even when drawPath throws.
            drawContext.canvas().save()
            try {
                (drawContext.transform as ClipTransform).clipRect(size, clipBottom)
                DrawingScope.drawPath(scope, path, arrowRotation, centerColor, Circle(0, 0, scope.toPx(2.5F), 0.0F, 30), 48)
            } finally {
                GraphicsHelpers.restore(drawContext, previousSize)
            }
        }

        /**
         * Reads each 32-bit half as an int, converts it numerically to a float and repacks the
         * float bits in the same positions, high half first. Example: halves 3 and 7 become the
         * bit patterns of 3.0f and 7.0f; values above 2^24 in magnitude lose precision in the
         * conversion.
         */
        @JvmStatic
        fun swapFloatPair(l: Long): Long {
            val firstBits = java.lang.Float.floatToRawIntBits((l shr Integer.SIZE).toInt().toFloat())
            val secondBits = java.lang.Float.floatToRawIntBits((l and 0xFFFFFFFFL).toInt().toFloat())
            val hi = firstBits.toLong() shl (Integer.SIZE) and 0xFFFFFFFF00000000uL.toLong()
            val lo = secondBits.toLong() and (0xFFFFFFFFL.toLong())
            return hi or lo
        }

        /** Skips chunks until the one with [chunkId] is found. */
        @JvmStatic
        @Throws(MediaParseException::class)
        fun skipToChunk(chunkId: Int, input: MediaInput, scratch: ByteScanner): WavChunkHeader {
            // Reads headers in sequence, returns the first whose id equals chunkId, and logs and
            // skips every other chunk; exceptions from reading or skipping propagate to the
            // caller.
            var chunkHeader = WavChunkHeader.readChunkHeader(input, scratch)
            var id: Int
            while (true) {
                id = chunkHeader.id
                if (id == chunkId) {
                    return chunkHeader
                }
                GraphicsHelpers.logWithTag(id, "Ignoring unknown WAV chunk: ", "WavHeaderReader")
                val size = chunkHeader.size
                // The skip covers the 8 header bytes and the payload, plus one more byte when the
                // size is odd, so the next header starts on an even offset; a chunk of size 5
                // skips 14 bytes.
                var bytesToSkip = 8L + size
                if (size % 2L != 0L) {
                    bytesToSkip = 9L + size
                }
                // skipFully takes an Int, so a skip above Int.MAX_VALUE cannot be made; the loop
                // exits instead and throws a malformed-input exception naming the chunk id.
                if (bytesToSkip > 2147483647L) {
                    break
                }
                input.skipFully(bytesToSkip.toInt())
                chunkHeader = WavChunkHeader.readChunkHeader(input, scratch)
            }
            throw MediaParseException.createForMalformed("Chunk is too large (~2GB+) to skip; id: $id")
        }

        /**
         * Remembers the state factory in one slot on the first pass and reuses it afterwards. It
         * then delegates with no inputs, so the state is keyed only by its position and is
         * restored through RefreshState.saver.
         */
        @JvmStatic
        fun rememberRefreshState(e: UiComposer): RefreshState {
            val inputs = arrayOf<Any?>()
            val composer = e as UiComposerImpl
            var remembered = composer.rememberedValue()
            if (remembered === ComposerDefaults.empty) {
                remembered = RefreshStateFactory(14.toByte())
                composer.updateRememberedValue(remembered)
            }
            val factory = remembered as Function0<Any?>
            return rememberSaveableWithSaver(inputs, RefreshState.saver, factory, composer, 384) as RefreshState
        }

        /**
         * Copies inputs first, so later writes to the caller's array cannot alter the stored keys.
         * The flags always carry 0x180, and the 0x380 field of changed moves up to 0x1c00.
         */
        @JvmStatic
        fun rememberSaveableWithSaver(inputs: Array<Any?>, saver: StateSaver, init: Function0<Any?>, e: UiComposer, changed: Int): Any? {
            return rememberSaveableInternal(inputs.copyOf(), saver, init, e, 0x180 or ((changed shl 3) and 0x1c00), 0)
        }

        /**
         * Keeps a value that survives recreation. On the first pass it restores from the registry
         * under a key built from the composer's compound key hash, or else calls init, and stores
         * a SaveableHolder. Later passes reuse the holder's value only while inputs stay equal
         * element by element; otherwise, or when that value is null, init runs again. A
         * SaveableUpdateEffect is registered on every pass.
         */
        @JvmStatic
        fun rememberSaveableInternal(
            inputs: Array<Any?>,
            saver: StateSaver,
            init: Function0<Any?>,
            e: UiComposer,
            changed: Int,
            defaults: Int
        ): Any? {
            // The bit value 2 in defaults selects the default saver over the one passed.
            val activeSaver = if ((defaults and 2) != 0) StateSavers.defaultSaver else saver
            val composer = e as UiComposerImpl
            // The key is the compound key hash in base 36, so it depends only on the call's
            // position in the composition.
            val key = composer.compoundKeyHash.toString(36)
            val registry = composer.consume(SaveableRegistryLocals.localRegistry) as SaveableRegistry?
            var remembered = composer.rememberedValue()
            var value: Any? = null
            val empty = ComposerDefaults.empty
            if (remembered === empty) {
                // Restoring is tried only when the slot is new; a missing registry, a missing
                // saved entry or a restore that yields null all fall back to init.
                val restored = registry?.consumeRestored(key)?.let { activeSaver.restore(it) }
                val initial = restored ?: init.invoke()
                val newHolder = SaveableHolder(activeSaver, registry, key, initial, inputs)
                composer.updateRememberedValue(newHolder)
                remembered = newHolder
            }
            val holder = remembered as SaveableHolder
            // Arrays.equals compares element by element with equals, so a new array with equal
            // contents keeps the existing value.
            if (Arrays.equals(inputs, holder.inputs)) {
                value = holder.value
            }
            // A null value, whether stored or caused by changed inputs, makes init run again on
            // this pass; that new value is not written into the holder here.
            if (value == null) {
                value = init.invoke()
            }
            val keysChanged = composer.changedInstance(holder) or
                ((((changed and 0x70) xor 0x30) > 32 && composer.changedInstance(activeSaver)) || (changed and 0x30) == 32) or
                composer.changedInstance(registry) or composer.changed(key) or composer.changedInstance(value) or
                composer.changedInstance(inputs)
            // Reads the slot after the holder, so the holder must keep being read first for the
            // slot order to hold.
            var effect = composer.rememberedValue()
            if (keysChanged || effect === empty) {
                effect = SaveableUpdateEffect(holder, activeSaver, registry, key, value, inputs, 0.toByte())
                composer.updateRememberedValue(effect)
            }
            // The effect is registered through EffectRunners.sideEffect on every pass, whether or
            // not it was rebuilt.
            EffectRunners.sideEffect(effect as Function0<*>, composer)
            return value
        }

        /**
         * Uses the default saver and fixed flags; inputs are copied just as in
         * rememberSaveableWithSaver.
         */
        @JvmStatic
        fun rememberSaveableDefault(inputs: Array<Any?>, init: Function0<Any?>, e: UiComposer): Any? {
            return rememberSaveableInternal(inputs.copyOf(), StateSavers.defaultSaver, init, e, 3456, 0)
        }

        /**
         * Creates a state that holds Unit under the structural policy from LayoutConstants.
         */
        @JvmStatic
        fun newUnitState(): MutableStateHolder {
            val policy = LayoutConstants.structuralPolicy
            return ObservableStateImpl(Unit, policy)
        }

        /**
         * Draws a 16-unit indicator that follows source. A float read from source through a
         * derived state is animated and then drawn with color into a path remembered once with
         * fill type 1. The semantics lambda and the drawer are remembered and rebuilt only when
         * their inputs change.
         */
        @JvmStatic
        fun animatedIndicator(source: AnimatedValueSource, color: Long, e: UiComposer, changed: Int) {
            val composer = e as UiComposerImpl
            composer.startRestartGroup(-1353562852)
            // source adds 4 when changed and 2 otherwise, and color adds 32 or 16 the same way;
            // shouldExecute then uses the low bit and the 0x13 field to decide whether the body
            // runs.
            val dirty = (if (composer.changed(source)) 4 else 2) or changed or (if (composer.changedLong(color)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                var remembered = composer.rememberedValue()
                val empty = ComposerDefaults.empty
                if (remembered === empty) {
                    val newPath = PathFactory.newPath()
                    remembered = newPath
                    newPath.setFillType(1)
                    composer.updateRememberedValue(remembered)
                }
                val path = remembered as GraphicsPath
                var derived = composer.rememberedValue()
                if (derived === empty) {
                    // The derived state is created on the first pass only, capturing the source
                    // given on that pass.
                    derived = StateFactories.derived(FloatReaderLambda(24.toByte(), source))
                    composer.updateRememberedValue(derived)
                }
                val target = ((derived as ReadableState).value as Number).toFloat()
                var spec = MotionTokens.resolveSpec(MotionSchemeKey.DefaultEffects, composer)
                // When the motion scheme returns the default spring, it is swapped for a spring
                // built with 0.01, remembered in its own replace group.
                if (spec === AnimationDefaults.defaultSpring) {
                    // Both branches open and close a replace group under different keys, so
                    // switching branch replaces that part of the slot table instead of misreading
                    // slots.
                    composer.startReplaceGroup(1144115775)
                    val thresholdChanged = composer.changedFloat(0.01F)
                    var springValue = composer.rememberedValue()
                    if (thresholdChanged || springValue === empty) {
                        springValue = Springs.springOf(0.0F, 0.0F, 0.01F, 3)
                        composer.updateRememberedValue(springValue)
                    }
                    spec = springValue as MotionSpec
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1144225701)
                    composer.endGroup(false)
                }
                val animated = AnimationDefaults.animateValue(target, ComposeSupport.floatConverter, spec, null, "FloatAnimation", composer, 0, 0)
                // The 0xe field holds the source's change state; a value of 4 means changed and
                // forces a new semantics lambda and a new drawer.
                val sourceBits = dirty and 0xe
                val sourceChanged = sourceBits == 4
                var semanticsValue = composer.rememberedValue()
                if (sourceChanged || semanticsValue === empty) {
                    semanticsValue = SemanticsSetupLambda(6.toByte(), source)
                    composer.updateRememberedValue(semanticsValue)
                }
                val semantics = semanticsValue as Function1<*, *>
                val modifier = SizeModifiers.sized(SemanticsElement(semantics), 16.0F)
                // The drawer is rebuilt when the animated value, the source, the color (its 0x70
                // field equal to 32) or the path instance changes.
                val drawChanged = composer.changed(animated) or sourceChanged or ((dirty and 0x70) == 32) or composer.changedInstance(path)
                var drawValue = composer.rememberedValue()
                if (drawChanged || drawValue === empty) {
                    val draw = IndicatorDrawLambda(source, animated, color, path, 4.toByte())
                    composer.updateRememberedValue(draw)
                    drawValue = draw
                }
                CanvasDrawing.drawCanvas(modifier, drawValue as Function1<*, *>, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart object gets source, color and the caller's original changed mask.
                scope.updateBlock = IndicatorRestart(source, color, changed)
            }
        }

        /**
         * Resolves defaults for a vertical lazy list and forwards to LazyListCore.lazyList with
         * the vertical flag true. Bits in defaults mark defaulted parameters: 1 modifier, 2 list
         * state, 4 padding, 0x10 arrangement, 0x20 alignment and 0x80 scroll enabled. Each
         * parameter owns a field in dirty, filled from changed when the caller already knows its
         * state and from a comparison otherwise.
         */
        @JvmStatic
        fun verticalList(
            modifier: UiModifier,
            listState: ListScrollState,
            contentPadding: InsetValues,
            arrangement: VerticalSpacing,
            alignment: HorizontalAlignmentRule,
            flingRule: FlingRule,
            scrollEnabled: Boolean,
            overscroll: OverscrollHandler,
            content: Function1<Any?, Any?>,
            e: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            val composer = e as UiComposerImpl
            composer.startRestartGroup(53695811)
            val modifierDefault = defaults and 1
            var dirty: Int
            var currentModifier = modifier
            // A defaulted modifier has its field filled with 6 without comparing, since the
            // default is fixed.
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            var currentState = listState
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if ((defaults and 2) == 0 && composer.changed(listState)) 32 else 16)
            }
            val paddingDefault = defaults and 4
            var currentPadding = contentPadding
            if (paddingDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(contentPadding)) 256 else 128)
            }
            dirty = dirty or 0xc00
            var currentArrangement = arrangement
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if ((defaults and 0x10) == 0 && composer.changed(arrangement)) 16384 else 8192)
            }
            val alignmentDefault = defaults and 0x20
            var currentAlignment = alignment
            if (alignmentDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changed(alignment)) 131072 else 65536)
            }
            // The fling rule field is set to a constant and never compared.
            if ((changed and 0x180000) == 0) {
                dirty = dirty or 0x80000
            }
            val enabledDefault = defaults and 0x80
            var currentEnabled = scrollEnabled
            if (enabledDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(scrollEnabled)) 8388608 else 4194304)
            }
            // The overscroll field is set to a constant and never compared.
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or 0x2000000
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 536870912 else 268435456)
            }
            val currentFling: FlingRule
            val currentOverscroll: OverscrollHandler
            // shouldExecute gets the low bit and a test across all parameter fields, and decides
            // whether the body runs or the group is skipped.
            if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                composer.startDefaults()
                val finalDirty: Int
                // With the 1 bit of changed set and defaults still valid, the passed values are
                // kept as they are.
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    if ((defaults and 2) != 0) {
                        dirty = dirty and 0x70.inv()
                    }
                    // Clears the arrangement field when it was defaulted; the 0xf1c7ffff mask then
                    // clears the fling rule and overscroll fields.
                    finalDirty = (if ((defaults and 0x10) != 0) dirty and 0xe000.inv() else dirty) and 0xf1c7ffff.toInt()
                    currentFling = flingRule
                    currentOverscroll = overscroll
                } else {
                    // In this branch the fling rule and overscroll always come from remembered
                    // defaults, whatever the caller passed; the other parameters are replaced only
                    // when their defaults bit is set.
                    currentModifier = if (modifierDefault != 0) EmptyModifier.instance else currentModifier
                    if ((defaults and 2) != 0) {
                        currentState = ListStates.rememberListState(composer)
                        dirty = dirty and 0x70.inv()
                    }
                    if (paddingDefault != 0) {
                        currentPadding = FixedInsets(0.0F, 0.0F, 0.0F, 0.0F)
                    }
                    if ((defaults and 0x10) != 0) {
                        val top = Checks.topSpacing
                        dirty = dirty and 0xe000.inv()
                        currentArrangement = top
                    }
                    if (alignmentDefault != 0) {
                        currentAlignment = LayoutConstants.startAlignment
                    }
                    val decay = DecaySpecs.rememberSplineDecay(composer)
                    val decayChanged = composer.changed(decay)
                    var remembered = composer.rememberedValue()
                    // The fling rule is rebuilt whenever the remembered spline decay changes.
                    if (decayChanged || remembered === ComposerDefaults.empty) {
                        remembered = DecayFlingRule(decay)
                        composer.updateRememberedValue(remembered)
                    }
                    val fling = remembered as DecayFlingRule
                    if (enabledDefault != 0) {
                        currentEnabled = true
                    }
                    currentOverscroll = OverscrollDefaults.rememberOverscroll(composer)
                    currentFling = fling
                    finalDirty = dirty and 0xf1c7ffff.toInt()
                }
                composer.endDefaults()
                // With the vertical flag true, the horizontal alignment and vertical arrangement
                // fill the first two layout slots and the horizontal pair is null. The two masks
                // repack this function's fields into lazyList's parameter order.
                LazyListCore.lazyList(
                    currentModifier, currentState, currentPadding, true, currentFling, currentEnabled, currentOverscroll,
                    currentAlignment, currentArrangement, null, null, content, composer,
                    (finalDirty and 0xe) or 0x6000 or (finalDirty and 0x70) or (finalDirty and 0x380) or (finalDirty and 0x1c00) or
                        ((finalDirty shr 3) and 0x380000) or ((finalDirty shl 12) and 0x70000000),
                    ((finalDirty shr 12) and 0xe) or ((finalDirty shr 18) and 0x1c00),
                    6400
                )
            } else {
                composer.skipToGroupEnd()
                currentOverscroll = overscroll
                currentFling = flingRule
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart object gets the resolved values together with the caller's changed
                // and defaults masks.
                scope.updateBlock = VerticalListRestart(
                    currentModifier, currentState, currentPadding, currentArrangement, currentAlignment, currentFling,
                    currentEnabled, currentOverscroll, content, changed, defaults
                )
            }
        }

        /**
         * Horizontal counterpart of verticalList, in which only padding (4) and arrangement (0x10)
         * are checked in defaults. Whenever defaults are computed, a remembered list state, top
         * alignment, a remembered fling rule and overscroll, and enabled set to true replace the
         * passed values. The modifier is always forwarded as given.
         */
        @JvmStatic
        fun horizontalList(
            modifier: UiModifier,
            listState: ListScrollState,
            contentPadding: InsetValues,
            arrangement: HorizontalSpacing,
            alignment: VerticalAlignmentRule,
            flingRule: FlingRule,
            scrollEnabled: Boolean,
            overscroll: OverscrollHandler,
            content: Function1<Any?, Any?>,
            e: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            val composer = e as UiComposerImpl
            composer.startRestartGroup(-1884325601)
            // The state field starts at 16 without any comparison, and the modifier is never
            // compared.
            var dirty = changed or 0x10
            val paddingDefault = defaults and 4
            var currentPadding = contentPadding
            if (paddingDefault != 0) {
                // A defaulted padding rebuilds dirty from changed with 0x190, which keeps the
                // state value 16 and fills the padding field.
                dirty = changed or 0x190
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(contentPadding)) 256 else 128)
            }
            var withDefaults = dirty or 0xc00
            var currentArrangement = arrangement
            if ((changed and 0x6000) == 0) {
                withDefaults = withDefaults or (if ((defaults and 0x10) == 0 && composer.changed(arrangement)) 16384 else 8192)
            }
            // Alignment, fling, enabled and overscroll fields are filled with constants, and
            // content is compared by instance.
            val allDirty = withDefaults or 0x2cb0000 or (if (composer.changedInstance(content)) 536870912 else 268435456)
            val currentState: ListScrollState
            val currentFling: FlingRule
            val currentOverscroll: OverscrollHandler
            val currentAlignment: VerticalAlignmentRule
            var currentEnabled = scrollEnabled
            if (composer.shouldExecute(allDirty and 1, (0x12492493 and allDirty) != 306783378)) {
                composer.startDefaults()
                val finalDirty: Int
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    // Clears the state field, and the arrangement field when defaulted, before
                    // 0xf1c7ffff drops the fling and overscroll fields.
                    finalDirty = (if ((defaults and 0x10) != 0) allDirty and 0xe070.inv() else allDirty and 0x70.inv()) and 0xf1c7ffff.toInt()
                    currentState = listState
                    currentAlignment = alignment
                    currentFling = flingRule
                    currentOverscroll = overscroll
                } else {
                    currentState = ListStates.rememberListState(composer)
                    var adjusted = allDirty and 0x70.inv()
                    currentPadding = if (paddingDefault != 0) FixedInsets(0.0F, 0.0F, 0.0F, 0.0F) else currentPadding
                    if ((defaults and 0x10) != 0) {
                        val start = Checks.startSpacing
                        adjusted = allDirty and 0xe070.inv()
                        currentArrangement = start
                    }
                    currentAlignment = LayoutConstants.topAlignment
                    val decay = DecaySpecs.rememberSplineDecay(composer)
                    val decayChanged = composer.changed(decay)
                    var remembered = composer.rememberedValue()
                    if (decayChanged || remembered === ComposerDefaults.empty) {
                        remembered = DecayFlingRule(decay)
                        composer.updateRememberedValue(remembered)
                    }
                    val fling = remembered as DecayFlingRule
                    currentOverscroll = OverscrollDefaults.rememberOverscroll(composer)
                    currentFling = fling
                    finalDirty = 0xf1c7ffff.toInt() and adjusted
                    currentEnabled = true
                }
                composer.endDefaults()
                // With the vertical flag false, the first two layout slots are null and the
                // vertical alignment and horizontal arrangement go in the last two.
                LazyListCore.lazyList(
                    modifier, currentState, currentPadding, false, currentFling, currentEnabled, currentOverscroll,
                    null, null, currentAlignment, currentArrangement, content, composer,
                    (finalDirty and 0x380) or 0x186c06,
                    ((finalDirty shr 6) and 0x380) or 0x30 or ((finalDirty shr 18) and 0x1c00),
                    1792
                )
            } else {
                composer.skipToGroupEnd()
                currentState = listState
                currentAlignment = alignment
                currentFling = flingRule
                currentOverscroll = overscroll
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = HorizontalListRestart(
                    modifier, currentState, currentPadding, currentArrangement, currentAlignment, currentFling,
                    currentEnabled, currentOverscroll, content, changed, defaults
                )
            }
        }

        /**
         * Wraps a text field decoration with resolved defaults and a text color that depends on
         * state. In the defaults branch enabled stays true, the style comes from the local text
         * style, maxLines becomes 1 for single-line fields and Int.MAX_VALUE otherwise, minLines
         * becomes 1, and transform, shape and colors take their defaults. The passed values for
         * those are used only when defaults were already applied.
         */
        @JvmStatic
        fun styledTextField(
            value: String,
            onValueChange: Function1<Any?, Any?>,
            modifier: UiModifier,
            enabled: Boolean,
            textStyle: TextStyleSpec,
            label: Function2<Any?, Any?, Any?>?,
            placeholder: Function2<Any?, Any?, Any?>?,
            trailing: Function2<Any?, Any?, Any?>?,
            transform: VisualTransform,
            keyboard: KeyboardSpec,
            actions: KeyboardActionSpec,
            singleLine: Boolean,
            maxLines: Int,
            minLines: Int,
            shape: ShapeSpec,
            colors: TextFieldColorSet,
            e: UiComposer,
            changed: Int
        ) {
            val composer = e as UiComposerImpl
            composer.startRestartGroup(1901501544)
            // Only value and actions are compared; the other fields are filled with constants.
            val dirty = changed or (if (composer.changed(value)) 4 else 2) or 0x6016c00
            val dirty1 = (if (composer.changed(actions)) 1048576 else 524288) or 0x32c36db6
            var currentEnabled = true
            val currentStyle: TextStyleSpec
            val currentTransform: VisualTransform
            val currentShape: ShapeSpec
            val currentColors: TextFieldColorSet
            var currentMaxLines = maxLines
            var currentMinLines = minLines
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378)) {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    currentEnabled = enabled
                    currentStyle = textStyle
                    currentTransform = transform
                    currentShape = shape
                    currentColors = colors
                } else {
                    currentStyle = composer.consume(TextStyleLocals.localStyle) as TextStyleSpec
                    currentTransform = TextFieldDefaultsHolder.defaultTransform
                    currentMaxLines = if (singleLine) 1 else Int.MAX_VALUE
                    currentShape = ShapeResolver.resolveShape(ShapeKeys.defaultShape, composer)
                    currentColors = EmptyMarker.defaultColors(composer)
                    currentMinLines = 1
                }
                composer.endDefaults()
                composer.startReplaceGroup(1310051731)
                var remembered = composer.rememberedValue()
                // The interaction tracker is created once for this call site, so focus state
                // carries over between passes.
                if (remembered === ComposerDefaults.empty) {
                    remembered = InteractionTracker()
                    composer.updateRememberedValue(remembered)
                }
                val interactions = remembered as InteractionTracker
                composer.endGroup(false)
                composer.startReplaceGroup(1981927842)
                var textColor = currentStyle.colorBits()
                // An unspecified color is picked from the colors for the current state.
                if (textColor == 16L) {
                    // Focus is read only for an unspecified color, and the disabled state takes
                    // priority over focus; an enabled, focused field gets focusedColor.
                    val focused = InteractionStates.collectFocused(interactions, composer, 0).value as Boolean
                    if (!currentEnabled) {
                        textColor = currentColors.disabledColor
                    } else if (focused) {
                        textColor = currentColors.focusedColor
                    } else {
                        textColor = currentColors.unfocusedColor
                    }
                }
                composer.endGroup(false)
                // Merges the chosen color into the current style.
                val mergedStyle = currentStyle.merge(TextStyleSpec(textColor, 0L, null, null, 0L, 0, 0L, null, 16777214))
                // Provides the colors' selection colors to everything composed inside the
                // decoration lambda, which receives all the resolved values.
                LocalProviders.provideSingle(
                    SelectionLocals.localSelectionColors.provides(currentColors.selectionColors),
                    ComposableLambdas.rememberLambda(
                        1874034984,
                        TextFieldDecorationLambda(
                            modifier, label, currentColors, value, onValueChange, currentEnabled, mergedStyle, keyboard,
                            actions, singleLine, currentMaxLines, currentMinLines, currentTransform, interactions,
                            placeholder, trailing, currentShape
                        ),
                        composer
                    ),
                    composer,
                    56
                )
            } else {
                composer.skipToGroupEnd()
                currentEnabled = enabled
                currentStyle = textStyle
                currentTransform = transform
                currentShape = shape
                currentColors = colors
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = StyledTextFieldRestart(
                    value, onValueChange, modifier, currentEnabled, currentStyle, label, placeholder, trailing,
                    currentTransform, keyboard, actions, singleLine, currentMaxLines, currentMinLines, currentShape,
                    currentColors, changed
                )
            }
        }

        /**
         * Emits one layout node measured by TextFieldMeasureRule. The container goes in first,
         * then optional children tagged with layout ids: Leading, Trailing, Prefix, Suffix, Hint,
         * TextField, Label and Supporting. Each optional slot emits either a box node or an empty
         * replace group under its own key, so adding or removing a slot replaces only that group.
         * Each slot lambda gets its own field of dirty or dirty1 shifted to the low bits, e.g.
         * leading receives the 0xe000 field through shr 12.
         */
        @JvmStatic
        fun textFieldLayout(
            textField: Function2<Any?, Any?, Any?>,
            hint: Function3<Any?, Any?, Any?, Any?>?,
            label: Function2<Any?, Any?, Any?>?,
            leading: Function2<Any?, Any?, Any?>?,
            trailing: Function2<Any?, Any?, Any?>?,
            prefix: Function2<Any?, Any?, Any?>?,
            suffix: Function2<Any?, Any?, Any?>?,
            singleLine: Boolean,
            labelPlacement: LabelPlacement,
            labelProgress: LabelProgress,
            onLabelMeasured: Function1<Any?, Any?>,
            container: ComposableBlock,
            supporting: Function2<Any?, Any?, Any?>?,
            padding: InsetValues,
            e: UiComposer,
            changed: Int,
            changed1: Int
        ) {
            val center = LayoutConstants.centerAlignment
            val topStart = LayoutConstants.topStartAlignment
            val composer = e as UiComposerImpl
            composer.startRestartGroup(753699262)
            val base = EmptyModifier.instance
            var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(base)) 4 else 2) else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(textField)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(hint)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(label)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(leading)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changedInstance(trailing)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changedInstance(prefix)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changedInstance(suffix)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(singleLine)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.changed(labelPlacement)) 536870912 else 268435456)
            }
            var dirty1 = if ((changed1 and 6) == 0) {
                // The 8 bit of changed1 picks changedInstance over changed for labelProgress; the
                // same bit decides the test used when rebuilding the measure rule and the label
                // reader.
                changed1 or (if (if ((changed1 and 8) == 0) composer.changed(labelProgress) else composer.changedInstance(labelProgress)) 4 else 2)
            } else {
                changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onLabelMeasured)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(container)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(supporting)) 2048 else 1024)
            }
            if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if (composer.changed(padding)) 16384 else 8192)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x2493) != 9362)) {
                val iconPadding = TextFieldMetrics.horizontalIconPadding(composer)
                val progressBits = dirty1 and 0xe
                // The measure rule is rebuilt when singleLine, onLabelMeasured, labelPlacement,
                // labelProgress or padding is marked changed, or when the icon padding differs
                // from the last pass.
                val ruleChanged = ((dirty and 0xe000000) == 67108864) or ((dirty1 and 0x70) == 32) or
                    ((dirty and 0x70000000) == 536870912) or
                    (progressBits == 4 || ((dirty1 and 8) != 0 && composer.changed(labelProgress))) or
                    ((dirty1 and 0xe000) == 16384) or composer.changedFloat(iconPadding)
                var remembered = composer.rememberedValue()
                val empty = ComposerDefaults.empty
                if (ruleChanged || remembered === empty) {
                    val rule = TextFieldMeasureRule(onLabelMeasured, singleLine, labelPlacement, labelProgress, padding, iconPadding)
                    composer.updateRememberedValue(rule)
                    remembered = rule
                }
                val measureRule = remembered as TextFieldMeasureRule
                val layoutDirection = composer.consume(UiLocals.layoutDirection) as LayoutDirectionKind
                val keyHash = Logger.currentKeyHash(composer)
                val locals = composer.currentLocalsMap()
                val materialized = ComposeSupport.materialize(composer, base)
                val factory = NodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasureRule = NodeSetters.setMeasureRule
                CoroutineLaunchers.setProperty(composer, measureRule, setMeasureRule)
                val setLocals = NodeSetters.setLocals
                CoroutineLaunchers.setProperty(composer, locals, setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                // The key hash is applied only to a new node or when the remembered value differs,
                // so an unchanged node is not rewritten.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashSupport.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                CoroutineLaunchers.setProperty(composer, materialized, setModifier)
                // The container is the first child emitted and receives the 0x380 field of dirty1
                // shifted down to 0xe.
                container.invoke(composer, (dirty1 shr 6) and 0xe)
                val iconSize = IconSizing.defaultSize
                if (leading != null) {
                    composer.startReplaceGroup(2145628269)
                    // Leading and trailing boxes use the default icon size and centre their
                    // content.
                    val boxModifier = LayoutModifiers.withLayoutId(base, "Leading").then(iconSize)
                    val boxRule = BoxLayouts.boxMeasureRule(center, false)
                    val boxKeyHash = Logger.currentKeyHash(composer)
                    val boxLocals = composer.currentLocalsMap()
                    val boxMaterialized = ComposeSupport.materialize(composer, boxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    CoroutineLaunchers.setProperty(composer, boxRule, setMeasureRule)
                    CoroutineLaunchers.setProperty(composer, boxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        KeyHashSupport.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    CoroutineLaunchers.setProperty(composer, boxMaterialized, setModifier)
                    leading.invoke(composer, (dirty shr 12) and 0xe)
                    composer.endGroup(true)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(2145874285)
                    composer.endGroup(false)
                }
                if (trailing != null) {
                    composer.startReplaceGroup(2145917003)
                    val boxModifier = LayoutModifiers.withLayoutId(base, "Trailing").then(iconSize)
                    val boxRule = BoxLayouts.boxMeasureRule(center, false)
                    val boxKeyHash = Logger.currentKeyHash(composer)
                    val boxLocals = composer.currentLocalsMap()
                    val boxMaterialized = ComposeSupport.materialize(composer, boxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    CoroutineLaunchers.setProperty(composer, boxRule, setMeasureRule)
                    CoroutineLaunchers.setProperty(composer, boxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        KeyHashSupport.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    CoroutineLaunchers.setProperty(composer, boxMaterialized, setModifier)
                    trailing.invoke(composer, (dirty shr 15) and 0xe)
                    composer.endGroup(true)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(2146164941)
                    composer.endGroup(false)
                }
                // Start and end padding depend on the layout direction, and each shrinks by the
                // icon padding when an icon occupies that side, stopping at 0. Example: start
                // padding 16 with icon padding 12 leaves 4, and icon padding 20 leaves 0.
                var startPad = LayoutModifiers.startPadding(padding, layoutDirection)
                var endPad = LayoutModifiers.endPadding(padding, layoutDirection)
                if (leading != null) {
                    startPad -= iconPadding
                    if (startPad < 0.0F) {
                        startPad = 0.0F
                    }
                }
                if (trailing != null) {
                    endPad -= iconPadding
                    if (endPad < 0.0F) {
                        endPad = 0.0F
                    }
                }
                if (prefix != null) {
                    composer.startReplaceGroup(2146868920)
                    // The prefix keeps the start padding on its outer side and 2 units toward the
                    // text.
                    val boxModifier = LayoutModifiers.padded(
                        SizeModifiers.wrapped(SizeModifiers.minSized(LayoutModifiers.withLayoutId(base, "Prefix"), 24.0F, 0.0F, 2), 3),
                        startPad, 0.0F, 2.0F, 0.0F, 10
                    )
                    val boxRule = BoxLayouts.boxMeasureRule(topStart, false)
                    val boxKeyHash = Logger.currentKeyHash(composer)
                    val boxLocals = composer.currentLocalsMap()
                    val boxMaterialized = ComposeSupport.materialize(composer, boxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    CoroutineLaunchers.setProperty(composer, boxRule, setMeasureRule)
                    CoroutineLaunchers.setProperty(composer, boxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        KeyHashSupport.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    CoroutineLaunchers.setProperty(composer, boxMaterialized, setModifier)
                    prefix.invoke(composer, (dirty shr 18) and 0xe)
                    composer.endGroup(true)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(2147196621)
                    composer.endGroup(false)
                }
                if (suffix != null) {
                    composer.startReplaceGroup(2147239866)
                    // The suffix mirrors the prefix: 2 units toward the text and the end padding
                    // on its outer side.
                    val boxModifier = LayoutModifiers.padded(
                        SizeModifiers.wrapped(SizeModifiers.minSized(LayoutModifiers.withLayoutId(base, "Suffix"), 24.0F, 0.0F, 2), 3),
                        2.0F, 0.0F, endPad, 0.0F, 10
                    )
                    val boxRule = BoxLayouts.boxMeasureRule(topStart, false)
                    val boxKeyHash = Logger.currentKeyHash(composer)
                    val boxLocals = composer.currentLocalsMap()
                    val boxMaterialized = ComposeSupport.materialize(composer, boxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    CoroutineLaunchers.setProperty(composer, boxRule, setMeasureRule)
                    CoroutineLaunchers.setProperty(composer, boxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        KeyHashSupport.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    CoroutineLaunchers.setProperty(composer, boxMaterialized, setModifier)
                    suffix.invoke(composer, (dirty shr 21) and 0xe)
                    composer.endGroup(true)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-2147401651)
                    composer.endGroup(false)
                }
                // Text and hint share this padding; start padding applies only when no prefix
                // already took it, and end padding only when no suffix did.
                val textModifier = LayoutModifiers.padded(
                    SizeModifiers.wrapped(SizeModifiers.minSized(base, 24.0F, 0.0F, 2), 3),
                    if (prefix == null) startPad else 0.0F, 0.0F,
                    if (suffix == null) endPad else 0.0F, 0.0F, 10
                )
                if (hint != null) {
                    composer.startReplaceGroup(-2147031666)
                    // The hint gets no box of its own; it receives the Hint-tagged modifier and
                    // emits its own content, with the 0x380 field of dirty moved down to 0x70.
                    hint.invoke(LayoutModifiers.withLayoutId(base, "Hint").then(textModifier), composer, (dirty shr 3) and 0x70)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-2146940371)
                    composer.endGroup(false)
                }
                val fieldModifier = LayoutModifiers.withLayoutId(base, "TextField").then(textModifier)
                // Within this layout, only the text field box builds its measure rule with true.
                val fieldRule = BoxLayouts.boxMeasureRule(topStart, true)
                val fieldKeyHash = Logger.currentKeyHash(composer)
                val fieldLocals = composer.currentLocalsMap()
                val fieldMaterialized = ComposeSupport.materialize(composer, fieldModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                CoroutineLaunchers.setProperty(composer, fieldRule, setMeasureRule)
                CoroutineLaunchers.setProperty(composer, fieldLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != fieldKeyHash) {
                    KeyHashSupport.applyKeyHash(fieldKeyHash, composer, fieldKeyHash, setKeyHash)
                }
                CoroutineLaunchers.setProperty(composer, fieldMaterialized, setModifier)
                textField.invoke(composer, (dirty shr 3) and 0xe)
                composer.endGroup(true)
                if (label != null) {
                    composer.startReplaceGroup(-2146287790)
                    // The reader lambda is rebuilt only when labelProgress changes, so the label's
                    // layer keeps the same reader between passes.
                    val progressChanged = progressBits == 4 || ((dirty1 and 8) != 0 && composer.changedInstance(labelProgress))
                    var progressValue = composer.rememberedValue()
                    if (progressChanged || progressValue === empty) {
                        progressValue = LabelProgressLambda(labelProgress, 0.toByte())
                        composer.updateRememberedValue(progressValue)
                    }
                    val progressReader = progressValue as Function0<*>
                    // The label's graphics layer takes its block from the progress reader and is
                    // wrapped before it is tagged Label.
                    val boxModifier = LayoutModifiers.withLayoutId(
                        SizeModifiers.wrapped(DrawModifiers.layerWith(base, LayerBlockLambda(19.toByte(), progressReader)), 3),
                        "Label"
                    ).then(base)
                    val boxRule = BoxLayouts.boxMeasureRule(topStart, false)
                    val boxKeyHash = Logger.currentKeyHash(composer)
                    val boxLocals = composer.currentLocalsMap()
                    val boxMaterialized = ComposeSupport.materialize(composer, boxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    CoroutineLaunchers.setProperty(composer, boxRule, setMeasureRule)
                    CoroutineLaunchers.setProperty(composer, boxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        KeyHashSupport.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    CoroutineLaunchers.setProperty(composer, boxMaterialized, setModifier)
                    label.invoke(composer, (dirty shr 9) and 0xe)
                    composer.endGroup(true)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-2145892819)
                    composer.endGroup(false)
                }
                if (supporting != null) {
                    composer.startReplaceGroup(-2145844304)
                    // Supporting content gets 16 units on the sides and 4 above, after a minimum
                    // size of 16.
                    val boxModifier = LayoutModifiers.paddedBy(
                        SizeModifiers.wrapped(SizeModifiers.minSized(LayoutModifiers.withLayoutId(base, "Supporting"), 16.0F, 0.0F, 2), 3),
                        FixedInsets(16.0F, 4.0F, 16.0F, 0.0F)
                    )
                    val boxRule = BoxLayouts.boxMeasureRule(topStart, false)
                    val boxKeyHash = Logger.currentKeyHash(composer)
                    val boxLocals = composer.currentLocalsMap()
                    val boxMaterialized = ComposeSupport.materialize(composer, boxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    CoroutineLaunchers.setProperty(composer, boxRule, setMeasureRule)
                    CoroutineLaunchers.setProperty(composer, boxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        KeyHashSupport.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    CoroutineLaunchers.setProperty(composer, boxMaterialized, setModifier)
                    supporting.invoke(composer, (dirty1 shr 9) and 0xe)
                    composer.endGroup(true)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-2145508915)
                    composer.endGroup(false)
                }
                // Closes the node opened for the whole field, after every child has been emitted.
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TextFieldLayoutRestart(
                    textField, hint, label, leading, trailing, prefix, suffix, singleLine, labelPlacement,
                    labelProgress, onLabelMeasured, container, supporting, padding, changed, changed1
                )
            }
        }

        /** Hosts [content] with freshly created values for both overlay locals. */
        @JvmStatic
        fun standaloneOverlayHost(modifier: UiModifier, content: ComposableBlock, e: UiComposer, changed: Int) {
            val composer = e as UiComposerImpl
            composer.startRestartGroup(790527681)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // A nullable state starting at null is remembered once; dismiss is a lambda
                // remembered around that same state.
                var remembered = composer.rememberedValue()
                val empty = ComposerDefaults.empty
                if (remembered === empty) {
                    val policy = LayoutConstants.structuralPolicy
                    val state = ObservableStateImpl(null, policy)
                    composer.updateRememberedValue(state)
                    remembered = state
                }
                val visibleState = remembered as MutableStateHolder
                var resetValue = composer.rememberedValue()
                if (resetValue === empty) {
                    resetValue = StateResetLambda(visibleState, 11.toByte())
                    composer.updateRememberedValue(resetValue)
                }
                // Index 0 carries the controller and index 1 the scope, and both are filled before
                // provideAll reads the array.
                val providedValues = arrayOfNulls<ProvidedLocalValue>(2)
                val dismiss = resetValue as Function0<*>
                val scopeHandle = ComposeHelpers.rememberScope(LocalProviders.defaultContext, composer, 6)
                val controller = ComposeBridges.rememberController(dismiss, composer, 2)
                providedValues[0] = OverlayLocals.controllerLocal.provides(controller)
                providedValues[1] = OverlayLocals.scopeLocal.provides(scopeHandle)
                LocalProviders.provideAll(
                    providedValues,
                    ComposableLambdas.rememberLambda(1070596993, OverlayContentLambda(modifier, visibleState, content, scopeHandle, dismiss), composer),
                    composer,
                    56
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = OverlayHostRestart(modifier, content, changed, 4.toByte())
            }
        }

        /**
         * Chooses among four hosts depending on which overlay locals are already provided. With
         * both it emits a plain box node; with only the scope it calls
         * ComposeBridges.controllerHost, with only the controller SecondaryHosts.scopeHost, and
         * with neither standaloneOverlayHost. Each branch has its own replace-group key, so a
         * change in the provided locals replaces the subtree.
         */
        @JvmStatic
        fun overlayHost(modifier: UiModifier, content: ComposableBlock, e: UiComposer, changed: Int) {
            val composer = e as UiComposerImpl
            composer.startRestartGroup(155925518)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val hasScope = composer.consume(OverlayLocals.scopeLocal) != null
                val hasController = composer.consume(OverlayLocals.controllerLocal) != null
                if (hasScope && hasController) {
                    composer.startReplaceGroup(-1977187922)
                    val rule = BoxLayouts.boxMeasureRule(LayoutConstants.topStartAlignment, true)
                    // Unlike the other node emitters here, this one sets the key hash straight
                    // from compoundKeyHash.hashCode() and runs applyInit, with no comparison
                    // against a remembered value.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocalsMap()
                    val materialized = ComposeSupport.materialize(composer, modifier)
                    val factory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    CoroutineLaunchers.setProperty(composer, rule, NodeSetters.setMeasureRule)
                    CoroutineLaunchers.setProperty(composer, locals, NodeSetters.setLocals)
                    CoroutineLaunchers.setProperty(composer, keyHash, NodeSetters.setKeyHash)
                    CoroutineLaunchers.runInitializer(composer, NodeSetters.applyInit)
                    CoroutineLaunchers.setProperty(composer, materialized, NodeSetters.setModifier)
                    content.invoke(composer, (dirty shr 3) and 0xe)
                    composer.endGroup(true)
                    composer.endGroup(false)
                } else if (hasScope) {
                    composer.startReplaceGroup(-1976997706)
                    // The 0x7e mask passes on only the modifier and content fields.
                    ComposeBridges.controllerHost(modifier, content, composer, dirty and 0x7e)
                    composer.endGroup(false)
                } else if (hasController) {
                    composer.startReplaceGroup(-1976846922)
                    SecondaryHosts.scopeHost(modifier, content, composer, dirty and 0x7e)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1976716505)
                    standaloneOverlayHost(modifier, content, composer, dirty and 0x7e)
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = OverlayHostRestart(modifier, content, changed, 3.toByte())
            }
        }

        /**
         * Emits a box whose modifier handles the refresh gesture, then places content followed by
         * the indicator in the same box scope. In the defaults branch the state comes from
         * rememberRefreshState, alignment becomes top-start and the indicator a remembered lambda
         * over that state and isRefreshing. The passed state, alignment and indicator are used
         * only when defaults were already applied.
         */
        @JvmStatic
        fun refreshBox(
            isRefreshing: Boolean,
            onRefresh: Function0<Any?>,
            modifier: UiModifier,
            state: RefreshState,
            alignment: AlignmentRule,
            indicator: Function3<Any?, Any?, Any?, Any?>,
            content: ComposableBlock,
            e: UiComposer,
            changed: Int
        ) {
            val contentChanged: Int = 54
            val composer = e as UiComposerImpl
            composer.startRestartGroup(-532332839)
            val dirty = (if (composer.changedBoolean(isRefreshing)) 4 else 2) or changed or (if (composer.changedInstance(onRefresh)) 32 else 16)
            // The modifier is compared unless the caller already set its field, and 0x36400 fills
            // the remaining fields.
            val dirty2 = (if ((changed and 0x180) == 0) dirty or (if (composer.changed(modifier)) 256 else 128) else dirty) or 0x36400
            val currentState: RefreshState
            val currentAlignment: AlignmentRule
            val currentIndicator: Function3<Any?, Any?, Any?, Any?>
            if (composer.shouldExecute(dirty2 and 1, (0x92493 and dirty2) != 599186)) {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    currentState = state
                    currentAlignment = alignment
                    currentIndicator = indicator
                } else {
                    currentState = rememberRefreshState(composer)
                    val topStart = LayoutConstants.topStartAlignment
                    currentIndicator = ComposableLambdas.rememberLambda(1028036671, RefreshIndicatorLambda(currentState, isRefreshing), composer)
                    currentAlignment = topStart
                }
                composer.endDefaults()
                // Passing 12 sets the 4 bit of the defaults mask, so createTouchModifier turns the
                // false here into true.
                val boxModifier = createTouchModifier(modifier, isRefreshing, currentState, false, onRefresh, 12)
                val rule = BoxLayouts.boxMeasureRule(currentAlignment, false)
                val keyHash = Logger.currentKeyHash(composer)
                val locals = composer.currentLocalsMap()
                val materialized = ComposeSupport.materialize(composer, boxModifier)
                val factory = NodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                CoroutineLaunchers.setProperty(composer, rule, NodeSetters.setMeasureRule)
                CoroutineLaunchers.setProperty(composer, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashSupport.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                CoroutineLaunchers.setProperty(composer, materialized, NodeSetters.setModifier)
                val boxScope = BoxScopes.instance
                // Content and indicator both receive the same constant changed value rather than
                // bits taken from dirty.
                content.invoke(boxScope, composer, contentChanged)
                currentIndicator.invoke(boxScope, composer, contentChanged)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
                currentState = state
                currentAlignment = alignment
                currentIndicator = indicator
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RefreshBoxRestart(isRefreshing, onRefresh, modifier, currentState, currentAlignment, currentIndicator, content, changed)
            }
        }

        /**
         * Turns a route's elevation samples into a smoothed series with five axis labels and draws
         * it on a canvas measured from the modifier. Values are converted to feet when the unit
         * preference is imperial, averaged into buckets and passed through a 10-value moving
         * average. A top and bottom derived from min, max and mean frame the series. Debug effects
         * log point counts, the graph data and the measured size; without graph data only the skip
         * is logged and nothing is drawn.
         */
        @JvmStatic
        fun routeElevationGraph(route: Route, modifier: UiModifier, e: UiComposer, changed: Int) {
            val composer = e as UiComposerImpl
            composer.startRestartGroup(887113185)
            val dirty = (if (composer.changedInstance(route)) 4 else 2) or changed
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                val logger = composer.consume(DebugLoggerLocals.localLogger) as DebugLogger
                // The route must be a RouteImpl; any other Route throws ClassCastException here.
                val impl = route as RouteImpl
                val ref: LinkEntityRef? = impl.getSelfRef()
                val id: String? = ref?.id
                val contextChanged = composer.changed(context)
                var remembered = composer.rememberedValue()
                val empty = ComposerDefaults.empty
                // The entry point is looked up from the application context and cached until the
                // Context changes.
                if (contextChanged || remembered === empty) {
                    val applicationContext = context.applicationContext
                    remembered = EntryPointAccessors.fromApplication(applicationContext, RoutesPresentationEntryPoint::class.java)
                    composer.updateRememberedValue(remembered)
                }
                val point = remembered as RoutesPresentationEntryPoint
                val pointChanged = composer.changed(point)
                var formatter = composer.rememberedValue()
                if (pointChanged || formatter === empty) {
                    formatter = point.routeElevationFormatter()
                    composer.updateRememberedValue(formatter)
                }
                // unit is "ft" for imperial preferences and "m" otherwise, and isImperial is
                // derived from unit.
                val unit = if ((formatter as RouteElevationFormatter).unitPreferences.usesImperialUnits()) "ft" else "m"
                val isImperial = unit == "ft"
                val implChanged = composer.changed(impl)
                var countsValue = composer.rememberedValue()
                // Counts are recomputed only when the route changes: total samples, those with an
                // elevation and those without; 5 samples with 2 nulls give 5, 3 and 2.
                if (implChanged || countsValue === empty) {
                    val total = impl.getElevationCount()
                    var withElevation = 0
                    for (pointIndex in 0 until total) {
                        if (impl.getElevation(pointIndex) != null) {
                            withElevation++
                        }
                    }
                    countsValue = ElevationPointCounts(total, withElevation, total - withElevation)
                    composer.updateRememberedValue(countsValue)
                }
                val counts = countsValue as ElevationPointCounts
                val distance = impl.getDistance()
                val maxElevation = impl.getMaxElevation()
                val minElevation = impl.getMinElevation()
                // These seven values key the info effect launched below; distance and the
                // elevation extremes appear in the keys but not in the rebuild test.
                val keys = arrayOf<Any?>(id, counts, isImperial, unit, distance, maxElevation, minElevation)
                val infoChanged = composer.changedInstance(logger) or composer.changed(id) or composer.changed(counts) or
                    composer.changedInstance(impl) or composer.changedBoolean(isImperial) or composer.changed(unit)
                var infoEffect = composer.rememberedValue()
                if (infoChanged || infoEffect === empty) {
                    infoEffect = ElevationInfoLogEffect(logger, id, counts, impl, isImperial, unit, null)
                    composer.updateRememberedValue(infoEffect)
                }
                EffectRunners.launchedEffectFor(keys, infoEffect as Function2<*, *, *>, composer)
                val graphKeysChanged = composer.changed(impl) or composer.changedBoolean(isImperial)
                var graphValue = composer.rememberedValue()
                // The graph data is rebuilt only when the route or the imperial flag changes, and
                // null samples are dropped before conversion.
                if (graphKeysChanged || graphValue === empty) {
                    val rawElevations = (0 until impl.getElevationCount()).map { impl.getElevation(it) }
                    val elevations = rawElevations.filterNotNull()
                    val converted = elevations.map { number ->
                        var doubleValue = number.toDouble()
                        if (isImperial) {
                            // Multiplies metres by 3.2808399 to get feet, so 100 becomes about
                            // 328.08.
                            doubleValue *= 3.2808399
                        }
                        doubleValue
                    }
                    // Fewer than two usable samples produce no graph data.
                    if (converted.size >= 2) {
                        // Averages buckets of points so that about 330 values remain.
                        val bucketSize = (converted.size / 330.0 + 0.5).toInt()
                        var smoothed: List<Double>
                        // bucketSize is the point count divided by 330, rounded to nearest; 1000
                        // points give 3, while 400 give 1 and skip bucketing.
                        if (bucketSize > 1) {
                            val buckets = ArrayList<Double>()
                            smoothed = buckets
                            val size = converted.size
                            var bucketStart = 0
                            for (pointIndex in 0 until size) {
                                // A bucket closes at each multiple of bucketSize or at the final
                                // index. Example: 8 points with bucketSize 3 average indices 0 to
                                // 2 at index 3, 3 to 5 at index 6, and 6 alone at index 7, giving
                                // 3 values.
                                val bucketEnd = pointIndex > 0 && pointIndex % bucketSize == 0
                                val lastPoint = pointIndex == converted.size - 1
                                if (bucketEnd || lastPoint) {
                                    var sum = 0.0
                                    val count = pointIndex - bucketStart
                                    while (bucketStart < pointIndex) {
                                        sum = converted[bucketStart] + sum
                                        bucketStart++
                                    }
                                    // The sum is divided by the number of values summed, so a
                                    // shorter final bucket keeps its true average. The last point itself is never summed,
                                    // because the inner loop stops before pointIndex.
                                    buckets.add(sum / count)
                                    bucketStart = pointIndex
                                }
                            }
                        } else {
                            smoothed = converted.toMutableList()
                        }
                        // Moving average over 10 values.
                        if (smoothed.size >= 10) {
                            // Each output after the first adds the newest value over 10 and takes
                            // away the oldest over 10, so n inputs give n minus 9 averages and 12
                            // values give 3. Lists shorter than 10 pass through unchanged.
                            val averaged = ArrayList<Double>()
                            var sum = 0.0
                            for (k in 0 until 10) {
                                sum = smoothed[k] + sum
                            }
                            var average = sum / 10.0
                            averaged.add(average)
                            for (k in 10 until smoothed.size) {
                                average = smoothed[k] / 10.0 + (average - smoothed[k - 10] / 10.0)
                                averaged.add(average)
                            }
                            smoothed = averaged
                        }
                        val stats: ElevationStats?
                        if (smoothed.isEmpty()) {
                            stats = null
                        } else {
                            // min starts at positive infinity but max at 0.0, so a series lying
                            // wholly below zero reports a max of 0.0.
                            var minValue = Double.POSITIVE_INFINITY
                            var total = 0.0
                            var maxValue = 0.0
                            for (doubleValue in smoothed) {
                                if (doubleValue < minValue) {
                                    minValue = doubleValue
                                }
                                if (doubleValue > maxValue) {
                                    maxValue = doubleValue
                                }
                                total += doubleValue
                            }
                            stats = ElevationStats(minValue, maxValue, total / smoothed.size)
                        }
                        if (stats != null) {
                            // Example: min 100, max 199.5 and mean 150 give paddedMax 200, margin
                            // 10, top 210 and bottom 90. The step is 120 / 4 = 30, the labels read
                            // 210, 180, 150, 120 and 90, and the graph minimum is 89.5.
                            val paddedMax = stats.max + 0.5
                            val margin = Math.abs(paddedMax - stats.average) / 5.0
                            val top = paddedMax + margin
                            val bottom = stats.min - margin
                            // A negative bottom counts as 0 when the step is measured, and the
                            // step is never below 2, so a flat series still gets five distinct
                            // labels.
                            val rawStep = (Math.abs(top - (if (bottom < 0.0) 0.0 else bottom)) / 4.0).toInt()
                            val step = (if (rawStep < 2) 2 else rawStep).toDouble()
                            val labels = buildList {
                                var labelValue = top
                                for (labelIndex in 0 until 5) {
                                    // Labels truncate toward zero and are formatted with the
                                    // default locale.
                                    add(String.format(Locale.getDefault(), "%d", labelValue.toInt()))
                                    labelValue -= step
                                }
                            }
                            // The stored range runs from top down to four steps below it minus
                            // 0.5, which can differ from bottom when the step was truncated or
                            // raised to 2.
                            graphValue = ElevationGraphData(smoothed, labels, top - step * 4.0 - 0.5, top)
                        } else {
                            graphValue = null
                        }
                    } else {
                        graphValue = null
                    }
                    composer.updateRememberedValue(graphValue)
                }
                val graphData = graphValue as ElevationGraphData?
                val graphChanged = composer.changedInstance(logger) or composer.changed(id) or composer.changedInstance(graphData)
                var graphEffect = composer.rememberedValue()
                if (graphChanged || graphEffect === empty) {
                    val effect = ElevationLogEffect(logger, id, graphData, null, 5.toByte())
                    composer.updateRememberedValue(effect)
                    graphEffect = effect
                }
                EffectRunners.launchedEffect(id, graphData, graphEffect as Function2<*, *, *>, composer)
                // The early return still ends the restart group and registers a restart object, so
                // the group structure stays balanced.
                if (graphData == null) {
                    logger.debug(
                        "RouteElevationGraph",
                        "RouteElevationDebug source=RouteElevationGraphComposable routeId=" + id + " event=skipGraphDataNull"
                    )
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.updateBlock = RouteElevationGraphRestart(impl, modifier, changed, 2.toByte())
                        return
                    }
                    return
                }
                val strokeColor = ResourceColors.colorFor(composer, R.color.route_elevation_stroke)
                val fillColor = ResourceColors.colorFor(composer, R.color.route_elevation_fill)
                val gridColor = ResourceColors.colorFor(composer, R.color.route_elevation_grid)
                val textColor = ResourceColors.colorFor(composer, R.color.route_elevation_text)
                val density = composer.consume(UiLocals.density) as DensityScale
                // Sizes given in density-independent units are converted to pixels on each pass.
                val strokeWidth = density.toPx(3.0F)
                val gridWidth = density.toPx(1.0F)
                val labelPadding = density.toPx(5.0F)
                val textSize = density.toPx(11.0F)
                // The anti-aliased text Paint is rebuilt only when the text color or text size
                // changes.
                val paintChanged = composer.changedLong(textColor) or composer.changedFloat(textSize)
                var paintValue = composer.rememberedValue()
                if (paintChanged || paintValue === empty) {
                    val paint = Paint()
                    paintValue = paint
                    paint.color = ComposeBridges.toArgb(textColor)
                    paint.textSize = textSize
                    paint.isAntiAlias = true
                    composer.updateRememberedValue(paintValue)
                }
                val paint = paintValue as Paint
                var sizeValue = composer.rememberedValue()
                // The size state starts as PixelSize(0L), is written by the onSized callback
                // below, and keys the size log effect.
                if (sizeValue === empty) {
                    sizeValue = MutableStates.newState(PixelSize(0L))
                    composer.updateRememberedValue(sizeValue)
                }
                val sizeState = sizeValue as MutableStateHolder
                val size = sizeState.value as PixelSize
                val sizeLogChanged = composer.changedInstance(logger) or composer.changed(id)
                var sizeEffect = composer.rememberedValue()
                if (sizeLogChanged || sizeEffect === empty) {
                    sizeEffect = ElevationLogEffect(logger, id, sizeState, null)
                    composer.updateRememberedValue(sizeEffect)
                }
                EffectRunners.launchedEffect(id, size, sizeEffect as Function2<*, *, *>, composer)
                val expanded = ModifierChains.expanded(modifier)
                var sizeUpdater = composer.rememberedValue()
                if (sizeUpdater === empty) {
                    sizeUpdater = SizeUpdateLambda(sizeState, 8.toByte())
                    composer.updateRememberedValue(sizeUpdater)
                }
                val measured = ResourceColors.onSized(expanded, sizeUpdater as Function1<*, *>)
                val drawChanged = composer.changedInstance(paint) or composer.changedFloat(gridWidth) or composer.changedLong(gridColor) or
                    composer.changedInstance(logger) or composer.changed(id) or composer.changedInstance(graphData) or
                    composer.changedLong(fillColor) or composer.changedLong(strokeColor) or composer.changedFloat(strokeWidth) or
                    composer.changed(unit) or composer.changedFloat(labelPadding)
                var drawValue = composer.rememberedValue()
                if (drawChanged || drawValue === empty) {
                    // The drawer receives every value it draws with and is rebuilt whenever any of
                    // them changes.
                    val drawer = ElevationGraphDrawer(paint, gridWidth, gridColor, logger, id, graphData, fillColor, strokeColor, strokeWidth, unit, labelPadding)
                    composer.updateRememberedValue(drawer)
                    drawValue = drawer
                }
                CanvasDrawing.drawCanvas(measured, drawValue as Function1<*, *>, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // This restart object gets the route as passed, while the early-return path passes
                // impl; both refer to the same object.
                scope.updateBlock = RouteElevationGraphRestart(route, modifier, changed, 3.toByte())
            }
        }
    }
}
