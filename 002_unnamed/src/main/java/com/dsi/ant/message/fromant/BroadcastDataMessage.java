package com.dsi.ant.message.fromant;

import com.dsi.ant.message.ipc.AntMessageParcel;

/**
 * Broadcast data message from the ANT chip indicating data received while
 * channel is in a broadcast data state.
 */
public class BroadcastDataMessage extends DataMessage
{
   private static final MessageFromAntType messageType = MessageFromAntType.BROADCAST_DATA;
   
   /**
    * Implement a message parcel in a broadcast data message.
    * 
    * @param messageParcel Message parcel from ANT
    */
   public BroadcastDataMessage(AntMessageParcel messageParcel)
   {
      // Throws IllegalArgumentException when the parcel is not broadcast data, so only matching
      // content reaches the DataMessage constructor.
      this(extractCorrectMessageContent(messageType, messageParcel));
   }
   
   /**
    * Implement a byte array in a broadcast data message.
    * 
    * @param messageContent Byte array containing the raw contents
    */
   protected BroadcastDataMessage(byte [] messageContent)
   {
      super(messageContent);      
   }
   
   /**
    * Always reports BROADCAST_DATA, the same type required by the parcel constructor's check.
    */
   @Override
   public MessageFromAntType getMessageType()
   {
      return messageType;
   }

}
