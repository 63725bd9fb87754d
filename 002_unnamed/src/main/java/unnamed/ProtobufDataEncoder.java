/*
 * Writes objects in the protobuf wire format to a stream, taking each field's tag and integer
 * encoding from its ProtobufField annotation. writeObject picks a path by runtime type: strings,
 * byte arrays, numbers, booleans and enums go straight to the stream, collections repeat the
 * field, maps become nested entries, and other types go to registered object or value encoders or
 * a fallback. writeNested swaps the shared output field to measure a nested message before writing
 * it, so one instance must not be used by two threads at once. The add methods are the
 * DataEncoderContext entry points and skip default values.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ProtobufDataEncoder implements DataEncoderContext {
    public static final Charset UTF_8;
    public static final ProtoFieldDescriptor KEY_DESCRIPTOR;
    public static final ProtoFieldDescriptor VALUE_DESCRIPTOR;
    public static final MapEntryEncoder MAP_ENTRY_ENCODER;
    /**
     * Every write goes through this field, which writeNested points at a counting stream while
     * measuring, so helpers must not hold on to the stream.
     */
    public OutputStream output;
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    /**
     * One context reused by every single-value encoder call; writeObject primes it again each
     * time.
     */
    public final ProtoValueEncoderContext contextEncoder = new ProtoValueEncoderContext(this);

    public ProtobufDataEncoder(ByteArrayOutputStream output, HashMap objectEncoders, HashMap valueEncoders) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
    }

    /**
     * Throws DataProcessingException when the descriptor lacks the annotation, so every field that
     * is written needs one.
     */
    public static int getTag(ProtoFieldDescriptor fieldDescriptor) {
        ProtobufField protobuf = (ProtobufField) fieldDescriptor.getAnnotation(ProtobufField.class);
        if (protobuf != null) {
            return protobuf.tag();
        }
        throw new DataProcessingException("Field has no @Protobuf config");
    }

    public final void writeDouble(ProtoFieldDescriptor fieldDescriptor, double d, boolean z) throws IOException {
        // z means skip default values: with z true, 0.0 and also -0.0, which compares equal, write
        // nothing.
        if (z && d == 0.0d) {
            return;
        }
        // Wire type 1 marks a 64-bit value, so tag 3 gives a key of 3 << 3 | 1 = 25, followed by 8
        // little-endian bytes.
        writeVarInt32((getTag(fieldDescriptor) << 3) | 1);
        output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(d).array());
    }

    public final void writeInt(ProtoFieldDescriptor fieldDescriptor, int i, boolean z) throws IOException {
        if (z && i == 0) {
            return;
        }
        ProtobufField protobuf = (ProtobufField) fieldDescriptor.getAnnotation(ProtobufField.class);
        if (protobuf == null) {
            throw new DataProcessingException("Field has no @Protobuf config");
        }
        // The encoding's ordinal picks the form: 0 plain varint, 1 ZigZag varint, 2 fixed 32 bits
        // with wire type 5; any other ordinal writes nothing.
        int ordinal = protobuf.intEncoding().ordinal();
        if (ordinal == 0) {
            writeVarInt32(protobuf.tag() << 3);
            // A negative int goes out as five bytes, since writeVarInt32 shifts without sign
            // extension.
            writeVarInt32(i);
            return;
        }
        if (ordinal == 1) {
            // ZigZag encoding for signed values
            writeVarInt32(protobuf.tag() << 3);
            // Worked values: -1 becomes 1, 1 becomes 2, -2 becomes 3, so small magnitudes of
            // either sign stay short.
            writeVarInt32((i >> 31) ^ (i << 1));
        } else {
            if (ordinal != 2) {
                return;
            }
            writeVarInt32((protobuf.tag() << 3) | 5);
            this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(i).array());
        }
    }

    public final void writeLong(ProtoFieldDescriptor fieldDescriptor, long j, boolean z) throws IOException {
        if (z && j == 0) {
            return;
        }
        ProtobufField protobuf = (ProtobufField) fieldDescriptor.getAnnotation(ProtobufField.class);
        if (protobuf == null) {
            throw new DataProcessingException("Field has no @Protobuf config");
        }
        // Same choice as writeInt, except that the fixed form is 64 bits with wire type 1.
        int ordinal = protobuf.intEncoding().ordinal();
        if (ordinal == 0) {
            writeVarInt32(protobuf.tag() << 3);
            writeVarInt64(j);
            return;
        }
        if (ordinal == 1) {
            // ZigZag encoding for signed values
            writeVarInt32(protobuf.tag() << 3);
            writeVarInt64((j >> 63) ^ (j << 1));
        } else {
            if (ordinal != 2) {
                return;
            }
            writeVarInt32((protobuf.tag() << 3) | 1);
            this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(j).array());
        }
    }

    public final void writeObject(ProtoFieldDescriptor fieldDescriptor, Object obj, boolean z) throws IOException {
        // A null value writes nothing, even when z is false.
        if (obj == null) {
            return;
        }
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            if (z && charSequence.length() == 0) {
                return;
            }
            // Wire type 2 is length-delimited: key, UTF-8 byte count, then the bytes. The count is
            // of bytes, so the one-char string "é" has length 2.
            writeVarInt32((getTag(fieldDescriptor) << 3) | 2);
            byte[] bytes = charSequence.toString().getBytes(UTF_8);
            writeVarInt32(bytes.length);
            this.output.write(bytes);
            return;
        }
        if (obj instanceof Collection) {
            // Each element is written as a repeat of the same field with z false, so zero or empty
            // elements are kept; an empty collection writes nothing.
            Iterator it = ((Collection) obj).iterator();
            while (it.hasNext()) {
                writeObject(fieldDescriptor, it.next(), false);
            }
            return;
        }
        if (obj instanceof Map) {
            // Each entry becomes a nested message under this field, encoded by MAP_ENTRY_ENCODER.
            Iterator it2 = ((Map) obj).entrySet().iterator();
            while (it2.hasNext()) {
                writeNested(MAP_ENTRY_ENCODER, fieldDescriptor, (Map.Entry) it2.next(), false);
            }
            return;
        }
        if (obj instanceof Double) {
            writeDouble(fieldDescriptor, ((Double) obj).doubleValue(), z);
            return;
        }
        if (obj instanceof Float) {
            float floatValue = ((Float) obj).floatValue();
            if (z && floatValue == 0.0f) {
                return;
            }
            writeVarInt32((getTag(fieldDescriptor) << 3) | 5);
            this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            return;
        }
        // This test must stay after Double and Float, which keep their own encodings; every other
        // Number, Integer included, goes through writeLong.
        if (obj instanceof Number) {
            writeLong(fieldDescriptor, ((Number) obj).longValue(), z);
            return;
        }
        if (obj instanceof Boolean) {
            writeInt(fieldDescriptor, ((Boolean) obj).booleanValue() ? 1 : 0, z);
            return;
        }
        if (obj instanceof byte[]) {
            byte[] bArr = (byte[]) obj;
            if (z && bArr.length == 0) {
                return;
            }
            writeVarInt32((getTag(fieldDescriptor) << 3) | 2);
            writeVarInt32(bArr.length);
            this.output.write(bArr);
            return;
        }
        // Encoders are looked up by exact runtime class, so a subclass of a registered type falls
        // through to the later checks.
        ObjectValueEncoder objectEncoders = (ObjectValueEncoder) this.objectEncoders.get(obj.getClass());
        if (objectEncoders != null) {
            writeNested(objectEncoders, fieldDescriptor, obj, z);
            return;
        }
        BaseEncoder valueEncoders = (SingleValueEncoder) this.valueEncoders.get(obj.getClass());
        if (valueEncoders != null) {
            // The shared context is primed with this field and skip flag before each use, since
            // earlier calls leave their own values in it.
            ProtoValueEncoderContext valueEncoderContext = this.contextEncoder;
            valueEncoderContext.hasValue = false;
            valueEncoderContext.currentName = fieldDescriptor;
            valueEncoderContext.skipNull = z;
            valueEncoders.encode(obj, valueEncoderContext);
            return;
        }
        if (obj instanceof ProtoEnum) {
            // Enums pass true for z, so number or ordinal 0 writes nothing, even as a collection
            // element.
            writeInt(fieldDescriptor, ((ProtoEnum) obj).getNumber(), true);
        } else if (obj instanceof Enum) {
            writeInt(fieldDescriptor, ((Enum) obj).ordinal(), true);
        } else {
            writeNested(EncoderDefaults.FALLBACK_ENCODER, fieldDescriptor, obj, z);
        }
    }

    // Encodes once into a counting stream to learn the length, then writes tag, length and the message.
    public final void writeNested(ObjectValueEncoder e3, ProtoFieldDescriptor fieldDescriptor, Object obj, boolean z) throws IOException {
        LengthCountingOutputStream countingStream = new LengthCountingOutputStream();
        countingStream.length = 0L;
        long j;
        try {
            OutputStream outputStream = this.output;
            // While output points at the counter the first encode only measures; the finally
            // restores the real stream even if encoding throws.
            this.output = countingStream;
            try {
                e3.encode(obj, this);
            } finally {
                this.output = outputStream;
            }
            j = countingStream.length;
        } catch (Throwable th) {
            try {
                // A close failure during an error is attached as suppressed, so the encoding error
                // is the one that propagates.
                countingStream.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        countingStream.close();
        // With z true an empty nested message is dropped, key included.
        if (z && j == 0) {
            return;
        }
        writeVarInt32((getTag(fieldDescriptor) << 3) | 2);
        writeVarInt64(j);
        // The object is encoded a second time into the real stream, so its encoder must write the
        // same bytes both times.
        e3.encode(obj, this);
    }

    public final void writeVarInt32(int i) throws IOException {
        // Seven bits per byte, low group first, high bit set on all but the last: 300 becomes 0xAC
        // 0x02.
        while ((i & (-128)) != 0) {
            this.output.write((i & 127) | 128);
            i >>>= 7;
        }
        this.output.write(i & 127);
    }

    public final void writeVarInt64(long j) throws IOException {
        // A negative long takes ten bytes, because the unsigned shift runs until all 64 bits are
        // consumed.
        while (((-128) & j) != 0) {
            this.output.write((((int) j) & 127) | 128);
            j >>>= 7;
        }
        this.output.write(((int) j) & 127);
    }

    @Override // DataEncoderContext
    public final DataEncoderContext add(ProtoFieldDescriptor fieldDescriptor, double d) throws IOException {
        writeDouble(fieldDescriptor, d, true);
        return this;
    }

    @Override // DataEncoderContext
    public final DataEncoderContext add(ProtoFieldDescriptor fieldDescriptor, int i) throws IOException {
        writeInt(fieldDescriptor, i, true);
        return this;
    }

    @Override // DataEncoderContext
    public final DataEncoderContext add(ProtoFieldDescriptor fieldDescriptor, long j) throws IOException {
        writeLong(fieldDescriptor, j, true);
        return this;
    }

    @Override // DataEncoderContext
    public final DataEncoderContext add(ProtoFieldDescriptor fieldDescriptor, boolean z) throws IOException {
        writeInt(fieldDescriptor, z ? 1 : 0, true);
        return this;
    }

    @Override // DataEncoderContext
    public final DataEncoderContext add(ProtoFieldDescriptor fieldDescriptor, Object obj) throws IOException {
        writeObject(fieldDescriptor, obj, true);
        return this;
    }

    static {
        Charset forName = Charset.forName("UTF-8");
        UTF_8 = forName;
        HashMap q2 = MapUtils.singletonHashMap(ProtobufField.class, new IntAnnotation(1));
        KEY_DESCRIPTOR = new ProtoFieldDescriptor("key", MapUtils.toUnmodifiable(q2));
        HashMap q22 = MapUtils.singletonHashMap(ProtobufField.class, new IntAnnotation(2));
        VALUE_DESCRIPTOR = new ProtoFieldDescriptor("value", MapUtils.toUnmodifiable(q22));
        MAP_ENTRY_ENCODER = new MapEntryEncoder((byte) 1);
    }
}
