/*
 * Lists the three selectable shoe models and gives each one four Android resource ids: an
 * unselected logo drawable, a selected logo drawable, a background drawable drawn behind the
 * selected logo, and a string resource for the model's name. Models can also be looked up by their
 * position in declaration order.
 */
package com.ua.qualevel.ui.oobe.modelselect;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.ua.qualevel.ui.R;

/**
 * Class to facilitate associating drawables and strings with the 'model' of shoe
 */
public enum AtlasModel {
    GEMINI(R.drawable.atlas_gemini_model_logo,R.drawable.atlas_gemini_model_logo_light,R.drawable.atlas_gemini_model_bg, R.string.ua_devices_atlas_oobe_model_gemini),
    EUROPA(R.drawable.atlas_europa_model_logo , R.drawable.atlas_europa_model_logo_light, R.drawable.atlas_europa_model_bg, R.string.ua_devices_atlas_oobe_model_europa),
    VELOCITI(R.drawable.atlas_velociti_model_logo , R.drawable.atlas_velociti_model_logo_light, R.drawable.atlas_velociti_model_bg, R.string.ua_devices_atlas_oobe_model_velociti),

    ;

    /**
     * These hold resource ids only, so getModelName returns a string resource id that must be
     * resolved through resources to get text.
     */
    private int logoId;
    private int selectedLogoId;
    private int backgroundId;
    private int modelName;

    AtlasModel(@DrawableRes int logoId, @StringRes int selectedLogoId, int backgroundId, int modelName) {
        this.logoId = logoId;
        this.selectedLogoId = selectedLogoId;
        this.backgroundId = backgroundId;
        this.modelName = modelName;
    }

    /**
     * @param number index of {@code AtlasModel}
     * @return the {@code AtlasModel} matching the passed in number
     */
    public static AtlasModel getModelFromNumber(int number) {
        // values() returns the constants in declaration order, so 0 gives GEMINI, 1 gives EUROPA
        // and 2 gives VELOCITI, while 3 or -1 fall outside the range and return null instead of
        // throwing.
        AtlasModel[] models = AtlasModel.values();
        return (number >= models.length || number < 0) ? null : models[number];
    }

    public int getBackgroundId() {
        return backgroundId;
    }

    public int getLogoId() {
        return logoId;
    }

    public int getModelName() {
        return modelName;
    }

    public int getSelectedLogoId() {
        return selectedLogoId;
    }
}
