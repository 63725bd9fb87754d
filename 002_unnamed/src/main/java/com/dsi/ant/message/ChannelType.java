package com.dsi.ant.message;

/**
 * The direction and sharing of a channel, as in the channel status.
 */
public enum ChannelType
{
   BIDIRECTIONAL_SLAVE(0x00),
   BIDIRECTIONAL_MASTER(0x01),
   SHARED_BIDIRECTIONAL_SLAVE(0x02),
   SHARED_BIDIRECTIONAL_MASTER(0x03),
   SLAVE_RECEIVE_ONLY(0x04),
   MASTER_TRANSMIT_ONLY(0x05),
   UNKNOWN(0xFFFF),
   ;

   private final int rawValue;

   private ChannelType(int rawValue)
   {
      this.rawValue = rawValue;
   }

   public int getRawValue()
   {
      return rawValue;
   }

   /** The constant with this raw value, or UNKNOWN. */
   public static ChannelType create(int rawValue)
   {
      for (ChannelType value : values())
      {
         if (value.rawValue == rawValue) return value;
      }
      return UNKNOWN;
   }
}
