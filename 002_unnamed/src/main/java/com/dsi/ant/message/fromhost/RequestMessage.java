package com.dsi.ant.message.fromhost;

import com.dsi.ant.message.MessageUtils;
import com.dsi.ant.message.fromant.MessageFromAntType;

/**
 * Host message that asks the ANT side to send a message of the given type on a channel. The
 * sub-message and NVM offsets are declared here but not used by this encoding.
 */
public final class RequestMessage extends AntMessageFromHost
{
    private static final MessageFromHostType messageType = MessageFromHostType.REQUEST_MESSAGE;
    
    // Sizes
    /** Size of the sub-message ID. */
    public static final int SIZE_SUB_MESSAGE_ID = 1;
    /** Size of the requested message ID. */
    public static final int SIZE_REQUESTED_MESSAGE_ID = 1;
    /** Size of the NVM address. */
    public static final int SIZE_NVM_ADDRESS = 1;
    /** Size of the NVM size. */
    public static final int SIZE_NVM_SIZE = 1;

    // Sub-message IDs
    /** Sub-message ID for <i>"Request Advanced Burst Capabilities"</i>. */
    public static final int SUB_MESSAGE_REQUEST_ADVANCED_BURST_CAPABILITES = 0x0;
    /** Sub-message ID for <i>"Request Advanced Burst Current Configuration"</i>. */
    public static final int SUB_MESSAGE_REQUEST_ADVANCED_BURST_CURRENT_CONFIGURATION = 0x01;

    // Offsets
    /** Offset for the sub-message ID. */
    public static final int OFFSET_SUB_MESSAGE_ID = 0;
    /** Offset for the requested message ID. */
    public static final int OFFSET_REQUESTED_MESSAGE_ID = 1;
    /** Offset for the NVM address. */
    public static final int OFFSET_NVM_ADDRESS = 2;
    /** Offset for the NVM size. */
    public static final int OFFSET_NVM_SIZE = 3;
    
    private final MessageFromAntType requestedMessageType;
    
    /**
     * Default constructor.
     * 
     * @param requestedMessageType The message to request.
     */
    public RequestMessage(MessageFromAntType requestedMessageType)
    {
        this.requestedMessageType = requestedMessageType;
    }
    
    protected RequestMessage(byte[] messageContent)
    {
        // Decoding reads only the requested message ID at offset 1. The sub-message, NVM address
        // and NVM size bytes are ignored.
        this(MessageFromAntType.create(MessageUtils.numberFromByte(messageContent, OFFSET_REQUESTED_MESSAGE_ID), null));
    }
    
    /**
     * Returns the requested message type.
     * 
     * @return The requested message type.
     */
    public MessageFromAntType getRequestedMessageType()
    {
        return requestedMessageType;
    }

    @Override
    public byte[] getMessageContent(int channelNumber, int networkNumber)
    {
        // The payload is two bytes: the channel number at 0 and the requested message ID at 1. For
        // channel 2 it is {2, id}.
        byte arrMessageContent[] = new byte[1 + SIZE_REQUESTED_MESSAGE_ID];
        MessageUtils.placeInArray(channelNumber, arrMessageContent, 1, 0);
        // A null requestedMessageType fails here, because the constructor accepts it without
        // checking.
        MessageUtils.placeInArray(requestedMessageType.getMessageId(), arrMessageContent, OFFSET_REQUESTED_MESSAGE_ID);
        
        return arrMessageContent;
    }

    @Override
    public MessageFromHostType getMessageType()
    {
        return messageType;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder(toStringHeader());
        sb.append("\n  ").append("Requested message=").append(requestedMessageType);
        
        return sb.toString();
    }
}
