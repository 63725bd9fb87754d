/*
 * Request for creating a calendar event that carries a parameters map. Deserializing code builds
 * it with a bitmask of the fields it saw.
 */
package unnamed;

import java.util.Map;

@SerializableMarker
@SerialNameMarker("createCalendarEvent")
public final class CreateCalendarEventRequest extends BaseRequest {
    public static final CreateCalendarEventRequestCompanion Companion = new CreateCalendarEventRequestCompanion();
    /**
     * The serializer for parameters is created lazily in PUBLICATION mode.
     */
    public static final Lazy2[] childSerializers = new Lazy2[]{LazyFactory.create(LazySafetyMode.PUBLICATION, CreateCalendarEventLambdas.parametersSerializer)};
    public final Map parameters;

    public CreateCalendarEventRequest(int seenFields, Map parameters) {
        super();
        // Bit 0 marks parameters as present. Without it, construction fails through the
        // missing-field error.
        if ((seenFields & 1) == 1) {
            this.parameters = parameters;
        } else {
            SerializationErrors.throwMissingField(seenFields, 1, CreateCalendarEventRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
