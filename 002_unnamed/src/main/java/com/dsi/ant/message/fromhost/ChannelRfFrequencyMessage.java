/*
 * Builds the two-byte message that sets a channel's frequency: the constructor accepts only
 * offsets that inRange allows, getMessageContent writes the channel number in byte 0 and the
 * offset in byte 1, and getRealRfFrequency turns an offset back into MHz for toString.
 */
package com.dsi.ant.message.fromhost;

import com.dsi.ant.message.MessageUtils;

/**
 * Sets a channel's RF frequency as an offset in MHz above 2400 MHz (0 to 124).
 */
public final class ChannelRfFrequencyMessage extends AntMessageFromHost
{
   public static final int BASE_FREQUENCY_MHZ = 2400;
   public static final int MIN_FREQUENCY_OFFSET = 0;
   public static final int MAX_FREQUENCY_OFFSET = 124;
   public static final int OFFSET_RF_FREQUENCY = 1;

   private static final MessageFromHostType messageType = MessageFromHostType.CHANNEL_RF_FREQUENCY;

   private final int frequencyOffset;

   public ChannelRfFrequencyMessage(int frequencyOffset)
   {
      // inRange is inclusive at both ends, so 124 is accepted (2524 MHz) while 125 or -1 throws
      // IllegalArgumentException.
      if (!inRange(frequencyOffset))
         throw new IllegalArgumentException("Frequency out of range");
      this.frequencyOffset = frequencyOffset;
   }

   public static boolean inRange(int frequencyOffset)
   {
      return MessageUtils.inRange(frequencyOffset, MIN_FREQUENCY_OFFSET, MAX_FREQUENCY_OFFSET);
   }

   /** The frequency in MHz that an offset stands for. */
   public static int getRealRfFrequency(int frequencyOffset)
   {
      // Adds the 2400 MHz base; for example an offset of 57 stands for 2457 MHz.
      return BASE_FREQUENCY_MHZ + frequencyOffset;
   }

   public int getFrequencyOffset()
   {
      return frequencyOffset;
   }

   @Override
   public byte[] getMessageContent(int channelNumber, int networkNumber)
   {
      // Byte 1 is OFFSET_RF_FREQUENCY, the same byte AntMessageFromHost.createAntMessage reads the
      // offset back from, so writing and reading stay in step.
      byte[] content = new byte[2];
      MessageUtils.placeInArray(channelNumber, content, 0);
      MessageUtils.placeInArray(frequencyOffset, content, OFFSET_RF_FREQUENCY);
      return content;
   }

   @Override
   public MessageFromHostType getMessageType()
   {
      return messageType;
   }

   @Override
   public String toString()
   {
      return toStringHeader() + "\n  Frequency=" + getRealRfFrequency(frequencyOffset) + "MHz";
   }
}
