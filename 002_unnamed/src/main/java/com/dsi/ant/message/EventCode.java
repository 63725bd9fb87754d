/*
 * Names the event code byte of channel events. create scans every constant for a matching raw
 * value and returns UNKNOWN otherwise, so an unlisted code never raises an error.
 */
package com.dsi.ant.message;

/**
 * The event codes of channel event messages.
 */
public enum EventCode
{
   RX_SEARCH_TIMEOUT(0x01),
   RX_FAIL(0x02),
   TX(0x03),
   TRANSFER_RX_FAILED(0x04),
   TRANSFER_TX_COMPLETED(0x05),
   TRANSFER_TX_FAILED(0x06),
   CHANNEL_CLOSED(0x07),
   RX_FAIL_GO_TO_SEARCH(0x08),
   CHANNEL_COLLISION(0x09),
   TRANSFER_TX_START(0x0A),
   TRANSFER_NEXT_DATA_BLOCK(0x11),
   SERIAL_QUEUE_OVERFLOW(0x34),
   QUEUE_OVERFLOW(0x35),
   /**
    * 0xFFFF lies outside a single byte, so it cannot clash with a real event code.
    */
   UNKNOWN(0xFFFF),
   ;

   private final int rawValue;

   private EventCode(int rawValue)
   {
      this.rawValue = rawValue;
   }

   public int getRawValue()
   {
      return rawValue;
   }

   /** The constant with this raw value, or UNKNOWN. */
   public static EventCode create(int rawValue)
   {
      for (EventCode value : values())
      {
         if (value.rawValue == rawValue) return value;
      }
      return UNKNOWN;
   }
}
