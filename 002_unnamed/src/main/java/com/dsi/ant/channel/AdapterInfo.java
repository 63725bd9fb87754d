/*
 * Holds the serial number, description and internal flag of one ANT adapter and carries them
 * across processes as a Parcelable. The fields are final and are set only by the constructor.
 */
package com.dsi.ant.channel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One ANT adapter (radio chip or USB stick) that the service offers channels from.
 */
public final class AdapterInfo implements Parcelable
{
   private final long serialNumber;
   private final String description;
   private final boolean isInternal;

   public AdapterInfo(long serialNumber, String description, boolean isInternal)
   {
      this.serialNumber = serialNumber;
      this.description = description;
      this.isInternal = isInternal;
   }

   public long getSerialNumber()
   {
      return serialNumber;
   }

   public String getDescription()
   {
      return description;
   }

   public boolean isInternal()
   {
      return isInternal;
   }

   @Override
   public int describeContents()
   {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags)
   {
      // The write order is serial number, description, then the flag as an int (1 or 0).
      // createFromParcel reads in that same order, so the two methods must change together.
      dest.writeLong(serialNumber);
      dest.writeString(description);
      dest.writeInt(isInternal ? 1 : 0);
   }

   public static final Parcelable.Creator<AdapterInfo> CREATOR = new Parcelable.Creator<AdapterInfo>()
   {
      @Override
      public AdapterInfo createFromParcel(Parcel source)
      {
         // Java evaluates the arguments left to right, which matches the write order. Any nonzero
         // int reads as internal.
         return new AdapterInfo(source.readLong(), source.readString(), source.readInt() != 0);
      }

      @Override
      public AdapterInfo[] newArray(int size)
      {
         return new AdapterInfo[size];
      }
   };
}
