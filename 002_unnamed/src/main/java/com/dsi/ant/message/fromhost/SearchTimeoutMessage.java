package com.dsi.ant.message.fromhost;

import com.dsi.ant.message.HighPrioritySearchTimeout;
import com.dsi.ant.message.MessageUtils;

/**
 * Host message that sets the high priority search timeout. The value is kept in its raw one-byte
 * form.
 */
public final class SearchTimeoutMessage extends AntMessageFromHost
{
    private static final MessageFromHostType messageType = MessageFromHostType.SEARCH_TIMEOUT;
    
    // Sizes
    /** The size of the search timeout. */
    public static final int SIZE_SEARCH_TIMEOUT = 1;
    
    // Offsets
    /** The offset of the search timeout byte. */
    public static final int OFFSET_SEARCH_TIMEOUT = 1;
    
    private final int rawSearchTimeout;

    /**
     * Default constructor.
     * 
     * @param searchTimeout The search timeout as an enumerated type.
     */
    public SearchTimeoutMessage(HighPrioritySearchTimeout searchTimeout)
    {
        this.rawSearchTimeout = searchTimeout.getRawValue();
    }

    protected SearchTimeoutMessage(byte[] messageContent)
    {
        // Reads one byte at offset 1. Offset 0 holds the channel number, which this class does not
        // keep.
        this.rawSearchTimeout = (int)MessageUtils.numberFromBytes(messageContent, OFFSET_SEARCH_TIMEOUT, SIZE_SEARCH_TIMEOUT);
    }

    /**
     * Returns the raw search timeout value.
     * 
     * @return The search timeout as a raw value. To translate the raw value to milliseconds, multiply this value
     *          by 2500.
     */
    public int getRawSearchTimeout()
    {
        return rawSearchTimeout;
    }

    @Override
    public byte[] getMessageContent(int channelNumber, int networkNumber)
    {
        // The payload is two bytes: the channel at 0 and the raw timeout at 1.
        byte arrMessageContent[] = new byte[1 + SIZE_SEARCH_TIMEOUT];
        MessageUtils.placeInArray(channelNumber, arrMessageContent, 0);
        MessageUtils.placeInArray(rawSearchTimeout, arrMessageContent, 1, OFFSET_SEARCH_TIMEOUT);
        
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
        
        // The raw value is scaled back to milliseconds before lookup. For example, raw 4 gives
        // 10000 ms.
        sb.append("\n  ").append("Search Timeout=")
          .append(HighPrioritySearchTimeout.create(rawSearchTimeout * 2500));
        
        return sb.toString();
    }
}
