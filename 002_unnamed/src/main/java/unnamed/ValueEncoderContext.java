/*
 * Single-use writer that encodes exactly one value through the shared ProtobufDataEncoder, under
 * the field descriptor in currentName and with the skipNull setting, both read from public fields
 * at write time. hasValue enforces the one-value rule across both add overloads, so a second add
 * of any type throws DataProcessingException.
 */
package unnamed;

import java.io.IOException;

public final class ValueEncoderContext implements ValueWriter {
    public boolean hasValue = false;
    public final ProtobufDataEncoder objectEncoder;
    public FieldDescriptor currentName;
    public boolean skipNull = false;

    public ValueEncoderContext(ProtobufDataEncoder objectEncoder) {
        this.objectEncoder = objectEncoder;
    }

    @Override // unnamed.ValueWriter
    public final ValueWriter add(boolean z) throws IOException {
        if (this.hasValue) {
            throw new DataProcessingException("Cannot encode a second value in the ValueEncoderContext");
        }
        // Set before writing, so a later add is rejected even if this write throws.
        this.hasValue = true;
        // Booleans are written as ints, true as 1 and false as 0.
        this.objectEncoder.writeInt(this.currentName, z ? 1 : 0, this.skipNull);
        return this;
    }

    @Override // unnamed.ValueWriter
    public final ValueWriter add(String str) throws IOException {
        if (this.hasValue) {
            throw new DataProcessingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.hasValue = true;
        this.objectEncoder.writeObject(this.currentName, str, this.skipNull);
        return this;
    }
}
