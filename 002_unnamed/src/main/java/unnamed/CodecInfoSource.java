/*
 * Lists the device's media codecs through MediaCodecList and answers feature queries from
 * CodecCapabilities. The codec array is fetched by whichever of getCodecCount or getCodecInfo runs
 * first, then reused for the object's lifetime.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public final class CodecInfoSource implements CodecListSource, CodecFeatureSource {

    public final byte variant;
    public final int codecListFlags;
    public android.media.MediaCodecInfo[] codecInfos;

    public CodecInfoSource(boolean includeHidden, boolean includeReporting, byte variant) {
        this.variant = variant;
        // Either flag widens the list from REGULAR_CODECS to ALL_CODECS; both false keeps the
        // regular set.
        if (includeHidden || includeReporting) {
            codecListFlags = MediaCodecList.ALL_CODECS;
        } else {
            codecListFlags = MediaCodecList.REGULAR_CODECS;
        }
    }

    @Override
    public final android.media.MediaCodecInfo getCodecInfo(int index) {

            if (codecInfos == null) {
                codecInfos = (new MediaCodecList(codecListFlags)).getCodecInfos();
            }
            // The index must be below getCodecCount(), otherwise ArrayIndexOutOfBoundsException is
            // thrown.
            return codecInfos[index];

    }

    @Override
    public final boolean supportsFeature(String featureName, String mimeType, android.media.MediaCodecInfo.CodecCapabilities capabilities) {

            // mimeType is ignored; support is read only from the given capabilities.
            return capabilities.isFeatureSupported(featureName);

    }

    @Override
    public final boolean requiresFeature(String featureName, android.media.MediaCodecInfo.CodecCapabilities capabilities) {

            return capabilities.isFeatureRequired(featureName);

    }

    @Override
    public final int getCodecCount() {

            if (codecInfos == null) {
                codecInfos = (new MediaCodecList(codecListFlags)).getCodecInfos();
            }
            return codecInfos.length;

    }

    @Override
    public final boolean isAvailable() {

            return true;

    }
}
