/*
 * Stateless encoder that writes a MetricsTimeWindow through a DataEncoderContext as two fields:
 * startMs from first and endMs from second. INSTANCE is a shared instance.
 */
package unnamed;

import java.io.IOException;

public final class TimeRangeEncoder implements Encoder3 {
    public static final TimeRangeEncoder INSTANCE = new TimeRangeEncoder();
    public static final FieldDescriptor startMsDescriptor;
    public static final FieldDescriptor endMsDescriptor;

    @Override
    public final void encode(Object value, Object context) throws IOException {
        MetricsTimeWindow timeRange = (MetricsTimeWindow) value;
        DataEncoderContext encoderContext = (DataEncoderContext) context;

        // value must be a MetricsTimeWindow and context a DataEncoderContext, or the casts above
        // throw.
        encoderContext.add(startMsDescriptor, timeRange.first);
        encoderContext.add(endMsDescriptor, timeRange.second);
    }

    static {
        // The descriptors are built once, in the static initializer. startMs carries IntAnnotation
        // 1 and endMs carries 2.
        startMsDescriptor = new FieldDescriptor("startMs", StringUtils.immutableMap(StringUtils.annotationMap(FrameTimingEvent.class, new IntAnnotation(1))));
        endMsDescriptor = new FieldDescriptor("endMs", StringUtils.immutableMap(StringUtils.annotationMap(FrameTimingEvent.class, new IntAnnotation(2))));
    }
}
