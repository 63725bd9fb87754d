/*
 * The immutable outcome of one channel command: a success flag, a failure reason, an optional ANT
 * message and a detail text. The service puts it in a command's return bundle, AntChannel reads it
 * through readFrom, and a missing entry counts as success.
 */
package com.dsi.ant.channel.ipc;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dsi.ant.channel.AntCommandFailureReason;
import com.dsi.ant.message.ipc.AntMessageParcel;

/**
 * The outcome of a channel command, returned by the ANT radio service in the command's return
 * bundle under {@link #KEY_BUNDLE_RESULT}.
 */
public final class ServiceResult implements Parcelable
{
   public static final String KEY_BUNDLE_RESULT = "com.dsi.ant.serviceresult";

   /**
    * The shared result for a bundle with no entry. Its reason is UNKNOWN because a success carries
    * no failure reason.
    */
   public static final ServiceResult SUCCESS = new ServiceResult(true, AntCommandFailureReason.UNKNOWN, null, "Success");

   private final boolean success;
   private final AntCommandFailureReason failureReason;
   private final AntMessageParcel antMessage;
   private final String detailMessage;

   public ServiceResult(boolean success, AntCommandFailureReason failureReason, AntMessageParcel antMessage, String detailMessage)
   {
      this.success = success;
      this.failureReason = failureReason;
      this.antMessage = antMessage;
      this.detailMessage = detailMessage;
   }

   public boolean isSuccess()
   {
      return success;
   }

   public AntCommandFailureReason getFailureReason()
   {
      return failureReason;
   }

   public AntMessageParcel getAntMessage()
   {
      return antMessage;
   }

   public String getDetailMessage()
   {
      return detailMessage;
   }

   /** The result in a return bundle; a bundle without one is a success. */
   public static ServiceResult readFrom(Bundle returnData)
   {
      // The bundle needs this library's class loader to unparcel a ServiceResult; without it
      // getParcelable may not find the class.
      returnData.setClassLoader(ServiceResult.class.getClassLoader());
      ServiceResult result = returnData.getParcelable(KEY_BUNDLE_RESULT);
      // This fallback lets a command whose return bundle holds no result pass AntChannel's check.
      return result != null ? result : SUCCESS;
   }

   @Override
   public int describeContents()
   {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags)
   {
      // The field order is success as an int, the reason as its raw int, the message parcelable
      // (possibly null), then the detail text. createFromParcel reads them in the same order.
      dest.writeInt(success ? 1 : 0);
      dest.writeInt(failureReason.getRawValue());
      dest.writeParcelable(antMessage, flags);
      dest.writeString(detailMessage);
   }

   public static final Parcelable.Creator<ServiceResult> CREATOR = new Parcelable.Creator<ServiceResult>()
   {
      @Override
      public ServiceResult createFromParcel(Parcel source)
      {
         boolean success = source.readInt() != 0;
         // An unknown raw reason becomes UNKNOWN.
         AntCommandFailureReason reason = AntCommandFailureReason.create(source.readInt());
         // The message class's loader is passed so the message can be unparceled; a null that was
         // written reads back as null.
         AntMessageParcel message = source.readParcelable(AntMessageParcel.class.getClassLoader());
         return new ServiceResult(success, reason, message, source.readString());
      }

      @Override
      public ServiceResult[] newArray(int size)
      {
         return new ServiceResult[size];
      }
   };
}
