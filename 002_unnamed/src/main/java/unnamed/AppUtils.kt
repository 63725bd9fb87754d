/*
 * Collects unrelated static helpers in a companion object, plus an abstract callback base whose
 * only concrete member is getKey. The Compose functions mostly remember their inputs and pass
 * them, reordered, to other composables. The other helpers cover text spans, GATT service
 * construction, reflective loading of classes and navigation argument types, bit packing, packet
 * header parsing and cursor rectangle reporting. They share no mutable state. The only shared
 * constants are the two mode values read by scaleByMode, and packFloats is also used by
 * applyCursorOffset to talk to layout coordinates.
 */
package unnamed

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidViewHolder
import com.bumptech.glide.module.GlideModule
import com.pelritor.workout.photos.presentation.viewmodel.WorkoutPhotosViewModel
import java.io.Serializable
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.util.ArrayList
import java.util.UUID
import kotlin.coroutines.EmptyCoroutineContext
import okhttp3.Credentials

/**
 * Subclasses supply the intervals read by getKey and implement the started, stopped, first-fix and
 * satellite-status callbacks; nothing here calls those callbacks.
 */
abstract class AppUtils {
    abstract fun getIntervals(): js
    abstract fun onStarted()
    abstract fun onStopped()
    abstract fun onFirstFix(ttffMillis: Int)
    abstract fun onSatelliteStatusChanged(status: j65)

    // Falls back to a positional key when the interval supplies none.
    open fun getKey(index: Int): Any {
        // The index is global and is made local by subtracting the interval's a; for example, with
        // a = 10 and index 13 the key lambda receives 3.
        val interval = getIntervals().j(index)
        val localIndex = index - interval.a
        val key = interval.c.key
        // Both a missing key lambda and a lambda that returns null fall through to b13, which gets
        // the global index rather than the local one.
        if (key != null) {
            val result = key.invoke(localIndex)
            if (result != null) return result
        }
        return b13(index)
    }

