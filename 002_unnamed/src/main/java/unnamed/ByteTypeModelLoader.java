/*
 * Matches one kind of image source, chosen by the kind byte given at construction: 0 takes byte
 * arrays, 1 takes strings starting with "data:image", and any other value takes files. canDecode
 * filters sources. decode wraps the source in a LoadResult keyed by an ObjectKey, with a fetcher
 * that receives dependency, so dependency must be of the type that kind's branch casts it to.
 */
package unnamed;

import java.io.File;

public final class ByteTypeModelLoader implements Layer {
    public final byte kind;
    public final Object dependency;

    public ByteTypeModelLoader(byte b, Object obj) {
        this.kind = b;
        this.dependency = obj;
    }

    @Override
    public final boolean canDecode(Object source) {
        switch (this.kind) {
            case 0:
                // The cast only checks the type, and any byte array is accepted; a source of
                // another type throws ClassCastException.
                byte[] model = (byte[]) source;
                return true;
            case 1:
                return source.toString().startsWith("data:image");
            default:
                File model2 = (File) source;
                return true;
        }
    }

    @Override
    public final LoadResult decode(Object source, int i, int i2, DecodeOptions options) {
        byte b = this.kind;
        Object dependency = this.dependency;
        switch (b) {
            case 0:
                byte[] bytes = (byte[]) source;
                return new LoadResult(new ObjectKey(bytes), new MultiSourceDataFetcher(bytes, (ByteArrayConverter) dependency, (byte) 1));
            case 1:
                String str = source.toString();
                // The cache key uses the original source object, while the fetcher gets its string
                // form.
                return new LoadResult(new ObjectKey(source), new MultiSourceDataFetcher(str, (EmptySlotMarker) dependency));
            default:
                File file = (File) source;
                return new LoadResult(new ObjectKey(file), new FileDataFetcher((byte) 0, file, (FileCodec) dependency));
        }
    }
}
