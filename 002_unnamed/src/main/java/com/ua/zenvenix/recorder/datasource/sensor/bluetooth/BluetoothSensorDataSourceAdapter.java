package com.ua.zenvenix.recorder.datasource.sensor.bluetooth;

import java.lang.reflect.Type;

import unnamed.BluetoothSensorDataSource;
import unnamed.dm6;
import unnamed.em6;
import unnamed.vk6;
import unnamed.wk6;
import unnamed.yk6;

/**
 * Serialize uses the runtime class so fields of concrete sensor sources are written.
 */
public class BluetoothSensorDataSourceAdapter implements em6, wk6 {

    @Override
    public yk6 serialize(final Object src, final Type typeOfSrc, final dm6 context) {
        final BluetoothSensorDataSource dataSource = (BluetoothSensorDataSource) src;
        final Class<? extends BluetoothSensorDataSource> dataSourceClass = dataSource.getClass();
        final m4c gson = (m4c) context;
        // The concrete class is passed here, which also keeps this adapter from handling the value
        // again.
        final yk6 elem = gson.e(dataSourceClass, dataSource);
        return elem;
    }

    @Override
    public Object deserialize(yk6 json, Type typeOfT, vk6 context) {
        final m4c gson = (m4c) context;
        // Reads back only as the base BluetoothSensorDataSource type.
        final BluetoothSensorDataSource dataSource = (BluetoothSensorDataSource) gson.b(json, BluetoothSensorDataSource.class);
        return dataSource;
    }

}
