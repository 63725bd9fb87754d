/*
 * Declares the single method through which an injector fills the upsell activity's fields.
 */
package com.velvadex.android.activity.device.atlas;

public interface AtlasProductUpsellActivity_GeneratedInjector {
    void injectAtlasProductUpsellActivity(AtlasProductUpsellActivity activity);
}
