/*
 * Delivers a stored codec error to a RendererListener as an Invocation: the variant byte picks
 * onAudioCodecError or onVideoCodecError, and either one receives the same event time and
 * exception.
 */
package unnamed;

public final class CodecErrorNotifier implements Invocation {
    // 0 reports an audio codec error, any other value a video codec error.
    public final byte variant;
    public final CodecEventTime codec;
    public final IllegalStateException error;

    public CodecErrorNotifier(CodecEventTime eventTime, IllegalStateException exception, byte variant) {
        this.variant = variant;
        codec = eventTime;
        error = exception;
    }

    /**
     * The argument must be a RendererListener; anything else fails with ClassCastException.
     */
    @Override
    public final void invoke(Object obj) {
        CodecEventTime eventTime;
        IllegalStateException exception;
        switch (variant) {
            case 0:
                eventTime = codec;
                exception = error;
                ((RendererListener) obj).onAudioCodecError(eventTime, exception);
                break;
            default:
                eventTime = codec;
                exception = error;
                ((RendererListener) obj).onVideoCodecError(eventTime, exception);
                break;
        }
    }
}
