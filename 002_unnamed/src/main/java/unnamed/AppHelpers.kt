/*
 * Collects unrelated top-level helpers that share a few global fields: coroutine resume and delay
 * plumbing, a dependency-graph cycle check, branch-free integer and base64-character arithmetic,
 * config readers that fall back from a JSON config to manifest metadata to string resources, an
 * XML file that stores app locales, theme-overlay and drawable loading, byte and hex formatting,
 * caption SEI parsing, and several Compose screens and dialogs. getTestMode fills
 * privacyDebugToolsEnabled and privacyDebugToolsCached. readBranchKey reads
 * privacyDebugToolsEnabled to pick its metadata key, so the test key is chosen only after
 * getTestMode has run. persistLocales and readLocales hold one lock around the same file.
 * loadDrawable switches to framework Resources for good once the themed path fails with
 * NoClassDefFoundError. The Compose functions are mostly thin layouts that pass state and
 * callbacks down to other composables.
 */
@file:OptIn(InternalCoroutinesApi::class, ExperimentalMaterial3Api::class, DelicateCoroutinesApi::class)

package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.Xml
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReusableComposeNode
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.colorspace.WhitePoint
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.milenex.android2.R
import com.pelritor.privacy.presentation.viewmodel.PrivacyCenterMainViewModel
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FilenameFilter
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Delay
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlSerializer

var cachedImageVector: ImageVector? = null

/**
 * Filled by the first read of arrowDropDownIcon and returned by every later read; null until then.
 */
var arrowDropDownCache: ImageVector? = null

/**
 * Set by getTestMode from the JSON config, manifest metadata or a string resource; readBranchKey
 * reads it to choose the test metadata key.
 */
var privacyDebugToolsEnabled = false

/**
 * Non-null once getTestMode has computed a value; after that getTestMode returns without looking
 * anything up.
 */
var privacyDebugToolsCached: Boolean? = null

@Volatile
var composeDrawableSupported = true

val emptyHolder = EmptyHolder()

/**
 * Monitor held by both persistLocales and readLocales, so a write and a read of the locale record
 * file never overlap.
 */
val TOKEN_LOCK_HARDCODED = Any()

val LOCK = Any()

val composableSingletonLambda = ComposableLambdaImpl(1005629967, false, SingletonContentLambda(27.toByte()))

val UNDEFINED = NamedMarker("UNDEFINED", 3.toByte())

val REUSABLE_CLAIMED = NamedMarker("REUSABLE_CLAIMED", 3.toByte())

/**
 * One callback shared by every PooledLoader that newLoaderWithBuffer builds.
 */
val loaderCallback = IndexedAction(5.toByte())

/**
 * CIE 1931 xy chromaticity coordinates of the standard illuminants C, D50, D60 and D65.
 */
val ILLUMINANT_C = WhitePoint(0.31006f, 0.31616f)

val ILLUMINANT_D50 = WhitePoint(0.34567f, 0.3585f)

val ILLUMINANT_D60 = WhitePoint(0.32168f, 0.33767f)

val ILLUMINANT_D65 = WhitePoint(0.31271f, 0.32902f)

/**
 * XYZ tristimulus values of D50, scaled so that Y is 1.0.
 */
val D50_XYZ = floatArrayOf(0.964212f, 1.0f, 0.825188f)

/**
 * Index 0 is the platform theme attribute and index 1 the app's own; wrapThemeOverlayWithAttrs
 * reads both and prefers index 0.
 */
val THEME_ATTRS = intArrayOf(android.R.attr.theme, R.attr.theme)

/**
 * Holds a single attribute, so the overlay id is read at index 0.
 */
val MATERIAL_THEME_OVERLAY_ATTR = intArrayOf(R.attr.materialThemeOverlay)

val secondaryAction = IndexedAction(26.toByte())

val syncLock = Any()

// Zig-zag decoding: maps 0, 1, 2, 3 ... back to 0, -1, 1, -2 ...
fun zigZagDecodeInt(i: Int): Int {
    // Example: 3 gives -(1) xor 1 = -1 xor 1 = -2; 4 gives -(0) xor 2 = 2.
    return -(i and 1) xor (i ushr 1)
}

/**
 * Same zig-zag mapping for 64-bit values; ushr keeps the shift logical, so large inputs are not
 * sign-extended.
 */
fun zigZagDecodeLong(j: Long): Long {
    return -(j and 1L) xor (j ushr 1)
}

/**
 * Suspends for timeMillis. Zero or a negative value returns at once without suspending, and
 * cancellation ends the wait early with CancellationException.
 */
suspend fun delayMillis(timeMillis: Long) {
    if (timeMillis <= 0L) {
        return
    }
    // For Long.MAX_VALUE nothing is scheduled, so the coroutine stays suspended until it is
    // cancelled.
    suspendCancellableCoroutine<Unit> { continuation ->
        if (timeMillis < Long.MAX_VALUE) {
            // The resume is scheduled by the Delay that delayOf finds in the continuation's
            // context.
            delayOf(continuation.context).scheduleResumeAfterDelay(timeMillis, continuation)
        }
    }
}

/**
 * Builds a graph of components linked by what they provide and what they need, then removes nodes
 * that nothing depends on. If components remain, they form or feed a cycle, and
 * DependencyCycleException names them; when every component is removed the function returns
 * quietly.
 */
fun checkDependencyCycles(arrayList: ArrayList<Component>) {
    // Maps each provided interface plus its set-contribution flag to the nodes that provide it.
    // One node is made per component, so a component that provides several interfaces sits in
    // several sets as the same node.
    val hashMap = HashMap<DependencyKey, MutableSet<ComponentNode>>(arrayList.size)
    for (component in arrayList) {
        val node = ComponentNode(component)
        for (qualified in component.providedInterfaces) {
            val contributesToSet = component.contributesToSet
            val key = DependencyKey(qualified, contributesToSet)
            if (!hashMap.containsKey(key)) {
                hashMap[key] = HashSet()
            }
            val set = hashMap[key]!!
            // A second provider for a non-set key is reported and the whole check stops without a
            // cycle search; set keys accept any number of providers.
            if (set.isNotEmpty() && !contributesToSet) {
                ErrorReporter.invalidArgument("Multiple components provide ", qualified, ".")
                return
            }
            set.add(node)
        }
    }
    for (nodes in hashMap.values) {
        for (node in nodes) {
            for (dependency in node.component.dependencies) {
                // Only dependencies whose injection is 0 become edges. A dependency whose type is
                // 2 is matched against set providers, the others against single providers, and a
                // dependency with no provider adds no edge.
                if (dependency.injection == 0) {
                    val providers = hashMap[DependencyKey(dependency.anInterface, dependency.type == 2)] ?: continue
                    for (provider in providers) {
                        node.dependencies.add(provider)
                        provider.dependents.add(node)
                    }
                }
            }
        }
    }
    // Every distinct node, gathered across all keys.
    val hashSet = HashSet<ComponentNode>()
    for (nodes in hashMap.values) {
        hashSet.addAll(nodes)
    }
    val hashSet2 = HashSet<ComponentNode>()
    // Starting roots: nodes that no other node depends on.
    for (node in hashSet) {
        if (node.dependents.isEmpty()) {
            hashSet2.add(node)
        }
    }
    var i = 0
    // Kahn-style removal: taking out a root detaches it from each of its dependencies, and a
    // dependency left with no dependents becomes a new root. Nodes on a cycle always keep a
    // dependent, so they are never taken out. Example: A needs B and B needs A; neither starts
    // without dependents, so i stays 0 and the check throws.
    while (!hashSet2.isEmpty()) {
        val node = hashSet2.iterator().next()
        hashSet2.remove(node)
        i++
        for (dependency in node.dependencies) {
            dependency.dependents.remove(node)
            if (dependency.dependents.isEmpty()) {
                hashSet2.add(dependency)
            }
        }
    }
    // Every component was removed, so there is no cycle.
    if (i == arrayList.size) {
        return
    }
    val arrayList2 = ArrayList<Component>()
    for (node in hashSet) {
        // Nodes left with both dependents and dependencies lie on or between cycles; they are
        // listed in the exception message.
        if (node.dependents.isNotEmpty() && node.dependencies.isNotEmpty()) {
            arrayList2.add(node.component)
        }
    }
    throw DependencyCycleException("Dependency cycle detected: " + Arrays.toString(arrayList2.toArray()))
}

