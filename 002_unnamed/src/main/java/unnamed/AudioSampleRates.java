/*
 * Holds a table of four sample rates, flags for audio and video presence, and a buffer size, over
 * a wrapped object.
 */
package unnamed;

public final class AudioSampleRates extends BaseHolder3 {
    public static final int[] SAMPLE_RATES = {5512, 11025, 22050, 44100};
    public boolean hasAudio;
    public boolean hasVideo;
    public int bufferSize;

    public AudioSampleRates(Object obj) {
        super(obj);
    }
}
