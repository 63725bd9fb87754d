/*
 * Animation spec that produces values from interpolate at an explicit time. evaluate gets that
 * time from durationOf, and vectorize wraps this spec in g1e.
 */
package unnamed;

public interface Interpolator2 extends AnimationSpec {
	float interpolate(float f, float f2, float f3, long j);

	/**
	 * Evaluates at the end time that durationOf returns for the same three arguments.
	 */
	default float evaluate(float f, float f2, float f3) {
		return interpolate(f, f2, f3, durationOf(f, f2, f3));
	}

	long durationOf(float f, float f2, float f3);

	@Override
	default VectorizedAnimationSpec vectorize(TwoWayConverter twoWayConverter) {
		return new g1e(this);
	}

	float velocityOf(float f, float f2, float f3, long j);
}
