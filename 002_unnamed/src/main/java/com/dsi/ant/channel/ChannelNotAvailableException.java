/*
 * The exception the ANT radio service parcels back when no channel could be acquired. Only its
 * reason code crosses the process boundary, and the receiving side rebuilds the exception from
 * that code.
 */
package com.dsi.ant.channel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * No channel could be acquired; the service parcels it back under the key "error".
 */
public class ChannelNotAvailableException extends Exception implements Parcelable
{
   private static final long serialVersionUID = 1L;

   /**
    * Public and final, so callers can branch on the reason without parsing the message.
    */
   public final ChannelNotAvailableReason reasonCode;

   public ChannelNotAvailableException(ChannelNotAvailableReason reasonCode)
   {
      super("Channel not available: " + reasonCode);
      this.reasonCode = reasonCode;
   }

   @Override
   public int describeContents()
   {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags)
   {
      // Only the raw int is written, not the message or stack trace. The rebuilt exception gets
      // its message from the constructor again.
      dest.writeInt(reasonCode.getRawValue());
   }

   public static final Parcelable.Creator<ChannelNotAvailableException> CREATOR = new Parcelable.Creator<ChannelNotAvailableException>()
   {
      @Override
      public ChannelNotAvailableException createFromParcel(Parcel source)
      {
         // A raw value this enum lacks becomes UNKNOWN rather than failing the unparcel.
         return new ChannelNotAvailableException(ChannelNotAvailableReason.create(source.readInt()));
      }

      @Override
      public ChannelNotAvailableException[] newArray(int size)
      {
         return new ChannelNotAvailableException[size];
      }
   };
}
