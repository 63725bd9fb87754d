/*
 * Decodes the ANT serial number message. The constructor reads the first four bytes of the content
 * as one number and stores it as a long. getSerialNumber and toString return that value unchanged.
 */
package com.dsi.ant.message.fromant;

import com.dsi.ant.message.MessageUtils;
import com.dsi.ant.message.ipc.AntMessageParcel;

/**
 * This class encapsulates the ANT serial number message.
 * 
 */
public class SerialNumberMessage extends AntMessageFromAnt
{
    /**
     * The other messages here start their fields at index 1 or 2, but the serial number starts at
     * index 0 and spans four bytes.
     */
    public static final int OFFSET_SERIAL_NUMBER = 0;
    public static final int SIZE_SERIAL_NUMBER = 4;

    private static final MessageFromAntType messageType = MessageFromAntType.SERIAL_NUMBER;

    private final long serialNumber;

    public SerialNumberMessage(AntMessageParcel messageParcel)
    {
        this(extractCorrectMessageContent(messageType, messageParcel));
    }

    /** Protected constructor for subclasses to call */
    protected SerialNumberMessage(byte[] messageContent)
    {
        super(messageContent);
        serialNumber = MessageUtils.numberFromBytes(messageContent, OFFSET_SERIAL_NUMBER, SIZE_SERIAL_NUMBER);
    }

    public long getSerialNumber()
    {
        return serialNumber;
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
        sb.append("\n  ");
        sb.append("Serial number=").append(serialNumber);
        return sb.toString();
    }
}
