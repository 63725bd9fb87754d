/*
 * Replays one stored renderer event onto a listener, which it casts to RendererListener. The
 * eventType byte picks the pair of callbacks. With 0 it calls onVideoEnabled, then
 * onDecoderEnabled with 2; with 1, onAudioDisabled, then onDecoderDisabled with 1; with 2,
 * onVideoDisabled, then onDecoderDisabled with 2. Any other value calls onAudioEnabled, then
 * onDecoderEnabled with 1. Each call passes the same eventSource and format.
 */
package unnamed;

public final class EventDispatch implements Invocation {

   public final byte eventType;
   public final PositionInfo eventSource;
   public final EventFormat format;

   public EventDispatch(PositionInfo eventSource, EventFormat format, byte eventType) {
      this.eventType = eventType;
      this.eventSource = eventSource;
      this.format = format;
   }

   @Override
   public final void invoke(Object listener) {
      byte eventType = this.eventType;
      EventFormat format = this.format;
      PositionInfo eventSource = this.eventSource;
      RendererListener rendererListener = (RendererListener)listener;
      switch(eventType) {
         case 0:
            rendererListener.onVideoEnabled(eventSource, format);
            rendererListener.onDecoderEnabled(eventSource, 2, format);
            break;
         case 1:
            rendererListener.onAudioDisabled(eventSource, format);
            rendererListener.onDecoderDisabled(eventSource, 1, format);
            break;
         case 2:
            rendererListener.onVideoDisabled(eventSource, format);
            rendererListener.onDecoderDisabled(eventSource, 2, format);
            break;
         default:
            rendererListener.onAudioEnabled(eventSource, format);
            rendererListener.onDecoderEnabled(eventSource, 1, format);
      }

   }
}
