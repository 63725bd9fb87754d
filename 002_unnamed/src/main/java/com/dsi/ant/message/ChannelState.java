package com.dsi.ant.message;

/**
 * The state of a channel, as in the channel status.
 */
public enum ChannelState
{
   UNASSIGNED(0x00),
   ASSIGNED(0x01),
   SEARCHING(0x02),
   TRACKING(0x03),
   UNKNOWN(0xFFFF),
   ;

   private final int rawValue;

   private ChannelState(int rawValue)
   {
      this.rawValue = rawValue;
   }

   public int getRawValue()
   {
      return rawValue;
   }

   /** The constant with this raw value, or UNKNOWN. */
   public static ChannelState create(int rawValue)
   {
      for (ChannelState value : values())
      {
         if (value.rawValue == rawValue) return value;
      }
      return UNKNOWN;
   }
}