// Constant-time mapping of a 6-bit value to its URL-safe base64 character.
fun mixBitsToByte(i: Int): Byte {
    // Input must be in 0..63. Each range flag is 0 or 1, and exactly one is 1, so OR-ing the
    // selected values gives one character. Example: 27 sets isLower and gives 27 + 71 = 98 ('b');
    // 53 sets isDigit and gives 53 - 4 = 49 ('1'); 62 gives 45 ('-').
    val isUpper = isLess(i, 26)
    val isLower = isGreater(i, 25) and isLess(i, 52)
    val isDigit = isGreater(i, 51) and isLess(i, 62)
    val isDash = isEqual(i, 62)
    val isUnderscore = isEqual(i, 63)
    val letters = select(isUpper, i + 65, 0) or select(isLower, i + 71, 0)
    return (select(isDigit, i - 4, 0) or letters or select(isDash, 45, 0) or select(isUnderscore, 95, 0)).toByte()
}

/**
 * Chooses the order of, and the fallback between, a cache loader and a network loader according to
 * fetchPolicy, and returns the chosen value, which may be null.
 */
fun fetchWithPolicy(fetchPolicy: FetchPolicy, loadFromCache: () -> Any?, loadFromNetwork: () -> Any?): Any? {
    return when (fetchPolicy) {
        FetchPolicy.CACHE_ONLY -> loadFromCache.invoke()
        // A null cache result, or any Throwable from the cache, falls back to the network.
        FetchPolicy.CACHE_ELSE_NETWORK -> try {
            loadFromCache.invoke() ?: loadFromNetwork.invoke()
        } catch (th: Throwable) {
            loadFromNetwork.invoke()
        }
        FetchPolicy.CACHE_THEN_NETWORK -> {
            // Launched fire-and-forget on GlobalScope: its result is discarded, the cached value
            // is returned at once, and a failure is not seen by this caller.
            GlobalScope.launch { loadFromNetwork.invoke() }
            loadFromCache.invoke()
        }
        // Only NetworkFetchException falls back to the cache; other exceptions propagate. A null
        // network result also falls back.
        FetchPolicy.NETWORK_ELSE_CACHE -> try {
            loadFromNetwork.invoke() ?: loadFromCache.invoke()
        } catch (re2: NetworkFetchException) {
            loadFromCache.invoke()
        }
        FetchPolicy.NETWORK_ONLY -> loadFromNetwork.invoke()
        FetchPolicy.NETWORK_AND_CACHE -> {
            // Blocks the calling thread until both loaders finish; both run as children of
            // runBlocking, and an exception from either propagates.
            val results = runBlocking(EmptyCoroutineContext) {
                listOf(async { loadFromNetwork.invoke() }, async { loadFromCache.invoke() }).awaitAll()
            }
            // awaitAll keeps list order, so first() is the network result and the cache result is
            // discarded.
            results.first()
        }
    }
}

/**
 * Built once and stored in arrowDropDownCache. The path is a filled triangle in a 24-unit
 * viewport: it starts at (7,10), goes 5 right and 5 down to (12,15), then 5 right and 5 up to
 * (17,10), and closes back to the start.
 */
val arrowDropDownIcon: ImageVector
    get() {
        val cached = arrowDropDownCache
        if (cached != null) {
            return cached
        }
        val builder = ImageVector.Builder(
            name = "Filled.ArrowDropDown",
            defaultWidth = 24.0f.dp,
            defaultHeight = 24.0f.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false
        )
        val pathNodes = ArrayList<PathNode>(32)
        pathNodes.add(PathNode.MoveTo(7.0f, 10.0f))
        pathNodes.add(PathNode.RelativeLineTo(5.0f, 5.0f))
        pathNodes.add(PathNode.RelativeLineTo(5.0f, -5.0f))
        pathNodes.add(PathNode.Close)
        builder.addPath(pathNodes, fill = SolidColor(Color.Black))
        val build = builder.build()
        arrowDropDownCache = build
        return build
    }

/**
 * Bit 1 of defaultsMask replaces index with 0; bit 2 makes the second argument false, otherwise it
 * is true. Example: mask 0 calls scrollTo(index, true); mask 3 calls scrollTo(0, false).
 */
fun scrollToWithDefaults(scroller: IndexedScroller, index: Int, continuation: Continuation<Any?>, defaultsMask: Int): Any? {
    return scroller.scrollTo(if ((defaultsMask and 1) != 0) 0 else index, (defaultsMask and 2) == 0, continuation)
}

/**
 * Returns true only when the JSON config is loaded, the entry checked by hasValue(6) is present,
 * and deferInitForPluginRuntime parses as true. A parse error is logged and counts as false.
 */
fun isDeferInitForPluginRuntime(context: Context): Boolean {
    val config = BranchJsonConfig.getInstance(context)
    if (config.jsonObject as JSONObject? != null) {
        val deferInit: Boolean? = if (!config.hasValue(6)) {
            null
        } else {
            try {
                (config.jsonObject as JSONObject).getBoolean("deferInitForPluginRuntime")
            } catch (e: JSONException) {
                Log.e("BranchJsonConfig", "Error parsing branch.json: " + e.message)
                false
            }
        }
        // Comparing with true turns both null (entry absent) and false into false.
        return true == deferInit
    }
    return false
}

/**
 * Uses the context's ContinuationInterceptor when it also implements Delay, otherwise the shared
 * default, so delays go through the dispatcher when it can schedule them.
 */
fun delayOf(context: CoroutineContext): Delay {
    val element = context[ContinuationInterceptor]
    val delay = if (element is Delay) element else null
    return delay ?: DefaultDelayHolder.instance
}

/**
 * Loads resId from targetContext, first through the themed AppCompat path and otherwise through
 * framework Resources. context is used only to decide whether an IllegalStateException came from
 * the caller's own package.
 */
