package com.dsi.ant.message.fromhost;

import com.dsi.ant.message.MessageUtils;

/**
 * Configure event buffer<br>
 * <ul>
 * <li>This control message allows configuration of an event buffering
 * mechanism. If enabled, events are buffered until any one of the following conditions are
 * met:
 * <ul><li>High-priority RF events are available.</li>
 * <li>The buffer is filled to the specified threshold value.</li>
 * <li>The specified time for the timeout timer has elapsed.</li></ul></li>
 * </ul>
 */
public final class ConfigureEventBufferMessage extends AntMessageFromHost {
   /* Library constants */
   /** The Maximum Buffer Size of ANT data buffer. */
   public static final int MAX_BUFFER_SIZE = 0xFFFF;
   /** The minimum Buffer Size of ANT data buffer. (disabled) */
   public static final int MIN_BUFFER_SIZE = 0;
   /** The Maximum Buffer Time of ANT data buffer. */
   public static final int MAX_BUFFER_TIME = 0xFFFF;
   /** The minimum Buffer Time of ANT data buffer. (disabled) */
   public static final int MIN_BUFFER_TIME = 0;
   /** The number of milliseconds per buffer time unit. */
   public static final int TIME_INCREMENTS = 10;


   /** Raw bytes size of buffered Events. */
   public static final int SIZE_BUFFER_EVENTS = 1;
   /** Raw bytes size of Buffer Size. */
   public static final int SIZE_BUFFER_SIZE = 2;
   /** Raw bytes size of Buffer Time. */
   public static final int SIZE_BUFFER_TIME = 2;

   /** Raw byte data offset of Buffered Events type. */
   public static final int OFFSET_BUFFER_EVENTS = 1;
   /** Raw byte data offset of Buffer Size. */
   public static final int OFFSET_BUFFER_SIZE = 2;
   /** Raw byte data offset of Buffer Time. */
   public static final int OFFSET_BUFFER_TIME = 4;


   private static final MessageFromHostType messageType = MessageFromHostType.CONFIGURE_EVENT_BUFFER;

   /** LowPriority is the default. High Priority is never buffered. */
   private static final BufferEvents defaultBufferEvents = BufferEvents.LOW_PRIORITY;

   /**
    * Event buffer sleep message.<br>
    * This message can be sent to disable event buffering and put the event buffer in sleep
    * mode.
    */
   public static final ConfigureEventBufferMessage DISABLE_EVENT_BUFFERING = new ConfigureEventBufferMessage(defaultBufferEvents, MIN_BUFFER_SIZE, MIN_BUFFER_TIME);

   public enum BufferEvents {
      /**
       * Permit buffering of low priority ANT events and non-ANT events.<br>
       * This parameter does not permit buffering of high priority ANT events. Implies <code>LowPriority</code> in ANT API.
       */
      LOW_PRIORITY(0x00),
      /**
       * Permit buffering of all ANT and non-ANT events.
       */
      ALL(0x01),
      /**
       * Disable buffering of all events.<br>
       * Use ConfigureEventBufferMessage.DISABLE_EVENT_BUFFERING to disable event buffering.
       */
      NONE(0xFFFF);

      /** Cache of all permissible values. */
      private static final BufferEvents[] allValues = values();
      /** Raw serialized value. */
      private final int rawValue;

      private BufferEvents(int rawValue) {
         this.rawValue = rawValue;
      }

      /**
       * @return The raw serialized value.
       */
      public int getRawValue() {
         return rawValue;
      }

      /**
       * This function converts the given raw byte value into a BufferEvents.
       * @param rawBufferEvents Byte value to convert to its BufferEvents equivalent.
       * @return The converted BufferEvents specifying the permitted events, returns NONE if value is not understood (disabled buffering).
       */
      public static BufferEvents create(int rawBufferEvents) {
         // Raw values that match no constant fall back to NONE, so an unrecognised byte reads as
         // buffering disabled rather than throwing.
         BufferEvents bufType = NONE;

         // Linear scan over the cached values() copy; NONE's raw value 0xFFFF can never match,
         // because the parser reads only one byte (0 to 255).
         for(int i=0; i<allValues.length; i++){
            if( allValues[i].getRawValue() == rawBufferEvents ) {
               bufType = allValues[i];
               break;
            }
         }

         return bufType;
      }
   };

   /**
    * The nonstandard types of event messages to buffer.
    */
   private final BufferEvents bufferEvents;
   /**
    * Threshold while buffering in bytes before events must be sent.<br>
    * <ul><li><code>MAX_BUFFER_SIZE</code> = Permit buffer to be filled with events of arbitrary length.</li>
    * <li><code>MIN_BUFFER_SIZE</code> = Treated the same as disabling buffered events. (NONE)</li></ul>
    */
   private final int bufferSize;
   /**
    * Specifies the maximum time to buffer events.<br>
    * All buffered events are sent at most <code>BufferTime*10</code> ms after the first buffered event occurs.<br>
    *  <ul><li><code>MAX_BUFFER_TIME</code> = Timer will wait forever. No timeouts will occur while buffering.</li>
    * <li><code>MIN_BUFFER_TIME</code> = Timer is disabled. Events are only sent if <code>BufferThreshold</code> is reached.</li></ul>
    */
   private final int bufferTime;

