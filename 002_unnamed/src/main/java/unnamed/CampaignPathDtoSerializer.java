/*
 * Reads and writes a three-field record (a string id, a list of path ids and an int version)
 * through a structure encoder and decoder. The static block builds the descriptor once and fixes
 * the element names at indexes 0 to 2. childSerializers, deserialize and serialize all rely on
 * those same indexes, so changing the order in one place means changing it in all of them.
 */
package unnamed;

import java.util.List;

public final class CampaignPathDtoSerializer implements ObjectSerializer {
   public static final CampaignPathDtoSerializer INSTANCE = new CampaignPathDtoSerializer();
   private static final ElementDescriptor descriptor;

   static {
      SerialDescriptorImpl serialDescriptor = new SerialDescriptorImpl("zendesk.android.internal.proactivemessaging.campaigntriggerservice.model.CampaignPathDto", INSTANCE, 3);
      serialDescriptor.addElement("pcm_id", false);
      serialDescriptor.addElement("path_ids", false);
      serialDescriptor.addElement("version", false);
      descriptor = serialDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer pathIdsSerializer = CampaignPathDto.serializers[1];
      // The order follows the element indexes: Providers for the string at 0, the record's own
      // list serializer at 1, and the int at 2.
      return new KSerializer[]{Providers.INSTANCE, pathIdsSerializer, IntSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      ElementDescriptor desc = CampaignPathDtoSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      KSerializer[] serializers = CampaignPathDto.serializers;
      boolean reading = true;
      // Bit 1, 2 or 4 is set as element 0, 1 or 2 is read, so reading all three gives 1|2|4 = 7.
      // The mask goes to the constructor, and any unread field stays 0 or null.
      int seenMask = 0;
      int version = 0;
      String campaignId = null;
      List pathIds = null;
      while (reading) {
         // Elements may arrive in any order, and -1 ends the loop. A repeated index overwrites the
         // earlier value; for the list, the previous value is passed back to the decoder.
         int index = input.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index == 2) {
                     version = input.decodeIntElement(desc, 2);
                     seenMask |= 4;
                     continue;
                  }
                  // Any index outside 0 to 2 goes to throwUnknownIndex, and the null return
                  // follows it.
                  IntentLogger.throwUnknownIndex(index);
                  return null;
               }
               pathIds = (List) input.decodeSerializableElement(desc, 1, (ObjectSerializer2) serializers[1], pathIds);
               seenMask |= 2;
               continue;
            }
            campaignId = input.decodeStringElement(desc, 0);
            seenMask |= 1;
            continue;
         }
         reading = false;
      }
      input.endStructure(desc);
      return new CampaignPathDto(seenMask, version, campaignId, pathIds);
   }

   @Override
   public final ElementDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder2 encoder, Object value) {
      CampaignPathDto dto = (CampaignPathDto) value;
      // A null value throws NullPointerException here, before any structure is begun.
      dto.getClass();
      ElementDescriptor desc = CampaignPathDtoSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      KSerializer[] serializers = CampaignPathDto.serializers;
      String campaignId = dto.campaignId;
      CompositeEncoderImpl encoderImpl = (CompositeEncoderImpl) output;
      encoderImpl.encodeStringElement(desc, 0, campaignId);
      encoderImpl.encodeSerializableElement(desc, 1, (SerializationStrategy) serializers[1], dto.pathIds);
      encoderImpl.encodeIntElement(2, dto.version, desc);
      output.endStructure(desc);
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return DiffCalculator.EMPTY_SERIALIZERS;
   }
}
