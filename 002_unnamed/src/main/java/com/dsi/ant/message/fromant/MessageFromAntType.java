package com.dsi.ant.message.fromant;

import com.dsi.ant.message.ipc.AntMessageParcel;

/**
 * The types of message the radio sends, by message id. Channel events and channel responses
 * share one id; the second content byte (1 for an event) tells them apart.
 */
public enum MessageFromAntType
{
   ANT_VERSION(0x3E),
   BROADCAST_DATA(0x4E),
   ACKNOWLEDGED_DATA(0x4F),
   BURST_TRANSFER_DATA(0x50),
   CAPABILITIES(0x54),
   CHANNEL_EVENT(0x40),
   CHANNEL_RESPONSE(0x40),
   CHANNEL_ID(0x51),
   CHANNEL_STATUS(0x52),
   SERIAL_NUMBER(0x61),
   OTHER(0xFFFF);

   /** The id that a channel response carries in its second byte for a channel event. */
   public static final int CHANNEL_EVENT_INITIATING_ID = 0x01;

   private final int messageId;

   private MessageFromAntType(int messageId)
   {
      this.messageId = messageId;
   }

   public int getMessageId()
   {
      return messageId;
   }

   public static MessageFromAntType create(int messageId, byte[] messageContent)
   {
      if (messageId == CHANNEL_EVENT.messageId)
      {
         boolean isEvent = messageContent != null && messageContent.length > 1
               && messageContent[1] == CHANNEL_EVENT_INITIATING_ID;
         return isEvent ? CHANNEL_EVENT : CHANNEL_RESPONSE;
      }
      for (MessageFromAntType type : values())
      {
         if (type.messageId == messageId) return type;
      }
      return OTHER;
   }

   public static MessageFromAntType create(AntMessageParcel messageParcel)
   {
      return create(messageParcel.getMessageId(), messageParcel.getMessageContent());
   }
}
