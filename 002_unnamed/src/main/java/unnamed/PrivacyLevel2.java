/*
 * Two privacy levels, FULL and FRIENDS_WITH, declared in that order.
 */
package unnamed;

public enum PrivacyLevel2 {
    FULL,
    FRIENDS_WITH
}
