package com.dsi.ant.message.fromhost;

import com.dsi.ant.channel.Capabilities;
import com.dsi.ant.message.MessageUtils;

/**
 * Host message that sets a channel's transmit power level. The level is checked only when the
 * message is built from a value, not when it is decoded.
 */
public final class SetChannelTransmitPowerMessage extends AntMessageFromHost
{
    private static final MessageFromHostType messageType = MessageFromHostType.SET_CHANNEL_TRANSMIT_POWER;
    
    /**
     * Minimum transmit power level setting.
     */
    public static final int MIN_TRANSMIT_POWER_LEVEL = 0;
    
    /**
     * Offset for the transmit power setting.
     */
    public static final int OFFSET_TX_POWER = 1;
    
    /**
     * Size for the transmit power setting.
     */
    public static final int SIZE_TX_POWER = 1;

    private final int transmitPowerLevelSetting;
    
    /**
     * Default constructor.
     * 
     * @param outputPowerLevelSetting The new transmit power setting.
     * @param capabilities Specifies hardware dependent attributes.
     * @throws IllegalArgumentException If the transmit power setting is out of range.
     */
    public SetChannelTransmitPowerMessage(int outputPowerLevelSetting, Capabilities capabilities)
    {
        // The valid range runs from 0 up to the hardware maximum reported by capabilities. A null
        // capabilities throws before the check.
        if (!MessageUtils.inRange(outputPowerLevelSetting, MIN_TRANSMIT_POWER_LEVEL,
                capabilities.getMaxOutputPowerLevelSetting()))
        {
            throw new IllegalArgumentException("Transmit power level setting is out of range.");
        }
        this.transmitPowerLevelSetting = outputPowerLevelSetting;
    }

    /**
     * Reads the byte at offset 1 with no range check, so decoded values bypass the constructor's
     * limits.
     */
    protected SetChannelTransmitPowerMessage(byte[] messageContent)
    {
        this.transmitPowerLevelSetting = MessageUtils.numberFromByte(messageContent, OFFSET_TX_POWER);
    }

    @Override
    public byte[] getMessageContent(int channelNumber, int networkNumber)
    {
        byte messageContent[] = new byte[1 + SIZE_TX_POWER];
        MessageUtils.placeInArray(channelNumber, messageContent, 1, 0);
        // The cast keeps only the low 8 bits of the setting. It is written at offset 1, after the
        // channel number at offset 0.
        MessageUtils.placeInArray((byte)transmitPowerLevelSetting, messageContent, 1);
        
        return messageContent;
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
        sb.append("\n  ");
        sb.append("Transmit power setting=").append(transmitPowerLevelSetting);
        
        return sb.toString();
    }
}