fun loadDrawable(context: Context, targetContext: Context, resId: Int, theme: Resources.Theme?): Drawable? {
    try {
        // Skipped once composeDrawableSupported is false.
        if (composeDrawableSupported) {
            return loadThemedDrawable(targetContext, resId, theme)
        }
    } catch (e: NoClassDefFoundError) {
        // The class is missing: record that and fall through to the framework lookup below.
        composeDrawableSupported = false
    } catch (e: IllegalStateException) {
        // For the app's own package the exception is rethrown; for another package's context,
        // ContextCompat loads the drawable without theme wrapping.
        if (context.packageName == targetContext.packageName) {
            throw e
        }
        return ContextCompat.getDrawable(targetContext, resId)
    } catch (e: Resources.NotFoundException) {
    }
    // Reached after NoClassDefFoundError or NotFoundException, or when the flag is off. The given
    // theme wins; otherwise the target context's own theme is used.
    val resolvedTheme = theme ?: targetContext.theme
    val resources = targetContext.resources
    return resources.getDrawable(resId, resolvedTheme)
}

/**
 * Same pattern as isDeferInitForPluginRuntime, applied to enableLogging and the entry checked by
 * hasValue(5).
 */
fun isLoggingEnabled(context: Context): Boolean {
    val config = BranchJsonConfig.getInstance(context)
    if (config.jsonObject as JSONObject? != null) {
        val enableLogging: Boolean? = if (!config.hasValue(5)) {
            null
        } else {
            try {
                (config.jsonObject as JSONObject).getBoolean("enableLogging")
            } catch (e: JSONException) {
                Log.e("BranchJsonConfig", "Error parsing branch.json: " + e.message)
                false
            }
        }
        return true == enableLogging
    }
    return false
}

fun asAndroidPaint(paint: AndroidPaint?): Paint {
    if (paint == null) {
        val paintClass = paint!!.javaClass
        InternalErrors.throwIllegalState(
            "Extracting native reference is only supported from androidx.compose.ui.graphics.AndroidPaint instances but received "
                    + paintClass.kotlin.qualifiedName
        )
    }
    return paint.internalPaint as Paint
}

/**
 * When a theme is given, wraps context with it so AppCompatResources resolves theme attributes
 * against that theme; with no theme, context is used as is.
 */
fun loadThemedDrawable(context: Context, resId: Int, theme: Resources.Theme?): Drawable? {
    var themedContext = context
    if (theme != null) {
        val wrapper = ThemedContextWrapper(context)
        wrapper.themeOverride = theme
        // Copying the theme's configuration keeps the wrapper's resource qualifiers consistent
        // with the theme's Resources.
        wrapper.applyOverrideConfiguration(theme.resources.configuration)
        themedContext = wrapper
    }
    return AppCompatResources.getDrawable(themedContext, resId)
}

/**
 * Stores locales as an attribute in an XML file in app-private storage. Failures are logged and
 * never thrown.
 */
fun persistLocales(context: Context, locales: String) {
    synchronized(TOKEN_LOCK_HARDCODED) {
        // An empty string clears the record by deleting the file instead of writing an empty
        // attribute; readLocales then returns "".
        if (locales == "") {
            context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
            return
        }
        val stream: FileOutputStream
        try {
            // Mode 0 opens the file as private and replaces its earlier content.
            stream = context.openFileOutput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file", 0)
        } catch (e: FileNotFoundException) {
            Log.w(
                "AppLocalesStorageHelper",
                "Storing App Locales : FileNotFoundException: Cannot open file androidx.appcompat.app.AppCompatDelegate.application_locales_record_file for writing "
            )
            return
        }
        // Writes a single <locales application_locales="..."/> element. A failure is logged, and
        // whatever was already written stays in the file.
        val serializer: XmlSerializer = Xml.newSerializer()
        try {
            serializer.setOutput(stream, null)
            serializer.startDocument("UTF-8", true)
            serializer.startTag(null, "locales")
            serializer.attribute(null, "application_locales", locales)
            serializer.endTag(null, "locales")
            serializer.endDocument()
        } catch (e: Exception) {
            Log.w("AppLocalesStorageHelper", "Storing App Locales : Failed to persist app-locales in storage ", e)
        } finally {
            // The stream is closed after both success and failure; errors from close are ignored.
            try {
                stream.close()
            } catch (e: IOException) {
            }
        }
    }
}

/**
 * Resolves the key from three sources in order and returns the first one found: the JSON config,
 * then manifest metadata, then a string resource.
 */
fun readBranchKey(context: Context): String {
    val config = BranchJsonConfig.getInstance(context)
    val json = config.jsonObject as JSONObject?
    var key: String? = null
    // The JSON lookup runs only when the config is loaded and either index 1 is present or indices
    // 3, 2 and 4 all are.
    if (json != null && (config.hasValue(1) || config.hasValue(3) && config.hasValue(2) && config.hasValue(4))) {
        try {
            // Priority inside the JSON: branchKey, then testKey when the config asks for the test
            // instance, then liveKey.
            if (config.hasValue(1)) {
                key = json.getString("branchKey")
            } else if (config.getUseTestInstance()!!) {
                try {
                    if (json.has("testKey")) {
                        key = json.getString("testKey")
                    }
                } catch (e: JSONException) {
                    Log.e("BranchJsonConfig", "Error parsing branch.json: " + e.message)
                }
            } else if (config.hasValue(3)) {
                try {
                    key = json.getString("liveKey")
                } catch (e: JSONException) {
                    Log.e("BranchJsonConfig", "Error parsing branch.json: " + e.message)
                }
            }
        } catch (e: JSONException) {
            Log.e("BranchJsonConfig", "Error parsing branch.json: " + e.message)
        }
    }
    if (key != null) {
        return key
    }
    // Second source, manifest metadata. The test variant of the key name is used when getTestMode
    // has set privacyDebugToolsEnabled.
    val metaDataKey = if (privacyDebugToolsEnabled) {
        "io.branch.sdk.BranchKey.test"
    } else {
        "io.branch.sdk.BranchKey"
    }
    try {
        val applicationInfo = context.packageManager.getApplicationInfo(context.packageName, 128)
        val metaData = applicationInfo.metaData
        if (metaData != null) {
            key = metaData.getString(metaDataKey)
            // In test mode, a missing test key falls back to the live metadata key.
            if (key == null && privacyDebugToolsEnabled) {
                key = applicationInfo.metaData.getString("io.branch.sdk.BranchKey")
            }
        }
    } catch (e: PackageManager.NameNotFoundException) {
        CommonSupport.debug(e.message)
    }
    if (key != null) {
        return key
    }
    // Last source: a string resource whose name is the same key. If no such resource exists,
    // getIdentifier returns 0 and getString throws Resources.NotFoundException.
    val resources = context.resources
    return resources.getString(resources.getIdentifier(metaDataKey, "string", context.packageName))
}

/**
 * Returns the stored locales string, or "" when the file is missing, cannot be parsed or holds no
 * locales element. Runs under the same lock as persistLocales.
 */
