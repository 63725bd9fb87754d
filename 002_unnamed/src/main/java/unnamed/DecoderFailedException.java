/*
 * Decoder failure exception that wraps the codec's IllegalStateException and names the decoder in
 * its message.
 */
package unnamed;

import android.media.MediaCodec;

public class DecoderFailedException extends BaseDecoderException {
    public DecoderFailedException(IllegalStateException illegalStateException, CodecInfo codecInfo) {
        super(buildMessage(codecInfo), illegalStateException);
        if (ArrayUtils.SDK_INT >= 21 && (illegalStateException instanceof MediaCodec.CodecException)) {
            ((MediaCodec.CodecException) illegalStateException).getDiagnosticInfo();
        }
    }

    private static String buildMessage(CodecInfo codecInfo) {
        // A null codecInfo or name gives "Decoder failed: null"; an empty name gives "Decoder
        // failed: " with nothing after it.
        String strValueOf = String.valueOf(codecInfo == null ? null : codecInfo.name);
        String strConcat = "Decoder failed: ".concat(strValueOf);
        return strValueOf.length() != 0 ? strConcat : new String("Decoder failed: ");
    }
}
