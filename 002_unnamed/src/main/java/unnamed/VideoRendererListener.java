/*
 * Callback interface for video decoder and rendering events: decoder enable, creation,
 * initialisation and disable, input format and size changes, the first rendered frame,
 * dropped-frame counts and codec errors.
 */
package unnamed;

public interface VideoRendererListener {

  void onDroppedFrames(
      int count, long elapsedMs);



  void onDroppedFramesReported(int count,long totalElapsedMs);
  void onDecoderEnabled(DecoderCounters currentCounters);

  void onDecoderCreated(String decoderName);
  void onDecoderInputFormatChanged(Format format, DecoderReuseEvaluation reuseEvaluation);
  void onVideoSizeChanged(VideoSize videoSize);

  void onRenderedFirstFrame(long realtimeMs,Object output);
  void onError(IllegalStateException videoCodecException);

  void onDecoderInitialized( long elapsedRealtimeMs,  long initializationDurationMs, String decoderName);


  void onDecoderDisabled(DecoderCounters counters);

}
