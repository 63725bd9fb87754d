/*
 * Converts BrandDto2 records to and from a four-element structure: a long id at index 0 and three
 * strings at indices 1 to 3. The static block creates the single shared instance and its
 * descriptor, whose element order fixes those indices for childSerializers, deserialize and
 * serialize alike. deserialize accepts elements in whatever order the decoder reports them until
 * it signals the end, while serialize always writes all four in index order. Each pass brackets
 * its reads or writes with beginStructure and endStructure on the same descriptor.
 */
package unnamed;

public final class BrandDtoSerializer implements ObjectSerializer {
    public static final BrandDtoSerializer INSTANCE;
    private static final ElementDescriptor descriptor;

    static {
        final BrandDtoSerializer instance = new BrandDtoSerializer();
        INSTANCE = instance;
        // The element count 4 passed here must equal the number of addElement calls that follow.
        final SerialDescriptorImpl serialDescriptorImpl = new SerialDescriptorImpl("zendesk.guidekit.android.internal.rest.model.BrandDto", instance, 4);
        serialDescriptorImpl.addElement("id", false);
        serialDescriptorImpl.addElement("channel_id", false);
        serialDescriptorImpl.addElement("subdomain", false);
        serialDescriptorImpl.addElement("host_mapping", false);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Array position matches element index: a long serializer for the id, then
        // Providers.INSTANCE for each of the three string elements.
        return new KSerializer[] { LongSerializer.INSTANCE, Providers.INSTANCE, Providers.INSTANCE, Providers.INSTANCE };
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final ElementDescriptor descriptor = BrandDtoSerializer.descriptor;
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        String s = null;
        // Bitmask of the elements read, with 0x1 for index 0 up to 0x8 for index 3. All four read
        // gives 0xF.
        int n = 0;
        boolean b = true;
        long long1 = 0L;
        String string = null;
        String string2 = null;
        while (b) {
            final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            // A result of -1 means the decoder has no more elements, which ends the loop.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            if (decodeElementIndex != 3) {
                                // An index outside 0 to 3 is logged and null is returned, so
                                // endStructure is skipped.
                                IntentLogger.logUnexpectedIndex(decodeElementIndex);
                                return null;
                            }
                            s = beginStructure.decodeStringElement(descriptor, 3);
                            n |= 0x8;
                        }
                        else {
                            string2 = beginStructure.decodeStringElement(descriptor, 2);
                            n |= 0x4;
                        }
                    }
                    else {
                        string = beginStructure.decodeStringElement(descriptor, 1);
                        n |= 0x2;
                    }
                }
                else {
                    long1 = beginStructure.decodeLongElement(descriptor, 0);
                    n |= 0x1;
                }
            }
            else {
                b = false;
            }
        }
        beginStructure.endStructure(descriptor);
        // Elements the input never supplied keep their defaults: 0 for the id and null for the
        // strings.
        return new BrandDto2(long1, string, string2, s);
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return BrandDtoSerializer.descriptor;
    }

    @Override
    public final void serialize(final Encoder2 encoder, final Object o) {
        final BrandDto2 brandDto2 = (BrandDto2)o;
        // Calling getClass on the cast value makes a null argument fail here with a
        // NullPointerException.
        brandDto2.getClass();
        final ElementDescriptor descriptor = BrandDtoSerializer.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        final long brandId = brandDto2.brandId;
        // The cast requires the encoder's structure to be a CompositeEncoderImpl.
        final CompositeEncoderImpl compositeEncoderImpl = (CompositeEncoderImpl)beginStructure;
        compositeEncoderImpl.encodeLongElement(descriptor, 0, brandId);
        compositeEncoderImpl.encodeStringElement(descriptor, 1, brandDto2.channelId);
        compositeEncoderImpl.encodeStringElement(descriptor, 2, brandDto2.subdomain);
        compositeEncoderImpl.encodeStringElement(descriptor, 3, brandDto2.hostMapping);
        beginStructure.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return Logger3.EMPTY_SERIALIZERS;
    }
}
