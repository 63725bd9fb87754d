package unnamed;

import android.animation.TypeEvaluator;

/**
 * A helper class that assumes the input colour values are sRGB colour space, so it first converts them to linear
 * colour space. The interpolation is carried out in that colour space. The interpolated result is converted
 * back to sRGB and returned.
 */
public abstract class GammaArgbEvaluator implements TypeEvaluator {
    public static Integer interpolate(float fraction, Integer startValue, Integer endValue) {
        int startInt = startValue;
        // Alpha stays linear and is interpolated without the gamma step.
        float startA = (startInt >> 24 & 0xff) / 255.0F;
        int endInt = endValue;
        // Colour channels are decoded with a plain 2.2 power curve.
        float startR = (float) Math.pow((startInt >> 16 & 0xff) / 255.0F, 2.2);
        float startG = (float) Math.pow((startInt >> 8 & 0xff) / 255.0F, 2.2);
        float startB = (float) Math.pow((startInt & 0xff) / 255.0F, 2.2);
        float endR = (float) Math.pow((endInt >> 16 & 0xff) / 255.0F, 2.2);
        float endG = (float) Math.pow((endInt >> 8 & 0xff) / 255.0F, 2.2);
        float endB = (float) Math.pow((endInt & 0xff) / 255.0F, 2.2);
        float a = FragmentTransactions.lerp((endInt >> 24 & 0xff) / 255.0F, startA, fraction, startA);
        float r = FragmentTransactions.lerp(endR, startR, fraction, startR);
        float g = FragmentTransactions.lerp(endG, startG, fraction, startG);
        float b = FragmentTransactions.lerp(endB, startB, fraction, startB);
        // 0.4545... is 1/2.2, which re-encodes linear values. A linear 0.5 becomes 0.5^(1/2.2) ≈
        // 0.73, which is 186 rather than 128.
        float red = (float) Math.pow(r, 0.45454545454545453) * 255.0F;
        float green = (float) Math.pow(g, 0.45454545454545453) * 255.0F;
        float blue = (float) Math.pow(b, 0.45454545454545453) * 255.0F;
        // Channels are rounded and packed back as ARGB. An alpha of 255 shifts into the sign bit,
        // so opaque colours are negative ints.
        int alphaBits = Math.round(a * 255.0F) << 24;
        int argb = Math.round(red) << 16 | alphaBits | Math.round(green) << 8;
        return Math.round(blue) | argb;
    }
}
