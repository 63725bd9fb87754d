/*
 * Mutable holder for the extended-assignment flags byte. Bits are tested and set with the BITMASK_
 * constants, getRawValue yields the combined value, and parceling writes the whole int.
 */
package com.dsi.ant.message;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The extended assignment flags of a channel (sent as one byte with the assign message).
 */
public final class ExtendedAssignment implements Parcelable
{
   public static final int BITMASK_BACKGROUND_SCANNING = 0x01;
   public static final int BITMASK_FREQUENCY_AGILITY = 0x04;
   public static final int BITMASK_FAST_CHANNEL_INITIATION = 0x10;
   public static final int BITMASK_ASYNC_TX = 0x20;

   /**
    * The no-argument constructor leaves this at 0, with every feature off. Enabling background
    * scanning and then frequency agility gives 0x01 | 0x04 = 0x05.
    */
   private int flags;

   public ExtendedAssignment()
   {
   }

   public ExtendedAssignment(int flags)
   {
      // The value is stored unmasked, so bits not named by a constant are kept and returned by
      // getRawValue.
      this.flags = flags;
   }

   public int getRawValue()
   {
      return flags;
   }

   public boolean isBackgroundScanningEnabled()
   {
      return (flags & BITMASK_BACKGROUND_SCANNING) != 0;
   }

   public void enableBackgroundScanning()
   {
      // The enable methods only OR bits in; this class offers no way to clear a bit once it is
      // set.
      flags |= BITMASK_BACKGROUND_SCANNING;
   }

   public boolean isFrequencyAgilityEnabled()
   {
      return (flags & BITMASK_FREQUENCY_AGILITY) != 0;
   }

   public void enableFrequencyAgility()
   {
      flags |= BITMASK_FREQUENCY_AGILITY;
   }

   @Override
   public int describeContents()
   {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int f)
   {
      // Written as a full int, which CREATOR reads back with readInt.
      dest.writeInt(flags);
   }

   public static final Parcelable.Creator<ExtendedAssignment> CREATOR = new Parcelable.Creator<ExtendedAssignment>()
   {
      @Override
      public ExtendedAssignment createFromParcel(Parcel source)
      {
         return new ExtendedAssignment(source.readInt());
      }

      @Override
      public ExtendedAssignment[] newArray(int size)
      {
         return new ExtendedAssignment[size];
      }
   };
}
