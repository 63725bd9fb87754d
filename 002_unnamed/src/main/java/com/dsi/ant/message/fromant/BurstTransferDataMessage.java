package com.dsi.ant.message.fromant;

import com.dsi.ant.message.MessageUtils;
import com.dsi.ant.message.ipc.AntMessageParcel;

/**
 * One packet of a burst: the first byte holds the channel number (low 5 bits) and the sequence
 * number (high 3 bits), then the payload.
 */
public class BurstTransferDataMessage extends DataMessage
{
   public static final int BITMASK_SEQUENCE_NUMBER = 0xE0;
   public static final int BITSHIFT_SEQUENCE_NUMBER = 5;
   public static final int OFFSET_SEQUENCE_NUMBER = 0;

   private static final MessageFromAntType messageType = MessageFromAntType.BURST_TRANSFER_DATA;

   public BurstTransferDataMessage(AntMessageParcel messageParcel)
   {
      this(extractCorrectMessageContent(messageType, messageParcel));
   }

   protected BurstTransferDataMessage(byte[] messageContent)
   {
      super(messageContent);
   }

   public int getSequenceNumber()
   {
      return MessageUtils.numberFromBits(mMessageContent, OFFSET_SEQUENCE_NUMBER, BITMASK_SEQUENCE_NUMBER,
            BITSHIFT_SEQUENCE_NUMBER);
   }

   @Override
   public MessageFromAntType getMessageType()
   {
      return messageType;
   }
}
