/*
 * Exception carrying a decoder's name, a recoverable flag, an error type and a diagnostic string
 * alongside the message and cause. The second constructor derives all of these from a format and
 * an int error code.
 */
package unnamed;

/**
 * Thrown when a decoder can't be initialized.
 */
public final class DecoderInitException extends Exception {

  public final String decoderName;
  public final String diagnosticInfo;

  public final boolean recoverable;

  public final DecoderErrorType errorType;

  public DecoderInitException(
      String message,
      Throwable cause,
      String decoderName,
      boolean recoverable,
      DecoderErrorType errorType,
      String diagnosticInfo) {
    super(message, cause);
    this.decoderName = decoderName;
    this.recoverable = recoverable;
    this.errorType = errorType;
    this.diagnosticInfo = diagnosticInfo;
  }

  public DecoderInitException(
          ImageStyle format,
          DecoderLookupException cause,
          boolean secureDecoderRequired,
          int errorCodes) {
    // The error type is left null and secureDecoderRequired is stored as recoverable. The
    // diagnostic suffix is the absolute code, prefixed neg_ when negative: for errorCodes -5 the
    // suffix is neg_5 and the message starts "Decoder init failed: [-5], ".
    this(
            "Decoder init failed: [" + errorCodes + "], " + format,
            cause,
            format.name,
            secureDecoderRequired,
            null,
            ("androidx.media3.exoplayer.mediacodec.MediaCodecRenderer_"
                    + (errorCodes < 0 ? "neg_" : "")
                    + Math.abs(errorCodes)));
  }
}
