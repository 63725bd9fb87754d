package com.ua.qualevel.ui.jumptest;

/**
 *
 * Listener for when progress value changes.
 *
 */

public interface AtlasRateFatigueComponentOnValueChangeListener {
    /**
     * The value is the raw seek bar progress from 0 up, not the mapped display string.
     */
    void onValueChanged(int value);
}
