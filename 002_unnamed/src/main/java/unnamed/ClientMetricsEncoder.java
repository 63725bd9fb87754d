/*
 * Encodes a ResultBundle field by field into a DataEncoderContext, using four static descriptors
 * built once at class load, each naming a field and tagging it with an IntAnnotation number from 1
 * to 4. encode writes header, items, status and label in that order under the window,
 * logSourceMetrics, globalMetrics and appNamespace descriptors; the shared INSTANCE holds no
 * state.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ClientMetricsEncoder implements Encoder3 {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
    public static final FieldDescriptor windowDescriptor;
    public static final FieldDescriptor logSourceMetricsDescriptor;
    public static final FieldDescriptor globalMetricsDescriptor;
    public static final FieldDescriptor appNamespaceDescriptor;

    static {
        HashMap mapWindow = StringUtils.mapOf(IntAnnotation.class, new IntAnnotationImpl(1));
        windowDescriptor = new FieldDescriptor("window", StringUtils.unmodifiableCopy(mapWindow));

        HashMap mapLogSource = StringUtils.mapOf(IntAnnotation.class, new IntAnnotationImpl(2));
        logSourceMetricsDescriptor = new FieldDescriptor("logSourceMetrics", StringUtils.unmodifiableCopy(mapLogSource));

        HashMap mapGlobal = StringUtils.mapOf(IntAnnotation.class, new IntAnnotationImpl(3));
        globalMetricsDescriptor = new FieldDescriptor("globalMetrics", StringUtils.unmodifiableCopy(mapGlobal));

        HashMap mapAppNamespace = StringUtils.mapOf(IntAnnotation.class, new IntAnnotationImpl(4));
        appNamespaceDescriptor = new FieldDescriptor("appNamespace", StringUtils.unmodifiableCopy(mapAppNamespace));
    }

    @Override
    public void encode(Object value, Object target) throws IOException {
        // Both casts throw ClassCastException when called with any other value or target type.
        ResultBundle clientMetrics = (ResultBundle) value;
        DataEncoderContext context = (DataEncoderContext) target;
        context.add(windowDescriptor, clientMetrics.header);
        context.add(logSourceMetricsDescriptor, clientMetrics.items);
        context.add(globalMetricsDescriptor, clientMetrics.status);
        context.add(appNamespaceDescriptor, clientMetrics.label);
    }
}
