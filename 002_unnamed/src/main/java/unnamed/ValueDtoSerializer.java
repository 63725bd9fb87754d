/*
 * kotlinx.serialization serializer for ValueDto, a record of six strings. The static block builds
 * one descriptor whose element names and indexes both directions share. serialize writes each
 * property at its fixed index. deserialize accepts elements in whatever order the decoder yields
 * them and records each index it sees in a bitmask, which it passes to the ValueDto constructor.
 */
package unnamed;

public final class ValueDtoSerializer implements GeneratedSerializer {
	public static final ValueDtoSerializer INSTANCE;
	private static final SerialDescriptor descriptor;

	static {
		ValueDtoSerializer valueDtoSerializer = new ValueDtoSerializer();
		INSTANCE = valueDtoSerializer;
		// Six elements; their index order here sets the index that serialize and deserialize use,
		// so reordering these lines changes the field mapping.
		PluginGeneratedSerialDescriptor serialDescriptorImpl = new PluginGeneratedSerialDescriptor("zendesk.analyticskit.android.internal.model.ValueDto", valueDtoSerializer, 6);
		// Every false flag marks its element as required rather than optional.
		serialDescriptorImpl.addElement("OSVersion", false);
		serialDescriptorImpl.addElement("channelName", false);
		serialDescriptorImpl.addElement("conversationType", false);
		serialDescriptorImpl.addElement("device", false);
		serialDescriptorImpl.addElement("userType", false);
		serialDescriptorImpl.addElement("source", false);
		descriptor = serialDescriptorImpl;
	}

	@Override
	public final KSerializer[] childSerializers() {
		// One string serializer per element, in descriptor order.
		StringSerializer stringSerializer = StringSerializer.INSTANCE;
		return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
	}

	@Override
	public final Object deserialize(Decoder decoder) {
		SerialDescriptor elementDescriptor = descriptor;
		CompositeDecoder compositeDecoder = decoder.beginStructure(elementDescriptor);
		String str = null;
		boolean z = true;
		int i = 0;
		String str2 = null;
		String str3 = null;
		String str4 = null;
		String str5 = null;
		String str6 = null;
		while (z) {
			// Elements may arrive in any order, so each is matched by index rather than by
			// position.
			int javaClass = compositeDecoder.decodeElementIndex(elementDescriptor);
			switch (javaClass) {
				// -1 is CompositeDecoder.DECODE_DONE and ends the loop.
				case -1:
					z = false;
					break;
				case 0:
					// Each index sets its own bit: 0 gives 1, 1 gives 2, up to 5 giving 32; all
					// six present gives 63, and input lacking source gives 31.
					i |= 1;
					str = compositeDecoder.decodeStringElement(elementDescriptor, 0);
					break;
				case 1:
					str2 = compositeDecoder.decodeStringElement(elementDescriptor, 1);
					i |= 2;
					break;
				case 2:
					str3 = compositeDecoder.decodeStringElement(elementDescriptor, 2);
					i |= 4;
					break;
				case 3:
					str4 = compositeDecoder.decodeStringElement(elementDescriptor, 3);
					i |= 8;
					break;
				case 4:
					str5 = compositeDecoder.decodeStringElement(elementDescriptor, 4);
					i |= 16;
					break;
				case 5:
					str6 = compositeDecoder.decodeStringElement(elementDescriptor, 5);
					i |= 32;
					break;
				// Any index other than -1 or 0 to 5 goes to IntentLogger.throwUnknownIndex; the
				// return null is reached only if that call returns.
				default:
					IntentLogger.throwUnknownIndex(javaClass);
					return null;
			}
		}
		compositeDecoder.endStructure(elementDescriptor);
		// Fields missing from the input are still null here, with their bit clear in i.
		return new ValueDto(str, i, str2, str3, str4, str5, str6);
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public final void serialize(Encoder encoder, Object obj) {
		ValueDto valueDto = (ValueDto) obj;
		// Calling getClass on a null value throws NullPointerException before anything is written.
		valueDto.getClass();
		SerialDescriptor elementDescriptor = descriptor;
		CompositeEncoder compositeEncoder = encoder.beginStructure(elementDescriptor);
		// Property and serial names differ: operatingSystemVersion is written under OSVersion.
		String str = valueDto.operatingSystemVersion;
		// Assumes beginStructure returned a cwb; any other encoder throws ClassCastException.
		cwb compositeEncoderImpl = (cwb) compositeEncoder;
		compositeEncoderImpl.encodeStringElement(elementDescriptor, 0, str);
		compositeEncoderImpl.encodeStringElement(elementDescriptor, 1, valueDto.channelName);
		compositeEncoderImpl.encodeStringElement(elementDescriptor, 2, valueDto.conversationType);
		compositeEncoderImpl.encodeStringElement(elementDescriptor, 3, valueDto.device);
		compositeEncoderImpl.encodeStringElement(elementDescriptor, 4, valueDto.userType);
		compositeEncoderImpl.encodeStringElement(elementDescriptor, 5, valueDto.source);
		compositeEncoder.endStructure(elementDescriptor);
	}

	@Override
	public final KSerializer[] typeParametersSerializers() {
		return gid.i;
	}
}
