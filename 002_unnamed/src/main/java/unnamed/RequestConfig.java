/*
 * Immutable bundle of an owner, a time window given by minTime and maxTime, and three flags; the
 * constructor stores each argument unchanged with no validation, so minTime may exceed maxTime.
 */
package unnamed;

public final class RequestConfig {
    public final Object owner;
    public final long minTime;
    public final long maxTime;
    public final boolean enabled;
    public final boolean visible;
    public final boolean ready;

    public RequestConfig(Object owner, long minTime, long maxTime, boolean enabled, boolean visible, boolean ready) {
        this.owner = owner;
        this.minTime = minTime;
        this.maxTime = maxTime;
        this.enabled = enabled;
        this.visible = visible;
        this.ready = ready;
    }
}
