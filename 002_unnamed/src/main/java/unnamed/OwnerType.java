/*
 * Enumerates the two owner kinds, a user or a subscription.
 */
package unnamed;

public enum OwnerType implements KeyedEnum {
    USER,
    SUBSCRIPTION
}
