/*
 * Static helpers for unrelated callers: ad-request callbacks, window and view setup, touch and
 * accessibility wiring, small list, bit and heap routines, intent builders for RoutesActivity, and
 * six UI-composition functions. Those six functions all cast the composer to x15, open with a0 and
 * a fixed key, and pack per-argument check results into a "dirty" bitmask of 3-bit slots. They
 * then run their body or call R depending on that mask, and finish by storing a restart object
 * built from their arguments into the scope returned by r(). Inside them, a value is kept across
 * calls by reading L(), comparing it with the d02.a marker and storing a replacement with j0.
 * heapInsert and popMax work on the same a48: one sifts a new value up, the other removes copies
 * of the top and sifts down.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.Spanned
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.google.android.gms.maps.model.BitmapDescriptor
import com.milenex.android2.R
import com.pelritor.routes.presentation.RoutesActivity

import java.util.Arrays

/**
 * Abstract base implementing zhb; subclasses provide readBlock and writeRecord, while every helper
 * lives in the companion and needs no instance.
 */
abstract class UiUtils : zhb {
    abstract fun readBlock(data: ByteArray, offset: Int, length: Int): Int

    abstract fun writeRecord(name: String, data: ByteArray, offset: Int, length: Int): Int

    /**
     * Returns only the view's horizontal translation; group is not read, so the result does not
     * depend on which parent is passed.
     */
    override fun b(group: ViewGroup, view: View): Float {
        return view.translationX
    }

