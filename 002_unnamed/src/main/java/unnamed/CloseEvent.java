/*
 * Singleton close event whose serializer is created lazily and returned by serializer().
 */
package unnamed;

@EventName(value="close")
@EventSerializable
public final class CloseEvent extends ConnectionEvent {
    public static final CloseEvent INSTANCE = new CloseEvent();
    public static final Lazy2 lazySerializer = LazyFactory.lazyWithMode(bw6.PUBLICATION, SerializerInitializers.CLOSE);

    public final jo6 serializer() {
        return (jo6) lazySerializer.getValue();
    }
}
