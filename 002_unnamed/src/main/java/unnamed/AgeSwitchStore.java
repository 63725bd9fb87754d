/*
 * Continuation-passing get and save of a boolean flag per string key.
 */
package unnamed;

public interface AgeSwitchStore {
    Object getAgeSwitchState(String str, Continuation2 continuation2);

    Object saveAgeSwitchSate(String str, boolean z, Continuation2 continuation2);
}
