/*
 * Maps the ids of messages the host sends to named constants: getMessageId gives the id
 * AntMessageFromHost reports for a message, and create turns an id from a parcel back into a
 * constant, returning OTHER for ids not listed.
 */
package com.dsi.ant.message.fromhost;

/**
 * The types of message the host sends to the radio, by message id.
 */
public enum MessageFromHostType
{
   UNASSIGN_CHANNEL(0x41),
   ASSIGN_CHANNEL(0x42),
   CHANNEL_PERIOD(0x43),
   SEARCH_TIMEOUT(0x44),
   CHANNEL_RF_FREQUENCY(0x45),
   SET_NETWORK_KEY(0x46),
   RESET_SYSTEM(0x4A),
   OPEN_CHANNEL(0x4B),
   CLOSE_CHANNEL(0x4C),
   REQUEST_MESSAGE(0x4D),
   BROADCAST_DATA(0x4E),
   ACKNOWLEDGED_DATA(0x4F),
   BURST_TRANSFER_DATA(0x50),
   CHANNEL_ID(0x51),
   CW_INIT(0x53),
   OPEN_RX_SCAN_MODE(0x5B),
   SET_CHANNEL_TRANSMIT_POWER(0x60),
   LOW_PRIORITY_SEARCH_TIMEOUT(0x63),
   SERIAL_NUMBER_SET_CHANNEL_ID(0x65),
   CRYSTAL_ENABLE(0x6D),
   LIB_CONFIG(0x6E),
   FREQUENCY_AGILITY(0x70),
   CONFIGURE_EVENT_BUFFER(0x74),
   SET_128BIT_NETWORK_KEY(0x76),
   /**
    * OTHER's id of 0xFFFF is above any one-byte message id, so it stands only for ids that match
    * nothing else.
    */
   OTHER(0xFFFF);

   private final int messageId;

   private MessageFromHostType(int messageId)
   {
      this.messageId = messageId;
   }

   public int getMessageId()
   {
      return messageId;
   }

   public static MessageFromHostType create(int messageId)
   {
      // Each listed id appears once, so the first match found in this declaration-order scan is
      // the only match.
      for (MessageFromHostType type : values())
      {
         if (type.messageId == messageId) return type;
      }
      return OTHER;
   }
}
