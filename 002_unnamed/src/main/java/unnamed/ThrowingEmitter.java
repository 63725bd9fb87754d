/*
 * Flow collector whose emit rethrows the stored throwable, checked or not, instead of collecting
 * the value, so emit never returns normally.
 */
package unnamed;

public final class ThrowingEmitter implements FlowCollector {

    public final Throwable throwable;


    public ThrowingEmitter(Throwable th) {
        this.throwable = th;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        throw sneakyThrow(this.throwable);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
