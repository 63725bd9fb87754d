package com.dsi.ant.message;

import com.dsi.ant.message.fromant.DataMessage;

/**
 * Extended data that the radio appends to a received data message: a flags byte after the
 * payload, then the channel id (flag 0x80), the RSSI measurement (flag 0x40) and the receive
 * timestamp (flag 0x20), in that order.
 */
public final class ExtendedData
{
   public static final int OFFSET_FLAGS = DataMessage.OFFSET_PAYLOAD_START + DataMessage.LENGTH_STANDARD_PAYLOAD;
   public static final int BITMASK_CHANNEL_ID = 0x80;
   public static final int BITMASK_RSSI = 0x40;
   public static final int BITMASK_RX_TIMESTAMP = 0x20;
   public static final int SIZE_RSSI = 3;

   private ChannelId channelId;
   private int rssiMeasurementType;
   private int rssi;
   private int rssiThreshold;
   private Timestamp timestamp;

   public ExtendedData(DataMessage message)
   {
      byte[] content = message.getMessageContent();
      int offset = OFFSET_FLAGS + 1;
      if (MessageUtils.isFlagSet(BITMASK_CHANNEL_ID, content, OFFSET_FLAGS))
      {
         channelId = new ChannelId(content, offset);
         offset += ChannelId.SIZE_CHANNEL_ID;
      }
      if (MessageUtils.isFlagSet(BITMASK_RSSI, content, OFFSET_FLAGS))
      {
         rssiMeasurementType = MessageUtils.numberFromByte(content, offset);
         rssi = content[offset + 1];
         rssiThreshold = content[offset + 2];
         offset += SIZE_RSSI;
      }
      if (MessageUtils.isFlagSet(BITMASK_RX_TIMESTAMP, content, OFFSET_FLAGS))
      {
         timestamp = new Timestamp(content, offset);
      }
   }

   /** True when the message carries a flags byte after its payload. */
   public static boolean hasExtendedData(DataMessage message)
   {
      return message.getMessageContent().length > OFFSET_FLAGS;
   }

   public boolean hasChannelId()
   {
      return channelId != null;
   }

   public ChannelId getChannelId()
   {
      return channelId;
   }

   public int getRssiMeasurementType()
   {
      return rssiMeasurementType;
   }

   /** The signal strength in dBm (signed). */
   public int getRssi()
   {
      return rssi;
   }

   public int getRssiThreshold()
   {
      return rssiThreshold;
   }

   public Timestamp getTimestamp()
   {
      return timestamp;
   }

   @Override
   public String toString()
   {
      StringBuilder sb = new StringBuilder("Extended Data:");
      if (channelId != null) sb.append(' ').append(channelId);
      if (rssiMeasurementType != 0) sb.append(" RSSI=").append(rssi).append("dBm");
      if (timestamp != null) sb.append(' ').append(timestamp);
      return sb.toString();
   }
}
