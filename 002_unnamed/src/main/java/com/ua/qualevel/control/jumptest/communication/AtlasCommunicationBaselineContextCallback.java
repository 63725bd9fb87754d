package com.ua.qualevel.control.jumptest.communication;

import com.ua.qualevel.control.jumptest.baseline.AtlasBaselineContext;

/**
 * Hears the user's jump test baseline context, or null with an error code when there is none.
 */
public interface AtlasCommunicationBaselineContextCallback {
    void onGetBaselineContext(int error, AtlasBaselineContext atlasBaselineContext);
}