    companion object {
        /**
         * scaleByMode also handles a literal mode 2 that has no named constant, and it maps every
         * other value to the sentinel.
         */
        private const val MODE_NONE = 0; private const val MODE_DENSITY = 1
        @Composable
        fun ComposeIndicator(
            fabTf: zw8,
            fabTotal: bz7,
            fabCa: vt8 = xt8(0.0f, 0.0f, 0.0f, 0.0f),
            fabCf: sv8 = fr1.j,
            fabInitialical: Int = 0,
            trackTopClearancePx: Float = 0.0f,
            icon: iv0 = mn3.l,
            imageLoader: jkb = run {
                val snapLayout = sw8()
                val decay = bob.a()
                val spring = zf6.q0(0.0f, 400.0f, 1.0f, 1)
                val density = a22.h.current as x63
                val direction = a22.n.current as nr6
                // The remember is keyed on direction.ordinal rather than on the direction object,
                // so only a changed ordinal rebuilds the default jkb; any change in the other five
                // keys also rebuilds it.
                remember(fabTf, decay, spring, snapLayout, density, direction.ordinal) {
                    jkb(e1e(fabTf, zg9(fabTf, direction, 8.toByte()), snapLayout), decay, spring)
                }
            },
            isContextual: Boolean = true,
            fabIc: ra8 = remember(fabTf) { c23(fabTf) },
            fabEnd: qe5 = qe5.m,
            color: ur = bt8.a(),
            fabTo: gy1
        ) = xhd.c(trackTopClearancePx, fabInitialical, color, icon, fabTo, fabEnd, fabTotal, fabIc, fabCa, fabCf, fabTf, imageLoader, isContextual)
        @Composable
        fun PhotosRootScreen(
            navController: c88, viewModel: WorkoutPhotosViewModel, routeArgument: String?,
            firstArgument: Int, secondArgument: Int, onExit: () -> Unit
        ) {
            // Every argument is a key, so a new onExit lambda or a changed argument rebuilds le4
            // and passes a fresh builder to c45.c under the fixed route "workout_photos_root".
            val builder = remember(viewModel, routeArgument, firstArgument, secondArgument, onExit) {
                le4(viewModel, routeArgument, firstArgument, secondArgument, onExit)
            }
            c45.c(navController, "workout_photos_root", null, null, null, null, null, null, builder)
        }
        @Composable
        fun ComposeBackHandler(enabled: Boolean, onBack: Function2<Any?, Any?, Any?>) {
            val currentOnBack = p05.Q(onBack)
            val composer = currentComposer
            val scope = remember { b22(jt7.y(EmptyCoroutineContext, composer)) }.a
            // The callback object is created once and stays the same; the remember block below
            // rewrites its c and d whenever the onBack value or the scope changes, so registration
            // is not repeated.
            val callback = remember {
                de9(enabled).also {
                    it.c = scope
                    it.d = currentOnBack.value as Function2<Any?, Any?, Any?>
                }
            }
            remember(currentOnBack.value, scope) {
                callback.d = currentOnBack.value as Function2<Any?, Any?, Any?>
                callback.c = scope
            }
            // Keyed on enabled and callback, so toggling enabled reruns pd without creating a new
            // callback.
            jt7.g(enabled, remember(enabled, callback) { pd(callback, enabled, null) })
            val owner = e57.a()
            // Without an owner, fx0.p receives the message and the function returns before any
            // dispatcher registration happens.
            if (owner == null) {
                fx0.p("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
                return
            }
            val disp = owner.onBackPressedDispatcher; val lOwner = LocalLifecycleOwner.current as xx6
            // The registration is remembered per dispatcher, lifecycle owner and callback; a
            // change in any of them produces a new zv.
            jt7.c(lOwner, disp, remember(disp, lOwner, callback) { zv(disp, lOwner, callback, 9.toByte()) })
        }
        @Composable fun rememberCache(): cqa { val cache = j55.S(arrayOfNulls<Any>(0), cqa.e, remember { cs7(20.toByte()) }) as cqa
            // c is reassigned on every composition, so the cache always holds the current gqa.a
            // value even though the cache itself comes from j55.S.
            cache.c = gqa.a.current as eqa
            return cache }
        /**
         * ok0 credentials produce a "Bearer " header and pk0 credentials produce OkHttp's Basic
         * header from auth.a and creds.w; any other type yields an empty string, never null.
         */
        fun authorizationHeader(auth: had): String { return when (val creds = auth.b()) {
            is ok0 -> "Bearer ${creds.w}"
            is pk0 -> Credentials.basic(auth.a, creds.w)
            else -> ""
        }}
        fun format(array: Array<*>, offset: Int, length: Int, marker: e3): String {
            // The capacity assumes about three characters per element plus the brackets; offset +
            // length must not exceed array.size. Example: ["a","b","c"] with offset 1 and length 2
            // gives "[b, c]".
            val sb = StringBuilder(length * 3 + 2); sb.append('[')
            for (i in 0 until length) { if (i > 0) sb.append(", "); val element = array[offset + i]
                // Identity comparison with the marker prints a placeholder instead of calling the
                // marker's own toString on itself.
                if (element === marker) sb.append("(this Collection)") else sb.append(element) }
            sb.append(']'); return sb.toString()
        }
        fun clearSizeSpans(state: dk2) {
            // Both fields are reset first, so they are cleared even when state.a is not Spanned
            // and the method returns early; -3.4028235E38f is the negative of Float.MAX_VALUE.
            state.k = -3.4028235E38f; state.j = Int.MIN_VALUE
            val editable = state.a as? Spanned ?: return
            // Read-only Spanned text is copied into a SpannableString and stored back into
            // state.a, so the removals below change the stored text and not a throwaway copy.
            val spannable = if (editable is Spannable) editable else SpannableString(editable).also { state.a = it }
            val spans = spannable.getSpans(0, spannable.length, Any::class.java)
            for (span in spans) { if (span is AbsoluteSizeSpan || span is RelativeSizeSpan) spannable.removeSpan(span)
            } }
        /**
         * The sentinel passes through unchanged; mode 0 multiplies by dp, mode 1 by pixels, and
         * mode 2 returns sp unscaled. Example: mode 0, dp 3, sp 2.0 gives 6.0.
         */
        fun scaleByMode(modeDensity: Int, pixels: Int, dp: Int, sp: Float): Float = if (sp == -3.4028235E38f) -3.4028235E38f else when (modeDensity) {
            MODE_NONE -> dp * sp; MODE_DENSITY -> pixels * sp
            2 -> sp; else -> -3.4028235E38f }
        fun replaceSpan(inSB: SpannableStringBuilder, what: Any, start: Int, end: Int) {
            // getSpans returns spans assignable to the class of what, but only those covering
            // exactly start to end with SPAN_EXCLUSIVE_EXCLUSIVE flags are removed; other
            // overlapping spans stay.
            val existingSpans = inSB.getSpans(start, end, what.javaClass)
            for (span in existingSpans) {
                if (inSB.getSpanStart(span) == start && inSB.getSpanEnd(span) == end && inSB.getSpanFlags(span) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
                    inSB.removeSpan(span) } }
            inSB.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        /**
         * from is inclusive and to is exclusive; from >= to leaves the array untouched.
         */
        fun fillNulls(array: Array<Any?>, from: Int, to: Int) { for (i in from until to) { array[i] = null } }
        fun startNamedThread(threadName: String? = null, priority: Int = -1, block: () -> Unit) {
            val thread: Thread = el(4.toByte(), block)
            // The default -1 and any value of 0 or below keep the thread's own priority; values
            // above Thread.MAX_PRIORITY make setPriority throw before start.
            if (priority > 0) thread.setPriority(priority)
            if (threadName != null) thread.setName(threadName); thread.start() }
        /**
         * The Nothing return type tells the compiler each catch branch in loadGlideModule ends
         * here; the reflective cause is kept as the wrapped exception.
         */
        fun throwGlideModuleError(className: Class<*>, e: ReflectiveOperationException): Nothing {
            throw RuntimeException("Unable to instantiate GlideModule implementation for $className", e) }
        /**
         * Values 2 and 4, and anything outside 0 to 7, map to null.
         */
        fun getWidgetClassName(value: Int): String? {
            return when (value) {
                0 -> "android.widget.Button";1 -> "android.widget.CheckBox";3 -> "android.widget.RadioButton"
                5 -> "android.widget.ImageView";6 -> "android.widget.Spinner";7 -> "android.widget.NumberPicker"
                else -> null
            }
        }
        fun isOutdated(viewPosition: etd, type: etd?, cornersRadius: t37): Boolean {
            // A null type always counts as outdated.
            if (type != null) {
                if (type is dtd && viewPosition is ctd) return true
                // && binds tighter than ||, so the result is false either for a dtd viewPosition
                // with a ctd type, or when c and d match and type.a(cornersRadius) is at most
                // viewPosition.a(cornersRadius); every other case reaches true.
                if (viewPosition is dtd && type is ctd ||
                    viewPosition.c == type.c && viewPosition.d == type.d && type.a(cornersRadius) <= viewPosition.a(cornersRadius)) return false
            }
            return true }
        /**
         * Scans entries in map order and returns the first holder whose key has b equal to id, or
         * null if none matches.
         */
        fun findViewHolder(modifier: kw, id: Int): AndroidViewHolder? = modifier.layoutNodeToHolder.entries.firstOrNull { it.key.b == id }?.value
        @Composable
        fun ComposeCard(
            isPressed: Boolean,
            onCardClick: (() -> Unit)?,
            modifier: bz7 = yy7.a,
            isCheckable: Boolean = true,
            aspectRatio: eu9 = (at1.a.current as ys1).let { scheme ->
                // The default colors are cached on the scheme after the first build.
                scheme.f0 ?: eu9(
                    at1.c(scheme, gu9.d),
                    at1.c(scheme, gu9.f),
                    ps1.b(at1.c(scheme, gu9.a), 0.38f),
                    ps1.b(at1.c(scheme, gu9.b), 0.38f)
                ).also { scheme.f0 = it }
            }
        ) {
            // The target is 6.0 while pressed and 0.0 otherwise; it is passed to vw.a together
            // with the FastSpatial spec.
            val actualElevation = vw.a(if (isPressed) 6.0f else 0.0f, xhd.e0(e18.FastSpatial))
            // The two flags pick one of four colors; with the default eu9, the unchecked slots c
            // and d are a and b at 0.38 alpha.
            val currentAspectRatio = when {
                isCheckable && isPressed -> aspectRatio.a
                isCheckable && !isPressed -> aspectRatio.b
                !isCheckable && isPressed -> aspectRatio.c
                else -> aspectRatio.d
            }
            // Only checkable cards pass through ugb.a with the DefaultEffects spec; non-checkable
            // cards wrap the chosen color with p05.Q.
            val colorState = if (isCheckable) {
                ugb.a(currentAspectRatio, xhd.e0(e18.DefaultEffects))
            } else {
                p05.Q(ps1(currentAspectRatio))
            }
            // Without a click handler both modifier links stay yy7.a. With one, the chain becomes
            // modifier.d(ex7.b).d(click modifier), because interactiveModifier is reassigned only
            // after the fallback has been read.
            var interactiveModifier: bz7 = yy7.a
            val finalClickableActionMmodifier = if (onCardClick != null) {
                mv2.R(
                    isPressed,
                    mba.a(gu9.e / 2.0f, 4, false),
                    isCheckable,
                    pba(3),
                    onCardClick
                )
            } else interactiveModifier
            if (onCardClick != null) {
                interactiveModifier = ex7.b
            }
            val cardUpModifier = mhb.g(
                il7.K(mhb.q(modifier.d(interactiveModifier).d(finalClickableActionMmodifier), mn3.f), 2.0f),
                gu9.c
            )
            // The ts7 content is rebuilt only when the color state or the elevation state object
            // changes.
            hge.b(
                cardUpModifier,
                remember(colorState, actualElevation) { ts7(colorState, actualElevation, 19.toByte()) }
            )
        }
        @Composable
        fun ComposeLabel(
            model: Any?,
            contentDescription: String?,
            modifier: bz7,
            colorFilter: ha2 = ga2.b ) {
            val imageLoader = p05.y(c57.a)
            // The model, cv9.n and the loader from p05.y(c57.a) are combined into the first
            // argument of z84.b; ComposeHost builds it the same way.
            val memKey = pa0(model, cv9.n, imageLoader)
            z84.b(
                memKey,
                contentDescription,
                modifier,
                na0.t,
                null,
                mn3.f,
                colorFilter
            )
        }
        @Composable
        fun ComposeHost(
            state: Any?,
            modifier: bz7,
            bottomStart: by8?,
            topEnd: by8?,
            topStart: by8? = topEnd,
            mode: ha2
        ) {
            val imageLoader = p05.y(c57.a)
            val memKey =
                pa0(state, cv9.n, imageLoader)
            // na0.t is used only when all three corners are null; since topStart defaults to
            // topEnd, passing just bottomStart or just topEnd selects zv. Note that zv takes
            // topStart before topEnd.
            val randomHash = if (bottomStart == null && topEnd == null && topStart == null) {
                na0.t
            } else zv(bottomStart, topStart, topEnd, 10.toByte())
            z84.b(memKey, null, modifier, randomHash, null, mn3.f, mode)
        }
        fun packFloats(val1: Float, val2: Float): Long {
            val v1 = val1.toRawBits().toLong(); val v2 = val2.toRawBits().toLong()
            // The mask is needed because toLong sign-extends: -1f has the bits 0xBF800000, which
            // would otherwise set the high word. Example: 1f and 2f pack to 0x3F80000040000000.
            return (v1 shl 32) or (v2 and 0xFFFFFFFF) }
        fun loadGlideModule(className: String): GlideModule {
            val clazz: Class<*> = try { Class.forName(className)
            } catch (e: ClassNotFoundException) {
                // A missing class becomes IllegalArgumentException; failures of the no-arg
                // constructor, including exceptions it throws itself, become RuntimeException
                // through throwGlideModuleError.
                throw IllegalArgumentException("Unable to find GlideModule implementation", e) }
            var instance: Any? = null
            try { instance = clazz.getDeclaredConstructor().newInstance()
            } catch (e: InstantiationException) { throwGlideModuleError(clazz, e) }
            catch (e: IllegalAccessException) { throwGlideModuleError(clazz, e) }
            catch (e: NoSuchMethodException) { throwGlideModuleError(clazz, e) }
            catch (e: InvocationTargetException) { throwGlideModuleError(clazz, e) }
            // An instance that is not a GlideModule is rejected, with the found instance in the message.
            if (instance !is GlideModule) throw RuntimeException(gy0.f(instance, "Expected instanceof GlideModule, but found: "))
            return instance
        }
        /**
         * Expects intervals.a[0 until c] sorted ascending by a and returns the index of the last
         * entry whose a is at most targetOffset. Offsets [0, 10, 20] give 1 for 15, 2 for 25, and
         * 0 for 5. An empty list, or a target below the first offset, also returns 0.
         */
        fun binarySearchOffset(targetOffset: Int, intervals: k58): Int {
            var low = 0; var high = intervals.c - 1
            while (low < high) {
                val mid = low + (high - low) / 2; val midOffset = (intervals.a[mid] as lf6).a
                if (midOffset == targetOffset) return mid
                if (midOffset < targetOffset) { low = mid + 1
                    if (targetOffset < (intervals.a[low] as lf6).a) return mid }
                else high = mid - 1
            }
            return low }
        fun createBatteryService(): BluetoothGattService {
            // Service type 0 is SERVICE_TYPE_PRIMARY; properties 2 with permissions 1 make the
            // level characteristic PROPERTY_READ with PERMISSION_READ.
            val service = BluetoothGattService(f4b.BATTERY_SERVICE.a, 0)
            service.addCharacteristic(BluetoothGattCharacteristic(om1.BATTERY_LEVEL.a, 2, 1))
            return service }
        fun createDeviceInformationService(): BluetoothGattService {
            val service = BluetoothGattService(f4b.DEVICE_INFORMATION.a, 0)
            val list = ArrayList<UUID>()
            list.add(om1.MANUFACTURER_NAME_STRING.a)
            list.add(om1.MODEL_NUMBER_STRING.a)
            list.add(om1.SERIAL_NUMBER_STRING.a)
            list.add(om1.HARDWARE_REVISION_STRING.a)
            list.add(om1.FIRMWARE_REVISION_STRING.a)
            list.add(om1.SOFTWARE_REVISION_STRING.a)
            list.add(om1.SYSTEM_ID.a)
            list.add(om1.IEEE_11073_20601_REGULATORY_CERTIFICATION_DATA_LIST.a)
            list.add(om1.PNP_ID.a)
            // All nine characteristics are added in list order with the same read-only properties
            // and permissions.
            for (uuid in list) { service.addCharacteristic(BluetoothGattCharacteristic(uuid, 2, 1)) }
            return service }
        fun createRunningSpeedAndCadenceService(): BluetoothGattService {
            val service = BluetoothGattService(f4b.RUNNING_SPEED_AND_CADENCE.a, 0)
            val feature = BluetoothGattCharacteristic(om1.RSC_FEATURE.a, 2, 1)
            // Properties 16 is PROPERTY_NOTIFY and permissions 17 combine PERMISSION_READ and
            // PERMISSION_WRITE; the CLIENT_CONFIG_CHAR descriptor has the same read and write
            // permissions.
            val measurement = BluetoothGattCharacteristic(om1.RSC_MEASUREMENT.a, 16, 17)
            measurement.addDescriptor(BluetoothGattDescriptor(w73.CLIENT_CONFIG_CHAR.a, 17))
            service.addCharacteristic(feature)
            service.addCharacteristic(measurement)
            return service }
        fun createInstance(modelClass: Class<*>): fqd? {
            val declaredConstructor: Constructor<*>
            try { declaredConstructor = modelClass.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) { k95.p("Cannot create an instance of ", modelClass, e); return null }
            if (Modifier.isPublic(declaredConstructor.modifiers)) {
                try { return declaredConstructor.newInstance() as fqd
                } catch (e: InstantiationException) { k95.p("Cannot create an instance of ", modelClass, e); return null }
                catch (e: IllegalAccessException) { k95.p("Cannot create an instance of ", modelClass, e); return null }
            }
            // A non-public no-arg constructor is never invoked; gz2.h runs and null is returned.
            gz2.h(modelClass, "Cannot create an instance of ")
            return null }
        fun findViewInTree(id: Int, current: View?): View? {
            // Only children are searched, never current itself; each child's findViewById also
            // checks that child, and the first match in child order wins.
            if (current !is ViewGroup) return null
            for (i in 0 until current.childCount) { val result = current.getChildAt(i).findViewById<View>(id)
                if (result != null) return result }
            return null }
        @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
        fun getWebViewFactoryHandler() = Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, WebView.getWebViewClassLoader()).getDeclaredMethod("createWebViewProviderFactory").invoke(null) as InvocationHandler
        fun resolveNavType(typeName: String, packageName: String?): z88? = when (typeName) {
            "string" -> z88.o; "string[]" -> z88.p; "List<String>" -> z88.q; "integer" -> z88.b; "integer[]" -> z88.d; "List<Int>" -> z88.e; "long" -> z88.f; "long[]" -> z88.g; "List<Long>" -> z88.h
            "float" -> z88.i; "float[]" -> z88.j; "List<Float>" -> z88.k; "boolean" -> z88.l; "boolean[]" -> z88.m; "List<Boolean>" -> z88.n; "reference" -> z88.c_3
            else -> if (typeName.isEmpty()) z88.o else try {
                var name = if (typeName.startsWith(".") && packageName != null) packageName + typeName else typeName
                val isArray = typeName.endsWith("[]"); if (isArray) name = name.substring(0, name.length - 2)
                // A class that is found but matches no branch in serializerFor throws
                // IllegalArgumentException; only ClassNotFoundException is turned into null after
                // k95.q.
                serializerFor(Class.forName(name), isArray) ?: throw IllegalArgumentException("$name is not Serializable or Parcelable.")
            } catch (e: ClassNotFoundException) { k95.q(e); null } }
        fun serializerFor(clazz: Class<*>, isArray: Boolean): z88? = when {
            // Parcelable is tested first. Enum arrays skip the Enum branch, and because Java enums
            // implement Serializable they reach x88.
            Parcelable::class.java.isAssignableFrom(clazz) -> if (isArray) v88(clazz) as z88? else w88(clazz)
            Enum::class.java.isAssignableFrom(clazz) && !isArray -> u88(clazz)
            Serializable::class.java.isAssignableFrom(clazz) -> if (isArray) x88(clazz) else y88(clazz)
            else -> null }
        fun invokeSerializer(companion: Any, vararg typeArgumentSerializers: jo6): jo6? {
            try {
                // The lookup expects one jo6 parameter per type-argument serializer, so the
                // argument count selects the overload.
                val parameterTypes = if (typeArgumentSerializers.isEmpty()) arrayOf<Class<*>>()
                    else Array<Class<*>>(typeArgumentSerializers.size) { jo6::class.java }
                val result = companion.javaClass.getDeclaredMethod("serializer", *parameterTypes).invoke(companion, *typeArgumentSerializers)
                if (result is jo6) return result
            } catch (e: NoSuchMethodException) {
                // No serializer factory on this class.
            } catch (e: InvocationTargetException) {
                // A target exception without a cause rethrows the original; otherwise the cause is
                // rewrapped, taking its message or falling back to the outer one.
                val cause = e.cause ?: throw e
                throw InvocationTargetException(cause, cause.message ?: e.message)
            }
            return null }
        // Returns -9223372036854775807L when the packet carries no usable clock reference.
        fun readPacketHeader(buffer: o81, position: Int, pid: Int): Long {
            buffer.z(position)
            // After buffer.z(position), fewer than 5 from buffer.a() returns the sentinel,
            // Long.MIN_VALUE + 1.
            if (buffer.a() < 5) return -9223372036854775807L; val expectedBits = buffer.d()
            // The word from d() is rejected if 0x800000 is set, if its 13-bit field at bits 8 to
            // 20 differs from pid, or if 0x20 is clear.
            if ((expectedBits and 0x800000) != 0 || (expectedBits and 0x1FFF00) shr 8 != pid || (expectedBits and 0x20) == 0) return -9223372036854775807L
            if (buffer.p() < 7 || buffer.a() < 7) return -9223372036854775807L
            // The value from p() must have 0x10 set before six bytes are copied.
            val origin = buffer.p(); if ((origin and 0x10) != 0x10) return -9223372036854775807L; val byteArray = ByteArray(6)
            buffer.c(0, byteArray.size, byteArray)
            // Builds a 33-bit value from the first five bytes: byte 4 supplies only its top bit as
            // bit 0. Example: bytes 00 00 00 01 80 give (1 shl 1) or 1 = 3.
            return byteArray[0].toLong() and 0xFF shl 25 or (byteArray[1].toLong() and 0xFF shl 17) or (byteArray[2].toLong() and 0xFF shl 9) or (byteArray[3].toLong() and 0xFF shl 1) or (byteArray[4].toLong() and 0xFF shr 7) }
        fun getDataSource(id: xya): sdc? {
            val list = ArrayList<sdc>()
            val action = c45.r(id, wya.a) as n5?
            if (action != null) {
                val block = action.b as Function1<Any?, Any?>?
                if (block != null && block.invoke(list) as Boolean) return list[0]
            }
            return null }
        fun applyCursorOffset(position: vcc, textFieldState: kz2, paint: sdc, layoutCoordinates: mr6, session: kdc, hasFocus: Boolean, marker: gm8) {
            // Nothing is reported while unfocused.
            if (hasFocus) {
                var offset = marker.o(gec.e(position.b))
                val rect: ny9
                // An offset inside the text uses its own rectangle; for "abc", offset 3 uses the
                // rectangle of offset 2. The step back is a single position.
                if (offset < paint.a.a.b.length) {
                    rect = paint.b(offset)
                } else if (offset != 0) {
                    offset--
                    rect = paint.b(offset)
                } else {
                    // Empty text at offset 0 gets a 1-pixel-wide rectangle whose bottom is the low
                    // 32 bits of gbc.b read as an Int.
                    val size = gbc.b(textFieldState.c as sec, textFieldState.d as x63, textFieldState.e_2 as mq4)
                    rect = ny9(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                }
                val top = rect.b
                val left = rect.a
                // The top-left corner is packed, mapped through Y, and unpacked in the same
                // high/low order that packFloats uses.
                val root = layoutCoordinates.Y(packFloats(left, top))
                val rootX = Float.fromBits((root shr 32).toInt())
                val rootY = Float.fromBits((root and 0xffffffffL).toInt())
                val bounds = zc5.c(packFloats(rootX, rootY), packFloats(rect.c - left, rect.d - top))
                // Bounds are sent only while session.a.b still refers to this session, so an older
                // session reports nothing.
                if (session.a.b.get() == session) session.b.e(bounds)
            }
        }
    }
}