fun readLocales(context: Context): String {
    synchronized(TOKEN_LOCK_HARDCODED) {
        var locales = ""
        val stream: FileInputStream
        try {
            // No file yet means no stored locales.
            stream = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
        } catch (e: FileNotFoundException) {
            return ""
        }
        try {
            val parser: XmlPullParser = Xml.newPullParser()
            parser.setInput(stream, "UTF-8")
            // Remembers the starting depth, so the loop stops at an end tag that closes back to
            // this level.
            val depth = parser.depth
            while (true) {
                val next = parser.next()
                // In XmlPullParser, 1 is END_DOCUMENT and 3 is END_TAG.
                if (next == 1 || (next == 3 && parser.depth <= depth)) {
                    break
                }
                // End tags, text (4) and elements other than locales are skipped; the first
                // locales start tag supplies the value.
                if (next == 3 || next == 4 || parser.name != "locales") {
                    continue
                }
                locales = parser.getAttributeValue(null, "application_locales")
                break
            }
        } catch (e: XmlPullParserException) {
            Log.w(
                "AppLocalesStorageHelper",
                "Reading app Locales : Unable to parse through file :androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"
            )
        } catch (e: IOException) {
            Log.w(
                "AppLocalesStorageHelper",
                "Reading app Locales : Unable to parse through file :androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"
            )
        } finally {
            try {
                stream.close()
            } catch (e: IOException) {
            }
        }
        // A file that yields no value is deleted, so the empty record is not read again.
        if (locales.isEmpty()) {
            context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
        }
        return locales
    }
}

/**
 * Keeps one ComposableLambdaImpl per composer slot.
 */
fun rememberComposableLambda(key: Int, block: ComposableBody, composer: Composer): ComposableLambdaImpl {
    var remembered = composer.rememberedValue()
    // On the first composition at this slot, a new lambda object is stored.
    if (remembered === Composer.Empty) {
        remembered = ComposableLambdaImpl(key, true, block)
        composer.updateRememberedValue(remembered)
    }
    val lambda = remembered as ComposableLambdaImpl
    // update runs on every call, so the stored object keeps its identity while invoking the latest
    // block.
    lambda.update(block)
    return lambda
}

/**
 * True when the first scope is null or no longer valid, when both arguments are the same object,
 * or when both share one anchor.
 */
fun isSameOrNewer(transactionId: RecomposeScopeImpl?, transactionId2: RecomposeScopeImpl?): Boolean {
    if (transactionId == null || !transactionId.isValid()) {
        return true
    }
    if (transactionId == transactionId2) {
        return true
    }
    return transactionId.anchor == transactionId2!!.anchor
}

/**
 * Resumes with result. The continuation's dispatcher runs it when a dispatch is needed; otherwise
 * it runs in place on the thread's unconfined event loop.
 */
fun resumeCancellable(cancellableContinuation: Continuation<Any?>, result: Result<Any?>) {
    if (cancellableContinuation is DispatchedContinuation<*>) {
        @Suppress("UNCHECKED_CAST")
        val dispatchedContinuation = cancellableContinuation as DispatchedContinuation<Any?>
        val dispatcher = dispatchedContinuation.dispatcher
        val continuation = dispatchedContinuation.continuation
        val exception = result.exceptionOrNull()
        // A failure is boxed as CompletedExceptionally, so the stored state holds either the value
        // or the exception.
        val state: Any? = if (exception == null) result.getOrNull() else CompletedExceptionally(exception, false)
        // The dispatcher wants a thread switch: store the state, set resume mode 1 and let the
        // dispatcher run it.
        if (isDispatchNeededSafely(dispatcher, continuation.context)) {
            dispatchedContinuation._state = state
            dispatchedContinuation.resumeMode = 1
            dispatchSafely(dispatcher, continuation.context, dispatchedContinuation)
            return
        }
        val eventLoop = ThreadLocalEventLoop.eventLoop
        // At or above this use count, the result is queued on the thread's event loop instead of
        // being resumed on the current stack.
        if (eventLoop.useCount >= 4294967296L) {
            dispatchedContinuation._state = state
            dispatchedContinuation.resumeMode = 1
            eventLoop.dispatchUnconfined(dispatchedContinuation)
        } else {
            // Counts this unconfined run, so nested resumes on the same thread see it and queue
            // instead of recursing.
            eventLoop.incrementUseCount(true)
            try {
                val job = continuation.context[Job]
                // A cancelled job resumes with its cancellation exception instead of the given
                // result.
                if (job != null && !job.isActive) {
                    dispatchedContinuation.resumeWith(Result.failure(job.getCancellationException()))
                } else {
                    val countOrElement = dispatchedContinuation.countOrElement
                    val context = continuation.context
                    // Installs the context's thread-local elements for the resume. They are
                    // restored in finally when there is no undispatched completion, or when its
                    // clearThreadContext returns true.
                    val oldValue = ThreadContext.updateThreadContext(context, countOrElement)
                    val undispatched = if (oldValue !== ThreadContext.NO_THREAD_ELEMENTS) {
                        CoroutineContexts.updateUndispatchedCompletion(continuation, context, oldValue)
                    } else {
                        null
                    }
                    try {
                        continuation.resumeWith(result)
                    } finally {
                        if (undispatched == null || undispatched.clearThreadContext()) {
                            ThreadContext.restoreThreadContext(context, oldValue)
                        }
                    }
                }
                // Drains work queued by nested resumes before returning.
                while (eventLoop.processUnconfinedEvent()) {
                }
            } catch (e3: Throwable) {
                try {
                    // Failures go to handleFatalException; if that throws as well, the use count
                    // is still decremented before the rethrow.
                    dispatchedContinuation.handleFatalException(e3)
                } catch (th: Throwable) {
                    eventLoop.decrementUseCount(true)
                    throw th
                }
            }
            eventLoop.decrementUseCount(true)
        }
        return
    }
    // Continuations that are not dispatched resume directly.
    cancellableContinuation.resumeWith(result)
}

/**
 * Swaps byte order. Example: 0x11223344 becomes 0x44332211; the low byte moves to the top, and the
 * top byte is masked and shifted down.
 */
fun reverseBytes(j: Int): Int {
    return ((j and 0xff) shl 24) or (((0xffffff.inv() and j) ushr 24)
            or ((0xff0000 and j) ushr 8) or ((0xff00 and j) shl 8))
}

/**
 * Any throwable from the dispatcher is wrapped in DispatchException, with the dispatcher and
 * context attached.
 */
fun dispatchSafely(coroutineDispatcher: CoroutineDispatcher, coroutineContext: CoroutineContext, runnable: Runnable) {
    try {
        coroutineDispatcher.dispatch(coroutineContext, runnable)
    } catch (th: Throwable) {
        throw DispatchException(th, coroutineDispatcher, coroutineContext)
    }
}

/**
 * Same wrapping, applied to isDispatchNeeded.
 */
fun isDispatchNeededSafely(coroutineDispatcher: CoroutineDispatcher, coroutineContext: CoroutineContext): Boolean {
    try {
        return coroutineDispatcher.isDispatchNeeded(coroutineContext)
    } catch (th: Throwable) {
        throw DispatchException(th, coroutineDispatcher, coroutineContext)
    }
}

