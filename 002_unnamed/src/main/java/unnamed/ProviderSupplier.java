/*
 * Supplier with two modes set by which constructor runs.
 */
package unnamed;

public final class ProviderSupplier implements ObjectSupplier {
    public final byte mode;
    public final Object value;

    public ProviderSupplier(InstanceProvider instanceProvider) {
        this.mode = (byte) 0;
        this.value = instanceProvider;
    }

    @Override // unnamed.ObjectSupplier
    public Object get() {
        Object obj;
        if (this.mode != 0) {
            return (ThreadLocalTransaction) this.value;
        }
        try {
            obj = ((InstanceProvider) this.value).clazz.newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            IntentLogger.log(e);
            obj = null;
        }
        return obj;
    }

    public ProviderSupplier(DatabaseSession databaseSession) {
        this.mode = (byte) 1;
        this.value = new ThreadLocalTransaction(databaseSession);
    }
}
