/*
 * An immutable pair of flags: whether a background scan is configured and whether one is running.
 * It is passed between processes as a Parcelable and delivered to adapter event handlers.
 */
package com.dsi.ant.channel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The state of background scanning on the radio.
 */
public final class BackgroundScanState implements Parcelable
{
   private final boolean inProgress;
   private final boolean configured;

   public BackgroundScanState(boolean inProgress, boolean configured)
   {
      this.inProgress = inProgress;
      this.configured = configured;
   }

   public boolean isInProgress()
   {
      return inProgress;
   }

   public boolean isConfigured()
   {
      return configured;
   }

   @Override
   public int describeContents()
   {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags)
   {
      // Each flag travels as an int, 1 or 0, with inProgress first; createFromParcel relies on
      // this order.
      dest.writeInt(inProgress ? 1 : 0);
      dest.writeInt(configured ? 1 : 0);
   }

   public static final Parcelable.Creator<BackgroundScanState> CREATOR = new Parcelable.Creator<BackgroundScanState>()
   {
      @Override
      public BackgroundScanState createFromParcel(Parcel source)
      {
         // The first read is inProgress and the second is configured, matching the constructor's
         // parameter order. Any nonzero int counts as true.
         return new BackgroundScanState(source.readInt() != 0, source.readInt() != 0);
      }

      @Override
      public BackgroundScanState[] newArray(int size)
      {
         return new BackgroundScanState[size];
      }
   };
}
