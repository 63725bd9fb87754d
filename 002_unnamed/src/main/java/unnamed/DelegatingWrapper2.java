/*
 * ValueSource that holds a LongValue2 fixed at construction.
 */
package unnamed;

public final class DelegatingWrapper2 implements ValueSource {
    public final LongValue2 delegate;

    public DelegatingWrapper2(LongValue2 delegate) {
        this.delegate = delegate;
    }
}
