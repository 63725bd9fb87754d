/*
 * Streams objects as JSON through an android JsonWriter. The add overloads write one named field
 * or a bare value. encodeValue picks an encoding from the runtime type and calls itself again for
 * array, collection and map elements. Registered per-class encoders get this same context back, so
 * their nested adds go to the same writer. Most writes first call checkActive, which fails through
 * Checks.failState when active is false.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class JsonDataEncoderContext implements DataEncoderContext, ValueWriter {
    /**
     * Read by checkActive. It is set to true in the constructor and is final.
     */
    public final boolean active;
    /**
     * When true, null-valued fields are left out entirely, name included. When false, they are
     * written as a JSON null.
     */
    public final boolean ignoreNullValues;
    /**
     * Last resort for objects that match no other case. Its output is wrapped in a JSON object.
     */
    public final Encoder3 fallbackEncoder;
    public final JsonWriter writer;
    /**
     * Looked up by the exact class of the value, so a subclass does not match its parent's entry.
     * The encoder writes fields into a JSON object that encodeValue opens and closes around it.
     */
    public final Map valueEncoders;
    /**
     * Also looked up by exact class. These encoders write a single value themselves, with no
     * surrounding object.
     */
    public final Map typeEncoders;

    public JsonDataEncoderContext(Writer output, Map valueEncoders, Map typeEncoders, Encoder3 fallbackEncoder, boolean ignoreNullValues) {
        this.active = true;
        this.writer = new JsonWriter(output);
        this.valueEncoders = valueEncoders;
        this.typeEncoders = typeEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    @Override
    public final DataEncoderContext add(FieldDescriptor fieldDescriptor, double d) throws IOException {
        String name = fieldDescriptor.name;
        checkActive();
        this.writer.name(name);
        checkActive();
        this.writer.value(d);
        return this;
    }

    @Override
    public final DataEncoderContext add(FieldDescriptor fieldDescriptor, long l) throws IOException {
        String name = fieldDescriptor.name;
        checkActive();
        this.writer.name(name);
        checkActive();
        this.writer.value(l);
        return this;
    }

    @Override
    public final DataEncoderContext add(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        // Object fields go through encodeNamedValue so that null handling and type dispatch apply.
        encodeNamedValue(obj, fieldDescriptor.name);
        return this;
    }

    @Override
    public final DataEncoderContext add(FieldDescriptor fieldDescriptor, int i) throws IOException {
        String name = fieldDescriptor.name;
        checkActive();
        this.writer.name(name);
        checkActive();
        this.writer.value(i);
        return this;
    }

    @Override
    public final DataEncoderContext add(FieldDescriptor fieldDescriptor, boolean z) throws IOException {
        String name = fieldDescriptor.name;
        checkActive();
        this.writer.name(name);
        checkActive();
        this.writer.value(z);
        return this;
    }

    @Override
    public final ValueWriter add(boolean z) throws IOException {
        checkActive();
        this.writer.value(z);
        return this;
    }

    /**
     * The name has to be written before encodeValue runs. With ignoreNullValues set, the fields
     * a=null and b=1 come out as {"b":1}; without it they come out as {"a":null,"b":1}.
     */
    public final JsonDataEncoderContext encodeNamedValue(Object obj, String str) throws IOException {
        boolean ignoreNulls = this.ignoreNullValues;
        JsonWriter jsonWriter = this.writer;
        if (ignoreNulls) {
            if (obj == null) {
                return this;
            }
            checkActive();
            jsonWriter.name(str);
            encodeValue(obj);
            return this;
        }
        checkActive();
        jsonWriter.name(str);
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        }
        encodeValue(obj);
        return this;
    }

    @Override
    public final ValueWriter add(String str) throws IOException {
        checkActive();
        this.writer.value(str);
        return this;
    }

    /**
     * The order of the checks decides the output. Number comes first. Arrays come before
     * Collection and Map. Registered encoders come before Enum, so an enum class with its own
     * encoder uses that encoder. The fallback encoder runs only when nothing else matched.
     */
    public final JsonDataEncoderContext encodeValue(Object obj) throws IOException {
        JsonWriter jsonWriter = this.writer;
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        } else if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
            return this;
        } else if (obj.getClass().isArray()) {
            int length;
            if (obj instanceof byte[]) {
                byte[] bytes = (byte[]) obj;
                checkActive();
                // A byte array becomes one Base64 string with flag 2 (NO_WRAP), so it has no line
                // breaks; for example the bytes 1, 2 and 3 are written as "AQID".
                jsonWriter.value(Base64.encodeToString(bytes, 2));
                return this;
            }
            jsonWriter.beginArray();
            boolean isIntArray = obj instanceof int[];
            int index = 0;
            if (isIntArray) {
                int[] ints = (int[]) obj;
                int intCount = ints.length;
                while (index < intCount) {
                    // Each int is widened to long before being written.
                    jsonWriter.value((long) ints[index]);
                    index++;
                }
            } else {
                if (obj instanceof long[]) {
                    long[] longs = (long[]) obj;
                    length = longs.length;
                    while (index < length) {
                        long value = longs[index];
                        checkActive();
                        jsonWriter.value(value);
                        index++;
                    }
                } else if (obj instanceof double[]) {
                    double[] doubles = (double[]) obj;
                    length = doubles.length;
                    while (index < length) {
                        jsonWriter.value(doubles[index]);
                        index++;
                    }
                } else if (obj instanceof boolean[]) {
                    boolean[] booleans = (boolean[]) obj;
                    length = booleans.length;
                    while (index < length) {
                        jsonWriter.value(booleans[index]);
                        index++;
                    }
                } else if (obj instanceof Number[]) {
                    Number[] numbers = (Number[]) obj;
                    length = numbers.length;
                    while (index < length) {
                        encodeValue(numbers[index]);
                        index++;
                    }
                } else {
                    Object[] objects = (Object[]) obj;
                    length = objects.length;
                    while (index < length) {
                        encodeValue(objects[index]);
                        index++;
                    }
                }
            }
            jsonWriter.endArray();
            return this;
        } else if (obj instanceof Collection) {
            jsonWriter.beginArray();
            for (Object element : (Collection) obj) {
                encodeValue(element);
            }
            jsonWriter.endArray();
            return this;
        } else if (obj instanceof Map) {
            jsonWriter.beginObject();
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                Object key = entry.getKey();
                try {
                    // Each map entry becomes a named field and follows the same null rule as
                    // object fields. A key that is not a String fails the cast and is rethrown as
                    // a DataProcessingException that names the key and its class.
                    encodeNamedValue(entry.getValue(), (String) key);
                } catch (ClassCastException e) {
                    throw new DataProcessingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", new Object[]{key, key.getClass()}), e);
                }
            }
            jsonWriter.endObject();
            return this;
        } else {
            Encoder encoder = (Encoder3) this.valueEncoders.get(obj.getClass());
            if (encoder != null) {
                jsonWriter.beginObject();
                encoder.encode(obj, this);
                jsonWriter.endObject();
                return this;
            }
            Encoder typeEncoder = (SingleValueEncoder) this.typeEncoders.get(obj.getClass());
            if (typeEncoder != null) {
                typeEncoder.encode(obj, this);
                return this;
            } else if (obj instanceof Enum) {
                String name;
                // An enum that is a NumberedEnum is written as its number. Any other enum is
                // written as its constant name, for example RED becomes "RED".
                if (obj instanceof NumberedEnum) {
                    int number = ((NumberedEnum) obj).getNumber();
                    checkActive();
                    jsonWriter.value(number);
                    return this;
                }
                name = ((Enum) obj).name();
                checkActive();
                jsonWriter.value(name);
                return this;
            } else {
                jsonWriter.beginObject();
                this.fallbackEncoder.encode(obj, this);
                jsonWriter.endObject();
                return this;
            }
        }
    }

    public final void checkActive() {
        if (!this.active) {
            Checks.failState("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
