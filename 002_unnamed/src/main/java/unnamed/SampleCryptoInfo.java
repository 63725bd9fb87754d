/*
 * Per-sample holder pairing a platform MediaCodec.CryptoInfo, created once in the constructor,
 * with mutable block counts, presentation time and flags.
 */
package unnamed;

import android.media.MediaCodec;

public final class SampleCryptoInfo {
    public final MediaCodec.CryptoInfo cryptoInfo;

    public int encryptedBlockCount;
    public int skipBlockCount;
    public long presentationTimeUs;
    public int flags;

    public SampleCryptoInfo() {
        this.cryptoInfo = new MediaCodec.CryptoInfo();
    }
}
