package com.ua.qualevel.ui.oobe.modelselect;

/**
 * Told which shoe model the user picked on the model select screen.
 */
public interface AtlasModelSelectedListener {
    void onModelSelected(AtlasModel selectedModel);
}
