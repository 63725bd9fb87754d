package com.dsi.ant.message.fromhost;

import com.dsi.ant.message.MessageUtils;

/**
 * Host message that sets a channel ID from the serial number. The pairing flag and device type
 * share byte 1.
 */
public final class SerialNumberSetChannelIdMessage extends AntMessageFromHost
{
    private static final MessageFromHostType messageType = MessageFromHostType.SERIAL_NUMBER_SET_CHANNEL_ID;
    
    // Bitmasks
    /** Bitmask to get the pairing bit. */
    public static final int BITMASK_PAIR = 0x80;
    /** Bitmask to get the device type. */
    public static final int BITMASK_DEVICE_TYPE = 0x7F;

    // Offsets
    /** Offset for the pairing bit and device type. */
    public static final int OFFSET_PAIRING_BIT = 1;
    /** Offset for the device type. */
    public static final int OFFSET_DEVICE_TYPE = 1;
    /** Offset for the transmission type. */
    public static final int OFFSET_TRANSMISSION_TYPE = 2;
    
    // Sizes
    /** Size of the device type. */
    public static final int SIZE_DEVICE_TYPE = 1;
    /** Size of the transmission type. */
    public static final int SIZE_TRANSMISSION_TYPE = 1;
    
    private final boolean pair;
    private final int deviceType;
    private final int transmissionType;
    
    /**
     * Default constructor.
     * 
     * @param pair True for pairing, else false.
     * @param deviceType The device type.
     * @param transmissionType The transmission type.
     */
    public SerialNumberSetChannelIdMessage(boolean pair, int deviceType, int transmissionType)
    {
        this.pair = pair;
        this.deviceType = deviceType;
        this.transmissionType = transmissionType;
    }
    
    protected SerialNumberSetChannelIdMessage(byte messageContent[])
    {
        // The pairing flag is bit 7 of byte 1 and the device type is its low 7 bits. For example,
        // 0x85 decodes to pair=true and device type 5.
        this(MessageUtils.isFlagSet(BITMASK_PAIR, messageContent, OFFSET_PAIRING_BIT),
             MessageUtils.numberFromBits(messageContent, OFFSET_DEVICE_TYPE, BITMASK_DEVICE_TYPE, 0),
             MessageUtils.numberFromByte(messageContent, OFFSET_TRANSMISSION_TYPE));
    }

    /**
     * Indicates if pairing is required. 
     * 
     * @return true if yes, else false.
     */
    public boolean getPair()
    {
        return pair;
    }
    
    /**
     * Returns the device type.
     * 
     * @return The device type.
     */
    public int getDeviceType()
    {
        return deviceType;
    }
    
    /**
     * Returns the transmission type.
     * 
     * @return The transmission type.
     */
    public int getTransmissionType()
    {
        return transmissionType;
    }
    
    @Override
    public byte[] getMessageContent(int channelNumber, int networkNumber)
    {
        // The array is five bytes long, but only bytes 0 to 2 are written, so bytes 3 and 4 stay
        // zero.
        byte arrMessageContent[] = new byte[5];
        int pairingBit = pair ? BITMASK_PAIR : 0;
        // Addition acts as a bitwise OR only while deviceType fits in 7 bits (0–127). A larger
        // value spills into the pairing bit. For example, 5 with pair set gives 0x85.
        int deviceTypeMasked = deviceType + pairingBit;
        
        MessageUtils.placeInArray(channelNumber, arrMessageContent, 1, 0);
        MessageUtils.placeInArray(deviceTypeMasked, arrMessageContent, 1, OFFSET_DEVICE_TYPE);
        MessageUtils.placeInArray(transmissionType, arrMessageContent, 1, OFFSET_TRANSMISSION_TYPE);
        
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
        
        sb.append("\n  ");
        sb.append("Pair=").append(pair);
        sb.append(", Device Type=").append(deviceType);
        sb.append(", Transmission Type=").append(transmissionType);
        
        return sb.toString();
    }
}
