package com.ua.zenvenix.actigraphy.datasource;

/**
 * The SDK's data source manager as the app's modules take it (its provider's getDataSourceManager).
 */
public interface DataSourceManager extends unnamed.DataSourceStore {
}
