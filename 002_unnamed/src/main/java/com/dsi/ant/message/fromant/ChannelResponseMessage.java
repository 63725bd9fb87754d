package com.dsi.ant.message.fromant;

import com.dsi.ant.message.MessageUtils;
import com.dsi.ant.message.ResponseCode;
import com.dsi.ant.message.ipc.AntMessageParcel;

/**
 * Encapsulates a message that reports a response received from ANT to a host command
 * 
 */
public class ChannelResponseMessage extends AntMessageFromAnt
{
    public static final int SIZE_INITIATING_MESSAGE_ID = 1;
    public static final int SIZE_RESPONSE_CODE = 1;

    /**
     * Offset 1 holds the ID of the host command being answered and offset 2 holds the result code;
     * each is one byte.
     */
    public static final int OFFSET_INITIATING_MESSAGE_ID = 1;
    public static final int OFFSET_RESPONSE_CODE = 2;

    private static final MessageFromAntType messageType = MessageFromAntType.CHANNEL_RESPONSE;

    private int initiatingMessageId;
    private ResponseCode responseCode;
    private int rawResponseCode;

    public ChannelResponseMessage(AntMessageParcel messageParcel)
    {
        this(extractCorrectMessageContent(messageType, messageParcel));
    }

    /** Protected constructor for subclasses to call */
    protected ChannelResponseMessage(byte[] messageContent)
    {
        super(messageContent);
        this.parseMessageContent(messageContent);
    }

    private void parseMessageContent(byte[] messageContent)
    {
        // This reassigns the content the superclass constructor already stored, so both refer to
        // the same array passed in.
        mMessageContent = messageContent;

        this.initiatingMessageId = MessageUtils.numberFromByte(mMessageContent, OFFSET_INITIATING_MESSAGE_ID);
        // The raw code is kept beside the mapped ResponseCode so callers and toString can still
        // see the exact byte value.
        this.rawResponseCode = MessageUtils.numberFromByte(mMessageContent, OFFSET_RESPONSE_CODE);
        this.responseCode = ResponseCode.create(this.rawResponseCode);
    }

    /**
     * Gets the initiating message id.
     * 
     * @return the initiating message id.
     */
    public int getInitiatingMessageId()
    {
        return initiatingMessageId;
    }

    /**
     * Gets the raw response code.
     * 
     * @return the raw response code.
     */
    public int getRawResponseCode()
    {
        return rawResponseCode;
    }

    /**
     * Gets the response code.
     * 
     * @return the response code.
     */
    public ResponseCode getResponseCode()
    {
        return responseCode;
    }

    @Override
    public MessageFromAntType getMessageType()
    {
        return messageType;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder(toStringHeader());
        // Unlike the other messages, no newline is appended after the header, so this text follows
        // it on the same line.
        sb.append("Response to=");
        sb.append(MessageUtils.getHexString(this.initiatingMessageId)).append(": ");
        sb.append("code=").append(responseCode);
        sb.append(" (").append(MessageUtils.getHexString(this.rawResponseCode)).append(")");
        return sb.toString();
    }

}