    companion object {
        const val NONE = 0

        /**
         * Maps a status code to a gd8 and calls listener.onError exactly once. -2 gives code 3
         * with the parsing message, 404 gives code 2 ("No bid for request"), 429 gives code 3
         * ("Too many requests"), and anything else, e.g. 500 or 0, gives code 3 with "Unknown
         * network error". The exception e is passed through unchanged and may be null.
         */
        @JvmStatic
        fun notifyBidError(errorCode: Int, e: Exception?, listener: fd8) {
            listener.onError(
                if (errorCode != -2) {
                    if (errorCode != 404) {
                        if (errorCode != 429) gd8(3, "Unknown network error", e) else gd8(3, "Too many requests", e)
                    } else {
                        gd8(2, "No bid for request", e)
                    }
                } else {
                    gd8(3, "Error parsing Nimbus response", e)
                }
            )
        }

        /**
         * Logs one line at level 4 through z77.a, built from the response's ad fields l, b and a,
         * and then forwards the same response object to listener.onAdResponse; the log line is
         * written before the listener runs.
         */
        @JvmStatic
        fun notifyAdResponse(response: nd8, listener: md8) {
            val ad = response.a
            z77.a(4, "Network: " + ad.l + " | ID: " + ad.b + " | " + ad.a)
            listener.onAdResponse(response)
        }

        /**
         * Chooses an implementation by API level: 35 and up go to a6.s, 30 to 34 go to a6.r, and
         * older releases edit the legacy systemUiVisibility flags directly. Each newer branch
         * returns early, so the legacy flags are not also touched.
         */
        @JvmStatic
        fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 35) {
                a6.s(window, decorFitsSystemWindows)
                return
            }
            if (sdk >= 30) {
                a6.r(window, decorFitsSystemWindows)
                return
            }
            val decorView = window.decorView
            // Passing true clears the 0x700 bits and false sets them, keeping every other flag as
            // read; e.g. 0x0704 becomes 0x0004 for true and stays 0x0704 for false.
            val systemUiVisibility = decorView.systemUiVisibility
            // 0x700: layout-stable, hide-navigation and fullscreen layout flags
            decorView.systemUiVisibility =
                if (decorFitsSystemWindows) systemUiVisibility and 0x700.inv() else systemUiVisibility or 0x700
        }

        /**
         * True only when every bit of source is present in the event's source, not just some of
         * them; e.g. an event source of 0x1 tested against 0x3 gives false, and a source argument
         * of 0 gives true for any event.
         */
        @JvmStatic
        fun isFromSource(motionEvent: MotionEvent, source: Int): Boolean {
            return (motionEvent.source and source) == source
        }

        /**
         * Replaces any delegate already set on the view with a bqd built from the view, the three
         * resource ids and the drawable; the ids are passed on unresolved.
         */
        @JvmStatic
        fun setCustomAccessibilityDelegate(
            view: View,
            contentDescriptionRes: Int,
            actionLabelRes: Int,
            roleDescriptionRes: Int,
            drawable: Drawable
        ) {
            view.setAccessibilityDelegate(bqd(view, contentDescriptionRes, actionLabelRes, roleDescriptionRes, drawable))
        }

        /**
         * Builds a new shape drawable and assigns it as the view's background, replacing the
         * previous one. Bit 2 of defaultsMask swaps cornerRadius for the message-cell radius
         * dimension, and bit 8 swaps fillColor for the transparent color resource; the stroke
         * width always comes from the divider dimension. E.g. a mask of 10 ignores both
         * cornerRadius and fillColor, a mask of 0 uses both as given, and other bits have no
         * effect here.
         */
        @JvmStatic
        fun applyRoundedBackground(view: View, strokeColor: Int, cornerRadius: Float, fillColor: Int, defaultsMask: Int) {
            val radius = if ((defaultsMask and 2) != 0) view.resources.getDimension(R.dimen.zuia_message_cell_radius) else cornerRadius
            val strokeWidth = view.resources.getDimension(R.dimen.zuia_divider_size)
            val fill = if ((defaultsMask and 8) != 0) na2.getColor(view.context, R.color.zuia_color_transparent) else fillColor
            // Fill, stroke width and stroke color are applied first; the radius is then set on a
            // builder obtained from shape.b.a, and the model built from it is assigned back to the
            // drawable.
            val shape = gh7.e(view.context, 0.0f, null)
            shape.o(ColorStateList.valueOf(fill))
            shape.r(strokeWidth)
            shape.q(ColorStateList.valueOf(strokeColor))
            val shapeBuilder = shape.b.a.g()
            shapeBuilder.b(radius)
            shape.setShapeAppearanceModel(shapeBuilder.a())
            view.background = shape
        }

        /**
         * Reads the same expanded-touch-area dimension four times and posts an aqd runnable to
         * viewGroup, so the work runs later from the UI thread's message queue rather than during
         * this call. The values reach aqd in the order first, third, fourth, second; they are
         * equal now, but that order matters if they ever come from separate dimensions.
         */
        @JvmStatic
        fun expandTouchArea(viewGroup: ViewGroup, view: View) {
            val dimensionPixelSize = view.resources.getDimensionPixelSize(R.dimen.zuia_default_expanded_touch_area)
            val dimensionPixelSize2 = view.resources.getDimensionPixelSize(R.dimen.zuia_default_expanded_touch_area)
            val dimensionPixelSize3 = view.resources.getDimensionPixelSize(R.dimen.zuia_default_expanded_touch_area)
            val dimensionPixelSize4 = view.resources.getDimensionPixelSize(R.dimen.zuia_default_expanded_touch_area)
            viewGroup.post(aqd(view, dimensionPixelSize, dimensionPixelSize3, dimensionPixelSize4, dimensionPixelSize2, viewGroup))
        }

        /**
         * Checks the ka8.b cache first; on a miss it reads the ia8 annotation's value and caches
         * it. A missing annotation or an empty value is reported through fx0.n and returns null
         * without caching, so that class is inspected again on every later call. Only non-empty
         * names are stored.
         */
        @JvmStatic
        fun navigatorName(type: Class<*>): String? {
            val cache = ka8.b
            var name = cache.get(type) as String?
            if (name == null) {
                val annotation = type.getAnnotation(ia8::class.java)
                name = annotation?.value
                if (name == null || name.length <= 0) {
                    fx0.n("No @Navigator.Name annotation found for " + type.simpleName)
                    return null
                }
                cache.put(type, name)
            }
            return name
        }

        /**
         * Builds a qs7 with tag 3, the index and the group, and returns what gt6.b makes of it;
         * nothing is read from the group here.
         */
        @JvmStatic
        fun createGroupFlow(group: ViewGroup, index: Int): j5c {
            return gt6.b(qs7(3.toByte(), index, group))
        }

        /**
         * Adapts save through an x26 with tag 1 and pairs it with restore in an eg9 with tag 4,
         * the same eg9 construction that AsyncStateContent uses for its own saver.
         */
        @JvmStatic
        fun createSaver(save: Function2<Any?, Any?, Any?>, restore: Function1<Any?, Any?>): eg9 {
            val saveAdapter = x26(save, 1.toByte())
            return eg9(saveAdapter, restore, 4.toByte())
        }

        // Removes matching elements after toIndex, then every element in [fromIndex, toIndex).
        @JvmStatic
        fun removeIfInRange(list: MutableList<Any?>, predicate: be9, fromIndex: Int, toIndex: Int) {
            // The tail pass runs first and walks from the end down to toIndex + 1, so its removals
            // never shift the indices of the range still to be cleared; the element at toIndex is
            // neither tested nor removed. E.g. for [a,b,c,d,e,f] with fromIndex 1 and toIndex 3,
            // indices 5 and 4 are tested, d stays, and then c and b are removed.
            for (index in list.size - 1 downTo toIndex + 1) {
                if (predicate.apply(list[index])) {
                    list.removeAt(index)
                }
            }
            // Removing from toIndex - 1 downward keeps each index still to be visited valid. If
            // fromIndex >= toIndex this loop does nothing, and toIndex must not exceed the list
            // size, or removeAt throws.
            for (index in toIndex - 1 downTo fromIndex) {
                list.removeAt(index)
            }
        }

        /**
         * Works on 3-bit groups. Bits 0, 3, 6, and so on, plus bits 30 and 31, pass through
         * unchanged; the middle bit of each group becomes the OR of the group's two upper bits,
         * and the top bit becomes their AND. E.g. 4 (only bit 2 set) gives 2, 2 gives 2 and 6
         * gives 6, so a single set upper bit always ends in the middle position.
         */
        @JvmStatic
        fun interleaveBits(value: Int): Int {
            val middleBits = 0x12492492 and value
            val highBits = 0x24924924 and value
            return (value and 0xc9249249.toInt()) or ((highBits shr 1) or middleBits) or ((middleBits shl 1) and highBits)
        }

        /**
         * Returns k() * p() computed as a Long, plus qh7.c applied to l() * p().
         */
        @JvmStatic
        fun computeTotalSize(metrics: zw8): Long {
            val base = metrics.k().toLong() * metrics.p()
            return qh7.c(metrics.l() * metrics.p()) + base
        }

        /**
         * Slots in dirty: onDismiss at bits 1-2, onStateChange at 4-5 and modifier at 7-8, each
         * getting 4 or 2 from a composer check; content's slot comes only from changed. Masking
         * with 0x493 keeps bit 0 and the 2-bit of all four slots. The result equals 1170 only when
         * bit 0 is clear and every slot has its 2-bit set, which makes O's second argument false;
         * when O returns false, R runs instead of the body.
         */
        @JvmStatic
        fun AsyncStateContent(
            onDismiss: Function0<Any?>,
            onStateChange: Function1<Any?, Any?>,
            modifier: bz7,
            content: gy1,
            composer: e02,
            changed: Int
        ) {
            val composerImpl = composer as x15
            composerImpl.a0(181819675)
            val dirty = changed or (if (composerImpl.h(onDismiss)) 4 else 2) or
                (if (composerImpl.h(onStateChange)) 32 else 16) or (if (composerImpl.f(modifier)) 256 else 128)
            if (composerImpl.O(dirty and 1, (dirty and 0x493) != 1170)) {
                // valueFilter (hv with tag 16) is rebuilt only when
                // composerImpl.f(latestOnDismiss) is true or nothing is stored yet; threshold
                // (t4c) is built only on the first pass and reused after that.
                val latestOnDismiss = p05.Q(onDismiss, composerImpl)
                val dismissChanged = composerImpl.f(latestOnDismiss)
                var cachedFilter = composerImpl.L()
                val emptyMarker = d02.a
                if (dismissChanged || cachedFilter === emptyMarker) {
                    cachedFilter = hv(latestOnDismiss, 16.toByte())
                    composerImpl.j0(cachedFilter)
                }
                val valueFilter = cachedFilter as Function1<Any?, Any?>
                var cachedThreshold = composerImpl.L()
                if (cachedThreshold === emptyMarker) {
                    cachedThreshold = t4c(0.toByte())
                    composerImpl.j0(cachedThreshold)
                }
                val threshold = cachedThreshold as Function1<Any?, Any?>
                // The mc2 init captures Settled, density, valueFilter and threshold, and is
                // rebuilt when d(2), f(density) or f(valueFilter) is true. j55.S gets an empty
                // inputs array, a saver pairing pta with an au0 over the same density, filter and
                // threshold, and that init; its result is used as the x4c state.
                val initialValue = y4c.Settled
                val density = composerImpl.j(a22.h) as x63
                val inputs = arrayOfNulls<Any>(0)
                val saveAdapter = pta(4.toByte())
                val restoreAdapter = au0(density, valueFilter, threshold, 29.toByte())
                val saver = eg9(saveAdapter, restoreAdapter, 4.toByte())
                val initChanged = composerImpl.d(2) or composerImpl.f(density) or composerImpl.f(valueFilter)
                var cachedInit = composerImpl.L()
                if (initChanged || cachedInit === emptyMarker) {
                    val init = mc2(initialValue, density, valueFilter, threshold, 3.toByte())
                    composerImpl.j0(init)
                    cachedInit = init
                }
                val state = j55.S(inputs, saver, cachedInit as Function0<Any?>, composerImpl, 0) as x4c
                // The v4c effect and the jha object both capture state and latestOnStateChange,
                // and each is rebuilt when either check is true; they are then passed to jt7.g and
                // jt7.d respectively.
                val latestOnStateChange = p05.Q(onStateChange, composerImpl)
                val effectChanged = composerImpl.h(state) or composerImpl.f(latestOnStateChange)
                var cachedEffect = composerImpl.L()
                if (effectChanged || cachedEffect === emptyMarker) {
                    cachedEffect = v4c(state, latestOnStateChange, null, 0.toByte())
                    composerImpl.j0(cachedEffect)
                }
                jt7.g(composerImpl, state, cachedEffect as Function2<Any?, Any?, Any?>)
                val disposeChanged = composerImpl.h(state) or composerImpl.f(latestOnStateChange)
                var cachedDispose = composerImpl.L()
                if (disposeChanged || cachedDispose === emptyMarker) {
                    cachedDispose = jha(state, latestOnStateChange, 7.toByte())
                    composerImpl.j0(cachedDispose)
                }
                jt7.d(state, cachedDispose as Function1<Any?, Any?>, composerImpl)
                // xhd.d receives state, a lambda keyed 273088573 built from u4c tag 0 over state,
                // modifier, three false flags, null, and a lambda keyed 1690107511 over content.
                // Its flag word keeps dirty's modifier slot (0x380) in place and adds the fixed
                // bits 0xc00038.
                xhd.d(
                    state, i11.R(273088573, u4c(0.toByte(), state), composerImpl), modifier, false, false, false, null,
                    i11.R(1690107511, u4c(17.toByte(), content), composerImpl), composerImpl,
                    0xc00038 or (dirty and 0x380)
                )
            } else {
                composerImpl.R()
            }
            // Whether the body ran or was skipped, a non-null scope from r() gets an ac with tag
            // 12 holding the original changed value and all four arguments.
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = ac(12.toByte(), changed, onDismiss, onStateChange, modifier, content)
            }
        }

        @JvmStatic
        fun InputField(
            text: String,
            onTextChange: Function1<Any?, Any?>,
            modifier: bz7,
            enabled: Boolean,
            textStyle: sec,
            decorationBox: Function2<Any?, Any?, Any?>,
            options: osc?,
            actions: bq6,
            transformation: zp6?,
            maxLines: Int,
            minLines: Int,
            shape: u7b?,
            colors: dbc,
            composer: e02,
            changed: Int
        ) {
            val composerImpl = composer as x15
            composerImpl.a0(-154966360)
            // Each argument's slot is checked only when the caller left its bits in changed at 0;
            // otherwise changed's own bits are kept. The constants 0x6c00, 0x180000 and 0x36000000
            // are ORed in unconditionally, so those slots never come from a composer check.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.f(text)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(onTextChange)) 32 else 16)
            }
            val dirty2 = (if ((changed and 0x180) == 0) dirty or (if (composerImpl.f(modifier)) 256 else 128) else dirty) or 0x6c00
            val dirty3 = (if ((0x30000 and changed) == 0) dirty2 or (if (composerImpl.f(textStyle)) 131072 else 65536) else dirty2) or 0x180000
            val dirty4 = (if ((0xc00000 and changed) == 0) dirty3 or (if (composerImpl.h(decorationBox)) 8388608 else 4194304) else dirty3) or 0x36000000
            // colors uses a second word, 256 or 128 plus the fixed 0x16. O gets false only when
            // (dirty4 and 0x12492493) equals 306783378 and (dirtyColors and 0x93) equals 146 at
            // the same time.
            val dirtyColors = (if (composerImpl.f(colors)) 256 else 128) or 0x16
            var currentEnabled = enabled
            var currentMaxLines = maxLines
            var currentMinLines = minLines
            val currentOptions: osc?
            val currentTransformation: zp6?
            val currentShape: u7b?
            if (composerImpl.O(dirty4 and 1, (0x12492493 and dirty4) != 306783378 || (dirtyColors and 0x93) != 146)) {
                composerImpl.T()
                // When bit 0 of changed is set and y() is false, the passed options,
                // transformation and shape are kept and R is called. Otherwise they become q28.n,
                // zp6.b and a shape from l8b.b(vf4.d), and enabled, maxLines and minLines become
                // true, Int.MAX_VALUE and 1 whatever values were passed.
                if ((changed and 1) != 0 && !composerImpl.y()) {
                    composerImpl.R()
                    currentOptions = options
                    currentTransformation = transformation
                    currentShape = shape
                } else {
                    currentOptions = q28.n
                    currentTransformation = zp6.b
                    currentShape = l8b.b(vf4.d, composerImpl)
                    currentMaxLines = Int.MAX_VALUE
                    currentEnabled = true
                    currentMinLines = 1
                }
                composerImpl.q()
                // The d48 interaction source is created on the first pass and read back from L()
                // after that; the color choice below and vbc both use it.
                composerImpl.Y(488210003)
                var cachedInteraction = composerImpl.L()
                if (cachedInteraction === d02.a) {
                    cachedInteraction = d48()
                    composerImpl.j0(cachedInteraction)
                }
                val interactionSource = cachedInteraction as d48
                composerImpl.p(false)
                composerImpl.Y(1401227490)
                var color = textStyle.b()
                // 16 marks an unspecified text color
                if (color == 16L) {
                    // Only an unspecified color is replaced, and disabled takes precedence: a
                    // disabled field uses colors.c even when the iee.a value is true, an enabled
                    // one uses colors.a when it is true and colors.b otherwise. An explicit style
                    // color is kept as it is.
                    val focused = iee.a(interactionSource, composerImpl, 0).value as Boolean
                    color = if (!currentEnabled) {
                        colors.c
                    } else if (focused) {
                        colors.a
                    } else {
                        colors.b
                    }
                }
                composerImpl.p(false)
                // The chosen color is merged into textStyle through d, using a sec that carries
                // only the color (mask 16777214). l55.a then receives mec.a.a(colors.k) and a vbc
                // lambda holding every resolved value.
                val mergedStyle = textStyle.d(sec(color, 0L, null, null, 0L, 0, 0L, null, 16777214))
                l55.a(
                    mec.a.a(colors.k),
                    i11.R(
                        1459735400,
                        vbc(
                            modifier, colors, text, onTextChange, currentEnabled, mergedStyle, actions,
                            currentTransformation, currentMaxLines, currentMinLines, currentOptions, interactionSource,
                            decorationBox, currentShape
                        ),
                        composerImpl
                    ),
                    composerImpl, 56
                )
            } else {
                composerImpl.R()
                currentOptions = options
                currentTransformation = transformation
                currentShape = shape
            }
            // tbc is built from the resolved values (currentEnabled, currentOptions,
            // currentTransformation, currentShape and both line limits) rather than the raw
            // arguments, together with the original changed.
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = tbc(
                    text, onTextChange, modifier, currentEnabled, textStyle, decorationBox, currentOptions, actions,
                    currentTransformation, currentMaxLines, currentMinLines, currentShape, colors, changed
                )
            }
        }

        /**
         * Emits one root node, measured by a cached ybc policy, that holds the container content
         * and, for each non-null lambda, a tagged box for leading, trailing, prefix, suffix, label
         * and supporting, followed by the placeholder and the text-field box.
         */
        @JvmStatic
        fun OutlinedInputLayout(
            textField: Function2<Any?, Any?, Any?>,
            label: Function2<Any?, Any?, Any?>?,
            placeholder: Function3<Any?, Any?, Any?, Any?>?,
            leading: Function2<Any?, Any?, Any?>?,
            trailing: Function2<Any?, Any?, Any?>?,
            prefix: Function2<Any?, Any?, Any?>?,
            suffix: Function2<Any?, Any?, Any?>?,
            singleLine: Boolean,
            labelPosition: wbc,
            labelProgress: pbc,
            container: gy1,
            supporting: Function2<Any?, Any?, Any?>?,
            contentPadding: vt8,
            composer: e02,
            changed: Int,
            changed1: Int
        ) {
            val iconAlignment = mn3.f
            val contentAlignment = mn3.b
            val composerImpl = composer as x15
            composerImpl.a0(-1086465551)
            // modifier is the fixed yy7.a rather than a parameter, but it still takes slot 0 of
            // dirty; textField through labelPosition fill slots 1 to 9, with each slot's 2 and 4
            // values at bits 3n+1 and 3n+2.
            val modifier = yy7.a
            var dirty = if ((changed and 6) == 0) changed or (if (composerImpl.f(modifier)) 4 else 2) else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(textField)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.h(label)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.h(placeholder)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.h(leading)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.h(trailing)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.h(prefix)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.h(suffix)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.g(singleLine)) 67108864 else 33554432)
            }
            val dirtyAll = if ((changed and 0x30000000) == 0) {
                dirty or (if (composerImpl.f(labelPosition)) 536870912 else 268435456)
            } else {
                dirty
            }
            // labelProgress is checked with f when changed1's bit 3 is clear and with h when it is
            // set; container, supporting and contentPadding fill slots 1 to 3 of dirty1.
            var dirty1 = if ((changed1 and 6) == 0) {
                changed1 or (if (if ((changed1 and 8) == 0) composerImpl.f(labelProgress) else composerImpl.h(labelProgress)) 4 else 2)
            } else {
                changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composerImpl.h(container)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composerImpl.h(supporting)) 256 else 128)
            }
            val dirty1All = if ((changed1 and 0xc00) == 0) dirty1 or (if (composerImpl.f(contentPadding)) 2048 else 1024) else dirty1
            // O gets false only when dirtyAll masked by 0x12492493 equals 306783378 and dirty1All
            // masked by 0x493 equals 1170, that is, when each checked slot has only its 2-bit set.
            if (composerImpl.O(dirtyAll and 1, (dirtyAll and 0x12492493) != 306783378 || (dirty1All and 0x493) != 1170)) {
                val minHeight = i75.I(composerImpl)
                val progressBits = dirty1All and 0xe
                // The ybc policy is rebuilt when the singleLine, labelPosition or contentPadding
                // slot holds 4, the progress slot holds 4 (or bit 3 is set and f(labelProgress) is
                // true), or c(minHeight) is true; otherwise the stored policy is reused.
                val invalid = ((dirtyAll and 0xe000000) == 67108864) or ((dirtyAll and 0x70000000) == 536870912) or
                    (progressBits == 4 || (dirty1All and 8) != 0 && composerImpl.f(labelProgress)) or
                    ((dirty1All and 0x1c00) == 2048) or composerImpl.c(minHeight)
                var cachedPolicy = composerImpl.L()
                val emptyMarker = d02.a
                if (invalid || cachedPolicy === emptyMarker) {
                    val created = ybc(singleLine, labelPosition, labelProgress, contentPadding, minHeight)
                    composerImpl.j0(created)
                    cachedPolicy = created
                }
                val measurePolicy = cachedPolicy as ybc
                val layoutDirection = composerImpl.j(a22.n) as nr6
                val rootKeyHash = gid.I(composerImpl)
                val rootLocals = composerImpl.l()
                val rootModifier = mv2.I(composerImpl, modifier)
                val constructor = wz1.b
                // Root node sequence: c0, then k(constructor) when S is true or m0 otherwise, then
                // the policy, locals and modifier written through s15.P, with hh2.u run for the
                // key hash only when S is true or L() differs from it. Every child box below
                // repeats this sequence with its own values and ends with p(true) and then
                // p(false).
                composerImpl.c0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.m0()
                }
                val setMeasurePolicy = wz1.f
                s15.P(composerImpl, measurePolicy, setMeasurePolicy)
                val setLocals = wz1.e
                s15.P(composerImpl, rootLocals, setLocals)
                val setKeyHash = wz1.g
                if (composerImpl.S || composerImpl.L() != rootKeyHash) {
                    hh2.u(rootKeyHash, composerImpl, rootKeyHash, setKeyHash)
                }
                val setModifier = wz1.d
                s15.P(composerImpl, rootModifier, setModifier)
                // container runs first, inside the root but outside any box, and gets dirty1All's
                // slot 1 moved into slot 0.
                container.invoke(composerImpl, (dirty1All shr 3) and 0xe)
                val iconSizeModifier = ex7.b
                // Each optional child calls Y with a different key in its present and absent
                // branches, and both branches end with p(false).
                if (leading != null) {
                    composerImpl.Y(-1445181094)
                    val boxId = il7.F(modifier, "Leading")
                    val boxModifier = boxId.d(iconSizeModifier)
                    val boxPolicy = q11.c(iconAlignment, false)
                    val boxKeyHash = gid.I(composerImpl)
                    val boxLocals = composerImpl.l()
                    val boxMaterialized = mv2.I(composerImpl, boxModifier)
                    composerImpl.c0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.m0()
                    }
                    s15.P(composerImpl, boxPolicy, setMeasurePolicy)
                    s15.P(composerImpl, boxLocals, setLocals)
                    if (composerImpl.S || composerImpl.L() != boxKeyHash) {
                        hh2.u(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    s15.P(composerImpl, boxMaterialized, setModifier)
                    // Each child lambda gets its own slot moved into slot 0: leading's slot starts
                    // at bit 12, so a value of 16384 becomes (16384 shr 12) and 0xe = 4.
                    leading.invoke(composerImpl, (dirtyAll shr 12) and 0xe)
                    composerImpl.p(true)
                    composerImpl.p(false)
                } else {
                    composerImpl.Y(-1444935078)
                    composerImpl.p(false)
                }
                if (trailing != null) {
                    composerImpl.Y(-1444892360)
                    val boxId = il7.F(modifier, "Trailing")
                    val boxModifier = boxId.d(iconSizeModifier)
                    val boxPolicy = q11.c(iconAlignment, false)
                    val boxKeyHash = gid.I(composerImpl)
                    val boxLocals = composerImpl.l()
                    val boxMaterialized = mv2.I(composerImpl, boxModifier)
                    composerImpl.c0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.m0()
                    }
                    s15.P(composerImpl, boxPolicy, setMeasurePolicy)
                    s15.P(composerImpl, boxLocals, setLocals)
                    if (composerImpl.S || composerImpl.L() != boxKeyHash) {
                        hh2.u(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    s15.P(composerImpl, boxMaterialized, setModifier)
                    trailing.invoke(composerImpl, (dirtyAll shr 15) and 0xe)
                    composerImpl.p(true)
                    composerImpl.p(false)
                } else {
                    composerImpl.Y(-1444644422)
                    composerImpl.p(false)
                }
                // Start and end padding come from contentPadding resolved for the layout
                // direction. A leading or trailing lambda shrinks its side by the i75.V value,
                // clamped at 0; e.g. a start of 16 with a value of 20 gives 0 rather than -4.
                var startPadding = il7.j(contentPadding, layoutDirection)
                var endPadding = il7.i(contentPadding, layoutDirection)
                val iconOverlap = i75.V(composerImpl)
                if (leading != null) {
                    startPadding -= iconOverlap
                    if (startPadding < 0.0f) {
                        startPadding = 0.0f
                    }
                }
                if (trailing != null) {
                    endPadding -= iconOverlap
                    if (endPadding < 0.0f) {
                        endPadding = 0.0f
                    }
                }
                if (prefix != null) {
                    composerImpl.Y(-1443868027)
                    // The prefix box is tagged "Prefix", gets 24 through mhb.f, and is padded with
                    // startPadding before it and 2 after it; the suffix box mirrors this with 2
                    // before it and endPadding after it.
                    val boxModifier = il7.O(mhb.p(mhb.f(il7.F(modifier, "Prefix"), 24.0f, 0.0f, 2), 3), startPadding, 0.0f, 2.0f, 0.0f, 10)
                    val boxPolicy = q11.c(contentAlignment, false)
                    val boxKeyHash = gid.I(composerImpl)
                    val boxLocals = composerImpl.l()
                    val boxMaterialized = mv2.I(composerImpl, boxModifier)
                    composerImpl.c0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.m0()
                    }
                    s15.P(composerImpl, boxPolicy, setMeasurePolicy)
                    s15.P(composerImpl, boxLocals, setLocals)
                    if (composerImpl.S || composerImpl.L() != boxKeyHash) {
                        hh2.u(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    s15.P(composerImpl, boxMaterialized, setModifier)
                    prefix.invoke(composerImpl, (dirtyAll shr 18) and 0xe)
                    composerImpl.p(true)
                    composerImpl.p(false)
                } else {
                    composerImpl.Y(-1443540326)
                    composerImpl.p(false)
                }
                if (suffix != null) {
                    composerImpl.Y(-1443497081)
                    val boxModifier = il7.O(mhb.p(mhb.f(il7.F(modifier, "Suffix"), 24.0f, 0.0f, 2), 3), 2.0f, 0.0f, endPadding, 0.0f, 10)
                    val boxPolicy = q11.c(contentAlignment, false)
                    val boxKeyHash = gid.I(composerImpl)
                    val boxLocals = composerImpl.l()
                    val boxMaterialized = mv2.I(composerImpl, boxModifier)
                    composerImpl.c0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.m0()
                    }
                    s15.P(composerImpl, boxPolicy, setMeasurePolicy)
                    s15.P(composerImpl, boxLocals, setLocals)
                    if (composerImpl.S || composerImpl.L() != boxKeyHash) {
                        hh2.u(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    s15.P(composerImpl, boxMaterialized, setModifier)
                    suffix.invoke(composerImpl, (dirtyAll shr 21) and 0xe)
                    composerImpl.p(true)
                    composerImpl.p(false)
                } else {
                    composerImpl.Y(-1443171302)
                    composerImpl.p(false)
                }
                // labelPadding applies both resolved side paddings to the label box.
                val labelPadding = il7.O(modifier, startPadding, 0.0f, endPadding, 0.0f, 10)
                if (label != null) {
                    composerImpl.Y(-1442671489)
                    val boxId = il7.F(modifier, "Label")
                    // progressChanged repeats the progress test used for the policy, but uses h
                    // instead of f in the bit-3 case. The ms8 provider is rebuilt only then or
                    // when nothing is stored, and is attached to the "Label"-tagged modifier
                    // through u4c tag 19 and p28.E.
                    val progressChanged = !(progressBits != 4 && ((dirty1All and 8) == 0 || !composerImpl.h(labelProgress)))
                    var cachedProgress = composerImpl.L()
                    if (progressChanged || cachedProgress === emptyMarker) {
                        cachedProgress = ms8(labelProgress, 1.toByte())
                        composerImpl.j0(cachedProgress)
                    }
                    val progressProvider = cachedProgress as Function0<Any?>
                    val boxModifier = mhb.p(p28.E(boxId, u4c(19.toByte(), progressProvider)), 3).d(labelPadding)
                    val boxPolicy = q11.c(contentAlignment, false)
                    val boxKeyHash = gid.I(composerImpl)
                    val boxLocals = composerImpl.l()
                    val boxMaterialized = mv2.I(composerImpl, boxModifier)
                    composerImpl.c0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.m0()
                    }
                    s15.P(composerImpl, boxPolicy, setMeasurePolicy)
                    s15.P(composerImpl, boxLocals, setLocals)
                    if (composerImpl.S || composerImpl.L() != boxKeyHash) {
                        hh2.u(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    s15.P(composerImpl, boxMaterialized, setModifier)
                    label.invoke(composerImpl, (dirtyAll shr 6) and 0xe)
                    composerImpl.p(true)
                    composerImpl.p(false)
                } else {
                    composerImpl.Y(-1442276518)
                    composerImpl.p(false)
                }
                // The placeholder and the text field share fieldPadding: startPadding applies only
                // when there is no prefix and endPadding only when there is no suffix, because the
                // prefix or suffix box already carries that padding.
                val fieldPadding = il7.O(
                    mhb.p(mhb.f(modifier, 24.0f, 0.0f, 2), 3), if (prefix == null) startPadding else 0.0f, 0.0f,
                    if (suffix == null) endPadding else 0.0f, 0.0f, 10
                )
                if (placeholder != null) {
                    composerImpl.Y(-1441906533)
                    // placeholder is not wrapped in a box. It receives its "Hint"-tagged, padded
                    // modifier directly, and its slot 3 bits are moved into slot 1 (bits 4 to 6),
                    // since slot 0 belongs to that modifier argument.
                    placeholder.invoke(il7.F(modifier, "Hint").d(fieldPadding), composerImpl, (dirtyAll shr 6) and 0x70)
                    composerImpl.p(false)
                } else {
                    composerImpl.Y(-1441815238)
                    composerImpl.p(false)
                }
                // The text-field box is tagged "TextField" and its q11.c policy is built with
                // true, unlike every other box here.
                val fieldModifier = il7.F(modifier, "TextField").d(fieldPadding)
                val fieldPolicy = q11.c(contentAlignment, true)
                val fieldKeyHash = gid.I(composerImpl)
                val fieldLocals = composerImpl.l()
                val fieldMaterialized = mv2.I(composerImpl, fieldModifier)
                composerImpl.c0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.m0()
                }
                s15.P(composerImpl, fieldPolicy, setMeasurePolicy)
                s15.P(composerImpl, fieldLocals, setLocals)
                if (composerImpl.S || composerImpl.L() != fieldKeyHash) {
                    hh2.u(fieldKeyHash, composerImpl, fieldKeyHash, setKeyHash)
                }
                s15.P(composerImpl, fieldMaterialized, setModifier)
                textField.invoke(composerImpl, (dirtyAll shr 3) and 0xe)
                composerImpl.p(true)
                // The supporting box is tagged "Supporting", gets 16 through mhb.f and xt8(16, 4,
                // 16, 0) padding, and is emitted after the text-field box's p(true) but before the
                // root's final p(true).
                if (supporting != null) {
                    composerImpl.Y(-1441566587)
                    val boxModifier = il7.J(
                        mhb.p(mhb.f(il7.F(modifier, "Supporting"), 16.0f, 0.0f, 2), 3),
                        xt8(16.0f, 4.0f, 16.0f, 0.0f)
                    )
                    val boxPolicy = q11.c(contentAlignment, false)
                    val boxKeyHash = gid.I(composerImpl)
                    val boxLocals = composerImpl.l()
                    val boxMaterialized = mv2.I(composerImpl, boxModifier)
                    composerImpl.c0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.m0()
                    }
                    s15.P(composerImpl, boxPolicy, setMeasurePolicy)
                    s15.P(composerImpl, boxLocals, setLocals)
                    if (composerImpl.S || composerImpl.L() != boxKeyHash) {
                        hh2.u(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    s15.P(composerImpl, boxMaterialized, setModifier)
                    supporting.invoke(composerImpl, (dirty1All shr 6) and 0xe)
                    composerImpl.p(true)
                    composerImpl.p(false)
                } else {
                    composerImpl.Y(-1441177382)
                    composerImpl.p(false)
                }
                composerImpl.p(true)
            } else {
                composerImpl.R()
            }
            // sbc receives the original arguments together with both changed words.
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = sbc(
                    textField, label, placeholder, leading, trailing, prefix, suffix, singleLine, labelPosition,
                    labelProgress, container, supporting, contentPadding, changed, changed1
                )
            }
        }

        // Removes every copy of the top value from the max-heap and returns it.
        @JvmStatic
        fun popMax(heap: a48): Int {
            // The top read here is the value returned. heap.b is checked before every later read
            // of slot 0, but not before this one.
            val top = heap.c(0)
            while (heap.b != 0 && heap.c(0) == top) {
                // Each round puts heap.d()'s value in slot 0, calls e with heap.b - 1 and sifts
                // that value down; the outer loop runs again while the new root still equals top.
                heap.f(0, heap.d())
                heap.e(heap.b - 1)
                val size = heap.b
                val half = size ushr 1
                var index = 0
                // Looping only while index < size / 2 keeps the left child 2*index + 1 below size,
                // and the right child is read only when it is below size too. Ties between the
                // children go left, and the loop stops once neither child is larger than the
                // moving value. E.g. size 5 gives half 2, so only indices 0 and 1 can move down.
                while (index < half) {
                    val value = heap.c(index)
                    // right = 2*(index + 1); e.g. index 1 gives right 4 and left 3.
                    val right = (index + 1) * 2
                    val left = right - 1
                    val leftValue = heap.c(left)
                    if (right < size) {
                        val rightValue = heap.c(right)
                        if (rightValue > leftValue) {
                            if (rightValue > value) {
                                heap.f(index, rightValue)
                                heap.f(right, value)
                                index = right
                                continue
                            }
                            break
                        }
                    }
                    if (leftValue <= value) {
                        break
                    }
                    heap.f(index, leftValue)
                    heap.f(left, value)
                    index = left
                }
            }
            return top
        }

        // Pushes a value onto the max-heap unless it equals the first or last stored value.
        @JvmStatic
        fun heapInsert(heap: a48, value: Int) {
            // Only slot 0 and the last slot are compared, so a value equal to any other stored
            // entry is still inserted; an empty heap skips the check.
            if (heap.b != 0 && (heap.c(0) == value || heap.c(heap.b - 1) == value)) {
                return
            }
            // index is taken before heap.a(value). Sifting up moves each smaller parent down one
            // level and writes value once, at the final index. parent = ((index + 1) ushr 1) - 1
            // equals (index - 1) / 2, so index 4 gives parent 1. Equal values stop the loop and
            // stay below their parent.
            var index = heap.b
            heap.a(value)
            while (index > 0) {
                val parent = ((index + 1) ushr 1) - 1
                val parentValue = heap.c(parent)
                if (value <= parentValue) {
                    break
                }
                heap.f(index, parentValue)
                index = parent
            }
            heap.f(index, value)
        }

        /**
         * Returns the first element of an xh6 iterator over source, or defaultValue when it has
         * none, so the caller gets back either an element or the String.
         */
        @JvmStatic
        fun firstOrDefault(source: p6b, defaultValue: String): Any? {
            val iterator = xh6(source)
            if (iterator.hasNext()) {
                return iterator.next()
            }
            return defaultValue
        }

        /**
         * ACTION_DOWN (0) gives 2, ACTION_UP (1) gives 1, and any other action gives 0.
         */
        @JvmStatic
        fun keyActionType(keyEvent: KeyEvent): Int {
            val action = keyEvent.action
            if (action != 0) {
                return if (action != 1) 0 else 1
            }
            return 2
        }

        /**
         * Checks identity first and then entry-set equality, so distinct maps with equal key-value
         * pairs compare equal; null or any other non-Map gives false.
         */
        @JvmStatic
        fun mapsEqual(other: Any?, map: Map<*, *>): Boolean {
            if (map === other) {
                return true
            }
            if (other is Map<*, *>) {
                return map.entries == other.entries
            }
            return false
        }

        /**
         * Explicit intent for RoutesActivity carrying the string extras start_tab "my" and
         * route_mode "HOME"; the receiver must read them under the same keys.
         */
        @JvmStatic
        fun createRoutesHomeIntent(context: Context): Intent {
            val intent = Intent(context, RoutesActivity::class.java)
            intent.putExtra("start_tab", "my")
            intent.putExtra("route_mode", "HOME")
            return intent
        }

        /**
         * Same target and start_tab as the home intent, but route_mode is "WORKOUT_EDIT" and
         * show_record is put as the Boolean false.
         */
        @JvmStatic
        fun createRoutesWorkoutIntent(context: Context): Intent {
            val intent = Intent(context, RoutesActivity::class.java)
            intent.putExtra("start_tab", "my")
            intent.putExtra("route_mode", "WORKOUT_EDIT")
            intent.putExtra("show_record", false)
            return intent
        }

        @JvmStatic
        fun MapMarkerComposable(
            state: v75,
            icon: BitmapDescriptor,
            anchor: Long,
            enabled: Boolean,
            onClick: Function1<Any?, Any?>?,
            composer: e02,
            changed: Int
        ) {
            val zero: Float? = 0.0f
            val composerImpl = composer as x15
            composerImpl.a0(199851106)
            val applier = composerImpl.a
            var currentAnchor = anchor
            var currentEnabled = enabled
            val currentOnClick: Function1<*, *>?
            if (((changed or (if (composerImpl.f(state)) 4 else 2) or (if (composerImpl.f(icon)) 32 else 16) or 0x36d96d80) and 0x5b6db6db) == 306783378 &&
                composerImpl.A()
            ) {
                composerImpl.R()
                currentOnClick = onClick
            } else {
                // On this path the anchor becomes i65.d(0.5f, 0.5f) and a ub4 with tag 28 is used
                // as the click callback, so the passed anchor, enabled and onClick are not used;
                // enabled is recorded as true.
                currentAnchor = i65.d(0.5f, 0.5f)
                val defaultOnClick = ub4(28.toByte())
                val isMapApplier = applier is kc7
                val mapApplier = if (isMapApplier) applier as kc7 else null
                val factory = r75(mapApplier, defaultOnClick, currentAnchor, icon, state)
                composerImpl.Z(1886828752)
                // r75 captures the applier cast to kc7, or null. An applier that is not a kc7
                // leads to gid.a0() and then a NullPointerException, before any node is created.
                if (!isMapApplier) {
                    gid.a0()
                    throw NullPointerException()
                }
                composerImpl.W()
                if (composerImpl.S) {
                    composerImpl.k(cr(16.toByte(), factory))
                } else {
                    composerImpl.m0()
                }
                // The nine s15.X calls pair each value (the default callback, 0f three times,
                // false, icon, state, null and true) with an az1 or s75 setter told apart by its
                // tag byte; each value must stay matched to its setter.
                s15.X(composerImpl, defaultOnClick, az1(28.toByte()))
                s15.X(composerImpl, zero, az1(29.toByte()))
                s15.X(composerImpl, false, s75(0.toByte()))
                s15.X(composerImpl, icon, s75(1.toByte()))
                s15.X(composerImpl, state, s75(2.toByte()))
                s15.X(composerImpl, null, s75(3.toByte()))
                s15.X(composerImpl, zero, az1(25.toByte()))
                s15.X(composerImpl, true, az1(26.toByte()))
                s15.X(composerImpl, zero, az1(27.toByte()))
                composerImpl.p(true)
                composerImpl.p(false)
                currentOnClick = defaultOnClick
                currentEnabled = true
            }
            val scope = composerImpl.r()
            if (scope != null) {
                // iu records the anchor, enabled and onClick from whichever branch ran.
                scope.d = iu(state, icon, currentAnchor, currentEnabled, currentOnClick, changed)
            }
        }

        /**
         * Four slots (onClick, modifier, content, style) sit at bits 1-2, 4-5, 7-8 and 10-11, and
         * O's test is 0x493 against 1170. The body wraps content, modifier, style and the latest
         * onClick from p05.Q in a du6 lambda keyed -933153643 and passes it to zc5.b; the restart
         * object is an ac with tag 5.
         */
        @JvmStatic
        fun ToggleIconContent(onClick: Function0<Any?>, modifier: bz7, content: ou6, style: eu6, composer: e02, changed: Int) {
            val composerImpl = composer as x15
            composerImpl.a0(1055276397)
            val dirty = (if (composerImpl.h(onClick)) 4 else 2) or changed or (if (composerImpl.f(modifier)) 32 else 16) or
                (if (composerImpl.f(content)) 256 else 128) or (if (composerImpl.f(style)) 2048 else 1024)
            if (composerImpl.O(dirty and 1, (dirty and 0x493) != 1170)) {
                val latestOnClick = p05.Q(onClick, composerImpl)
                zc5.b(i11.R(-933153643, du6(content, modifier, style, latestOnClick, 0.toByte()), composerImpl), composerImpl, 6)
            } else {
                composerImpl.R()
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = ac(5.toByte(), changed, onClick, modifier, content, style)
            }
        }

        /**
         * With two slots, O's test is 0x13 against 18. The d0 effect captures the value read from
         * d57.a, source and the latest onChanged, and is rebuilt when h(owner) is true, the source
         * slot holds 4 or f(latestOnChanged) is true; it is then passed to jt7.i with source and
         * owner.
         */
        @JvmStatic
        fun ObserveWithLifecycle(source: nv6, onChanged: Function1<Any?, Any?>, composer: e02, changed: Int) {
            val composerImpl = composer as x15
            composerImpl.a0(-1212147279)
            val dirty = (if (composerImpl.f(source)) 4 else 2) or changed or (if (composerImpl.h(onChanged)) 32 else 16)
            if (composerImpl.O(dirty and 1, (dirty and 0x13) != 18)) {
                val lifecycleOwner = composerImpl.j(d57.a) as xx6
                val latestOnChanged = p05.Q(onChanged, composerImpl)
                val invalid = composerImpl.h(lifecycleOwner) or ((dirty and 0xe) == 4) or composerImpl.f(latestOnChanged)
                var cachedEffect = composerImpl.L()
                if (invalid || cachedEffect === d02.a) {
                    val effect = d0(lifecycleOwner, source, latestOnChanged, null, 26.toByte())
                    composerImpl.j0(effect)
                    cachedEffect = effect
                }
                jt7.i(source, lifecycleOwner, cachedEffect as Function2<Any?, Any?, Any?>, composerImpl)
            } else {
                composerImpl.R()
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = kub(source, onChanged, changed, 19.toByte())
            }
        }

        /**
         * A non-empty List is handed to k.a with 1, and an empty List calls osc.o() and returns
         * null. Any other iterable is walked to its end; next() runs before hasNext(), so it must
         * not be empty, or next() throws NoSuchElementException.
         */
        @JvmStatic
        fun lastElement(iterable: Iterable<*>): Any? {
            if (iterable is List<*>) {
                if (!iterable.isEmpty()) {
                    return com.appsflyer.internal.k.a(1, iterable)
                }
                osc.o()
                return null
            }
            val iterator = iterable.iterator()
            var element: Any?
            do {
                element = iterator.next()
            } while (iterator.hasNext())
            return element
        }

        /**
         * Returns the element at size - 1, or null for an empty list; a stored null element also
         * gives null, so the caller cannot tell the two cases apart.
         */
        @JvmStatic
        fun lastOrNull(list: ArrayList<*>): Any? {
            if (!list.isEmpty()) {
                return list[list.size - 1]
            }
            return null
        }

        /**
         * Uses display 0 from the display service. A missing service, missing display or non-HDR
         * display gives false; otherwise the result is true only if type 1 is listed.
         */
        @JvmStatic
        fun isHdrSupported(context: Context): Boolean {
            val displayManager = context.getSystemService("display") as DisplayManager?
            val display = displayManager?.getDisplay(0)
            if (display != null && display.isHdr) {
                // 1 is Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION
                for (type in display.hdrCapabilities.supportedHdrTypes) {
                    if (type == 1) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * nextSpanTransition from -1 returns the first boundary of a cls span after -1, or length
         * when there is none, so any such span with a boundary before the end gives true; empty
         * text always gives false.
         */
        @JvmStatic
        fun hasSpanOfType(spanned: Spanned, cls: Class<*>): Boolean {
            return spanned.nextSpanTransition(-1, spanned.length, cls) != spanned.length
        }

        /**
         * Combines h()'s hash and the type-parameter array hash with two passes over the d() child
         * elements: one over each element's h(), one over each kind, with 0 for null. d() -
         * remaining counts up from 0, so order matters: swapping two elements changes the hash.
         * When d() is 0, both partial hashes stay 1.
         */
        @JvmStatic
        fun hashElementTree(descriptor: x1b, typeParameters: Array<x1b>): Int {
            val result = descriptor.h().hashCode() * 31 + Arrays.hashCode(typeParameters)
            var remaining = descriptor.d()
            var namesHash = 1
            while (remaining > 0) {
                val element = descriptor.g(descriptor.d() - remaining)
                remaining--
                namesHash = namesHash * 31 + (element.h()?.hashCode() ?: 0)
            }
            remaining = descriptor.d()
            var kindsHash = 1
            while (remaining > 0) {
                val kind = descriptor.g(descriptor.d() - remaining).kind
                remaining--
                kindsHash = kindsHash * 31 + (kind?.hashCode() ?: 0)
            }
            return (result * 31 + namesHash) * 31 + kindsHash
        }

        /**
         * Reads an int flag first. 0 means null and nothing more is read; any other value makes
         * the creator read the object from the bytes that follow. The writer must write the same
         * flag before the object.
         */
        @JvmStatic
        fun readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel)
            }
            return null
        }

        // Applies the styles named by ids onto style, or builds a new style when none is given.
        @JvmStatic
        fun resolveStyle(style: uuc?, ids: Array<String>?, styles: Map<String, uuc>): uuc? {
            // With no style: null ids give null, one id returns the map's entry directly (null if
            // the key is absent), and several ids are folded into a new uuc in array order through
            // a; an empty array falls through and returns null.
            if (style == null) {
                if (ids == null) {
                    return null
                }
                if (ids.size == 1) {
                    return styles[ids[0]]
                }
                if (ids.size > 1) {
                    val merged = uuc()
                    for (id in ids) {
                        merged.a(styles[id])
                    }
                    return merged
                }
            } else {
                // With a style: each id is applied to it in array order through a, with null for
                // any id not in the map, and the same instance is returned; null or empty ids
                // return it unchanged.
                if (ids != null && ids.size == 1) {
                    style.a(styles[ids[0]])
                    return style
                }
                if (ids != null && ids.size > 1) {
                    for (id in ids) {
                        style.a(styles[id])
                    }
                }
            }
            return style
        }

        /**
         * Wraps onChanged in an o78 and passes it with owner to liveData.a.
         */
        @JvmStatic
        fun observe(liveData: in8, owner: xx6, onChanged: Function1<Any?, Any?>) {
            liveData.a(owner, o78(onChanged))
        }

        /**
         * Only the key code goes through v95.b; the event's action and modifiers are not read.
         */
        @JvmStatic
        fun getKey(keyEvent: KeyEvent): Long {
            return v95.b(keyEvent.keyCode)
        }
    }
}
