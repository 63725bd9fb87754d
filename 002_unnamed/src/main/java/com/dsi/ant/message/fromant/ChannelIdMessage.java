package com.dsi.ant.message.fromant;

import com.dsi.ant.message.ChannelId;
import com.dsi.ant.message.ipc.AntMessageParcel;

/**
 * Message encapsulates a response to a channel ID request message
 * 
 */
public class ChannelIdMessage extends AntMessageFromAnt
{
    public static final int OFFSET_CHANNEL_ID = 1;

    private static final MessageFromAntType messageType = MessageFromAntType.CHANNEL_ID;

    private final ChannelId channelId;

    public ChannelIdMessage(AntMessageParcel messageParcel)
    {
        // The parcel is checked against CHANNEL_ID before the content reaches the byte-array
        // constructor.
        this(extractCorrectMessageContent(messageType, messageParcel));
    }

    /** Protected constructor for subclasses to call */
    protected ChannelIdMessage(byte[] messageContent)
    {
        super(messageContent);
        // ChannelId is parsed from the content starting at offset 1, after the leading byte that
        // this class does not read.
        channelId = new ChannelId(messageContent, OFFSET_CHANNEL_ID);
    }

    /**
     * Gets the channel ID.
     * 
     * @return the channel ID.
     */
    public ChannelId getChannelId()
    {
        return channelId;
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
        sb.append("\n  ").append(channelId.toString());
        return sb.toString();
    }
}
