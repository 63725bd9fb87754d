/*
 * Weight scope that builds a WeightModifier from a positive weight, capped at Float.MAX_VALUE.
 */
package unnamed;

public final class WeightFactory implements WeightScope {

    public static final WeightFactory INSTANCE = new WeightFactory();

    @Override
    public final Modifier2 weight(float weight) {
        // The negated comparison also sends NaN to the error path, along with zero and negative
        // values.
        if (!(weight > 0.0)) {
            Preconditions4.throwIllegalArgument("invalid weight; must be greater than zero");
        }

        return new WeightModifier(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
    }
}
