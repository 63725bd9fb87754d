/*
 * Immutable playback speed and pitch, both required to be positive, with value equality, a
 * matching hash and a fixed two-decimal string form.
 */
package unnamed;

import java.util.Locale;

public final class PlaybackParameters {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1.0f, 1.0f);
    public final float pitch;
    public final float speed;
    public final int scaledUsPerMs;

    static {
        AudioUtil.toKey(0);
        AudioUtil.toKey(1);
    }

    public PlaybackParameters(float speed, float pitch) {
        ArrangementValues.checkArgument(speed > 0.0f);
        ArrangementValues.checkArgument(pitch > 0.0f);
        this.speed = speed;
        this.pitch = pitch;
        // Speed times 1000, rounded: speed 1.5 gives 1500, speed 0.0004 gives 0.
        this.scaledUsPerMs = Math.round(speed * 1000.0f);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || PlaybackParameters.class != obj.getClass()) {
                return false;
            }
            PlaybackParameters playbackParameters = (PlaybackParameters) obj;
            if (this.speed == playbackParameters.speed && this.pitch == playbackParameters.pitch) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Positive values exclude -0.0 and NaN, so hashing the raw bits agrees with the ==
        // comparisons in equals; 527 is 17 × 31.
        return Float.floatToRawIntBits(this.pitch) + ((Float.floatToRawIntBits(this.speed) + 527) * 31);
    }

    @Override
    public final String toString() {
        Object[] objArr = {Float.valueOf(this.speed), Float.valueOf(this.pitch)};
        int level = AudioUtil.apiLevel;
        // Locale.US keeps the decimal separator a dot under any default locale, for example
        // speed=1.50.
        return String.format(Locale.US, "PlaybackParameters(speed=%.2f, pitch=%.2f)", objArr);
    }
}
