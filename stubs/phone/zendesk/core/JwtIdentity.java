/* Stand-in for the Zendesk SDK's identity of a signed-in user, by the token the app's Zendesk auth service gives (see Zendesk.java). */
package zendesk.core;

public class JwtIdentity implements Identity {
    private final String jwtUserIdentifier;

    public JwtIdentity(String jwtUserIdentifier) {
        this.jwtUserIdentifier = jwtUserIdentifier;
    }
}
