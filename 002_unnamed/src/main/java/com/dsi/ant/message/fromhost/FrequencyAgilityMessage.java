package com.dsi.ant.message.fromhost;

import com.dsi.ant.message.MessageUtils;

/**
 * Frequency agility<br>
 * This message defines which frequencies are used during the FREQUENCY_AGILITY mode of
 * RF operation.<br>
 * <pre>
 * The RF frequency is calculated:
 *    RF_Frequency=2400+FrequencyX (MHz)</pre>
 * The first frequency must be valid or the message is invalid.
 * <ul>
 * <li>If the first frequency is invalid, the ANT_FREQUENCY_AGILITY_FAILED(0x03) is
 * generated, else the ANT_FREQUENCY_AGILITY_SUCCESSFUL (0x02) message is generated.
 * You can then enter the FREQUENCY_AGILITY mode.</li>
 * <li>If the first frequency is valid while another is invalid, the invalid frequency will be
 * ignored.  If all subsequent frequencies are invalid, they are ignored and the
 * equivalent frequency of the first frequency is used.</li>
 * </ul>
 * <i>Note: FrequencyX (0x00 to 0xFF) is valid if 0 < (int)FrequencyX < (int)RF_Frequency byte.</i>
 */
public final class FrequencyAgilityMessage extends AntMessageFromHost {
   /* Library constants */

   /** Data offset of Frequency 1. */
   public static final int OFFSET_FREQUENCY_ONE = 1;
   /** Data offset of Frequency 2. */
   public static final int OFFSET_FREQUENCY_TWO = 2;
   /** Data offset of Frequency 3. */
   public static final int OFFSET_FREQUENCY_THREE = 3;

   private static final MessageFromHostType messageType = MessageFromHostType.FREQUENCY_AGILITY;

   /** Chip RF frequency offset one specification. */
   private final int frequencyOne;
   /** Chip RF frequency offset two specification. */
   private final int frequencyTwo;
   /** Chip RF frequency offset three specification. */
   private final int frequencyThree;

   /**
    * Creates a new FrequencyAgilityMessage to set the allowed frequencies for frequency agile transmission.
    * @param frequencyOne RF frequency offset.
    * @param frequencyTwo RF frequency offset.
    * @param frequencyThree RF frequency offset.
    */
   public FrequencyAgilityMessage(int frequencyOne, int frequencyTwo, int frequencyThree) {
      // All three offsets go through the same per-frequency range check as
      // ChannelRfFrequencyMessage, so a bad value fails at construction.
      if(!ChannelRfFrequencyMessage.inRange(frequencyOne))
         throw new IllegalArgumentException("Frequency 1 out of range");
      if(!ChannelRfFrequencyMessage.inRange(frequencyTwo))
         throw new IllegalArgumentException("Frequency 2 out of range");
      if(!ChannelRfFrequencyMessage.inRange(frequencyThree))
         throw new IllegalArgumentException("Frequency 3 out of range");

      this.frequencyOne = frequencyOne;
      this.frequencyTwo = frequencyTwo;
      this.frequencyThree = frequencyThree;
   }

   /**
    * Internal constructor to parse a FrequencyAgilityMessage from raw bytes.<br>
    * Do not call this function, use AntMessageFromHost.createAntMessage() instead.
    * @param messageContent A byte array of raw message content bytes.
    *                       Size must be at least 4 bytes.
    */
   protected FrequencyAgilityMessage(byte[] messageContent) {
      // Parsed bytes go through the validating constructor, so content received with an
      // out-of-range frequency throws IllegalArgumentException.
      this( MessageUtils.numberFromByte(messageContent, OFFSET_FREQUENCY_ONE),
            MessageUtils.numberFromByte(messageContent, OFFSET_FREQUENCY_TWO),
            MessageUtils.numberFromByte(messageContent, OFFSET_FREQUENCY_THREE) );
   }

   /**
    * Get the real RF frequency.
    * @param frequencyOffset The offset of the desired frequency from ANT_MIN_FREQUENCY.
    * @return The real RF frequency.
    */
   public static int getRealRfFrequency(int frequencyOffset) {
      // Delegates so both messages share one formula; by the class doc, offset 66 gives 2466 MHz.
      return ChannelRfFrequencyMessage.getRealRfFrequency(frequencyOffset);
   }
   /**
    * @return The first frequency offset.
    */
   public int getFrequencyOne() {
      return frequencyOne;
   }

   /**
    * @return The second frequency offset.
    */
   public int getFrequencyTwo() {
      return frequencyTwo;
   }

   /**
    * @return The third frequency offset.
    */
   public int getFrequencyThree() {
      return frequencyThree;
   }

   @Override
   public byte[] getMessageContent(int channelNumber, int networkNumber) {
      byte[] rawMessage = new byte[4];

      // Byte 0 carries the channel number passed at send time, not a stored field; networkNumber
      // is unused.
      MessageUtils.placeInArray(channelNumber, rawMessage, 1, 0);
      MessageUtils.placeInArray(frequencyOne, rawMessage, OFFSET_FREQUENCY_ONE);
      MessageUtils.placeInArray(frequencyTwo, rawMessage, OFFSET_FREQUENCY_TWO);
      MessageUtils.placeInArray(frequencyThree, rawMessage, OFFSET_FREQUENCY_THREE);

      return rawMessage;
   }

   @Override
   public MessageFromHostType getMessageType() {
      return messageType;
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder(toStringHeader());
      sb.append("\n  ");
      sb.append("Frequency 1=");
      sb.append(getRealRfFrequency(frequencyOne)).append("MHz");
      sb.append(" (").append(frequencyOne).append(")");
      sb.append("\n  ");
      sb.append("Frequency 2=");
      sb.append(getRealRfFrequency(frequencyTwo)).append("MHz");
      sb.append(" (").append(frequencyTwo).append(")");
      sb.append("\n  ");
      sb.append("Frequency 3=");
      sb.append(getRealRfFrequency(frequencyThree)).append("MHz");
      sb.append(" (").append(frequencyThree).append(")");
      return sb.toString();
   }
}
