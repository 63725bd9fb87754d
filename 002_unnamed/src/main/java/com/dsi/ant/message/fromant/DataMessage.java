package com.dsi.ant.message.fromant;

import com.dsi.ant.message.ExtendedData;
import com.dsi.ant.message.MessageUtils;

/**
 * This class encapsulates a data message received from ANT.
 * 
 */
public abstract class DataMessage extends AntMessageFromAnt
{
    /**
     * The standard payload is always 8 bytes, starting at offset 1 of the content, so the content
     * must hold at least 9 bytes.
     */
    public static final int LENGTH_STANDARD_PAYLOAD = 8;
    public static final int OFFSET_PAYLOAD_START = 1;

    private byte[] payload = null;

    /**
     * This static helper returns a new copy on each call and does not touch the cache in
     * getPayload.
     */
    protected static byte[] getStandardPayload(byte[] messageContent)
    {
        byte[] payloadBytes = new byte[LENGTH_STANDARD_PAYLOAD];
        System.arraycopy(messageContent, OFFSET_PAYLOAD_START, /* dest */payloadBytes, /* destPosition */0,
            LENGTH_STANDARD_PAYLOAD);
        return payloadBytes;
    }

    /** Protected constructor for subclasses to call */
    protected DataMessage(byte[] messageContent)
    {
        super(messageContent);
    }

    /**
     * Gets the 8 bytes of the payload.
     * 
     * @return the 8 bytes of the payload.
     */
    public byte[] getPayload()
    {
        // The payload is copied once on first use, and every later call returns that same array,
        // so a caller that changes it changes what later calls see.
        if (payload == null)
        {
            payload = new byte[LENGTH_STANDARD_PAYLOAD];
            System.arraycopy(mMessageContent, OFFSET_PAYLOAD_START, /* dest */payload, /* destPosition */
                0, LENGTH_STANDARD_PAYLOAD);
        }
        return payload;
    }

    /**
     * Determines whether the payload contains extended data or not.
     * 
     * @return true if the payload contains extended data, otherwise false.
     */
    public boolean hasExtendedData()
    {
        return ExtendedData.hasExtendedData(this);
    }

    /**
     * gets any extended data associated with this payload.
     * 
     * @return the extended data.
     */
    public ExtendedData getExtendedData()
    {
        return new ExtendedData(this);
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder(toStringHeader());
        sb.append("\n  ");
        sb.append("Payload=").append(MessageUtils.getHexString(this.getPayload()));
        // The extended data is appended only when present, and getExtendedData builds a new
        // ExtendedData object on each call.
        if (hasExtendedData())
        {
            sb.append("\n  ");
            sb.append(this.getExtendedData().toString());
        }

        return sb.toString();
    }

}
