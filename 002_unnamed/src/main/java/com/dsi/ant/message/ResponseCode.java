/*
 * Maps the one-byte codes carried in channel response messages to named constants, with create
 * scanning every constant in declaration order and falling back to UNKNOWN when no raw value
 * matches.
 */
package com.dsi.ant.message;

/**
 * The response codes of channel response messages.
 */
public enum ResponseCode
{
   RESPONSE_NO_ERROR(0x00),
   CHANNEL_IN_WRONG_STATE(0x15),
   CHANNEL_NOT_OPENED(0x16),
   CHANNEL_ID_NOT_SET(0x18),
   CLOSE_ALL_CHANNELS(0x19),
   TRANSFER_IN_PROGRESS(0x1F),
   TRANSFER_SEQUENCE_NUMBER_ERROR(0x20),
   TRANSFER_IN_ERROR(0x21),
   MESSAGE_SIZE_EXCEEDS_LIMIT(0x27),
   INVALID_MESSAGE(0x28),
   INVALID_NETWORK_NUMBER(0x29),
   INVALID_LIST_ID(0x30),
   INVALID_SCAN_TX_CHANNEL(0x31),
   INVALID_PARAMETER_PROVIDED(0x33),
   NVM_FULL_ERROR(0x40),
   NVM_WRITE_ERROR(0x41),
   /**
    * UNKNOWN's raw value lies above 0xFF, so no code read as a single unsigned byte can match it,
    * and any such unmatched byte ends at the fallback in create.
    */
   UNKNOWN(0xFFFF),
   ;

   private final int rawValue;

   private ResponseCode(int rawValue)
   {
      this.rawValue = rawValue;
   }

   public int getRawValue()
   {
      return rawValue;
   }

   /** The constant with this raw value, or UNKNOWN. */
   public static ResponseCode create(int rawValue)
   {
      for (ResponseCode value : values())
      {
         if (value.rawValue == rawValue) return value;
      }
      // Reached for any code not listed, for example 0x17 or 0xFF, so callers never get null.
      return UNKNOWN;
   }
}
