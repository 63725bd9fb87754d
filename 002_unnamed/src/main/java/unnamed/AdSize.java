/*
 * Width and height pair for ad slots, with shared presets for the usual banner, rectangle,
 * leaderboard and interstitial sizes.
 */
package unnamed;

@SerialModel
public final class AdSize {
    public static final SerializerHolder13 Companion = new SerializerHolder13();
    public static final AdSize INTERSTITIAL_PORTRAIT = new AdSize(320, 480);
    public static final AdSize INTERSTITIAL_LANDSCAPE = new AdSize(480, 320);
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    /**
     * Alias for MEDIUM_RECTANGLE that refers to the same instance.
     */
    public static final AdSize MREC = AdSize.MEDIUM_RECTANGLE;
    public static final AdSize HALF_PAGE = new AdSize(300, 600);
    public static final AdSize LEADERBOARD = new AdSize(728, 90);
    public final int _width;
    public final int height;

    public AdSize(int width, int height) {
        this._width = width;
        this.height = height;
    }

    /**
     * Used when the fields were read from serialized data: seenMask must have both low bits set (1
     * for width, 2 for height). If either bit is clear, MissingFieldErrors reports the missing
     * fields against the serializer's descriptor.
     */
    public AdSize(int seenMask, int width, int height) {
        if (3 != (seenMask & 3)) {
            MissingFieldErrors.throwMissingFields(seenMask, 3, AdSizeSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this._width = width;
        this.height = height;
    }

}
