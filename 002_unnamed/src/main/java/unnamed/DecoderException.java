/*
 * An exception for a failed decoder whose message is "Decoder failed: " followed by the decoder's
 * name, or "null" when decoderInfo is null. It keeps the cause and stores a numeric errorCode.
 */
package unnamed;

import android.media.MediaCodec;

public class DecoderException extends BaseCodecException {
    public final int errorCode;

    public DecoderException(IllegalStateException illegalStateException, DecoderInfo decoderInfo) {
        super(new StringBuilder("Decoder failed: ").append(decoderInfo == null ? null : decoderInfo.name).toString(), (Throwable) illegalStateException);
        int errorCode;
        String diagnosticInfo;
        if (illegalStateException instanceof MediaCodec.CodecException) {
            diagnosticInfo = ((MediaCodec.CodecException) illegalStateException).getDiagnosticInfo();
        } else {
            diagnosticInfo = null;
        }
        // On API 23 and up, the code comes from MediaCodec.CodecException.getErrorCode, and is 0
        // for other causes. Below 23 it is parsed from the diagnostic string, which is null when
        // the cause is not a CodecException.
        if (AudioUtil.sdkInt >= 23) {
            if (illegalStateException instanceof MediaCodec.CodecException) {
                errorCode = ((MediaCodec.CodecException) illegalStateException).getErrorCode();
            } else {
                errorCode = 0;
            }
        } else {
            errorCode = AudioUtil.parseErrorCode(diagnosticInfo);
        }
        this.errorCode = errorCode;
    }
}
