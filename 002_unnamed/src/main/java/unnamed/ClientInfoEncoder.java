/*
 * Writes a ClientInfo into an encoder context as two named fields: a fixed client type and the
 * Android client info object. INSTANCE is the shared encoder.
 */
package unnamed;

import java.io.IOException;

public final class ClientInfoEncoder implements Encoder3 {
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
    public static final FieldDescriptor CLIENT_TYPE = FieldDescriptor.of("clientType");
    public static final FieldDescriptor CLIENT_INFO = FieldDescriptor.of("androidClientInfo");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ClientInfo clientInfo = (ClientInfo) obj;
        DataEncoderContext dataEncoderContext = (DataEncoderContext) obj2;
        ((ClientInfoSpec) clientInfo).getClass();
        // The getClass call just above fails with NullPointerException on null before any field is
        // written. The client type written is always ANDROID_FIREBASE, whatever the input holds.
        dataEncoderContext.add(CLIENT_TYPE, ClientType.ANDROID_FIREBASE);
        dataEncoderContext.add(CLIENT_INFO, ((ClientInfoSpec) clientInfo).androidClientInfo);
    }
}
