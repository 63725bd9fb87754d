package com.dsi.ant.message.fromhost;

import com.dsi.ant.message.MessageUtils;

/**
 * One packet of a burst sent by the host: the sequence number in the high 3 bits of the first
 * byte (above the channel number), then an eight-byte payload.
 */
public final class BurstTransferDataMessageFromHost extends DataMessageFromHost
{
   public static final int BITMASK_CHANNEL_NUMBER = 0x1F;
   public static final int BITSHIFT_SEQUENCE_NUMBER = 5;

   private static final MessageFromHostType messageType = MessageFromHostType.BURST_TRANSFER_DATA;

   private final int sequenceNumber;
   private final byte[] payload;

   /** @param sequenceNumber the sequence number, or a first byte whose high 3 bits hold it */
   public BurstTransferDataMessageFromHost(int sequenceNumber, byte[] payload)
   {
      if (payload == null || payload.length != LENGTH_STANDARD_PAYLOAD)
         throw new IllegalArgumentException("Payload must be " + LENGTH_STANDARD_PAYLOAD + " bytes");
      this.sequenceNumber = sequenceNumber > 7 ? sequenceNumber >>> BITSHIFT_SEQUENCE_NUMBER : sequenceNumber;
      this.payload = payload.clone();
   }

   public int getSequenceNumber()
   {
      return sequenceNumber;
   }

   @Override
   public byte[] getPayload()
   {
      return payload.clone();
   }

   @Override
   public byte[] getMessageContent(int channelNumber, int networkNumber)
   {
      byte[] content = new byte[OFFSET_PAYLOAD_START + LENGTH_STANDARD_PAYLOAD];
      MessageUtils.placeInArray((channelNumber & BITMASK_CHANNEL_NUMBER) | (sequenceNumber << BITSHIFT_SEQUENCE_NUMBER), content, 0);
      MessageUtils.placeInArray(payload, content, OFFSET_PAYLOAD_START);
      return content;
   }

   @Override
   public MessageFromHostType getMessageType()
   {
      return messageType;
   }
}
