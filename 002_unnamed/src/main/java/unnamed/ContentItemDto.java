/*
 * Serializable record holding an id, a title and tags. Only the third slot, tags, gets a child
 * serializer, created lazily.
 */
package unnamed;

@SerializableMarker
public final class ContentItemDto {
    public static final ContentItemDtoCompanion Companion = new ContentItemDtoCompanion();
    public static final LazyRef[] childSerializers = {null, null, LazyFactory.create(InitMode.PUBLICATION, ContentItemSerializer.instance)};
    public String id;
    public String title;
    public String[] tags;
}
