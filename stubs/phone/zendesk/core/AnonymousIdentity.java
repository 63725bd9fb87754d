/* Stand-in for the Zendesk SDK's identity of someone not signed in (see Zendesk.java). */
package zendesk.core;

public class AnonymousIdentity implements Identity {
}
