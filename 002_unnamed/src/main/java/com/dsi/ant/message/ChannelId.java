/*
 * Immutable ANT channel id, built either from range-checked numbers or from four bytes at an
 * offset within a message. getMessageContent turns it back into those four bytes. The pairing bit
 * shares the device-type byte: parsing splits it out into pair, and encoding ORs it back in.
 * Parceling writes the same four-byte encoding, so a trip through a Parcel keeps all four fields.
 */
package com.dsi.ant.message;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A channel id: device number (uint16), device type (7 bits, with the pairing bit 0x80 above it)
 * and transmission type.
 */
public final class ChannelId implements Parcelable
{
   public static final int SIZE_CHANNEL_ID = 4;
   public static final int OFFSET_DEVICE_NUMBER = 0;
   public static final int OFFSET_DEVICE_TYPE = 2;
   public static final int OFFSET_TRANSMISSION_TYPE = 3;
   public static final int BITMASK_PAIR = 0x80;
   public static final int BITMASK_DEVICE_TYPE = 0x7F;

   private final int deviceNumber;
   private final int deviceType;
   private final int transmissionType;
   private final boolean pair;

   public ChannelId(int deviceNumber, int deviceType, int transmissionType)
   {
      this(deviceNumber, deviceType, transmissionType, false);
   }

   public ChannelId(int deviceNumber, int deviceType, int transmissionType, boolean pair)
   {
      // Allowed ranges are device number 0..65535, device type 0..127 with the pairing bit
      // excluded, and transmission type 0..255. A value outside them throws before any field is
      // set.
      if (!MessageUtils.inRange(deviceNumber, 0, 0xFFFF)) throw new IllegalArgumentException("Device number out of range");
      if (!MessageUtils.inRange(deviceType, 0, BITMASK_DEVICE_TYPE)) throw new IllegalArgumentException("Device type out of range");
      if (!MessageUtils.inRange(transmissionType, 0, 0xFF)) throw new IllegalArgumentException("Transmission type out of range");
      this.deviceNumber = deviceNumber;
      this.deviceType = deviceType;
      this.transmissionType = transmissionType;
      this.pair = pair;
   }

   public ChannelId(byte[] messageContent, int startOffset)
   {
      // The caller must supply at least four bytes from startOffset. The device type and the
      // pairing bit both come from the byte at offset 2: 0x85 there gives device type 5 with pair
      // set.
      this((int) MessageUtils.numberFromBytes(messageContent, startOffset + OFFSET_DEVICE_NUMBER, 2),
            MessageUtils.numberFromBits(messageContent, startOffset + OFFSET_DEVICE_TYPE, BITMASK_DEVICE_TYPE, 0),
            MessageUtils.numberFromByte(messageContent, startOffset + OFFSET_TRANSMISSION_TYPE),
            MessageUtils.isFlagSet(BITMASK_PAIR, messageContent, startOffset + OFFSET_DEVICE_TYPE));
   }

   public int getDeviceNumber()
   {
      return deviceNumber;
   }

   public int getDeviceType()
   {
      return deviceType;
   }

   public int getTransmissionType()
   {
      return transmissionType;
   }

   public boolean getPairingBit()
   {
      return pair;
   }

   /** The four bytes of the channel id as the radio sends them. */
   public byte[] getMessageContent()
   {
      byte[] content = new byte[SIZE_CHANNEL_ID];
      MessageUtils.placeInArray(deviceNumber, content, 2, OFFSET_DEVICE_NUMBER);
      // The pairing bit is folded back into the type byte: type 5 with pair set encodes as 0x85.
      MessageUtils.placeInArray(deviceType | (pair ? BITMASK_PAIR : 0), content, OFFSET_DEVICE_TYPE);
      MessageUtils.placeInArray(transmissionType, content, OFFSET_TRANSMISSION_TYPE);
      return content;
   }

   @Override
   public boolean equals(Object obj)
   {
      // A null argument fails the instanceof test, so it returns false.
      if (!(obj instanceof ChannelId)) return false;
      ChannelId other = (ChannelId) obj;
      return deviceNumber == other.deviceNumber && deviceType == other.deviceType
            && transmissionType == other.transmissionType && pair == other.pair;
   }

   @Override
   public int hashCode()
   {
      // The final times-two-plus-one step keeps ids that differ only in their pairing bit from
      // hashing alike.
      return ((deviceNumber * 31 + deviceType) * 31 + transmissionType) * 2 + (pair ? 1 : 0);
   }

   @Override
   public int describeContents()
   {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags)
   {
      // A single byte array is written, and CREATOR reads it back with createByteArray and parses
      // it from offset 0.
      dest.writeByteArray(getMessageContent());
   }

   public static final Parcelable.Creator<ChannelId> CREATOR = new Parcelable.Creator<ChannelId>()
   {
      @Override
      public ChannelId createFromParcel(Parcel source)
      {
         return new ChannelId(source.createByteArray(), 0);
      }

      @Override
      public ChannelId[] newArray(int size)
      {
         return new ChannelId[size];
      }
   };

   @Override
   public String toString()
   {
      return "Channel ID: Device number=" + deviceNumber + ", Device type=" + deviceType
            + ", Transmission type=" + transmissionType + ", Pair=" + pair;
   }
}
