package unnamed;

// Holds a shared FilterPredicate and, on class load, wires new handlers into ColorConverter's dispatcher
public abstract class StaticConfig {
    public static final FilterPredicate defaults;

    static {
        FilterPredicate filterPredicate = new FilterPredicate((byte) 29);
        defaults = filterPredicate;
        EventDispatcher2 eventDispatcher2 = ColorConverter.dispatcher;
        // The assignment both stores the handler and passes it on, so bucketPool wraps this same
        // instance.
        SizeSpec fallbackHandler = (SizeSpec) (eventDispatcher2.fallbackHandler = new SizeSpec((byte) 15));
        eventDispatcher2.bucketPool = new ServiceHandler(fallbackHandler);
    }
}
