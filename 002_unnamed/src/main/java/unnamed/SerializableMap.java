/*
 * Serializable holder for an insertion-ordered map, with one lazily built map serializer and a
 * companion object.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

@SerializableMarker
public final class SerializableMap {
    public final Map entries;

    public SerializableMap() {
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        this.entries = linkedHashMap;
    }

    public SerializableMap(int seen, Map entries) {
        // Bit 0 of seen says whether entries was present. If it is clear, the passed map is
        // ignored and an empty LinkedHashMap is used instead.
        if ((seen & 1) == 0) {
            this.entries = new LinkedHashMap<>();
        } else {
            this.entries = entries;
        }
    }

    public static final Lazy2[] SERIALIZERS = {
            LazyFactory.lazy(LazyInitMode.PUBLICATION, MapSerializerProvider.INSTANCE)
    };

    public static final MapCompanion Companion = new MapCompanion();
}
