/*
 * Generated-style message type holding a single string field, name_, whose presence is tracked in
 * bit 0 of bitField0_. dynamicMethod maps an index from StringUtils.toIndex to what the runtime
 * asks for: a new instance, a builder, field metadata, the shared default instance or the parser.
 * The static block creates and registers the default instance, which both newBuilder and the
 * builder case start from.
 */
package unnamed;

public final class NameMessage extends GeneratedMessage {
    private int bitField0_;
    public static final int NAME_FIELD_NUMBER = 1;
    private String name_ = "";

    public static NameMessageBuilder newBuilder() {
        return (NameMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(final int method) {
        switch (StringUtils.toIndex(method)) {
            case 3: // new mutable instance
                return new NameMessage();
            case 4: // new builder
                return new NameMessageBuilder(DEFAULT_INSTANCE);
            case 2: { // message info
                Object[] objects = new Object[]{
                        "bitField0_",
                        "name_",
                };
                String info =
                        "";
                return new MessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 5: // default instance
                return DEFAULT_INSTANCE;
            case 6: { // parser
                MessageParser parser = PARSER;
                // This is double-checked locking: the parser is built at most once, and the
                // volatile PARSER lets other threads see it after the lock is released.
                if (parser == null) {
                    synchronized (NameMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 0: // memoized is-initialized
                return (byte) 1;
            case 1:
                return null;
        }
        // Indices with no case reach throwUnsupported; null is returned only if that call returns
        // normally.
        BindingFailures.throwUnsupported();
        return null;
    }

    private static final NameMessage DEFAULT_INSTANCE;

    static {
        NameMessage defaultInstance = new NameMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(NameMessage.class, defaultInstance);
    }

    private static volatile MessageParser PARSER;

    public final void setName(String name) {
        bitField0_ |= 1;
        this.name_ = name;
    }
}
