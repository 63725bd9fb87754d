/*
 * Names the reasons a channel command can fail, each tied to the int the service sends. create
 * maps that int back to its reason.
 */
package com.dsi.ant.channel;

/**
 * Why a channel command failed.
 */
public enum AntCommandFailureReason
{
   UNKNOWN(-1),
   CHANNEL_RESPONSE(1),
   TRANSFER_FAILED(2),
   CHANNEL_NOT_OPEN(3),
   BURST_IN_PROGRESS(4),
   INVALID_REQUEST(5),
   CANCELLED(6);

   private final int rawValue;

   private AntCommandFailureReason(int rawValue)
   {
      this.rawValue = rawValue;
   }

   public int getRawValue()
   {
      return rawValue;
   }

   public static AntCommandFailureReason create(int rawValue)
   {
      for (AntCommandFailureReason reason : values())
      {
         if (reason.rawValue == rawValue) return reason;
      }
      // Any unlisted value, such as 0 or 7, becomes UNKNOWN, the same as -1.
      return UNKNOWN;
   }
}