   /**
    * Constructs a ConfigureEventBufferMessage to enable buffering of the specified events.
    * @param bufferEvents Puts the buffer scheme in sleep mode when BufferEvents.NONE
    * @param bufferSize Number of event bytes buffered before events must be transmitted. (0 to 65535). Ignored if bufferEvents is BufferEvents.NONE
    * @param bufferTime Timeout period, in 10ms counts, for forced buffer flush.  (0 to 65535)
    */
   public ConfigureEventBufferMessage(BufferEvents bufferEvents, int bufferSize, int bufferTime) {
      // Range checks apply only when buffering is enabled; with NONE, any size and time are
      // accepted and getMessageContent() never serialises them.
      if( BufferEvents.NONE!=bufferEvents ) {
         // Valid only if allowing buffered events
         if( !MessageUtils.inRange(bufferSize, MIN_BUFFER_SIZE, MAX_BUFFER_SIZE ) )
            throw new IllegalArgumentException("Buffer size out of range");
         if( !MessageUtils.inRange(bufferTime, MIN_BUFFER_TIME, MAX_BUFFER_TIME ) )
            throw new IllegalArgumentException("Buffer time out of range");
      }

      // Fields are final, so a built message is immutable and the shared DISABLE_EVENT_BUFFERING
      // instance can be reused across callers.
      this.bufferEvents = bufferEvents;
      this.bufferSize = bufferSize;
      this.bufferTime = bufferTime;
   }

   /**
    * Internal constructor to break down the data bytes into a ConfigureEventBufferMessage.<br>
    * Do not use this constructor, use AntMessageFromHost.createAntMessage() instead.
    * @param messageContent Length must be sufficient to cover all data offsets.  For the
    *                       standard message, the array size will be 6.
    */
   protected ConfigureEventBufferMessage(byte[] messageContent) {
      // Layout: byte 0 is a filler, byte 1 is the event type, bytes 2-3 the size and bytes 4-5 the
      // time; a shorter array fails inside the read.
      this.bufferEvents = BufferEvents.create((int) MessageUtils.numberFromBytes(messageContent, OFFSET_BUFFER_EVENTS, SIZE_BUFFER_EVENTS));
      // Parsed values are not range-checked here, unlike the public constructor.
      this.bufferSize = (int) MessageUtils.numberFromBytes(messageContent, OFFSET_BUFFER_SIZE, SIZE_BUFFER_SIZE);
      this.bufferTime = (int) MessageUtils.numberFromBytes(messageContent, OFFSET_BUFFER_TIME, SIZE_BUFFER_TIME);
   }

   /**
    * @return The non-standard events that should be buffered.
    */
   public BufferEvents getBufferEvents() {
      return bufferEvents;
   }

   /**
    * @return The max buffer size in raw bytes.
    */
   public int getMaxBufferSizeBeforeFlush() {
      return bufferSize;
   }

   /**
    * @return The max buffer time in raw time units.
    */
   public int getMaxBufferTimeBeforeFlush() {
      return bufferTime;
   }

   /**
    * @return The max buffer time in real time units, milliseconds.
    */
   public int getRealMaxBufferTimeBeforeFlush() {
      // Converts 10 ms units to milliseconds, e.g. a raw value of 50 gives 500 ms; the maximum
      // 0xFFFF gives 655350 ms, which fits in an int.
      return getMaxBufferTimeBeforeFlush() * TIME_INCREMENTS;
   }

   @Override
   public byte[] getMessageContent(int channelNumber, int networkNumber) {
      // Six bytes: one filler byte, one event-type byte, two size bytes and two time bytes,
      // matching the OFFSET_ and SIZE_ constants.
      byte[] rawMessage = new byte[6];

      MessageUtils.placeInArray( 0x00, rawMessage, 0 );

      // NONE's raw value 0xFFFF does not fit in the one-byte field, so disabling is sent as
      // LOW_PRIORITY with size and time zero, the same wire form as DISABLE_EVENT_BUFFERING.
      if( BufferEvents.NONE==bufferEvents ) {
         // Disabled buffered events
         MessageUtils.placeInArray( defaultBufferEvents.getRawValue(), rawMessage, OFFSET_BUFFER_EVENTS );
         // Argument order here is (value, array, size, offset), unlike the three-argument form
         // (value, array, offset) used for single bytes.
         MessageUtils.placeInArray( 0L, rawMessage, SIZE_BUFFER_SIZE, OFFSET_BUFFER_SIZE );
         MessageUtils.placeInArray( 0L, rawMessage, SIZE_BUFFER_TIME, OFFSET_BUFFER_TIME );
      }
      else {
         MessageUtils.placeInArray( bufferEvents.getRawValue(), rawMessage, OFFSET_BUFFER_EVENTS );
         MessageUtils.placeInArray( bufferSize, rawMessage, SIZE_BUFFER_SIZE, OFFSET_BUFFER_SIZE );
         MessageUtils.placeInArray( bufferTime, rawMessage, SIZE_BUFFER_TIME, OFFSET_BUFFER_TIME );
      }

      return rawMessage;
   }

   @Override
   public MessageFromHostType getMessageType() {
      return messageType;
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder(toStringHeader());
      sb.append("\n  ");

      // A zero size is printed as disabled even when the event type is not NONE, since zero size
      // means the same as disabling.
      if( BufferEvents.NONE==bufferEvents || bufferSize==MIN_BUFFER_SIZE ) {
         sb.append("Disable Event Buffering");
      }
      else {
         sb.append("Buffered events=").append(bufferEvents).append("\n  ");
         sb.append("Buffer flush size=");
         if( MAX_BUFFER_SIZE==bufferSize )
            sb.append("Max");
         else
            sb.append(bufferSize).append("bytes");
         sb.append("\n  ");

         sb.append("Buffer flush time=");
         // Time 0 is checked first, because it turns the timer off rather than meaning a
         // zero-length timeout.
         if( MIN_BUFFER_TIME==bufferTime )
            sb.append("[Disable timer]");
         else if( MAX_BUFFER_TIME==bufferTime )
            sb.append("Max");
         else {
            sb.append(getRealMaxBufferTimeBeforeFlush()).append("ms");
            sb.append(" (").append(bufferTime).append(")");
         }
      }

      return sb.toString();
   }
}
