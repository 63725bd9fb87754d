/*
 * Casts each upstream value to the type its fixed mode expects, then forwards a derived value,
 * forwards the value only if it passes a check, or drops it. The mode never changes after
 * construction, so one instance applies only one branch, and emit keeps no state between calls.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences

/**
 * Flow collector that transforms each value according to [mode] before passing it downstream.
 */
class FlowMapper(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val mode: Byte
) : FlowCollector<Any?> {

    /**
     * The repository is ignored here: this constructor fixes mode 13, which reaches the else
     * branch that reads Preferences.
     */
    constructor(downstream: FlowCollector<Any?>, repository: PreferenceRepository) : this(downstream, 13)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Every branch casts value unchecked, so a value of the wrong type for the mode throws
        // ClassCastException.
        when (mode.toInt()) {
            0 -> downstream.emit((value as ValueHolder).content)
            1 -> {
                val packed = (value as PackedSize).packedValue
                // 9205357640488583168L is the packed "unspecified" size
                val size = if (packed == 9205357640488583168L) {
                    ImageSize.ORIGINAL
                } else if (PackedSize.width(packed) >= 0.5f && PackedSize.height(packed) >= 0.5f) {
                    val w = PackedSize.width(packed)
                    val width = if (w.isFinite()) PixelDimension(Rounding.roundToInt(w)) else Dimensions.UNDEFINED
                    val h = PackedSize.height(packed)
                    val height = if (h.isFinite()) PixelDimension(Rounding.roundToInt(h)) else Dimensions.UNDEFINED
                    ImageSize(width, height)
                } else {
                    null
                }
                if (size != null) downstream.emit(size)
            }
            2 -> {
                val shared = value as SharedPageData
                val eventFlow = shared.cache.flow
                // The cache's flow is wrapped first in OnStartFlow, then in OnCompletionFlow, and
                // both actions get the same shared data.
                val withStart = OnStartFlow(PagingStartAction(4.toByte(), null, shared), eventFlow)
                val withCompletion = OnCompletionFlow(withStart, PagingCompletionAction(0.toByte(), null, shared))
                val parent = shared.parent
                downstream.emit(
                    PageDataStream(
                        withCompletion,
                        parent.uiReceiver,
                        parent.hintReceiver,
                        CachedEventProvider(24.toByte(), shared)
                    )
                )
            }
            3 -> {
                val second = (value as Pair<*, *>).second
                // A null second element is dropped rather than emitted.
                if (second != null) downstream.emit(second)
            }
            4 -> {
                val packed = (value as PackedConstraints).packedValue
                val focus = (3L and packed).toInt()
                // The two low bits choose the shift: 0 gives 0, 1 gives 2, 2 gives 3 and 3 gives
                // 5. The width field then takes 18 minus shift bits from bit 46 plus shift, and
                // the height field takes 13 plus shift bits from bit 33.
                val shift = ((focus and 2) shr 1) * 3 + ((focus and 1) shl 1)
                val zeroWidth = (((1 shl (18 - shift)) - 1) and (packed shr (shift + 46)).toInt()) - 1 == 0
                val zeroHeight = ((packed shr 33).toInt() and ((1 shl (shift + 13)) - 1)) - 1 == 0
                // A zero max width or max height yields no size
                val size = if (!zeroWidth && !zeroHeight) {
                    val width = if (PackedConstraints.hasBoundedWidth(packed)) {
                        PixelDimension(PackedConstraints.maxWidth(packed))
                    } else {
                        Dimensions.UNDEFINED
                    }
                    val height = if (PackedConstraints.hasBoundedHeight(packed)) {
                        PixelDimension(PackedConstraints.maxHeight(packed))
                    } else {
                        Dimensions.UNDEFINED
                    }
                    ImageSize(width, height)
                } else {
                    null
                }
                if (size != null) downstream.emit(size)
            }
            5 -> {
                // Only CONNECTED_REALTIME passes; null or any other state is dropped.
                if ((value as ConnectionState?) == ConnectionState.CONNECTED_REALTIME) downstream.emit(value)
            }
            6 -> {
                if (value as Boolean) downstream.emit(value)
            }
            7 -> {
                if (value != null) downstream.emit(value)
            }
            8 -> {
                val entry = value as PairSource
                downstream.emit(entry.left to entry.right)
            }
            9 -> downstream.emit(SetUtils.toLinkedSet(value as List<Any?>))
            10 -> {
                // Each item is converted before sorting, so the comparator compares converted
                // items.
                val items = (value as List<StoredItem>).map { ItemMappers.toItem(it) }
                    .sortedWith(ItemComparator(16.toByte()))
                downstream.emit(items)
            }
            // Emits the count of PENDING items, so an empty list emits 0.
            11 -> downstream.emit((value as List<QueuedItem>).count { it.status == SyncStatus.PENDING })
            12 -> {
                if (value as Boolean) downstream.emit(value)
            }
            else -> {
                val preferences = value as Preferences
                // A missing key gives null, which is still wrapped and emitted.
                val stored = preferences[PreferenceKeys.KEY]
                downstream.emit(PreferenceSnapshot(stored))
            }
        }
    }
}