/**
 * Reads apiUrl from the JSON config and, when it is not empty, stores it in BranchEndpoints.apiUrl
 * with a trailing slash.
 */
fun setApiUrlFromConfig(context: Context) {
    val json = BranchJsonConfig.getInstance(context).jsonObject as JSONObject?
    var url: String? = null
    if (json != null) {
        try {
            if (json.has("apiUrl")) {
                url = json.getString("apiUrl")
            }
        } catch (e: JSONException) {
            Log.e("BranchJsonConfig", "Error parsing branch.json: " + e.message)
        }
    }
    if (!TextUtils.isEmpty(url)) {
        var apiUrl = url!!
        // Example: "v1" becomes "v1/"; a value that already ends in / is kept as is.
        if (!apiUrl.endsWith("/")) {
            apiUrl = apiUrl + "/"
        }
        BranchEndpoints.apiUrl = apiUrl
        CommonSupport.verbose("setAPIUrl: Branch API URL was set to " + apiUrl)
    } else {
        // A missing, empty or unparsable value only logs a warning; BranchEndpoints.apiUrl keeps
        // its previous value.
        CommonSupport.warn("setAPIUrl: URL cannot be empty or null")
    }
}

/**
 * Each call gets its own BoundedPool of bufferSize, paired with the shared loaderCallback.
 */
fun newLoaderWithBuffer(bufferSize: Int, options: LoaderOptions): PooledLoader {
    val pool = BoundedPool(bufferSize)
    return PooledLoader(pool, options, loaderCallback)
}

/**
 * Example: byte 0xAB is -85 as an Int. -85 shr 4 = -6, and -6 and 15 = 10 picks the high digit;
 * -85 and 15 = 11 picks the low one. Masking after the arithmetic shift drops the sign extension.
 */
fun byteToHex(b: Byte): String {
    val hexArray = HexDigits.chars
    val i = b.toInt()
    return String(charArrayOf(hexArray[i shr 4 and 15], hexArray[i and 15]))
}

@Composable
fun ExportActionButton(text: String, icon: Int, isActive: Boolean, onClick: () -> Unit, contentDescription: String) {
    Column(
        modifier = Modifier.testTag(contentDescription).alpha(if (isActive) 1.0f else 0.4f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconButton(onClick = onClick, enabled = isActive) {
            PhotoActionIcon(icon)
        }
        Spacer(modifier = Modifier.height(4.dp))
        Text(text = text, color = LocalAppColors.current.onSurface, style = LocalAppTypography.current.caption)
    }
}

/**
 * Returns hex digits without leading zeros; a negative value keeps all 8 digits. Example: 160
 * splits into nibbles 0,0,0,0,0,0,10,0, start reaches 6, and two characters remain. Stripping
 * compares with '0', so it relies on HexDigits.chars[0] being '0'.
 */
fun intToHex(i: Int): String {
    // Handled first because stripping would otherwise leave an empty string.
    if (i == 0) {
        return "0"
    }
    val digits = HexDigits.chars
    val chars = charArrayOf(
        digits[i shr 28 and 0xf],
        digits[i shr 24 and 0xf],
        digits[i shr 20 and 0xf],
        digits[i shr 16 and 0xf],
        digits[i shr 12 and 0xf],
        digits[i shr 8 and 0xf],
        digits[i shr 4 and 0xf],
        digits[i and 0xf]
    )
    var start = 0
    while (start < 8 && chars[start] == '0') {
        start++
    }
    return chars.concatToString(start, 8)
}

@Composable
fun PhotoActionButtons(canMakeCover: Boolean, onMakeCover: () -> Unit, onRemove: () -> Unit, onExport: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Locale.ROOT keeps the uppercasing independent of the device language.
        val locale = Locale.ROOT
        val exportText = stringResource(R.string.workout_photos_action_export).uppercase(locale)
        ExportActionButton(exportText, R.drawable.ic_export_new, true, onExport, "photos_button_export")
        val makeCoverText = stringResource(R.string.workout_photos_action_make_cover).uppercase(locale)
        ExportActionButton(makeCoverText, R.drawable.ic_star_badge, canMakeCover, onMakeCover, "photos_button_make_cover")
        val removeText = stringResource(R.string.workout_photos_action_remove).uppercase(locale)
        ExportActionButton(removeText, R.drawable.ic_trash_filled_black, true, onRemove, "photos_button_remove")
    }
}

/**
 * Returns an unmodifiable list: the empty list, a singleton for one element, or a copy for more,
 * so later changes to the input do not show through.
 */
fun <T> toImmutableList(list: List<T>): List<T> {
    val size = list.size
    if (size != 0) {
        if (size != 1) {
            return Collections.unmodifiableList(ArrayList(list))
        }
        return Collections.singletonList(list.first())
    }
    return emptyList()
}

@Composable
fun AddPhotoButton(isAddingPhoto: Boolean, onClick: () -> Unit) {
    ElevatedSurface(
        modifier = Modifier
            .size(96.dp)
            .testTag("photos_button_add")
            .clickable(enabled = !isAddingPhoto, onClick = onClick)
            .alpha(if (isAddingPhoto) 0.4f else 1.0f),
        shape = RoundedCornerShape(2.dp),
        color = LocalAppColors.current.surface,
        elevation = 4.dp,
        content = { AddPhotoButtonContent() }
    )
}

/**
 * Same as toImmutableList for maps; the LinkedHashMap copy keeps the input's iteration order.
 */
fun <K, V> toImmutableMap(map: Map<K, V>): Map<K, V> {
    val size = map.size
    if (size != 0) {
        if (size != 1) {
            return Collections.unmodifiableMap(LinkedHashMap(map))
        }
        val entry = map.entries.first()
        return Collections.singletonMap(entry.key, entry.value)
    }
    return emptyMap()
}

/**
 * CancellationException has no constructor that takes a cause, so the cause is set afterwards with
 * initCause.
 */
fun cancellationException(message: String?, cause: Throwable?): CancellationException {
    val exception = CancellationException(message)
    exception.initCause(cause)
    return exception
}

// 1 when both values are equal, otherwise 0, without branching.
fun isEqual(i: Int, i1: Int): Int {
    // diff is 0 only for equal inputs; then inv and diff - 1 are both -1 and the sign bit is set.
    // For any other diff, at least one of the two has a clear sign bit. Kotlin masks an Int shift
    // count to 5 bits, so 63 shifts by 31 and extracts the sign bit.
    val diff = i xor i1
    return (diff.inv() and (diff - 1)) ushr 63
}

@Composable
fun ConfirmSelectionDialog(option: SelectableOption, isBusy: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AppAlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { DialogConfirmButton(isBusy, onConfirm) },
        dismissButton = { DialogDismissButton(isBusy, onDismiss) },
        title = { ConfirmDialogTitle() },
        text = { SelectedOptionText(option) },
        containerColor = Color.White
    )
}

// 1 when i is greater than i1, otherwise 0, without branching.
fun isGreater(i: Int, i1: Int): Int {
    // Subtracts in Long, so it cannot overflow; the sign bit of i1 - i is set exactly when i > i1.
    // Example: isGreater(30, 25) computes 25 - 30 = -5, giving 1.
    return ((i1.toLong() - i) ushr 63).toInt()
}

