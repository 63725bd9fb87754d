/*
 * Layout modifier that publishes each incoming constraints value into observable state, then
 * measures its child with the same constraints and lays out at the child's size. awaitConstraints
 * suspends on that state through a StateReader. The state holds ZERO_CONSTRAINTS until the first
 * measure pass.
 */
package unnamed;

public final class ClockMeasurePolicy implements LayoutNodeModifier, ConstraintsSource {
   public final MutableStateHolder constraintsState;

   public ClockMeasurePolicy() {
      long initial = AsyncImageKt.ZERO_CONSTRAINTS;
      this.constraintsState = RuntimeUtils.mutableStateOf(new ConstraintsBox(initial));
   }

   @Override
   public final MeasureResultValue measure(MeasureScopeImpl scope, MeasurableItem measurable, long constraints) {
      ConstraintsBox box = new ConstraintsBox(constraints);
      this.constraintsState.update(null, box);
      LayoutItem placeable = measurable.measure(constraints);
      return MeasureScopeImpl.layout(scope, placeable.width, placeable.height, new PlacementLambda(placeable, (byte)3));
   }

   @Override
   public final Object awaitConstraints(ResultContinuation continuation) {
      return EnumEntriesFactory.awaitValue(new StateReader(this.constraintsState, (byte)1), continuation);
   }
}
