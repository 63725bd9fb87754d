/*
 * Decodes a JSON array element by element. decodeElementIndex advances a cursor that starts at -1,
 * elementName turns each position into a string tag, and decodeElement parses that tag back into
 * an index into the array's list.
 */
package unnamed;

public final class JsonTreeListDecoder extends JsonTreeDecoderBase {
    public final kotlinx.serialization.json.a array;
    public int index;
    public final int size;

    public JsonTreeListDecoder(JsonFormat json, kotlinx.serialization.json.a array) {
        super(json, null);
        this.array = array;
        this.size = array.a.size();
        this.index = -1;
    }

    @Override
    public final kotlinx.serialization.json.b currentObject() {
        return this.array;
    }

    @Override
    public final kotlinx.serialization.json.b decodeElement(String tag) {
        int position = Integer.parseInt(tag);
        return (kotlinx.serialization.json.b) this.array.a.get(position);
    }

    @Override
    public final int decodeElementIndex(ElementDescriptor elementDescriptor) {
        int i = this.index;
        // Returns -1 once the cursor reaches the last index. For an empty array, size - 1 is -1,
        // so the first call already ends decoding.
        if (i >= this.size - 1) {
            return -1;
        }
        int i2 = i + 1;
        this.index = i2;
        return i2;
    }

    @Override
    public final String elementName(ElementDescriptor elementDescriptor, int position) {
        return String.valueOf(position);
    }
}
