/*
 * Builds up layout properties from an EnumEntriesFactory. Each of its twelve hl3 edge fields and
 * twenty-three LayoutValue fields is copied only when the incoming value passes its validity
 * check. A null or invalid incoming value leaves the current field untouched, so repeated capture
 * calls merge sources and later valid values override earlier ones. Fields start as null and stay
 * null until a valid value arrives for them.
 */
package unnamed;

public final class LayoutSnapshot {

    /**
     * Edge fields are only ever assigned by capture, and only with values for which l() returned
     * true.
     */
    public hl3 topStart;
    public hl3 topEnd;
    public hl3 bottomStart;
    public hl3 bottomEnd;
    public hl3 centerStart;
    public hl3 centerEnd;
    public hl3 leftStart;
    public hl3 leftEnd;
    public hl3 rightStart;
    public hl3 rightEnd;
    public hl3 outerStart;
    public hl3 outerEnd;
    /**
     * Dimension fields hold only values whose isDefined() returned true, or null if no such value
     * has been captured yet.
     */
    public LayoutValue marginTop;
    public LayoutValue marginBottom;
    public LayoutValue marginStart;
    public LayoutValue marginEnd;
    public LayoutValue paddingTop;
    public LayoutValue paddingBottom;
    public LayoutValue paddingStart;
    public LayoutValue paddingEnd;
    public LayoutValue borderTop;
    public LayoutValue borderBottom;
    public LayoutValue borderStart;
    public LayoutValue borderEnd;
    public LayoutValue radiusTop;
    public LayoutValue radiusBottom;
    public LayoutValue radiusStart;
    public LayoutValue radiusEnd;
    public LayoutValue offsetTop;
    public LayoutValue offsetBottom;
    public LayoutValue offsetStart;
    public LayoutValue offsetEnd;
    public LayoutValue scaleX;
    public LayoutValue scaleY;
    public LayoutValue weight;

    /**
     * Treats null as invalid so capture needs no separate null check. A non-null value is valid
     * exactly when isDefined returns true.
     */
    public static boolean isValidValue(LayoutValue input) {

        boolean isValid;

        if (input == null) {

            isValid = false;
        } else {

            isValid = input.isDefined();
        }

        return isValid;
    }

    /**
     * Same rule as isValidValue, but for edges, using l() as the test.
     */
    public static boolean isValidEdge(hl3 input) {

        boolean isValid;

        if (input == null) {

            isValid = false;
        } else {

            isValid = input.l();
        }

        return isValid;
    }

