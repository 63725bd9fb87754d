package com.ua.qualevel.core.mock;

/**
 * Controls the mocked shoes of the debug tool, handed to AtlasUiManager by the app.
 */
public interface AtlasMockController {
}
