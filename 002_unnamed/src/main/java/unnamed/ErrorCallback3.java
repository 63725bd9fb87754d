/*
 * Joins two listener types into one callback, restating the inherited onError that takes a
 * BidException.
 */
package unnamed;

public interface ErrorCallback3 extends AdResponseListener, EventListener2 {
    @Override
    void onError(BidException exc);
}
