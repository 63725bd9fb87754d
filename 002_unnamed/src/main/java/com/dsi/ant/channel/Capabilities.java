/*
 * A mutable set of five feature flags plus a maximum output power setting. A new instance has
 * every flag false and power 0, and the support setters switch features on. That lets one class
 * serve both as the answer from getCapabilities and as the required or desired criteria when
 * acquiring a channel. It crosses processes as a Parcelable laid out as a boolean array followed
 * by one int.
 */
package com.dsi.ant.channel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a channel's radio supports; also used to ask for a channel that has given features.
 */
public final class Capabilities implements Parcelable
{
   private boolean rxMessageTimestamp;
   private boolean rssi;
   private boolean eventBuffering;
   private boolean backgroundScanning;
   private boolean frequencyAgility;
   private int maxOutputPowerLevelSetting;

   /**
    * Leaves every flag false and the power setting 0; AntChannelCommunicatorAidl returns this
    * state when the service sends no capabilities.
    */
   public Capabilities()
   {
   }

   public boolean hasRxMessageTimestamp()
   {
      return rxMessageTimestamp;
   }

   public void supportRxMessageTimestamp(boolean support)
   {
      rxMessageTimestamp = support;
   }

   public boolean hasRssi()
   {
      return rssi;
   }

   public void supportRssi(boolean support)
   {
      rssi = support;
   }

   public boolean hasEventBuffering()
   {
      return eventBuffering;
   }

   public void supportEventBuffering(boolean support)
   {
      eventBuffering = support;
   }

   public boolean hasBackgroundScanning()
   {
      return backgroundScanning;
   }

   public void supportBackgroundScanning(boolean support)
   {
      backgroundScanning = support;
   }

   public boolean hasFrequencyAgility()
   {
      return frequencyAgility;
   }

   public void supportFrequencyAgility(boolean support)
   {
      frequencyAgility = support;
   }

   public int getMaxOutputPowerLevelSetting()
   {
      return maxOutputPowerLevelSetting;
   }

   public void setMaxOutputPowerLevelSetting(int maxOutputPowerLevelSetting)
   {
      this.maxOutputPowerLevelSetting = maxOutputPowerLevelSetting;
   }

   @Override
   public int describeContents()
   {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags)
   {
      // The array order fixes the indices that createFromParcel reads: timestamp 0, RSSI 1, event
      // buffering 2, background scanning 3, frequency agility 4. Adding a flag means changing both
      // places.
      dest.writeBooleanArray(new boolean[] { rxMessageTimestamp, rssi, eventBuffering, backgroundScanning, frequencyAgility });
      dest.writeInt(maxOutputPowerLevelSetting);
   }

   public static final Parcelable.Creator<Capabilities> CREATOR = new Parcelable.Creator<Capabilities>()
   {
      @Override
      public Capabilities createFromParcel(Parcel source)
      {
         // createBooleanArray reads the length-prefixed array that writeBooleanArray wrote. The
         // fields are then assigned directly rather than through the setters.
         boolean[] flags = source.createBooleanArray();
         Capabilities capabilities = new Capabilities();
         capabilities.rxMessageTimestamp = flags[0];
         capabilities.rssi = flags[1];
         capabilities.eventBuffering = flags[2];
         capabilities.backgroundScanning = flags[3];
         capabilities.frequencyAgility = flags[4];
         // The power setting follows the array in the parcel, so it must be read after the array.
         capabilities.maxOutputPowerLevelSetting = source.readInt();
         return capabilities;
      }

      @Override
      public Capabilities[] newArray(int size)
      {
         return new Capabilities[size];
      }
   };

   @Override
   public String toString()
   {
      // Lists every field by name, in the same order as the parcel layout.
      return "Capabilities: RxTimestamp=" + rxMessageTimestamp + " Rssi=" + rssi + " EventBuffering=" + eventBuffering
            + " BackgroundScanning=" + backgroundScanning + " FrequencyAgility=" + frequencyAgility
            + " MaxOutputPower=" + maxOutputPowerLevelSetting;
   }
}
