package unnamed;

public final class ChannelDefaults {
    public static final ChannelDefaults INSTANCE = new ChannelDefaults();
    // Read from a system property; 64 unless set, bounded by 1 and 2147483646.
    public static final int DEFAULT_BUFFER = (int) PainterFactory.systemProp(64L, 1L, 2147483646L, "kotlinx.coroutines.channels.defaultBuffer");
}
