/* Stand-in for the Zendesk SDK's identity of the person asking for support (see Zendesk.java). */
package zendesk.core;

public interface Identity {
}
