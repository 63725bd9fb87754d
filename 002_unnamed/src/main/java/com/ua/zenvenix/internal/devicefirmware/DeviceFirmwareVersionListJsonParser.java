/*
 * Builds a Gson instance that reads DeviceFirmwareVersionList through
 * DeviceFirmwareVersionListAdapter and passes it to the JsonModelAdapter base. parseReader then
 * uses that Gson to turn a JsonReader into a list, or into null.
 */
package com.ua.zenvenix.internal.devicefirmware;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import com.google.gson.GsonBuilder;
import unnamed.JsonModelAdapter;
import com.google.gson.stream.JsonReader;

public class DeviceFirmwareVersionListJsonParser extends JsonModelAdapter<DeviceFirmwareVersionList>
{

    public DeviceFirmwareVersionListJsonParser() {
        super(createGson());
    }

    private static Gson createGson()
    {
        final GsonBuilder builder = new GsonBuilder();
        builder.excludeFieldsWithModifiers(8, 128);
        // With this registration Gson follows the adapter's walk of the _embedded structure rather
        // than mapping the class reflectively.
        builder.registerTypeAdapter(DeviceFirmwareVersionList.class, new DeviceFirmwareVersionListAdapter());
        return builder.create();
    }

    @Override
    public final Object parseReader(Gson gson, JsonReader reader)
    {
        try {
            Type userParseType = new TypeToken<DeviceFirmwareVersionList>(){}.getType();
            return (DeviceFirmwareVersionList) gson.fromJson(reader, userParseType);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

}
