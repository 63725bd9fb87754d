/*
 * Mutable model and color holder. isEnabled reads settings, so settings must be assigned first, or
 * the call throws NullPointerException.
 */
package unnamed;

public final class ModelColor implements AtlasScanData {
    public int model;
    public int color;
    public ModelSettings settings;

    @Override
    public int getModel() {
        return model;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public boolean isEnabled() {
        return settings.enabled;
    }

}
