/*
 * Bundles several unrelated roles in one class, and the constructor used picks the role: delegate
 * holds the object that role works on, and busy is a flag whose meaning depends on the role. The
 * scroll, window-inset, cue-format, text-direction, menu, JSON-writing, resource-recycling and
 * billing-logging methods each cast delegate to the one type they need, so a method called on an
 * instance built for another role ends in a ClassCastException. The append methods write into a
 * RingBuffer2's char array. setChecked and runExclusive use busy to guard against re-entry, and
 * awaitRange, clampOffset and toCueFormat treat it as an on switch.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzkh
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.io.Serializable
import java.util.ArrayList
import java.util.Collections

class JsonValueWriter : InsetsListener, ProgressSource, ItemStateListener {
    var delegate: Any? = null
    var busy: Boolean = false

    constructor()
    
    /**
     * Kind 6 gives a Handler on the main looper for runExclusive; any other kind sets busy and
     * stores a one-element list holding null.
     */
    constructor(kind: Byte) {
        when (kind.toInt()) {
            6 -> {
                delegate = Handler(Looper.getMainLooper(), HandlerCallback(3))
            }
            else -> {
                busy = true
                delegate = Collections.singletonList(null)
            }
        }
    }
    
    constructor(o: Any?) {
        delegate = o
    }
    
    constructor(o: Any?, flag: Boolean) {
        delegate = o
        busy = flag
    }
    
    /**
     * Any non-zero flag sets busy, and zero leaves it false.
     */
    constructor(target: DelegateTarget, flag: Int) {
        delegate = target
        busy = flag != 0
    }
    
    constructor(flag: Boolean, serializable: Serializable) {
        busy = flag
        delegate = serializable
    }
    
    /**
     * Chains to the Any? constructor, so delegate is the AlignmentValues that isRightToLeft checks
     * for null.
     */
    constructor(algorithm: AlignmentValues, flag: Boolean) : this(algorithm) {
        busy = flag
    }
    
    constructor(buffer: RingBuffer2) {
        delegate = buffer
        busy = true
    }

    /**
     * Returns DragMath(0) when busy is false. Otherwise, if the ScrollHandler is not already
     * flinging, it flings with k and keeps the packed result, and the return value is
     * DragMath.subtract of k and that result; while a fling runs, the return value is
     * DragMath.subtract(k, 0).
     */
    override suspend fun awaitRange(l: Long, k: Long): DragMath {
        var velocity = 0L
        if (busy) {
            val p = delegate as ScrollHandler

            if (!p.isFlinging) {
                velocity = p.fling(k).packedValue
            }
            velocity = DragMath.subtract(k, velocity)
        }

        return DragMath(velocity)
    }

    /**
     * Yields 0 when busy is false or the scrollable state is already scrolling. Otherwise the
     * available offset is cut to the handler's axis, reversed if needed and dispatched as a raw
     * delta; the consumed amount is reversed back and turned into an offset, so the return value
     * is what the state took.
     */
    override fun clampOffset(i: Int, l: Long, available: Long): Long {
        return if (busy) {
            val p = delegate as ScrollHandler

            if (p.scrollableState.isScrollInProgress()) {
                0L
            } else {
                val f = p.reverseIfNeeded(p.axisValue(available))
                val f1 = p.reverseIfNeeded(p.scrollableState.dispatchRawDelta(f))
                val f2 = p.toOffset(f1)

                f2
            }
        } else {
            0L
        }
    }

    override fun onApplyWindowInsets(
        view: View,
        windowInsetsCompat: WindowInsetsCompat,
        initialPadding: InitialPadding,
    ): WindowInsetsCompat {
        // Here busy decides whether gesture insets feed the bottom sheet's gesture inset and force
        // a peek-height update.
        val flag = busy
        val systemBarInsets = windowInsetsCompat.getInsets(519)
        val gestureInsets = windowInsetsCompat.getInsets(32)

        val behavior = delegate as BottomSheetBehavior<*>
        val top = systemBarInsets.top

        val right = systemBarInsets.right
        val left = systemBarInsets.left

        behavior.insetTop = top

        val rtl = if (view.layoutDirection == View.LAYOUT_DIRECTION_RTL) 1 else 0
        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        var paddingRight = view.paddingRight

        if (behavior.paddingBottomSystemWindowInsets) {
            behavior.insetBottom = windowInsetsCompat.systemWindowInsetBottom
            // Bottom padding is the initial bottom padding plus the system window bottom inset;
            // for example, 16 + 48 gives 64.
            paddingBottom = initialPadding.bottom + behavior.insetBottom
        }
        if (behavior.paddingLeftSystemWindowInsets) {
            // Left padding adds the left inset to the initial padding on that side; in RTL the
            // left side is the end, so a left inset of 10 with end padding 16 gives 26.
            paddingLeft = left + if (rtl != 0) initialPadding.end else initialPadding.start
        }
        if (behavior.paddingRightSystemWindowInsets) {
            paddingRight = right + if (rtl != 0) initialPadding.start else initialPadding.end
        }

        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        // Layout params are reassigned only when a margin actually changed, because
        // setLayoutParams requests a new layout.
        var changed = 0

        if (behavior.marginLeftSystemWindowInsets && layoutParams.leftMargin != left) {
            layoutParams.leftMargin = left
            changed = 1
        }
        if (behavior.marginRightSystemWindowInsets && layoutParams.rightMargin != right) {
            layoutParams.rightMargin = right
            changed = 1
        }
        if (behavior.marginTopSystemWindowInsets) {
            val topMargin = layoutParams.topMargin
            val systemTop = systemBarInsets.top
            if (topMargin != systemTop) {
                layoutParams.topMargin = systemTop
                changed = 1
            }
        }
        if (changed != 0) {
            view.layoutParams = layoutParams
        }

        // Top padding is kept as it is; the top inset goes to the behavior's insetTop and, when
        // that option is on, to the top margin instead.
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)

        if (flag) {
            behavior.gestureInsetBottom = gestureInsets.bottom
        }
        // Peek height is recomputed when bottom padding follows the system inset or when gesture
        // insets were applied.
        if (behavior.paddingBottomSystemWindowInsets || flag) {
            behavior.updatePeekHeight(false)
        }
        return windowInsetsCompat
    }

    fun isBusy(): Boolean {
        return busy
    }

    /**
     * Returns style unchanged unless busy is set and the dispatcher supports the style. In that
     * case the copy gets the cue MIME type and subsampleOffsetUs Long.MAX_VALUE, and its codecs
     * are the original MIME type plus any codecs after a space; for example, application/x-subrip
     * with null codecs gives codecs application/x-subrip.
     */
    fun toCueFormat(style: ImageStyle): ImageStyle {
        if (busy) {
            if ((delegate as MultiFormatDispatcher).supportsFormat(style)) {
                val builder = style.buildUpon()
                builder.sampleMimeType = MimeTypeUtil.normalize("application/x-media3-cues")
                builder.cueReplacementBehavior = (delegate as MultiFormatDispatcher).getCueReplacementBehavior(style)
                builder.codecs = style.sampleMimeType + (if (style.codecs == null) "" else " ${style.codecs}")
                builder.subsampleOffsetUs = Long.MAX_VALUE
                
                return ImageStyle(builder)
            }
        }

        return style
    }

    /**
     * Scans the first i chars and answers from the first strongly directional one: right-to-left
     * gives true and left-to-right gives false. If none is found, or delegate is null, the result
     * is busy.
     */
    fun isRightToLeft(
        i: Int,
        charSequence: CharSequence?,
    ): Boolean {
        // A null text, a negative i or an i past the text's length is rejected through
        // MultiTypeHandler.throwIllegalArgument, and false is returned only if that call returns.
        return if (charSequence == null || i < 0 || charSequence.length - i < 0) {
            MultiTypeHandler.throwIllegalArgument()
            false
        } else {
            val algorithm = delegate as AlignmentValues?
            if (algorithm == null) {
                isBusy()
            } else {
                // 2 = undecided, 1 = left-to-right, 0 = right-to-left
                var directionality = 2
                
                var j = -1
                // The loop stops at the first char that sets directionality to 0 or 1, while
                // neutral chars keep it at 2. For example, for "12 ab" with i 5, the digits and
                // the space stay at 2 and a sets it to 1, so the result is false.
                while (++j < i && directionality == 2) {
                    val sentinel: JsonValueWriter = SentinelSpecs.EMPTY

                    when (Character.getDirectionality(charSequence[j])) {
                        Character.DIRECTIONALITY_RIGHT_TO_LEFT,
                        Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC,
                        Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING,
                        Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> directionality = 0

                        Character.DIRECTIONALITY_LEFT_TO_RIGHT,
                        Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING,
                        Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> directionality = 1

                        else -> directionality = 2
                    }
                }

                if (directionality != 0) {
                    if (directionality != 1) {
                        isBusy()
                    } else {
                        false
                    }
                } else {
                    true
                }
            }
        }
    }

    /**
     * busy guards against re-entry while the menu closes: a nested call during the close returns
     * at once, and busy is reset only after onPanelClosed returns.
     */
    override fun setChecked(menu: MenuModel, allMenus: Boolean) {
        val host = delegate as ActionBarHost

        if (busy) {
            return
        }
        
        busy = true
        val actionMenuView = host.decorToolbar.toolbar.menuView
        if (actionMenuView != null) {
            // The overflow menu is hidden and a showing action button popup is dismissed before
            // the window callback hears of the close.
            val actionMenuPresenter = actionMenuView.mPresenter
            if (actionMenuPresenter != null) {
                actionMenuPresenter.hideOverflowMenu()
                val popupHelper = actionMenuPresenter.actionButtonPopup
                if (popupHelper != null && popupHelper.isShowing()) {
                    popupHelper.popup.dismiss()
                }
            }
        }
        host.windowCallback.onPanelClosed(108, menu)
        busy = false
    }

    /**
     * Reports the menu as opened to the window callback and always answers true.
     */
    override fun isChecked(menu: MenuModel): Boolean {
        (delegate as ActionBarHost).windowCallback.onMenuOpened(108, menu)
        
        return true
    }

    fun clearBusy() {
        busy = false
    }
    
    /**
     * Numbers are written in decimal through toString with no quoting, and appendRaw likewise adds
     * text without escaping.
     */
    fun appendByte(b: Byte) {
        val ringBuffer = delegate as RingBuffer2
        ringBuffer.append(b.toString())
    }
    
    fun appendChar(c: Char) {
        val ringBuffer = delegate as RingBuffer2
        // Room for one char is made at the current size; the char is then stored and size moves
        // past it.
        ringBuffer.ensureCapacity(ringBuffer.size, 1)
        (ringBuffer.chars as CharArray)[ringBuffer.size++] = c
    }
    
    fun appendInt(i: Int) {
        val ringBuffer = delegate as RingBuffer2
        ringBuffer.append(i.toString())
    }
    
    fun appendLong(l: Long) {
        val ringBuffer = delegate as RingBuffer2
        ringBuffer.append(l.toString())
    }
    
    fun appendRaw(s: String) {
        val ringBuffer = delegate as RingBuffer2
        ringBuffer.append(s)
    }
    
    fun appendShort(s: Short) {
        val ringBuffer = delegate as RingBuffer2
        ringBuffer.append(s.toString())
    }
    
    fun appendQuoted(s: String) {
        val ringBuffer = delegate as RingBuffer2
        // Room is reserved for the text plus both quotes; escapes need more room, which is
        // reserved char by char later.
        val capacity = s.length + 2
        ringBuffer.ensureCapacity(ringBuffer.size, capacity)

        val array = ringBuffer.chars as CharArray
        val start = ringBuffer.size
        val contentStart = start + 1
        array[start] = '"'
        val length = s.length
        s.toCharArray(array, contentStart, 0, length)
        val end = length + contentStart

        // Copy the string as is; on the first char that needs escaping, rewrite the rest with escapes.
        for (index in contentStart until end) {
            val ch = array[index]
            val escapeLookupTable = JsonEscapes.markers
            // A char is escaped only if its code falls inside JsonEscapes.markers and its marker
            // is non-zero; chars beyond the table are copied as they are.
            if (ch.code < escapeLookupTable.size && escapeLookupTable[ch.code].toInt() != 0) {
                var position = index
                val sourceLength = s.length
                // The rewrite restarts from the same char in s and writes at index, so the chars
                // copied before it stay in place; for example, if the third char of s is marked,
                // output resumes at contentStart + 2.
                for (sourceIndex in index - contentStart until sourceLength) {
                    // Two slots cover a backslash pair, and a replacement string reserves its own
                    // length below. After each reservation, chars is read from the buffer rather
                    // than from the local array.
                    ringBuffer.ensureCapacity(position, 2)
                    val c = s[sourceIndex]
                    val markers = JsonEscapes.markers
                    if (c.code < markers.size) {
                        val marker = markers[c.code]
                        if (marker.toInt() != 0) {
                            // Marker 1 means a full replacement string, any other marker is the char after a backslash.
                            if (marker.toInt() == 1) {
                                val replacement = JsonEscapes.replacements[c.code]
                                ringBuffer.ensureCapacity(position, replacement.length)
                                replacement.toCharArray(ringBuffer.chars as CharArray, position, 0, replacement.length)
                                position = replacement.length + position
                                ringBuffer.size = position
                                continue
                            }
                            val escaped = ringBuffer.chars as CharArray
                            escaped[position] = '\\'
                            escaped[position + 1] = marker.toInt().toChar()
                            position += 2
                            ringBuffer.size = position
                            continue
                        }
                    }
                    (ringBuffer.chars as CharArray)[position++] = c
                }
                // The closing quote goes after the last written char, and size ends one past it.
                ringBuffer.ensureCapacity(position, 1)
                (ringBuffer.chars as CharArray)[position] = '"'
                ringBuffer.size = position + 1
                return
            }
        }

        // No char needed escaping, so the quoted text already sits in place and only the closing
        // quote is added.
        array[end] = '"'
        ringBuffer.size = end + 1
    }
    
    /**
     * The monitor is re-entrant, so if recycle calls back into this method on the same thread,
     * busy is still true and the resource is posted to the Handler as message 1 rather than
     * recycled inside recycle.
     */
    @Synchronized
    fun runExclusive(resource: DecodedResource, postToHandler: Boolean) {
        if (busy || postToHandler) {
            (delegate as Handler).obtainMessage(1, resource).sendToTarget()
        } else {
            busy = true
            resource.recycle()
            busy = false
        }
    }

    fun onStart() {
    }

    fun onStop() {
    }

    /**
     * When busy is true, logging is skipped. Otherwise the entry is wrapped with
     * EventPriority.DEFAULT and sent, and any Throwable from sending is caught and passed on as a
     * message to zzc.zzo rather than rethrown.
     */
    fun logEvent(logEntry: zzkh) {
        if (busy) {
            zzc.zzo("BillingLogger", "Skipping logging since initialization failed.")
        } else {
            try {
                val priority = EventPriority.DEFAULT
                val event = LoggedEvent(logEntry, priority)
                (delegate as TransportEventSender).sendEvent(event, Tint(29))
            } catch (th: Throwable) {
                zzc.zzo("BillingLogger", "logging failed.")
            }
        }
    }

    companion object {
        @JvmField
        val allowedValues = intArrayOf(8, 13, 11, 2, 0, 1, 7)

        @JvmStatic
        fun addIfAllowed(i: Int, list: ArrayList<Int>) {
            // indexOf searches positions 0 to 7, which cover all seven allowed values; i is added
            // only if it is allowed and not already listed, so the list never gets duplicates. For
            // example, 13 joins an empty list once, and 3 never joins.
            if (ArraysUtil.indexOf(allowedValues, i, 0, 7) != -1 && !list.contains(i)) {
                list.add(i)
            }
        }
    }
}
