/*
 * Converts BoolValue objects to and from a structure with one boolean element named value at index
 * 0. The descriptor is built once in the static initializer and shared by deserialize, serialize
 * and getDescriptor, and one shared instance is exposed as a public constant. deserialize asks the
 * decoder for element indices in a loop until it gets -1, so elements can arrive in any order or
 * be absent.
 */
package unnamed;

public final class BoolValueSerializer implements ObjectSerializer {
	private static final ElementDescriptor descriptor;
	public static final BoolValueSerializer BoolValueSerializer = new BoolValueSerializer();

	static {
		SerialDescriptorImpl generatedDescriptor = new SerialDescriptorImpl("BoolValue", BoolValueSerializer, 1);
		generatedDescriptor.addElement("value", false);
		descriptor = generatedDescriptor;
	}

	@Override
	public final KSerializer[] childSerializers() {
		return new KSerializer[]{BooleanSerializer.INSTANCE};
	}

	@Override
	public final Object deserialize(Decoder decoder) {
		ElementDescriptor desc = descriptor;
		CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
		boolean reading = true;
		boolean value = false;
		boolean valueSeen = false;

		while (reading) {
			int index = compositeDecoder.decodeElementIndex(desc);
			// An index of -1 ends the loop, so an input with no elements leaves value false and
			// valueSeen false.
			if (index == -1) {
				reading = false;
			} else if (index == 0) {
				value = compositeDecoder.decodeBooleanElement(desc, 0);
				valueSeen = true;
			} else {
				// Any index other than -1 or 0 goes to failUnknownIndex, and null is returned
				// without reaching endStructure.
				IntentLogger.failUnknownIndex(index);
				return null;
			}
		}

		compositeDecoder.endStructure(desc);
		// The first argument is 1 when element 0 was decoded and 0 when it was not, so a present
		// false and a missing value can be told apart.
		return new BoolValue(valueSeen ? 1 : 0, value);
	}

	@Override
	public final ElementDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public final void serialize(Encoder2 encoder, Object object) {
		BoolValue boolValue = (BoolValue) object;
		ElementDescriptor desc = descriptor;
		CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
		boolean value = boolValue.value;
		((CompositeEncoderImpl) compositeEncoder).encodeBooleanElement(desc, 0, value);
		compositeEncoder.endStructure(desc);
	}

	@Override
	public final KSerializer[] typeParametersSerializers() {
		return DiffCalculator.EMPTY_SERIALIZERS;
	}
}
