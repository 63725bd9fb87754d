/*
 * Creates content-type keys from a fixed set of form-field hint strings once, when the class is
 * initialised, and publishes three of them as constants.
 */
package unnamed;

public final class FormFieldKeys {

    /**
     * This is declared before the static block, so INSTANCE is created while PASSWORD,
     * EMAIL_ADDRESS and PHONE_NUMBER are still null; the implicit constructor reads none of them.
     */
    public static final FormFieldKeys INSTANCE = new FormFieldKeys();

    public static final ContentTypeKey PASSWORD;

    public static final ContentTypeKey EMAIL_ADDRESS;

    public static final ContentTypeKey PHONE_NUMBER;

    static {
        // Only the password, emailAddress and phoneNumber calls keep their result. Every other
        // create call here discards the returned key, so its only effect is whatever create itself
        // does.
        ContentTypeKeys.create("username");
        PASSWORD = ContentTypeKeys.create("password");
        EMAIL_ADDRESS = ContentTypeKeys.create("emailAddress");
        ContentTypeKeys.create("newUsername");
        ContentTypeKeys.create("newPassword");
        ContentTypeKeys.create("postalAddress");
        ContentTypeKeys.create("postalCode");
        ContentTypeKeys.create("creditCardNumber");
        ContentTypeKeys.create("creditCardSecurityCode");
        ContentTypeKeys.create("creditCardExpirationDate");
        ContentTypeKeys.create("creditCardExpirationMonth");
        ContentTypeKeys.create("creditCardExpirationYear");
        ContentTypeKeys.create("creditCardExpirationDay");
        ContentTypeKeys.create("addressCountry");
        ContentTypeKeys.create("addressRegion");
        ContentTypeKeys.create("addressLocality");
        ContentTypeKeys.create("streetAddress");
        ContentTypeKeys.create("extendedAddress");
        ContentTypeKeys.create("extendedPostalCode");
        ContentTypeKeys.create("personName");
        ContentTypeKeys.create("personGivenName");
        ContentTypeKeys.create("personFamilyName");
        ContentTypeKeys.create("personMiddleName");
        ContentTypeKeys.create("personMiddleInitial");
        ContentTypeKeys.create("personNamePrefix");
        ContentTypeKeys.create("personNameSuffix");
        // PHONE_NUMBER is assigned in the middle of the list. The call order in this block is the
        // order in which create receives the hint strings.
        PHONE_NUMBER = ContentTypeKeys.create("phoneNumber");
        ContentTypeKeys.create("phoneNumberDevice");
        ContentTypeKeys.create("phoneCountryCode");
        ContentTypeKeys.create("phoneNational");
        ContentTypeKeys.create("gender");
        ContentTypeKeys.create("birthDateFull");
        ContentTypeKeys.create("birthDateDay");
        ContentTypeKeys.create("birthDateMonth");
        ContentTypeKeys.create("birthDateYear");
        ContentTypeKeys.create("smsOTPCode");
    }
}
