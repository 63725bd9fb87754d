/*
 * Serializer for the three-string PageViewDto, created once as INSTANCE with a static descriptor
 * naming pageTitle, navigatorLanguage and userAgent at indexes 0 to 2. deserialize reads elements
 * in whatever order the decoder reports them and records which ones it saw in a bitmask passed to
 * the PageViewDto constructor. serialize writes all three elements in index order. Both methods
 * wrap their work in beginStructure and endStructure on the same descriptor.
 */
package unnamed;

public final class PageViewDtoSerializer implements ObjectSerializer {

    public static final PageViewDtoSerializer INSTANCE;
    private static final ElementDescriptor descriptor;

    static {
        PageViewDtoSerializer pageViewDtoSerializer = new PageViewDtoSerializer();
        INSTANCE = pageViewDtoSerializer;
        // The count 3 matches the three addElement calls that follow, each passed false.
        SerialDescriptorImpl serialDescriptorImpl = new SerialDescriptorImpl("zendesk.android.internal.frontendevents.pageviewevents.model.PageViewDto", pageViewDtoSerializer, 3);
        serialDescriptorImpl.addElement("pageTitle", false);
        serialDescriptorImpl.addElement("navigatorLanguage", false);
        serialDescriptorImpl.addElement("userAgent", false);
        descriptor = serialDescriptorImpl;
    }

    @Override // unnamed.ObjectSerializer
    public final KSerializer[] childSerializers() {
        Providers providers = Providers.INSTANCE;
        // The same Providers serializer is used for each of the three elements, in index order.
        return new KSerializer[]{providers, providers, providers};
    }

    @Override // unnamed.ObjectSerializer
    public final Object deserialize(Decoder decoder) {
        ElementDescriptor elementDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(elementDescriptor);
        String pageTitle = null;
        String navigatorLanguage = null;
        String userAgent = null;
        boolean reading = true;
        // Bits 1, 2 and 4 of i mark that pageTitle, navigatorLanguage or userAgent was decoded;
        // e.g. reading only pageTitle and userAgent leaves i = 1 | 4 = 5.
        int i = 0;
        while (reading) {
            int index = composite.decodeElementIndex(elementDescriptor);
            // -1 signals that no elements remain and ends the loop.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                pageTitle = composite.decodeStringElement(elementDescriptor, 0);
                i |= 1;
            } else if (index == 1) {
                navigatorLanguage = composite.decodeStringElement(elementDescriptor, 1);
                i |= 2;
            } else {
                if (index != 2) {
                    // Any index outside 0 to 2 goes to throwUnknownIndex; the return after it runs
                    // only if that call returns, and then endStructure is skipped.
                    IntentLogger.throwUnknownIndex(index);
                    return null;
                }
                userAgent = composite.decodeStringElement(elementDescriptor, 2);
                i |= 4;
            }
        }
        composite.endStructure(elementDescriptor);
        return new PageViewDto(i, pageTitle, navigatorLanguage, userAgent);
    }

    @Override // unnamed.ObjectSerializer
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // unnamed.ObjectSerializer
    public final void serialize(Encoder2 encoder, Object obj) {
        PageViewDto value = (PageViewDto) obj;
        // getClass on a null value throws NullPointerException before anything is written.
        value.getClass();
        ElementDescriptor elementDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(elementDescriptor);
        String str = value.pageTitle;
        // The composite is cast to CompositeEncoderImpl, so any other CompositeEncoder type throws
        // ClassCastException.
        CompositeEncoderImpl compositeEncoderImpl = (CompositeEncoderImpl) composite;
        compositeEncoderImpl.encodeStringElement(elementDescriptor, 0, str);
        compositeEncoderImpl.encodeStringElement(elementDescriptor, 1, value.navigatorLanguage);
        compositeEncoderImpl.encodeStringElement(elementDescriptor, 2, value.userAgent);
        composite.endStructure(elementDescriptor);
    }

    @Override // unnamed.ObjectSerializer
    public final KSerializer[] typeParametersSerializers() {
        // There are no type parameters, so the shared empty serializer array is returned.
        return DiffCalculator.EMPTY_SERIALIZERS;
    }
}
