/*
 * Carries one pending listener event and delivers it when invoked with a listener: mode chooses
 * the callback and how payload and listener are cast. Modes 0 to 4 cast them to PositionInfo and
 * RendererListener and pass the flag; any other mode casts them to TimelineHolder and
 * ShuffleModeTarget. A listener of the wrong type for the mode fails with ClassCastException.
 */
package unnamed;

public final class PlayerEventDispatcher implements Invocation {
   public final byte mode;
   public final Object payload;
   public final boolean flag;

   public PlayerEventDispatcher(PositionInfo info, boolean isPlaying, byte mode) {
      this.mode = mode;
      this.payload = info;
      this.flag = isPlaying;
   }

   public PlayerEventDispatcher(byte mode, int flag, Object payload) {
      this.mode = mode;
      this.payload = payload;
      // Any nonzero int counts as true, so 1 and 2 both store true.
      this.flag = flag != 0;
   }

   @Override
   public final void invoke(Object listener) {
      int flag = this.flag ? 1 : 0;
      Object payload = this.payload;
      switch (mode) {
         case 0:
            PositionInfo info = (PositionInfo) payload;
            RendererListener rendererListener = (RendererListener) listener;
            rendererListener.onTimelineChanged(info, flag);
            break;
         case 1:
            info = (PositionInfo) payload;
            rendererListener = (RendererListener) listener;
            // Mode 1 reports the same loading state through both loading callbacks, in this order.
            rendererListener.onLoadingChanged(info, flag != 0);
            rendererListener.onIsLoadingChanged(info, flag != 0);
            break;
         case 2:
            info = (PositionInfo) payload;
            rendererListener = (RendererListener) listener;
            rendererListener.onShuffleModeChanged(info, flag != 0);
            break;
         case 3:
            info = (PositionInfo) payload;
            rendererListener = (RendererListener) listener;
            rendererListener.onIsPlayingChanged(info, flag != 0);
            break;
         case 4:
            info = (PositionInfo) payload;
            rendererListener = (RendererListener) listener;
            rendererListener.onSkipSilenceEnabledChanged(info, flag != 0);
            break;
         default:
            TimelineHolder holder = (TimelineHolder) payload;
            ShuffleModeTarget target = (ShuffleModeTarget) listener;
            Timeline timeline = holder.timeline;
            // A manifest is passed only for a timeline with exactly one window, taken from window
            // 0; otherwise null is passed. The two-argument overload is then called with the same
            // flag.
            target.onTimelineChanged(timeline, timeline.getWindowCount() == 1 ? timeline.getWindow(0, new WindowHolder(), 0L).manifest : null, flag);
            target.onTimelineChanged(timeline, flag);
      }
   }
}
