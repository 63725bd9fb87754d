/*
 * Timeline that answers window and period queries by forwarding each call unchanged to the wrapped
 * delegate timeline. The counts and the window navigation methods are final, while subclasses may
 * override getIndexOfPeriod and getUidOfPeriod. The class is abstract, so only a subclass can be
 * instantiated.
 */
package unnamed;

public abstract class DelegatingIndexer extends Timeline {
    /**
     * Set once in the constructor; every forwarded query goes to it.
     */
    public final Timeline delegate;

    public DelegatingIndexer(Timeline delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int getFirstWindowIndex(boolean shuffle) {
        return this.delegate.getFirstWindowIndex(shuffle);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return this.delegate.getIndexOfPeriod(uid);
    }

    @Override
    public final int getLastWindowIndex(boolean shuffle) {
        return this.delegate.getLastWindowIndex(shuffle);
    }

    @Override
    public final int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffle) {
        return this.delegate.getNextWindowIndex(windowIndex, repeatMode, shuffle);
    }

    @Override
    public final int getPeriodCount() {
        return this.delegate.getPeriodCount();
    }

    @Override
    public final int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffle) {
        return this.delegate.getPreviousWindowIndex(windowIndex, repeatMode, shuffle);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return this.delegate.getUidOfPeriod(periodIndex);
    }

    @Override
    public final int getWindowCount() {
        return this.delegate.getWindowCount();
    }
}
