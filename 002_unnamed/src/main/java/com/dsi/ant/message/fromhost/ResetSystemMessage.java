/*
 * Represents the host message for a system reset, which takes no parameters. Both constructors
 * store nothing, and the content is always one zero byte.
 */
package com.dsi.ant.message.fromhost;

public final class ResetSystemMessage extends AntMessageFromHost
{
    private static final MessageFromHostType messageType = MessageFromHostType.RESET_SYSTEM;

    /**
     * Default constructor.
     */
    public ResetSystemMessage()
    {
    }

    @SuppressWarnings("unused")//messageContent is not required
    protected ResetSystemMessage(byte[] messageContent)
    {
    }

    @Override
    public byte[] getMessageContent(int channelNumber, int networkNumber)
    {
        // A new array is built on each call, so a caller that changes the returned bytes does not
        // affect later results.
        byte arrMessageContent[] = {0};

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
