/*
 * Serializes JsonObject values by treating them as maps. Each direction first checks the decoder
 * or encoder through ContentRenderer2, then hands off to a map serializer built from
 * Providers.INSTANCE keys and ElementSerializer.INSTANCE values. deserialize wraps the decoded map
 * in a new JsonObject.
 */
package unnamed;

import java.util.Map;

import kotlinx.serialization.json.JsonObject;

public final class JsonObjectSerializer implements KSerializer {
    public static final JsonObjectSerializer INSTANCE = new JsonObjectSerializer();
    public static final JsonObjectDescriptor DESCRIPTOR = JsonObjectDescriptor.INSTANCE;

    @Override
    public final Object deserialize(Decoder decoder) {
        ContentRenderer2.checkDecoder(decoder);
        FlowFactory.serializer(StringCompanion.INSTANCE);
        return new JsonObject((Map) FlowFactory.mapSerializer(Providers.INSTANCE, ElementSerializer.INSTANCE).deserialize(decoder));
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder2 encoder, Object value) {
        JsonObject value2 = (JsonObject) value;
        // getClass throws NullPointerException on a null value before anything is encoded.
        value2.getClass();

        ContentRenderer2.checkEncoder(encoder);
        FlowFactory.serializer(StringCompanion.INSTANCE);
        FlowFactory.mapSerializer(Providers.INSTANCE, ElementSerializer.INSTANCE).serialize(encoder, value2);
    }
}
