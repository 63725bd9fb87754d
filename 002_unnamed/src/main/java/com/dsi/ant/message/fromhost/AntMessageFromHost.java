package com.dsi.ant.message.fromhost;

import com.dsi.ant.message.AntMessage;
import com.dsi.ant.message.MessageUtils;
import com.dsi.ant.message.ipc.AntMessageParcel;

/**
 * A message that the host sends to the radio. Its content holds the channel (or network) number
 * that it is sent on, so it is built for a given channel.
 */
public abstract class AntMessageFromHost extends AntMessage
{
   public abstract MessageFromHostType getMessageType();

   /** The content as sent on the given channel and network. */
   public abstract byte[] getMessageContent(int channelNumber, int networkNumber);

   @Override
   public int getMessageId()
   {
      return getMessageType().getMessageId();
   }

   /** The content as sent on channel 0 of network 0. */
   @Override
   public byte[] getMessageContent()
   {
      return getMessageContent(0, 0);
   }

   protected String toStringHeader()
   {
      return getMessageType() + "(" + getMessageIdString() + ")";
   }

   @Override
   public String toString()
   {
      return toStringHeader();
   }

   /** The message of this type read back from its content, or null for a type not handled here. */
   public static AntMessageFromHost createAntMessage(MessageFromHostType messageType, byte[] messageContent)
   {
      switch (messageType)
      {
         case BROADCAST_DATA:
         case ACKNOWLEDGED_DATA:
         case BURST_TRANSFER_DATA:
            return DataMessageFromHost.createDataMessageFromHost(messageType, messageContent);
         case CONFIGURE_EVENT_BUFFER:
            return new ConfigureEventBufferMessage(messageContent);
         case CRYSTAL_ENABLE:
            return new CrystalEnableMessage(messageContent);
         case CW_INIT:
            return new CwInitMessage(messageContent);
         case FREQUENCY_AGILITY:
            return new FrequencyAgilityMessage(messageContent);
         case LIB_CONFIG:
            return new LibConfigMessage(messageContent);
         case LOW_PRIORITY_SEARCH_TIMEOUT:
            return new LowPrioritySearchTimeoutMessage(messageContent);
         case OPEN_CHANNEL:
            return new OpenChannelMessage(messageContent);
         case OPEN_RX_SCAN_MODE:
            return new OpenRxScanModeMessage(messageContent);
         case REQUEST_MESSAGE:
            return new RequestMessage(messageContent);
         case RESET_SYSTEM:
            return new ResetSystemMessage(messageContent);
         case SEARCH_TIMEOUT:
            return new SearchTimeoutMessage(messageContent);
         case SERIAL_NUMBER_SET_CHANNEL_ID:
            return new SerialNumberSetChannelIdMessage(messageContent);
         case SET_CHANNEL_TRANSMIT_POWER:
            return new SetChannelTransmitPowerMessage(messageContent);
         case CHANNEL_RF_FREQUENCY:
            return new ChannelRfFrequencyMessage(MessageUtils.numberFromByte(messageContent, ChannelRfFrequencyMessage.OFFSET_RF_FREQUENCY));
         default:
            return null;
      }
   }

   public static AntMessageFromHost createAntMessage(AntMessageParcel messageParcel)
   {
      return createAntMessage(MessageFromHostType.create(messageParcel.getMessageId()), messageParcel.getMessageContent());
   }
}
