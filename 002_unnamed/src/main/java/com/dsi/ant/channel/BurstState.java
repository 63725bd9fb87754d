/*
 * Immutable burst status: whether a burst is being processed and the largest burst size allowed.
 * It is carried across processes as a Parcelable and handed to adapter event handlers.
 */
package com.dsi.ant.channel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The state of a burst transfer on the radio (one burst runs at a time across all channels).
 */
public final class BurstState implements Parcelable
{
   private final boolean processing;
   private final int maxBurstSize;

   public BurstState(boolean processing, int maxBurstSize)
   {
      this.processing = processing;
      this.maxBurstSize = maxBurstSize;
   }

   public boolean isProcessing()
   {
      return processing;
   }

   public int getMaxBurstSize()
   {
      return maxBurstSize;
   }

   @Override
   public int describeContents()
   {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags)
   {
      dest.writeInt(processing ? 1 : 0);
      // The size is written after the processing flag, and createFromParcel reads the flag first,
      // so this order must stay fixed.
      dest.writeInt(maxBurstSize);
   }

   public static final Parcelable.Creator<BurstState> CREATOR = new Parcelable.Creator<BurstState>()
   {
      @Override
      public BurstState createFromParcel(Parcel source)
      {
         // A nonzero first int means processing; the second int is taken unchanged as the maximum
         // size.
         return new BurstState(source.readInt() != 0, source.readInt());
      }

      @Override
      public BurstState[] newArray(int size)
      {
         return new BurstState[size];
      }
   };
}
