package com.dsi.ant.message.fromhost;

/**
 * Sets a 128-bit network key. The parent class uses getNetworkKeyLengthBytes to size and check the
 * key.
 */
public final class SetLongNetworkKeyMessage extends SetNetworkKeyMessage
{
    private static final MessageFromHostType messageType = MessageFromHostType.SET_128BIT_NETWORK_KEY;
    
    /** Length of the network key for this message. */
    public static final int LENGTH_NETWORK_KEY_BYTES = 16;
    
    /**
     * Default constructor.
     * 
     * @param networkKey The network key to set.
     */
    public SetLongNetworkKeyMessage(byte networkKey[])
    {
        super(networkKey);
    }
    
    @Override
    public MessageFromHostType getMessageType()
    {
        return messageType;
    }
    
    @Override
    protected int getNetworkKeyLengthBytes()
    {
        // Sixteen bytes, which is 128 bits, matching SET_128BIT_NETWORK_KEY.
        return LENGTH_NETWORK_KEY_BYTES;
    }
}
