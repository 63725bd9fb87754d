/*
 * Serializes the JSON null value and requires JSON encoders and decoders; its descriptor has kind
 * NULL and no elements.
 */
package unnamed;

import kotlinx.serialization.json.JsonNull;

public final class JsonNullSerializer implements KSerializer {
    public static final JsonNullSerializer INSTANCE = new JsonNullSerializer();
    public static final BuiltSerialDescriptor descriptor =
            ArraysUtil.buildDescriptor("kotlinx.serialization.json.JsonNull", DescriptorKinds.NULL, new ElementDescriptor[0]);

    @Override
    public Object deserialize(Decoder decoder) {
        ContentRenderer2.requireJsonDecoder(decoder);
        // A true not-null mark means the input holds something other than null, which is rejected.
        if (decoder.decodeNotNullMark()) {
            throw new JsonDecodingException("Expected 'null' literal");
        }
        return JsonNull.INSTANCE;
    }

    @Override
    public ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder2 encoder, Object value) {
        ((JsonNull) value).getClass();
        // The cast and getClass call above reject a null or non-JsonNull value before anything is
        // written.
        ContentRenderer2.requireJsonEncoder(encoder);
        encoder.encodeNull();
    }
}
