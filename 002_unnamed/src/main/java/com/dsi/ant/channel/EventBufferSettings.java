/*
 * An immutable event buffer time in milliseconds, validated on construction and passed to the
 * service as a Parcelable. AntChannel uses the no-argument form to reset a channel to no
 * buffering.
 */
package com.dsi.ant.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.dsi.ant.message.fromhost.ConfigureEventBufferMessage;

/**
 * How long the radio may hold a channel's events before passing them on (0 = no buffering).
 */
public final class EventBufferSettings implements Parcelable
{
   public static final int DEFAULT_BUFFER_TIME_MILLISECONDS = 0;

   private final int eventBufferTime;

   public EventBufferSettings()
   {
      // Delegating to the checking constructor means the default goes through the same range
      // check.
      this(DEFAULT_BUFFER_TIME_MILLISECONDS);
   }

   public EventBufferSettings(int eventBufferTimeMilliseconds)
   {
      // The allowed range runs from 0 up to MAX_BUFFER_TIME times TIME_INCREMENTS, both ends
      // included. A negative time, or one above that product, throws IllegalArgumentException.
      if (eventBufferTimeMilliseconds < 0
            || eventBufferTimeMilliseconds > ConfigureEventBufferMessage.MAX_BUFFER_TIME * ConfigureEventBufferMessage.TIME_INCREMENTS)
         throw new IllegalArgumentException("Event buffer time out of range");
      this.eventBufferTime = eventBufferTimeMilliseconds;
   }

   public int getEventBufferTime()
   {
      return eventBufferTime;
   }

   @Override
   public int describeContents()
   {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags)
   {
      dest.writeInt(eventBufferTime);
   }

   public static final Parcelable.Creator<EventBufferSettings> CREATOR = new Parcelable.Creator<EventBufferSettings>()
   {
      @Override
      public EventBufferSettings createFromParcel(Parcel source)
      {
         // This goes through the validating constructor, so an out-of-range int in the parcel
         // throws IllegalArgumentException while unparceling.
         return new EventBufferSettings(source.readInt());
      }

      @Override
      public EventBufferSettings[] newArray(int size)
      {
         return new EventBufferSettings[size];
      }
   };
}
