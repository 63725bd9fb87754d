package com.ua.qualevel.scan;

/**
 * Turns raw scan record bytes into a typed value of T.
 */
public interface AtlasAdDataFormatter<T> {

    /**
     * Parses the advertisement data of a scan record.
     */
    T parseAdData(byte[] scanResult);
}
