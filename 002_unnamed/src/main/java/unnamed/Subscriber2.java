/*
 * Receiver of a stream's items, its error or completion signal, and its subscription handle.
 */
package unnamed;

public interface Subscriber2 {

    void onNext(Object t);

    void onError(Throwable e);

    void onComplete();

    void onSubscribe(Disposable2 d);
}
