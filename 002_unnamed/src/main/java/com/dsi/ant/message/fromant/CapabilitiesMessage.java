/*
 * Reads the radio's capabilities reply: each getter reads one unsigned byte at its fixed offset
 * from the content held by the superclass, on every call rather than once, and toString shows the
 * two counts under the shared header.
 */
package com.dsi.ant.message.fromant;

import com.dsi.ant.message.MessageUtils;
import com.dsi.ant.message.ipc.AntMessageParcel;

/**
 * The radio's capabilities: max channels, max networks, then the standard and advanced option
 * bytes.
 */
public class CapabilitiesMessage extends AntMessageFromAnt
{
   public static final int OFFSET_MAX_CHANNELS = 0;
   public static final int OFFSET_MAX_NETWORKS = 1;
   public static final int OFFSET_STANDARD_OPTIONS = 2;
   public static final int OFFSET_ADVANCED_OPTIONS = 3;

   private static final MessageFromAntType messageType = MessageFromAntType.CAPABILITIES;

   public CapabilitiesMessage(AntMessageParcel messageParcel)
   {
      this(extractCorrectMessageContent(messageType, messageParcel));
   }

   protected CapabilitiesMessage(byte[] messageContent)
   {
      super(messageContent);
   }

   public int getMaxChannels()
   {
      // numberFromByte masks with 0xFF, so a count byte of 0x80 reads as 128 rather than -128.
      return MessageUtils.numberFromByte(mMessageContent, OFFSET_MAX_CHANNELS);
   }

   public int getMaxNetworks()
   {
      return MessageUtils.numberFromByte(mMessageContent, OFFSET_MAX_NETWORKS);
   }

   @Override
   public MessageFromAntType getMessageType()
   {
      return messageType;
   }

   @Override
   public String toString()
   {
      // Only the channel and network counts appear here; the option bytes at offsets 2 and 3 are
      // not read by this method.
      return toStringHeader() + "\n  Max channels=" + getMaxChannels() + ", Max networks=" + getMaxNetworks();
   }
}
