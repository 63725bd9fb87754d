/*
 * Stateless encoder that writes a network connection info object as two named fields, networkType
 * and mobileSubtype, into the encoder context. The shared INSTANCE is the entry point.
 */
package unnamed;

import java.io.IOException;

public final class MetricEncoder implements ObjectEncoder {
    public static final MetricEncoder INSTANCE = new MetricEncoder();
    public static final FieldDescriptor NETWORK_TYPE_KEY = FieldDescriptor.of("networkType");
    public static final FieldDescriptor MOBILE_SUBTYPE_KEY = FieldDescriptor.of("mobileSubtype");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts assume the caller passes a NetworkConnectionInfo that is actually an
        // AutoValue_NetworkConnectionInfo and an ObjectEncoderContext; anything else throws
        // ClassCastException.
        NetworkConnectionInfo connectionInfo = (NetworkConnectionInfo) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;
        NetworkType networkType = ((AutoValue_NetworkConnectionInfo) connectionInfo).networkType;
        encoderContext.add(NETWORK_TYPE_KEY, networkType);
        MobileSubtype mobileSubtype = ((AutoValue_NetworkConnectionInfo) connectionInfo).mobileSubtype;
        encoderContext.add(MOBILE_SUBTYPE_KEY, mobileSubtype);
    }
}
