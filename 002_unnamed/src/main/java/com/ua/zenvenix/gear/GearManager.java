package com.ua.zenvenix.gear;

/**
 * The SDK's gear manager as the app's modules take it (its provider's getGearManager); the user
 * gear reads are on {@link GearManagerImpl}, which its callers cast to.
 */
public interface GearManager {
}