@Composable
fun SelectOptionDialog(
    options: List<SelectableOption>,
    selected: SelectableOption,
    onSelect: (SelectableOption) -> Unit,
    onDismiss: () -> Unit
) {
    val listState = rememberLazyListState()
    val selectedType = selected.type
    // indexOfFirst gives -1 when the selected type is not among options.
    val selectedIndex = remember(options, selectedType.ordinal) {
        options.indexOfFirst { it.type == selectedType }
    }
    LaunchedEffect(options, selectedType) {
        scrollToSelectedOption(selectedIndex, listState)
    }
    AppAlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { DialogCloseButton(onDismiss) },
        title = { SelectOptionDialogTitle() },
        text = { OptionList(listState, options, onSelect, selected) },
        containerColor = LocalAppColors.current.surface
    )
}

// 1 when i is less than i1, otherwise 0, without branching.
fun isLess(i: Int, i1: Int): Int {
    // Same Long subtraction, in the other direction. Example: isLess(5, 26) computes 5 - 26 = -21,
    // giving 1; isLess(26, 26) gives 0.
    return ((i.toLong() - i1) ushr 63).toInt()
}

@Composable
fun ErrorContent(message: String, onRetry: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxSize().padding(Spacing.large()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = stringResource(R.string.error_loading), style = LocalAppTypography.current.title)
        Text(
            text = message,
            modifier = Modifier.padding(top = Spacing.small()),
            color = LocalAppColors.current.subtleText,
            style = LocalAppTypography.current.body
        )
        PrimaryButton(stringResource(R.string.retry), onRetry, Modifier.padding(top = Spacing.large()))
    }
}

// Returns whenTrue if mask is 1, otherwise whenFalse, without branching.
fun select(mask: Int, whenTrue: Int, whenFalse: Int): Int {
    // mask must be exactly 0 or 1, so that mask - 1 is either zero or all ones.
    return ((mask - 1) and (whenFalse xor whenTrue)) xor whenTrue
}

@Composable
fun NotificationsScreen(
    state: NotificationsUiState,
    effects: EffectStream,
    onAction: (Any?) -> Unit,
    modifier: Modifier
) {
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    // Collection restarts whenever a different effects instance is passed.
    LaunchedEffect(effects) {
        collectNotificationEffects(effects, snackbarHostState, context)
    }
    Box(modifier = modifier.background(LocalAppColors.current.surface, RectangleShape)) {
        when (state) {
            // The loading state draws nothing here; only the snackbar host is shown.
            NotificationsLoading -> {
            }
            is NotificationsContentState -> NotificationsContent(state, onAction)
        }
        // Declared after the content, so it draws above it.
        SnackbarHost(hostState = snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))
    }
}

/**
 * Attaches a diagnostic report to error as a suppressed exception, and returns true only when a
 * non-empty report was attached.
 */
fun attachDiagnostics(error: Throwable, reportProvider: () -> DiagnosticReport?): Boolean {
    val causes = SharedSingletons.causeCollector.collect(error)
    var attached = false
    // If a DiagnosticException already appears among the collected causes, nothing is added and
    // false is returned.
    for (i in 0 until causes.size) {
        if (causes[i] is DiagnosticException) {
            return false
        }
    }
    val suppressed: Throwable? = try {
        val report = reportProvider.invoke()
        if (report != null) {
            val entries: List<*> = report.entries
            // When suppressEntries is set, the entries are only walked and attached stays false.
            if (report.suppressEntries) {
                for (i in 0 until entries.size) {
                    entries[i]!!
                }
            } else if (entries.isNotEmpty()) {
                attached = true
            }
        }
        if (attached) DiagnosticException(Objects.requireNonNull(report)) else null
    } catch (th: Throwable) {
        // Anything thrown while building the report is itself added as suppressed, and the call
        // returns false.
        th
    }
    if (suppressed != null) {
        // At most one suppressed throwable is added: either the wrapped report or the failure.
        error.addSuppressed(suppressed)
    }
    return attached
}

fun newAndroidPaint(): AndroidPaint {
    return AndroidPaint(Paint(7))
}

/**
 * Same as wrapThemeOverlayWithAttrs with no extra overlay attributes.
 */
fun wrapThemeOverlay(context: Context, set: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): Context {
    return wrapThemeOverlayWithAttrs(context, set, defStyleAttr, defStyleRes, IntArray(0))
}

@Composable
fun LabeledTile(label: String, isSelected: Boolean, onClick: () -> Unit, testTag: String) {
    ElevatedSurface(
        modifier = Modifier.size(96.dp).testTag(testTag).clickable(onClick = onClick),
        shape = RoundedCornerShape(2.dp),
        color = LocalAppColors.current.surface,
        elevation = 4.dp,
        content = { TileLabel(label, isSelected) }
    )
}

/**
 * Returns context wrapped with the view's materialThemeOverlay plus any extra overlay styles named
 * by attrs, or context itself when there is no overlay.
 */
fun wrapThemeOverlayWithAttrs(
    context: Context,
    set: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int,
    attrs: IntArray
): Context {
    val themeIds = IntArray(1)
    val array = context.obtainStyledAttributes(set, MATERIAL_THEME_OVERLAY_ATTR, defStyleAttr, defStyleRes)
    themeIds[0] = array.getResourceId(0, 0)
    array.recycle()
    val overlayId = themeIds[0]
    // Wrapping a context that already carries this overlay is skipped, so nested views do not
    // stack the same overlay.
    val alreadyWrapped = context is ThemedContextWrapper && context.themeResource == overlayId
    if (overlayId != 0 && !alreadyWrapped) {
        val wrapper = ThemedContextWrapper(context, overlayId)
        val length = attrs.size
        val overlayIds = IntArray(length)
        if (attrs.size > 0) {
            val overlayArray = context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes)
            for (k in attrs.indices) {
                overlayIds[k] = overlayArray.getResourceId(k, 0)
            }
            overlayArray.recycle()
        }
        // Extra overlay styles are forced on top of the material overlay in the order of attrs; an
        // id of 0 is skipped.
        for (k in 0 until length) {
            val styleId = overlayIds[k]
            if (styleId != 0) {
                wrapper.theme.applyStyle(styleId, true)
            }
        }
        val themeArray = context.obtainStyledAttributes(set, THEME_ATTRS)
        var themeId = themeArray.getResourceId(0, 0)
        val appThemeId = themeArray.getResourceId(1, 0)
        themeArray.recycle()
        // The platform theme attribute wins; the app's theme attribute is used only when the first
        // one is unset.
        if (themeId == 0) {
            themeId = appThemeId
        }
        // Applied last, so an explicit theme on the view overrides the overlay.
        if (themeId != 0) {
            wrapper.theme.applyStyle(themeId, true)
        }
        return wrapper
    }
    return context
}

