/*
 * Returns the shared FormElementSerializer instance on every call.
 */
package unnamed;

public final class AccountSerializers {
    public final KSerializer serializer() {
        return FormElementSerializer.INSTANCE;
    }
}
