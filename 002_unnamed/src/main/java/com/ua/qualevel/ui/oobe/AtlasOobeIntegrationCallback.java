package com.ua.qualevel.ui.oobe;

/**
 * Lets the host app supply which support activity the OOBE flow should launch.
 */
public interface AtlasOobeIntegrationCallback {

    /**
     * Provides the support activity class to be launched.
     *
     * @return The Class of the activity to be launched.
     */
    Class onGetSupportActivityClass();
}
