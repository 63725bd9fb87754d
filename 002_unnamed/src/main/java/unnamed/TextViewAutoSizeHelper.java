/*
 * Static pass-throughs to TextView's auto-size and font-variation methods, each forwarding its
 * arguments unchanged. Callers must run on a platform level that has these TextView methods.
 */
package unnamed;

import android.widget.TextView;

public abstract class TextViewAutoSizeHelper {

    public static int getAutoSizeStepGranularity(TextView instance) {
        return instance.getAutoSizeStepGranularity();
    }

    /**
     * Minimum, maximum and step are read in the given unit, and the TextView checks whether the
     * configuration is valid.
     */
    public static void setAutoSizeUniform(TextView instance, int autoSizeMinTextSize, int autoSizeMaxTextSize, int autoSizeStepGranularity, int unit) {
        instance.setAutoSizeTextTypeUniformWithConfiguration(autoSizeMinTextSize, autoSizeMaxTextSize, autoSizeStepGranularity, unit);
    }

    /**
     * Each preset size in the array is read in the given unit.
     */
    public static void setAutoSizePresetSizes(TextView instance, int[] autoSizeTextSizes, int unit) {
        instance.setAutoSizeTextTypeUniformWithPresetSizes(autoSizeTextSizes, unit);
    }

    /**
     * Returns the TextView's own answer on whether it accepted the settings.
     */
    public static boolean setFontVariation(TextView instance, String fontVariationSettings) {
        return instance.setFontVariationSettings(fontVariationSettings);
    }

}
