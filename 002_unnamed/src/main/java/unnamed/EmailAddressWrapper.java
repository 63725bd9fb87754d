/*
 * Exposes a wrapped ModelType as an EmailAddress, taking the email from the model's address.
 */
package unnamed;

public final class EmailAddressWrapper extends ModelWrapper implements EmailAddress {
    public EmailAddressWrapper(ModelType modelType) {
        super(modelType);
    }

    @Override
    public String getEmail() {
        return getModel().getAddress();
    }
}
