/*
 * Immutable pairing of an alignment with a scale mode, used to preserve an aspect ratio. MEET and
 * NONE are shared presets, and equality compares both fields.
 */
package unnamed;

public final class PreserveAspectRatio {
    private static final int LETTERBOX = 1;

    static final int UNDEFINED = 0;

    public static final PreserveAspectRatio MEET = new PreserveAspectRatio(AlignType.xMidYMid, LETTERBOX);
    public static final PreserveAspectRatio NONE = new PreserveAspectRatio(AlignType.none, UNDEFINED);

    public final AlignType align;
    public final int scale;

    public PreserveAspectRatio(AlignType align, int scale) {
        this.align = align;
        this.scale = scale;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        PreserveAspectRatio that = (PreserveAspectRatio) obj;
        if (this.align != that.align) return false;
        return scale == that.scale;
    }

    @Override
    public String toString() {
        // Scale 1 prints "meet" and 2 prints "slice". Anything else, including UNDEFINED (0),
        // prints "null".
        return align + " " + ((scale == 1) ? "meet" : (scale == 2) ? "slice" : "null");
    }
}
