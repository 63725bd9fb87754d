/*
 * Links a node to its owner entry and serves measurements from a resolver, caching the last good
 * one. onAttach and onDetach keep the owner's state and node back-reference in step with this
 * node, and resolveMeasurement asks the resolver only while attached.
 */
package unnamed;

public final class AttachableNode extends ComposeBaseView implements StateListener, ConfigReader {
    public ThrowableHandlerScope coordinator;
    public SerializerEntry owner;
    public ReadyStateCollector factory;
    public McCoroutineLambda listener;
    public RectResolver resolver;
    public final ValueHolder lazyState;
    public Rect2 lastResult;

    public AttachableNode(SerializerEntry owner, ReadyStateCollector factory, McCoroutineLambda listener, RectResolver resolver) {
        this.owner = owner;
        this.factory = factory;
        this.listener = listener;
        this.resolver = resolver;
        // getDelegateNode reads this holder's value and casts it to DelegateNode, so the holder
        // must yield that type.
        this.lazyState = ScopeHolder.createLazyJob(new TaggedFunction((byte) 8, this));
        this.lastResult = Rect2.EMPTY;
    }

    @Override
    public final DelegateNode getDelegateNode() {
        return (DelegateNode) this.lazyState.getValue();
    }

    @Override
    public final void onAttach() {
        SerializerEntry owner = this.owner;
        owner.state = NodeState.Attached;
        owner.node = this;
    }

    @Override
    public final void onDetach() {
        SerializerEntry owner = this.owner;
        owner.state = NodeState.Detached;
        owner.node = null;
    }

    @Override
    public final long getMeasuredSize(ConfigKey key) {
        return this.resolveMeasurement(key).packedSize();
    }

    @Override
    public final Rect2 resolveMeasurement(ConfigKey key) {
        Rect2 entity;
        Rect2 rect;
        // Falls back to lastResult when detached or when the resolver returns null; a non-null
        // result replaces the cache, so after one success any later null answer repeats it.
        if (!this.attached) {
            rect = this.lastResult;
        } else if ((entity = (Rect2)this.resolver.invoke(key)) == null) {
            rect = this.lastResult;
        } else {
            this.lastResult = entity;
            rect = entity;
        }
        return rect;
    }
}
