package com.dsi.ant.message.fromhost;

/**
 * This message forces the ANT chip to initialize for Continuous Wave testing.
 * <ul><li>This message is ignored if the chip has been configured for normal ANT operation using
 * the {@link SystemResetMessage}.</li>
 * <li>The CW_INIT message gives the user the ability to force the chip into CW mode.
 * Following the {@link SystemResetMessage}, the ANT Stack configures the
 * chip and then waits 500ms for the CW_INIT message. If this message is not
 * received within 500ms, ANT is started.  If this message is received, ANT is not started
 * and CW test mode is enabled.</li></ul>
 */
public final class CwInitMessage extends AntMessageFromHost {

   private static final MessageFromHostType messageType = MessageFromHostType.CW_INIT;

   public CwInitMessage() {}

   /**
    * Internal constructor to parse a CwInitMessage from raw bytes.<br>
    * Do not call this function, use AntMessageFromHost.createAntMessage() instead.
    * @param messageContent Not used for this particular message.
    */
   protected CwInitMessage(byte[] messageContent) {}

   @Override
   public byte[] getMessageContent(int channelNumber, int networkNumber) {
      // No particular initialization data is needed for CW testing
      return new byte[] { 0x00 };
   }

   @Override
   public MessageFromHostType getMessageType() {
      return messageType;
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder(toStringHeader());
      return sb.toString();
   }
}
