/*
 * Gathers many small, unrelated interface implementations behind one class, with a kind byte fixed
 * at construction. Only toString, createCollection and resolve branch on that kind; the other
 * methods return fixed results. The companion holds fourteen prebuilt instances and a lazily built
 * shared service, guarded by a lock on INSTANCE_2. It also offers static helpers that evaluate
 * scripts in a WebView, resolve text field colors with a cache kept on the theme, and serialize
 * item lists to bytes. callJavascript builds a bridge call string and hands it to evaluateScript
 * on the view's handler thread.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.remember
import androidx.core.view.WindowInsetsCompat
import com.zendesk.func.ZFunc1
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.Executor

class MultiFactory(val kind: Byte) : AxisArrangement, ScaleStrategy, kotlin.coroutines.f, DependencyFactory,
    CompositionDisposalStrategy, EventCallback, EventStorageProvider, DensityProvider, CollectionFactory,
    InsetsListener, StrategyHandle, ZFunc1<Any?, Any?>, DataEncoder, DatabaseMigration, SharedHandle,
    DecoderFactory {

    companion object {
        @JvmField
        @Volatile
        var sharedService: SharedService? = null

        /**
         * The kind byte is the only state, so one shared instance per kind, from 1 to 14, can be
         * reused.
         */
        @JvmField
        val INSTANCE_1 = MultiFactory(1.toByte())

        @JvmField
        val INSTANCE_2 = MultiFactory(2.toByte())

        @JvmField
        val INSTANCE_3 = MultiFactory(3.toByte())

        @JvmField
        val INSTANCE_4 = MultiFactory(4.toByte())

        @JvmField
        val INSTANCE_5 = MultiFactory(5.toByte())

        @JvmField
        val INSTANCE_6 = MultiFactory(6.toByte())

        @JvmField
        val INSTANCE_7 = MultiFactory(7.toByte())

        @JvmField
        val INSTANCE_8 = MultiFactory(8.toByte())

        @JvmField
        val INSTANCE_9 = MultiFactory(9.toByte())

        @JvmField
        val INSTANCE_10 = MultiFactory(10.toByte())

        /**
         * Kind 11 is the kind that toString reports as "Start".
         */
        @JvmField
        val START = MultiFactory(11.toByte())

        @JvmField
        val INSTANCE_12 = MultiFactory(12.toByte())

        @JvmField
        val INSTANCE_13 = MultiFactory(13.toByte())

        @JvmField
        val INSTANCE_14 = MultiFactory(14.toByte())

        // Falls back to a javascript: URL when evaluateJavascript is not allowed in the current state.
        @JvmStatic
        fun evaluateScript(view: WebView?, script: String?) {
            // Does nothing for a null view, or for a script that is null or has no characters.
            if (view != null && !TextUtils.isEmpty(script)) {
                // The outer catch swallows any other exception, including one from the loadUrl
                // fallback, so callers never see a failure.
                try {
                    try {
                        // The null callback means the script's return value is discarded.
                        view.evaluateJavascript(script, null)
                    } catch (e: IllegalStateException) {
                        view.loadUrl("javascript: " + script)
                    }
                    return
                } catch (e: Exception) {
                    e.message
                    return
                }
            }
        }

        @JvmStatic
        fun defaultTextFieldColors(scheme: ThemeColors, selectionColors: SelectionHighlightColors): ResolvedColorScheme {
            // Resolved colors are cached on the scheme; a hit with equal selection colors returns
            // the same object without resolving any token.
            val cached = scheme.cachedTextFieldColors
            if (cached != null) {
                if (cached.textSelectionColors == selectionColors) {
                    return cached
                }
                // When only the selection colors differ, the cached set is copied with the new
                // selection colors and stored back, instead of resolving every token again.
                val updated = ResolvedColorScheme.withSelectionColors(cached, selectionColors)
                scheme.cachedTextFieldColors = updated
                return updated
            }
            // Arguments are positional, mostly in groups of four: focused, unfocused, disabled,
            // error. Disabled entries get an opacity token through ColorAlpha.withAlpha. All four
            // container entries resolve the same token. The placeholder group's disabled entry
            // reuses the disabled input color. The prefix and suffix groups each use one token,
            // dimmed by the disabled input opacity.
            val colors = ResolvedColorScheme(
                ThemeColorLookup.resolve(scheme, TextFieldColorTokens.focusInputColor),
                ThemeColorLookup.resolve(scheme, TextFieldColorTokens.inputColor),
                ColorAlpha.withAlpha(
                    ThemeColorLookup.resolve(scheme, TextFieldColorTokens.disabledInputColor),
                    TextFieldColorTokens.disabledInputOpacity,
                ),
                ThemeColorLookup.resolve(scheme, TextFieldColorTokens.errorInputColor),
                ThemeColorLookup.resolve(scheme, TextFieldColorTokens.containerColor),
                ThemeColorLookup.resolve(scheme, TextFieldColorTokens.containerColor),
                ThemeColorLookup.resolve(scheme, TextFieldColorTokens.containerColor),
                ThemeColorLookup.resolve(scheme, TextFieldColorTokens.containerColor),
                ThemeColorLookup.resolve(scheme, TextFieldColorTokens.caretColor),
                ThemeColorLookup.resolve(scheme, TextFieldColorTokens.errorCaretColor),
                selectionColors,
                ThemeColorLookup.resolve(scheme, TextFieldColorTokens.focusIndicatorColor),
                ThemeColorLookup.resolve(scheme, TextFieldColorTokens.indicatorColor),
                ColorAlpha.withAlpha(
                    ThemeColorLookup.resolve(scheme, TextFieldColorTokens.disabledIndicatorColor),
                    TextFieldColorTokens.disabledIndicatorOpacity,
                ),
                ThemeColorLookup.resolve(scheme, TextFieldColorTokens.errorIndicatorColor),
                ThemeColorLookup.resolve(scheme, TextFieldColorTokens.focusLeadingIconColor),
                ThemeColorLookup.resolve(scheme, TextFieldColorTokens.leadingIconColor),
                ColorAlpha.withAlpha(
                    ThemeColorLookup.resolve(scheme, TextFieldColorTokens.disabledLeadingIconColor),
                    TextFieldColorTokens.disabledLeadingIconOpacity,
                ),
                ThemeColorLookup.resolve(scheme, TextFieldColorTokens.errorLeadingIconColor),
                ThemeColorLookup.resolve(scheme, TextFieldColorTokens.focusTrailingIconColor),
                ThemeColorLookup.resolve(scheme, TextFieldColorTokens.trailingIconColor),
                ColorAlpha.withAlpha(
                    ThemeColorLookup.resolve(scheme, TextFieldColorTokens.disabledTrailingIconColor),
                    TextFieldColorTokens.disabledTrailingIconOpacity,
                ),
                ThemeColorLookup.resolve(scheme, TextFieldColorTokens.errorTrailingIconColor),
                ThemeColorLookup.resolve(scheme, TextFieldColorTokens.focusLabelColor),
                ThemeColorLookup.resolve(scheme, TextFieldColorTokens.labelColor),
                ColorAlpha.withAlpha(
                    ThemeColorLookup.resolve(scheme, TextFieldColorTokens.disabledLabelColor),
                    TextFieldColorTokens.disabledLabelOpacity,
                ),
                ThemeColorLookup.resolve(scheme, TextFieldColorTokens.errorLabelColor),
                ThemeColorLookup.resolve(scheme, TextFieldColorTokens.placeholderColor),
                ThemeColorLookup.resolve(scheme, TextFieldColorTokens.placeholderColor),
                ColorAlpha.withAlpha(
                    ThemeColorLookup.resolve(scheme, TextFieldColorTokens.disabledInputColor),
                    TextFieldColorTokens.disabledInputOpacity,
                ),
                ThemeColorLookup.resolve(scheme, TextFieldColorTokens.placeholderColor),
                ThemeColorLookup.resolve(scheme, TextFieldColorTokens.focusSupportingColor),
                ThemeColorLookup.resolve(scheme, TextFieldColorTokens.supportingColor),
                ColorAlpha.withAlpha(
                    ThemeColorLookup.resolve(scheme, TextFieldColorTokens.disabledSupportingColor),
                    TextFieldColorTokens.disabledSupportingOpacity,
                ),
                ThemeColorLookup.resolve(scheme, TextFieldColorTokens.errorSupportingColor),
                ThemeColorLookup.resolve(scheme, TextFieldColorTokens.prefixColor),
                ThemeColorLookup.resolve(scheme, TextFieldColorTokens.prefixColor),
                ColorAlpha.withAlpha(
                    ThemeColorLookup.resolve(scheme, TextFieldColorTokens.prefixColor),
                    TextFieldColorTokens.disabledInputOpacity,
                ),
                ThemeColorLookup.resolve(scheme, TextFieldColorTokens.prefixColor),
                ThemeColorLookup.resolve(scheme, TextFieldColorTokens.suffixColor),
                ThemeColorLookup.resolve(scheme, TextFieldColorTokens.suffixColor),
                ColorAlpha.withAlpha(
                    ThemeColorLookup.resolve(scheme, TextFieldColorTokens.suffixColor),
                    TextFieldColorTokens.disabledInputOpacity,
                ),
                ThemeColorLookup.resolve(scheme, TextFieldColorTokens.suffixColor),
            )
            // Stored so the next call with this scheme takes the cache path above.
            scheme.cachedTextFieldColors = colors
            return colors
        }

        @JvmStatic
        fun encodeToBytes(items: ImmutableItemList, durationUs: Long): ByteArray {
            // Each item is converted by a MappingFunction of kind 11 and cast to Bundle; an item
            // mapped to anything else throws ClassCastException.
            val toBundle = MappingFunction(11.toByte())
            val bundles = ArrayList<Bundle>(items.size)
            val iterator = items.iterator()
            while (iterator.hasNext()) {
                bundles.add(toBundle.apply(iterator.next()) as Bundle)
            }
            val bundle = Bundle()
            // Keys "c" and "d" hold the bundle list and the duration, so a reader must use the
            // same keys.
            bundle.putParcelableArrayList("c", bundles)
            bundle.putLong("d", durationUs)
            // The bundle is written into a pooled Parcel and marshalled to raw bytes; recycle
            // returns the parcel to the pool, so it must come after marshall.
            val parcel = Parcel.obtain()
            parcel.writeBundle(bundle)
            val bytes = parcel.marshall()
            parcel.recycle()
            return bytes
        }

        @JvmStatic
        fun getSharedService(context: Context): SharedService {
            // Fast path: one read of the volatile field with no lock. Only a null result takes the
            // lock and re-reads, so racing first callers build at most one service.
            val current = sharedService
            if (current == null) {
                synchronized(INSTANCE_2) {
                    val existing = sharedService
                    if (existing == null) {
                        context.applicationContext
                        // The service is built with the first caller's context; contexts passed on
                        // later calls are not used.
                        val created = SharedServiceBuilder(context).build()
                        sharedService = created
                        return created
                    }
                    return existing
                }
            }
            return current
        }
    }

    /**
     * Only kinds 11 and 17 have names, and no companion instance has kind 17; every other kind
     * falls back to Any's default string.
     */
    override fun toString(): String {
        return when (kind) {
            11.toByte() -> {
                "Start"
            }
            17.toByte() -> {
                "Arrangement#SpaceBetween"
            }
            else -> super.toString()
        }
    }

    /**
     * Same as create with the default mode and no options.
     */
    override fun createDefault(): Decoder {
        return DecoderImpl(DecodeMode.DEFAULT, null)
    }

    override fun accepts(event: Event): Boolean {
        return false
    }

    override fun onEvent(event: Event, flag: Boolean) {
    }

    // Uses the same scale factor for both axes.
    override fun combine(srcSize: Long, dstSize: Long): Long {
        val scale = SizeScaling.uniformScale(srcSize, dstSize)
        // The float's raw bits fill both the high and the low 32 bits; the mask strips sign
        // extension. For example, scale 1.0f (bits 0x3F800000) gives 0x3F8000003F800000.
        return (scale.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 0xffffffffL)
    }

    override fun defaultValue(): Float {
        return 0.0f
    }

    override fun create(mode: DecodeMode, options: DecodeOptions): Decoder {
        return DecoderImpl(mode, options)
    }

    override fun getVersion(): Int {
        return 1
    }

    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        // A non-ByteBuffer throws ClassCastException here, before the try, rather than producing a
        // false result.
        val information = data as ByteBuffer
        try {
            ByteBufferUtils.write(information, file)
            return true
        } catch (e: IOException) {
            // Level 3 is Log.DEBUG: a write failure is logged only when debug logging is on for
            // this tag, and returns false either way.
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
            return false
        }
    }

    /**
     * Identity: returns its input unchanged, null included.
     */
    override fun apply(input: Any?): Any? {
        return input
    }

    override fun applyInsets(view: View, compat: WindowInsetsCompat, padding: InsetPadding): WindowInsetsCompat {
        // The padding object is changed in place, so passing the same object twice adds the insets
        // twice; top is left as given.
        padding.bottom += compat.getSystemWindowInsetBottom()
        val isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
        val insetLeft = compat.getSystemWindowInsetLeft()
        val insetRight = compat.getSystemWindowInsetRight()
        // In right-to-left layout, start takes the right inset and end the left. For example, left
        // 10 and right 20 under RTL add 20 to start and 10 to end.
        padding.start += if (isRtl) insetRight else insetLeft
        padding.end += if (isRtl) insetLeft else insetRight
        view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom)
        return compat
    }

    override fun arrange(env: Environment2, totalSize: Int, sizes: IntArray, outPositions: IntArray): Unit {
        // This overload always passes false as the last argument to placeAtStart.
        ArrangementMath.placeAtStart(totalSize, sizes, outPositions, false)
    }

    override fun density(v: ContextWrapper): Float {
        // Density is the display scale factor, for example 2.0 on an xhdpi screen.
        return v.getResources().getDisplayMetrics().density
    }

    override fun createCollection(): Any {
        return when (kind) {
            // Kind 23 gets a TreeSet, every other kind a TreeMap. Both use natural ordering, so
            // elements or keys must be mutually Comparable or inserts throw ClassCastException.
            23.toByte() -> TreeSet<Any>()
            else -> TreeMap<Any, Any>()
        }
    }

    override fun arrange(
        env: Environment2,
        totalSize: Int,
        sizes: IntArray,
        layoutDirection: HorizontalDirection,
        outPositions: IntArray,
    ): Unit {
        // The last argument is true for every direction other than Ltr.
        ArrangementMath.placeAtStart(totalSize, sizes, outPositions, layoutDirection != HorizontalDirection.Ltr)
    }

    override fun createStorage(client: NetworkStateHolder): EventStorage {
        val config: AnalyticsConfig = client.configuration
        val instanceName = config.instanceName
        // The preferences file name embeds the instance name, so each instance name gets its own
        // file; events go to an "events" directory under the configured storage directory.
        val prefFileId = "amplitude-events-$instanceName"
        val sp = config.context.getSharedPreferences(prefFileId, Context.MODE_PRIVATE)
        return DownloadCache(
            config.instanceName,
            config.loggerProvider.getLogger(client),
            sp,
            File(config.getStorageDirectory(), "events"),
            client.storageDiagnostics,
        )
    }

    override fun attachListener(view: ComposeHostView): () -> Unit {
        // The returned handle captures both the view and the listener registered on it.
        val listener = AttachStateListener(view, 0.toByte())
        view.addOnAttachStateChangeListener(listener)
        return DisposableHandle2(view, listener, 14.toByte())
    }

    override fun resolve(services: Container): Any {
        // Kind 4 looks up the executor under DefaultExecutorQualifier, every other kind under
        // AlternateExecutorQualifier. Both wrap the result with ExecutorDispatchers.from, and the
        // cast throws if the container returns a non-Executor.
        when (kind) {
            4.toByte() -> {
                val executor = services.get(MenuDestination(DefaultExecutorQualifier::class.java, Executor::class.java))
                return ExecutorDispatchers.from(executor as Executor)
            }
            else -> {
                val executor = services.get(MenuDestination(AlternateExecutorQualifier::class.java, Executor::class.java))
                return ExecutorDispatchers.from(executor as Executor)
            }
        }
    }

    override fun onUpgradeFailed(database: SQLiteDatabase) {
        // Only logs; the database is left untouched.
        Logger3.d("First Version, Cannot be upgraded to")
    }

    override fun onCreate(database: SQLiteDatabase) {
        // IF NOT EXISTS makes this a no-op when the Device table is already present.
        database.execSQL("CREATE TABLE IF NOT EXISTS Device (_id INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, Address TEXT, Platform INTEGER, FilterKey TEXT, Priority INTEGER);")
    }

    @androidx.compose.runtime.Composable
    public fun ThemedSwitch(
        checked: Boolean,
        state: ButtonState,
        colors: ResolvedColorScheme,
        modifier: ModifierChain,
    ): Unit {
        // Read on each recomposition; the cast requires the collected value to be a Boolean.
        val pressed = InteractionStates.collectPressed(state).value as Boolean
        // Unchecked always uses the disabled container color, pressed or not; checked uses focused
        // while pressed and unfocused otherwise.
        val startColor = if (!checked) {
            colors.disabledContainerColor
        } else if (pressed) {
            colors.focusedContainerColor
        } else {
            colors.unfocusedContainerColor
        }
        // Color changes animate with the fast-effects motion spec instead of switching at once.
        val co = ColorAnimations.animateColor(startColor, MotionSchemes.specFor(MotionKind.FastEffects))
        // The provider gets a reference to co's value, so the animated color is read each time the
        // provider is called, not captured once here.
        LayoutBox.Render(
            DrawModifiers.drawBehindBlock(
                BaseModifier.INSTANCE,
                ContainerDrawer(modifier, ColorProvider(co::value), 9.toByte()),
            ).then(ContainerElement(checked, state, colors, modifier)),
        )
    }

    /**
     * Defaults to 16 padding on every side, with a border drawn by ThemedSwitch from the same
     * state, colors and modifier.
     */
    @androidx.compose.runtime.Composable
    public fun ActionButton(
        text: String,
        leadingIcon: @androidx.compose.runtime.Composable () -> Unit,
        wrapContentHeight: Boolean,
        onClick: BindingFailures,
        enabled: ButtonState,
        colors: @androidx.compose.runtime.Composable () -> Unit,
        modifier: ModifierChain,
        untrackedWidth: ResolvedColorScheme,
        width: ContentPadding = FixedPadding(16.0f, 16.0f, 16.0f, 16.0f),
        border: @androidx.compose.runtime.Composable () -> Unit = {
            ThemedSwitch(wrapContentHeight, enabled, untrackedWidth, modifier)
        },
    ): Unit {
        // Rebuilt only when text or onClick changes, using an identity offset map.
        val transformed = remember(text, onClick) {
            TransformedValue(TextSource(text), OffsetMaps.IDENTITY)
        }
        // Only the text of the remembered source is passed on.
        val value = transformed.source.text
        MultiDeviceSystemMessage.decorate(
            ButtonStyle.Filled,
            value,
            leadingIcon,
            LabelPlacement(),
            null,
            colors,
            null,
            false,
            wrapContentHeight,
            enabled,
            width,
            untrackedWidth,
            border,
        )
    }

    fun callJavascript(view: WebView?, method: String, vararg args: Any?) {
        // A null view does nothing.
        if (null != view) {
            val js = StringBuilder(128)
            // The call is guarded so it runs only when window.omidBridge is defined. Method m with
            // args "a", null and "{"x":1}" gives
            // if(window.omidBridge!==undefined){omidBridge.m("a",null,{"x":1})}.
            js.append("if(window.omidBridge!==undefined){omidBridge.").append(method)
            js.append("(")
            if (args.isNotEmpty()) {
                for (arg in args) {
                    if (arg == null) {
                        js.append("null")
                    } else if (arg is String) {
                        val string = arg.toString()
                        // Strings starting with { are inserted raw as object literals; other
                        // strings are wrapped in double quotes.
                        if (string.startsWith("{")) {
                            js.append(string)
                        } else {
                            js.append("\"").append(string).append("\"")
                        }
                    } else {
                        // Other values use their string form, so 3 becomes 3 and true becomes
                        // true.
                        js.append(arg)
                    }
                    js.append(",")
                }
                // Drops the comma after the last argument; with no args this is skipped, leaving
                // empty parentheses.
                js.setLength(js.length - 1)
            }
            js.append(")}")
            val curJS = js.toString()
            // A view that is not attached has no handler, so the main looper is used instead.
            var handler = view.getHandler()
            if (null == handler) {
                handler = Handler(Looper.getMainLooper())
            }
            // Runs inline when already on the handler's thread; otherwise it posts an
            // EvaluateScriptTask so evaluation happens on that thread.
            if (Looper.myLooper() === handler.getLooper()) {
                evaluateScript(view, curJS)
            } else {
                handler.post(EvaluateScriptTask(this, view, curJS))
            }
        }
    }
}
