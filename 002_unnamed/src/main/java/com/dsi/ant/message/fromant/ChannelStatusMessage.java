/*
 * Decodes a channel status message from ANT, in which one byte at offset 1 packs both the channel
 * type and the channel state. The constructor splits that byte with the mask and shift constants
 * through MessageUtils.numberFromBits. It then turns each part into a ChannelType and a
 * ChannelState. The getters and toString only return or print these two values.
 */
package com.dsi.ant.message.fromant;

import com.dsi.ant.message.ChannelState;
import com.dsi.ant.message.ChannelType;
import com.dsi.ant.message.MessageUtils;
import com.dsi.ant.message.ipc.AntMessageParcel;

/**
 * Encapsulates a channel status message.
 * 
 */
public class ChannelStatusMessage extends AntMessageFromAnt
{
    /**
     * The type sits in the upper four bits of the status byte and the state in the lowest two
     * bits; bits 2 and 3 are not read. For a status byte of 0x32, the type is (0x32 & 0xF0) >> 4 =
     * 3 and the state is 0x32 & 0x03 = 2.
     */
    public static final byte BITMASK_STATUS_CHANNEL_TYPE = (byte)0xF0;
    public static final byte BITMASK_STATUS_CHANNEL_STATE = (byte)0x03;
    public static final int BITSHIFT_STATUS_CHANNEL_TYPE = 4;
    public static final int BITSHIFT_STATUS_CHANNEL_STATE = 0;
    public static final int OFFSET_CHANNEL_STATUS = 1;

    private static final MessageFromAntType messageType = MessageFromAntType.CHANNEL_STATUS;

    private final ChannelType channelType;
    private final ChannelState channelState;

    public ChannelStatusMessage(AntMessageParcel messageParcel)
    {
        this(extractCorrectMessageContent(messageType, messageParcel));
    }

    /** Protected constructor for subclasses to call */
    protected ChannelStatusMessage(byte[] messageContent)
    {
        super(messageContent);

        // Both helpers read mMessageContent, so they can only run after the super call has set up
        // the content.
        channelType = ChannelType.create(readChannelTypeBits());
        channelState = ChannelState.create(readChannelStateBits());
    }

    private int readChannelTypeBits()
    {
        return MessageUtils.numberFromBits(mMessageContent, OFFSET_CHANNEL_STATUS, BITMASK_STATUS_CHANNEL_TYPE,
            BITSHIFT_STATUS_CHANNEL_TYPE);
    }

    private int readChannelStateBits()
    {
        return MessageUtils.numberFromBits(mMessageContent, OFFSET_CHANNEL_STATUS, BITMASK_STATUS_CHANNEL_STATE,
            BITSHIFT_STATUS_CHANNEL_STATE);
    }

    @Override
    public MessageFromAntType getMessageType()
    {
        return messageType;
    }

    /**
     * Gets the Channel Type.
     * 
     * @return The Channel Type contained in the message.
     */
    public ChannelType getChannelType()
    {
        return channelType;
    }

    /**
     * Gets the Channel State.
     * 
     * @return The Channel State contained in the message.
     */
    public ChannelState getChannelState()
    {
        return channelState;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder(toStringHeader());
        sb.append("\n  ");
        sb.append("Type=").append(channelType);
        sb.append("\n  ");
        sb.append("State=").append(channelState);
        return sb.toString();
    }

}