@Composable
fun PhotoThumbnailRow(gallery: PhotoGallery, selectedIndex: Int, onSelect: (Any?) -> Unit, onAdd: () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    LazyRow(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        contentPadding = PaddingValues(vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        content = ThumbnailRowContent(gallery, selectedIndex, onSelect, onAdd) as LazyListScope.() -> Unit
    )
}

@Composable
fun PrivacyCenterMainScreen(
    model: PrivacyCenterMainViewModel,
    onNavigate: (Any?, Any?, Any?) -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onOpenDataConsents: () -> Unit,
    onOpenPrivacyChoices: () -> Unit,
    onOpenPrivacyPolicy: () -> Unit,
    onOpenTermsOfUse: () -> Unit
) {
    val context = LocalContext.current
    val logger = LocalLogger.current
    val uiState = model.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val showDialog = remember { mutableStateOf(false) }
    // Re-keyed on each new state value, so every state change is logged once.
    LaunchedEffect(uiState.value) {
        logUiStateChange(logger, uiState)
    }
    // Keyed on Unit: starts once when the screen enters composition and runs until it leaves.
    LaunchedEffect(Unit) {
        handlePrivacyCenterEvents(
            logger, model, onBack, onNavigate, onOpenDataConsents, onOpenPrivacyPolicy,
            onOpenTermsOfUse, onOpenPrivacyChoices, snackbarHostState, context
        )
    }
    // Runs on every recomposition, not only on state changes.
    logger.debug(
        "PrivacyCenterMainScreen",
        "PrivacyCenterMainScreen composing with state: " + uiState.value::class.simpleName
    )
    Scaffold(
        topBar = { PrivacyCenterTopBar(logger, model) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = Color.White,
        contentWindowInsets = WindowInsets.navigationBars,
        content = { innerPadding -> PrivacyCenterBody(innerPadding, logger, model, uiState, showDialog) }
    )
}

@Composable
fun NotificationsContent(state: NotificationsContentState, onAction: (Any?) -> Unit) {
    val notifications = state.items
    val refreshState = rememberPullToRefreshState()
    val listState = rememberLazyListState()
    val hasNewItems = state.hasNewItems
    // The timestamp is taken again only when the items list changes, and it is passed to the item
    // content.
    val loadedAt = remember(notifications) { System.currentTimeMillis() }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (state.showPermissionPrompt) {
            @Suppress("UNCHECKED_CAST")
            NotificationsPermissionPrompt(NotificationCallback(onAction, 0.toByte()) as () -> Unit)
        }
        @Suppress("UNCHECKED_CAST")
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1.0f)
                .pullToRefresh(
                    isRefreshing = state.isRefreshing,
                    state = refreshState,
                    enabled = state.isRefreshEnabled,
                    onRefresh = NotificationCallback(onAction, 1.toByte()) as () -> Unit
                )
                .testTag("notification_refresh_layout")
        ) {
            // The empty message is shown only when there are no items and no new-items banner.
            if (notifications.isEmpty() && !hasNewItems) {
                EmptyNotificationsMessage()
            } else {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    if (hasNewItems) {
                        NewNotificationsBanner(NotificationCallback(onAction, 2.toByte()) as () -> Unit)
                    }
                    // ListEndEffect watches listState; its callback forwards to onAction.
                    ListEndEffect(listState, ListEndCallback(onAction, 7.toByte()) as (Any?) -> Unit)
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth().weight(1.0f).testTag("notification_recycler"),
                        state = listState,
                        content = NotificationListContent(state, onAction, loadedAt) as LazyListScope.() -> Unit
                    )
                }
            }
            // Declared last in the Box, so the indicator draws over the list.
            PullToRefreshDefaults.Indicator(
                state = refreshState,
                isRefreshing = state.isRefreshing,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}

@Composable
fun PhotoEditorContent(
    gallery: PhotoGallery,
    photos: List<Any?>,
    selectedIndex: Int,
    canMakeCover: Boolean,
    subtitle: String,
    maxPhotos: Int,
    onSelect: (Any?) -> Unit,
    onAdd: () -> Unit,
    onMakeCover: () -> Unit,
    onRemove: () -> Unit,
    onExport: () -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // getOrNull returns null for an index outside the captions, so the default caption is
        // shown instead.
        val caption = gallery.captions.getOrNull(selectedIndex)
        PhotoPager(
            caption ?: gallery.defaultCaption, photos, false, null, subtitle, maxPhotos, null,
            Modifier.fillMaxWidth().aspectRatio(1.0f)
        )
        PhotoThumbnailRow(gallery, selectedIndex, onSelect, onAdd)
        // The weighted spacer takes the leftover height and pushes the action buttons to the
        // bottom.
        Spacer(modifier = Modifier.weight(1.0f))
        PhotoActionButtons(canMakeCover, onMakeCover, onRemove, onExport)
    }
}

@Composable
fun SubcomposeContainer(
    modifier: Modifier = Modifier,
    measurePolicy: SubcomposeMeasureScope.(Constraints) -> MeasureResult
) {
    val state = remember { SubcomposeLayoutState() }
    StatefulSubcomposeContainer(state, modifier, measurePolicy)
}

@Composable
fun StatefulSubcomposeContainer(
    state: SubcomposeLayoutState,
    modifier: Modifier,
    measurePolicy: SubcomposeMeasureScope.(Constraints) -> MeasureResult
) {
    val compositeKeyHash = currentCompositeKeyHash
    val compositionContext = rememberCompositionContext()
    val materialized = currentComposer.materialize(modifier)
    val localMap = currentComposer.currentCompositionLocalMap
    ReusableComposeNode<ComposeUiNode, Applier<Any>>(
        factory = ComposeUiNode.Constructor,
        update = {
            set(state, state.setRoot)
            set(compositionContext, state.setCompositionContext)
            set(measurePolicy, state.setMeasurePolicy)
            set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            init(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            set(materialized, ComposeUiNode.SetModifier)
            set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        }
    )
    // The side effect is registered only when this composition is not skipping.
    if (!currentComposer.skipping) {
        @Suppress("UNCHECKED_CAST")
        SideEffect(StateCallback(11.toByte(), state) as () -> Unit)
    }
}

@Composable
fun PrivacyCenterList(
    state: PrivacyCenterState,
    onCountryClick: () -> Unit,
    onDataConsentsClick: () -> Unit,
    onPrivacyChoicesClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onTermsOfUseClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // The label lookup goes through PackageManager, so its result is remembered per context.
    val appName = remember(context) {
        context.applicationInfo.loadLabel(context.packageManager).toString()
    }
    val description = stringResource(R.string.privacy_center_description, appName)
    val countryLabel = stringResource(R.string.country_region_label)
    val selectCountry = stringResource(R.string.select_country)
    val dataConsents = stringResource(R.string.data_consents)
    val privacyChoices = stringResource(R.string.your_privacy_choices)
    val privacyPolicy = stringResource(R.string.privacy_policy)
    val termsOfUse = stringResource(R.string.terms_of_use)
    @Suppress("UNCHECKED_CAST")
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(vertical = Spacing.medium()),
        content = PrivacyCenterItems(
            description, countryLabel, onCountryClick, state, selectCountry, dataConsents, onDataConsentsClick,
            privacyChoices, onPrivacyChoicesClick, privacyPolicy, onPrivacyPolicyClick, termsOfUse, onTermsOfUseClick
        ) as LazyListScope.() -> Unit
    )
}

