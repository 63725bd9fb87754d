package com.ua.zenvenix.recorder.datasource.derived;

import java.lang.reflect.Type;

import unnamed.DerivedDataSourceConfiguration;
import unnamed.dm6;
import unnamed.em6;
import unnamed.vk6;
import unnamed.wk6;
import unnamed.yk6;

/**
 * Serializes using the runtime subclass, so subclass fields are written.
 */
public class DerivedDataSourceConfigurationAdapter implements em6, wk6 {

    @Override
    public yk6 serialize(final Object src, final Type typeOfSrc, final dm6 context) {
        final DerivedDataSourceConfiguration configuration = (DerivedDataSourceConfiguration) src;
        final Class<? extends DerivedDataSourceConfiguration> configurationClass = configuration.getClass();
        final m4c gson = (m4c) context;
        // Passing the concrete class, not the declared type, keeps subclass fields in the output.
        final yk6 elem = gson.e(configurationClass, configuration);
        return elem;
    }

    @Override
    public Object deserialize(final yk6 json, final Type typeOfT, final vk6 context) {
        final m4c gson = (m4c) context;
        // Deserializing to the base class means subclass fields from serialize are not restored
        // here.
        final DerivedDataSourceConfiguration configuration = (DerivedDataSourceConfiguration) gson.b(json, DerivedDataSourceConfiguration.class);
        return configuration;
    }
}
