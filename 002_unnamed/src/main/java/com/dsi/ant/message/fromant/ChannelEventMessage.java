/*
 * Decodes a channel event message received from ANT. The public constructor takes the content for
 * the CHANNEL_EVENT type out of a parcel and passes it to the protected constructor. That
 * constructor reads the single event-code byte and keeps both its raw number and its EventCode
 * form. Every later call only reads these two fields.
 */
package com.dsi.ant.message.fromant;

import com.dsi.ant.message.EventCode;
import com.dsi.ant.message.MessageUtils;
import com.dsi.ant.message.ipc.AntMessageParcel;

/**
 * Encapsulates a channel event message
 * 
 */
public class ChannelEventMessage extends AntMessageFromAnt
{
    public static final int SIZE_EVENT_CODE = 1;
    public static final int OFFSET_EVENT_CODE = 2;

    private static final MessageFromAntType messageType = MessageFromAntType.CHANNEL_EVENT;

    private final int rawEventCode;
    private final EventCode eventCode;

    public ChannelEventMessage(AntMessageParcel messageParcel)
    {
        this(extractCorrectMessageContent(messageType, messageParcel));
    }

    /** Protected constructor for subclasses to call */
    protected ChannelEventMessage(byte[] messageContent)
    {
        super(messageContent);
        // This reads from the content array held by the superclass, so it must come after the
        // super call. The event code is the byte at index 2 of that content.
        rawEventCode = MessageUtils.numberFromByte(mMessageContent, OFFSET_EVENT_CODE);
        eventCode = EventCode.create(rawEventCode);
    }

    /**
     * Gets the event code.
     * 
     * @return the event code.
     */
    public EventCode getEventCode()
    {
        return eventCode;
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
        sb.append("Event Code=").append(eventCode);

        sb.append(" (");
        // The raw value is printed in hex next to the decoded EventCode, so the output shows the
        // exact byte that was received.
        sb.append(MessageUtils.getHexString(rawEventCode));
        sb.append(")");
        return sb.toString();
    }

}
