package com.dsi.ant.message.fromant;

import com.dsi.ant.message.ipc.AntMessageParcel;

/**
 * This message is sent from the ANT chip in response to receiving an acknowledged
 * data message from a remote device.
 */
public class AcknowledgedDataMessage extends DataMessage
{

   private static final MessageFromAntType messageType = MessageFromAntType.ACKNOWLEDGED_DATA;
   
   /**
    * Implement a message parcel in an acknowledged data message.
    * 
    * @param messageParcel Message parcel from ANT
    */
   public AcknowledgedDataMessage(AntMessageParcel messageParcel)
   {
      // Throws IllegalArgumentException when the parcel does not hold an acknowledged data
      // message, before any parsing happens.
      this(extractCorrectMessageContent(messageType, messageParcel));
   }
   
   /**
    * Implement a byte array in an acknowledged data message.
    * 
    * @param messageContent Byte array containing the raw contents
    */
   protected AcknowledgedDataMessage(byte [] messageContent)
   {
      super(messageContent);
   }
   
   /**
    * Always reports ACKNOWLEDGED_DATA, which matches the type checked when building from a parcel.
    */
   @Override
   public MessageFromAntType getMessageType()
   {
      return messageType;
   }

}