    /**
     * Each getter is called once and its result is checked before any assignment. Example: the
     * first call supplies a defined marginTop, and the second supplies a null marginTop. After
     * both calls, marginTop still holds the first value, because the null fails isValidValue.
     */
    public final void capture(EnumEntriesFactory filterList) {

        // Nothing is cleared at the start, so a snapshot never loses a property through capture;
        // it can only gain or replace one.
        hl3 topStartValue = filterList.getTopStart();

        if (isValidEdge(topStartValue)) {

            topStart = topStartValue;
        }

        hl3 topEndValue = filterList.getTopEnd();

        if (isValidEdge(topEndValue)) {

            topEnd = topEndValue;
        }

        hl3 bottomStartValue = filterList.getBottomStart();

        if (isValidEdge(bottomStartValue)) {

            bottomStart = bottomStartValue;
        }

        hl3 bottomEndValue = filterList.getBottomEnd();

        if (isValidEdge(bottomEndValue)) {

            bottomEnd = bottomEndValue;
        }

        hl3 centerStartValue = filterList.getCenterStart();

        if (isValidEdge(centerStartValue)) {

            centerStart = centerStartValue;
        }

        hl3 centerEndValue = filterList.getCenterEnd();

        if (isValidEdge(centerEndValue)) {

            centerEnd = centerEndValue;
        }

        // left and right edges are kept separately from start and end, so setting one pair does
        // not change the other.
        hl3 leftStartValue = filterList.getLeftStart();

        if (isValidEdge(leftStartValue)) {

            leftStart = leftStartValue;
        }

        hl3 leftEndValue = filterList.getLeftEnd();

        if (isValidEdge(leftEndValue)) {

            leftEnd = leftEndValue;
        }

        hl3 rightStartValue = filterList.getRightStart();

        if (isValidEdge(rightStartValue)) {

            rightStart = rightStartValue;
        }

        hl3 rightEndValue = filterList.getRightEnd();

        if (isValidEdge(rightEndValue)) {

            rightEnd = rightEndValue;
        }

        hl3 outerStartValue = filterList.getOuterStart();

        if (isValidEdge(outerStartValue)) {

            outerStart = outerStartValue;
        }

        // The outer pair is the last of the twelve edges, all checked with isValidEdge.
        hl3 outerEndValue = filterList.getOuterEnd();

        if (isValidEdge(outerEndValue)) {

            outerEnd = outerEndValue;
        }

        // From here on the properties are LayoutValue and are checked with isValidValue instead of
        // isValidEdge.
        LayoutValue marginTopValue = filterList.getMarginTop();

        if (isValidValue(marginTopValue)) {

            marginTop = marginTopValue;
        }

        LayoutValue marginBottomValue = filterList.getMarginBottom();

        if (isValidValue(marginBottomValue)) {

            marginBottom = marginBottomValue;
        }

        LayoutValue marginStartValue = filterList.getMarginStart();

        if (isValidValue(marginStartValue)) {

            marginStart = marginStartValue;
        }

        LayoutValue marginEndValue = filterList.getMarginEnd();

        if (isValidValue(marginEndValue)) {

            marginEnd = marginEndValue;
        }

        LayoutValue paddingTopValue = filterList.getPaddingTop();

        if (isValidValue(paddingTopValue)) {

            paddingTop = paddingTopValue;
        }

        LayoutValue paddingBottomValue = filterList.getPaddingBottom();

        if (isValidValue(paddingBottomValue)) {

            paddingBottom = paddingBottomValue;
        }

        LayoutValue paddingStartValue = filterList.getPaddingStart();

        if (isValidValue(paddingStartValue)) {

            paddingStart = paddingStartValue;
        }

        LayoutValue paddingEndValue = filterList.getPaddingEnd();

        if (isValidValue(paddingEndValue)) {

            paddingEnd = paddingEndValue;
        }

        // Border and radius values follow the same overwrite-only-when-defined rule as margin and
        // padding.
        LayoutValue borderTopValue = filterList.getBorderTop();

        if (isValidValue(borderTopValue)) {

            borderTop = borderTopValue;
        }

        LayoutValue borderBottomValue = filterList.getBorderBottom();

        if (isValidValue(borderBottomValue)) {

            borderBottom = borderBottomValue;
        }

        LayoutValue borderStartValue = filterList.getBorderStart();

        if (isValidValue(borderStartValue)) {

            borderStart = borderStartValue;
        }

        LayoutValue borderEndValue = filterList.getBorderEnd();

        if (isValidValue(borderEndValue)) {

            borderEnd = borderEndValue;
        }

        LayoutValue radiusTopValue = filterList.getRadiusTop();

        if (isValidValue(radiusTopValue)) {

            radiusTop = radiusTopValue;
        }

        LayoutValue radiusBottomValue = filterList.getRadiusBottom();

        if (isValidValue(radiusBottomValue)) {

            radiusBottom = radiusBottomValue;
        }

        LayoutValue radiusStartValue = filterList.getRadiusStart();

        if (isValidValue(radiusStartValue)) {

            radiusStart = radiusStartValue;
        }

        LayoutValue radiusEndValue = filterList.getRadiusEnd();

        if (isValidValue(radiusEndValue)) {

            radiusEnd = radiusEndValue;
        }

        // Offsets are handled one side at a time, so a source that defines only offsetStart leaves
        // the other three offsets as they were.
        LayoutValue offsetTopValue = filterList.getOffsetTop();

        if (isValidValue(offsetTopValue)) {

            offsetTop = offsetTopValue;
        }

        LayoutValue offsetBottomValue = filterList.getOffsetBottom();

        if (isValidValue(offsetBottomValue)) {

            offsetBottom = offsetBottomValue;
        }

        LayoutValue offsetStartValue = filterList.getOffsetStart();

        if (isValidValue(offsetStartValue)) {

            offsetStart = offsetStartValue;
        }

        LayoutValue offsetEndValue = filterList.getOffsetEnd();

        if (isValidValue(offsetEndValue)) {

            offsetEnd = offsetEndValue;
        }

        // scaleX, scaleY and weight follow the same rule, so an undefined scale or weight keeps
        // the earlier value rather than resetting it.
        LayoutValue scaleXValue = filterList.getScaleX();

        if (isValidValue(scaleXValue)) {

            scaleX = scaleXValue;
        }

        LayoutValue scaleYValue = filterList.getScaleY();

        if (isValidValue(scaleYValue)) {

            scaleY = scaleYValue;
        }

        LayoutValue weightValue = filterList.getWeight();

        if (isValidValue(weightValue)) {

            weight = weightValue;
        }
    }
}