/**
 * Compares byteCount bytes starting at each offset; a byteCount of 0 returns true. There is no
 * range check of its own, so an out-of-range index throws from the array access.
 */
fun rangeEquals(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
    for (i in 0 until byteCount) {
        if (a[i + aOffset] != b[i + bOffset]) {
            return false
        }
    }
    return true
}

/**
 * The block never resumes the continuation, so the only exit is cancellation, which throws
 * CancellationException.
 */
suspend fun suspendUntilCancelled(): Nothing = suspendCancellableCoroutine { }

/**
 * Gives each slot 3 bits starting at bit 1, repeating every 10 slots. Example: slot 2 gives shift
 * 7, slot 12 also gives 7, and slot 9 gives 28.
 */
fun shiftForSlot(value: Int, slot: Int): Int {
    return value shl (slot % 10 * 3 + 1)
}

/**
 * Returns null for a null handler; otherwise returns a dynamic proxy that implements only type,
 * loaded with this file's class loader.
 */
fun <T> createProxy(type: Class<T>, handler: InvocationHandler?): T? {
    if (handler == null) {
        return null
    }
    return type.cast(Proxy.newProxyInstance(object {}.javaClass.classLoader, arrayOf<Class<*>>(type), handler))
}

/**
 * Throws when offset or byteCount is negative, when offset is beyond size, or when the range runs
 * past size. (offset or byteCount) < 0 catches either sign bit in one test, and size - offset
 * avoids overflowing offset + byteCount. Example: size 10, offset 8 and byteCount 3 give 2 < 3, so
 * it throws.
 */
fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}

/**
 * Decides test mode once and caches it. The JSON config is used when index 4 is present; otherwise
 * manifest metadata; otherwise a string resource parsed with toBoolean, so only "true" in any
 * letter case counts. An exception in the fallback keeps the earlier value. Once the flag is true
 * or a value is cached, the flag is returned without any lookup.
 */
fun getTestMode(context: Context): Boolean {
    if (!privacyDebugToolsEnabled && privacyDebugToolsCached == null) {
        val config = BranchJsonConfig.getInstance(context)
        var testMode = false
        if (config.hasValue(4)) {
            val useTestInstance = config.getUseTestInstance()
            if (useTestInstance != null) {
                testMode = useTestInstance
            }
            privacyDebugToolsEnabled = testMode
        } else {
            testMode = privacyDebugToolsEnabled
            try {
                val applicationInfo = context.packageManager.getApplicationInfo(context.packageName, 128)
                val metaData = applicationInfo.metaData
                if (metaData != null && metaData.containsKey("io.branch.sdk.TestMode")) {
                    testMode = applicationInfo.metaData.getBoolean("io.branch.sdk.TestMode", false)
                } else {
                    val resources = context.resources
                    testMode = resources.getString(
                        resources.getIdentifier("io.branch.sdk.TestMode", "string", context.packageName)
                    ).toBoolean()
                }
            } catch (e: Exception) {
            }
            privacyDebugToolsEnabled = testMode
        }
        privacyDebugToolsCached = testMode
    }
    return privacyDebugToolsEnabled
}

/**
 * Deletes the files that FileNameFilter accepts for name. listFiles returns null when directory
 * cannot be listed, and then nothing happens; failed deletes are ignored.
 */
fun deleteFilesMatching(directory: File, name: String) {
    val files = directory.listFiles(FileNameFilter(3.toByte(), name) as FilenameFilter)
    if (files != null) {
        for (file in files) {
            file.delete()
        }
    }
}

/**
 * Walks the SEI messages in seiBuffer and hands each accepted caption payload to consumeCcData for
 * every output.
 */
fun consumeSeiMessages(presentationTimeUs: Long, seiBuffer: ParsableByteArray, outputs: Array<TrackOutput>) {
    while (true) {
        // A single remaining byte is not read as a message header.
        if (seiBuffer.bytesLeft() <= 1) {
            return
        }
        var payloadType = 0
        var typeByte = 0
        // Type and size each keep adding bytes while the byte read is 255. Example: 0xFF 0x05
        // gives 260. Running out of data marks the value -1.
        do {
            if (seiBuffer.bytesLeft() == 0) {
                payloadType = -1
                break
            }
            typeByte = seiBuffer.readUnsignedByte()
            payloadType += typeByte
        } while (typeByte == 255)
        var payloadSize = 0
        var sizeByte = 0
        do {
            if (seiBuffer.bytesLeft() == 0) {
                payloadSize = -1
                break
            }
            sizeByte = seiBuffer.readUnsignedByte()
            payloadSize += sizeByte
        } while (sizeByte == 255)
        var nextPosition = seiBuffer.position + payloadSize
        // A truncated header, or a payload larger than the remaining bytes, is malformed, and the
        // rest of the buffer is skipped.
        if (payloadSize != -1 && payloadSize <= seiBuffer.bytesLeft()) {
            // Only payload type 4 with at least 8 bytes is inspected further.
            if (payloadType == 4 && payloadSize >= 8) {
                val countryCode = seiBuffer.readUnsignedByte()
                val providerCode = seiBuffer.readUnsignedShort()
                // The 4-byte identifier is read only for provider 49.
                val userIdentifier = if (providerCode == 49) seiBuffer.readInt() else 0
                val userDataTypeCode = seiBuffer.readUnsignedByte()
                // Provider 47 has one extra byte before the caption data.
                if (providerCode == 47) {
                    seiBuffer.skipBytes(1)
                }
                var isSupportedCaption = countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3
                if (providerCode == 49) {
                    isSupportedCaption = isSupportedCaption and (userIdentifier == 1195456820)
                }
                if (isSupportedCaption) {
                    consumeCcData(presentationTimeUs, seiBuffer, outputs)
                }
            }
        } else {
            Log.w("CeaUtil", "Skipping remainder of malformed SEI NAL unit.")
            nextPosition = seiBuffer.limit
        }
        // Jumps to the end of this payload however much was read, so partial reads never leave the
        // cursor inside a payload.
        seiBuffer.setPosition(nextPosition)
    }
}

/**
 * Writes the caption triplets that follow the flags byte to each output as one sample; nothing
 * happens unless flag 0x40 is set.
 */
fun consumeCcData(presentationTimeUs: Long, ccDataBuffer: ParsableByteArray, outputs: Array<TrackOutput>) {
    val ccFlags = ccDataBuffer.readUnsignedByte()
    if ((ccFlags and 0x40) != 0) {
        ccDataBuffer.skipBytes(1)
        // The low 5 bits hold the triplet count, 3 bytes each. Example: flags 0x43 give 3 × 3 = 9
        // bytes.
        val sampleLength = (ccFlags and 0x1f) * 3
        val sampleStartPosition = ccDataBuffer.position
        for (output in outputs) {
            // Rewinding before each output gives every output the same bytes.
            ccDataBuffer.setPosition(sampleStartPosition)
            output.sampleData(sampleLength, ccDataBuffer)
            // Each output records one sample of sampleLength bytes at presentationTimeUs.
            output.sampleMetadata(presentationTimeUs, 1, sampleLength, 0, null)
        }
    }
}
