/*
 * Serializes and deserializes MultiLineGeometry as a structure named "carousel" with one required
 * element, "items". The list's serializer is the first entry of
 * MultiLineGeometry.CHILD_SERIALIZERS. deserialize reads element indexes until the decoder reports
 * the end and keeps a bit mask of the elements it saw. serialize writes the items list through the
 * same child serializer.
 */
package unnamed;

import java.util.List;

public final class CarouselItemsSerializer implements GeneratedSerializer {
	public static final CarouselItemsSerializer INSTANCE = new CarouselItemsSerializer();
	private static final SerialDescriptor descriptor;

	static {
		CarouselItemsSerializer carouselItemsSerializer = INSTANCE;
		PluginGeneratedSerialDescriptor serialDescriptorImpl = new PluginGeneratedSerialDescriptor("carousel", carouselItemsSerializer, 1);
		// false marks items as not optional, so the decoder expects it in the input.
		serialDescriptorImpl.addElement("items", false);
		descriptor = serialDescriptorImpl;
	}

	@Override
	public final KSerializer[] childSerializers() {
		return new KSerializer[]{MultiLineGeometry.CHILD_SERIALIZERS[0]};
	}

	@Override
	public final Object deserialize(Decoder decoder) {
		List list;
		SerialDescriptor serialDescriptor = descriptor;
		CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
		KSerializer[] kSerializerArr = MultiLineGeometry.CHILD_SERIALIZERS;
		boolean reading = true;
		int seenElements = 0;
		List items = null;
		while (reading) {
			int index = composite.decodeElementIndex(serialDescriptor);
			// -1 is the decoder's end-of-structure marker.
			if (index == -1) {
				reading = false;
			} else {
				if (index == 0) {
					// The earlier value is passed in, so a repeated items element is decoded with
					// the previous list as its old value.
					items = (List) composite.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy) kSerializerArr[0], items);
					// Bit 0 records element 0, and the mask goes to the MultiLineGeometry
					// constructor: 1 when items was read, 0 when the input had none.
					seenElements |= 1;
				} else {
					// Any other index is an unknown field; the helper is called and no object is
					// built.
					IntentLogger.throwUnknownField(index);
					return null;
				}
			}
		}
		composite.endStructure(serialDescriptor);
		list = items;
		return new MultiLineGeometry(seenElements, list);
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public final void serialize(Encoder encoder, Object obj) {
		MultiLineGeometry value = (MultiLineGeometry) obj;
		value.getClass();
		SerialDescriptor serialDescriptor = descriptor;
		CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
		SerializationStrategy serializationStrategy = (SerializationStrategy) MultiLineGeometry.CHILD_SERIALIZERS[0];
		List itemSpaces = value.items;
		cwb compositeEncoderCommon = (cwb) composite;
		compositeEncoderCommon.A(serialDescriptor, 0, serializationStrategy, itemSpaces);
		composite.endStructure(serialDescriptor);
	}

	@Override
	public final KSerializer[] typeParametersSerializers() {
		return DiffCalculator.EMPTY_SERIALIZERS;
	}
}
