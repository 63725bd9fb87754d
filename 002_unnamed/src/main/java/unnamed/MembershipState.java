/*
 * Three membership stages: not joined, joined and completed.
 */
package unnamed;

public enum MembershipState {
    NOT_JOINED,
    JOINED,
    COMPLETED;
}
