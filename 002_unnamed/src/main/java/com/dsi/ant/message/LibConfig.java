/*
 * Immutable set of three switches choosing which extended data the radio appends: channel id, RSSI
 * and receive timestamp. It parcels as a three-element boolean array in that fixed order.
 */
package com.dsi.ant.message;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Which extended data the radio appends to received data messages.
 */
public final class LibConfig implements Parcelable
{
   private final boolean enableChannelIdOutput;
   private final boolean enableRssiOutput;
   private final boolean enableRxTimestampOutput;

   public LibConfig()
   {
      // The default turns all three outputs off.
      this(false, false, false);
   }

   public LibConfig(boolean enableChannelIdOutput, boolean enableRssiOutput, boolean enableRxTimestampOutput)
   {
      this.enableChannelIdOutput = enableChannelIdOutput;
      this.enableRssiOutput = enableRssiOutput;
      this.enableRxTimestampOutput = enableRxTimestampOutput;
   }

   public boolean getEnableChannelIdOutput()
   {
      return enableChannelIdOutput;
   }

   public boolean getEnableRssiOutput()
   {
      return enableRssiOutput;
   }

   public boolean getEnableRxTimestampOutput()
   {
      return enableRxTimestampOutput;
   }

   @Override
   public int describeContents()
   {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags)
   {
      // The array order of channel id, RSSI, then timestamp must match indexes 0, 1 and 2 in
      // createFromParcel.
      dest.writeBooleanArray(new boolean[] { enableChannelIdOutput, enableRssiOutput, enableRxTimestampOutput });
   }

   public static final Parcelable.Creator<LibConfig> CREATOR = new Parcelable.Creator<LibConfig>()
   {
      @Override
      public LibConfig createFromParcel(Parcel source)
      {
         // An array shorter than three elements throws ArrayIndexOutOfBoundsException, and a null
         // array throws NullPointerException.
         boolean[] flags = source.createBooleanArray();
         return new LibConfig(flags[0], flags[1], flags[2]);
      }

      @Override
      public LibConfig[] newArray(int size)
      {
         return new LibConfig[size];
      }
   };

   @Override
   public String toString()
   {
      return "LibConfig: ChannelId=" + enableChannelIdOutput + " Rssi=" + enableRssiOutput + " RxTimestamp=" + enableRxTimestampOutput;
   }
}
