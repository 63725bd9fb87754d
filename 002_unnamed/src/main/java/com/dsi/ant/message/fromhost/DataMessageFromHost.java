package com.dsi.ant.message.fromhost;

import com.dsi.ant.message.MessageUtils;

/**
 * Common class for all data message payload packets.
 * <ul>
 * {@link AcknowledgedDataMessageFromHost},    {@link BroadcastDataMessageFromHost},
 * {@link BurstTransferDataMessageFromHost}
 * </ul>
 */

public abstract class DataMessageFromHost extends AntMessageFromHost {
   /* Library constants */
   /** Size of the data payload. */
   public static final int LENGTH_STANDARD_PAYLOAD = 8;
   /** Offset of the start of data payload in the message. */
   public static final int OFFSET_PAYLOAD_START = 1;

   /**
    * Return a byte array which holds a data payload of standard size.
    * @param messageContent The message content array from which to read the data payload.
    * @return New byte array containing a standard data payload, extracted from the message content.
    */
   protected static byte[] getStandardPayload(byte[] messageContent) {
      byte[] payload = new byte[LENGTH_STANDARD_PAYLOAD];
      // Copies bytes 1 to 8 and skips byte 0; the array must hold at least 9 bytes or arraycopy
      // throws IndexOutOfBoundsException.
      System.arraycopy(messageContent, OFFSET_PAYLOAD_START, payload, 0, LENGTH_STANDARD_PAYLOAD);
      return payload;
   }

   /**
    * Internal Implementation of createDataMessageFromHost().
    * @param messageType The type of message to create.
    * @param messageContent The message content array from which to build the message.
    * @return The new data message, or null on failure.
    */
   protected static DataMessageFromHost createDataMessageFromHost(MessageFromHostType messageType, byte[] messageContent) {
      // Stays null for any type other than the three data types, so callers must handle a null
      // return.
      DataMessageFromHost message = null;

      switch(messageType)
      {
         case BROADCAST_DATA:
            message = new BroadcastDataMessageFromHost(getStandardPayload(messageContent));
            break;
         case ACKNOWLEDGED_DATA:
            message = new AcknowledgedDataMessageFromHost(getStandardPayload(messageContent));
            break;
         case BURST_TRANSFER_DATA:
            // For burst transfers, byte 0 carries the sequence/channel byte and is passed to the
            // constructor separately; the other two types drop byte 0.
            message = new BurstTransferDataMessageFromHost(MessageUtils.numberFromByte(messageContent, 0), getStandardPayload(messageContent));
            break;
         default:
            // This message should not have been attempted
            break;
      }

      return message;
   }

   /**
    * Return the payload data packet.
    * @return Data payload packet in raw bytes.
    */
   public abstract byte[] getPayload();

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder(toStringHeader());
      sb.append("\n  ");
      sb.append("Payload=").append(MessageUtils.getHexString(getPayload()));
      return sb.toString();
   }

}
