/*
 * Serializable track metadata with twelve nullable fields and a Companion.
 */
package unnamed;

@SerializableMarker
public final class TrackTags {
    public static final TrackTagsCompanion Companion = new TrackTagsCompanion();
    public static final Lazy2[] childSerializers;
    public String title;
    public String artist;
    public String albumArtist;
    public String composer;
    public String album;
    public String genre;
    public String[] genres;
    public String[] tags;
    public String[] images;
    public Byte rating;
    public Byte track;
    public ContentItemDto extra;

    static {
        LazyMode mode = LazyMode.PUBLICATION;
        // One entry per field in declaration order. Only genres, tags and images get lazily built
        // serializers, created in PUBLICATION mode, which lets concurrent first calls each run the
        // factory while one result is kept.
        childSerializers = new Lazy2[]{null, null, null, null, null, null, LazyFactory.create(mode, StringClassLambda.instance), LazyFactory.create(mode, StringTypeProvider.INSTANCE), LazyFactory.create(mode, StringArrayTypeProvider.INSTANCE), null, null, null};
    }
}
