package com.ua.zenvenix.recorder.datasource.sensor.location;

import java.lang.reflect.Type;

import unnamed.LocationSensorDataSource;
import unnamed.dm6;
import unnamed.em6;
import unnamed.vk6;
import unnamed.wk6;
import unnamed.yk6;

/**
 * Same pattern as the other data source adapters: runtime class on write, base class on read.
 */
public class LocationSensorDataSourceAdapter implements em6, wk6 {

    @Override
    public yk6 serialize(final Object src, final Type typeOfSrc, final dm6 context) {
        final LocationSensorDataSource dataSource = (LocationSensorDataSource) src;
        final Class<? extends LocationSensorDataSource> dataSourceClass = dataSource.getClass();
        final m4c gson = (m4c) context;
        // The concrete class here keeps subclass fields in the output.
        final yk6 elem = gson.e(dataSourceClass, dataSource);
        return elem;
    }

    @Override
    public Object deserialize(yk6 json, Type typeOfT, vk6 context) {
        final m4c gson = (m4c) context;
        final LocationSensorDataSource dataSource = (LocationSensorDataSource) gson.b(json, LocationSensorDataSource.class);
        return dataSource;
    }
}
