/*
 * Writes a SessionEvent into an encoder context as three named fields. eventType is fixed, and the
 * other two are taken from the event.
 */
package unnamed;

import java.io.IOException;

public final class SessionEventEncoder implements Encoder3 {
    public static final SessionEventEncoder INSTANCE = new SessionEventEncoder();
    public static final FieldDescriptor EVENT_TYPE = FieldDescriptor.of("eventType");
    public static final FieldDescriptor SESSION_DATA = FieldDescriptor.of("sessionData");
    public static final FieldDescriptor APPLICATION_INFO = FieldDescriptor.of("applicationInfo");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        SessionEvent sessionEvent = (SessionEvent) obj;
        DataEncoderContext encoderContext = (DataEncoderContext) obj2;
        // getClass fails with NullPointerException on null before any field is written.
        sessionEvent.getClass();
        // SESSION_START is written for every event; the event's own fields are not consulted for
        // it.
        encoderContext.add(EVENT_TYPE, SessionEventType.SESSION_START);
        encoderContext.add(SESSION_DATA, sessionEvent.sessionData);
        encoderContext.add(APPLICATION_INFO, sessionEvent.applicationInfo);
    }
}
