/*
 * Rejects every value: matches returns false whatever the value or context. The class also exposes
 * a shared INSTANCE and a NEVER_MATCH handler constant.
 */
package unnamed;

public final class NeverMatcher implements ValueMatcher {
    public static final NeverMatcher INSTANCE = new NeverMatcher();
    public static final CompositeHandler NEVER_MATCH = new CompositeHandler((byte) 16);

    @Override
    public final boolean matches(Object value, MatchContext context) {
        return false;
    }
}
