/*
 * Describes a property read that takes two receivers. Its reflected form comes from the reflection
 * support factory, and invoking it forwards both receivers to that form's getter.
 */
package unnamed;

/**
 * Property reference with two receivers, resolved through the reflection factory.
 */
public abstract class DataStorePropertyReference extends PropertyReferenceBase implements TwoReceiverProperty {

    public DataStorePropertyReference() {
    }

    public DataStorePropertyReference(Class owner) {
        // No bound receiver is passed. The signature string names a getter that takes a Context
        // and returns a DataStore.
        super(CallableReferenceBase.NO_RECEIVER, owner, "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
    }

    @Override
    public final ReflectedCallable computeReflected() {
        return ReflectionSupport.factory.property2(this);
    }

    @Override
    public final PropertyGetter getGetter() {
        // The cast relies on the object built by property2 implementing TwoReceiverProperty.
        return ((TwoReceiverProperty) getReflected()).getGetter();
    }

    @Override
    public final Object invoke(Object receiver1, Object receiver2) {
        // This casts itself to PropertyReferenceImpl, so a concrete subclass must also be one, or
        // the call throws ClassCastException.
        return ((PropertyReferenceImpl) this).getGetter().call(receiver1, receiver2);
    }
}
