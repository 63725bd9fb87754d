package com.ua.qualevel.core.feature.advertisingData;

import unnamed.AdvertisingDataCallback;

/**
 * Hears the advertising data that a shoe sends back (core.AtlasConnection's advertising data
 * feature), or the error of the read.
 */
public interface AdvertisingDataReadCallback extends AdvertisingDataCallback {
}
