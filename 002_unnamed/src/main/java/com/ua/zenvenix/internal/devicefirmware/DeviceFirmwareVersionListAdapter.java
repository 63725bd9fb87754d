/*
 * Reads a device firmware version list from JSON with Gson's streaming reader, building one
 * DeviceFirmwareVersionList and one DeviceFirmwareVersion per object in _embedded.versions. read
 * walks the nested objects and dispatches on each name. expectType guards every typed value, so a
 * value of the wrong type is skipped and the matching field keeps its default. Unknown names are
 * read, and their values are then skipped on the next loop pass because they are not NAME tokens.
 * For example,
 * {"device_id":"d1","_embedded":{"versions":[{"firmware_version":"2.0","required":true}]}} yields
 * a list for device d1 holding one required entry with version 2.0.
 */
package com.ua.zenvenix.internal.devicefirmware;

import java.io.IOException;

import com.google.gson.TypeAdapter;
import com.ua.zenvenix.internal.Link;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class DeviceFirmwareVersionListAdapter extends TypeAdapter
{

    /**
     * Returns true if the next token has the given type. Otherwise skips the next value,
     * except for token types 5 and 4, and returns false.
     */
    public static boolean expectType(final JsonToken type, final JsonReader reader) throws IOException
    {
        JsonToken nextJsonToken = reader.peek();
        // On a match the value is left unread, so the caller consumes it with the matching next
        // call.
        if (nextJsonToken == type)
        {
            return true;
        }
        // These tokens are not values, so they are left for the caller's loop to handle.
        if (nextJsonToken == JsonToken.NAME || nextJsonToken == JsonToken.END_OBJECT)
        {
            return false;
        }
        // skipValue consumes the whole mismatched value, including any nested array or object, so
        // the next peek sees what follows it.
        reader.skipValue();
        return false;
    }

    @Override
    public final Object read(final JsonReader reader) throws IOException
    {
        // A new list is built on each call, and fields absent from the JSON stay null.
        final DeviceFirmwareVersionList list = new DeviceFirmwareVersionList();
        // The top level must be a JSON object; beginObject throws IllegalStateException otherwise.
        reader.beginObject();
        while (reader.hasNext())
        {
            if (reader.peek() == JsonToken.NAME)
            {
                final String name = reader.nextName();
                if (name.equals("device_id"))
                {
                    if (expectType(JsonToken.STRING, reader))
                    {
                        list.setDeviceId(reader.nextString());
                    }
                    continue;
                }
                if (name.equals("current_version"))
                {
                    if (expectType(JsonToken.STRING, reader))
                    {
                        list.setCurrentVersion(reader.nextString());
                    }
                    continue;
                }
                // If _embedded is not an object, expectType skips it and the list stays empty.
                if (name.equals("_embedded"))
                {
                    if (expectType(JsonToken.BEGIN_OBJECT, reader))
                    {
                        reader.beginObject();
                        // Every name inside "_embedded" is examined. Only "versions" yields
                        // entries, and the values of other names are skipped.
                        while (reader.peek() == JsonToken.NAME)
                        {
                            final String embeddedName = reader.nextName();
                            if (embeddedName.equals("versions"))
                            {
                                // The value of versions must be an array; beginArray throws
                                // otherwise.
                                reader.beginArray();
                                while (reader.hasNext())
                                {
                                    if (reader.peek() == JsonToken.BEGIN_OBJECT)
                                    {
                                        // Each object in the array becomes one entry, which is
                                        // added once its closing brace has been read.
                                        final DeviceFirmwareVersion item = new DeviceFirmwareVersion();
                                        reader.beginObject();
                                        while (reader.hasNext())
                                        {
                                            if (reader.peek() == JsonToken.NAME)
                                            {
                                                final String itemName = reader.nextName();
                                                if (itemName.equals("firmware_version"))
                                                {
                                                    if (expectType(JsonToken.STRING, reader))
                                                    {
                                                        item.setFwVersion(reader.nextString());
                                                    }
                                                    continue;
                                                }
                                                // Only a JSON boolean is taken, so a string such as
                                                // "true" is skipped and required stays false.
                                                if (itemName.equals("required"))
                                                {
                                                    if (expectType(JsonToken.BOOLEAN, reader))
                                                    {
                                                        item.setRequired(reader.nextBoolean());
                                                    }
                                                    continue;
                                                }
                                                if (itemName.equals("checksum"))
                                                {
                                                    if (expectType(JsonToken.STRING, reader))
                                                    {
                                                        item.setChecksum(reader.nextString());
                                                    }
                                                    continue;
                                                }
                                                // Only download links are kept. Other link names are
                                                // read, and their values are skipped on the next
                                                // pass.
                                                if (itemName.equals("_links"))
                                                {
                                                    if (expectType(JsonToken.BEGIN_OBJECT, reader))
                                                    {
                                                        reader.beginObject();
                                                        while (reader.hasNext())
                                                        {
                                                            if (reader.peek() == JsonToken.NAME)
                                                            {
                                                                final String linkName = reader.nextName();
                                                                if (linkName.equals("download"))
                                                                {
                                                                    // download must be an array whose first element is
                                                                    // an object. Only that object is read, and the
                                                                    // endArray below then requires the array to end.
                                                                    reader.beginArray();
                                                                    reader.beginObject();
                                                                    while (reader.hasNext())
                                                                    {
                                                                        if (reader.peek() == JsonToken.NAME)
                                                                        {
                                                                            final String linkItemName = reader.nextName();
                                                                            // Any other name in the link object falls through to
                                                                            // continue, and its value is skipped on the next
                                                                            // pass.
                                                                            if (linkItemName.equals("href"))
                                                                            {
                                                                                if (expectType(JsonToken.STRING, reader))
                                                                                {
                                                                                    final String href = reader.nextString();
                                                                                    // Each href found adds a download link to the entry
                                                                                    // being built.
                                                                                    item.addLink("download", new Link(href));
                                                                                }
                                                                            }
                                                                            continue;
                                                                        }
                                                                        reader.skipValue();
                                                                    }
                                                                    reader.endObject();
                                                                    reader.endArray();
                                                                }
                                                                continue;
                                                            }
                                                            reader.skipValue();
                                                        }
                                                        reader.endObject();
                                                    }
                                                }
                                                continue;
                                            }
                                            reader.skipValue();
                                        }
                                        reader.endObject();
                                        // Entries are appended in the order they appear in the
                                        // array.
                                        list.add(item);
                                    }
                                }
                                reader.endArray();
                            }
                            else
                            {
                                reader.skipValue();
                            }
                        }
                        // Closes _embedded after the name loop stops at its first non-name token.
                        reader.endObject();
                    }
                }
                continue;
            }
            // A top-level token that is not a name is skipped as a whole value.
            reader.skipValue();
        }
        reader.endObject();
        return list;
    }

    @Override
    public final void write(final JsonWriter jsonWriter, final Object o) throws IOException
    {
        final DeviceFirmwareVersionList list = (DeviceFirmwareVersionList) o;
    }

}
