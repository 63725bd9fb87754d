package com.dsi.ant.message.fromhost;

/**
 * This message forces the ANT chip to be activated (i.e., crystal started)
 * in order to operate with ANT usage.
 * <ul><li>If crystal is already started, the message is ignored.</li>
 * <li>Otherwise, the chip will start the crystal oscillator.</li></ul>
 */
public final class CrystalEnableMessage extends AntMessageFromHost {

   private static final MessageFromHostType messageType = MessageFromHostType.CRYSTAL_ENABLE;

   public CrystalEnableMessage() {}

   /**
    * Internal constructor to parse a CrystalEnableMessage from raw bytes.<br>
    * Do not call this function, use AntMessageFromHost.createAntMessage() instead.
    * @param messageContent Not used for this particular message.
    */
   protected CrystalEnableMessage(byte[] messageContent) {}

   @Override
   public byte[] getMessageContent(int channelNumber, int networkNumber) {
      // The message carries a single zero filler byte and no parameters.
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
