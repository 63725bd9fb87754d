package unnamed;

/**
 * Which credentials sign a request to the web API: the signed-in user's token, the client's
 * token, or none.
 */
public enum AuthenticationType {
    USER,
    CLIENT,
    NONE
}
