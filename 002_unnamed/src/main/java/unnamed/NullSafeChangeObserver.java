/*
 * Ignores null updates; any non-null value is passed on to Tint.throwClassCast.
 */
package unnamed;

public final class NullSafeChangeObserver implements Observer {
    @Override
    public final void onChanged(Object t) {
        if (t == null) {
            return;
        }
        Tint.throwClassCast();
    }
}
