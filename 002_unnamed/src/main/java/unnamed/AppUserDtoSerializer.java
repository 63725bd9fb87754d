/*
 * Converts AppUserDto to and from a structured format using a ten-element descriptor: _id, userId,
 * givenName, surname, email, locale, signedUpAt, two client lists and a properties map.
 * deserialize asks the decoder for element indexes until it gets -1. It decodes each element with
 * a string serializer or an AppUserDto.serializers entry, and records which elements arrived in a
 * bit mask that goes to AppUserDto's constructor along with the values. serialize writes every
 * element in index order. INSTANCE and the descriptor are built once in the static block, and all
 * methods rely on that one index order.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class AppUserDtoSerializer implements ObjectSerializer {
	public static final AppUserDtoSerializer INSTANCE;
	/**
	 * Built once with its elements in a fixed order; that order defines the indexes used by
	 * childSerializers, deserialize and serialize, so reordering the addElement calls shifts every
	 * index.
	 */
	private static final ElementDescriptor descriptor;

	static {
		INSTANCE = new AppUserDtoSerializer();
		// INSTANCE has to be assigned before this line because the descriptor receives it.
		SerialDescriptorImpl serialDescriptorImpl = new SerialDescriptorImpl("zendesk.conversationkit.android.internal.rest.model.AppUserDto", INSTANCE, 10);
		serialDescriptorImpl.addElement("_id", false);
		serialDescriptorImpl.addElement("userId", false);
		serialDescriptorImpl.addElement("givenName", false);
		serialDescriptorImpl.addElement("surname", false);
		serialDescriptorImpl.addElement("email", false);
		serialDescriptorImpl.addElement("locale", false);
		serialDescriptorImpl.addElement("signedUpAt", false);
		serialDescriptorImpl.addElement("clients", false);
		serialDescriptorImpl.addElement("pendingClients", false);
		serialDescriptorImpl.addElement("properties", false);
		descriptor = serialDescriptorImpl;
	}

	@Override
	public final KSerializer[] childSerializers() {
		KSerializer[] appUserDtoSerializers = AppUserDto.serializers;
		StringSerializer stringSerializer = StringSerializer.INSTANCE;
		// Index 0 is a plain string, indexes 1 to 6 are nullable strings, and 7 to 9 reuse the
		// entries at the same positions of AppUserDto.serializers, so that array must hold at
		// least ten entries.
		return new KSerializer[]{stringSerializer, FlowFactory.nullable(stringSerializer), FlowFactory.nullable(stringSerializer), FlowFactory.nullable(stringSerializer), FlowFactory.nullable(stringSerializer), FlowFactory.nullable(stringSerializer), FlowFactory.nullable(stringSerializer), appUserDtoSerializers[7], appUserDtoSerializers[8], appUserDtoSerializers[9]};
	}

	@Override
	public final Object deserialize(Decoder decoder) {
		ElementDescriptor descriptor = AppUserDtoSerializer.descriptor;
		CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
		KSerializer[] appUserDtoSerializers = AppUserDto.serializers;
		Map properties = null;
		List pendingClients = null;
		int reading = 1;
		List clients = null;
		// Bit n is set when element n is read; for example, input holding only _id and email gives
		// 1 | 0x10 = 0x11.
		int seenMask = 0;
		String id = null;
		String userId = null;
		String givenName = null;
		String surname = null;
		String email = null;
		String locale = null;
		String signedUpAt = null;
		// Elements may arrive in any order; for elements 1 to 9 the value already held is passed
		// back to the decoder, so a repeated key hands its earlier value over.
		while (reading != 0) {
			int index = compositeDecoder.decodeElementIndex(descriptor);
			switch (index) {
				case -1:
					reading = 0;
					break;
				case 0:
					// _id is read with the non-nullable string decoder, unlike elements 1 to 6.
					id = compositeDecoder.decodeStringElement(descriptor, 0);
					seenMask |= 1;
					break;
				case 1:
					userId = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, userId);
					seenMask |= 2;
					break;
				case 2:
					givenName = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, givenName);
					seenMask |= 4;
					break;
				case 3:
					surname = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, surname);
					seenMask |= 8;
					break;
				case 4:
					email = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, email);
					seenMask |= 0x10;
					break;
				case 5:
					locale = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, locale);
					seenMask |= 0x20;
					break;
				case 6:
					signedUpAt = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, signedUpAt);
					seenMask |= 0x40;
					break;
				case 7:
					clients = (List) compositeDecoder.decodeSerializableElement(descriptor, 7, (DeserializationStrategy) appUserDtoSerializers[7], clients);
					seenMask |= 0x80;
					break;
				case 8:
					pendingClients = (List) compositeDecoder.decodeSerializableElement(descriptor, 8, (DeserializationStrategy) appUserDtoSerializers[8], pendingClients);
					seenMask |= 0x100;
					break;
				case 9:
					properties = (Map) compositeDecoder.decodeSerializableElement(descriptor, 9, (DeserializationStrategy) appUserDtoSerializers[9], properties);
					seenMask |= 0x200;
					break;
				// Any index outside -1 to 9 is handed to IndexErrors.throwUnknownField.
				default:
					IndexErrors.throwUnknownField(index);
					return null;
			}
		}
		compositeDecoder.endStructure(descriptor);
		return new AppUserDto(seenMask, id, userId, givenName, surname, email, locale, signedUpAt, clients, pendingClients, properties);
	}

	@Override
	public final ElementDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public final void serialize(Encoder2 encoder, Object obj1) {
		AppUserDto appUserDto = (AppUserDto) obj1;
		ElementDescriptor descriptor = AppUserDtoSerializer.descriptor;
		CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
		KSerializer[] appUserDtoSerializers = AppUserDto.serializers;
		String id = appUserDto.id;
		// The composite encoder is cast to StructureEncoder, so beginStructure must return that
		// type or a ClassCastException is thrown.
		StructureEncoder structureEncoder = (StructureEncoder) compositeEncoder;
		// All ten elements are written in index order; null strings go through
		// encodeNullableSerializableElement rather than being left out here.
		structureEncoder.encodeStringElement(descriptor, 0, id);
		StringSerializer stringSerializer = StringSerializer.INSTANCE;
		structureEncoder.encodeNullableSerializableElement(descriptor, 1, stringSerializer, appUserDto.userId);
		structureEncoder.encodeNullableSerializableElement(descriptor, 2, stringSerializer, appUserDto.givenName);
		structureEncoder.encodeNullableSerializableElement(descriptor, 3, stringSerializer, appUserDto.surname);
		structureEncoder.encodeNullableSerializableElement(descriptor, 4, stringSerializer, appUserDto.email);
		structureEncoder.encodeNullableSerializableElement(descriptor, 5, stringSerializer, appUserDto.locale);
		structureEncoder.encodeNullableSerializableElement(descriptor, 6, stringSerializer, appUserDto.signedUpAt);
		structureEncoder.encodeSerializableElement(descriptor, 7, (SerializationStrategy) appUserDtoSerializers[7], appUserDto.clients);
		structureEncoder.encodeSerializableElement(descriptor, 8, (SerializationStrategy) appUserDtoSerializers[8], appUserDto.pendingClients);
		structureEncoder.encodeSerializableElement(descriptor, 9, (SerializationStrategy) appUserDtoSerializers[9], appUserDto.properties);
		compositeEncoder.endStructure(descriptor);
	}

	@Override
	public final KSerializer[] typeParametersSerializers() {
		return DiffCalculator.EMPTY_SERIALIZERS;
	}
}
