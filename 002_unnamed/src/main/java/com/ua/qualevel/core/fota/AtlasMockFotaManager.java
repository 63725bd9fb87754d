package com.ua.qualevel.core.fota;

/**
 * Firmware update manager for mocked shoes, handed to AtlasUiManager by the app.
 */
public interface AtlasMockFotaManager {
}
