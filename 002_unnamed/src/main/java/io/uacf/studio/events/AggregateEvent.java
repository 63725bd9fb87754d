/*
 * Holds a set of data points together with the aggregation function that produced them, so each
 * lookup must name that function. The constructor hands the source line, timestamp and point map
 * to DataEvent and keeps the function. The four lookup overloads compare the requested function to
 * the kept one with == and call the matching DataEvent lookup only on a match; otherwise they
 * return null.
 */
package io.uacf.studio.events;

import io.uacf.datapoint.base.generated.DataType;
import io.uacf.datapoint.base.generated.Field;
import io.uacf.studio.DataPointMap;
import io.uacf.studio.datapoint.base.StudioDataPoint;
import io.uacf.studio.datapoint.base.StudioDataType;
import io.uacf.studio.datapoint.base.StudioDataValue;
import io.uacf.studio.datapoint.base.StudioField;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings({"unused", "MemberVisibilityCanBePrivate"})
public final class AggregateEvent extends DataEvent {
    public AggregateEvent(@Nullable List<String> line,
                          long timestamp,
                          @NotNull DataPointMap aggregates,
                          @NotNull AggregationFunction function) {
        super(line, timestamp, aggregates);
        this.function = function;
    }

    @Nullable
    public final StudioDataPoint getDataPoint(@NotNull DataType dt, @NotNull AggregationFunction agg) {
        // This is an identity comparison. A request for any other function gets null even when the
        // map holds a point for dt, so callers cannot read these values under the wrong function.
        if (agg == function) {
            return super.getDataPoint(dt);
        } else {
            return null;
        }
    }

    @Nullable
    public final StudioDataPoint getDataPoint(@NotNull StudioDataType dt, @NotNull AggregationFunction agg) {
        if (agg == function) {
            return super.getDataPoint(dt);
        } else {
            return null;
        }
    }

    @Nullable
    public final StudioDataValue getDataValue(@NotNull Field f, @NotNull DataType dt, @NotNull AggregationFunction agg) {
        if (agg == function) {
            return super.getDataValue(f, dt);
        } else {
            return null;
        }
    }

    @Nullable
    public final StudioDataValue getDataValue(@NotNull StudioField f, @NotNull StudioDataType dt, @NotNull AggregationFunction agg) {
        if (agg == function) {
            return super.getDataValue(f, dt);
        } else {
            return null;
        }
    }

    @NotNull
    public final AggregationFunction getFunction() {
        return function;
    }

    // Set once in the constructor; every lookup is gated on it.
    @NotNull
    private final AggregationFunction function;
}
