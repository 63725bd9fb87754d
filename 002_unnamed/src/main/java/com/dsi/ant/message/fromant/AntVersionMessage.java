/*
 * Decodes the radio's firmware version from an ANT_VERSION message: the parcel constructor passes
 * the content through extractCorrectMessageContent for this type, and the byte constructor turns
 * it once into a string that the getter and toString return.
 */
package com.dsi.ant.message.fromant;

import com.dsi.ant.message.ipc.AntMessageParcel;

import java.nio.charset.StandardCharsets;

/**
 * The radio's firmware version, a null-terminated ASCII string.
 */
public class AntVersionMessage extends AntMessageFromAnt
{
   private static final MessageFromAntType messageType = MessageFromAntType.ANT_VERSION;

   private final String versionString;

   public AntVersionMessage(AntMessageParcel messageParcel)
   {
      this(extractCorrectMessageContent(messageType, messageParcel));
   }

   protected AntVersionMessage(byte[] messageContent)
   {
      super(messageContent);
      // Counts bytes up to the first zero or the end of the content, so a version with no
      // terminator still decodes whole; for content 'A','B',0,'C' the length is 2 and the version
      // is "AB".
      int length = 0;
      while (length < messageContent.length && messageContent[length] != 0)
      {
         length++;
      }
      versionString = new String(messageContent, 0, length, StandardCharsets.US_ASCII);
   }

   public String getVersionString()
   {
      return versionString;
   }

   @Override
   public MessageFromAntType getMessageType()
   {
      return messageType;
   }

   @Override
   public String toString()
   {
      return toStringHeader() + "\n  Version=" + versionString;
   }
}
