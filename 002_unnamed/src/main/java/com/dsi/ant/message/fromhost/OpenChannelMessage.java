/*
 * Builds the payload for the host message that opens a channel, which is a single byte taken from
 * the channel number. Instances hold no state of their own, and toString prints only the shared
 * header.
 */
package com.dsi.ant.message.fromhost;

import com.dsi.ant.message.MessageUtils;

public final class OpenChannelMessage extends AntMessageFromHost
{
    private static final MessageFromHostType messageType = MessageFromHostType.OPEN_CHANNEL;

    /**
     * Default constructor.
     */
    public OpenChannelMessage()
    {
    }

    /**
     * Decoding keeps nothing from the bytes, because the channel number is supplied again whenever
     * content is built.
     */
    @SuppressWarnings("unused")//messageContent is not required
    protected OpenChannelMessage(byte[] messageContent)
    {
    }

    @Override
    public byte[] getMessageContent(int channelNumber, int networkNumber)
    {
        // One byte is enough: index 0 takes the channel number, and networkNumber is not used.
        byte arrMessageContent[] = new byte[1];
        MessageUtils.placeInArray(channelNumber, arrMessageContent, 0);
        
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
        
        return sb.toString();
    }
}
