/*
 * Lists the three outcomes of an invite: accepted, denied or dismissed.
 */
package unnamed;

public enum InviteResponse {
    ACCEPTED,
    DENIED,
    DISMISSED;
}
