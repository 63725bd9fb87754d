/*
 * Lists why the service could not hand out a channel, each with the int it is sent as. create
 * turns that int back into a reason.
 */
package com.dsi.ant.channel;

/**
 * Why the ANT radio service could not hand out a channel.
 */
public enum ChannelNotAvailableReason
{
   UNKNOWN(-1),
   ALL_CHANNELS_IN_USE(1),
   NO_ADAPTERS_EXIST(2),
   RADIO_DISABLED(3),
   SERVICE_INITIALIZING(4),
   NETWORK_NOT_AVAILABLE(5),
   NO_CHANNELS_MATCH_CRITERIA(6),
   ANT_DISABLED_AIRPLANE_MODE_ON(7);

   private final int rawValue;

   private ChannelNotAvailableReason(int rawValue)
   {
      this.rawValue = rawValue;
   }

   public int getRawValue()
   {
      return rawValue;
   }

   public static ChannelNotAvailableReason create(int rawValue)
   {
      for (ChannelNotAvailableReason reason : values())
      {
         if (reason.rawValue == rawValue) return reason;
      }
      // Unmatched values such as 0 or 8 fall back to UNKNOWN, which also matches -1.
      return UNKNOWN;
   }
}
