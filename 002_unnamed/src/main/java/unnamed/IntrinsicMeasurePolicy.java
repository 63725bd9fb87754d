/*
 * Lets a layout's single measure function also answer intrinsic-size queries. Each default method
 * wraps the children in adapters marked with the min or max and the width or height being asked
 * for. It then runs measure once in an intrinsics scope that keeps the caller's layout direction,
 * and reads one dimension of the result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface IntrinsicMeasurePolicy {
    /**
     * Implementations receive the adapted measurables passed by the defaults below as well as real
     * children.
     */
    MeasureResult measure(MeasureScope scope, List measurables, long constraints);

    default int maxIntrinsicWidth(IntrinsicMeasureScope scope, List list, int height) {
        // Pre-sized to the child count; an empty child list still calls measure, with no
        // measurables.
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            arrayList.add(new IntrinsicMeasurableAdapter((IntrinsicMeasurable) list.get(i2), IntrinsicMinMax.Max, IntrinsicWidthHeight.Width, (byte) 0));
        }
        // The given height goes into the constraints and only the width of the measured result is
        // returned; the height variants below mirror this with the given width and getHeight.
        return measure(new IntrinsicsMeasureScope(scope, scope.getLayoutDirection()), arrayList, ConstraintsFactory.create(0, 0, 0, height, 7)).getWidth();
    }

    default int minIntrinsicWidth(IntrinsicMeasureScope scope, List list, int height) {
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            arrayList.add(new IntrinsicMeasurableAdapter((IntrinsicMeasurable) list.get(i2), IntrinsicMinMax.Min, IntrinsicWidthHeight.Width, (byte) 0));
        }
        return measure(new IntrinsicsMeasureScope(scope, scope.getLayoutDirection()), arrayList, ConstraintsFactory.create(0, 0, 0, height, 7)).getWidth();
    }

    default int maxIntrinsicHeight(IntrinsicMeasureScope scope, List list, int width) {
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            arrayList.add(new IntrinsicMeasurableAdapter((IntrinsicMeasurable) list.get(i2), IntrinsicMinMax.Max, IntrinsicWidthHeight.Height, (byte) 0));
        }
        return measure(new IntrinsicsMeasureScope(scope, scope.getLayoutDirection()), arrayList, ConstraintsFactory.create(0, width, 0, 0, 13)).getHeight();
    }

    default int minIntrinsicHeight(IntrinsicMeasureScope scope, List list, int width) {
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            arrayList.add(new IntrinsicMeasurableAdapter((IntrinsicMeasurable) list.get(i2), IntrinsicMinMax.Min, IntrinsicWidthHeight.Height, (byte) 0));
        }
        return measure(new IntrinsicsMeasureScope(scope, scope.getLayoutDirection()), arrayList, ConstraintsFactory.create(0, width, 0, 0, 13)).getHeight();
    }
}
