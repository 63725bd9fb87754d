/*
 * Carries an ANT message id and content across an Android Parcel: writeToParcel writes the id and
 * then the byte array, and CREATOR reads them back in that same order. The array is stored and
 * returned as given, with no copy made here.
 */
package com.dsi.ant.message.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import com.dsi.ant.message.AntMessage;

/**
 * An ANT message id and content as they cross the binder to and from the ANT radio service.
 */
public class AntMessageParcel implements Parcelable
{
   private final int messageId;
   private final byte[] messageContent;

   public AntMessageParcel(int messageId, byte[] messageContent)
   {
      this.messageId = messageId;
      this.messageContent = messageContent;
   }

   public AntMessageParcel(AntMessage message)
   {
      // For an AntMessageFromHost, the no-argument getMessageContent gives the form built for
      // channel 0 on network 0.
      this(message.getMessageId(), message.getMessageContent());
   }

   public int getMessageId()
   {
      return messageId;
   }

   public byte[] getMessageContent()
   {
      return messageContent;
   }

   @Override
   public int describeContents()
   {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags)
   {
      dest.writeInt(messageId);
      // Parcel.writeByteArray accepts a null array, and createByteArray then returns null on the
      // reading side.
      dest.writeByteArray(messageContent);
   }

   public static final Parcelable.Creator<AntMessageParcel> CREATOR = new Parcelable.Creator<AntMessageParcel>()
   {
      @Override
      public AntMessageParcel createFromParcel(Parcel source)
      {
         // Reads must follow the write order, the int first and then the array, or the id and
         // content would be read from the wrong bytes.
         return new AntMessageParcel(source.readInt(), source.createByteArray());
      }

      @Override
      public AntMessageParcel[] newArray(int size)
      {
         return new AntMessageParcel[size];
      }
   };
}
