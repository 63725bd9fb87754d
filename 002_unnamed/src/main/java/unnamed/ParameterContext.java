/*
 * Base for a text format context holding a config and a module. encodeToString serializes a value
 * into a char buffer borrowed from a shared pool. decodeFromString parses a whole string and
 * rejects trailing input, and DEFAULT pairs a fixed config with an empty module.
 */
package unnamed;

public abstract class ParameterContext implements TextFormat {
    public static final DefaultParameterContext DEFAULT = new DefaultParameterContext(
        new ParameterType(
            false,
            false,
            false,
            false,
            true,
            "    ",
            false,
            false,
            "type",
            true,
            DiscriminatorMode.POLYMORPHIC
        ),
        ModuleDefaults.EMPTY
    );
    public final ParameterType config;
    public final NetworkMonitor serializersModule;
    public final TaggedWrapper buffers;

    public ParameterContext(ParameterType parameterType, NetworkMonitor networkMonitor) {
        this.config = parameterType;
        this.serializersModule = networkMonitor;
        this.buffers = new TaggedWrapper((byte) 24);
    }

    public final String encodeToString(SerializationStrategy serializationStrategy, Object obj) {
        // A null strategy fails here with NullPointerException before any buffer is taken.
        serializationStrategy.getClass();
        RingBuffer2 ringBuffer2 = new RingBuffer2((byte) 5, false);
        // Reuse a pooled char array when one is available
        CharArrayPool pool = CharArrayPool.INSTANCE;
        char[] chars;
        // The pool is one shared INSTANCE, so access is locked. Taking an array subtracts its
        // length from charsTotal, keeping the pool's size count consistent.
        synchronized (pool) {
            CharArrayDeque arrays = pool.arrays;
            boolean empty = arrays.isEmpty();
            chars = null;
            char[] pooled = (char[]) (empty ? null : arrays.removeLast());
            if (pooled != null) {
                pool.charsTotal -= pooled.length;
                chars = pooled;
            }
        }
        // When the pool is empty, a fresh 128-char array is used.
        ringBuffer2.chars = chars == null ? new char[128] : chars;
        try {
            new CompositeEncoderImpl(
                new JsonValueWriter(ringBuffer2), this, ElementMode.OBJ, new CompositeEncoderImpl[ElementMode.ENTRIES.size()]
            ).encodeValue(serializationStrategy, obj);
            return ringBuffer2.toString();
        } finally {
            // Release runs whether encoding returns or throws.
            ringBuffer2.release();
        }
    }

    public final Object decodeFromString(ObjectSerializer2 objectSerializer2, String str) {
        objectSerializer2.getClass();
        // A null serializer or string fails here, before any lexing.
        str.getClass();
        StringLexer lexer = new StringLexer(str);
        Object e = new StringDecoder(
            this, ElementMode.OBJ, lexer, objectSerializer2.getDescriptor(), null
        ).decodeValue(objectSerializer2);
        // After the value, the next token must be 10, which the message below treats as end of
        // input. Anything else is trailing text.
        if (lexer.consumeNextToken() == 10) {
            return e;
        }
        StringLexer.fail(lexer, "Expected EOF after parsing, but had " + str.charAt(lexer.position - 1) + " instead", 0, null, 6);
        // The throw ends this path, so no value is returned for rejected input.
        throw null;
    }
}
