/*
 * A layout node that measures its child and, when animation is on, reports an animated size and
 * places the child at an animated offset. A lookahead pass reports the child's own size and
 * records it in lastSize. A later main pass uses lastSize as the starting size for the size, inset
 * and slide animations. Passes before any lookahead, or after reset, start from the child's
 * measured size. The alignment is chosen once while current and target states differ and cleared
 * when they match.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class AnimatedSizeModifier2 extends ModifierNode {
   public ScrollAnimator transitionState;
   public ExitTransition exitTransition;
   public EnterTransition enterTransition;
   /**
    * Passed as the spec argument when selecting the size value, with offsetConverter doing the
    * same for the slide offset.
    */
   public final TransitionSpecLambda sizeConverter;
   public final TransitionSpecLambda offsetConverter;
   /**
    * Each of these three may be null. A null size animation leaves the size at the child's
    * measured size, and a null inset or offset animation contributes an offset of 0.
    */
   public SelectorCache sizeAnimation;
   public SelectorCache insetAnimation;
   public SelectorCache offsetAnimation;
   public LayerAnimations animationSpecs;
   public Function0 shouldAnimate;
   // -9223372034707292160L marks that no size has been recorded yet
   public long lastSize;
   /**
    * Cached across measure calls for the length of one transition, and null whenever current and
    * target states are equal.
    */
   public ByteSource2 alignment;

   public AnimatedSizeModifier2(ScrollAnimator transitionState, SelectorCache sizeAnimation, SelectorCache insetAnimation, SelectorCache offsetAnimation, EnterTransition enterTransition, ExitTransition exitTransition, Function0 shouldAnimate, LayerAnimations animationSpecs) {
      super((byte)1);
      this.transitionState = transitionState;
      this.sizeAnimation = sizeAnimation;
      this.insetAnimation = insetAnimation;
      this.offsetAnimation = offsetAnimation;
      this.enterTransition = enterTransition;
      this.exitTransition = exitTransition;
      this.shouldAnimate = shouldAnimate;
      this.animationSpecs = animationSpecs;
      // Starting unset means the first main pass without a lookahead falls back to the child's
      // measured size.
      this.lastSize = -9223372034707292160L;
      ConstraintsHelper.create(0, 0, 0, 0, 15);
      this.sizeConverter = new TransitionSpecLambda(this, (byte)0);
      this.offsetConverter = new TransitionSpecLambda(this, (byte)1);
   }

   @Override
   public final void reset() {
      // After this, main passes use the measured size as their starting size until a lookahead
      // pass records a new one.
      this.lastSize = -9223372034707292160L;
   }

   /**
    * Entering from PreEnter to Visible prefers the enter transition's changeSize alignment and
    * falls back to the exit transition's. Any other segment prefers the exit transition's and
    * falls back to the enter transition's. Null comes back only when neither transition gives an
    * alignment.
    */
   public final ByteSource2 resolveAlignment() {
      if (this.transitionState.segment().isTransitioning(EnterExitState.PreEnter, EnterExitState.Visible)) {
         ChangeSize enterChange = this.enterTransition.data.changeSize;
         if (enterChange != null) {
            ByteSource2 enterAlignment = enterChange.alignment;
            if (enterAlignment != null) {
               return enterAlignment;
            }
         }

         ChangeSize exitChange = this.exitTransition.data.changeSize;
         return exitChange != null ? exitChange.alignment : null;
      } else {
         ChangeSize exitChange = this.exitTransition.data.changeSize;
         if (exitChange != null) {
            ByteSource2 exitAlignment = exitChange.alignment;
            if (exitAlignment != null) {
               return exitAlignment;
            }
         }

         ChangeSize enterChange = this.enterTransition.data.changeSize;
         return enterChange != null ? enterChange.alignment : null;
      }
   }

   @Override
   public final MeasuredLayer measure(SizedContentFactory scope, DecoderOps measurable, long constraints) {
      Object currentState = this.transitionState.stateHolder.currentState();
      Object targetState = this.transitionState.targetState.getValue();
      DeferredValue sizeValue = null;
      // The states are compared by reference. Clearing the alignment here makes the next
      // transition resolve it again.
      if (currentState == targetState) {
         this.alignment = null;
      } else if (this.alignment == null) {
         ByteSource2 resolved = this.resolveAlignment();
         this.alignment = resolved == null ? AlignmentValues.TopStart : resolved;
      }

      if (scope.isLookahead()) {
         LayoutItem placeable = measurable.getFrameAt(constraints);
         // Packs the first dimension into the high 32 bits and the second into the low 32. The
         // mask keeps a negative second value from setting the high bits. For example, 100 and 40
         // pack to (100L << 32) | 40, and the shift and mask below unpack them again as 100 and
         // 40.
         long size = (long)placeable.offsetX << 32 | placeable.offsetY & 0xffffffffL;
         this.lastSize = size;
         return SizedContentFactory.createWithDefaults(scope, (int)(size >> 32), (int)(size & 0xffffffffL), new PlaceLambda(placeable, (byte)5));
      } else if ((Boolean)this.shouldAnimate.invoke()) {
         LayerAnimations specs = this.animationSpecs;
         SelectorCache alphaAnimation = specs.alphaAnimation;
         SelectorCache scaleAnimation = specs.scaleAnimation;
         ScrollAnimator transition = specs.transition;
         EnterTransition enter = specs.enter;
         ExitTransition exit = specs.exit;
         SelectorCache transformOriginAnimation = specs.transformOriginAnimation;
         // The alpha and scale values exist only when their animations are configured. Otherwise
         // they reach layerBlock as null.
         DeferredValue alphaValue = alphaAnimation != null ? alphaAnimation.select(new LayerSpecLambda(enter, exit, (byte)0), new LayerSpecLambda(enter, exit, (byte)1)) : null;
         DeferredValue scaleValue = scaleAnimation != null ? scaleAnimation.select(new LayerSpecLambda(enter, exit, (byte)2), new LayerSpecLambda(enter, exit, (byte)3)) : null;
         if (transition.stateHolder.currentState() == EnterExitState.PreEnter) {
            TransitionData exitData = exit.data;
         } else {
            TransitionData exitData = exit.data;
         }

         DeferredValue originValue = transformOriginAnimation != null ? transformOriginAnimation.select(NodeHandle.ORIGIN_SPEC, new LayerBlockLambda(null, enter, exit, (byte)6)) : null;
         // Bundles alpha, scale and transform origin so that PointOffsetAction can apply them when
         // the child is placed.
         LayerBlockLambda layerBlock = new LayerBlockLambda(alphaValue, scaleValue, originValue, (byte)5);
         LayoutItem placeable = measurable.getFrameAt(constraints);
         long measuredSize = placeable.offsetY & 0xffffffffL | (long)placeable.offsetX << 32;
         long initialSize;
         // Starts from the size recorded by lookahead when there is one, so the animation runs
         // from that size toward the current measurement.
         if (!PackedSize.areEqual(this.lastSize, -9223372034707292160L)) {
            initialSize = this.lastSize;
         } else {
            initialSize = measuredSize;
         }

         SelectorCache sizeAnimation = this.sizeAnimation;
         if (sizeAnimation != null) {
            OffsetMappingLambda sizeTarget = new OffsetMappingLambda(this, initialSize, (byte)0);
            sizeValue = sizeAnimation.select(this.sizeConverter, sizeTarget);
         }

         // The reported size is always clamped into the incoming constraints, whether it comes
         // from the size animation or from the measured size.
         long targetSize = ConstraintsHelper.constrain(constraints, sizeValue != null ? ((PackedSize)sizeValue.getValue()).packedSize : measuredSize);
         SelectorCache insetAnimation = this.insetAnimation;
         long fallbackOffset = 0L;
         long insetOffset = insetAnimation != null ? ((LongValue)insetAnimation.select(NodeHandle.OFFSET_SPEC, new OffsetMappingLambda(this, initialSize, (byte)1)).getValue()).value : 0L;
         SelectorCache offsetAnimation = this.offsetAnimation;
         long slideOffset;
         if (offsetAnimation != null) {
            OffsetMappingLambda offsetTarget = new OffsetMappingLambda(this, initialSize, (byte)2);
            slideOffset = ((LongValue)offsetAnimation.select(this.offsetConverter, offsetTarget).getValue()).value;
         } else {
            slideOffset = 0L;
         }

         ByteSource2 alignment = this.alignment;
         // The alignment offset moves content from initialSize to targetSize, always computed with
         // Ltr direction, and the slide offset is added to it. Without an alignment, only the
         // slide offset remains.
         long offset = LongValue.plus(alignment != null ? alignment.align(initialSize, targetSize, LayoutDirection.Ltr) : fallbackOffset, slideOffset);
         // Reports the clamped target size while placing the child at its own measured size,
         // shifted by both offsets.
         return SizedContentFactory.createWithDefaults(scope, (int)(targetSize >> 32), (int)(targetSize & 0xffffffffL), new PointOffsetAction(placeable, offset, insetOffset, layerBlock));
      } else {
         LayoutItem placeable = measurable.getFrameAt(constraints);
         return SizedContentFactory.createWithDefaults(scope, placeable.offsetX, placeable.offsetY, new PlaceLambda(placeable, (byte)6));
      }
   }
}
