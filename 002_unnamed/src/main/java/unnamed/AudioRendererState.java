/*
 * Holds an audio renderer's flags and pending count over a wrapped value, plus four sample rates.
 */
package unnamed;

public final class AudioRendererState extends BaseHolder3 {
    public static final int[] SAMPLE_RATES = new int[]{5512, 11025, 22050, 44100};

    public AudioRendererState(Object value) {
        super(value);
    }

    public boolean initialized;
    public int pendingCount;
    public boolean needsReset;
}
