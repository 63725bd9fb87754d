/*
 * Encodes and decodes a retry policy with three elements: an intervals object at index 0 and two
 * ints, backoffMultiplier and maxRetries, at indices 1 and 2. The static block builds the single
 * instance before the descriptor, because the descriptor takes the instance as an argument.
 * deserialize and serialize both walk the descriptor by index, and childSerializers lists the
 * element serializers in that same order.
 */
package unnamed;

public final class RestRetryPolicyDtoSerializer implements GeneratedSerializer {
    public static final RestRetryPolicyDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RestRetryPolicyDtoSerializer instance = new RestRetryPolicyDtoSerializer();
        INSTANCE = instance;
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("zendesk.android.settings.internal.model.RestRetryPolicyDto", instance, 3);
        generated.addElement("intervals", false);
        generated.addElement("backoffMultiplier", false);
        generated.addElement("maxRetries", false);
        descriptor = generated;
    }

    @Override
    public final ObjectSerializer[] childSerializers() {
        return new ObjectSerializer[]{RetryIntervalsDtoSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = this.getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        RetryIntervalsDto intervals = null;
        // Bit mask of decoded elements: 1 for intervals, 2 for backoffMultiplier, 4 for
        // maxRetries. All three present gives 7, and intervals with maxRetries alone gives 5. Ints
        // that are never read stay 0.
        int seenFields = 0;
        boolean reading = true;
        int maxRetries = 0;
        int backoffMultiplier = 0;
        while(reading) {
            int index = composite.decodeElementIndex(descriptor);
            // An index of -1 ends the element loop; elements may arrive in any order before it.
            if(index == -1) {
                reading = false;
            }
            else if(index != 0) {
                if(index == 1) {
                    backoffMultiplier = composite.decodeIntElement(descriptor, 1);
                    seenFields |= 2;
                }
                else if(index == 2) {
                    maxRetries = composite.decodeIntElement(descriptor, 2);
                    seenFields |= 4;
                }
                else {
                    // Any index other than 0, 1 or 2 goes to the unknown-field error.
                    SerializerErrors.throwUnknownField(index);
                    return null;
                }

                continue;
            }
            else {
                // The previously decoded intervals are passed back in, so a repeated index 0 hands
                // the decoder the earlier value.
                intervals = (RetryIntervalsDto)composite.decodeSerializableElement(descriptor, 0, RetryIntervalsDtoSerializer.INSTANCE, intervals);
                seenFields |= 1;
            }
        }

        composite.endStructure(descriptor);
        return new RestRetryPolicyDto(seenFields, intervals, backoffMultiplier, maxRetries);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return RestRetryPolicyDtoSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Writes every element unconditionally, in index order 0, 1, 2, through the same
        // descriptor used for reading.
        CompositeEncoder composite = encoder.beginStructure(this.getDescriptor());
        ((ElementEncoder)composite).encodeSerializableElement(this.getDescriptor(), 0, RetryIntervalsDtoSerializer.INSTANCE, ((RestRetryPolicyDto)value).intervals);
        ((ElementEncoder)composite).encodeIntElement(1, ((RestRetryPolicyDto)value).backoffMultiplier, this.getDescriptor());
        ((ElementEncoder)composite).encodeIntElement(2, ((RestRetryPolicyDto)value).maxRetries, this.getDescriptor());
        composite.endStructure(this.getDescriptor());
    }

    @Override
    public final ObjectSerializer[] typeParametersSerializers() {
        return SerializerArrays.EMPTY;
    }
}
