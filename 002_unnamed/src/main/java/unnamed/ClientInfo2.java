/*
 * Serializable holder of a name, a provider and a tag set; the no-arg constructor sets provider to
 * "nimbus" and leaves the rest null.
 */
package unnamed;

import java.util.Set;

@SerializableMarker
public final class ClientInfo2 {
    public static final ClientInfo2Companion Companion = new ClientInfo2Companion();
    /**
     * Only tags gets a child serializer, built lazily in publication mode.
     */
    public static final Lazy2[] childSerializers = {null, null, LazyFactory.create(LazyThreadSafetyMode.PUBLICATION, CreateInstanceLambda.INSTANCE)};
    public String name;
    public String provider;
    public Set tags;

    public ClientInfo2() {
        this.name = null;
        this.provider = "nimbus";
        this.tags = null;
    }

    public ClientInfo2(int i) {}
}
