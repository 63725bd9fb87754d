package com.dsi.ant.message.fromhost;

import com.dsi.ant.message.LowPrioritySearchTimeout;
import com.dsi.ant.message.MessageUtils;

/**
 * Low priority search timeout<br>
 * If the timeout is reached during the search, a RX_SEARCH_TIMEOUT event is sent to the
 * host if not continuously scanning.
 * <ul><li>If a timeout is not set (255 seconds) the ANT will continuously search.</li>
 * <li>If a timeout is set to 0, the search is disabled and the ANT continuously waits for a broadcast
 * if in the receive mode.</li>
 * <li>If a timeout is set to a value other than 0 or 255, the timeout is implemented in
 * 2.5s intervals.</li>
 * <li><i>Note: Regardless of the timeout, low priority search cannot override normal channel
 * operation.  If the low priority search is running and you transition to normal priority channel
 * operation, the low priority search stops.</i></li>
 * </ul>
 */
public final class LowPrioritySearchTimeoutMessage extends AntMessageFromHost {

   /** Raw byte data offset of Search Timeout. */
   public static final int OFFSET_SEARCH_TIMEOUT = 1;
   /** Raw byte data size of Search Timeout. */
   public static final int SIZE_SEARCH_TIMEOUT = 1;

   private static final MessageFromHostType messageType = MessageFromHostType.LOW_PRIORITY_SEARCH_TIMEOUT;

   /**
    * Raw Search Timeout.
    * <ul><li>0 (0x00) = No timeouts will occur.</li>
    * <li>255 (0xFF) = Timeout is 2.5 seconds * 0x00FF; Will search forever</li></ul>
    */
   private final int rawSearchTimeout;

   /**
    * Custom low priority search timeout.
    * @param searchTimeout Custom Search Timeout.
    */
   public LowPrioritySearchTimeoutMessage(LowPrioritySearchTimeout searchTimeout) {
      // The value is taken as given, with no range check here; a null searchTimeout throws
      // NullPointerException.
      this.rawSearchTimeout = searchTimeout.getRawValue();
   }

   /**
    * Internal constructor to parse a LowPrioritySearchTimeoutMessage from raw bytes.<br>
    * Do not call this function, use AntMessageFromHost.createAntMessage() instead.
    * @param messageContent A byte array of raw message content bytes.
    *                       Size must be at least 2 bytes.
    */
   protected LowPrioritySearchTimeoutMessage(byte[] messageContent) {
      // Only one byte is read, so the stored value is always between 0 and 255.
      this.rawSearchTimeout = (int) MessageUtils.numberFromBytes(messageContent, OFFSET_SEARCH_TIMEOUT, SIZE_SEARCH_TIMEOUT);
   }

   /**
    * @return The raw search timeout in units of 2.5 seconds.
    */
   public int getRawSearchTimeout() {
      return rawSearchTimeout;
   }

   @Override
   public byte[] getMessageContent(int channelNumber, int networkNumber) {
      byte[] rawMessage = new byte[2];

      MessageUtils.placeInArray(channelNumber, rawMessage, 0);
      // Only the low byte is written, matching the one-byte field.
      MessageUtils.placeInArray(rawSearchTimeout, rawMessage, SIZE_SEARCH_TIMEOUT, OFFSET_SEARCH_TIMEOUT);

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
      // Raw value is in 2.5 s units; convert to milliseconds
      sb.append("Search Timeout=").append( LowPrioritySearchTimeout.create(rawSearchTimeout*2500) );
      return sb.toString();
   }
}
