/*
 * A layout node that measures, places and draws through a swappable MeasurePolicy, and hands every
 * measure and intrinsic query to the policy together with itself and its wrapped inner node.
 * Measuring records constraints, applies the policy's result and then signals completion. Placing
 * positions this node and then lets the measure result place the children. An optional LookupNode
 * supplies alignment lines when present. Policies whose node has kind flag 0x200 are refused both
 * at construction and in the setter.
 */
package unnamed

public class MeasuredLayoutNode(
   layoutItem: LayoutItem,
   measurePolicy: MeasurePolicy
) : LookaheadCapablePlaceable(layoutItem) {
   @JvmField
   public var measurePolicy: MeasurePolicy = measurePolicy

   @JvmField
   public var lookupNode: LookupNode? = if (layoutItem.lookaheadRoot != null) LookupNode(this) else null

   public override val layoutConfig: ModifierNode
      get() = (this.measurePolicy as ModifierNode).node

   public override val lookupDelegate: BaseLookupNode?
      get() = this.lookupNode

   init {
      // Policies whose node carries kind flag 0x200 are rejected
      if (((this.measurePolicy as ModifierNode).node.kindFlags and 512) != 0) {
         // The constructor fails and then throws, so it never finishes with a flagged policy.
         Tint.fail()
         throw NullPointerException()
      }
   }

   public override fun ensureLookupNode() {
      if (this.lookupNode == null) {
         this.lookupNode = LookupNode(this)
      }
   }

   public override fun maxIntrinsicHeight(width: Int): Int {
      val policy: MeasurePolicy = this.measurePolicy
      // wrapped must already be set; a null inner node throws here, and the same holds for every
      // other intrinsic query and for measure.
      val inner: LookaheadCapablePlaceable = this.wrapped!!
      return policy.maxIntrinsicHeight(this, inner, width)
   }

   public override fun maxIntrinsicWidth(height: Int): Int {
      val policy: MeasurePolicy = this.measurePolicy
      val inner: LookaheadCapablePlaceable = this.wrapped!!
      return policy.maxIntrinsicWidth(this, inner, height)
   }

   public override fun measure(constraints: Long): PlaceableItem {
      // Constraints are stored before the policy runs, and onMeasured runs only after the result
      // is applied.
      this.updateConstraints(constraints)
      val policy: MeasurePolicy = this.measurePolicy
      val inner: LookaheadCapablePlaceable = this.wrapped!!
      this.applyMeasureResult(policy.measure(this, inner, constraints))
      this.onMeasured()
      return this
   }

   public override fun minIntrinsicHeight(width: Int): Int {
      val policy: MeasurePolicy = this.measurePolicy
      val inner: LookaheadCapablePlaceable = this.wrapped!!
      return policy.minIntrinsicHeight(this, inner, width)
   }

   public override fun minIntrinsicWidth(height: Int): Int {
      val policy: MeasurePolicy = this.measurePolicy
      val inner: LookaheadCapablePlaceable = this.wrapped!!
      return policy.minIntrinsicWidth(this, inner, height)
   }

   public override fun placeAt(position: Long, zIndex: Float, layerBlock: Function1<in Canvas2, Unit>?) {
      // Each overload passes either a layer block or an explicit layer, never both, and then
      // places the children.
      this.placeSelf(position, zIndex, layerBlock, null)
      this.drawLayerIfNeeded()
   }

   public override fun placeAt(position: Long, zIndex: Float, explicitLayer: GraphicsLayer?) {
      this.placeSelf(position, zIndex, null, explicitLayer)
      this.drawLayerIfNeeded()
   }

   public override fun calculateAlignmentLine(alignmentLine: AlignmentKey): Int {
      val delegate: BaseLookupNode? = this.lookupNode
      if (delegate != null) {
         val lines: AlignmentLines = delegate.alignmentLinesMap
         val index: Int = lines.findKeyIndex(alignmentLine)
         // A key missing from the lookup node's map yields Int.MIN_VALUE instead of falling back
         // to the helper.
         return if (index >= 0) lines.values[index] else Int.MIN_VALUE
      } else {
         return AlignmentLineHelper.alignmentLineOf(this, alignmentLine)
      }
   }

   public override fun drawContent(canvas: Canvas2, graphicsLayer: GraphicsLayer?) {
      val inner: LookaheadCapablePlaceable = this.wrapped!!
      inner.draw(canvas, graphicsLayer)
      // The outline is drawn only when the owner shows layout bounds and the child differs in size
      // or is offset from the origin.
      if ((OwnerLookup.requireOwner(this.layoutNode) as OwnerView).showLayoutBounds) {
         val child: LookaheadCapablePlaceable? = this.wrapped
         if (child != null) {
            if (!PackedSize.areEqual(this.measuredSize, child.measuredSize) || !LongValue.areEqual(child.position, 0L)) {
               val size: Long = this.measuredSize
               // Width is in the high 32 bits and height in the low 32; the half-pixel inset keeps
               // the 1px stroke inside, e.g. 100x40 gives 0.5, 0.5, 99.5, 39.5.
               canvas.drawRect(
                  0.5F, 0.5F, (size shr 32).toInt() - 0.5F, (size and 0xFFFFFFFFL).toInt() - 0.5F, boundsPaint
               )
            }
         }
      }
   }

   public fun setMeasurePolicy(value: MeasurePolicy) {
      // The same policy is accepted even when flagged; a different flagged policy is never
      // assigned.
      if (value != this.measurePolicy && ((value as ModifierNode).node.kindFlags and 512) != 0) {
         Tint.fail()
      } else {
         this.measurePolicy = value
      }
   }

   public fun drawLayerIfNeeded() {
      // Shallow placement skips child placement, and the alignment flag is copied to the inner
      // node only while placeChildren runs and is then reset.
      if (!this.isShallowPlacing) {
         this.onPlaced()
         val inner: LookaheadCapablePlaceable = this.wrapped!!
         inner.isPlacingForAlignment = this.isPlacingForAlignment
         this.getMeasureResult().placeChildren()
         inner.isPlacingForAlignment = false
      }
   }

   companion object {
      @JvmField
      public val boundsPaint: PaintHolder

      init {
         // Built once and shared by every node for the layout-bounds outline.
         val paint: PaintHolder = AppHelpers.createPaint()
         paint.setColor(ColorValues.boundsColor)
         paint.setStrokeWidth(1.0F)
         paint.setStyle(1)
         boundsPaint = paint
      }
   }
}
