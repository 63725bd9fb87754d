/*
 * Carries a network key: the constructor checks its length against getNetworkKeyLengthBytes, which
 * a subclass may override, and copies it, and getMessageContent writes the network number, not the
 * channel number, in byte 0, followed by the key.
 */
package com.dsi.ant.message.fromhost;

import com.dsi.ant.message.MessageUtils;

/**
 * Sets the key of a network: the network number, then the key bytes.
 */
public class SetNetworkKeyMessage extends AntMessageFromHost
{
   public static final int LENGTH_NETWORK_KEY_BYTES = 8;
   public static final int OFFSET_NETWORK_KEY = 1;

   private static final MessageFromHostType messageType = MessageFromHostType.SET_NETWORK_KEY;

   private final byte[] networkKey;

   public SetNetworkKeyMessage(byte[] networkKey)
   {
      // getNetworkKeyLengthBytes is called from this constructor, so a subclass override runs
      // before that subclass's own fields are set and must return a value that does not depend on
      // them.
      if (networkKey == null || networkKey.length != getNetworkKeyLengthBytes())
         throw new IllegalArgumentException("Network key must be " + getNetworkKeyLengthBytes() + " bytes");
      this.networkKey = networkKey.clone();
   }

   protected int getNetworkKeyLengthBytes()
   {
      return LENGTH_NETWORK_KEY_BYTES;
   }

   public byte[] getNetworkKey()
   {
      return networkKey.clone();
   }

   @Override
   public byte[] getMessageContent(int channelNumber, int networkNumber)
   {
      // The length follows the stored key, so an 8-byte key gives 9 bytes: the network number at 0
      // and the key at 1 to 8.
      byte[] content = new byte[OFFSET_NETWORK_KEY + networkKey.length];
      MessageUtils.placeInArray(networkNumber, content, 0);
      MessageUtils.placeInArray(networkKey, content, OFFSET_NETWORK_KEY);
      return content;
   }

   @Override
   public MessageFromHostType getMessageType()
   {
      return messageType;
   }
}
