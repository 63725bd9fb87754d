/*
 * Base for ANT messages. Subclasses supply only the id and the content bytes, and the wire form,
 * the hex strings, hashCode and equals are all built from those two. Messages of different
 * subclasses with the same id and content are therefore equal.
 */
package com.dsi.ant.message;

import java.util.Arrays;

/**
 * An ANT message: its id and its content bytes.
 */
public abstract class AntMessage
{
   public abstract int getMessageId();

   public abstract byte[] getMessageContent();

   /** The message as sent on the wire: length, id, content. */
   public byte[] getRawMessage()
   {
      byte[] content = getMessageContent();
      // The length byte counts only the content: 8 content bytes give a 10-byte array beginning
      // 0x08, then the id.
      byte[] raw = new byte[content.length + 2];
      raw[0] = (byte) content.length;
      raw[1] = (byte) getMessageId();
      System.arraycopy(content, 0, raw, 2, content.length);
      return raw;
   }

   protected String getMessageIdString()
   {
      return MessageUtils.getHexString(getMessageId());
   }

   protected String getMessageContentString()
   {
      return MessageUtils.getHexString(getMessageContent());
   }

   @Override
   public int hashCode()
   {
      // Uses the same two inputs as equals, so equal messages hash alike.
      return 31 * getMessageId() + Arrays.hashCode(getMessageContent());
   }

   @Override
   public boolean equals(Object obj)
   {
      if (this == obj) return true;
      if (!(obj instanceof AntMessage)) return false;
      AntMessage other = (AntMessage) obj;
      return getMessageId() == other.getMessageId() && Arrays.equals(getMessageContent(), other.getMessageContent());
   }
}
