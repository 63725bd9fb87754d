/*
 * Wraps an eight-byte payload sent as broadcast data: the payload is copied on input and on
 * output, and each call to getMessageContent builds a new array with the channel number first and
 * the payload after it.
 */
package com.dsi.ant.message.fromhost;

import com.dsi.ant.message.MessageUtils;

/**
 * An eight-byte payload sent as broadcast data on a channel.
 */
public final class BroadcastDataMessageFromHost extends DataMessageFromHost
{
   private static final MessageFromHostType messageType = MessageFromHostType.BROADCAST_DATA;

   private final byte[] payload;

   public BroadcastDataMessageFromHost(byte[] payload)
   {
      // A null or wrongly sized payload throws at construction, so every instance holds exactly
      // LENGTH_STANDARD_PAYLOAD bytes.
      if (payload == null || payload.length != LENGTH_STANDARD_PAYLOAD)
         throw new IllegalArgumentException("Payload must be " + LENGTH_STANDARD_PAYLOAD + " bytes");
      this.payload = payload.clone();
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
      // Only the low byte of channelNumber is written, for example 260 becomes 4.
      MessageUtils.placeInArray(channelNumber, content, 0);
      MessageUtils.placeInArray(payload, content, OFFSET_PAYLOAD_START);
      return content;
   }

   @Override
   public MessageFromHostType getMessageType()
   {
      return messageType;
   }
}
