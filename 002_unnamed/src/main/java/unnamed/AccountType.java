/*
 * Marks an account as belonging to a user or to a business, with no extra state.
 */
package unnamed;

public enum AccountType {
    USER,
    BUSINESS;

    AccountType() {
    }
}
