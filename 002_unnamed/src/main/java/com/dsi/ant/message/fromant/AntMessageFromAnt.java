package com.dsi.ant.message.fromant;

import com.dsi.ant.message.AntMessage;
import com.dsi.ant.message.MessageUtils;
import com.dsi.ant.message.ipc.AntMessageParcel;

/**
 * Messages sent from any ANT device to the ANT Radio Service.
 */
public abstract class AntMessageFromAnt extends AntMessage 
{
   /**
    * Stores contents as a byte array
    */
   protected byte[] mMessageContent;
   
   @Override   
   public int getMessageId()
   {
      return getMessageType().getMessageId();
   }
   
   /**
    * Creates a messages from ANT from byte array.
    * 
    * @param contentData Message content stored in byte array
    */
   protected AntMessageFromAnt(byte [] contentData)
   {
      mMessageContent = contentData;
   }
   
   /**
    * Validates and extracts the content of a message parcel.
    * 
    * @param desiredType Message type to extract
    * @param messageParcel Parcel containing the message contents
    * 
    * @return The message content in a byte array
    */
   protected static byte[] extractCorrectMessageContent(MessageFromAntType desiredType, AntMessageParcel messageParcel)
   {
      // check data for correct type
      MessageFromAntType type = MessageFromAntType.create(messageParcel);      
      // Checks the parcel's own type against the caller's expected type, so a subclass cannot be
      // built from another message's content.
      if (desiredType != type)
      {
         throw new IllegalArgumentException("Message data is for incorrect type. "
               + "Desired=" + desiredType + ". Actual=" + type);
      }
      
      return messageParcel.getMessageContent();
   }
   
   /**
    * Gets the content of the ANT message in a byte array.
    */
   @Override
   public byte [] getMessageContent()
   {
      return mMessageContent;
   }
   
   /**
    * Generic constructor. Creates the appropriate ANT message from the byte 
    * array.
    * 
    * @param rawMessage Raw message from ANT in a byte array
    * 
    * @return An AntMessageFromAnt object 
    */
   public static AntMessageFromAnt createAntMessage(byte [] rawMessage)
   {
      // Raw layout is one length byte, one message ID byte, then the payload.
      AntMessageFromAnt antMessage = null;
      
      // extract the length of the payload
      int length = MessageUtils.numberFromByte(rawMessage, 0);
      
      // validate the actual message length matches the length reported in the message
      if (rawMessage.length - 2 != length)
      {
         // The byte count must equal the length byte plus 2; for example, a length byte of 9
         // requires an 11-byte array. Padded or truncated input is rejected here.
         throw new IllegalArgumentException(                
               String.format("Received message of length %d, expected %d. Contents: %s", 
               rawMessage.length, (length + 2), MessageUtils.getHexString(rawMessage)));
      }
      
      // extract the message ID
      int messageId = MessageUtils.numberFromByte(rawMessage, 1);
      
      // extract the message payload
      byte [] messageContent = new byte[length];      
      // The payload is copied into its own array, so later changes to rawMessage do not affect the
      // message.
      System.arraycopy(rawMessage, 2,
            messageContent, 0, length);
      
      // The type comes from both the ID and the payload, so one ID can map to more than one
      // message class.
      antMessage = createAntMessage(MessageFromAntType.create(messageId, messageContent), messageContent);     

      return antMessage;
   }

   /**
    * Generic constructor. Creates the appropriate ANT message from an ANT 
    * message parcel. 
    * 
    * @param antParcel Message parcel from ANT
    * 
    * @return An AntMessageFromAnt object 
    */
   public static AntMessageFromAnt createAntMessage(AntMessageParcel antParcel)
   {
      // A null parcel yields null instead of an exception.
      return antParcel == null ? null : 
         createAntMessage(MessageFromAntType.create(antParcel), antParcel.getMessageContent());
   }
   
   /**
    * Generic constructor. Creates the appropriate ANT message from an
    * ANT message type and byte array.
    * 
    * @param messageType ANT message type of the message
    * @param messageContent Message content stored in byte array
    * 
    * @return An AntMessageFromAnt object 
    */
   protected static AntMessageFromAnt createAntMessage(MessageFromAntType messageType, byte[] messageContent)
   {
      // Stays null for any type without a case below, so callers of every factory overload can
      // receive null for types that are recognised but not handled.
      AntMessageFromAnt antMessage = null;
      
      // Adding a type to MessageFromAntType needs a matching case here, or its messages come back
      // as null.
      switch(messageType)
      {
         case ANT_VERSION:
            antMessage = new AntVersionMessage(messageContent);
            break;
         case BROADCAST_DATA:
            antMessage = new BroadcastDataMessage(messageContent);
            break;
         case CAPABILITIES:
            antMessage = new CapabilitiesMessage(messageContent);
            break;
         case CHANNEL_EVENT:
            antMessage = new ChannelEventMessage(messageContent);
            break;
         case CHANNEL_ID: 
            antMessage = new ChannelIdMessage(messageContent);
            break;
         case CHANNEL_RESPONSE:
            antMessage = new ChannelResponseMessage(messageContent);
            break;
         case CHANNEL_STATUS:
            antMessage = new ChannelStatusMessage(messageContent);
            break;
         case SERIAL_NUMBER:
            antMessage = new SerialNumberMessage(messageContent);
            break;
         case ACKNOWLEDGED_DATA:
            antMessage = new AcknowledgedDataMessage(messageContent);
            break;
         case BURST_TRANSFER_DATA:
            antMessage = new BurstTransferDataMessage(messageContent);
            break;
         default:
      }
      
      return antMessage;
   }
   
   /**
    * Produces the type followed by the ID in parentheses, which toString places before the
    * content.
    */
   protected String toStringHeader()
   {
      StringBuilder builder = new StringBuilder();
      builder.append(getMessageType());
      builder.append("(");
      builder.append(getMessageIdString());
      builder.append(")");
      return builder.toString();
   }
   
   @Override
   public String toString()
   {
      StringBuilder builder = new StringBuilder();
      builder.append(toStringHeader());
      builder.append(getMessageContentString());
      
      return builder.toString();
   }
   
   /**
    * Gets the message type of this ANT message.
    * 
    * @return The ANT message type
    */
   public abstract MessageFromAntType getMessageType();
}
