/*
 * Packs sixteen two-argument functions into one Function2 class that dispatches on a private byte
 * kind, so each companion instance acts as a different function. invoke casts both untyped
 * arguments to the types the chosen helper expects, and an argument of another type makes the cast
 * throw. Kinds 5, 9 and 11 also reject a null second argument. Most merge kinds keep the first
 * value, kinds 1, 2 and 4 always throw through error, and the last kind builds a configured player
 * from a Context and a listener.
 */
package unnamed

import android.content.Context

/**
 * Two-argument functions chosen by [kind]: semantics merge policies, a comparison of two nodes
 * by a float property, and a player factory.
 */
public class SemanticsMergePolicy private constructor(
    private val kind: Byte
) : Function2<Any?, Any?, Any?> {
    /**
     * The constructor is private and the companion creates only kinds 0 to 15, so the else branch
     * is reached by kind 15 alone.
     */
    override fun invoke(
        first: Any?,
        second: Any?
    ) = when (kind) {
        0.toByte() -> keepFirstUnit(first as Unit?, second as Unit?)
        1.toByte() -> dialogMergeGuard(first as Unit?, second as Unit?)
        2.toByte() -> popupMergeGuard(first as Unit?, second as Unit?)
        3.toByte() -> keepFirstUnitAlt(first as Unit?, second as Unit?)
        4.toByte() -> paneTitleMergeGuard(first as String?, second as String?)
        5.toByte() -> keepFirstByteValue(first as ByteValueHolder?, second as ByteValueHolder)
        6.toByte() -> keepFirstItemFactory(first as ItemFactory2?, second as ItemFactory2?)
        7.toByte() -> keepFirstString(first as String?, second as String?)
        8.toByte() -> mergeLists(first as List<Any?>?, second as List<Any?>?)
        9.toByte() -> keepFirstFloat(first as Float?, second as Float)
        10.toByte() -> keepFirstStringAlt(first as String?, second as String?)
        11.toByte() -> keepFirstBoolean(first as Boolean?, second as Boolean)
        12.toByte() -> mergeAccessibilityAction(
            first as AccessibilityActionData?,
            second as AccessibilityActionData?
        )
        13.toByte() -> firstOrSecond(first, second)
        // Returns the sign of Float.compareTo on the two nodes' values; for example 1.5 against
        // 2.0 gives a negative Int.
        14.toByte() -> compareFloatProperty(first as SemanticsNode, second as SemanticsNode)
        else -> buildPlayer(first as Context, second as PlayerListener)
    }

    public companion object {
        public val keepFirstUnit: SemanticsMergePolicy = SemanticsMergePolicy(0)
        public val dialogMergeGuard: SemanticsMergePolicy = SemanticsMergePolicy(1)
        public val popupMergeGuard: SemanticsMergePolicy = SemanticsMergePolicy(2)
        public val keepFirstUnitAlt: SemanticsMergePolicy = SemanticsMergePolicy(3)
        public val paneTitleMergeGuard: SemanticsMergePolicy = SemanticsMergePolicy(4)
        public val keepFirstByteValue: SemanticsMergePolicy = SemanticsMergePolicy(5)
        public val keepFirstItemFactory: SemanticsMergePolicy = SemanticsMergePolicy(6)
        public val keepFirstString: SemanticsMergePolicy = SemanticsMergePolicy(7)
        public val mergeLists: SemanticsMergePolicy = SemanticsMergePolicy(8)
        public val keepFirstFloat: SemanticsMergePolicy = SemanticsMergePolicy(9)
        public val keepFirstStringAlt: SemanticsMergePolicy = SemanticsMergePolicy(10)
        public val keepFirstBoolean: SemanticsMergePolicy = SemanticsMergePolicy(11)
        public val mergeAccessibilityAction: SemanticsMergePolicy = SemanticsMergePolicy(12)
        public val firstOrSecond: SemanticsMergePolicy = SemanticsMergePolicy(13)
        public val compareFloatProperty: SemanticsMergePolicy = SemanticsMergePolicy(14)
        public val buildPlayer: SemanticsMergePolicy = SemanticsMergePolicy(15)

        private inline fun keepFirstUnit(
            a: Unit?,
            b: Unit?
        ) = a

        /**
         * error throws IllegalStateException, so the Unit return is never produced; kinds 2 and 4
         * behave the same way.
         */
        private inline fun dialogMergeGuard(
            a: Unit?,
            b: Unit?
        ): Unit {
            error("merge function called on unmergeable property IsDialog. A dialog should not be a child of a clickable/focusable node.")
        }

        private inline fun popupMergeGuard(
            a: Unit?,
            b: Unit?,
        ): Unit {
            error("merge function called on unmergeable property IsPopup. A popup should not be a child of a clickable/focusable node.")
        }

        private inline fun keepFirstUnitAlt(
            a: Unit?,
            b: Unit?
        ) = a

        private inline fun paneTitleMergeGuard(
            a: String?,
            b: String?
        ): String {
            error("merge function called on unmergeable property PaneTitle.")
        }

        private inline fun keepFirstByteValue(
            a: ByteValueHolder?,
            b: ByteValueHolder
        ) = a

        private inline fun keepFirstItemFactory(
            a: ItemFactory2?,
            b: ItemFactory2?
        ) = a

        private inline fun keepFirstString(
            a: String?,
            b: String?
        ) = a

        /**
         * Copies the first list and appends the second, so [1, 2] and [3] give [1, 2, 3] without
         * changing either input. A null first returns the second list itself, while a non-null
         * first with a null second throws at !!.
         */
        private inline fun mergeLists(
            aList: List<Any?>?,
            bList: List<Any?>?
        ): List<Any?>? =
            aList?.toMutableList()?.apply { addAll(bList!!) } ?: bList

        private inline fun keepFirstFloat(
            a: Float?,
            b: Float
        ) = a

        private inline fun keepFirstStringAlt(
            prev: String?,
            newValue: String?
        ) = prev

        private inline fun keepFirstBoolean(
            a: Boolean?,
            b: Boolean
        ) = a

        /**
         * Label and action are chosen separately, each taken from the first object when non-null
         * and otherwise from the second. For example, a first with label "x" and a null action and
         * a second with label "y" and action f give ("x", f). A null first together with a null
         * second throws.
         */
        private inline fun mergeAccessibilityAction(
            a: AccessibilityActionData?,
            b: AccessibilityActionData?
        ): AccessibilityActionData =
            AccessibilityActionData(a?.label ?: b!!.label, a?.action ?: b!!.action)

        /**
         * For example, (null, 5) gives 5 and (3, 5) gives 3.
         */
        private inline fun firstOrSecond(
            a: Any?,
            b: Any?
        ) = a ?: b

        // a missing property counts as 0
        private inline fun compareFloatProperty(
            node1: SemanticsNode,
            node2: SemanticsNode
        ): Int =
            ((node1.d_2.a.g(SemanticsProperties.u) ?: 0.0f) as Number).toFloat()
                .compareTo(((node2.d_2.a.g(SemanticsProperties.u) ?: 0.0f) as Number).toFloat())

        private inline fun buildPlayer(
            context: Context,
            listener: PlayerListener
        ): PlayerImpl {
            // Only the application context is handed to the builder.
            val applicationContext = context.applicationContext
            val builder = PlayerBuilder(applicationContext)
            // Each checkState guards one builder change and throws if the builder is already
            // marked built.
            Checks.checkState(!builder.built)
            builder.listenerSupplier = ValueSupplier(2.toByte(), listener)
            // buffer durations are validated before the load control is created
            BufferLoadControl.requireAtLeast(1500, 0, "bufferForPlaybackMs", "0")
            BufferLoadControl.requireAtLeast(7500, 0, "bufferForPlaybackAfterRebufferMs", "0")
            BufferLoadControl.requireAtLeast(7500, 1500, "minBufferMs", "bufferForPlaybackMs")
            BufferLoadControl.requireAtLeast(7500, 7500, "minBufferMs", "bufferForPlaybackAfterRebufferMs")
            // The constants checked here are the same ones passed to BufferLoadControl below:
            // 7500, 60000, 1500 and 7500.
            BufferLoadControl.requireAtLeast(60000, 7500, "maxBufferMs", "minBufferMs")
            val allocator = BufferAllocator()
            val loadControl = BufferLoadControl(allocator, 7500, 60000, 1500, 7500)
            Checks.checkState(!builder.built)
            builder.loadControlSupplier = ValueSupplier(1.toByte(), loadControl)
            Checks.checkState(!builder.built)
            // Set after both suppliers are stored; from this point every
            // checkState(!builder.built) fails.
            builder.built = true
            return PlayerImpl(builder)
        }
    }
}
