/*
 * Represents the host message that opens receive scan mode. It holds no state, so both
 * constructors store nothing and the content is one zero byte for any channel and network number.
 */
package com.dsi.ant.message.fromhost;

public final class OpenRxScanModeMessage extends AntMessageFromHost
{
    private static final MessageFromHostType messageType = MessageFromHostType.OPEN_RX_SCAN_MODE;
    
    /**
     * Default constructor.
     */
    public OpenRxScanModeMessage()
    {
    }

    @SuppressWarnings("unused")//messageContent is not required
    protected OpenRxScanModeMessage(byte[] messageContent)
    {
    }

    @Override
    public byte[] getMessageContent(int channelNumber, int networkNumbe)
    {
        // The zero byte does not depend on the channel number, so every channel yields the same
        // payload.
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
